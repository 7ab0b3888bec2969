/*
 * Declares the search screen's views exposed to code and the SearchViewModel slot that drives
 * them. The constructor only stores the views it is given. SearchScreenFragmentBindingImpl locates
 * those views in the layout and sets their text, list and visibility from the view model.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.gui.screen.search.SearchViewModel;

public abstract class SearchScreenFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final SearchView search;

    @NonNull
    public final Group searchContentGroup;

    @NonNull
    public final Group searchGroup;

    @NonNull
    public final TextView searchHeader;

    @NonNull
    public final RecyclerView searchSections;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Read by SearchScreenFragmentBindingImpl.executeBindings on each pass. Assigning it directly
     * instead of through setViewModel sets no dirty bit, so the views keep their old state until
     * something else triggers a pass.
     */
    @Bindable
    public SearchViewModel mViewModel;

    /**
     * _localFieldCount goes to the base class, which sizes its observable registrations by it; the
     * implementation passes 4.
     */
    public SearchScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar2
        , SearchView search
        , Group searchContentGroup
        , Group searchGroup
        , TextView searchHeader
        , RecyclerView searchSections
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar2 = progressBar2;
        this.search = search;
        this.searchContentGroup = searchContentGroup;
        this.searchGroup = searchGroup;
        this.searchHeader = searchHeader;
        this.searchSections = searchSections;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    @Nullable
    public SearchViewModel getViewModel() {
      return mViewModel;
    }
}
