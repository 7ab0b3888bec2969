/*
 * A second implementation of the login screen binding, with the same view slots, dirty-bit masks
 * and inverse listeners as LoginScreenFragmentBindingImpl; callers reach either one through the
 * shared abstract type. Edits in either input go through a text watcher to an inverse listener,
 * which writes the model's loginName or loginPassword. Model changes come back through the
 * registered fields to onFieldChange, which sets a dirty bit. executeBindings then takes the bits
 * under the lock, reads only the fields those bits select, and writes them into the inputs. The
 * single long of flags is shared by every entry point and is touched only while holding the object
 * lock.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.draribex.foapp.view.mobile.R;

public class LoginScreenFragmentBindingLargeImpl extends LoginScreenFragmentBinding {

    /**
     * Slot 0 is the ScrollView root, and slots 1 and 2 are the two inputs located by layout tag,
     * so the id table begins at 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.form_outer_start, 4);
        sViewsWithIds.put(R.id.form_outer_end, 5);
        sViewsWithIds.put(R.id.log_label, 6);
        sViewsWithIds.put(R.id.in_label, 7);
        sViewsWithIds.put(R.id.login_register_separator, 8);
        sViewsWithIds.put(R.id.register_label, 9);
        sViewsWithIds.put(R.id.email_or_phone_number_label, 10);
        sViewsWithIds.put(R.id.login_error_frame, 11);
        sViewsWithIds.put(R.id.login_error_text, 12);
        sViewsWithIds.put(R.id.password_label, 13);
        sViewsWithIds.put(R.id.reveal_password_icon, 14);
        sViewsWithIds.put(R.id.password_error_frame, 15);
        sViewsWithIds.put(R.id.password_error_text, 16);
        sViewsWithIds.put(R.id.loginCredentialsButton, 17);
        sViewsWithIds.put(R.id.alternativeLoginMethods, 18);
        sViewsWithIds.put(R.id.loginFacebookButton, 19);
        sViewsWithIds.put(R.id.loginGoogleButton, 20);
        sViewsWithIds.put(R.id.reset_password_label, 21);
    }
    /**
     * Invoked by the watcher on loginInput after each text change; it pushes the current text into
     * viewModel.loginName.
     */
    public androidx.databinding.InverseBindingListener loginInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginName.get()
            //         is viewModel.loginName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginInput);
            // localize variables for thread safety
            // viewModel
            pl.draribex.foapp.view.mobile.gui.screen.login.LoginScreenViewModel viewModel = mViewModel;
            // viewModel.loginName != null
            boolean viewModelLoginNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loginName
            androidx.databinding.ObservableField<java.lang.String> viewModelLoginName = null;



            // The local copy of mViewModel keeps the null check and the write on one model even if
            // setViewModel runs meanwhile.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginName = viewModel.loginName;

                viewModelLoginNameJavaLangObjectNull = (viewModelLoginName) != (null);
                // If either the model or its loginName is null, the typed text is not stored
                // anywhere.
                if (viewModelLoginNameJavaLangObjectNull) {




                    // The set fires onFieldChange with bit 0x1, and the rebind that follows writes
                    // back equal text, which the adapter's setText skips, so the exchange stops.
                    viewModelLoginName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the name listener, taking passwordInput's text into viewModel.loginPassword.
     */
    public androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginPassword.get()
            //         is viewModel.loginPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel.loginPassword != null
            boolean viewModelLoginPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loginPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelLoginPassword = null;
            // viewModel
            pl.draribex.foapp.view.mobile.gui.screen.login.LoginScreenViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginPassword = viewModel.loginPassword;

                viewModelLoginPasswordJavaLangObjectNull = (viewModelLoginPassword) != (null);
                // A null model or null loginPassword leaves the edit unrecorded.
                if (viewModelLoginPasswordJavaLangObjectNull) {




                    // Marks bit 0x2, so the next pass reloads only the password side.
                    viewModelLoginPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public LoginScreenFragmentBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: root, the two tag-found inputs and the nineteen ids 3 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private LoginScreenFragmentBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class to track two observed local fields, slots 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[17]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            );
        // The layout tags that identified the root and inputs are removed once those views are
        // held.
        this.loginInput.setTag(null);
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(root);
        // Leaves bindings pending, so the first executeBindings fills both inputs and installs the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 matches both 0xd and 0xe and also the watcher check, so one bit drives a
                // complete rebind.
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
            // Id 10 selects the view model, the same id sent to notifyPropertyChanged; unknown ids
            // report false.
            if (10 == variableId) {
                // A variable of another type makes this cast throw ClassCastException.
                setViewModel((pl.draribex.foapp.view.mobile.gui.screen.login.LoginScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pl.draribex.foapp.view.mobile.gui.screen.login.LoginScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside both read masks, so a new model reloads the name and the password
            // together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        // The rebind is scheduled rather than run now, so changes close together share one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match updateRegistration: 0 watches loginName, 1 watches loginPassword.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoginPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginName(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginName, int fieldId) {
        // Field id 0 is what an ObservableField sends when set; other ids are not treated as
        // changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginPassword, int fieldId) {
        // Same check for the password field, setting bit 0x2.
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
            // Taking the bits and zeroing them in one locked step lets changes made during the
            // pass schedule a new one rather than vanish.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginNameGet = null;
        java.lang.String viewModelLoginPasswordGet = null;
        pl.draribex.foapp.view.mobile.gui.screen.login.LoginScreenViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginPassword = null;

        // With no bit set, the model is not read at all.
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a name edit gives 0x1, and 0x1 & 0xd is 1, while 0x1 & 0xe is 0, so only
            // the name side is read.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loginName
                    viewModelLoginName = viewModel.loginName;
                }
                // Moves the slot 0 observer onto the current field, or drops it when null, so an
                // old model's field no longer dirties this binding.
                updateRegistration(0, viewModelLoginName);

                // Without a field the name stays null and the input is cleared below.
                if (viewModelLoginName != null) {
                    // read viewModel.loginName.get()
                    viewModelLoginNameGet = viewModelLoginName.get();
                }
            }
            // Selects the password side on bits 0x2, 0x4 or 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loginPassword
                    viewModelLoginPassword = viewModel.loginPassword;
                }
                updateRegistration(1, viewModelLoginPassword);

                if (viewModelLoginPassword != null) {
                    // read viewModel.loginPassword.get()
                    viewModelLoginPasswordGet = viewModelLoginPassword.get();
                }
            }
        }
        // Writes use the read masks, so an input is only touched when its string was just loaded.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginInput, viewModelLoginNameGet);
        }
        // The listener fields never change, so the watchers need installing only on the 0x8 pass.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
        }
        // After a model swap the flags are 0x4, which passes here as well, so the password input
        // is refreshed too.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelLoginPasswordGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginName
        flag 1 (0x2L): viewModel.loginPassword
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
