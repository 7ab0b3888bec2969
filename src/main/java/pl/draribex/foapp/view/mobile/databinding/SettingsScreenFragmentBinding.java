/*
 * Abstract binding for the settings screen layout. It exposes the screen's RecyclerView and leaves
 * setViewModel to subclasses. The static inflate builds the concrete binding from
 * R.layout.settings_screen_fragment through DataBindingUtil.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.gui.screen.settings.SettingsScreenViewModel;

public abstract class SettingsScreenFragmentBinding extends ViewDataBinding {
  public final RecyclerView settingsListView;

  public SettingsScreenFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView settingsListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsListView = settingsListView;
  }

  public abstract void setViewModel(SettingsScreenViewModel viewModel);

  @NonNull
  public static SettingsScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the returned root is not added to any
    // ViewGroup. The caller must attach it, and no parent layout params are applied while
    // inflating.
    return DataBindingUtil.inflate(inflater, R.layout.settings_screen_fragment, null, false);
  }
}
