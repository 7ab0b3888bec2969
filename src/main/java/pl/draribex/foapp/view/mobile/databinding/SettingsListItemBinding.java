/*
 * Abstract binding for one settings list row. It holds the row's icon and name views, which a
 * subclass passes in through the constructor, plus the SettingsItem the row shows, which getItem
 * reads back from mItem.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.domain.model.SettingsItem;

public abstract class SettingsListItemBinding extends ViewDataBinding {
  /**
   * getItem returns this field as it stands; nothing in this class assigns it, so it stays null
   * until something else writes it.
   */
  public SettingsItem mItem;

  public final AppCompatImageView icon;

  public final AppCompatTextView settingName;

  public SettingsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView settingName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.settingName = settingName;
  }

  public abstract void setItem(SettingsItem item);

  public SettingsItem getItem() {
    return mItem;
  }
}
