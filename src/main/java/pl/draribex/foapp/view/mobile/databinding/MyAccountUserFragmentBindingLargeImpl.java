/*
 * Binds a MyAccountViewModel to the text views, container and buttons held by this binding, using
 * the same observables, dirty bits and click routing as MyAccountUserFragmentBindingImpl. The
 * difference is in view mapping: slots 10 to 12 hold myAccountScroll and the formMyAccountInner
 * guidelines, and these go into different superclass parameters. A change to gender, password,
 * showData or userDetails sets one bit in mDirtyFlags and schedules a rebind. executeBindings then
 * consumes the bits under synchronized(this) and refreshes only the affected views. The two button
 * clicks are forwarded to the current view model through _internalCallbackOnClick.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.draribex.foapp.view.mobile.R;

@SuppressWarnings("unchecked")
public class MyAccountUserFragmentBindingLargeImpl extends MyAccountUserFragmentBinding implements pl.draribex.foapp.view.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Views located by resource id and placed in slots 10 to 15, after the 0 to 9 the constructor
     * reads for bound views. This is why mapBindings is asked for 16 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myAccountScroll, 10);
        sViewsWithIds.put(R.id.formMyAccountInnerStart, 11);
        sViewsWithIds.put(R.id.formMyAccountInnerEnd, 12);
        sViewsWithIds.put(R.id.dividerLine, 13);
        sViewsWithIds.put(R.id.subscriptionHeader, 14);
        sViewsWithIds.put(R.id.forgetMeButton, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback13;
    /**
     * mCallback13 (id 1) goes to closeButton and this one (id 2) goes to changeSettingsButton.
     * Both are created once and attached only during a full refresh.
     */
    public final android.view.View.OnClickListener mCallback14;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the root's views into 16 slots and passes the array to the private constructor for
     * casting.
     */
    public MyAccountUserFragmentBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    /**
     * 4 is the number of observable slots (0 gender, 1 password, 2 showData, 3 userDetails). Here
     * the two guidelines come before the nulls and the ScrollView sits in a different position
     * than in the other variant. The argument order must match the superclass constructor.
     */
    private MyAccountUserFragmentBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[13]
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , null
            , null
            , (android.widget.TextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.ScrollView) bindings[10]
            , null
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Only the views from slots 0 to 9 have their tags cleared. Those mapped through
        // sViewsWithIds keep theirs.
        this.changeSettingsButton.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.myAccountHeader.setTag(null);
        this.myAccountRefreshLayout.setTag(null);
        this.userDateOfBirth.setTag(null);
        this.userEmail.setTag(null);
        this.userGender.setTag(null);
        this.userPassword.setTag(null);
        this.userPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 match the cases of _internalCallbackOnClick: 1 closes and 2 opens settings.
        mCallback14 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 2);
        // Has to come after every field is assigned. It turns the all-ones initial flags into 0x20
        // and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask that executeBindings tests, so this one bit
                // triggers a complete refresh. Overwriting the other bits loses nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True for any set bit. This is checked under the same lock the writers hold.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only variable id 10. Any other id returns false and changes nothing.
        boolean variableSet = true;
        // 10 is the id of the viewModel variable
        if (10 == variableId) {
            setViewModel((pl.draribex.foapp.view.mobile.gui.screen.myaccount.MyAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pl.draribex.foapp.view.mobile.gui.screen.myaccount.MyAccountViewModel ViewModel) {
        // Stored before flagging, so the next pass reads the new model. Bit 0x10 lies in all four
        // group masks, so every observable is read again and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding that property 10 has changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number matches the one given to updateRegistration, so each slot reaches the
        // handler for its own observable. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGenderField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelUserDetails((androidx.databinding.ObservableField<pl.draribex.foapp.view.mobile.gui.screen.myaccount.model.MyAccountUi>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGenderField(androidx.databinding.ObservableField<java.lang.String> ViewModelGenderField, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other property ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPasswordField(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordField, int fieldId) {
        // fieldId 0 sets 0x2, and every other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowData(androidx.databinding.ObservableBoolean ViewModelShowData, int fieldId) {
        // fieldId 0 sets 0x4, the visibility bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserDetails(androidx.databinding.ObservableField<pl.draribex.foapp.view.mobile.gui.screen.myaccount.model.MyAccountUi> ViewModelUserDetails, int fieldId) {
        // fieldId 0 sets 0x8, which refreshes the three detail lines.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 stand for gender, password, showData and userDetails; 0x10 marks
     * a new model and 0x20 a full refresh. Example: after setViewModel, the flags hold 0x10. Since
     * 0x10 is non-zero against 0x31, 0x32, 0x34 and 0x38 but zero against 0x20, every model-driven
     * view is refreshed while the listeners and header are left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during the pass
        // leaves bits set for another pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserDetailsDateOfBirth = null;
        java.lang.String viewModelUserDetailsEmail = null;
        // A single read, so the whole pass uses one model reference even if a new model is set
        // concurrently.
        pl.draribex.foapp.view.mobile.gui.screen.myaccount.MyAccountViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<pl.draribex.foapp.view.mobile.gui.screen.myaccount.model.MyAccountUi> viewModelUserDetails = null;
        pl.draribex.foapp.view.mobile.gui.screen.myaccount.model.MyAccountUi viewModelUserDetailsGet = null;
        java.lang.String viewModelPasswordFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordField = null;
        java.lang.String emailAndroidResourcesGetStringUserEmailViewModelUserDetailsEmail = null;
        java.lang.String viewModelUserDetailsPhone = null;
        java.lang.String dateOfBirthAndroidResourcesGetStringUserDateOfBirthViewModelUserDetailsDateOfBirth = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGenderField = null;
        boolean viewModelShowDataGet = false;
        java.lang.String phoneAndroidResourcesGetStringPhoneViewModelUserDetailsPhone = null;
        java.lang.String viewModelGenderFieldGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowDataGet = false;
        boolean viewModelUserDetailsEmailEmpty = false;
        boolean viewModelUserDetailsPhoneEmpty = false;
        boolean viewModelUserDetailsDateOfBirthEmpty = false;
        androidx.databinding.ObservableBoolean viewModelShowData = null;

        // None of the six input bits set means no model value is read at all.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                        // read viewModel.genderField
                        viewModelGenderField = null;
                    if (viewModel != null) {
                        // read viewModel.genderField
                        viewModelGenderField = viewModel.genderField;
                    }
                    // Moves the slot 0 listener to the gender field of the current model. When the
                    // model is null, null is passed.
                    updateRegistration(0, viewModelGenderField);


                    if (viewModelGenderField != null) {
                        // read viewModel.genderField.get()
                        viewModelGenderFieldGet = viewModelGenderField.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                        // read viewModel.passwordField
                        viewModelPasswordField = null;
                    if (viewModel != null) {
                        // read viewModel.passwordField
                        viewModelPasswordField = viewModel.passwordField;
                    }
                    // Slot 1 follows the password field in the same way.
                    updateRegistration(1, viewModelPasswordField);


                    if (viewModelPasswordField != null) {
                        // read viewModel.passwordField.get()
                        viewModelPasswordFieldGet = viewModelPasswordField.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                        // read viewModel.showData
                        viewModelShowData = null;
                    if (viewModel != null) {
                        // read viewModel.showData
                        viewModelShowData = viewModel.showData;
                    }
                    // Slot 2 follows showData. A null model or field leaves the value false.
                    updateRegistration(2, viewModelShowData);


                    if (viewModelShowData != null) {
                        // read viewModel.showData.get()
                        viewModelShowDataGet = viewModelShowData.get();
                    }

                // Records the visibility branch in the local copy of the flags: 0x100 when data is
                // shown, 0x200 otherwise.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelShowDataGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read !viewModel.showData.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowDataGet = !viewModelShowDataGet;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                        // read viewModel.userDetails
                        viewModelUserDetails = null;
                    if (viewModel != null) {
                        // read viewModel.userDetails
                        viewModelUserDetails = viewModel.userDetails;
                    }
                    // Slot 3 follows the userDetails holder, so setting a new MyAccountUi object
                    // on it triggers this group again.
                    updateRegistration(3, viewModelUserDetails);


                    if (viewModelUserDetails != null) {
                        // read viewModel.userDetails.get()
                        viewModelUserDetailsGet = viewModelUserDetails.get();
                    }


                    // A null holder or a null value leaves all three strings null and their empty
                    // flags false.
                    if (viewModelUserDetailsGet != null) {
                        // read viewModel.userDetails.get().phone
                        viewModelUserDetailsPhone = viewModelUserDetailsGet.phone;
                        // read viewModel.userDetails.get().dateOfBirth
                        viewModelUserDetailsDateOfBirth = viewModelUserDetailsGet.dateOfBirth;
                        // read viewModel.userDetails.get().email
                        viewModelUserDetailsEmail = viewModelUserDetailsGet.email;
                    }


                    // Null strings skip isEmpty, so they count as not empty and are passed on as
                    // null rather than being replaced by no_data.
                    if (viewModelUserDetailsPhone != null) {
                        // read viewModel.userDetails.get().phone.empty
                        viewModelUserDetailsPhoneEmpty = viewModelUserDetailsPhone.isEmpty();
                    }
                    if (viewModelUserDetailsDateOfBirth != null) {
                        // read viewModel.userDetails.get().dateOfBirth.empty
                        viewModelUserDetailsDateOfBirthEmpty = viewModelUserDetailsDateOfBirth.isEmpty();
                    }
                    if (viewModelUserDetailsEmail != null) {
                        // read viewModel.userDetails.get().email.empty
                        viewModelUserDetailsEmailEmpty = viewModelUserDetailsEmail.isEmpty();
                    }
                // Records the branch for each value in the local copy of the flags: phone 0x2000
                // or 0x1000, date of birth 0x800 or 0x400, email 0x80 or 0x40.
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelUserDetailsPhoneEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelUserDetailsDateOfBirthEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelUserDetailsEmailEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        java.lang.String viewModelUserDetailsPhoneEmptyViewModelUserDetailsPhone = null;
        // Example: an empty phone is replaced by the no_data text before being formatted into
        // R.string.phone; a non-empty phone is formatted as it is.
        if ((dirtyFlags & 0x38L) != 0) {
            // read viewModel.userDetails.get().phone.empty ? @string/no_data : viewModel.userDetails.get().phone
            viewModelUserDetailsPhoneEmptyViewModelUserDetailsPhone = viewModelUserDetailsPhoneEmpty ? this.userPhone.getResources().getString(R.string.no_data) : viewModelUserDetailsPhone;
            // read @string/phone
            phoneAndroidResourcesGetStringPhoneViewModelUserDetailsPhone = this.userPhone.getResources().getString(R.string.phone, viewModelUserDetailsPhoneEmptyViewModelUserDetailsPhone);
        }

        java.lang.String viewModelUserDetailsDateOfBirthEmptyViewModelUserDetailsDateOfBirth = null;
        // The same substitution, applied to the date of birth with R.string.user_date_of_birth.
        if ((dirtyFlags & 0x38L) != 0) {
            // read viewModel.userDetails.get().dateOfBirth.empty ? @string/no_data : viewModel.userDetails.get().dateOfBirth
            viewModelUserDetailsDateOfBirthEmptyViewModelUserDetailsDateOfBirth = viewModelUserDetailsDateOfBirthEmpty ? this.userDateOfBirth.getResources().getString(R.string.no_data) : viewModelUserDetailsDateOfBirth;
            // read @string/user_date_of_birth
            dateOfBirthAndroidResourcesGetStringUserDateOfBirthViewModelUserDetailsDateOfBirth = this.userDateOfBirth.getResources().getString(R.string.user_date_of_birth, viewModelUserDetailsDateOfBirthEmptyViewModelUserDetailsDateOfBirth);
        }

        java.lang.String viewModelUserDetailsEmailEmptyViewModelUserDetailsEmail = null;
        // The same substitution, applied to the email with R.string.user_email.
        if ((dirtyFlags & 0x38L) != 0) {
            // read viewModel.userDetails.get().email.empty ? @string/no_data : viewModel.userDetails.get().email
            viewModelUserDetailsEmailEmptyViewModelUserDetailsEmail = viewModelUserDetailsEmailEmpty ? this.userEmail.getResources().getString(R.string.no_data) : viewModelUserDetailsEmail;
            // read @string/user_email
            emailAndroidResourcesGetStringUserEmailViewModelUserDetailsEmail = this.userEmail.getResources().getString(R.string.user_email, viewModelUserDetailsEmailEmptyViewModelUserDetailsEmail);
        }

        // Listeners and the header text do not read the model, so they are set only when 0x20 is
        // flagged, not on a model change alone.
        if ((dirtyFlags & 0x20L) != 0) {

            this.changeSettingsButton.setOnClickListener(mCallback14);
            this.closeButton.setOnClickListener(mCallback13);
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindHtml(this.myAccountHeader, this.myAccountHeader.getResources().getString(R.string.my_account_user));
        }
        // A false showData, or a missing model or field, hides mboundView1 with GONE; a true value
        // shows it.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowDataGet ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // The three detail lines are refreshed together under the single 0x38 group.
        if ((dirtyFlags & 0x38L) != 0) {

            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindLowerCaseText(this.userDateOfBirth, dateOfBirthAndroidResourcesGetStringUserDateOfBirthViewModelUserDetailsDateOfBirth);
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindLowerCaseText(this.userEmail, emailAndroidResourcesGetStringUserEmailViewModelUserDetailsEmail);
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindLowerCaseText(this.userPhone, phoneAndroidResourcesGetStringPhoneViewModelUserDetailsPhone);
        }
        // Gets the gender value exactly as read, null included.
        if ((dirtyFlags & 0x31L) != 0) {

            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindLowerCaseText(this.userGender, viewModelGenderFieldGet);
        }
        // Runs only for the password bit, a new model or a full refresh.
        if ((dirtyFlags & 0x32L) != 0) {

            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindLowerCaseText(this.userPassword, viewModelPasswordFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Switches on the id given to each callback in the constructor. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                pl.draribex.foapp.view.mobile.gui.screen.myaccount.MyAccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;

                // A click with no view model set is ignored.
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // viewModel.onChangeSettingsClick()
                    viewModel.onChangeSettingsClick();
                }
                break;
            }
            case 1: {
                // viewModel
                pl.draribex.foapp.view.mobile.gui.screen.myaccount.MyAccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The close click is signalled by setting closeEvent to null, with no payload.
                    viewModel.closeEvent.setValue(null);
                }
                break;
            }
        }
    }
}
