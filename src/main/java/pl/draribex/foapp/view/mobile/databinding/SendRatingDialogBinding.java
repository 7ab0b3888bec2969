/*
 * Holds the rating dialog views used from code: a divider line, a custom rating bar and a
 * ConstraintLayout Group, plus the bound RatingViewModel. The concrete subclass passes the views
 * in through the constructor.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.dialog.rating.RatingViewModel;

@SuppressWarnings("unchecked")
public abstract class SendRatingDialogBinding extends ViewDataBinding {
    @NonNull
    public final View dividerLine;
    @NonNull
    public final pl.draribex.foapp.view.mobile.gui.dialog.rating.AllTouchNotifyingSimpleRatingView ratingBar;
    /**
     * A ConstraintLayout Group applies visibility changes to every view it references at once.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group ratingGroup;
    @Bindable
    public RatingViewModel mViewModel;

    public SendRatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerLine
        , android.widget.TextView ratingDescription
        , android.widget.TextView ratingTitle
        , pl.draribex.foapp.view.mobile.gui.dialog.rating.AllTouchNotifyingSimpleRatingView ratingBar
        , androidx.constraintlayout.widget.Group ratingGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLine = dividerLine;
        this.ratingBar = ratingBar;
        this.ratingGroup = ratingGroup;
    }
}
