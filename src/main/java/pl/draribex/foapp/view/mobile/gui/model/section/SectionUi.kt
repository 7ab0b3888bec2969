/*
 * Section row model, built from a domain Section through from or directly for app-built rows. The
 * type code picks the render type through SectionType.of. Items live in a mutable field that the
 * items override reads, so setItems changes what renderers and the diff see without creating a new
 * SectionUi. Diffing matches rows by id and compares title and items.
 */
package pl.draribex.foapp.view.mobile.gui.model.section

import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.view.mobile.gui.model.item.SectionItemUi

/**
 * A section row of a screen. type and layoutType are the SectionType and SectionLayoutType codes;
 * siteSectionLabel names the screen for the ads the section shows.
 */
class SectionUi(
    id: Int,
    title: CharSequence,
    type: Int,
    layoutType: Int,
    items: List<SectionItemUi>,
    val deeplink: Deeplink = Deeplink.Unknown(),
    val isCatalog: Boolean = false,
    val adConfig: BannerAdConfig? = null,
    val siteSectionLabel: String? = null,
    val autoplay: Boolean = false,
    val viewAllLabel: String = ""
) : BaseSectionUi(id, title, type, layoutType, items) {

    /**
     * Starts as the constructor's list. The items override reads this field, so after setItems
     * callers see the new list, not the one passed in.
     */
    private var currentItems = items

    override val items: List<SectionItemUi>
        get() = currentItems

    /** Replaces the items in place, as the bookmark-filled sections do on each update. */
    fun setItems(items: List<SectionItemUi>) {
        // The object itself changes. An old list that holds this same instance compares it with
        // itself, so DiffUtil sees no content change unless a different SectionUi is submitted.
        currentItems = items
    }

    /**
     * Decoded from the numeric type code; an unknown code gives NOT_KNOWN and so false.
     */
    val isContinueWatching: Boolean
        get() = SectionType.of(type) == SectionType.SUBSCRIBER_WATCHED

    val isFavorites: Boolean
        get() = SectionType.of(type) == SectionType.SUBSCRIBER_FAVORITE

    /** The render type, with the two bookmark-filled sections told apart from the rest. */
    val renderType: RenderType
        get() = when {
            // Continue watching is checked first. One code maps to exactly one SectionType, so a
            // section never matches both branches.
            isContinueWatching -> RenderType.CONTINUE_WATCHING
            isFavorites -> RenderType.FAVOURITES
            else -> enumItem
        }

    /**
     * A section links on to its whole list ("view all") when it opens as a catalog or its deeplink
     * leads somewhere, the two ways the screens open it.
     */
    fun hasMoreData(): Boolean = isCatalog || deeplink !is Deeplink.Unknown

    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SectionUi>() {
            override fun areItemsTheSame(oldItem: SectionUi, newItem: SectionUi): Boolean =
                oldItem.id == newItem.id

            // Only title and items are compared. A change to deeplink, adConfig, autoplay or
            // layoutType alone, with the same id, does not mark the row changed.
            override fun areContentsTheSame(oldItem: SectionUi, newItem: SectionUi): Boolean =
                oldItem.title == newItem.title && oldItem.items == newItem.items

        }

        /**
         * Maps a domain Section: contentType becomes type, urlApp becomes the deeplink, and label
         * becomes siteSectionLabel. The items are converted by mapItemsToUiModels, which also
         * receives the section's autoplay flag.
         */
        fun from(section: Section, label: String) = SectionUi(
            id = section.id,
            title = section.title,
            type = section.contentType,
            layoutType = section.layoutType,
            items = mapItemsToUiModels(section.items, section.autoplay),
            deeplink = section.urlApp,
            isCatalog = section.isCatalog,
            adConfig = section.adConfig,
            siteSectionLabel = label,
            autoplay = section.autoplay,
            viewAllLabel = section.viewAllLabel
        )
    }
}
