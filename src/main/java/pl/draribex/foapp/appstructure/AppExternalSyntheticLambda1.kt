/*
 * Routes a received value by classId. Id 0 repeats the global RxJava error handling of
 * App.initRxJava and ignores captured: it unwraps undeliverable errors, warns on network or
 * interrupt errors, and reports every non-null cause. Any other id treats captured as a
 * SearchViewModel and hands it the throwable through onErrorSearch.
 */
package pl.draribex.foapp.appstructure

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer

import java.io.IOException
import java.net.SocketException

import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.view.mobile.gui.screen.search.SearchViewModel

import timber.log.Timber

class AppExternalSyntheticLambda1(val captured: Any, val classId: Int) : Consumer<Any> {

    override fun accept(o: Any) {
        when (classId) {
            0 -> {
                val t = o as Throwable
                // The unwrapped cause may be null, in which case nothing is reported.
                val th = if (t is UndeliverableException) t.cause else t
                if (th is IOException || th is SocketException) {
                    Timber.w("RxJavaPlugins.setErrorHandler: network problem or API that throws on cancellation")
                } else if (th is InterruptedException) {
                    Timber.w("RxJavaPlugins.setErrorHandler: some blocking code was interrupted by a dispose call")
                }
                if (th != null) {
                    th.report(
                        "RxJavaPlugins.setErrorHandler: Not handled RxJava exception, cause=${th.message}",
                        location = th.javaClass.simpleName
                    )
                }
            }
            else -> {
                val model = captured as SearchViewModel
                model.onErrorSearch(o as Throwable)
            }
        }
    }
}
