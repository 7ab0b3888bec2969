/*
 * Declares the onboarding process layout's binding, exposing the step indicator and the ViewPager2
 * that holds the steps; it has no data variables.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import devmike.jade.com.PageStepIndicator;

public abstract class OnboardingProcessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PageStepIndicator stepIndicator;

  @NonNull
  public final ViewPager2 stepViewPager;

  /**
   * Both views are stored as given; the implementation supplies them from its mapped slots.
   */
  public OnboardingProcessFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PageStepIndicator stepIndicator, ViewPager2 stepViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepIndicator = stepIndicator;
    this.stepViewPager = stepViewPager;
  }

  @NonNull
  public static OnboardingProcessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates onboarding_process_fragment with no parent and without attaching it.
    return DataBindingUtil.inflate(inflater, R.layout.onboarding_process_fragment, null, false);
  }
}
