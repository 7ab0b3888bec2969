/*
 * Concrete binding for the seasons and episodes panel. A model set through setViewModel supplies
 * two observable lists. executeBindings reads them, registers change listeners on them under local
 * ids 0 and 1, and hands each to RecyclerViewBinding.bindList for its recycler view. A list change
 * comes back through onFieldChange, which sets only that list's dirty bit. The close button's
 * click reaches _internalCallbackOnClick, which sets the model's close event.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.apputils.recyclerview.RenderableListItem;
import pl.draribex.foapp.view.mobile.generated.callback.OnClickListener;
import pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding;
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel;

public class PlaybackSeasonsEpisodesBindingImpl extends PlaybackSeasonsEpisodesBinding implements OnClickListener.Listener {
   public long mDirtyFlags;
   /**
    * Click listener with source id 1, attached to the close button on the initial pass.
    */
   public final View.OnClickListener mCallback5;

   public PlaybackSeasonsEpisodesBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Four slots and no id map: root at 0, close at 1, seasons list at 2, episodes list at 3.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
   }

   private PlaybackSeasonsEpisodesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Two local observable fields, matching the registration ids 0 and 1 used in
      // executeBindings.
      super(bindingComponent, root, 2, (ImageButton)bindings[1], (RecyclerView)bindings[3], (RecyclerView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.close.setTag((Object)null);
      this.episodeList.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.seasonsList.setTag((Object)null);
      this.setRootTag(root);
      this.mCallback5 = new OnClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
      // The model is read at click time, so a click before setViewModel, or after a null model,
      // does nothing.
      PlaybackSeasonsEpisodeViewModel viewModel = this.mViewModel;
      if (viewModel != null) {
         // The value set is null; the set call itself is what reaches observers of closeEvent.
         viewModel.closeEvent.setValue(null);
      }
   }

   // Dirty bits: 1 = episodes list, 2 = seasons list, 4 = view model, 8 = initial bind.
   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      PlaybackSeasonsEpisodeViewModel viewModel = this.mViewModel;
      ObservableArrayList viewModelSeasonsUiList = null;
      ObservableArrayList<RenderableListItem> viewModelEpisodesUiList = null;
      // Mask 15 is any of the four bits. Mask 13 covers episodes, model or initial bind; mask 14
      // covers seasons, model or initial bind. For example, setViewModel sets bit 4, and 4 & 13
      // and 4 & 14 are both non-zero, so both lists are re-read.
      if ((dirtyFlags & 15L) != 0L) {
         if ((dirtyFlags & 13L) != 0L) {
            if (viewModel != null) {
               viewModelEpisodesUiList = viewModel.episodesUiList;
            }

            // Moves the listener from the previously registered list to this one; with a null list
            // nothing stays registered.
            this.updateRegistration(0, viewModelEpisodesUiList);
         }

         if ((dirtyFlags & 14L) != 0L) {
            if (viewModel != null) {
               viewModelSeasonsUiList = viewModel.seasonsUiList;
            }

            this.updateRegistration(1, viewModelSeasonsUiList);
         }
      }

      if ((dirtyFlags & 8L) != 0L) {
         // The callback never changes, so it is attached only on the initial pass.
         this.close.setOnClickListener(this.mCallback5);
      }

      if ((dirtyFlags & 13L) != 0L) {
         // With no view model, the list passed here is null.
         RecyclerViewBinding.bindList(this.episodeList, viewModelEpisodesUiList);
      }

      if ((dirtyFlags & 14L) != 0L) {
         RecyclerViewBinding.bindList(this.seasonsList, viewModelSeasonsUiList);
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
         // Only bit 8 is set, but masks 13 and 14 include it. A full pass therefore re-reads both
         // lists and attaches the click listener.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local id 0 is the episodes list and 1 is the seasons list. Only field id 0 sets a dirty
      // bit; returning false for other ids requests no rebind.
      if (localFieldId == 0) {
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 1L;
            }
            return true;
         }
         return false;
      }

      if (localFieldId == 1) {
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 2L;
            }
            return true;
         }
         return false;
      }

      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Id 10 is the view model, the same id setViewModel passes to notifyPropertyChanged; any
      // other id returns false.
      if (10 == variableId) {
         this.setViewModel((PlaybackSeasonsEpisodeViewModel)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setViewModel(@Nullable PlaybackSeasonsEpisodeViewModel viewModel) {
      this.mViewModel = viewModel;
      // Bit 4 makes the next pass re-read both lists from the new model and move the list
      // registrations to them.
      synchronized (this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(10);
      this.requestRebind();
   }
}
