/*
 * Concrete binding for error_dialog that finds its five child views by id and binds no data. The
 * constructor maps the view tree into an array, passes the slots in the order the abstract
 * constructor wants, tags the root and marks all bindings dirty. executeBindings then only clears
 * the dirty flag, so the views keep whatever the layout or calling code sets on them.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;

public class ErrorDialogBindingImpl extends ErrorDialogBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array from mapBindings. Slot 0 is left for the root
        // LinearLayout, so the indexes run from 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorTitle, 1);
        sViewsWithIds.put(R.id.errorSubtitle, 2);
        sViewsWithIds.put(R.id.errorCode, 3);
        sViewsWithIds.put(R.id.errorTime, 4);
        sViewsWithIds.put(R.id.dismissButton, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = -1L;
    public ErrorDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ErrorDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange never matters here. Each cast must match
        // the slot from sViewsWithIds; for example, slot 5 is dismissButton.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is accepted, ignored and reported as handled.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the pending flag; no view is written because the layout has no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
