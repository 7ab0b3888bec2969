/*
 * Sets up process-wide services when the application process starts and keeps the app language in
 * step with the system language. onCreate runs a fixed sequence: logging first, so later steps can
 * log; a one-time wipe of stored preferences; SDK setup; an asynchronous push token fetch; and a
 * global RxJava error handler. Only then does it call the superclass, after which it sets the
 * language and starts the consent SDK in that language. When the system configuration changes, the
 * app language is re-synced, and locale-dependent pieces, including OneTrust through the public
 * initOneTrust, are refreshed only if the language actually changed.
 */
package pl.draribex.foapp.appstructure

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.content.res.Resources
import android.preference.PreferenceManager
import android.util.Log

import androidx.core.os.ConfigurationCompat

import com.gemius.sdk.internal.Dependencies
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.threetenabp.AndroidThreeTen
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.tracking.provider.default_.DefaultTrackingDeviceInfoProvider
import com.ixdador.tracking.redgalaxyplayer.IxdaDorTracking
import com.yariksoffice.lingver.Lingver
import com.yariksoffice.lingver.store.InMemoryLocaleStore

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import java.io.File
import java.io.IOException
import java.net.SocketException
import java.util.Locale

import org.koin.android.ext.android.inject

import pl.draribex.foapp.appstructure.libconfig.GemiusSdkClient
import pl.draribex.foapp.appstructure.libconfig.OneTrustGemiusProxy
import pl.draribex.foapp.apputils.exception.CrashlyticsTimberTree
import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.UpdatePushTokenUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetCurrentLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.UpdateMainMenuUseCase
import pl.draribex.foapp.domain.utils.DateUtils
import pl.draribex.foapp.view.mobile.social.GoogleLoginDelegate

import se.mtg.freetv.tv3_lt.R

import timber.log.Timber

class App : KoinApp() {

    /**
     * Public because AppExternalSyntheticLambda0 reads it through a captured App when a push token
     * arrives.
     */
    val updatePushToken: UpdatePushTokenUseCase by inject()
    private val setLanguage: SetLanguageUseCase by inject()
    val getCurrentLanguage: GetCurrentLanguageUseCase by inject()
    private val updateMainMenuUseCase: UpdateMainMenuUseCase by inject()

    private val gemiusSdkClient: GemiusSdkClient by inject()

    override fun onCreate() {
        initTimber()
        Timber.d("onCreate()")
        // Runs before any other setup step because it clears every file in the preferences
        // directory, so a file written earlier in onCreate would be cleared too.
        wipeLegacyData()
        // Gemius SDK dependencies
        Dependencies.init(this)
        initTimePackage()
        initPushToken()
        initRxJava()
        // The language setup and the later steps resolve injected use cases, so they follow
        // super.onCreate().
        super.onCreate()
        initLanguage()
        initOneTrust()
        gemiusSdkClient.init(applicationContext)
        OneTrustGemiusProxy.init()
        IxdaDorPlayer.ixdaDorHosts = listOf("redcdn.pl")
        IxdaDorTracking.init(DefaultTrackingDeviceInfoProvider(this))
        GoogleLoginDelegate.webclient = getString(R.string.default_web_client_id)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Takes only the language code of the first locale, e.g. "lt" for lt-LT; an empty locale
        // list gives "".
        val systemLang = ConfigurationCompat.getLocales(newConfig).get(0)?.language.orEmpty()
        Timber.d("onConfigurationChanged! systemLang=$systemLang")
        // The use case emits whether the app language changed; only then are the locale, date
        // formatting and the consent SDK redone. The subscription is not kept.
        setLanguage.invoke(systemLang, false).subscribe(
            { changed ->
                if (changed) {
                    Timber.d("Change of system language caused change of app language")
                    val lang = getCurrentLanguage()
                    Timber.i("Language has changed to: $lang")
                    Lingver.getInstance().setLocale(this, lang)
                    DateUtils.update(lang)
                    initOneTrust()
                }
            },
            { Timber.e(it) }
        )
        // Runs on every configuration change, including ones that leave the language unchanged.
        updateMainMenuUseCase.invoke(true).fireAndForget()
    }

    fun initOneTrust() {
        Timber.d("initOneTrust()")
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "LT" always
        // becomes "lt".
        val lang = getCurrentLanguage().lowercase(Locale.ROOT)
        Timber.d("initOneTrust() lang=%s", lang)
        val params = OTSdkParams.SdkParamsBuilder.newInstance()
            .build()
        // Each call creates and starts a new SDK instance with default params; the outcome is only
        // logged.
        OTPublishersHeadlessSDK(applicationContext).startSDK(
            "cdn.cookielaw.org",
            "YOUR_ONETRUST_DOMAIN_ID",
            lang,
            params,
            object : OTCallback {
                override fun onSuccess(otResponse: OTResponse) {
                    Timber.d("OneTrustSDK initialized successfully")
                }

                // Logs through android.util.Log directly, so the lint rule that asks for Timber is
                // suppressed here.
                @SuppressLint("LogNotTimber")
                override fun onFailure(otResponse: OTResponse) {
                    Log.e("App", "OneTrustSDK error=$otResponse")
                }
            }
        )
    }

    private fun initTimber() {
        // This message is logged before any tree is planted, so Timber discards it.
        Timber.d("initTimber")
        Timber.plant(CrashlyticsTimberTree())
    }

    private fun wipeLegacyData() {
        Timber.d("wipeLegacyData")
        // A boolean in its own preference file marks the wipe as done, so the clearing happens
        // only on the first launch that lacks the flag.
        if (getSharedPreferences("upadate_to_atende", MODE_PRIVATE)
                .getBoolean("_UpdateToAtendeVersionWasDone_", false)
        ) {
            Timber.d("legacy date was already wiped. Noting to do!")
        } else {
            Timber.d("preforming update")
            PreferenceManager.getDefaultSharedPreferences(this).edit().clear().apply()
            // Deletes the contents of every preference file by deriving its name from the XML file
            // name, e.g. "settings.xml" gives "settings". If the directory is missing, list()
            // returns null and nothing is cleared.
            File(filesDir.parentFile, "shared_prefs").list()?.forEach { fileName ->
                Timber.d("wiping $fileName")
                getSharedPreferences(fileName.replace(".xml", ""), MODE_PRIVATE).edit().clear().apply()
            }
            Timber.d("after clearApplicationUserData")
            // The flag is written after the loop because the loop also clears this marker file.
            getSharedPreferences("upadate_to_atende", MODE_PRIVATE).edit()
                .putBoolean("_UpdateToAtendeVersionWasDone_", true)
                .apply()
        }
    }

    private fun initTimePackage() {
        AndroidThreeTen.init(this)
    }

    private fun initPushToken() {
        // Initialize Firebase
        FirebaseApp.initializeApp(this)

        // The token arrives asynchronously. A successful, non-null token is forwarded; a failure
        // or a null result is only logged, with the task's exception if there is one.
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener { task ->
                val token = if (task.isSuccessful) task.result else null
                if (token != null) {
                    Timber.d("Current Firebase token received")
                    updatePushToken.invoke(token).fireAndForget()
                } else {
                    Timber.e(task.exception, "Failed initialization of Firebase")
                }
            }
    }

    private fun initRxJava() {
        RxJavaPlugins.setErrorHandler { t ->
            val e = if (t is UndeliverableException) t.cause else t
            if (e is IOException || e is SocketException) {
                Timber.w("RxJavaPlugins.setErrorHandler: network problem or API that throws on cancellation")
            } else if (e is InterruptedException) {
                Timber.w("RxJavaPlugins.setErrorHandler: some blocking code was interrupted by a dispose call")
            }
            // Network and interrupt errors get a warning first but are still reported like any
            // other error, with the exception's simple class name as location, e.g.
            // "SocketException". A null cause is dropped silently.
            if (e != null) {
                e.report(
                    "RxJavaPlugins.setErrorHandler: Not handled RxJava exception, cause=${e.message}",
                    location = e.javaClass.simpleName
                )
            }
        }
    }

    private fun initLanguage() {
        Timber.d("initLanguage")
        // The in-memory store means the chosen locale lasts only for this process.
        Lingver.init(this, InMemoryLocaleStore())
        // Resources.getSystem() gives the device configuration rather than the app's own
        // resources, so an app-level locale set earlier does not mask the system language.
        val systemLang = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
            .get(0)?.language.orEmpty()
        // Blocks until the system language has been applied to the app settings
        setLanguage.invoke(systemLang, false).ignoreElement().blockingAwait()
        val lang = getCurrentLanguage()
        // An empty language leaves the default locale and date formatting untouched.
        if (lang.isNotEmpty()) {
            Lingver.getInstance().setLocale(this, lang)
            DateUtils.update(lang)
        }
    }
}
