/*
 * Binds a DetailsViewModel to the details screen views, tracking pending work in a bit mask. Six
 * observable model members are each registered under a local field id: favourite state, favourite
 * visibility, title, metadata LiveData, image and parent title. When one of them changes,
 * onFieldChange sets its bit, and a full invalidation or a new model sets higher bits.
 * executeBindings then copies and clears the mask, re-reads only the members whose bit or a
 * covering bit is set, derives drawables and visibilities, and pushes them to the views. Three
 * click listeners route back through _internalCallbackOnClick to the model.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.List;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.generated.callback.OnClickListener;
import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding;
import pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding;
import pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding;
import pl.draribex.foapp.view.mobile.gui.model.DictionariesUi;
import pl.draribex.foapp.view.mobile.gui.model.RelatedLinkUi;
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailMetaData;
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel;

public class DetailsScreenFragmentBindingImpl extends DetailsScreenFragmentBinding implements OnClickListener.Listener {

    /**
     * Maps layout ids of views that carry no binding expression to slots 14 to 27 of the bindings
     * array, so mapBindings can locate them by id. Slots 0 to 13 hold the root and the bound
     * views, which the constructor reaches by index and whose tags it clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineEnd, 14);
        sViewsWithIds.put(R.id.guidelineStart, 15);
        sViewsWithIds.put(R.id.main_info_group, 16);
        sViewsWithIds.put(R.id.guidelineInnerEnd, 17);
        sViewsWithIds.put(R.id.guidelineInnerStart, 18);
        sViewsWithIds.put(R.id.guidelineInnerTop, 19);
        sViewsWithIds.put(R.id.guidelineTop, 20);
        sViewsWithIds.put(R.id.overlay_gradient, 21);
        sViewsWithIds.put(R.id.action, 22);
        sViewsWithIds.put(R.id.progress_bar, 23);
        sViewsWithIds.put(R.id.constraintLayout, 24);
        sViewsWithIds.put(R.id.badgeView, 25);
        sViewsWithIds.put(R.id.availableHeader, 26);
        sViewsWithIds.put(R.id.rowsView, 27);
    }
    // listeners
    public final View.OnClickListener mCallback6;
    /**
     * Together with mCallback6 above, each listener carries a source id that
     * _internalCallbackOnClick switches on to pick the model action: mCallback6 uses 1, mCallback8
     * uses 3 and mCallback7 uses 2.
     */
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback7;
    // General
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 28-slot array, 14 tagged views plus the 14 found
     * through sViewsWithIds, before the private constructor casts each slot to its view type.
     */
    public DetailsScreenFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private DetailsScreenFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 local field ids, matching the six observables registered in executeBindings and
        // the six cases of onFieldChange. The slot indexes here must agree with the sViewsWithIds
        // table and the layout.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (pl.draribex.foapp.view.mobile.gui.views.BadgeView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (pl.draribex.foapp.view.mobile.gui.views.ExpandableTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags on the root and the bound views after mapping; setRootTag then
        // ties the root view to this binding instance.
        this.addToFavourite.setTag(null);
        this.breadCrumbs.setTag(null);
        this.detailMetadataTextView.setTag(null);
        this.image.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.movieDescription.setTag(null);
        this.programmePeriodTime.setTag(null);
        this.relatedLinkHeader.setTag(null);
        this.relatedLinksList.setTag(null);
        this.relatedListContainer.setTag(null);
        this.share.setTag(null);
        this.timeIcon.setTag(null);
        this.titleDescription.setTag(null);
        this.titleSeries.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 3);
        mCallback7 = new OnClickListener(this, 2);
        // Replaces the all-ones initial mask with 0x80 and schedules the first full pass, which
        // also attaches the listeners.
        invalidateAll();
    }

    /**
     * Bits 0x1 through 0x20 flag the six observed members, 0x40 flags a newly set model and 0x80
     * flags everything. Assigning 0x80 alone is enough because every update mask in
     * executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether it comes from invalidation, a new model or an observed
            // change not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id for the view model, the same id passed to notifyPropertyChanged;
        // any other id returns false to tell the caller the variable isn't handled here.
        if (10 == variableId) {
            setViewModel((DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 lies in every mask from 0xc1 to 0xe0, so the next pass re-reads all six
            // members and moves each registration from the old model's observables to the new
            // one's.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 favourite state, 1 favourite visibility, 2 title, 3 metadata
        // LiveData, 4 image, 5 parent title. Returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFavourite((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowFavourite((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelDetailMetaData((LiveData<DetailMetaData>) object, fieldId);
            case 4 :
                return onChangeViewModelImage((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelParentTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFavourite(ObservableBoolean ViewModelIsFavourite, int fieldId) {
        // A fieldId of 0 is the whole-value change these observables report. It sets bit 0x1 and
        // asks for a rebind, while any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFavourite(ObservableBoolean ViewModelShowFavourite, int fieldId) {
        // Sets 0x2 so the next pass recomputes the favourite button's visibility under mask 0xc2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Sets 0x4 so the next pass re-reads the title text under mask 0xc4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailMetaData(LiveData<DetailMetaData> ViewModelDetailMetaData, int fieldId) {
        // Sets 0x8, which refreshes every metadata-derived view as one group under mask 0xc8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        // Sets 0x10 so only the image is reloaded, under mask 0xd0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParentTitle(ObservableField<String> ViewModelParentTitle, int fieldId) {
        // Sets 0x20, which recomputes the series title's visibility under mask 0xe0; its text is
        // driven by metadata instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change arriving while this pass runs
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        DetailsViewModel viewModel = mViewModel;
        // viewModel.isFavourite.get() ? ic_my_list_fill : ic_my_list
        Drawable addToFavouriteDrawable = null;
        // viewModel.showFavourite.get() ? View.VISIBLE : View.GONE
        int addToFavouriteVisibility = 0;
        // viewModel.title.get()
        String viewModelTitleGet = null;
        // viewModel.image.get()
        String viewModelImageGet = null;
        // viewModel.parentTitle.get() == "" ? View.GONE : View.VISIBLE
        int titleSeriesVisibility = 0;
        // detailMetaData.shareUrl
        String detailMetaDataShareUrl = null;
        // detailMetaData.shareUrl == null
        boolean detailMetaDataShareUrlNull = false;
        // detailMetaData.lead
        String detailMetaDataLead = null;
        // detailMetaData.description
        String detailMetaDataDescription = null;
        // detailMetaData.parentTitle
        String detailMetaDataParentTitle = null;
        // detailMetaData.programmeStartEndTime
        String detailMetaDataProgrammeStartEndTime = null;
        // detailMetaData.dictionariesUi
        DictionariesUi detailMetaDataDictionariesUi = null;
        // detailMetaData.dictionariesUi.countries
        List detailMetaDataDictionariesUiCountries = null;
        // detailMetaData.relatedLinks
        List<RelatedLinkUi> detailMetaDataRelatedLinks = null;
        // detailMetaData.productYear
        Integer detailMetaDataProductYear = null;
        // detailMetaData.productRating
        Integer detailMetaDataProductRating = null;
        // detailMetaData.programmeStartEndTime.isEmpty() ? View.GONE : View.VISIBLE
        int timeIconVisibility = 0;
        // detailMetaData.relatedLinks.isEmpty() ? View.GONE : View.VISIBLE
        int relatedListContainerVisibility = 0;
        // shareUrl missing or empty ? View.GONE : View.VISIBLE
        int shareVisibility = 0;

        // 0xff covers every tracked bit, and each inner mask is the member's own bit ORed with
        // 0x80 and 0x40. For example, after only the title changes the mask is 0x4, so only the
        // 0xc4 branch runs and only titleDescription is updated.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableBoolean viewModelIsFavourite = null;
                if (viewModel != null) {
                    // read viewModel.isFavourite
                    viewModelIsFavourite = viewModel.isFavourite;
                }
                // Re-points slot 0 at the current model's observable, dropping a listener left on
                // a previous model; a null model leaves the slot unregistered.
                updateRegistration(0, viewModelIsFavourite);

                // With no model or no observable the value stays false, giving the outline icon
                // and, in the next branch, a GONE button.
                boolean viewModelIsFavouriteGet = false;
                if (viewModelIsFavourite != null) {
                    // read viewModel.isFavourite.get()
                    viewModelIsFavouriteGet = viewModelIsFavourite.get();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelIsFavouriteGet) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // AppCompatResources resolves the drawable against the view's context and picks
                // the filled icon when the item is a favourite.
                addToFavouriteDrawable = AppCompatResources.getDrawable(addToFavourite.getContext(),
                        viewModelIsFavouriteGet ? R.drawable.ic_my_list_fill : R.drawable.ic_my_list);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableBoolean viewModelShowFavourite = null;
                if (viewModel != null) {
                    // read viewModel.showFavourite
                    viewModelShowFavourite = viewModel.showFavourite;
                }
                updateRegistration(1, viewModelShowFavourite);

                boolean viewModelShowFavouriteGet = false;
                if (viewModelShowFavourite != null) {
                    // read viewModel.showFavourite.get()
                    viewModelShowFavouriteGet = viewModelShowFavourite.get();
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelShowFavouriteGet) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                addToFavouriteVisibility = viewModelShowFavouriteGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // A null observable or value leaves the title null, which setText shows as empty.
                updateRegistration(2, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<DetailMetaData> viewModelDetailMetaData = null;
                if (viewModel != null) {
                    // read viewModel.detailMetaData
                    viewModelDetailMetaData = viewModel.detailMetaData;
                }
                // LiveData is registered separately from the Observable fields, and its changes
                // reach onFieldChange only while the binding has a lifecycle owner.
                updateLiveDataRegistration(3, viewModelDetailMetaData);

                DetailMetaData detailMetaData = null;
                if (viewModelDetailMetaData != null) {
                    // read viewModel.detailMetaData.getValue()
                    detailMetaData = viewModelDetailMetaData.getValue();
                }
                // While there is no metadata value, every derived field stays null and the views
                // in the 0xc8 group are bound with nulls.
                if (detailMetaData != null) {
                    detailMetaDataProductYear = detailMetaData.productYear;
                    detailMetaDataProductRating = detailMetaData.productRating;
                    detailMetaDataDescription = detailMetaData.description;
                    detailMetaDataLead = detailMetaData.lead;
                    detailMetaDataParentTitle = detailMetaData.parentTitle;
                    detailMetaDataDictionariesUi = detailMetaData.dictionariesUi;
                    detailMetaDataProgrammeStartEndTime = detailMetaData.programmeStartEndTime;
                    detailMetaDataShareUrl = detailMetaData.shareUrl;
                    detailMetaDataRelatedLinks = detailMetaData.relatedLinks;
                }

                // read detailMetaData.shareUrl == null
                detailMetaDataShareUrlNull = detailMetaDataShareUrl == null;
                // Bit 0x4000 records in the local mask that shareUrl is non-null; the step after
                // this block uses it to decide whether isEmpty may be called.
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (detailMetaDataShareUrlNull) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                if (detailMetaDataDictionariesUi != null) {
                    // read detailMetaData.dictionariesUi.countries
                    detailMetaDataDictionariesUiCountries = detailMetaDataDictionariesUi.countries;
                }

                // A null time string counts as not empty: null leaves the time icon VISIBLE, while
                // an empty string sets it to GONE.
                boolean detailMetaDataProgrammeStartEndTimeIsEmpty = false;
                if (detailMetaDataProgrammeStartEndTime != null) {
                    // read detailMetaData.programmeStartEndTime.isEmpty()
                    detailMetaDataProgrammeStartEndTimeIsEmpty = detailMetaDataProgrammeStartEndTime.isEmpty();
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (detailMetaDataProgrammeStartEndTimeIsEmpty) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                // The same rule holds for related links: a null list keeps the container VISIBLE,
                // an empty list hides it, and a list with items shows it.
                boolean detailMetaDataRelatedLinksIsEmpty = false;
                if (detailMetaDataRelatedLinks != null) {
                    // read detailMetaData.relatedLinks.isEmpty()
                    detailMetaDataRelatedLinksIsEmpty = detailMetaDataRelatedLinks.isEmpty();
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (detailMetaDataRelatedLinksIsEmpty) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }

                timeIconVisibility = detailMetaDataProgrammeStartEndTimeIsEmpty ? View.GONE : View.VISIBLE;
                relatedListContainerVisibility = detailMetaDataRelatedLinksIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> viewModelImage = null;
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.image;
                }
                updateRegistration(4, viewModelImage);

                if (viewModelImage != null) {
                    // read viewModel.image.get()
                    viewModelImageGet = viewModelImage.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> viewModelParentTitle = null;
                if (viewModel != null) {
                    // read viewModel.parentTitle
                    viewModelParentTitle = viewModel.parentTitle;
                }
                // Slot 5 tracks the model's own parentTitle, which governs the series title's
                // visibility, not the metadata's parentTitle that supplies its text.
                updateRegistration(5, viewModelParentTitle);

                String viewModelParentTitleGet = null;
                if (viewModelParentTitle != null) {
                    // read viewModel.parentTitle.get()
                    viewModelParentTitleGet = viewModelParentTitle.get();
                }

                // Only an exactly empty string hides the series title; a null parent title is
                // treated as present and leaves it VISIBLE.
                boolean viewModelParentTitleEmpty = false;
                if (viewModelParentTitleGet != null) {
                    // read viewModel.parentTitle.get().equals("")
                    viewModelParentTitleEmpty = viewModelParentTitleGet.equals("");
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModelParentTitleEmpty) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                titleSeriesVisibility = viewModelParentTitleEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // the share url is only inspected when it is known to be non-null
        boolean detailMetaDataShareUrlIsEmpty = false;
        // 0x4000 is set only when the metadata branch ran in this pass and found a non-null
        // shareUrl, so isEmpty is never called on null.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (detailMetaDataShareUrl != null) {
                // read detailMetaData.shareUrl.isEmpty()
                detailMetaDataShareUrlIsEmpty = detailMetaDataShareUrl.isEmpty();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {
            // detailMetaData.shareUrl == null ? true : detailMetaData.shareUrl.isEmpty()
            boolean detailMetaDataShareUrlNullOrEmpty = detailMetaDataShareUrlNull ? true : detailMetaDataShareUrlIsEmpty;
            // Combines both checks: a null or empty URL hides the share button and any other URL
            // shows it. With a non-empty URL, 0x4000 is set, isEmpty is false and the result is
            // VISIBLE.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (detailMetaDataShareUrlNullOrEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            shareVisibility = detailMetaDataShareUrlNullOrEmpty ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.addToFavourite.setOnClickListener(mCallback7);
            // Runs only under 0x80. The header string and the click listeners don't depend on
            // model values, because each callback reads mViewModel when clicked.
            TextViewBinding.bindHtml(this.relatedLinkHeader, relatedLinkHeader.getResources().getString(R.string.related_links_header));
            this.share.setOnClickListener(mCallback8);
            this.titleSeries.setOnClickListener(mCallback6);
        }
        // Applies the drawable only when 0x1, 0x40 or 0x80 is set, the same condition under which
        // it was computed.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            this.addToFavourite.setImageDrawable(addToFavouriteDrawable);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            this.addToFavourite.setVisibility(addToFavouriteVisibility);
        }
        // Every metadata-derived view is updated together, even if only one metadata field
        // differs, because slot 3 reports one change for the whole metadata value.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            TextViewBinding.bindBreadCrumbs(this.breadCrumbs, detailMetaDataProductYear, detailMetaDataProductRating, detailMetaDataDictionariesUiCountries);
            TextViewBinding.bindMetaData(this.detailMetadataTextView, detailMetaDataDictionariesUi);
            TextViewBinding.bindExpandableTextView(this.movieDescription, detailMetaDataLead, detailMetaDataDescription);
            TextViewBinding.bindText(this.programmePeriodTime, detailMetaDataProgrammeStartEndTime);
            RecyclerViewBinding.bindList(this.relatedLinksList, detailMetaDataRelatedLinks);
            this.relatedListContainer.setVisibility(relatedListContainerVisibility);
            this.share.setVisibility(shareVisibility);
            this.timeIcon.setVisibility(timeIconVisibility);
            // titleSeries takes its text from metadata here but its visibility from the model's
            // parentTitle below, so the two can change in separate passes.
            TextViewBindingAdapter.setText(this.titleSeries, detailMetaDataParentTitle);
        }
        // The image URL is handed to ImageBinding.setSrc; a null model or value passes null.
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            ImageBinding.setSrc(this.image, viewModelImageGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.titleDescription, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            this.titleSeries.setVisibility(titleSeriesVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for the series
        // title, 2 for the favourite button, 3 for the share button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                DetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Clicks with no model set do nothing; otherwise the model's parentItem is
                    // posted to parentItemClickEvent through postValue.
                    viewModel.parentItemClickEvent.postValue(viewModel.parentItem);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                DetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Delegates the favourite toggle to the model; the icon changes only once
                    // isFavourite is updated and bit 0x1 triggers a rebind.
                    viewModel.onFavouriteClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DetailsViewModel viewModel = mViewModel;
                // viewModel.detailMetaData.getValue()
                DetailMetaData detailMetaData = null;
                // viewModel.detailMetaData
                LiveData<DetailMetaData> viewModelDetailMetaData = null;

                // Metadata is read at click time, not from the last bound values. With no model,
                // no LiveData or no current value the click is ignored, and productTitle is passed
                // alongside shareUrl.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelDetailMetaData = viewModel.detailMetaData;
                    if (viewModelDetailMetaData != null) {
                        detailMetaData = viewModelDetailMetaData.getValue();
                        if (detailMetaData != null) {
                            viewModel.onShareClick(detailMetaData.shareUrl, detailMetaData.productTitle);
                        }
                    }
                }
                break;
            }
        }
    }
}
