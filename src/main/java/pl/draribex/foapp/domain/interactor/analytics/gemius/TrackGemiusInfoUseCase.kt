package pl.draribex.foapp.domain.interactor.analytics.gemius

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.apiinfo.GemiusInfo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class TrackGemiusInfoUseCase(private val repo: IxdaDorRepo) {
    /**
     * Emits the Gemius info of the API info, again on each change of it or of the subscriber;
     * subscribers without ads get it with an emptied emitterHost, as GetGemiusInfoUseCase gives it.
     */
    operator fun invoke(): Observable<GemiusInfo> = Observable.combineLatest(
        repo.trackApiInfo().map { it.gemiusInfo },
        repo.trackSubscriberDetail().map { it.isNoAds },
        GemiusInfoCombiner<GemiusInfo, Boolean, GemiusInfo>()
    )
}
