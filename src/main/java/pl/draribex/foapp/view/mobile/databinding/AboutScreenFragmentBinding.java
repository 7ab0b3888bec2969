/*
 * Holds typed references to the about screen's content text view and toolbar, and inflates the
 * about_screen_fragment layout into a binding of this type.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AboutScreenFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final Toolbar toolbar;

    public AboutScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.toolbar = toolbar;
    }

    @NonNull
    public static AboutScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes a null parent with attachToParent false, so the caller must add the returned root
      // view to a container itself.
      return DataBindingUtil.inflate(inflater, R.layout.about_screen_fragment, null, false);
    }
}
