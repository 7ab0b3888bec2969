/*
 * Drives the section screen, whose FrameLayout root holds the rows RecyclerView and a ProgressBar.
 * The view model's sections list and its isSectionsLoading flag are observed in local slots 0 and
 * 1. Their change callbacks and setViewModel each set one dirty bit, and executeBindings tests
 * those bits against masks to decide what to re-read. While loading, the progress bar is shown and
 * the list cannot take focus. When the sections or the view model change, the list is passed to
 * RecyclerViewBinding.bindList.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.draribex.foapp.view.mobile.gui.screen.section.SectionScreenViewModel;

@SuppressWarnings("unchecked")
public class SectionScreenFragmentBindingImpl extends SectionScreenFragmentBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar mboundView2;

    public SectionScreenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root FrameLayout, 1 the RecyclerView and 2 the ProgressBar.
        // There are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private SectionScreenFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots for viewModel.sections (0) and
        // viewModel.isSectionsLoading (1).
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.rowsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It lies in both the 0xd and the 0xe mask, so both
                // the list and the loading state are rebuilt.
                mDirtyFlags = 0x8L;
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
        // 10 is the view model's variable id. Other ids return false and are ignored.
        if (10 == variableId) {
            setViewModel((SectionScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SectionScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks because a new view model means both observed fields must be
            // re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSections((androidx.databinding.ObservableArrayList<pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem<pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi.RenderType>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSectionsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSections(androidx.databinding.ObservableArrayList<pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem<pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi.RenderType>> ViewModelSections, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            // Bit 0x1 passes only the 0xd mask, so a change to the list rebinds the RecyclerView
            // without touching the progress bar.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSectionsLoading(androidx.databinding.ObservableBoolean ViewModelIsSectionsLoading, int fieldId) {
        // Any whole-value change of the loading flag sets bit 0x2. Only the 0xe mask catches it,
        // so the loading UI updates and the list binding is left as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // The flags are cleared under the lock before reading, so updates that arrive mid-bind
            // set fresh bits and trigger another pass.
            mDirtyFlags = 0;
        }
        int viewModelIsSectionsLoadingBooleanViewVISIBLEViewGONE = 0;
        boolean viewModelIsSectionsLoadingInverseParentRecycler3 = false;
        androidx.databinding.ObservableBoolean viewModelIsSectionsLoading = null;
        pl.draribex.foapp.view.mobile.gui.screen.section.SectionScreenViewModel viewModel = mViewModel;
        boolean viewModelIsSectionsLoadingBoolean = false;
        androidx.databinding.ObservableArrayList<pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem<pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi.RenderType>> viewModelSections = null;

        // 0xf covers all four input bits, so the read phase is skipped only when none of them is
        // set.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sections
                        viewModelSections = viewModel.sections;
                    }
                // Points the slot-0 listener at the current list, or clears it when the list is
                // null, so edits to a list that has been replaced no longer reach this binding.
                updateRegistration(0, viewModelSections);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSectionsLoading
                        viewModelIsSectionsLoading = viewModel.isSectionsLoading;
                    }
                // Same for slot 1: the listener follows the ObservableBoolean of the current view
                // model.
                updateRegistration(1, viewModelIsSectionsLoading);


                    // A null view model or null field leaves the value false, so the screen shows
                    // as not loading.
                    if (viewModelIsSectionsLoading != null) {
                        // read viewModel.isSectionsLoading.get()
                        viewModelIsSectionsLoadingBoolean = viewModelIsSectionsLoading.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsSectionsLoadingBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read !viewModel.isSectionsLoading.get()
                    viewModelIsSectionsLoadingInverseParentRecycler3 = !viewModelIsSectionsLoadingBoolean;
                    // read viewModel.isSectionsLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsSectionsLoadingBooleanViewVISIBLEViewGONE = ((viewModelIsSectionsLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: with isSectionsLoading true, the progress bar becomes VISIBLE and the list is
        // made non-focusable, both normally and in touch mode. With false, the bar is GONE and
        // focusability returns.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setVisibility(viewModelIsSectionsLoadingBooleanViewVISIBLEViewGONE);
            this.rowsList.setFocusable(viewModelIsSectionsLoadingInverseParentRecycler3);
            this.rowsList.setFocusableInTouchMode(viewModelIsSectionsLoadingInverseParentRecycler3);
        }
        // A null list is still passed on, for instance when no view model has been set.
        if ((dirtyFlags & 0xdL) != 0) {

            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.rowsList, viewModelSections);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sections
        flag 1 (0x2L): viewModel.isSectionsLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
