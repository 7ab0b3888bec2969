/*
 * Wires the forget-me dialog's two buttons to the view model through click listeners that each
 * carry a source id. The constructor builds both listeners once, and the pass triggered by
 * invalidateAll attaches them. On click, _internalCallbackOnClick switches on the id and reads
 * mViewModel at that moment, doing nothing if no view model is set.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.dialog.forgetMe.ForgetMeViewModel;

public class ForgetMeContentDialogBindingImpl extends ForgetMeContentDialogBinding implements pl.draribex.foapp.view.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only title and description are found by id, in slots 3 and 4; the buttons in slots 1 and
        // 2 come from layout tags.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
    }

    /**
     * Bit 0x1 marks a view model change and 0x2 a full invalidation; only 0x2 leads to work in
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    /**
     * Listener with source id 2, attached to acceptedButton.
     */
    public final View.OnClickListener mCallback16;
    /**
     * Listener with source id 1, attached to notAcceptedButton.
     */
    public final View.OnClickListener mCallback15;
    public ForgetMeContentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ForgetMeContentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is acceptedButton and slot 1 is notAcceptedButton, matching the ids given to the
        // two listeners.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.acceptedButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.notAcceptedButton.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll so they exist when the first pass
        // attaches them.
        mCallback16 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 2);
        mCallback15 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 10 is the only id routed to setViewModel; any other id returns false.
        if (10 == variableId) {
            setViewModel((pl.draribex.foapp.view.mobile.gui.dialog.forgetMe.ForgetMeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable pl.draribex.foapp.view.mobile.gui.dialog.forgetMe.ForgetMeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // This bit does not reattach the listeners, and they need no reattaching because they
            // read mViewModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after a full invalidation, such as the one from the
        // constructor; setting a view model alone leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.acceptedButton.setOnClickListener(mCallback16);
            this.notAcceptedButton.setOnClickListener(mCallback15);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 2, the accept button, calls onAccept on the view model.
            case 2: {
                // localize variables for thread safety
                ForgetMeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = (viewModel) != (null);
                // A click before any view model is set does nothing.
                if (viewModelNotNull) {

                    viewModel.onAccept();
                }
                break;
            }
            // Source id 1, the decline button, posts CANCEL to the action LiveData instead of
            // calling a method.
            case 1: {
                // localize variables for thread safety
                ForgetMeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    androidx.lifecycle.MutableLiveData<ForgetMeViewModel.ForgetMeAction> viewModelActionLiveData = viewModel._actionLiveData;

                    // postValue hands the value to the main thread, so observers receive it later.
                    // If several posts happen before delivery, only the last one is seen.
                    viewModelActionLiveData.postValue(ForgetMeViewModel.ForgetMeAction.CANCEL);
                }
                break;
            }
        }
    }
}
