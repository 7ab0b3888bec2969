/*
 * mapBindings walks the root into a two-slot array, and sViewsWithIds maps the type id to slot 1.
 * The constructor hands slot 1 to the base class, clears the tag of the view in slot 0, tags the
 * root through setRootTag, and then marks everything dirty so the first rebind runs. The dirty
 * flags are read and written under the instance lock. Since there are no variables,
 * executeBindings updates no views and only clears the flags.
 */
package pl.draribex.foapp.apputils.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.draribex.foapp.apputils.R;

/**
 * Binds the placeholder row, which has no variables: the renderer sets the text itself.
 */
public class SectionNotImplementedBindingImpl extends SectionNotImplementedBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.type, 1);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to the one bit in
     * use, 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SectionNotImplementedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SectionNotImplementedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Accepts every variable id without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
