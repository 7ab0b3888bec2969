/*
 * Binds the details screen layout to a DetailsViewModel. The constructor maps thirty views and
 * wires three click callbacks, and a long dirty mask records what must be redrawn. Setting the
 * model, or a change in one of its seven observed parts (favourite state, favourite visibility,
 * title, metadata, image, rows, parent title), sets one bit. executeBindings then snapshots and
 * clears the mask under a lock, reads only the dirtied model parts, re-registers listeners on them
 * and pushes the values into views. Clicks on the series title, favourite and share views come
 * back through _internalCallbackOnClick and call whatever model is set at that moment.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback listener interface so the three click listeners built in the constructor
 * route back, by integer source id, into _internalCallbackOnClick.
 */
public class DetailsScreenFragmentBindingLargeImpl extends DetailsScreenFragmentBinding implements pl.draribex.foapp.view.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Maps ids of views that carry no binding expression to slots 15 to 29 of the array that
     * mapBindings fills. Slot 0 holds the root and slots 1 to 14 hold the bound views, so the
     * superclass constructor gets every view as a typed reference.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.descriptionPartLayout, 15);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.innerDividerDescriptionSectionGuideline, 16);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.availableHeader, 17);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.innerRelatedLinksStartGuideline, 18);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.guidelineEnd, 19);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.guidelineStart, 20);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.main_info_group, 21);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.guidelineInnerEnd, 22);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.guidelineInnerStart, 23);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.guidelineTop, 24);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.overlay_gradient, 25);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.progress_bar, 26);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.action, 27);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.constraintLayout, 28);
        sViewsWithIds.put(pl.draribex.foapp.view.mobile.R.id.badgeView, 29);
    }
    /**
     * Bits 0x1 to 0x40 mirror local field ids 0 to 6, 0x80 marks a new view model and 0x100 marks
     * a full invalidation. Higher bits are set only on the local copy inside executeBindings. The
     * -1 start value is replaced by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * mCallback11 carries source id 2 (favourite), mCallback12 id 3 (share) and mCallback10 id 1
     * (series title), as assigned in the constructor and dispatched in _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback10;

    /**
     * mapBindings walks the root and fills a 30-slot array, putting id-only views at the slots
     * given by sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public DetailsScreenFragmentBindingLargeImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private DetailsScreenFragmentBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable slots, matching ids 0 to 6 in onFieldChange. The
        // null argument fills a superclass view parameter for which this layout passes no view.
        super(bindingComponent, root, 7
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (pl.draribex.foapp.view.mobile.gui.views.BadgeView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (pl.draribex.foapp.view.mobile.gui.views.ExpandableTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag on each bound view and on the root NestedScrollView in slot 0 after
        // mapping; setRootTag then associates the root with this binding.
        this.addToFavourite.setTag(null);
        this.breadCrumbs.setTag(null);
        this.detailMetadataTextView.setTag(null);
        this.image.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        this.movieDescription.setTag(null);
        this.programmePeriodTime.setTag(null);
        this.relatedLinkHeader.setTag(null);
        this.relatedLinksList.setTag(null);
        this.relatedListContainer.setTag(null);
        this.rowsView.setTag(null);
        this.share.setTag(null);
        this.timeIcon.setTag(null);
        this.titleDescription.setTag(null);
        this.titleSeries.setTag(null);
        setRootTag(root);
        // The listeners are assigned before invalidateAll, so the first executeBindings, which
        // attaches them under bit 0x100, reads initialised fields.
        mCallback11 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 2);
        mCallback12 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 3);
        mCallback10 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 1);
        // Starts the first full bind; without it no view would get a value until a model or field
        // change arrived.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x100 rather than ORing it in. Every section mask in executeBindings
     * contains 0x100, so all views are rebound and the one-time listener setup also runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings has not yet consumed a change. The read is locked because
     * the setters and field handlers update the mask under the same monitor.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 10, the view model; any other id leaves state unchanged and returns
     * false. The cast throws ClassCastException if id 10 is given something that is not a
     * DetailsViewModel.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x80, which every section mask contains, so all
     * model-derived views refresh. Listeners are not reattached; the click callbacks read
     * mViewModel when clicked. A null model is allowed, and the next pass then binds default
     * values, for example the outline favourite icon with the favourite button GONE.
     */
    public void setViewModel(@Nullable pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that property 10 changed, then schedules the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Receives change notifications from the observables registered in executeBindings.
     * localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration there,
     * and the return value tells the caller whether a rebind is needed. Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFavourite((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowFavourite((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDetailMetaData((androidx.lifecycle.LiveData<pl.draribex.foapp.view.mobile.gui.screen.details.DetailMetaData>) object, fieldId);
            case 4 :
                return onChangeViewModelImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelRows((androidx.lifecycle.LiveData<java.util.List<pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi>>) object, fieldId);
            case 6 :
                return onChangeViewModelParentTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit and reports a change; a notification with any other field id is
     * ignored. The six handlers below keep the same rule, each with its own bit from 0x2 to 0x40.
     */
    private boolean onChangeViewModelIsFavourite(androidx.databinding.ObservableBoolean ViewModelIsFavourite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFavourite(androidx.databinding.ObservableBoolean ViewModelShowFavourite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles LiveData slot 3. Bit 0x8 drives every view fed from the metadata value: breadcrumbs,
     * description, time, related links, share visibility and series title text.
     */
    private boolean onChangeViewModelDetailMetaData(androidx.lifecycle.LiveData<pl.draribex.foapp.view.mobile.gui.screen.details.DetailMetaData> ViewModelDetailMetaData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableField<java.lang.String> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rebinds only the rows RecyclerView.
     */
    private boolean onChangeViewModelRows(androidx.lifecycle.LiveData<java.util.List<pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi>> ViewModelRows, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParentTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelParentTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask in one locked step, so a change that arrives during the pass sets
     * fresh bits for another pass and is not lost. Each section runs only when its field bit, 0x80
     * or 0x100 is in the copy. It reads that part of the model, re-registers the observable in its
     * slot and derives view values. The view setters follow in a second phase that uses the same
     * masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        java.lang.String viewModelTitle = null;
        androidx.databinding.ObservableBoolean viewModelIsFavourite = null;
        boolean viewModelIsFavouriteGet = false;
        androidx.lifecycle.LiveData<pl.draribex.foapp.view.mobile.gui.screen.details.DetailMetaData> viewModelDetailMetaData = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageField = null;
        java.lang.String viewModelImage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelParentTitleField = null;
        java.lang.String viewModelParentTitle = null;
        androidx.lifecycle.LiveData<java.util.List<pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi>> viewModelRows = null;
        pl.draribex.foapp.view.mobile.gui.model.DictionariesUi viewModelDetailMetaDataDictionariesUi = null;
        // Read once, so every section in this pass uses the same model reference.
        pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel viewModel = mViewModel;
        pl.draribex.foapp.view.mobile.gui.screen.details.DetailMetaData viewModelDetailMetaDataGetValue = null;
        int viewModelShowFavouriteViewVISIBLEGONE = 0;
        boolean viewModelParentTitleEmpty = false;
        int viewModelParentTitleEmptyViewVISIBLEGONE = 0;
        android.graphics.drawable.Drawable viewModelIsFavouriteIcon = null;
        java.lang.String viewModelDetailMetaDataDescription = null;
        int viewModelDetailMetaDataRelatedLinksEmptyViewVISIBLEGONE = 0;
        int viewModelDetailMetaDataShareUrlEmptyViewVISIBLEGONE = 0;
        int viewModelDetailMetaDataProgrammeStartEndTimeEmptyViewVISIBLEGONE = 0;
        java.lang.String viewModelDetailMetaDataShareUrl = null;
        androidx.databinding.ObservableBoolean viewModelShowFavourite = null;
        boolean viewModelShowFavouriteGet = false;
        java.util.List<pl.draribex.foapp.view.mobile.gui.model.RelatedLinkUi> viewModelDetailMetaDataRelatedLinks = null;
        boolean viewModelDetailMetaDataRelatedLinksEmpty = false;
        java.util.List viewModelDetailMetaDataDictionariesUiCountries = null;
        boolean viewModelDetailMetaDataShareUrlEmpty = false;
        boolean viewModelDetailMetaDataShareUrlEmpty1 = false;
        java.util.List<pl.draribex.foapp.view.mobile.gui.model.section.BaseSectionUi> viewModelRowsValue = null;
        java.lang.String viewModelDetailMetaDataLead = null;
        java.lang.String viewModelDetailMetaDataProgrammeStartEndTime = null;
        java.lang.Integer viewModelDetailMetaDataProductRating = null;
        java.lang.Integer viewModelDetailMetaDataProductYear = null;
        boolean viewModelDetailMetaDataShareUrlNULL = false;
        boolean viewModelDetailMetaDataProgrammeStartEndTimeEmpty = false;
        java.lang.String viewModelDetailMetaDataParentTitle = null;

        // 0x1ff is the union of bits 0x1 to 0x100, so any stored change enters this block.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // Reached on a favourite change (0x1), a new model (0x80) or invalidation (0x100).
                // Registration happens even with a null model, so slot 0 always follows the
                // current model. With no model or no observable, the value stays false and
                // ic_my_list is chosen; true picks ic_my_list_fill.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isFavourite
                            viewModelIsFavourite = viewModel.isFavourite;
                        }
                        // Points local slot 0 at this observable, so its later changes reach
                        // onChangeViewModelIsFavourite.
                        updateRegistration(0, viewModelIsFavourite);


                        if (viewModelIsFavourite != null) {
                            // read viewModel.isFavourite.get()
                            viewModelIsFavouriteGet = viewModelIsFavourite.get();
                        }
                        // Records the chosen branch on the copy: 0x4000 for the filled icon and
                        // 0x2000 for the outline icon. The drawable is then resolved through
                        // addToFavourite's context.
                        if ((dirtyFlags & 0x181L) != 0) {
                            if (viewModelIsFavouriteGet) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                    // read viewModel.isFavourite.get() ? ic_my_list_fill : ic_my_list
                    viewModelIsFavouriteIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(addToFavourite.getContext(), viewModelIsFavouriteGet ? pl.draribex.foapp.view.mobile.R.drawable.ic_my_list_fill : pl.draribex.foapp.view.mobile.R.drawable.ic_my_list);
                }
                // Uses the same pattern for slot 1. A null model or observable yields false, so
                // the favourite button is GONE; only an explicit true makes it VISIBLE.
                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showFavourite
                            viewModelShowFavourite = viewModel.showFavourite;
                        }
                        updateRegistration(1, viewModelShowFavourite);


                        if (viewModelShowFavourite != null) {
                            // read viewModel.showFavourite.get()
                            viewModelShowFavouriteGet = viewModelShowFavourite.get();
                        }
                        if ((dirtyFlags & 0x182L) != 0) {
                            if (viewModelShowFavouriteGet) {
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                            }
                        }
                    // read viewModel.showFavourite.get() ? View.VISIBLE : View.GONE
                    viewModelShowFavouriteViewVISIBLEGONE = viewModelShowFavouriteGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Handles slot 2. The title stays null when the model or field is missing and is
                // passed to titleDescription as null.
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitleField = viewModel.title;
                        }
                        updateRegistration(2, viewModelTitleField);


                        if (viewModelTitleField != null) {
                            // read viewModel.title.get()
                            viewModelTitle = viewModelTitleField.get();
                        }
                }
                // Handles LiveData slot 3. The current value is read with getValue, and a null
                // value leaves every derived field at its default. For example, share then ends up
                // GONE, while the time icon and the related links container stay VISIBLE.
                if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.detailMetaData
                            viewModelDetailMetaData = viewModel.detailMetaData;
                        }
                        updateLiveDataRegistration(3, viewModelDetailMetaData);


                        if (viewModelDetailMetaData != null) {
                            // read viewModel.detailMetaData.getValue()
                            viewModelDetailMetaDataGetValue = viewModelDetailMetaData.getValue();
                        }


                        // Copies all nine fields out once, so the view phase does not touch the
                        // metadata object again.
                        if (viewModelDetailMetaDataGetValue != null) {
                            // read viewModel.detailMetaData.getValue().productYear
                            viewModelDetailMetaDataProductYear = viewModelDetailMetaDataGetValue.productYear;
                            // read viewModel.detailMetaData.getValue().productRating
                            viewModelDetailMetaDataProductRating = viewModelDetailMetaDataGetValue.productRating;
                            // read viewModel.detailMetaData.getValue().description
                            viewModelDetailMetaDataDescription = viewModelDetailMetaDataGetValue.description;
                            // read viewModel.detailMetaData.getValue().lead
                            viewModelDetailMetaDataLead = viewModelDetailMetaDataGetValue.lead;
                            // read viewModel.detailMetaData.getValue().parentTitle
                            viewModelDetailMetaDataParentTitle = viewModelDetailMetaDataGetValue.parentTitle;
                            // read viewModel.detailMetaData.getValue().dictionariesUi
                            viewModelDetailMetaDataDictionariesUi = viewModelDetailMetaDataGetValue.dictionariesUi;
                            // read viewModel.detailMetaData.getValue().programmeStartEndTime
                            viewModelDetailMetaDataProgrammeStartEndTime = viewModelDetailMetaDataGetValue.programmeStartEndTime;
                            // read viewModel.detailMetaData.getValue().shareUrl
                            viewModelDetailMetaDataShareUrl = viewModelDetailMetaDataGetValue.shareUrl;
                            // read viewModel.detailMetaData.getValue().relatedLinks
                            viewModelDetailMetaDataRelatedLinks = viewModelDetailMetaDataGetValue.relatedLinks;
                        }


                        // read (viewModelDetailMetaData.getValue().shareUrl == null)
                        viewModelDetailMetaDataShareUrlNULL = (viewModelDetailMetaDataShareUrl) == (null);
                        // A null shareUrl sets 0x10000. A non-null one sets 0x8000, which is the
                        // bit that lets the isEmpty check after this block run.
                        if((dirtyFlags & 0x188L) != 0) {
                            if(viewModelDetailMetaDataShareUrlNULL) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }


                        // countries stays null when dictionariesUi is null and is passed to
                        // bindBreadCrumbs as null.
                        if (viewModelDetailMetaDataDictionariesUi != null) {
                            // read viewModel.detailMetaData.getValue().dictionariesUi.countries
                            viewModelDetailMetaDataDictionariesUiCountries = viewModelDetailMetaDataDictionariesUi.countries;
                        }


                        // read viewModel.detailMetaData.getValue().programmeStartEndTime.isEmpty()
                        if (viewModelDetailMetaDataProgrammeStartEndTime != null) {
                            viewModelDetailMetaDataProgrammeStartEndTimeEmpty = viewModelDetailMetaDataProgrammeStartEndTime.isEmpty();
                        }
                        // The flag defaults to false, so a null time string leaves the time icon
                        // VISIBLE and only an empty string hides it. Bits 0x100000 and 0x80000
                        // record the outcome.
                        if((dirtyFlags & 0x188L) != 0) {
                            if(viewModelDetailMetaDataProgrammeStartEndTimeEmpty) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }


                        // read viewModel.detailMetaData.getValue().relatedLinks.isEmpty()
                        if (viewModelDetailMetaDataRelatedLinks != null) {
                            viewModelDetailMetaDataRelatedLinksEmpty = viewModelDetailMetaDataRelatedLinks.isEmpty();
                        }
                        // A null related-links list likewise keeps the container VISIBLE, while an
                        // empty list hides it. Bits 0x400 and 0x200 record which case applied.
                        if((dirtyFlags & 0x188L) != 0) {
                            if(viewModelDetailMetaDataRelatedLinksEmpty) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                    // read viewModel.detailMetaData.getValue().programmeStartEndTime.isEmpty() ? View.GONE : View.VISIBLE
                    viewModelDetailMetaDataProgrammeStartEndTimeEmptyViewVISIBLEGONE = (viewModelDetailMetaDataProgrammeStartEndTimeEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read viewModel.detailMetaData.getValue().relatedLinks.isEmpty() ? View.GONE : View.VISIBLE
                    viewModelDetailMetaDataRelatedLinksEmptyViewVISIBLEGONE = (viewModelDetailMetaDataRelatedLinksEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // Handles slot 4. The image string, possibly null, goes to ImageBinding.setSrc in
                // the second phase.
                if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.image
                            viewModelImageField = viewModel.image;
                        }
                        updateRegistration(4, viewModelImageField);


                        if (viewModelImageField != null) {
                            // read viewModel.image.get()
                            viewModelImage = viewModelImageField.get();
                        }
                }
                // Handles LiveData slot 5. The current list, possibly null, goes to the rows
                // RecyclerView.
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.rows
                            viewModelRows = viewModel.rows;
                        }
                        updateLiveDataRegistration(5, viewModelRows);


                        if (viewModelRows != null) {
                            // read viewModel.rows.getValue()
                            viewModelRowsValue = viewModelRows.getValue();
                        }
                }
                // Handles slot 6. The series title is hidden only when parentTitle equals the
                // empty string. A null title leaves viewModelParentTitleEmpty false, so
                // titleSeries stays VISIBLE: "Season 1" gives VISIBLE and "" gives GONE.
                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.parentTitle
                            viewModelParentTitleField = viewModel.parentTitle;
                        }
                        updateRegistration(6, viewModelParentTitleField);


                        if (viewModelParentTitleField != null) {
                            // read viewModel.parentTitle.get()
                            viewModelParentTitle = viewModelParentTitleField.get();
                        }


                        // read viewModel.parentTitle.get().equals("")
                        if (viewModelParentTitle != null) {
                            viewModelParentTitleEmpty = viewModelParentTitle.equals("");
                        }
                        if((dirtyFlags & 0x1c0L) != 0) {
                            if(viewModelParentTitleEmpty) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                    // read viewModel.parentTitle.get().equals("") ? View.GONE : View.VISIBLE
                    viewModelParentTitleEmptyViewVISIBLEGONE = (viewModelParentTitleEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        }
        // Runs only when shareUrl was non-null (bit 0x8000 set above), so isEmpty is never reached
        // on null; the inner check repeats that guard.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read viewModel.detailMetaData.getValue().shareUrl.isEmpty()
            if (viewModelDetailMetaDataShareUrl != null) {
                viewModelDetailMetaDataShareUrlEmpty = viewModelDetailMetaDataShareUrl.isEmpty();
            }
        }
        // Combines both share checks: a null or empty URL gives true and hides the share button.
        // For example, "" gives GONE and any non-empty URL gives VISIBLE. Bits 0x1000 and 0x800
        // record the result.
        if((dirtyFlags & 0x188L) != 0) {
            if(viewModelDetailMetaDataShareUrlNULL) {
                // read true
                viewModelDetailMetaDataShareUrlEmpty1 = true;
            }
            else {
                // read viewModel.detailMetaData.getValue().shareUrl.isEmpty()
                viewModelDetailMetaDataShareUrlEmpty1 = viewModelDetailMetaDataShareUrlEmpty;
            }
            if((dirtyFlags & 0x188L) != 0) {
                if(viewModelDetailMetaDataShareUrlEmpty1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        // read viewModel.detailMetaData.getValue().shareUrl.isEmpty() ? View.GONE : View.VISIBLE
        viewModelDetailMetaDataShareUrlEmptyViewVISIBLEGONE = (viewModelDetailMetaDataShareUrlEmpty1) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Only a full invalidation attaches the click listeners and fills the related-links header
        // from related_links_header through bindHtml. A new model does not repeat this, because
        // the callbacks look up mViewModel when clicked.
        if ((dirtyFlags & 0x100L) != 0) {
            this.addToFavourite.setOnClickListener(mCallback11);
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindHtml(this.relatedLinkHeader,
                    this.relatedLinkHeader.getResources().getString(pl.draribex.foapp.view.mobile.R.string.related_links_header));
            this.share.setOnClickListener(mCallback12);
            this.titleSeries.setOnClickListener(mCallback10);
        }
        // Second phase. Each block applies the values derived above under the same mask that
        // computed them, so a view is written only when its source may have changed.
        if ((dirtyFlags & 0x181L) != 0) {
            this.addToFavourite.setImageDrawable(viewModelIsFavouriteIcon);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.addToFavourite.setVisibility(viewModelShowFavouriteViewVISIBLEGONE);
        }
        // A metadata change triggers nine view updates at once: breadcrumbs, metadata text,
        // description, time text, related links list, the visibility of the container, share
        // button and time icon, and the series title text.
        if ((dirtyFlags & 0x188L) != 0) {
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindBreadCrumbs(this.breadCrumbs, viewModelDetailMetaDataProductYear, viewModelDetailMetaDataProductRating, viewModelDetailMetaDataDictionariesUiCountries);
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindMetaData(this.detailMetadataTextView, viewModelDetailMetaDataDictionariesUi);
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindExpandableTextView(this.movieDescription, viewModelDetailMetaDataLead, viewModelDetailMetaDataDescription);
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindText(this.programmePeriodTime, viewModelDetailMetaDataProgrammeStartEndTime);
            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.relatedLinksList, viewModelDetailMetaDataRelatedLinks);
            this.relatedListContainer.setVisibility(viewModelDetailMetaDataRelatedLinksEmptyViewVISIBLEGONE);
            this.share.setVisibility(viewModelDetailMetaDataShareUrlEmptyViewVISIBLEGONE);
            this.timeIcon.setVisibility(viewModelDetailMetaDataProgrammeStartEndTimeEmptyViewVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleSeries, viewModelDetailMetaDataParentTitle);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            pl.draribex.foapp.view.mobile.gui.binding.ImageBinding.setSrc(this.image, viewModelImage);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.rowsView, viewModelRowsValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleDescription, viewModelTitle);
        }
        // titleSeries visibility follows viewModel.parentTitle in slot 6, while its text comes
        // from the metadata parentTitle, so the two are driven by different sources.
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.titleSeries.setVisibility(viewModelParentTitleEmptyViewVISIBLEGONE);
        }
    }

    /**
     * Dispatches clicks by the source id given to each listener in the constructor, and each case
     * does nothing when no model is set. Id 1 posts parentItem to parentItemClickEvent, and id 2
     * calls onFavouriteClick.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 1: {
                // viewModel.parentItemClickEvent.postValue(viewModel.parentItem)
                if (viewModel != null) {
                    viewModel.parentItemClickEvent.postValue(viewModel.parentItem);
                }
                break;
            }
            case 2: {
                // viewModel.onFavouriteClick()
                if (viewModel != null) {
                    viewModel.onFavouriteClick();
                }
                break;
            }
            case 3: {
                // viewModel.onShareClick(shareUrl, productTitle)
                if (viewModel != null) {
                    // The share case reads the metadata value at click time, not the last bound
                    // value. It skips the call when the LiveData or its value is null.
                    androidx.lifecycle.LiveData<pl.draribex.foapp.view.mobile.gui.screen.details.DetailMetaData> viewModelDetailMetaData = viewModel.detailMetaData;
                    if (viewModelDetailMetaData != null) {
                        pl.draribex.foapp.view.mobile.gui.screen.details.DetailMetaData viewModelDetailMetaDataGetValue = viewModelDetailMetaData.getValue();
                        if (viewModelDetailMetaDataGetValue != null) {
                            viewModel.onShareClick(viewModelDetailMetaDataGetValue.shareUrl, viewModelDetailMetaDataGetValue.productTitle);
                        }
                    }
                }
                break;
            }
        }
    }
}
