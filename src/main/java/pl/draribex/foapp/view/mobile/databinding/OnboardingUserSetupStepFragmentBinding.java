/*
 * Typed view holder for the onboarding user setup layout. It keeps final references to a
 * date-of-birth field, a gender radio group with three radio buttons, and OK and Skip buttons, all
 * passed in by a subclass constructor. The static inflate method builds the layout and returns its
 * binding.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingUserSetupStepFragmentBinding extends ViewDataBinding {
   public static final int $r8$clinit;
   @NonNull
   public final AppCompatEditText dateOfBirth;
   @NonNull
   public final RadioButton genderMan;
   @NonNull
   public final RadioButton genderOther;
   @NonNull
   public final RadioGroup genderRadioGroup;
   @NonNull
   public final RadioButton genderWoman;
   @NonNull
   public final Button okButton;
   @NonNull
   public final Button skipButton;

   static {
      $r8$clinit = 0;
   }

   /**
    * Each view is stored exactly as passed; the subclass resolves them from the inflated
    * hierarchy.
    */
   public OnboardingUserSetupStepFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText dateOfBirth, RadioButton genderMan, RadioButton genderOther, RadioGroup genderRadioGroup, RadioButton genderWoman, Button okButton, Button skipButton) {
      super(_bindingComponent, _root, _localFieldCount);
      this.dateOfBirth = dateOfBirth;
      this.genderMan = genderMan;
      this.genderOther = genderOther;
      this.genderRadioGroup = genderRadioGroup;
      this.genderWoman = genderWoman;
      this.okButton = okButton;
      this.skipButton = skipButton;
   }

    @NonNull
    public static OnboardingUserSetupStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with a null parent and attachToRoot false, so the returned binding's root is
      // detached and the caller must add it to a container.
      return DataBindingUtil.inflate(inflater, R.layout.onboarding_user_setup_step_fragment, null, false);
    }
}
