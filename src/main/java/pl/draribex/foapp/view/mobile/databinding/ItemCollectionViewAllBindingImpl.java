/*
 * Concrete view-all item binding that finds four child views by id and binds no expressions.
 * Construction maps the tree into five slots, forwards the children in the abstract constructor's
 * order, clears the root's tag, tags the root with this binding and requests a pass. That pass
 * only resets the dirty flag.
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

public class ItemCollectionViewAllBindingImpl extends ItemCollectionViewAllBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers set the cast positions below: background 1, view_all_text 2,
        // view_all_arrow 3 and the debug text 4.
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.view_all_text, 2);
        sViewsWithIds.put(R.id.view_all_arrow, 3);
        sViewsWithIds.put(R.id.view_all_text_debug, 4);
    }

    public long mDirtyFlags = -1L;
    public ItemCollectionViewAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root ConstraintLayout plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemCollectionViewAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The abstract constructor lists viewAllArrow before viewAllText, so slot 3 is passed
        // ahead of slot 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as handled.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
