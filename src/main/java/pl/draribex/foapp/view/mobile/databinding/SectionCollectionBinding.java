/*
 * Base type for a section layout with a title, a horizontal item list, a view-all text and a
 * forward arrow. Subclasses pass the views in from their bindings array and implement setItem.
 * mItem holds the last SectionUi set.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi;

public abstract class SectionCollectionBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatImageView arrowForwardImageView;
    public final androidx.recyclerview.widget.RecyclerView itemLine;
    public final androidx.appcompat.widget.AppCompatTextView sectionName;
    public final androidx.appcompat.widget.AppCompatTextView viewAllText;
    // variables
    public SectionUi mItem;

    public SectionCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView arrowForwardImageView
        , androidx.recyclerview.widget.RecyclerView itemLine
        , androidx.appcompat.widget.AppCompatTextView sectionName
        , androidx.appcompat.widget.AppCompatTextView viewAllText
    ) {
        // The local field count sizes the observed slots; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowForwardImageView = arrowForwardImageView;
        this.itemLine = itemLine;
        this.sectionName = sectionName;
        this.viewAllText = viewAllText;
    }
    //setters
    public abstract void setItem(SectionUi item);

    /**
     * Returns mItem without starting a rebind; it is null until an item is set.
     */
    public SectionUi getItem() {
      return mItem;
    }
}
