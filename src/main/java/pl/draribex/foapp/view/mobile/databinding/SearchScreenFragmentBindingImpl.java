/*
 * Keeps the search screen's views in step with a SearchViewModel. Calling setViewModel, or a
 * change in one of the model's four observables, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes the bits and re-reads only the affected values. It re-registers
 * listeners through updateRegistration and sets the header text, the section list and three
 * visibilities. The progress bar shows while either progress flag is true, the content group hides
 * during a search, and the search group hides during the initial load.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.draribex.foapp.view.mobile.R;

public class SearchScreenFragmentBindingImpl extends SearchScreenFragmentBinding {

    /**
     * Only toolbar and search are found by id, into slots 6 and 7. Slots 1 to 5 hold views whose
     * values are bound and are located by their layout tags, and slot 0 is the root, which gives
     * the array size of 8 below.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.search, 7);
    }

    public SearchScreenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private SearchScreenFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches registration ids 0 to 3, used in executeBindings and
        // dispatched in onFieldChange. Each slot is cast to the type the base constructor takes,
        // so a layout change to a view's type fails here with ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar2.setTag(null);
        this.searchContentGroup.setTag(null);
        this.searchGroup.setTag(null);
        this.searchHeader.setTag(null);
        this.searchSections.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit. Every mask tested in executeBindings includes it, so
                // this one bit forces every expression to be recomputed and every view to be set.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the one setViewModel reports. Any other id returns false, telling the caller
        // the variable does not belong to this layout.
        if (10 == variableId) {
            setViewModel((pl.draribex.foapp.view.mobile.gui.screen.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable pl.draribex.foapp.view.mobile.gui.screen.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every mask in executeBindings, so a new view model, or null,
            // makes the next pass re-read all four observables and move its listeners onto them.
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged informs listeners of this binding about the new variable.
        // requestRebind then schedules executeBindings rather than running it immediately.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the id given to updateRegistration: 0 is the tip text, 1 search progress,
        // 2 the items list, and 3 initial progress. Returning true tells the base class the change
        // needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTipForUserTextObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowSearchProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItemsObservable((androidx.databinding.ObservableArrayList<pl.draribex.foapp.view.mobile.gui.model.section.SectionUi>) object, fieldId);
            case 3 :
                return onChangeViewModelShowInitialProgress((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTipForUserTextObservable(androidx.databinding.ObservableField<java.lang.String> ViewModelTipForUserTextObservable, int fieldId) {
        // Only a change reported with field id 0 sets the bit. Any other id returns false, so no
        // rebind follows. The three handlers below follow the same rule for bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSearchProgress(androidx.databinding.ObservableBoolean ViewModelShowSearchProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemsObservable(androidx.databinding.ObservableArrayList<pl.draribex.foapp.view.mobile.gui.model.section.SectionUi> ViewModelItemsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowInitialProgress(androidx.databinding.ObservableBoolean ViewModelShowInitialProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelTipForUserTextObservableGet = null;
        androidx.databinding.ObservableArrayList<pl.draribex.foapp.view.mobile.gui.model.section.SectionUi> viewModelItemsObservable = null;
        boolean viewModelShowSearchProgressGet = false;
        int viewModelShowSearchProgressViewVISIBLEViewGONE = 0;
        int viewModelShowSearchProgressViewModelShowInitialProgressViewGONEViewVISIBLE = 0;
        pl.draribex.foapp.view.mobile.gui.screen.search.SearchViewModel viewModel = mViewModel;
        int searchGroupViewFGONESearchContentGroupViewFVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipForUserTextObservable = null;
        boolean viewModelShowInitialProgressGet = false;
        androidx.databinding.ObservableBoolean viewModelShowInitialProgress = null;
        androidx.databinding.ObservableBoolean viewModelShowSearchProgress = null;

        // Takes a copy of the flags and clears them under the lock, then works only on the copy. A
        // change arriving mid-pass sets mDirtyFlags again and triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each mask lists the inputs one expression depends on, always together with view model
        // 0x10 and catch-all 0x20. 0x31 is the tip, 0x32 search progress, 0x34 items, 0x38 initial
        // progress and 0x3a both progress flags.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tipForUserTextObservable
                            viewModelTipForUserTextObservable = viewModel.tipForUserTextObservable;
                        }
                        // updateRegistration moves the id-0 listener onto the current observable
                        // and away from any previous one. With a null view model it is given null,
                        // and the header text stays null.
                        updateRegistration(0, viewModelTipForUserTextObservable);


                        if (viewModelTipForUserTextObservable != null) {
                            // read viewModel.tipForUserTextObservable.get()
                            viewModelTipForUserTextObservableGet = viewModelTipForUserTextObservable.get();
                        }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showSearchProgress
                            viewModelShowSearchProgress = viewModel.showSearchProgress;
                        }
                        updateRegistration(1, viewModelShowSearchProgress);


                        if (viewModelShowSearchProgress != null) {
                            // read viewModel.showSearchProgress.get()
                            viewModelShowSearchProgressGet = viewModelShowSearchProgress.get();
                        }


                        // read !viewModel.showSearchProgress.get()
                        boolean viewModelShowSearchProgressGetNot = !viewModelShowSearchProgressGet;
                // Bits from 0x40 upward record, on the local copy only, which branch of a
                // conditional was taken; of these, only 0x100 is tested again below. Example:
                // search progress true gives GONE for the content group, and false gives VISIBLE.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelShowSearchProgressGetNot) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                        // read !viewModel.showSearchProgress.get() ? View.VISIBLE : View.GONE
                        viewModelShowSearchProgressViewVISIBLEViewGONE = ((viewModelShowSearchProgressGetNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.itemsObservable
                            viewModelItemsObservable = viewModel.itemsObservable;
                        }
                        updateRegistration(2, viewModelItemsObservable);
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showInitialProgress
                            viewModelShowInitialProgress = viewModel.showInitialProgress;
                        }
                        updateRegistration(3, viewModelShowInitialProgress);


                        if (viewModelShowInitialProgress != null) {
                            // read viewModel.showInitialProgress.get()
                            viewModelShowInitialProgressGet = viewModelShowInitialProgress.get();
                        }
                // The search group depends only on initial progress, so it is recomputed for 0x38
                // bits and not for a change to search progress alone.
                if((dirtyFlags & 0x38L) != 0) {

                        // read !viewModel.showInitialProgress.get()
                        boolean viewModelShowInitialProgressGetNot = !viewModelShowInitialProgressGet;
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelShowInitialProgressGetNot) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                            // read !viewModel.showInitialProgress.get() ? View.VISIBLE : View.GONE
                            searchGroupViewFGONESearchContentGroupViewFVISIBLE = ((viewModelShowInitialProgressGetNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if((dirtyFlags & 0x3aL) != 0) {
                    // When initial progress is true, the OR used for the progress bar is already
                    // decided and search progress need not be read. When it is false, 0x100 is set
                    // so the block below reads it.
                    if(viewModelShowInitialProgressGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }

        // Needed because a change to initial progress alone (0x8) skips the 0x32 block and leaves
        // search progress unread. Example: with only 0x8 dirty and initial progress now false,
        // search progress true is read here and the bar stays VISIBLE.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showSearchProgress
                    viewModelShowSearchProgress = viewModel.showSearchProgress;
                }
                updateRegistration(1, viewModelShowSearchProgress);


                if (viewModelShowSearchProgress != null) {
                    // read viewModel.showSearchProgress.get()
                    viewModelShowSearchProgressGet = viewModelShowSearchProgress.get();
                }
        }
        if ((dirtyFlags & 0x3aL) != 0) {

                if((dirtyFlags & 0x3aL) != 0) {
                    // The progress bar shows if either flag is true. Both false gives GONE.
                    if(viewModelShowInitialProgressGet ? true : viewModelShowSearchProgressGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read (viewModel.showInitialProgress.get() ? true : viewModel.showSearchProgress.get()) ? View.VISIBLE : View.GONE
                viewModelShowSearchProgressViewModelShowInitialProgressViewGONEViewVISIBLE = ((viewModelShowInitialProgressGet ? true : viewModelShowSearchProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Each view is set only when its own mask has a dirty bit, so a change to the items list
        // alone (0x4) touches only the section list.
        if ((dirtyFlags & 0x3aL) != 0) {
            this.progressBar2.setVisibility(viewModelShowSearchProgressViewModelShowInitialProgressViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.searchContentGroup.setVisibility(viewModelShowSearchProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.searchGroup.setVisibility(searchGroupViewFGONESearchContentGroupViewFVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The tip string is passed as read, which is null when the view model or its field is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchHeader, viewModelTipForUserTextObservableGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The list object itself is passed on. Later additions to it arrive through
            // registration 2, which sets 0x4 and reruns only this call.
            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.searchSections, viewModelItemsObservable);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tipForUserTextObservable
        flag 1 (0x2L): viewModel.showSearchProgress
        flag 2 (0x4L): viewModel.itemsObservable
        flag 3 (0x8L): viewModel.showInitialProgress
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): !viewModel.showInitialProgress.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): !viewModel.showInitialProgress.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showInitialProgress.get() ? true : viewModel.showSearchProgress.get()
        flag 9 (0x200L): viewModel.showInitialProgress.get() ? true : viewModel.showSearchProgress.get()
        flag 10 (0x400L): (viewModel.showInitialProgress.get() ? true : viewModel.showSearchProgress.get()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): (viewModel.showInitialProgress.get() ? true : viewModel.showSearchProgress.get()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): !viewModel.showSearchProgress.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): !viewModel.showSearchProgress.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
