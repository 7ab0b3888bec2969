/*
 * Loads live channel data for a list of channel numbers as one Single.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live

interface DvbRepo {

    fun getDvbChannelsData(channelNumbers: List<Long>): Single<List<Live>>
}
