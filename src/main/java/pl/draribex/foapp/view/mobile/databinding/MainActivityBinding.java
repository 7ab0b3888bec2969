/*
 * Abstract binding for the main screen. It keeps final references to the toolbar with its logo and
 * title, the category row and its text, and the drawer layout with its menu list, container and
 * close text, plus the main view model. Subclasses implement setVm to store the model in mVm;
 * getVm only reads that field and returns null until a model is set.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {

  /**
   * Public and mutable so the implementing setVm can assign it; getVm returns whatever was last
   * stored.
   */
  public MainViewModel mVm;

  public final AppCompatTextView category;

  public final LinearLayoutCompat categoryContainer;

  public final DrawerLayout drawerLayout;

  public final RecyclerView drawerMenuList;

  public final FrameLayout navigationDrawerContainer;

  public final TextView textCloseDrawerNavigation;

  public final Toolbar toolbar;

  public final AppCompatImageView toolbarLogo;

  public final AppCompatTextView toolbarTitle;

  /**
   * Each view arrives already cast from the subclass's bindings array and is assigned once; the
   * fields are final, so they keep pointing at these views.
   */
  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView category, LinearLayoutCompat categoryContainer, DrawerLayout drawerLayout,
      RelativeLayout contentLayout, RecyclerView drawerMenuList,
      FrameLayout navigationDrawerContainer, TextView textCloseDrawerNavigation, Toolbar toolbar,
      AppCompatImageView toolbarLogo, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.categoryContainer = categoryContainer;
    this.drawerLayout = drawerLayout;
    this.drawerMenuList = drawerMenuList;
    this.navigationDrawerContainer = navigationDrawerContainer;
    this.textCloseDrawerNavigation = textCloseDrawerNavigation;
    this.toolbar = toolbar;
    this.toolbarLogo = toolbarLogo;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The subclass stores the model in mVm and decides how the change reaches the views.
   */
  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }
}
