/*
 * Implements DvbRepo by emitting an empty list on subscription, whatever ids are passed, without
 * any lookup.
 */
package pl.draribex.foapp.data.source.dvb

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleJust

import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.repo.DvbRepo

class DvbRepoStubImpl : DvbRepo {
    override fun getDvbChannelsData(itemIds: List<Long>): Single<List<Live>> {
        return SingleJust(emptyList())
    }
}
