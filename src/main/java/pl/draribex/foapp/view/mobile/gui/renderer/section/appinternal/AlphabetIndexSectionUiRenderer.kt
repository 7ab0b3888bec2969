/*
 * Renders one section made of a strip of index characters and a two-column grid of media items.
 * onCreateViewHolderCallback wires both lists once per view holder: it gives each list a
 * class-to-layout resolver, shares the outer view pool with the grid, and adds click, scroll and
 * layout listeners that all end in updatedScrollButtons to show or hide the forward and backward
 * arrows. bindViewHolder then puts the section into the binding, scrolls the strip to the selected
 * character and restores the grid's saved position. Equality and hashing rest on the three
 * constructor values.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.appinternal

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedHashMap
import pl.draribex.foapp.apputils.collections.toArrayMap
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.ClassRendererResolver
import pl.draribex.foapp.apputils.recyclerview.DefaultDiffCallback
import pl.draribex.foapp.apputils.recyclerview.NotImplementedUiRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SectionAlphabetIndexedBinding
import pl.draribex.foapp.view.mobile.gui.managers.SectionScrollManager
import pl.draribex.foapp.view.mobile.gui.model.IndexCharUi
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.AlphabetIndexedSectionUi
import pl.draribex.foapp.view.mobile.gui.model.section.observeAndSavePosition
import pl.draribex.foapp.view.mobile.gui.model.section.restorePosition
import pl.draribex.foapp.view.mobile.gui.renderer.card.CardIndexCharUiRenderer
import pl.draribex.foapp.view.mobile.gui.renderer.card.MediaItemWideScreenUiRenderer
import pl.draribex.foapp.view.mobile.gui.views.rv_decorator.VerticalGridListItemDecorator
import timber.log.Timber

/**
 * clickChar gets the indexChar string of a tapped character card and clickAction gets the tapped
 * media item; when scrollManager is null the grid adapter gets no position callbacks and no layout
 * manager.
 */
class AlphabetIndexSectionUiRenderer(
    private val clickChar: (char: String) -> Unit,
    private val clickAction: (item: SectionItemUi) -> Unit,
    private val scrollManager: SectionScrollManager? = null
) : BaseRenderer() {

    override fun getLayoutId(): Int {
        return R.layout.section_alphabet_indexed
    }

    /**
     * One decorator instance is made per renderer and added to every grid it sets up; its argument
     * is the same number as the grid's span count below.
     */
    private val verticalGridListItemDecorator: VerticalGridListItemDecorator = VerticalGridListItemDecorator(2)

    override fun onCreateViewHolderCallback(
        binding: ViewDataBinding,
        pool: RecyclerView.RecycledViewPool
    ) {
        val binding: SectionAlphabetIndexedBinding = binding as SectionAlphabetIndexedBinding

        // Item class -> layout id, and layout id -> renderer
        val indexClassToLayout = LinkedHashMap<Class<*>, Int>()
        val indexLayoutToRenderer = LinkedHashMap<Int, BaseRenderer>()
        val indexRenderer = CardIndexCharUiRenderer { clickChar(it.indexChar) }
        if (indexClassToLayout.containsKey(IndexCharUi::class.java)) {
            throw IllegalArgumentException("Already registered renderer for class=${IndexCharUi::class.java.name}")
        }
        indexClassToLayout[IndexCharUi::class.java] = R.layout.card_index_char
        indexLayoutToRenderer[R.layout.card_index_char] = indexRenderer
        // Only IndexCharUi is registered, so the resolver maps that class to card_index_char and
        // then to indexRenderer; unlike the grid, the strip's adapter gets no pool, position
        // callbacks or layout manager.
        val indexAlphabetAdapter = ClassRendererAdapter<RenderableListItem>(
            DefaultDiffCallback(),
            ClassRendererResolver(indexClassToLayout.toArrayMap(), indexLayoutToRenderer.toArrayMap()),
            NotImplementedUiRenderer(),
            null,
            null,
            null,
            null
        )
        // The click and scroll listeners below capture this local adapter and read its itemCount.
        binding.characterList.adapter = indexAlphabetAdapter

        binding.itemLine.run {
            // The shared pool lets item views be reused across sections that use the same pool.
            layoutManager = GridLayoutManager(binding.root.context, 2, LinearLayoutManager.VERTICAL, false)
            setRecycledViewPool(pool)
            addItemDecoration(verticalGridListItemDecorator)

            val itemClassToLayout = LinkedHashMap<Class<*>, Int>()
            val itemLayoutToRenderer = LinkedHashMap<Int, BaseRenderer>()
            val itemRenderer = MediaItemWideScreenUiRenderer { clickAction(it) }
            if (itemClassToLayout.containsKey(GenericMediaItemUi::class.java)) {
                throw IllegalArgumentException("Already registered renderer for class=${GenericMediaItemUi::class.java.name}")
            }
            itemClassToLayout[GenericMediaItemUi::class.java] = R.layout.card_generic_media_whidescreen
            itemLayoutToRenderer[R.layout.card_generic_media_whidescreen] = itemRenderer
            // The last three arguments are non-null only together with scrollManager; the cast
            // holds because GridLayoutManager extends LinearLayoutManager.
            adapter = ClassRendererAdapter<RenderableListItem>(
                DefaultDiffCallback(),
                ClassRendererResolver(itemClassToLayout.toArrayMap(), itemLayoutToRenderer.toArrayMap()),
                NotImplementedUiRenderer(),
                pool,
                scrollManager?.let { it::saveLastSeenPositionCallback },
                scrollManager?.let { it::getLastSeenPositionCallback },
                if (scrollManager != null) layoutManager as LinearLayoutManager else null
            )

            // The lambda reads binding.item only when it runs, so it sees the section set later in
            // bindViewHolder, not the null it holds at creation.
            binding.itemLine.observeAndSavePosition { binding.item }
        }

        // Scrolls one card past the last visible one: with 26 characters and last visible 9 it
        // goes to 10; with last visible 25 the test 26 < 26 fails and nothing happens. Buttons are
        // refreshed at once while the smooth scroll still runs, and the scroll listener refreshes
        // them again.
        binding.forwardCharacter.setOnClickListener {
            val lManager = binding.characterList.layoutManager as LinearLayoutManager
            val lvp = lManager.findLastVisibleItemPosition()
            val max = indexAlphabetAdapter.itemCount
            Timber.d("forwardCharacter.setOnClick last_visible=$lvp max=$max")
            if (lvp + 1 < max) {
                binding.characterList.smoothScrollToPosition(lvp + 1)
                updatedScrollButtons(binding, indexAlphabetAdapter)
            }
        }

        // Mirror of the forward button: with first visible 0 nothing happens, otherwise it scrolls
        // to the card before it.
        binding.backwardCharacter.setOnClickListener {
            val lManager = binding.characterList.layoutManager as LinearLayoutManager
            var fp = lManager.findFirstVisibleItemPosition()
            Timber.d("backwardCharacter.setOnClick fist_visible=$fp")
            if (fp > 0) {
                binding.characterList.smoothScrollToPosition(fp - 1)
                updatedScrollButtons(binding, indexAlphabetAdapter)
            }
        }

        // A change of scroll state, including the end of a smooth scroll, updates the arrows for
        // the new visible range.
        binding.characterList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                Timber.d("addOnScrollListener $newState")
                updatedScrollButtons(binding, indexAlphabetAdapter)
            }
        })

        // Any relayout, such as new data arriving, also updates the arrows.
        binding.characterList.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            Timber.d("addOnLayoutChangeListener -> updatedScrollButtons")
            updatedScrollButtons(binding, indexAlphabetAdapter)
        }
    }

    /**
     * Hides the backward arrow when position 0 is the first visible and the forward arrow when the
     * last visible equals itemCount - 1. With 26 items, first visible 0 and last visible 7,
     * backward becomes invisible and forward visible. INVISIBLE keeps the arrow's space in the
     * layout.
     */
    fun updatedScrollButtons(binding: SectionAlphabetIndexedBinding, adapter: RecyclerView.Adapter<*>?) {
        adapter ?: return

        val fp = (binding.characterList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val max = adapter.itemCount - 1
        val lvp = (binding.characterList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        Timber.d("updatedScrollButtons 0==$fp ||| $max==$lvp")

        // Both positions are -1 when nothing is laid out yet, and the arrows then keep their
        // current state.
        if (fp == -1 || lvp == -1) {
            return
        }

        if (fp == 0) {
            binding.backwardCharacter.visibility = View.INVISIBLE
            binding.backwardCharacter.isClickable = false
        } else {
            binding.backwardCharacter.visibility = View.VISIBLE
            binding.backwardCharacter.isClickable = true
        }

        if (lvp == max) {
            binding.forwardCharacter.visibility = View.INVISIBLE
            binding.forwardCharacter.isClickable = false
        } else {
            binding.forwardCharacter.visibility = View.VISIBLE
            binding.forwardCharacter.isClickable = true
        }
    }

    override fun bindViewHolder(vh: BaseViewHolder, item: RenderableListItem) {
        // The cast throws for any other item type; after it the strip is scrolled to the first
        // character marked selected.
        item as AlphabetIndexedSectionUi
        (vh.binding as SectionAlphabetIndexedBinding).item = item

        (vh.binding as SectionAlphabetIndexedBinding).characterList.layoutManager
            ?.run { scrollToPosition(item.indexChars.indexOfFirst { it.isSelected }) }

        // An empty list or an autoplay first item skips restoring the grid's saved position.
        if(item.items.isNotEmpty() && !item.items.first().autoplay) {
            (vh.binding as SectionAlphabetIndexedBinding).itemLine.restorePosition(item)
        }
    }

    /**
     * Two renderers are equal only when built with equal click callbacks and an equal scroll
     * manager.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlphabetIndexSectionUiRenderer) return false

        if (clickChar != other.clickChar) return false
        if (clickAction != other.clickAction) return false
        if (scrollManager != other.scrollManager) return false

        return true
    }

    /**
     * Combines the same three values with factor 31, a null scroll manager counting as 0, so equal
     * renderers hash alike.
     */
    override fun hashCode(): Int {
        var result = clickChar.hashCode()
        result = 31 * result + clickAction.hashCode()
        result = 31 * result + (scrollManager?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AlphabetIndexSectionUiRenderer(clickChar=$clickChar, clickAction=$clickAction, scrollManager=$scrollManager)"
    }
}
