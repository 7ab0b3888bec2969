/*
 * Implements three callbacks in one class: closing a SearchView, an RxJava Function whose branch
 * is chosen by classId, and a player listener event. With classId 2 the function rewrites a string
 * through a regex; with any other value it turns a section list into an Observable that refills
 * two sections from live bookmark and favorite streams. Each callback casts target to the type it
 * needs, so an instance is usable only for the callback matching its target.
 */
package com.lansano.otpublishers.headless.UI.fragment

import androidx.appcompat.widget.SearchView

import com.google.android.exoplayer2.ExoPlayerImpl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet

import io.reactivex.Observable
import io.reactivex.functions.Function

import pl.draribex.foapp.data.source.utils.AboutResponseParser
import pl.draribex.foapp.view.mobile.gui.model.section.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionUi
import pl.draribex.foapp.view.mobile.gui.screen.section.SectionScreenViewModel

class CombinedListener(val target: Any, val classId: Int) : SearchView.OnCloseListener, Function<Any, Any>, ListenerSet.Event<Player.Listener> {
    override fun onClose(): Boolean {
        target as h
        target.c().a("")
        // Returning false lets the SearchView carry on with its default close handling.
        return false
    }

    @Throws(Exception::class)
    override fun apply(t: Any): Any {
        when (classId) {
            2 -> {
                target as AboutResponseParser
                t as String
                // Groups 1 and 2 of each match are kept around the inserted text; the escaped
                // dollar signs are group references, not Kotlin templates.
                return AboutResponseParser.MISSING_WEB_URL_PATTERN.matcher(t).replaceAll("\$1https://video.example\$2")
            }
            else -> {
                target as SectionScreenViewModel
                t as List<SectionUi>
                // section type 4 holds continue watching, type 3 the library
                val continueWatchingSection: SectionUi? = t.find { it.type == 4 }
                // A missing section becomes one empty emission, because combineLatest emits
                // nothing until every source has emitted.
                val continueWatchingObservable: Observable<List<SectionItemUi>> = if (continueWatchingSection == null) {
                    Observable.just(listOf())
                } else {
                    target.trackBookmarksForContinueWatching().map { bookmarks -> bookmarks.map { SectionItemUi(it, continueWatchingSection) } }
                }
                val libraySection: SectionUi? = t.find { it.type == 3 }
                val libraryObservable: Observable<List<SectionItemUi>> = if (libraySection == null) {
                    Observable.just(listOf())
                } else {
                    target.trackFavorite().map { favorites -> favorites.map { SectionItemUi(it, libraySection) } }
                }
                // Re-emits the whole list whenever either source emits, replacing items only in
                // the matched sections; for example, [A, type 4, B] with two bookmarks becomes [A,
                // type 4 holding two items, B].
                return Observable.combineLatest(
                    continueWatchingObservable,
                    libraryObservable,
                    { bookWorms, myLibrary ->
                        t.map { item: SectionUi ->
                            when (item) {
                                // when compares by equality, so a section equal to the matched one
                                // is refilled too.
                                continueWatchingSection -> item.copy(items = bookWorms)
                                libraySection -> item.copy(items = myLibrary)
                                else -> item
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Invoked for each registered listener, pushing the component's current media metadata to it.
     */
    override fun invoke(listener: Player.Listener) {
        target as ExoPlayerImpl.ComponentListener
        listener.onMediaMetadataChanged(target.mediaMetadata)
    }

}
