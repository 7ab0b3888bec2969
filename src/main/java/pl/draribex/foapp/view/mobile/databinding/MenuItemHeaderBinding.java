/*
 * Abstract base binding for the menu header layout; it declares no views or variables and only
 * forwards construction to ViewDataBinding.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MenuItemHeaderBinding extends ViewDataBinding {
    public MenuItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
