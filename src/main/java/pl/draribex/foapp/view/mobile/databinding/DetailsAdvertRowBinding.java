/*
 * Abstract binding for an advert row, exposing only its adContainer RelativeLayout.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailsAdvertRowBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout adContainer;

    public DetailsAdvertRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout adContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
    }
}
