/*
 * Starts Koin when the process's Application is created, registering app, view-model, use-case,
 * repository and network modules with Koin's own logging silenced.
 */
package pl.draribex.foapp.appstructure

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.logger.EmptyLogger
import pl.draribex.foapp.appstructure.di.appModule
import pl.draribex.foapp.appstructure.di.repoModule
import pl.draribex.foapp.appstructure.di.useCaseModule
import pl.draribex.foapp.appstructure.di.network.ipressoNetworkModule
import pl.draribex.foapp.appstructure.di.network.networkModule
import pl.draribex.foapp.appstructure.di.network.ixdaDorNetworkModule
import pl.draribex.foapp.view.mobile.di.viewModelModule

open class KoinApp : Application() {
    /**
     * Subclasses overriding this must call super so injection works afterwards.
     */
    override fun onCreate() {
        super.onCreate()
        startKoin {
            logger(EmptyLogger())
            // Binds this Application as Koin's Android context, which the injected app in
            // ResProvider relies on.
            androidContext(this@KoinApp)
            modules(listOf(appModule, viewModelModule, useCaseModule, repoModule, networkModule, ipressoNetworkModule, ixdaDorNetworkModule))
        }
    }
}
