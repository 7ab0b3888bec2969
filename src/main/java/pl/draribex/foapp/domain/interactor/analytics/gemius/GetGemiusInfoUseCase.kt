/*
 * Reads the Gemius info synchronously from the repo's API info, logging an error and returning
 * null when the API info is missing.
 */
package pl.draribex.foapp.domain.interactor.analytics.gemius

import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.model.apiinfo.GemiusInfo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetGemiusInfoUseCase (private val repo: IxdaDorRepo, private val logger: DevLogger) {
    operator fun invoke(): GemiusInfo? {
        val apiInfo = repo.getApiInfo()
        if (apiInfo == null) {
            logger.e("GetGemiusInfoUseCase", "Cannot get GemiusInfo - apiInfo is null. This should not happen!")
        }
        // Null when apiInfo is null; the no-ads check below still runs then but copies nothing.
        val gemiusInfo = apiInfo?.gemiusInfo
        // Subscribers without ads get the info with an emptied first field
        return if (repo.getSubscriberDetail().isNoAds) gemiusInfo?.copy(emitterHost = "") else gemiusInfo
    }
}
