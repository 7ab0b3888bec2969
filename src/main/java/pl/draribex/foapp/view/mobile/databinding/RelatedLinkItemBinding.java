/*
 * Base type for a related-link row binding that keeps the description TextView found in the layout
 * and exposes the RelatedLinkUi item bound to it.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import pl.draribex.foapp.view.mobile.gui.model.RelatedLinkUi;

public abstract class RelatedLinkItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView relatedLinkDescription;

    @Bindable
    public RelatedLinkUi mItem;

    public RelatedLinkItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView relatedLinkDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relatedLinkDescription = relatedLinkDescription;
    }

    /**
     * getItem reads mItem directly, so it reflects an item only once a subclass's setItem stores
     * it in that field.
     */
    public abstract void setItem(@Nullable RelatedLinkUi item);

    @Nullable
    public RelatedLinkUi getItem() {
      return mItem;
    }
}
