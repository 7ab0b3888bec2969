/*
 * Keeps the category RecyclerView in step with the view model's uiCategories LiveData.
 * setViewModel stores the model and sets bit 0x2. executeBindings reads uiCategories, registers it
 * as local field 0 and passes its current value to RecyclerViewBinding.bindList. When that
 * LiveData emits, onFieldChange sets bit 0x1 and returns true, which schedules another pass.
 * rowsList is only mapped here and receives no bound data.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;

public class CatalogScreenFragmentBindingImpl extends CatalogScreenFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // rowsList has no binding expression, so it is found by id and placed in slot 2. The root
        // frame in slot 0 and categoriesList in slot 1 have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.rowsList, 2);
    }

    @NonNull

    public final FrameLayout mboundView0;

    public long mDirtyFlags = -1;

    public CatalogScreenFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CatalogScreenFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One local field: slot 0 holds the uiCategories LiveData registration made in
        // executeBindings.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.categoriesList.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. The 0x7 mask covers it, the view model bit 0x2 and the
            // LiveData bit 0x1.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10 is accepted; any other id returns false.
        if (10 == variableId) {
            setViewModel((pl.draribex.foapp.view.mobile.gui.screen.catalog.CatalogScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable pl.draribex.foapp.view.mobile.gui.screen.catalog.CatalogScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the uiCategories LiveData that executeBindings registered.
                return onChangeViewModelUiCategories((androidx.lifecycle.LiveData<java.util.List<pl.draribex.foapp.view.mobile.gui.model.CategoryUi>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiCategories(androidx.lifecycle.LiveData<java.util.List<pl.draribex.foapp.view.mobile.gui.model.CategoryUi>> ViewModelUiCategories, int fieldId) {
        // Only fieldId 0 counts as a change and marks bit 0x1; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a LiveData change arriving mid-pass
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<pl.draribex.foapp.view.mobile.gui.model.CategoryUi>> viewModelUiCategories = null;
        pl.draribex.foapp.view.mobile.gui.screen.catalog.CatalogScreenViewModel viewModel = mViewModel;
        java.util.List<pl.draribex.foapp.view.mobile.gui.model.CategoryUi> viewModelUiCategoriesGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, the LiveData stays null, and a null list reaches bindList.
                if (viewModel != null) {
                    // read viewModel.uiCategories
                    viewModelUiCategories = viewModel.uiCategories;
                }
                // The call runs even when the LiveData is null, so it replaces whatever was
                // registered in slot 0 before, such as the previous view model's LiveData.
                updateLiveDataRegistration(0, viewModelUiCategories);


                // A LiveData that holds no value yet also yields null, which is passed on to
                // bindList.
                if (viewModelUiCategories != null) {
                    // read viewModel.uiCategories.getValue()
                    viewModelUiCategoriesGetValue = viewModelUiCategories.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three bits, so a new view model, a LiveData emission or a full
            // invalidate each rebind the list.
            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.categoriesList, viewModelUiCategoriesGetValue);
        }
    }
}
