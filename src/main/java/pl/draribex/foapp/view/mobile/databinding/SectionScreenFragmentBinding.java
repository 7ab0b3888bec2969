/*
 * Declares the binding for the section screen layout: it holds the rows RecyclerView and the bound
 * SectionScreenViewModel, and leaves setViewModel to the concrete subclass, which tracks dirty
 * state. inflate uses DataBindingUtil to build an instance from the section_screen_fragment layout
 * without attaching it to any parent.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.screen.section.SectionScreenViewModel;

@SuppressWarnings("unchecked")
public abstract class SectionScreenFragmentBinding extends ViewDataBinding {

    /**
     * getViewModel reads this field; the subclass's setViewModel writes it and also schedules a
     * rebind.
     */
    @Bindable
    public SectionScreenViewModel mViewModel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rowsList;

    public SectionScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rowsList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowsList = rowsList;
    }
    public abstract void setViewModel(@Nullable SectionScreenViewModel ViewModel);

    @Nullable
    public SectionScreenViewModel getViewModel() {
      return mViewModel;
    }

    @NonNull
    public static SectionScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent and attachToRoot false, the root view is not added anywhere and gets no
      // parent layout params, so the caller must attach it.
      return DataBindingUtil.inflate(inflater, R.layout.section_screen_fragment, null, false);
    }
}
