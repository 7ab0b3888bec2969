/*
 * Abstract binding for a catalog spinner item that holds its title text view, sort icon view and
 * sort spinner. It declares no bindable variable, only these view references, which are set once
 * in the constructor.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CatalogSpinnerItemBinding extends ViewDataBinding {
    @NonNull
    public final View sortIcon;

    @NonNull
    public final Spinner sortSpinner;

    @NonNull
    public final AppCompatTextView title;

    /**
     * The parameter order here decides the order of the casts in the subclass's constructor.
     */
    public CatalogSpinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View sortIcon, Spinner sortSpinner, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortIcon = sortIcon;
        this.sortSpinner = sortSpinner;
        this.title = title;
    }
}
