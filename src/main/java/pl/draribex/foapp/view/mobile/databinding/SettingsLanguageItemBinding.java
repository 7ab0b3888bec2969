/*
 * Wraps the settings_language_item layout, whose root is a single RadioButton exposed as
 * langEntry. inflate builds an unattached instance through DataBindingUtil.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class SettingsLanguageItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RadioButton langEntry;

    public SettingsLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton langEntry
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.langEntry = langEntry;
    }

    @NonNull
    public static SettingsLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent and attachToRoot false, the returned root is not added anywhere and gets no
      // parent layout params.
      return DataBindingUtil.inflate(inflater, R.layout.settings_language_item, null, false);
    }
}
