/*
 * Receives the loaded details item and stores it on the view model. Episodes and clips fetch their
 * parent first, while any other item calls onItemsReady at once. Every item also sends a
 * fire-and-forget DETAIL view report with its slug.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.Consumer
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.ReportViewType
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode

internal class ItemReadyConsumer(private val model: DetailsViewModel) : Consumer<MediaDescriptionItem> {
    override fun accept(item: MediaDescriptionItem) {
        model.item = item
        when (item) {
            is Episode -> model.getParent(item.serialId)
            is Clip -> {
            // Clips whose related item type supports loading seasons look up the related serial;
            // all other clips look up the related item.
            if (item.relatedItemType in DetailsViewModel.supportedForLoadingSeasons) {
                model.getParent(item.relatedSerialId)
            } else {
                model.getParent(item.relatedItemId)
            }
            }
            else -> model.onItemsReady()
        }

        model.reportShowAppView((model.item as MediaDescriptionItem).slug, ReportViewType.DETAIL).fireAndForget()
    }
}
