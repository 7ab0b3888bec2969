/*
 * Abstract binding for a media collection item card. It exposes the badge, image, info text,
 * container and title views plus a bindable GenericMediaItemUi. The item is set through the
 * subclass's setItem.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi;
import pl.draribex.foapp.view.mobile.gui.views.BadgeView;

public abstract class CollectionItemUiBinding extends ViewDataBinding {
    @NonNull
    public final BadgeView badgeView;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final AppCompatTextView info;

    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Written by the subclass's setItem and read by getItem; null until an item is set.
     */
    @Bindable
    public GenericMediaItemUi mItem;

    /**
     * The parameter order decides the order of the casts in the subclass's constructor.
     */
    public CollectionItemUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BadgeView badgeView, ShapeableImageView image, AppCompatTextView info,
        ConstraintLayout itemContainer, AppCompatImageView timeIcon, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = badgeView;
        this.image = image;
        this.info = info;
        this.itemContainer = itemContainer;
        this.title = title;
    }

    public abstract void setItem(@Nullable GenericMediaItemUi item);

    @Nullable
    public GenericMediaItemUi getItem() {
      return mItem;
    }
}
