/*
 * Abstract base binding for the drawer row that has a kid-mode switch: it holds the icon image,
 * the SwitchCompat, the RelativeLayout container and the label text, plus the current MenuItemUi.
 * The subclass implements setItem, and getItem returns mItem, which stays null until an item is
 * set.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MenuKidSwitcherBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    /**
     * The item binding sets nothing on this switch; it is only exposed as a field for callers.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat kidModeSwitch;
    @NonNull
    public final android.widget.RelativeLayout menuItemContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text;
    /**
     * Written by the subclass's setItem; getItem returns it unchanged.
     */
    public pl.draribex.foapp.view.mobile.gui.model.MenuItemUi mItem;
    public MenuKidSwitcherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView image, androidx.appcompat.widget.SwitchCompat kidModeSwitch
        , android.widget.RelativeLayout menuItemContainer, androidx.appcompat.widget.AppCompatTextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.kidModeSwitch = kidModeSwitch;
        this.menuItemContainer = menuItemContainer;
        this.text = text;
    }
    public abstract void setItem(@Nullable pl.draribex.foapp.view.mobile.gui.model.MenuItemUi item);

    @Nullable
    public pl.draribex.foapp.view.mobile.gui.model.MenuItemUi getItem() {
      return mItem;
    }
}
