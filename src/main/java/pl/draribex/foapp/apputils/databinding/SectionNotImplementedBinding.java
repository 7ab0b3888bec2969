/*
 * Holds the type text view found by the generated binding and forwards the binding component, root
 * and local field count to ViewDataBinding. SectionNotImplementedBindingImpl supplies all of them.
 */
package pl.draribex.foapp.apputils.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The base type for the placeholder row of a section type that has no renderer. It exposes the
 * text view that names the type.
 */
public abstract class SectionNotImplementedBinding extends ViewDataBinding {
    public final TextView type;

    protected SectionNotImplementedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView type) {
        super(_bindingComponent, _root, _localFieldCount);
        this.type = type;
    }
}
