package pl.draribex.foapp.domain.interactor.ixdador.subtitles

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetSubtitlesSizeUseCase(
    private val repo: IxdaDorRepo
) {
    /**
     * The subtitles size the platform settings give for a tablet or a phone; null without api
     * info.
     */
    operator fun invoke(isTablet: Boolean): Int? = repo.getApiInfo()?.platformSettings?.let {
        if (isTablet) it.subtitlesTabletSize else it.subtitlesPhoneSize
    }
}
