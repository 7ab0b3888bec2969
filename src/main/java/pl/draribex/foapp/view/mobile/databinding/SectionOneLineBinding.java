/*
 * Base type for a one-line section: an item RecyclerView plus an embedded SectionHeaderBinding.
 * Its variable is a BaseSectionUi, set through an abstract setItem and read back by getItem.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi;

public abstract class SectionOneLineBinding extends ViewDataBinding {
    // views
    public final androidx.recyclerview.widget.RecyclerView itemLine;
    public final pl.draribex.foapp.view.mobile.databinding.SectionHeaderBinding sectionHeader;
    // variables
    public BaseSectionUi mItem;

    public SectionOneLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView itemLine
        , pl.draribex.foapp.view.mobile.databinding.SectionHeaderBinding sectionHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLine = itemLine;
        // The header is stored as its own binding object, not as a plain view.
        this.sectionHeader = sectionHeader;
    }
    //setters
    public abstract void setItem(BaseSectionUi item);

    /**
     * Returns the stored mItem, which is null until setItem runs.
     */
    public BaseSectionUi getItem() {
      return mItem;
    }
}
