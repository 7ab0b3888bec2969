/*
 * Concrete binding for the horizontal progress item, holding only its root FrameLayout. It accepts
 * a ProgressLoader through setVariable or setItem but writes nothing to the view. executeBindings
 * only clears the dirty flag, so the item stays as the layout defines it.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.model.progress.ProgressLoader;

public class HorizontalProgressItemBindingImpl extends HorizontalProgressItemBinding  {

    /**
     * Taken from slot 0, the only slot mapBindings fills here.
     */
    @NonNull
    public final FrameLayout mboundView0;

    public long mDirtyFlags = -1L;
    public HorizontalProgressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slot and no id map: the root is the only view to look up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private HorizontalProgressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; no bit is checked when bindings execute.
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
        // 6 is the only id accepted and is forwarded to setItem. setVariable returns true for it
        // even though nothing is stored, and false for every other id.
        if (6 == variableId) {
            setItem((pl.draribex.foapp.view.mobile.gui.model.progress.ProgressLoader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The item is not bound to any view in this layout.
    public void setItem(@Nullable ProgressLoader item) {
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
