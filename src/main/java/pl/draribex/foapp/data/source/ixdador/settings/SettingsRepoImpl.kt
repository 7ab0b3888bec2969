package pl.draribex.foapp.data.source.ixdador.settings

import android.content.Context
import io.reactivex.Observable
import pl.draribex.foapp.BuildConfig
import pl.draribex.foapp.R
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.SettingsItem
import pl.draribex.foapp.domain.model.SettingsType
import pl.draribex.foapp.domain.repo.SettingsRepo

class SettingsRepoImpl(
    private val ctx: Context,
    private val isSignIn: TrackSignInStatusUseCase,
    private val subscriberDetail: TrackSubscriberDetailUseCase
) : SettingsRepo {

    /**
     * Rebuilt on every sign-in change or subscriber-detail emission; switchMap drops the previous
     * detail stream whenever sign-in status changes.
     */
    override fun getSettings(): Observable<List<SettingsItem>> {
        // The account login is the email, or the phone number when the email is blank.
        return isSignIn.invoke().switchMap { isSignIn ->
            subscriberDetail.repo.trackSubscriberDetail().map { detail ->
                if (detail.email.isBlank()) detail.phone else detail.email
            }.map { accountLogin -> Pair(isSignIn, accountLogin) }
        }.map {
            val (signIn, accountLogin) = it

            // List order here is the display order; the change-password entry comes first and only
            // when signed in.
            val settings = mutableListOf<SettingsItem>()

            if (signIn) {
                settings.add(
                    SettingsItem(
                        title = ctx.getString(R.string.settings_change_password),
                        type = SettingsType.CHANGE_PASSWORD
                    )
                )
            }

            // BLOCK_SETTINGS is a shared enum constant, so hasProtector set here is seen by every
            // other reader of it.
            val blockSettings = SettingsType.BLOCK_SETTINGS
            blockSettings.hasProtector = signIn
            settings += SettingsItem(
                title = ctx.getString(R.string.settings_block_settings),
                type = blockSettings
            )

            settings += SettingsItem(
                title = ctx.getString(R.string.settings_block_recording),
                type = SettingsType.FORBID_RECORDING
            )

            settings += SettingsItem(
                title = ctx.getString(R.string.settings_delete_all_recording),
                type = SettingsType.DELETE_ALL_RECORDING
            )

            settings += SettingsItem(
                title = ctx.getString(R.string.settings_get_support),
                type = SettingsType.GET_SUPPORT
            )

            settings += SettingsItem(
                title = ctx.getString(R.string.settings_send_app_logs),
                type = SettingsType.SEND_APP_LOGS
            )

            settings += SettingsItem(
                title = ctx.getString(R.string.settings_contact_support),
                type = SettingsType.CONTACT_SUPPORT
            )

            // The contact-email and toggle entries are left out on the "stb" flavor.
            if (BuildConfig.FLAVOR != "stb") {
                // apply mutates the shared SHOW_CONTACT_EMAIL constant, so extra keeps the last
                // emitted login.
                val email = SettingsType.SHOW_CONTACT_EMAIL.apply { extra = accountLogin }

                settings += SettingsItem(
                    title = ctx.getString(R.string.settings_show_contact_email),
                    type = email
                )
            }

            if (BuildConfig.FLAVOR != "stb") {
                settings += SettingsItem(
                    title = ctx.getString(R.string.settings_toggle_colibri),
                    type = SettingsType.TOGGLE_COLIBRI,
                    value = SettingsType.TOGGLE_COLIBRI_VALUE
                )
            }

            settings += SettingsItem(
                title = "${ctx.getString(R.string.settings_app_version)} $appVersion",
                type = SettingsType.APP_VERSION
            )

            settings
        }
    }

    /**
     * Built once per instance, e.g. "2.3.1 (231)" for version name 2.3.1 and code 231.
     */
    private val appVersion by lazy {
        String.format("%s (%d)", BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE)
    }
}
