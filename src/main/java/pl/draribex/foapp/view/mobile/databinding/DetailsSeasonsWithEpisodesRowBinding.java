/*
 * Declares the typed view references and the item slot for a season row, which holds a season
 * list, an episode list and a text view. Subclasses implement setItem to store the SeasonRowUi and
 * trigger a rebind, and getItem returns the stored item or null.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.SeasonRowUi;

public abstract class DetailsSeasonsWithEpisodesRowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView episodeLine;

  @NonNull
  public final RecyclerView seasonLine;

  @NonNull
  public final AppCompatTextView textView;

  @Bindable
  public SeasonRowUi mItem;

  public DetailsSeasonsWithEpisodesRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView episodeLine, RecyclerView seasonLine,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeLine = episodeLine;
    this.seasonLine = seasonLine;
    this.textView = textView;
  }

  public abstract void setItem(@Nullable SeasonRowUi item);

  @Nullable
  public SeasonRowUi getItem() {
    return mItem;
  }
}
