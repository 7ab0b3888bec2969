/*
 * Defines the favorites screen binding: a RecyclerView of favourites, an empty-state text and a
 * redirect button, plus the view model mVm that drives them. setVm is left to the subclass so it
 * can mark bindings dirty and schedule a rebind, while getVm just returns the stored field.
 * inflate always creates the layout with no parent and unattached.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.gui.screen.favs.FavoritesScreenViewModel;

public abstract class FavoritesScreenFragmentBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setVm and read on each binding pass, so it may be null until it is
   * set.
   */
  public FavoritesScreenViewModel mVm;

  @NonNull
  public final RecyclerView favouritesRecyclerView;

  @NonNull
  public final AppCompatTextView noFavsText;

  @NonNull
  public final AppCompatButton redirectButton;

  public FavoritesScreenFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView favouritesRecyclerView, AppCompatTextView noFavsText,
      AppCompatButton redirectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favouritesRecyclerView = favouritesRecyclerView;
    this.noFavsText = noFavsText;
    this.redirectButton = redirectButton;
  }

  public abstract void setVm(@Nullable FavoritesScreenViewModel vm);

  @Nullable
  public FavoritesScreenViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FavoritesScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied; the caller adds getRoot() where
    // needed.
    return DataBindingUtil.inflate(inflater, R.layout.favorites_screen_fragment, null, false);
  }
}
