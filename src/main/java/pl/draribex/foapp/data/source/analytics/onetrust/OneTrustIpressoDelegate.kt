/*
 * Decides whether an analytics event may be sent under the user's OneTrust consent. It keeps two
 * lookup tables that give each listed event type a consent category and a consent purpose.
 * allowEvent uses only the purpose table and asks the injected OneTrustRepo whether that purpose
 * is allowed.
 */
package pl.draribex.foapp.data.source.analytics.onetrust

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.foapp.domain.model.analytics.EventType
import pl.draribex.foapp.domain.model.analytics.EventType.*
import pl.draribex.foapp.domain.model.analytics.onetrust.ConsentCategory.*
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustPurpose.*
import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo

object OneTrustIpressoDelegate : KoinComponent {

    /**
     * Koin resolves this lazily on first access, so a OneTrustRepo definition must be registered
     * before allowEvent is first called.
     */
    private val oneTrustRepo: OneTrustRepo by inject()


    /**
     * Playback and ad events fall under performance, favourites, rating and app views under
     * targeting, login, logout and profile change under essentials, and the sign-up form under
     * functional.
     */
    val eventToConsentCategoryMap = mapOf(
        START_PLAYING             to PERFORMANCE_CATEGORY,
        PAUSE_PLAYING             to PERFORMANCE_CATEGORY,
        STOP_PLAYING              to PERFORMANCE_CATEGORY,
        BUFFERING_WHILE_PLAYING   to PERFORMANCE_CATEGORY,
        ERROR_WHILE_PLAYING       to PERFORMANCE_CATEGORY,
        CHANGE_PLAYING_SETTINGS   to PERFORMANCE_CATEGORY,
        ADD_TO_FAVOURITES         to TARGETING_CATEGORY,
        RATE_CONTENT              to TARGETING_CATEGORY,
        START_AD                  to PERFORMANCE_CATEGORY,
        AD_CLICKED                to PERFORMANCE_CATEGORY,
        FINISH_AD                 to PERFORMANCE_CATEGORY,
        LOGIN                     to ESSENTIALS_CATEGORY,
        LOGOUT                    to ESSENTIALS_CATEGORY,
        CHANGE_PROFILE            to ESSENTIALS_CATEGORY,
        SHOW_SIGN_UP_FORM         to FUNCTIONAL_CATEGORY,
        SHOW_APP_VIEW             to TARGETING_CATEGORY,
    )

    /**
     * Lists the same sixteen events as the category table, each paired with a purpose; for example
     * START_AD resolves to IAB2V2_7, which allowEvent then checks through the repo.
     */
    val eventToConsentPurpose = mapOf(
        START_PLAYING             to IAB2V2_8,
        PAUSE_PLAYING             to IAB2V2_8,
        STOP_PLAYING              to IAB2V2_8,
        BUFFERING_WHILE_PLAYING   to IAB2V2_8,
        ERROR_WHILE_PLAYING       to IAB2V2_8,
        CHANGE_PLAYING_SETTINGS   to IAB2V2_8,
        ADD_TO_FAVOURITES         to IAB2V2_9,
        RATE_CONTENT              to IAB2V2_9,
        START_AD                  to IAB2V2_7,
        AD_CLICKED                to IAB2V2_7,
        FINISH_AD                 to IAB2V2_7,
        LOGIN                     to IAB2V2_1,
        LOGOUT                    to IAB2V2_1,
        CHANGE_PROFILE            to IAB2V2_1,
        SHOW_SIGN_UP_FORM         to IAB2V2_9,
        SHOW_APP_VIEW             to IAB2V2_9,
    )

    /**
     * An event is sent only while its consent purpose is allowed; an event with no purpose listed
     * needs no consent.
     */
    fun allowEvent(type: EventType): Boolean =
        eventToConsentPurpose[type]?.let { oneTrustRepo.isPurposeAllowed(it) } ?: true
}
