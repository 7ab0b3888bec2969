/*
 * Concrete binding for the spinner item layout, which has no variables or expressions. It maps the
 * four views, passes the three named ones to the parent, and keeps only the dirty-flag
 * bookkeeping. As a result, executeBindings has nothing to write and just clears the flags.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;

public class CatalogSpinnerItemBindingImpl extends CatalogSpinnerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // All three child views are found by id because none carry a binding expression. Slot 0 is
        // the root LinearLayoutCompat.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.sortIcon, 2);
        sViewsWithIds.put(R.id.sortSpinner, 3);
    }

    public long mDirtyFlags = -1;

    public CatalogSpinnerItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Four slots: the root plus the three ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CatalogSpinnerItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: sortIcon is
        // slot 2, sortSpinner slot 3 and title slot 1.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (Spinner) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough to mark a pass as pending, since there is no variable to
            // track.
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
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
