/*
 * Turns domain media items into row models for a RecyclerView list and supplies the diffing rules
 * for those rows. The companion `from` functions filter a mixed item list down to
 * MediaDescriptionItem values. For each one they pick a title, a lead text and a subtitle line
 * whose content depends on the item's concrete kind, with the formatting done by UiDataFormatter
 * and the shared ResProvider. equals and hashCode cover every constructor field. DIFF_CALLBACK
 * matches rows by id alone and then uses equals to decide whether a row's content changed.
 */
package pl.draribex.foapp.view.mobile.gui.model.item

import androidx.recyclerview.widget.DiffUtil
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Vod
import pl.draribex.foapp.domain.utils.DateUtils
import pl.draribex.foapp.domain.utils.getScheduleByType
import pl.draribex.foapp.view.mobile.gui.model.ProductBadgeUiModel
import pl.draribex.foapp.view.mobile.gui.util.BadgeUtils
import pl.draribex.foapp.view.mobile.gui.util.UiDataFormatter
import pl.draribex.foapp.view.mobile.gui.util.UiRawData

class GenericMediaItemUi(
    override val id: Int,
    override val title: String,
    @JvmField val leadDescription: String,
    val since: ZonedDateTime,
    val till: ZonedDateTime,
    @JvmField val wideImage: String,
    @JvmField val posterImage: String,
    override val squareImage: String,
    override val badge: ProductBadgeUiModel?,
    val productionYear: Int,
    override val type: IxdaDorItem.Type,
    val categoryLabel: String,
    @JvmField val subtitleInfo: String,
    @JvmField val duration: Int,
    @JvmField var playTime: Int,
    override val autoplay: Boolean,
    override val wideHdImage: String,
    val rating: Int,
    val genre: String,
    @JvmField val isSelected: Boolean,
) : MediaItemUi(id, type, title, leadDescription, since, till, wideImage, posterImage, squareImage, autoplay) {

    /**
     * Every instance returns the same shared callback, so the adapter compares rows of this type
     * by the rules in DIFF_CALLBACK.
     */
    override val itemCallback: DiffUtil.ItemCallback<out RenderableListItem>
        get() = DIFF_CALLBACK

    /**
     * Compares all twenty constructor properties, including isSelected and the mutable playTime,
     * so toggling selection or changing play time makes areContentsTheSame return false and the
     * row is rebound.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericMediaItemUi) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (leadDescription != other.leadDescription) return false
        if (since != other.since) return false
        if (till != other.till) return false
        if (wideImage != other.wideImage) return false
        if (posterImage != other.posterImage) return false
        if (squareImage != other.squareImage) return false
        if (badge != other.badge) return false
        if (productionYear != other.productionYear) return false
        if (type != other.type) return false
        if (categoryLabel != other.categoryLabel) return false
        if (subtitleInfo != other.subtitleInfo) return false
        if (duration != other.duration) return false
        if (playTime != other.playTime) return false
        if (autoplay != other.autoplay) return false
        if (wideHdImage != other.wideHdImage) return false
        if (rating != other.rating) return false
        if (genre != other.genre) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    /**
     * Folds the same twenty fields, in the same order as equals, with multiplier 31, so equal rows
     * get equal hashes; a null badge adds 0 and each boolean adds 1 or 0, e.g. id 5 starts at 5,
     * and the next step gives 155 plus the title's hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + leadDescription.hashCode()
        result = 31 * result + since.hashCode()
        result = 31 * result + till.hashCode()
        result = 31 * result + wideImage.hashCode()
        result = 31 * result + posterImage.hashCode()
        result = 31 * result + squareImage.hashCode()
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + productionYear
        result = 31 * result + type.hashCode()
        result = 31 * result + categoryLabel.hashCode()
        result = 31 * result + subtitleInfo.hashCode()
        result = 31 * result + duration
        result = 31 * result + playTime
        result = 31 * result + (if (autoplay) 1 else 0)
        result = 31 * result + wideHdImage.hashCode()
        result = 31 * result + rating
        result = 31 * result + genre.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String =
        "GenericMediaItemUi(id=$id, title=$title, leadDescription=$leadDescription, since=$since, till=$till, " +
            "wideImage=$wideImage, posterImage=$posterImage, squareImage=$squareImage, badge=$badge, " +
            "productionYear=$productionYear, type=$type, categoryLabel=$categoryLabel, subtitleInfo=$subtitleInfo, " +
            "duration=$duration, playTime=$playTime, autoplay=$autoplay, wideHdImage=$wideHdImage, rating=$rating, " +
            "genre=$genre, isSelected=$isSelected)"

    companion object {
        /**
         * Items that are not MediaDescriptionItem are dropped, so the result can be shorter than
         * the input; autoplay is always false here, and a row is selected only when selectedId is
         * non-null and equals its id, e.g. selectedId 7 marks every item whose id is 7.
         */
        fun from(items: List<IxdaDorItem>, selectedId: Int?): List<GenericMediaItemUi> {
            return items.filterIsInstance<MediaDescriptionItem>()
                .map { from(it, false, selectedId != null && it.id == selectedId) }
        }


        /**
         * Works out the genre, title, lead and subtitle strings first and then passes them, along
         * with raw fields copied from the item, into the constructor.
         */
        fun from(item: MediaDescriptionItem, autoplay: Boolean, isSelected: Boolean): GenericMediaItemUi {
            // Every genre name of the item goes into a single formatted metadata string.
            val genre =
                UiDataFormatter.createMetaData(ResProvider.get(), UiRawData.Genre(item.genres.map { it.name }, true))
            // A Programme gets a title combined from ottLiveTitle and title; every other kind
            // keeps its raw title.
            val title = when {
                item is Programme -> UiDataFormatter.createMetaData(
                    ResProvider.get(),
                    UiRawData.Text(item.ottLiveTitle),
                    UiRawData.Text(item.title)
                )
                else -> item.title
            }
            // Falls back to the description when the lead is empty or whitespace only, e.g. a lead
            // of "  " yields the description.
            val lead = if (item.lead.isNotBlank()) item.lead else item.description

            // The first matching branch wins, so an item that matches several of these types takes
            // the earliest listed one; types that match none get only the year.
            val metaSubtitleInfo = when (item) {
                is Programme -> UiDataFormatter.createMetaData(
                    ResProvider.get(),
                    UiRawData.EpgProgrammeStartTime(
                        item.since,
                        if (DateUtils.isLithuanian()) DateUtils.LOCAL_dd_MMM_HH_mm_LT else DateUtils.LOCAL_dd_MMM_HH_mm
                    )
                )
                is Episode -> {
                    // Parts are collected in display order: the episode marker first, then the
                    // duration.
                    val datas = mutableListOf<UiRawData>()
                    if (item.showEpisodeNumber) {
                        // Season and episode are shown together only when the season is flagged as
                        // shown and is positive; otherwise the episode number appears alone, e.g.
                        // season 0 episode 4 gives ShortEpisode(4). When showEpisodeNumber is
                        // false, only the duration remains.
                        if (item.showSeasonNumber && item.seasonNumber > 0) datas.add(UiRawData.SeasonAndEpisode(item.seasonNumber, item.episodeNumber))
                        else datas.add(UiRawData.ShortEpisode(item.episodeNumber))
                    }
                    // The duration is added in every case, so an Episode subtitle is never empty
                    // of parts.
                    datas.add(UiRawData.Duration(item.duration, false))
                    UiDataFormatter.createMetaData(ResProvider.get(), *datas.toTypedArray())
                }
                is Vod -> UiDataFormatter.createMetaData(
                    ResProvider.get(),
                    UiRawData.Year(item.year),
                    UiRawData.Genre(item.genres.map { it.name }, true)
                )
                is Clip -> {
                    // A Clip shows the time since its "NORMAL" schedule started; when no such
                    // schedule exists, or its since is null, the subtitle is an empty string.
                    val secondarySchedule = item.displaySchedules.getScheduleByType("NORMAL")
                    val scheduleSince = secondarySchedule?.since
                    if (scheduleSince != null) {
                        UiDataFormatter.createMetaData(ResProvider.get(), UiRawData.DateTimeAgo(scheduleSince))
                    } else {
                        ""
                    }
                }
                else -> UiDataFormatter.createMetaData(ResProvider.get(), UiRawData.Year(item.year))
            }
            // playTime always starts at 0. wideImage comes from coverImageUri, posterImage from
            // verticalCoverImageUri and wideHdImage from bigBgImageUri, and each call creates a
            // new BadgeUtils.
            return GenericMediaItemUi(
                item.id,
                title,
                lead,
                item.since,
                item.till,
                item.coverImageUri,
                item.verticalCoverImageUri,
                item.squareImageUri,
                BadgeUtils().createBadgeForProduct(item),
                item.year,
                item.type,
                item.mainCategory.label,
                metaSubtitleInfo,
                item.duration,
                0,
                autoplay,
                item.bigBgImageUri,
                item.rating,
                genre,
                isSelected
            )
        }


        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<GenericMediaItemUi> = object : DiffUtil.ItemCallback<GenericMediaItemUi>() {
            override fun areItemsTheSame(oldItem: GenericMediaItemUi, newItem: GenericMediaItemUi): Boolean {
                // Rows count as the same item when their ids match, whatever their other fields
                // hold.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: GenericMediaItemUi, newItem: GenericMediaItemUi): Boolean {
                // Relies on equals above, so a difference in any of the twenty fields marks the
                // content as changed.
                return oldItem == newItem
            }
        }
    }

}
