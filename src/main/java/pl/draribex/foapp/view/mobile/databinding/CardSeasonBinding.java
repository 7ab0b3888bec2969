/*
 * Base binding for a season chip: it holds the Chip view and the bound SeasonUi, and leaves
 * setSeason for a subclass that stores the season and refreshes the chip.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import pl.draribex.foapp.view.mobile.gui.screen.details.model.item.SeasonUi;

public abstract class CardSeasonBinding extends ViewDataBinding {
  /**
   * Last season passed to setSeason, or null before any call.
   */
  public SeasonUi mSeason;

  @NonNull
  public final Chip seasonChip;

  public CardSeasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip seasonChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seasonChip = seasonChip;
  }

  public abstract void setSeason(@Nullable SeasonUi Season);

  @Nullable
  public SeasonUi getSeason() {
    return mSeason;
  }
}
