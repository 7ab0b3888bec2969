/*
 * Abstract base binding for the my-account screen layout: it exposes the action buttons, the close
 * icon, the divider, the header, the swipe-refresh container and the user detail text views, plus
 * a MyAccountViewModel variable. The subclass implements setViewModel, and getViewModel returns
 * mViewModel, which is null until a view model is set.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MyAccountUserFragmentBinding extends ViewDataBinding {
    /**
     * Holds the view model last passed to setViewModel; it is read by getViewModel.
     */
    public pl.draribex.foapp.view.mobile.gui.screen.myaccount.MyAccountViewModel mViewModel;
    @NonNull
    public final android.widget.Button changeSettingsButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    @NonNull
    public final android.view.View dividerLine;
    @NonNull
    public final android.widget.Button forgetMeButton;
    @NonNull
    public final android.widget.TextView myAccountHeader;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout myAccountRefreshLayout;
    @NonNull
    public final android.widget.TextView userDateOfBirth;
    @NonNull
    public final android.widget.TextView userEmail;
    @NonNull
    public final android.widget.TextView userGender;
    @NonNull
    public final android.widget.TextView userPassword;
    @NonNull
    public final android.widget.TextView userPhone;
    /**
     * The constructor also receives the four guidelines, both scroll views and textView, but it
     * stores only the eleven views kept as fields. The other seven parameters are not reachable
     * through this binding.
     */
    public MyAccountUserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button changeSettingsButton, androidx.appcompat.widget.AppCompatImageView closeButton
        , android.view.View dividerLine, android.widget.Button forgetMeButton
        , androidx.constraintlayout.widget.Guideline guidELineHorizontal, androidx.constraintlayout.widget.Guideline guidELineHorizontal1
        , androidx.constraintlayout.widget.Guideline guidELineVertical, androidx.constraintlayout.widget.Guideline guidELineVertical1
        , android.widget.TextView myAccountHeader, androidx.swiperefreshlayout.widget.SwipeRefreshLayout myAccountRefreshLayout
        , android.widget.ScrollView usersGuardiansScrollView, android.widget.ScrollView usersManagedScrollView
        , android.widget.TextView textView
        , android.widget.TextView userDateOfBirth, android.widget.TextView userEmail
        , android.widget.TextView userGender, android.widget.TextView userPassword
        , android.widget.TextView userPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeSettingsButton = changeSettingsButton;
        this.closeButton = closeButton;
        this.dividerLine = dividerLine;
        this.forgetMeButton = forgetMeButton;
        this.myAccountHeader = myAccountHeader;
        this.myAccountRefreshLayout = myAccountRefreshLayout;
        this.userDateOfBirth = userDateOfBirth;
        this.userEmail = userEmail;
        this.userGender = userGender;
        this.userPassword = userPassword;
        this.userPhone = userPhone;
    }
    public abstract void setViewModel(@Nullable pl.draribex.foapp.view.mobile.gui.screen.myaccount.MyAccountViewModel viewModel);

    @Nullable
    public pl.draribex.foapp.view.mobile.gui.screen.myaccount.MyAccountViewModel getViewModel() {
      return mViewModel;
    }
}
