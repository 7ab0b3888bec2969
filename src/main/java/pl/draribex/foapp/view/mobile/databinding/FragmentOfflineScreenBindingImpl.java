/*
 * Concrete offline screen binding that finds its six child views by id and binds no expressions.
 * It keeps the root FrameLayout as mboundView0 and passes the other views to the abstract
 * constructor. The binding pass only clears the dirty flag, so the views show what the layout or
 * calling code sets.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;

public class FragmentOfflineScreenBindingImpl extends FragmentOfflineScreenBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow this order; slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.tap_to_retry_button, 1);
        sViewsWithIds.put(R.id.form_outer_start, 2);
        sViewsWithIds.put(R.id.form_outer_end, 3);
        sViewsWithIds.put(R.id.you_re_offline_label, 4);
        sViewsWithIds.put(R.id.top_separator, 5);
        sViewsWithIds.put(R.id.info_label, 6);
    }
    /**
     * Root of the layout, taken from slot 0; its tag is cleared in the constructor.
     */
    @NonNull
    public final FrameLayout mboundView0;

    public long mDirtyFlags = -1L;
    public FragmentOfflineScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentOfflineScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the index mapping: formOuterEnd comes from slot 3 because form_outer_end was
        // put at 3 above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // There are no variables, so any id is reported as handled.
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
