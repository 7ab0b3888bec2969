/*
 * Binds the captcha onboarding layout to a CaptchaViewModel in both directions. executeBindings
 * copies vm.captchaTextField into the captchaCode edit text, and captchaCodeandroidTextAttrChanged
 * writes typed text back into that field. Work is signalled through bits in mDirtyFlags: setVm
 * raises one, onFieldChange raises another when the observed field fires, and invalidateAll raises
 * a third that also installs the text watcher. Each setter or field event leads to requestRebind,
 * and executeBindings later snapshots and clears the flags under the object lock before touching
 * any view.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.captcha.CaptchaViewModel;

public class OnboardingCaptchaFragmentBindingImpl extends OnboardingCaptchaFragmentBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots in the array built by mapBindings; slot 0 is the root
        // LinearLayout and slot 1 the captchaCode field, which are found without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.captchaImageView, 2);
        sViewsWithIds.put(R.id.captchaReloadButton, 3);
    }
    // Writes text typed into captchaCode back to vm.captchaTextField
    public androidx.databinding.InverseBindingListener captchaCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the watcher installed in executeBindings sees captchaCode's text change; it
        // reads the current text and stores it in vm.captchaTextField, doing nothing when the view
        // model or the field is null.
        @Override
        public void onChange() {
            // Inverse of vm.captchaTextField.get()
            //         is vm.captchaTextField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(captchaCode);
            // localize variables for thread safety
            // vm.captchaTextField != null
            boolean vmCaptchaTextFieldJavaLangObjectNull = false;
            // vm.captchaTextField
            androidx.databinding.ObservableField<java.lang.String> vmCaptchaTextField = null;
            // vm
            CaptchaViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCaptchaTextField = vm.captchaTextField;

                vmCaptchaTextFieldJavaLangObjectNull = (vmCaptchaTextField) != (null);
                if (vmCaptchaTextFieldJavaLangObjectNull) {




                    // Setting the field notifies its observers, which comes back through
                    // onFieldChange as bit 0x1 and a rebind that writes the same text into
                    // captchaCode.
                    vmCaptchaTextField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public OnboardingCaptchaFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3: the root, captchaCode and the two views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private OnboardingCaptchaFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that executeBindings fills
        // with vm.captchaTextField through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            );
        this.captchaCode.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Forces the first pass: invalidateAll replaces the all-ones initial mDirtyFlags with 0x4,
        // so the first executeBindings both sets the text and installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, discarding pending bits; 0x4 alone still satisfies the
                // 0x7 mask, so every binding is redone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setVm also passes to notifyPropertyChanged is accepted; any other id
        // returns false so the caller knows this layout has no such variable.
        if (11 == variableId) {
            setVm((CaptchaViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable CaptchaViewModel Vm) {
        // The reference is stored before the bit is raised, so the scheduled pass reads the new
        // model and re-registers slot 0 on its field.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot this binding registers, and it holds vm.captchaTextField.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCaptchaTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCaptchaTextField(androidx.databinding.ObservableField<java.lang.String> VmCaptchaTextField, int fieldId) {
        // field id 0 stands for a change of the whole field
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true with bit 0x1 raised makes the caller schedule a rebind that
                    // rereads the field.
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
            // Snapshot and clear under the lock: a setter that runs after this point raises its
            // bit again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        CaptchaViewModel vm = mVm;
        // vm.captchaTextField
        androidx.databinding.ObservableField<java.lang.String> vmCaptchaTextField = null;
        // vm.captchaTextField.get()
        java.lang.String vmCaptchaTextFieldGet = null;

        // Any of the three bits requires rereading the model. Example: after setVm on a settled
        // binding, dirtyFlags is 0x2; 0x2 & 0x7 is nonzero, so the field is reread, while 0x2 &
        // 0x4 is zero, so the watcher block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.captchaTextField
                    vmCaptchaTextField = vm.captchaTextField;
                }
                // Called even when vmCaptchaTextField is null, so slot 0 always follows the field
                // of the current model.
                updateRegistration(0, vmCaptchaTextField);


                if (vmCaptchaTextField != null) {
                    // read vm.captchaTextField.get()
                    vmCaptchaTextFieldGet = vmCaptchaTextField.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null vm or field leaves vmCaptchaTextFieldGet null, and that null is what setText
            // receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captchaCode, vmCaptchaTextFieldGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on bit 0x4, that is after invalidateAll; the listener reads mVm on
            // every change, so a new model needs no reinstall.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captchaCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, captchaCodeandroidTextAttrChanged);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any pass runs; read and written under the object lock.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.captchaTextField
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
