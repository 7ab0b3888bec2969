/*
 * Colors a season chip by selection state. setSeason stores the season and sets bit 0x1,
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings then reads
 * season.isSelected, picks the selected or plain background and text color resources, and applies
 * them to seasonChip. A null season is drawn with the unselected colors.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.details.model.item.SeasonUi;

public class CardSeasonBindingImpl extends CardSeasonBinding {

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): season
      flag 1 (0x2L): null
      flag 2, 4 (0x4L, 0x10L): !season.isSelected
      flag 3, 5 (0x8L, 0x20L): season.isSelected
    flag mapping end*/

  public CardSeasonBindingImpl(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
    // The layout holds one view, and slot 0, the root, is the chip itself.
    super(bindingComponent, root, 0, (Chip) mapBindings(bindingComponent, root, 1, null,null)[0]);
    seasonChip.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment replaces pending bits with 0x2, which the 0x3 mask in executeBindings still
      // matches.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 8 is accepted; other ids return false and a non-SeasonUi value makes the cast throw.
    if (8 == variableId) {
      setSeason((SeasonUi) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSeason(@Nullable SeasonUi Season) {
    this.mSeason = Season;
    synchronized(this) {
      // OR keeps any pending full-rebind bit so one pass handles both.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so a setSeason during binding is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    pl.draribex.foapp.view.mobile.gui.screen.details.model.item.SeasonUi season = mSeason;
    boolean seasonIsSelected = false;
    int seasonBackgroundColor = 0;
    int seasonTextColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null season leaves seasonIsSelected false, so the chip gets R.color.season_background
      // and R.color.season_text.
      if (season != null) {
        // read season.isSelected
        seasonIsSelected = season.isSelected;
      }
      // The branch bits 0x8|0x20 or 0x4|0x10 are set only in this local copy and are not read
      // later in this method.
      if((dirtyFlags & 0x3L) != 0) {
        if(seasonIsSelected) {
            dirtyFlags |= 0x8L | 0x20L;
        }
        else {
            dirtyFlags |= 0x4L | 0x10L;
        }
      }

      // read season.isSelected ? season_background_selected : season_background
      seasonBackgroundColor = ViewDataBinding.getColorFromResource(seasonChip, seasonIsSelected ? R.color.season_background_selected : R.color.season_background);
      // read season.isSelected ? season_text_selected : season_text
      seasonTextColor = ViewDataBinding.getColorFromResource(seasonChip, seasonIsSelected ? R.color.season_text_selected : R.color.season_text);
    }
    // Example: isSelected true gives R.color.season_text_selected as text color and
    // R.color.season_background_selected wrapped in a single-color ColorStateList as background.
    if ((dirtyFlags & 0x3L) != 0) {
      this.seasonChip.setTextColor(seasonTextColor);
      this.seasonChip.setChipBackgroundColor(ColorStateList.valueOf(seasonBackgroundColor));
    }
  }
}
