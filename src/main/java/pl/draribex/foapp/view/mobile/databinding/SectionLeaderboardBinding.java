/*
 * Base type holding an adContainer frame and a debugText view, with no bound variables.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SectionLeaderboardBinding extends ViewDataBinding {
    // views
    public final android.widget.FrameLayout adContainer;
    public final android.widget.TextView debugText;

    public SectionLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adContainer
        , android.widget.TextView debugText
    ) {
        // The Impl passes 0 observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.debugText = debugText;
    }
}
