/*
 * Concrete binding for the OTT playback layout. Construction resolves eighteen views, the root
 * relative layout plus seventeen listed by id, into a slot array and hands them to the parent
 * constructor. The layout binds no data and observes nothing, so the dirty-flag methods only track
 * whether a pass was requested. invalidateAll sets a flag and schedules a pass, and
 * executeBindings clears the flag.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import pl.draribex.foapp.view.mobile.R;
import pl.draribex.ixdador.ui.ControlsView;
import pl.draribex.ixdador.ui.SettingsView;
import pl.draribex.ixdador.ui.SubtitlesLayout;

public class PlaybackOttFragmentBindingImpl extends PlaybackOttFragmentBinding {
   @NonNull
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      // Slot numbers are the indices the private constructor reads. Slot 0 is the root and has no
      // entry here.
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.surfaceContainer, 1);
      viewsWithIds.put(R.id.videoFrame, 2);
      viewsWithIds.put(R.id.videoSurface, 3);
      viewsWithIds.put(R.id.subtitles, 4);
      viewsWithIds.put(R.id.controlsTouchReceiver, 5);
      viewsWithIds.put(R.id.adFrameLayout, 6);
      viewsWithIds.put(R.id.controls, 7);
      viewsWithIds.put(R.id.settings, 8);
      viewsWithIds.put(R.id.buffering, 9);
      viewsWithIds.put(R.id.watchWithoutAds, 10);
      viewsWithIds.put(R.id.action_text, 11);
      viewsWithIds.put(R.id.askUserAboutBookmarkBackground, 12);
      viewsWithIds.put(R.id.askUserAboutBookmark, 13);
      viewsWithIds.put(R.id.playFromBeginning, 14);
      viewsWithIds.put(R.id.playFromBookmark, 15);
      viewsWithIds.put(R.id.bitrate, 16);
      viewsWithIds.put(R.id.touchLayer, 17);
   }

   public PlaybackOttFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Eighteen slots: the root at 0 and the listed ids at 1 to 17.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
   }

   private PlaybackOttFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent's alphabetical parameter order, so slots are read out of
      // sequence, starting with 11 (action text). A mix-up between same-typed slots such as 6 and
      // 1 would still compile.
      super(bindingComponent, root, 0, (TextView)bindings[11], (FrameLayout)bindings[6], (LinearLayoutCompat)bindings[13], (ImageView)bindings[12], (TextView)bindings[16], (ProgressBar)bindings[9], (ControlsView)bindings[7], (View)bindings[5], (Button)bindings[14], (Button)bindings[15], (SettingsView)bindings[8], (SubtitlesLayout)bindings[4], (FrameLayout)bindings[1], (View)bindings[17], (AspectRatioFrameLayout)bindings[2], (SurfaceView)bindings[3], (LinearLayout)bindings[10]);
      // All bits are set until invalidateAll narrows the mask to 1. As a result,
      // hasPendingBindings is true from construction until the first executeBindings.
      this.mDirtyFlags = -1L;
      ((RelativeLayout)bindings[0]).setTag((Object)null);
      // After the root's tag is cleared, this attaches the binding itself to the root view.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      // Nothing is bound in this layout; only the dirty flags are cleared.
      synchronized (this) {
         this.mDirtyFlags = 0L;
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
         this.mDirtyFlags = 1L;
      }

      // Asks the base class to schedule a pass instead of binding immediately.
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so no change can mark this binding dirty.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No variables exist; any id is reported as set and the value is ignored.
      return true;
   }
}
