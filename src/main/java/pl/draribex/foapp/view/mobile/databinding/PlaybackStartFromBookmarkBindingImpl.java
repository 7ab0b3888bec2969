/*
 * Concrete binding for the start-from-bookmark prompt. Each setter stores a variable, sets its
 * dirty bit and requests a rebind. executeBindings then formats the bookmark time into the accept
 * button's label and loads the background image; on the first pass it also attaches two click
 * callbacks. Clicks return through _internalCallbackOnClick, which forwards the choice to the
 * dialog's onDecision. The duration formats come through ResProvider from the shared UI resources,
 * and the surrounding sentence comes from the view's own resources.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;


import pl.draribex.foapp.app.ResProvider;
import pl.draribex.foapp.ui_res.R;
import pl.draribex.foapp.view.mobile.generated.callback.OnClickListener;
import pl.draribex.foapp.view.mobile.gui.binding.ImageBinding;
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark.StartFromBookmarkDialog;

public class PlaybackStartFromBookmarkBindingImpl extends PlaybackStartFromBookmarkBinding implements OnClickListener.Listener {
   public long mDirtyFlags;
   /**
    * Slots 0 to 3 of the bindings array: root, background image, decline button and accept button.
    */
   @NonNull
   public final FrameLayout mboundView0;
   @NonNull
   public final AppCompatImageView mboundView1;
   @NonNull
   public final AppCompatButton mboundView2;
   @NonNull
   public final AppCompatButton mboundView3;
   /**
    * Source id 1 is attached to mboundView2 and id 2 to mboundView3, both on the initial pass.
    */
   public final View.OnClickListener mCallback1;
   public final View.OnClickListener mCallback2;

   public PlaybackStartFromBookmarkBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Four slots and no id map, so every view is read by index.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
   }

   private PlaybackStartFromBookmarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero local fields: nothing observable is registered, so only the setters dirty this
      // binding.
      super(bindingComponent, root, 0);
      this.mDirtyFlags = -1L;
      this.mboundView0 = (FrameLayout)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.mboundView1 = (AppCompatImageView)bindings[1];
      this.mboundView1.setTag((Object)null);
      this.mboundView2 = (AppCompatButton)bindings[2];
      this.mboundView2.setTag((Object)null);
      this.mboundView3 = (AppCompatButton)bindings[3];
      this.mboundView3.setTag((Object)null);
      this.setRootTag(root);
      this.mCallback1 = new OnClickListener(this, 1);
      this.mCallback2 = new OnClickListener(this, 2);
      this.invalidateAll();
   }

   // Source 1 declines starting from the bookmark, source 2 accepts it.
   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      // The dialog is read at click time; if none is set, the click is ignored.
      if (sourceId != 1) {
         if (sourceId == 2) {
            StartFromBookmarkDialog dialog = this.mF;
            if (dialog != null) {
               dialog.onDecision(true);
            }
         }
      } else {
         StartFromBookmarkDialog dialog = this.mF;
         if (dialog != null) {
            dialog.onDecision(false);
         }
      }
   }

   // Dirty bits: 1 = bookmark time, 2 = background image, 4 = dialog, 8 = initial bind.
   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      int bookmarkTimeSec = this.mBookmarkTimeSec;
      String bgImgUri = this.mBgImgUri;
      String startFromBookmarkText = null;
      // Mask 9 is bookmark time or initial bind. It is kept in a local because the text is
      // computed here but applied after the click listeners.
      long bookmarkTimeDirty = dirtyFlags & 9L;
      if (bookmarkTimeDirty != 0L) {
         // For example, 3725 s gives 5 s, 3725 / 60 = 62 and 62 % 60 = 2 min, and 1 h, so the
         // hours format gets 1, 2, 5. 125 s gives 0 h and takes the other branch with 2 and 5.
         int seconds = bookmarkTimeSec % 60;
         int minutes = bookmarkTimeSec / 60 % 60;
         int hours = bookmarkTimeSec / 3600;
         String timeString;
         // Negative input truncates toward zero: hours stays 0, and the no-hours format gets
         // negative minutes and seconds.
         if (hours > 0) {
            String format = ResProvider.INSTANCE.getString(R.string.format_duration_hms_with_names);
            timeString = String.format(format, new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)});
         } else {
            String format = ResProvider.INSTANCE.getString(R.string.format_duration_no_h_ms_with_names);
            timeString = String.format(format, new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)});
         }

         // The formatted duration is the single argument of the bookmark sentence, which becomes
         // the accept button's text.
         startFromBookmarkText = String.format(this.mboundView3.getResources().getString(pl.draribex.foapp.view.mobile.R.string.video_start_from_bookmark), timeString);
      }

      // Mask 10 is image URI or initial bind; a null URI is passed to ImageBinding.setSrc as is.
      if ((dirtyFlags & 10L) != 0L) {
         ImageBinding.setSrc(this.mboundView1, bgImgUri);
      }

      if ((dirtyFlags & 8L) != 0L) {
         // The listeners never change, so they are attached only on the initial pass.
         this.mboundView2.setOnClickListener(this.mCallback1);
         this.mboundView3.setOnClickListener(this.mCallback2);
      }

      if (bookmarkTimeDirty != 0L) {
         TextViewBindingAdapter.setText(this.mboundView3, startFromBookmarkText);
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
         // Bit 8 alone runs every branch, since masks 9 and 10 both include it.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Ids match those the setters pass to notifyPropertyChanged. For id 2, a null value throws
      // when unboxed to int.
      if (2 == variableId) {
         this.setBookmarkTimeSec((Integer)variable);
      } else if (1 == variableId) {
         this.setBgImgUri((String)variable);
      } else if (5 == variableId) {
         this.setF((StartFromBookmarkDialog)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setBgImgUri(@Nullable String bgImgUri) {
      this.mBgImgUri = bgImgUri;
      synchronized (this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(1);
      this.requestRebind();
   }

   @Override
   public void setBookmarkTimeSec(int bookmarkTimeSec) {
      this.mBookmarkTimeSec = bookmarkTimeSec;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      // Id 2 marks the bookmark time property as changed for anything observing this binding.
      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   @Override
   public void setF(@Nullable StartFromBookmarkDialog dialog) {
      this.mF = dialog;
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(5);
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing observable is registered, so field changes never dirty this binding.
      return false;
   }
}
