/*
 * Base type for a section header with a title, a view-all group, a view-all text and a forward
 * arrow. Its variable is typed BaseSectionUi rather than SectionUi, which matches the header field
 * embedded in SectionOneLineBinding. Subclasses pass the views in and implement setItem, and
 * getItem returns the last value set.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi;

public abstract class SectionHeaderBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatImageView arrowForwardImageView;
    public final androidx.appcompat.widget.AppCompatTextView sectionName;
    public final androidx.constraintlayout.widget.ConstraintLayout viewAllGroup;
    public final androidx.appcompat.widget.AppCompatTextView viewAllText;
    // variables
    public BaseSectionUi mItem;

    public SectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView arrowForwardImageView
        , androidx.appcompat.widget.AppCompatTextView sectionName
        , androidx.constraintlayout.widget.ConstraintLayout viewAllGroup
        , androidx.appcompat.widget.AppCompatTextView viewAllText
    ) {
        // The local field count sizes the observed slots; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowForwardImageView = arrowForwardImageView;
        this.sectionName = sectionName;
        this.viewAllGroup = viewAllGroup;
        // The view-all group and text are exposed, but no value in this type is bound to them.
        this.viewAllText = viewAllText;
    }
    //setters
    public abstract void setItem(BaseSectionUi item);

    /**
     * Returns null until setItem runs.
     */
    public BaseSectionUi getItem() {
      return mItem;
    }
}
