/*
 * Abstract binding for the catalog screen layout. It exposes two RecyclerViews, categoriesList and
 * rowsList, and a bindable view model. A subclass stores the model through setViewModel. inflate
 * builds an instance for R.layout.catalog_screen_fragment through DataBindingUtil.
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
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.gui.screen.catalog.CatalogScreenViewModel;

public abstract class CatalogScreenFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView categoriesList;

    @NonNull
    public final RecyclerView rowsList;

    /**
     * Written by the subclass's setViewModel and read back by getViewModel; null until a model is
     * set.
     */
    @Bindable
    public CatalogScreenViewModel mViewModel;

    public CatalogScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView categoriesList, RecyclerView rowsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoriesList = categoriesList;
        this.rowsList = rowsList;
    }

    public abstract void setViewModel(@Nullable CatalogScreenViewModel viewModel);

    @Nullable
    public CatalogScreenViewModel getViewModel() {
      return mViewModel;
    }

    @NonNull
    public static CatalogScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent with attachToRoot false leaves the returned root detached. The caller must
      // add it to a container, and no parent layout params are applied during inflation.
      return DataBindingUtil.inflate(inflater, R.layout.catalog_screen_fragment, null, false);
    }
}
