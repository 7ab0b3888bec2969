/*
 * Binds the adult content dialog: the two buttons get click listeners that turn taps into ACCEPT
 * or DISMISS actions posted to the view model. Views are mapped once in the constructor, and the
 * listeners are attached on the first executeBindings pass, which invalidateAll triggers.
 * setViewModel only stores the model and flags bit 0; clicks read mViewModel at the moment of the
 * tap, so a replaced model takes effect without re-attaching the listeners.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.generated.callback.OnClickListener;
import pl.draribex.foapp.view.mobile.gui.dialog.adult.AdultContentViewModel;

public class AdultContentDialogBindingImpl extends AdultContentDialogBinding implements OnClickListener.Listener {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only views without binding expressions are listed here, in slots 3 to 7; the two buttons,
    // which carry click bindings, take slots 1 and 2, and the root takes slot 0.
    sViewsWithIds.put(R.id.adultSign, 3);
    sViewsWithIds.put(R.id.adultHeader, 4);
    sViewsWithIds.put(R.id.dividerLine, 5);
    sViewsWithIds.put(R.id.adultInfo, 6);
    sViewsWithIds.put(R.id.buttonMarginCenter, 7);
  }

  public final View.OnClickListener mCallback3;

  public final View.OnClickListener mCallback4;

  public AdultContentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private AdultContentDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    , (Button) bindings[1]
    , (TextView) bindings[4]
    , (TextView) bindings[6]
    , (ImageView) bindings[3]
    , (Guideline) bindings[7]
    , (View) bindings[5]
    , (Button) bindings[2]
    );
    this.acceptButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.notAcceptButton.setTag(null);
    setRootTag(root);
    // The second argument is the source id handed back to _internalCallbackOnClick: 1 for the
    // accept button, 2 for the decline button.
    mCallback3 = new OnClickListener(this, 1);
    mCallback4 = new OnClickListener(this, 2);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 10 is the binding id of the viewModel variable
    if (10 == variableId) {
      setViewModel((AdultContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AdultContentViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a flag set by another thread after this
      // point starts a new pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full rebind (bit 1) attaches the listeners; a view model change sets bit 0 alone and
    // skips this, which is enough because the listeners look up mViewModel on each click.
    if ((dirtyFlags & 0x2L) != 0) {
      this.acceptButton.setOnClickListener(mCallback3);
      this.notAcceptButton.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    AdultContentViewModel viewModel;
    boolean viewModelJavaLangObjectNull;



    if (sourceId == 1) {
      viewModel = mViewModel;

      // With no view model set, a tap on either button is ignored.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModel.actionLiveData.postValue(AdultContentViewModel.AdultContentActionType.ACCEPT);
      }
    }
    else if (sourceId == 2) {
      viewModel = mViewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModel.actionLiveData.postValue(AdultContentViewModel.AdultContentActionType.DISMISS);
      }
    }
  }
  // bit 0: viewModel changed, bit 1: full rebind requested
  public long mDirtyFlags = 0xffffffffffffffffL;
}
