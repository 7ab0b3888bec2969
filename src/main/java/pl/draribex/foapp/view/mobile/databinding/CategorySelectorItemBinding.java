/*
 * Abstract binding for a category selector row. It exposes the catCont text view and a bindable
 * CategoryUi item, which a subclass sets through setItem.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.model.CategoryUi;

public abstract class CategorySelectorItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView catCont;

    /**
     * Written by the subclass's setItem and read by getItem; null until an item is set.
     */
    @Bindable
    public CategoryUi mItem;

    public CategorySelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView catCont) {
        super(_bindingComponent, _root, _localFieldCount);
        this.catCont = catCont;
    }

    public abstract void setItem(@Nullable CategoryUi item);

    @Nullable
    public CategoryUi getItem() {
      return mItem;
    }
}
