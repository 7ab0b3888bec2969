/*
 * Declares the app's view models for Koin dependency injection. ViewModelModuleLambda is a
 * function object that takes a Module and adds definitions to it. viewModelModule hands it to
 * module() as the declaration, so the registrations run while that module is being built. Each
 * get() inside a definition is resolved by its expected type only when an instance is created, not
 * when it is registered.
 */
package pl.draribex.foapp.view.mobile.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

import pl.draribex.foapp.view.mobile.gui.dialog.adult.AdultContentViewModel
import pl.draribex.foapp.view.mobile.gui.dialog.forgetMe.ForgetMeViewModel
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsViewModel
import pl.draribex.foapp.view.mobile.gui.screen.favs.FavoritesScreenViewModel
import pl.draribex.foapp.view.mobile.gui.screen.main.SplashViewModel
import pl.draribex.foapp.view.mobile.gui.screen.myaccount.MyAccountViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.captcha.CaptchaViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register.OnboardingRegistrationStepViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.email.OnboardingEmailVerificationStepViewModel
import pl.draribex.foapp.view.mobile.gui.screen.settings.SettingsScreenViewModel

/**
 * Registers the app's view models as factory definitions in the root scope.
 */
object ViewModelModuleLambda : (Module) -> Unit {
    /**
     * Koin calls this with the module under construction, and every definition below lands in that
     * one module.
     */
    override fun invoke(module: Module) {
        // Each request yields a fresh instance. Nothing is cached between lookups.
        module.factory { SplashViewModel(get(), get()) }
        module.viewModel(definition = MainViewModelDefinition)
        module.viewModel(definition = LoginScreenViewModelDefinition)
        module.viewModel(definition = SectionScreenViewModelDefinition)
        module.viewModel(definition = CatalogScreenViewModelDefinition)
        module.viewModel(definition = RatingViewModelDefinition)
        module.viewModel(definition = SearchViewModelDefinition)
        module.viewModel { AdultContentViewModel(get()) }
        module.viewModel { ForgetMeViewModel(get(), get(), get()) }
        module.viewModel { MyAccountViewModel(get(), get(), get(), get()) }
        module.viewModel { SettingsScreenViewModel(get(), get(), get(), get(), get(), get()) }
        // Each of the fifteen get() calls matches one constructor parameter by type. A new
        // parameter needs a matching get() here and a definition in a loaded module, otherwise
        // creation fails at runtime.
        module.viewModel {
            DetailsViewModel(
                get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get()
            )
        }
        module.viewModel { FavoritesScreenViewModel(get(), get(), get()) }
        module.viewModel { CaptchaViewModel(get()) }
        module.viewModel { OnboardingProcessViewModel(get()) }
        // The step view models get the shared OnboardingProcessViewModel through parametersOf.
        module.viewModel { (processViewModel: OnboardingProcessViewModel) ->
            OnboardingRegistrationStepViewModel(processViewModel, get(), get(), get(), get())
        }
        module.viewModel { OnboardingEmailVerificationStepViewModel(get()) }
        module.viewModel(definition = OnboardingPhoneVerificationStepViewModelFactory)
        module.viewModel(definition = OnboardingPasswordStepViewModelFactory)
        module.viewModel(definition = OnboardingUserSetupStepViewModelFactory)
        module.viewModel(definition = AboutScreenViewModelFactory)
        module.viewModel(definition = FavoritesViewModelFactory)
        // The playback fragments and dialog share the activity's instances of these.
        module.viewModel(definition = PlaybackViewModelFactory)
        module.viewModel(definition = OttPlaybackViewModelFactory)
        module.viewModel(definition = SeriesViewModelFactory)
        module.viewModel(definition = PlaybackSeasonsEpisodeViewModelFactory)
        module.viewModel(definition = PlaybackControlsViewModelFactory)
    }
}

/**
 * A top-level property is initialized once, so invoke runs a single time per process.
 */
val viewModelModule: Module = module(moduleDeclaration = ViewModelModuleLambda)
