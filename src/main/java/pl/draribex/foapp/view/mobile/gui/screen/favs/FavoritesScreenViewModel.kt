/*
 * Exposes the favourite rows as LiveData built from the favourite-tracking stream, plus the
 * ordered section titles and the analytics use case the fragment calls.
 */
package pl.draribex.foapp.view.mobile.gui.screen.favs

import android.app.Application
import androidx.lifecycle.LiveData
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.TrackFavoriteUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi

internal class FavoritesScreenViewModel(
    app: Application,
    trackFavourites: TrackFavoriteUseCase,
    val reportShowAppView: ReportShowAppViewUseCase
) : BaseViewModel(app) {

    @JvmField
    val rows: LiveData<List<SectionUi>> = trackFavourites()
        .switchMapSingle(RowsMapper(this))
        .toLiveData(errorLiveData)

    val sectionTitles: Map<IxdaDorItem.Type, String> get() = FAV_SECTION_WITH_HEADER_SEQUENCE

    companion object {
        /**
         * Lazy, so the strings are looked up on first access rather than when the class loads;
         * linkedMapOf keeps VOD before SERIAL when the titles are iterated.
         */
        private val FAV_SECTION_WITH_HEADER_SEQUENCE
                by lazy {
                    linkedMapOf(
                        IxdaDorItem.Type.VOD to ResProvider.getString(R.string.movies),
                        IxdaDorItem.Type.SERIAL to ResProvider.getString(R.string.series)
                    )
                }
    }

}
