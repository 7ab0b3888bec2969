/*
 * Binds one nullable string to a single text view. setSelectedChar stores the value and sets bit
 * 0x1 of mDirtyFlags, invalidateAll replaces the flags with bit 0x2, and both request a rebind.
 * executeBindings later takes and clears the flags under the object lock and, when either bit is
 * set, writes the stored string into characterItem.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardIndexCharBindingImpl extends CardIndexCharBinding {

  public CardIndexCharBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
    // mapBindings is asked for one slot, and slot 0 is the root, so the layout root itself is cast
    // to and used as characterItem.
    super(bindingComponent, root, 0, (AppCompatTextView) mapBindings(bindingComponent, root, 1, null,
        null)[0]);
    characterItem.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment drops the initial all-ones value, but 0x2 still falls inside the 0x3 mask
      // that executeBindings tests.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 9 is accepted; any other id returns false and leaves the state alone, while
    // a non-String value for id 9 makes the cast throw.
    if (9 == variableId) {
      setSelectedChar((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectedChar(@Nullable String SelectedChar) {
    this.mSelectedChar = SelectedChar;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means a setter running during this pass sets fresh
      // bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String selectedChar = mSelectedChar;
    // Because the full-rebind bit is in the mask, the first pass after construction always writes
    // the text, which is null if setSelectedChar was never called.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.characterItem, selectedChar);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selectedChar
      flag 1 (0x2L): null
    flag mapping end*/
}
