/*
 * Defines the fields of the two-line section layout: an ad container, a debug text view, the
 * itemLine RecyclerView and the nested section_header binding, plus the bound SectionUi item. The
 * concrete subclass supplies setItem, which stores the item and schedules the rebind that fills
 * itemLine.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi;

@SuppressWarnings("unchecked")
public abstract class SectionTwoLinesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView debugText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemLine;
    @NonNull
    public final pl.draribex.foapp.view.mobile.databinding.SectionHeaderBinding sectionHeader;
    /**
     * Holds the last item passed to setItem; getItem returns this same reference.
     */
    @Bindable
    public SectionUi mItem;

    public SectionTwoLinesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
        , androidx.appcompat.widget.AppCompatTextView debugText
        , androidx.recyclerview.widget.RecyclerView itemLine
        , pl.draribex.foapp.view.mobile.databinding.SectionHeaderBinding sectionHeader
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.debugText = debugText;
        this.itemLine = itemLine;
        this.sectionHeader = sectionHeader;
    }
    public abstract void setItem(@Nullable SectionUi Item);

    @Nullable
    public SectionUi getItem() {
      return mItem;
    }
}
