/*
 * Concrete binding for the onboarding user setup layout. Construction resolves the inflated views
 * into a nine-slot array, stores the ones it needs, and marks everything dirty. The first
 * executeBindings pass then applies two one-off settings: it shifts the radio group left by a
 * dimension resource and fills the subtitle text view from an HTML string resource. Nothing is
 * observed, so later passes only clear the flags.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.os.Build.VERSION;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.draribex.foapp.view.mobile.R;

public class OnboardingUserSetupStepFragmentBindingImpl extends OnboardingUserSetupStepFragmentBinding {
   @NonNull
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   @NonNull
   public final TextView mboundView1;

   static {
      // Maps view ids to slots in the bindings array. Slots 0 to 2 (root scroll view, subtitle
      // text, radio group) are not listed here and are read by index in the private constructor.
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.dateOfBirth, 3);
      viewsWithIds.put(R.id.genderMan, 4);
      viewsWithIds.put(R.id.genderWoman, 5);
      viewsWithIds.put(R.id.genderOther, 6);
      viewsWithIds.put(R.id.okButton, 7);
      viewsWithIds.put(R.id.skipButton, 8);
   }

   public OnboardingUserSetupStepFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
   }

   private OnboardingUserSetupStepFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Casts follow the parameter order, not slot order, so genderOther comes from slot 6 before
      // genderWoman from slot 5.
      super(bindingComponent, root, 0, (AppCompatEditText)bindings[3], (RadioButton)bindings[4], (RadioButton)bindings[6], (RadioGroup)bindings[2], (RadioButton)bindings[5], (Button)bindings[7], (Button)bindings[8]);
      // Starts with every bit set; invalidateAll below narrows the mask to bit 1.
      this.mDirtyFlags = -1L;
      this.genderRadioGroup.setTag((Object)null);
      ((ScrollView)bindings[0]).setTag((Object)null);
      this.mboundView1 = (TextView)bindings[1];
      this.mboundView1.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Snapshotting and clearing under the lock keeps an invalidation that arrives during this
      // pass for the next one.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      if ((dirtyFlags & 1L) != 0L && VERSION.SDK_INT >= 11) {
         // The translation is the inset negated: an inset resolving to 24 px puts the group at x =
         // -24.
         this.genderRadioGroup.setTranslationX(-1.0F * this.genderRadioGroup.getResources().getDimension(R.dimen.radio_button_inset));
      }

      if ((dirtyFlags & 1L) != 0L) {
         // Flag 0 is HtmlCompat's legacy parsing mode; the text view receives styled text, not raw
         // markup.
         TextViewBindingAdapter.setText(this.mboundView1, HtmlCompat.fromHtml(this.mboundView1.getResources().getString(R.string.onboarding_user_setup_subtitle), 0));
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // The layout declares no variables; any id is reported as set and the value is discarded.
      return true;
   }
}
