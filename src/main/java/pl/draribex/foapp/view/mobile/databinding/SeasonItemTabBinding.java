/*
 * Base type for a season tab binding that exposes no views of its own, only the SeasonTabItem it
 * shows. getItem returns the mItem field that a subclass's setItem fills.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.renderer.item.SeasonTabItem;

public abstract class SeasonItemTabBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public SeasonTabItem mItem;

    public SeasonItemTabBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable SeasonTabItem item);

    @Nullable
    public SeasonTabItem getItem() {
      return mItem;
    }
}
