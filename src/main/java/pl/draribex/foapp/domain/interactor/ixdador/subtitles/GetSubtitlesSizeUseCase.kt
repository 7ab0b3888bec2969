package pl.draribex.foapp.domain.interactor.ixdador.subtitles

import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetSubtitlesSizeUseCase(
    private val repo: IxdaDorRepo
)
