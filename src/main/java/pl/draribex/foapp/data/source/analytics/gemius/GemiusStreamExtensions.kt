/*
 * Joins a title with the localized season text, its %d swapped for the season number.
 */
package pl.draribex.foapp.data.source.analytics.gemius

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.data.R

fun createSeriesParamFromEpisode(title: String?, seasonNumber: Int?): String {
    return "$title / " + ResProvider.getString(R.string.product_season_number).replace("%d", "$seasonNumber")
}
