/*
 * Builds an OttPlaybackViewModel, the view model with the most dependencies in this set, on top of
 * a PlaybackViewModel that the caller supplies. Its other sixteen collaborators all come from the
 * Koin scope: player config and playlist, the Freewheel client, subtitle size and language
 * settings, GDPR consent, Gemius stream registration, sign-in tracking, API info, preview, item
 * lookup and the age-rating overlay flag. The caller must already hold a PlaybackViewModel before
 * it can build this one.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.analytics.gemius.GetGemiusPlayerSerializedUseCase
import pl.draribex.foapp.domain.interactor.analytics.gemius.RegisterGemiusStreamPlayerUseCase
import pl.draribex.foapp.domain.interactor.analytics.onetrust.GetGdprConsentUseCase
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.GetApiInfoUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetLangsForPlayerUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetAudioLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetSubtitlesLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayListUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlaybackPreviewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.GetPlayerConfigUseCase
import pl.draribex.foapp.domain.interactor.ixdador.player.IsAgeRatingOverlayOnPlayerEnabledUseCase
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdAndTypeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subtitles.GetSubtitlesSizeUseCase
import pl.draribex.foapp.domain.model.ad.freewheel.FreewheelClient
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.delegate.PlayableProgrammeDelegate
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackViewModel

object OttPlaybackViewModelFactory : (Scope, ParametersHolder) -> OttPlaybackViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): OttPlaybackViewModel {
        return OttPlaybackViewModel(
            playbackViewModel = params.elementAt<PlaybackViewModel>(0, PlaybackViewModel::class),
            getPlayerConfigUseCase = scope.get<GetPlayerConfigUseCase>(),
            getPlayListUseCase = scope.get<GetPlayListUseCase>(),
            freewheelClient = scope.get<FreewheelClient>(),
            getSubtitlesSizeUseCase = scope.get<GetSubtitlesSizeUseCase>(),
            getGdprConsentUseCase = scope.get<GetGdprConsentUseCase>(),
            playableProgrammeDelegate = scope.get<PlayableProgrammeDelegate>(),
            getIxdaDorItemByIdAndTypeUseCase = scope.get<GetIxdaDorItemByIdAndTypeUseCase>(),
            getPlaybackPreviewUseCase = scope.get<GetPlaybackPreviewUseCase>(),
            getLangsForPlayerUseCase = scope.get<GetLangsForPlayerUseCase>(),
            setAudioLanguageUseCase = scope.get<SetAudioLanguageUseCase>(),
            setSubtitlesLanguageUseCase = scope.get<SetSubtitlesLanguageUseCase>(),
            registerGemiusStreamPlayerUseCase = scope.get<RegisterGemiusStreamPlayerUseCase>(),
            getGemiusPlayerSerializedUseCase = scope.get<GetGemiusPlayerSerializedUseCase>(),
            trackSignInStatusUseCase = scope.get<TrackSignInStatusUseCase>(),
            getApiInfoUseCase = scope.get<GetApiInfoUseCase>(),
            isAgeRatingOverlayOnPlayerEnabledUseCase = scope.get<IsAgeRatingOverlayOnPlayerEnabledUseCase>()
        )
    }
}
