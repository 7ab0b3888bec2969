/*
 * Binding for the start-from-bookmark prompt. It holds three variables, a background image URI,
 * the bookmark position in seconds and the dialog that receives the user's choice, and leaves the
 * views to the subclass. The subclass implements each setter to store the value, mark a dirty bit
 * and request a rebind.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import pl.draribex.foapp.view.mobile.R;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog;

public abstract class PlaybackStartFromBookmarkBinding extends ViewDataBinding {
   public static final int $r8$clinit;
   @Nullable
   public String mBgImgUri;
   /**
    * Whole seconds; the subclass splits this into hours, minutes and seconds for the button text.
    */
   @Bindable
   public int mBookmarkTimeSec;
   @Bindable
   public StartFromBookmarkDialog mF;

   static {
      $r8$clinit = 0;
   }

   /**
    * No observable fields and no views are passed up; the subclass keeps its own view references.
    */
   public PlaybackStartFromBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
   }

   public abstract void setBgImgUri(@Nullable String bgImgUri);

   @Nullable
   public String getBgImgUri() {
     return mBgImgUri;
   }

   public abstract void setBookmarkTimeSec(int bookmarkTimeSec);

   public int getBookmarkTimeSec() {
     return mBookmarkTimeSec;
   }

   public abstract void setF(@Nullable StartFromBookmarkDialog dialog);

   @Nullable
   public StartFromBookmarkDialog getF() {
     return mF;
   }

    @NonNull
    public static PlaybackStartFromBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return DataBindingUtil.inflate(inflater, R.layout.playback_start_from_bookmark, root, attachToRoot);
    }
}
