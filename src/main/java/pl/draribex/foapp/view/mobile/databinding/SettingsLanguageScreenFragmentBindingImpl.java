/*
 * Keeps the save button's visibility in step with the view model's saveButtonVisible
 * ObservableBoolean. setViewModel and the observer callback for that boolean set dirty bits under
 * the instance lock. executeBindings then re-reads the boolean, keeps the observer pointed at the
 * current field, and shows the button when the value is true or sets it GONE otherwise. The close
 * button and language list are located by id only and receive no bound values here.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.draribex.foapp.view.mobile.gui.screen.settings.SettingsScreenViewModel;

@SuppressWarnings("unchecked")
public class SettingsLanguageScreenFragmentBindingImpl extends SettingsLanguageScreenFragmentBinding {

    /**
     * Slots 2 and 3 hold the id-only views. The save button in slot 1 carries a binding
     * expression, so it is not listed here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.close_button, 2);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.langListView, 3);
    }

    public SettingsLanguageScreenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SettingsLanguageScreenFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the field order: closeButton is slot 2, langListView 3 and
        // saveChanges 1. The 1 reserves one observer slot for viewModel.saveButtonVisible.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (Button) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.saveChanges.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies inside the 0x7 mask, so the first pass
                // always sets the button's visibility.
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
        if (10 == variableId) {
            setViewModel((SettingsScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2: a new view model means the observed boolean must be re-read and
            // re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaveButtonVisible(androidx.databinding.ObservableBoolean ViewModelSaveButtonVisible, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Any whole-value change of saveButtonVisible sets 0x1.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so bits set during the
            // pass survive for the next one.
            mDirtyFlags = 0;
        }
        int viewModelSaveButtonVisibleBooleanVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelSaveButtonVisible = null;
        pl.draribex.foapp.view.mobile.gui.screen.settings.SettingsScreenViewModel viewModel = mViewModel;
        boolean viewModelSaveButtonVisibleBoolean = false;

        // 0x7 covers all three bits, so a new value, a new view model or a full refresh each
        // recompute the visibility.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.saveButtonVisible
                    viewModelSaveButtonVisible = viewModel.saveButtonVisible;
                }
            // Moves observer slot 0 to the current boolean; with a null view model the
            // registration is cleared.
            updateRegistration(0, viewModelSaveButtonVisible);


                // A null view model or null field leaves the value false, which gives GONE.
                if (viewModelSaveButtonVisible != null) {
                    // read viewModel.saveButtonVisible.get()
                    viewModelSaveButtonVisibleBoolean = viewModelSaveButtonVisible.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSaveButtonVisibleBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.saveButtonVisible.get() ? View.VISIBLE : View.GONE
                viewModelSaveButtonVisibleBooleanVisibleViewVISIBLEViewGONE = ((viewModelSaveButtonVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setting saveButtonVisible to true fires onFieldChange, the flags become 0x1,
        // 0x1 & 0x7 is nonzero, and the button becomes VISIBLE. Setting it to false gives GONE,
        // which also removes the button from the layout.
        if ((dirtyFlags & 0x7L) != 0) {

            this.saveChanges.setVisibility(viewModelSaveButtonVisibleBooleanVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.saveButtonVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
