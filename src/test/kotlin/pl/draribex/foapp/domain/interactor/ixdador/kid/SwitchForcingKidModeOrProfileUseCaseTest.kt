/*
 * Wires SwitchForcingKidModeOrProfileUseCase from its real sub use cases over fakes whose state
 * lives in this class: subjects for the current profile and forced kid mode, a profile list and a
 * counter of main menu updates. Each switch reads the sign-in status once and toggles. Signed out,
 * it flips forced kid mode. Signed in, it moves to the kid profile and back to the adult, or
 * forces kid mode when there is no kid profile. Every test switches twice to cover both
 * directions, and reads kids mode through TrackIsKidsModeUseCase.
 */
package pl.draribex.foapp.domain.interactor.ixdador.kid

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.draribex.foapp.domain.fake
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.InvalidateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.UpdateMainMenuUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.ChangeSelectedProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackProfileListUseCase
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.quietLogger
import pl.draribex.foapp.domain.repo.BookmarkRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.StyleRepo

class SwitchForcingKidModeOrProfileUseCaseTest {
    private val adult = Profile(id = 1, uid = "adult")
    private val kid = Profile(id = 2, uid = "kid", isKid = true)
    /**
     * This is a var so a test can drop the kid profile first. trackAllProfiles wraps whatever list
     * it holds at the moment of the call.
     */
    private var profiles = listOf(adult, kid)
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a use case that takes
     * the first value sees the current profile.
     */
    private val currentProfile = BehaviorSubject.createDefault(adult)
    private val forcedKidMode = BehaviorSubject.createDefault(false)
    private var menuUpdates = 0

    private val profileRepo = fake<ProfileRepo>(
        "trackCurrentProfile" to { _ -> currentProfile },
        "trackAllProfiles" to { _ -> Observable.just(profiles) },
        "changeSelectedProfileTo" to { args -> Completable.fromAction { currentProfile.onNext(profiles.first { it.uid == args[0] }) } }
    )
    private val styleRepo = fake<StyleRepo>(
        "isForcedKidMode" to { _ -> forcedKidMode.value },
        "setForcedKidMode" to { args -> forcedKidMode.onNext(args[0] as Boolean) },
        "trackForceKidMode" to { _ -> forcedKidMode }
    )
    /**
     * The counter rises only when the Completable runs, so menuUpdates counts updates that
     * actually happened.
     */
    private val menuRepo = fake<MainMenuRepo>("updateMainMenu" to { _ -> Completable.fromAction { menuUpdates++ } })
    private val bookmarkRepo = fake<BookmarkRepo>(
        "invalidateBookmarks" to { _ -> Completable.complete() },
        "updateBookmarks" to { _ -> Completable.complete() }
    )
    /**
     * Shared by every switch, so isKidsMode reads the same state the switches wrote.
     */
    private val trackIsKidsMode = TrackIsKidsModeUseCase(profileRepo, styleRepo)

    /** Switches the way the ForcedKidMode deeplink does. */
    private fun switch(signedIn: Boolean) {
        // A new use case graph per call lets each switch see its own sign-in status.
        val signInStatus = TrackSignInStatusUseCase(fake<IxdaDorRepo>("hasToken" to { _ -> Observable.just(signedIn) }))
        val invalidateBookmarks = InvalidateBookmarksUseCase(bookmarkRepo)
        val updateBookmarks = UpdateBookmarksUseCase(signInStatus, bookmarkRepo)
        val useCase = SwitchForcingKidModeOrProfileUseCase(
            signInStatus,
            TrackCurrentProfileUseCase(profileRepo),
            TrackProfileListUseCase(profileRepo),
            trackIsKidsMode,
            SwitchForcingKidModeUseCase(styleRepo, invalidateBookmarks, updateBookmarks, UpdateMainMenuUseCase(menuRepo)),
            ChangeSelectedProfileUseCase(profileRepo, menuRepo, invalidateBookmarks, updateBookmarks),
            quietLogger
        )
        // firstOrError takes a single sign-in value, and blockingAwait waits until the switch
        // completes, so the assertions see the final state.
        useCase.getSignInStatus().firstOrError().flatMapCompletable(useCase::forceKidsModeIfNot).blockingAwait()
    }

    private fun isKidsMode() = trackIsKidsMode().blockingFirst()

    @Test
    fun signedOutUserFlipsTheForcedKidMode() {
        switch(signedIn = false)
        assertTrue(forcedKidMode.value!!)
        assertTrue(isKidsMode())
        switch(signedIn = false)
        assertFalse(isKidsMode())
        assertEquals(adult, currentProfile.value)
        // Each of the two flips updated the main menu once.
        assertEquals(2, menuUpdates)
    }

    @Test
    fun signedInUserEntersAndLeavesKidsModeThroughTheKidProfile() {
        switch(signedIn = true)
        assertEquals(kid, currentProfile.value)
        assertTrue(isKidsMode())
        switch(signedIn = true)
        assertEquals(adult, currentProfile.value)
        assertFalse(isKidsMode())
        // Switching profiles leaves forced kid mode at false.
        assertFalse(forcedKidMode.value!!)
    }

    @Test
    fun signedInUserWithoutKidProfileIsForcedIntoKidsMode() {
        profiles = listOf(adult)
        switch(signedIn = true)
        // With no kid profile, the signed-in switch falls back to forcing kid mode.
        assertTrue(forcedKidMode.value!!)
        switch(signedIn = true)
        assertFalse(isKidsMode())
        // The adult stays the current profile through both switches.
        assertEquals(adult, currentProfile.value)
    }
}
