/*
 * Binds the favorites screen to its view model, where the rows LiveData decides whether the list
 * or the empty state is shown. setVm and rows emissions each set a bit in mDirtyFlags and schedule
 * a rebind. executeBindings takes and clears the flags under the lock, re-registers an observer on
 * vm.rows and writes visibility and list contents to the three views. After each pass, either the
 * list is visible or the text and button pair is, never both.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding;
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi;
import pl.draribex.foapp.view.mobile.gui.screen.favs.FavoritesScreenViewModel;

public class FavoritesScreenFragmentBindingImpl extends FavoritesScreenFragmentBinding  {

    /**
     * Bit 0x1 means vm.rows emitted, 0x2 means the view model changed and 0x4 means a full
     * invalidation; executeBindings reacts to any of the three.
     */
    public long mDirtyFlags = -1L;
    public FavoritesScreenFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, the three bound views are found through their layout tags, which the
        // constructor clears afterwards.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private FavoritesScreenFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields; field 0 is the rows LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        this.favouritesRecyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.noFavsText.setTag(null);
        this.redirectButton.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass runs even though no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the only id routed to setVm. Any other id returns false, so the caller knows it
        // was not handled.
        if (11 == variableId) {
            setVm((pl.draribex.foapp.view.mobile.gui.screen.favs.FavoritesScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable pl.draribex.foapp.view.mobile.gui.screen.favs.FavoritesScreenViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // OR-ing keeps bits that are already pending, such as a rows change not yet executed.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of property 11 about the change before the rebind is scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the rows LiveData; the cast relies on updateLiveDataRegistration(0,
                // ...) being the only registration.
                return onChangeVmRows((androidx.lifecycle.LiveData<java.util.List<pl.draribex.foapp.view.mobile.gui.model.section.SectionUi>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRows(androidx.lifecycle.LiveData<java.util.List<pl.draribex.foapp.view.mobile.gui.model.section.SectionUi>> vmRows, int fieldId) {
        // Only fieldId 0 sets the rows bit and returns true, which asks for a rebind; other field
        // ids are ignored.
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
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh
            // bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<SectionUi> vmRowsGetValue = null;
        boolean vmRowsGetValueIsEmpty = false;
        boolean notVmRowsGetValueIsEmpty = false;
        int notVmRowsGetValueIsEmptyViewVISIBLEViewGONE = 0;
        int vmRowsGetValueIsEmptyViewVISIBLEViewGONE = 0;
        LiveData<List<SectionUi>> vmRows = null;
        // Reads the field once so a concurrent setVm cannot swap the view model halfway through
        // the pass.
        FavoritesScreenViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.rows
                    vmRows = vm.rows;
                }
                // Moves the observer for local field 0 to the current rows LiveData, or drops it
                // when vmRows is null. This way a replaced view model stops feeding this binding.
                updateLiveDataRegistration(0, vmRows);

                if (vmRows != null) {
                    // read vm.rows.getValue()
                    vmRowsGetValue = vmRows.getValue();
                }

                // A null list leaves isEmpty false, so null rows count as non-empty: the
                // RecyclerView is shown and the empty state is hidden.
                if (vmRowsGetValue != null) {
                    // read vm.rows.getValue().isEmpty()
                    vmRowsGetValueIsEmpty = vmRowsGetValue.isEmpty();
                }
                // read !(vm.rows.getValue().isEmpty())
                notVmRowsGetValueIsEmpty = !vmRowsGetValueIsEmpty;
            if((dirtyFlags & 0x7L) != 0) {
                if(notVmRowsGetValueIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmRowsGetValueIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read !(vm.rows.getValue().isEmpty()) ? View.VISIBLE : View.GONE
            notVmRowsGetValueIsEmptyViewVISIBLEViewGONE = ((notVmRowsGetValueIsEmpty) ? (View.VISIBLE) : (View.GONE));
            // read vm.rows.getValue().isEmpty() ? View.VISIBLE : View.GONE
            vmRowsGetValueIsEmptyViewVISIBLEViewGONE = ((vmRowsGetValueIsEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: rows holding an empty list give isEmpty true, so the RecyclerView becomes GONE
        // and noFavsText and redirectButton become VISIBLE. A list of three sections reverses
        // that.
        if ((dirtyFlags & 0x7L) != 0) {

            this.favouritesRecyclerView.setVisibility(notVmRowsGetValueIsEmptyViewVISIBLEViewGONE);
            // Gets the current value, possibly null, on every pass, not only when rows changed.
            RecyclerViewBinding.bindList(this.favouritesRecyclerView, vmRowsGetValue);
            this.noFavsText.setVisibility(vmRowsGetValueIsEmptyViewVISIBLEViewGONE);
            this.redirectButton.setVisibility(vmRowsGetValueIsEmptyViewVISIBLEViewGONE);
        }
    }

}
