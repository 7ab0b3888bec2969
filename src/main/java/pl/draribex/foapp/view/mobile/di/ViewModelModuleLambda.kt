package pl.draribex.foapp.view.mobile.di

import android.os.Bundle

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

import pl.draribex.foapp.view.mobile.gui.dialog.adult.AdultContentViewModel
import pl.draribex.foapp.view.mobile.gui.dialog.forgetMe.ForgetMeViewModel
import pl.draribex.foapp.view.mobile.gui.dialog.rating.RatingViewModel
import pl.draribex.foapp.view.mobile.gui.renderer.section.ct_static.billboard.FavoritesViewModel
import pl.draribex.foapp.view.mobile.gui.screen.about.AboutScreenViewModel
import pl.draribex.foapp.view.mobile.gui.screen.catalog.CatalogScreenViewModel
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel
import pl.draribex.foapp.view.mobile.gui.screen.favs.FavoritesScreenViewModel
import pl.draribex.foapp.view.mobile.gui.screen.login.LoginScreenViewModel
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.main.SplashViewModel
import pl.draribex.foapp.view.mobile.gui.screen.myaccount.MyAccountViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.captcha.CaptchaViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password.OnboardingPasswordStepViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register.OnboardingRegistrationStepViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.usersetup.OnboardingUserSetupStepViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.email.OnboardingEmailVerificationStepViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.phone.OnboardingPhoneVerificationStepViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackControlsViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.PlaybackSeasonsEpisodeViewModel
import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.series.viewmodel.SeriesViewModel
import pl.draribex.foapp.view.mobile.gui.screen.search.SearchViewModel
import pl.draribex.foapp.view.mobile.gui.screen.section.SectionScreenViewModel
import pl.draribex.foapp.view.mobile.gui.screen.settings.SettingsScreenViewModel

/**
 * Registers the app's view models as factory definitions in the root scope.
 */
object ViewModelModuleLambda : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Each request yields a fresh instance with no parameters. Nothing is cached between
        // lookups.
        module.factory<SplashViewModel> { SplashViewModelBody() }
        // This is registered with factory rather than viewModel, so every injection builds a new
        // instance. It is not kept in a ViewModelStore and does not survive a configuration
        // change.
        module.factory<PlaybackViewModel> { (container: PlaybackContainer) ->
            PlaybackViewModelBody(container)
        }
        // Like PlaybackViewModel, this is a plain factory taking the same PlaybackContainer, so
        // each request yields a separate, unretained instance.
        module.factory<OttPlaybackViewModel> { (container: PlaybackContainer) ->
            OttPlaybackViewModelBody(container)
        }
        // The viewModel definitions below are stored in the owner's ViewModelStore. Parameters are
        // only used on first creation, and later lookups from the same owner return the existing
        // instance.
        module.viewModel<MainViewModel> { MainViewModelBody() }
        module.viewModel<LoginScreenViewModel> { LoginScreenViewModelBody() }
        // A single Bundle is expected. Callers must supply it through parametersOf, or
        // destructuring fails.
        module.viewModel<SectionScreenViewModel> { (args: Bundle) ->
            SectionScreenViewModelBody(args)
        }
        module.viewModel<CatalogScreenViewModel> { (args: Bundle) ->
            CatalogScreenViewModelBody(args)
        }
        // The three String parameters are matched by position alone. Callers must pass the
        // container first, then id, name and name1 in this exact order, because a reordering is
        // not caught by type.
        module.viewModel<RatingViewModel> { (container: PlaybackContainer, id: String, name: String, name1: String) ->
            RatingViewModelBody(container, id, name, name1)
        }
        module.viewModel<SearchViewModel> { (phrase: String) ->
            SearchViewModelBody(phrase)
        }
        module.viewModel<AdultContentViewModel> { (dialogType: String, dialogTag: String) ->
            AdultContentViewModelBody(dialogType, dialogTag)
        }
        module.viewModel<ForgetMeViewModel> { ForgetMeViewModelBody() }
        module.viewModel<MyAccountViewModel> { MyAccountViewModelBody() }
        module.viewModel<SettingsScreenViewModel> { SettingsScreenViewModelBody() }
        module.viewModel<DetailsViewModel> { DetailsViewModelBody() }
        module.viewModel<FavoritesScreenViewModel> { (args: Bundle) ->
            FavoritesScreenViewModelBody(
                args
            )
        }
        module.viewModel<CaptchaViewModel> { CaptchaViewModelBody() }
        module.viewModel<OnboardingProcessViewModel> { (args: Bundle) ->
            OnboardingProcessViewModelBody(args)
        }
        module.viewModel<OnboardingRegistrationStepViewModel> { OnboardingRegistrationStepViewModelBody() }
        module.viewModel<OnboardingEmailVerificationStepViewModel> { (args: Bundle) ->
            OnboardingEmailVerificationStepViewModelBody(args)
        }
        module.viewModel<OnboardingPhoneVerificationStepViewModel> { (args: Bundle) ->
            OnboardingPhoneVerificationStepViewModelBody(args)
        }
        module.viewModel<OnboardingPasswordStepViewModel> { OnboardingPasswordStepViewModelBody() }
        module.viewModel<OnboardingUserSetupStepViewModel> { OnboardingUserSetupStepViewModelBody() }
        module.viewModel<AboutScreenViewModel> { AboutScreenViewModelBody() }
        // The destructured values are cast to the declared types when resolved. Passing fewer
        // values than declared, or a non-Int season number, throws at injection time rather than
        // at compile time.
        module.viewModel<PlaybackSeasonsEpisodeViewModel> { (mediaContentExtended: MC_Extended,
                                                                numberOfSeason: Int) ->
            PlaybackSeasonsEpisodeViewModelBody(
                mediaContentExtended,
                numberOfSeason
            )
        }
        module.viewModel<PlaybackControlsViewModel> { PlaybackControlsViewModelBody() }
        // Season is declared nullable, so callers may pass null for it. castNames must still be an
        // Array<String>, and a List here fails the cast when the definition resolves.
        module.viewModel<SeriesViewModel> { (season: Int?, castNames: Array<String>) ->
            SeriesViewModelBody(season, castNames)
        }
        // Both parameters are Bundles, so only their position in parametersOf tells them apart.
        // Swapping them at the call site compiles and runs but hands each bundle to the wrong
        // argument.
        module.viewModel<FavoritesViewModel> { (bundle: Bundle, args: Bundle) ->
            FavoritesViewModelBody(bundle, args)
        }
    }
}
