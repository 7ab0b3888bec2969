/*
 * Declares the binding for the language settings screen: a close button image, the language
 * RecyclerView, the save button and the bound SettingsScreenViewModel. The concrete subclass
 * implements setViewModel, which drives the save button's visibility. inflate builds an unattached
 * instance from settings_language_screen_fragment.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.screen.settings.SettingsScreenViewModel;

@SuppressWarnings("unchecked")
public abstract class SettingsLanguageScreenFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView langListView;
    @NonNull
    public final Button saveChanges;
    /**
     * getViewModel reads this field. setViewModel sets it, and the save-visibility observer is
     * then re-registered on the next pass.
     */
    @Bindable
    public SettingsScreenViewModel mViewModel;

    public SettingsLanguageScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView closeButton
        , androidx.recyclerview.widget.RecyclerView langListView
        , Button saveChanges
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.langListView = langListView;
        this.saveChanges = saveChanges;
    }
    public abstract void setViewModel(@Nullable SettingsScreenViewModel ViewModel);

    @Nullable
    public SettingsScreenViewModel getViewModel() {
      return mViewModel;
    }

    @NonNull
    public static SettingsLanguageScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return DataBindingUtil.inflate(inflater, R.layout.settings_language_screen_fragment, null, false);
    }
}
