/*
 * Abstract base binding for a static drawer menu row: it holds the row's icon image, its container
 * and its label text, plus the MenuItemUi being shown. The subclass implements setItem, which
 * stores the item in mItem and schedules a view update; getItem just returns that field, which is
 * null until an item is set.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MenuItemStaticBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat menuItemContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView text;
    /**
     * Written by the subclass's setItem and read once per executeBindings pass.
     */
    public pl.draribex.foapp.view.mobile.gui.model.MenuItemUi mItem;
    public MenuItemStaticBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView image, androidx.appcompat.widget.LinearLayoutCompat menuItemContainer
        , androidx.appcompat.widget.AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.menuItemContainer = menuItemContainer;
        this.text = text;
    }
    public abstract void setItem(@Nullable pl.draribex.foapp.view.mobile.gui.model.MenuItemUi item);

    @Nullable
    public pl.draribex.foapp.view.mobile.gui.model.MenuItemUi getItem() {
      return mItem;
    }
}
