/*
 * Base type holding only the item RecyclerView and the SectionUi variable. It declares no setItem
 * or getItem, so subclasses store mItem through setVariable.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi;

public abstract class SectionColumnsBinding extends ViewDataBinding {
    // views
    public final androidx.recyclerview.widget.RecyclerView itemLine;
    // variables
    public SectionUi mItem;

    public SectionColumnsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView itemLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The list is the only view exposed as a field.
        this.itemLine = itemLine;
    }
}
