package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzeme
import com.google.android.gms.internal.ads.zzepo
import com.google.firebase.messaging.`WithinAppServiceBinder$$Lambda$1`
import org.koin.core.module.Module
import org.koin.dsl.module
import pl.draribex.foapp.domain.interactor.ixdador.InitApplicationUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetCurrentLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetLangsForPlayerUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetAudioLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetSubtitlesLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackCurrentLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackSupportedLanguagesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.DeleteProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase

/**
 * Every use case here is a Koin factory, so each injection gets a new instance; none is shared
 * between callers, and any state a use case keeps lasts only as long as its holder.
 */
val useCaseModule: Module = module {
    factory {
        // The ten get() calls are resolved by constructor parameter type, so each type must have
        // exactly one definition in the loaded modules or resolution fails when this factory runs,
        // not at startup.
        InitApplicationUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        zzepo(get())
    }
    factory {
        DeleteProfileUseCase(
            get(),
            get()
        )
    }
    factory {
        zzeme(get())
    }
    factory {
        `WithinAppServiceBinder$$Lambda$1`(get())
    }
    factory {
        GetSubscriberDetailUseCase(get())
    }
    factory {
        TrackSubscriberDetailUseCase(get())
    }
    factory {
        SetLanguageUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        GetCurrentLanguageUseCase(get())
    }
    factory {
        TrackCurrentLanguageUseCase(get())
    }
    factory {
        // The literal false is passed positionally as the first argument; reordering that
        // constructor's parameters would bind it to the wrong one.
        TrackSupportedLanguagesUseCase(
            false,
            get(),
            get()
        )
    }
    factory {
        GetLangsForPlayerUseCase(
            get(),
            get()
        )
    }
    factory {
        SetAudioLanguageUseCase(get())
    }
    factory {
        SetSubtitlesLanguageUseCase(get())
    }
}
