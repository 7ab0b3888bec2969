/*
 * Binds one season row to a SeasonRowUi. setItem and invalidateAll set dirty bits, and
 * executeBindings snapshots the mask, reads seasons and episodes from the item and pushes both
 * lists into their RecyclerViews. The episode list and the text view share one visibility and are
 * hidden when there are no episodes. No observable fields are registered, so changes inside an
 * item appear only after setItem is called again.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DetailsSeasonsWithEpisodesRowBindingImpl extends DetailsSeasonsWithEpisodesRowBinding  {

    public DetailsSeasonsWithEpisodesRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root LinearLayoutCompat, 1 the season list, 2 the
        // text view and 3 the episode list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private DetailsSeasonsWithEpisodesRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.episodeLine.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.seasonLine.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and 0x1 a new item; executeBindings treats
                // both alike through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 6; any other id returns false and leaves the item unchanged.
        if (6 == variableId) {
            setItem((pl.draribex.foapp.view.mobile.gui.screen.details.model.row.SeasonRowUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before setting bit 0x1, so the rebind that follows reads the new value; a
     * null item is allowed.
     */
    public void setItem(@Nullable pl.draribex.foapp.view.mobile.gui.screen.details.model.row.SeasonRowUi Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: zero local fields are registered, so no field notification can
        // require a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<pl.draribex.foapp.view.mobile.gui.screen.details.model.item.SeasonUi> itemSeasons = null;
        pl.draribex.foapp.view.mobile.gui.screen.details.model.row.SeasonRowUi item = mItem;
        java.util.List<pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi> itemEpisodes = null;
        int itemEpisodesIsEmptyVISIBLEGONE = 0;
        int itemEpisodesSize = 0;
        boolean itemEpisodesIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both lists null; bindList then receives null for each
                // RecyclerView.
                if (item != null) {
                    // read item.seasons
                    itemSeasons = item.seasons;
                    // read item.episodes
                    itemEpisodes = item.episodes;
                }


                // read item.episodes.size()
                if (itemEpisodes != null) {
                    itemEpisodesSize = itemEpisodes.size();
                }
            // A null list counts as size 0 and therefore as empty. For example, null or an empty
            // list gives GONE, and three episodes give VISIBLE.
            itemEpisodesIsEmpty = itemEpisodesSize == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemEpisodesIsEmpty) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        // read item.episodes is empty ? View.GONE : View.VISIBLE
        itemEpisodesIsEmptyVISIBLEGONE = itemEpisodesIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The season list is bound on every pass, whether or not episodes exist, so seasons stay
        // shown when the episode section is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            this.episodeLine.setVisibility(itemEpisodesIsEmptyVISIBLEGONE);
            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.episodeLine, itemEpisodes);
            pl.draribex.foapp.view.mobile.gui.binding.RecyclerViewBinding.bindList(this.seasonLine, itemSeasons);
            this.textView.setVisibility(itemEpisodesIsEmptyVISIBLEGONE);
        }
    }
    /**
     * Field initializers run before the constructor body whatever their textual position, so the
     * constructor's invalidateAll still replaces this all-ones value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
