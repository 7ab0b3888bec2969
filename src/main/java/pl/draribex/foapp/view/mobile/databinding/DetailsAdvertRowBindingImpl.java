/*
 * Concrete binding for the advert row layout, which has no variables or expressions. It maps the
 * single root view as adContainer and keeps only the dirty-flag bookkeeping, so executeBindings
 * just clears the flags.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailsAdvertRowBindingImpl extends DetailsAdvertRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1;

    public DetailsAdvertRowBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // One slot: the root RelativeLayout, which is also adContainer.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DetailsAdvertRowBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
        );
        // adContainer is the root, so clearing its tag here comes before setRootTag tags the root.
        adContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write; clearing the flags makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
