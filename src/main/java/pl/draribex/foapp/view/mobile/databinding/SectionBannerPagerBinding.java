/*
 * Base type for a banner pager section binding that stores the item RecyclerView, the nested
 * binding for the main banner, the PageIndicator and the SectionUi being shown. getItem returns
 * mItem, which a subclass's setItem fills.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.chahinem.pageindicator.PageIndicator;

import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi;

public abstract class SectionBannerPagerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView itemLine;

    /**
     * Holds a binding rather than a view, so the main banner's own views are reached through this
     * object's fields.
     */
    @NonNull
    public final CardSectionBannerBinding mainItem;

    @NonNull
    public final PageIndicator pageIndicator;

    @Bindable
    public SectionUi mItem;

    public SectionBannerPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView itemLine
        , CardSectionBannerBinding mainItem
        , PageIndicator pageIndicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLine = itemLine;
        this.mainItem = mainItem;
        this.pageIndicator = pageIndicator;
    }

    public abstract void setItem(@Nullable SectionUi item);

    @Nullable
    public SectionUi getItem() {
      return mItem;
    }
}
