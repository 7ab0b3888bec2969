/*
 * Base type for an alphabet-indexed section binding that keeps the lists and character labels
 * found in the layout and the AlphabetIndexedSectionUi they display.
 * SectionAlphabetIndexedBindingImpl supplies setItem and fills the lists and title from that item.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import pl.draribex.foapp.view.mobile.gui.model.section.AlphabetIndexedSectionUi;

public abstract class SectionAlphabetIndexedBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatTextView backwardCharacter;

    @NonNull
    public final RecyclerView characterList;

    @NonNull
    public final AppCompatTextView forwardCharacter;

    @NonNull
    public final RecyclerView itemLine;

    /**
     * Read directly by getItem and by the implementation's executeBindings. Assigning it without
     * setItem marks nothing dirty, so the views keep their old content.
     */
    @Bindable
    public AlphabetIndexedSectionUi mItem;

    public SectionAlphabetIndexedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView backwardCharacter
        , RecyclerView characterList
        , AppCompatTextView forwardCharacter
        , RecyclerView itemLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backwardCharacter = backwardCharacter;
        this.characterList = characterList;
        this.forwardCharacter = forwardCharacter;
        this.itemLine = itemLine;
    }

    public abstract void setItem(@Nullable AlphabetIndexedSectionUi item);

    @Nullable
    public AlphabetIndexedSectionUi getItem() {
      return mItem;
    }
}
