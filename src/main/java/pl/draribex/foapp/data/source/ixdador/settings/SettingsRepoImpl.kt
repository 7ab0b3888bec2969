/*
 * Builds the settings menu as a stream that re-emits whenever the sign-in state or the
 * subscriber's details change. getSettings switches from the sign-in stream to the
 * subscriber-detail stream, pairs the flag with an account login, and turns each pair into a
 * freshly built list of items whose titles come from string resources. The version label is
 * computed once, lazily, from build constants.
 */
package pl.draribex.foapp.data.source.ixdador.settings

import android.content.Context
import io.reactivex.Observable
import pl.draribex.foapp.BuildConfig
import pl.draribex.foapp.R
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.SettingsItem
import pl.draribex.foapp.domain.model.SettingsItem.SettingsType
import pl.draribex.foapp.domain.repo.SettingsRepo

class SettingsRepoImpl(
    private val ctx: Context,
    private val isSignIn: TrackSignInStatusUseCase,
    private val subscriberDetail: TrackSubscriberDetailUseCase
) : SettingsRepo {

    override fun getSettings(): Observable<List<SettingsItem>> {
        // switchMap drops the previous detail subscription on every sign-in change, so each list
        // reflects the latest sign-in value; the login is the email, or the phone when the email
        // is blank or only whitespace.
        return isSignIn.invoke().switchMap { isSignIn ->
            subscriberDetail.repo.trackSubscriberDetail().map { detail ->
                if (detail.email.isBlank()) detail.phone else detail.email
            }.map { accountLogin -> Pair(isSignIn, accountLogin) }
        }.map {
            val (signIn, accountLogin) = it

            // List order here is the display order; the account entries depend on the sign-in.
            val settings = mutableListOf<SettingsItem>()

            settings += SettingsItem(
                title = ctx.getString(R.string.settings_language),
                type = SettingsType.LANGUAGE,
                icon = R.drawable.ic_info
            )

            settings += SettingsItem(
                title = ctx.getString(R.string.ot_consent),
                type = SettingsType.CONSENTS,
                icon = R.drawable.ic_ot
            )

            settings += SettingsItem(
                title = "${ctx.getString(R.string.settings_app_version)} $appVersion",
                type = SettingsType.ABOUT_APP,
                icon = R.drawable.ic_info
            )

            // Signed in gives five items, with log out and then forget me after the three common
            // ones; signed out gives four, ending with log in.
            if (signIn) {
                // The log-out entry names the signed-in account.
                settings += SettingsItem(
                    title = ctx.getString(R.string.settings_logout),
                    type = SettingsType.LOGOUT,
                    icon = R.drawable.ic_user,
                    content = accountLogin
                )
                settings += SettingsItem(
                    title = ctx.getString(R.string.settings_forget_me),
                    type = SettingsType.FORGET_ME,
                    icon = R.drawable.ic_user
                )
            } else {
                settings += SettingsItem(
                    title = ctx.getString(R.string.main_menu_item_login),
                    type = SettingsType.LOGIN,
                    icon = R.drawable.ic_user
                )
            }

            settings
        }
    }

    /**
     * Formats the name followed by the code in brackets, e.g. version name 2.4.0 and code 240 give
     * "2.4.0 (240)".
     */
    private val appVersion by lazy {
        String.format("%s (%d)", BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE)
    }
}
