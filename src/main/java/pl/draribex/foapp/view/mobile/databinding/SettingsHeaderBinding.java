/*
 * Holds the settings header layout's binding and exposes its LinearLayoutCompat header container.
 * The layout declares no bound variables, so there is no setter or getter.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class SettingsHeaderBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat header;

    public SettingsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat header
        , androidx.appcompat.widget.AppCompatTextView headerIcon
        , androidx.appcompat.widget.AppCompatTextView headerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
    }
}
