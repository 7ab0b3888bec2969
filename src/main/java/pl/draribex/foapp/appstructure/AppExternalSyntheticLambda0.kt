/*
 * Implements two callback interfaces in one class and picks the behaviour from classId. Because
 * the type of captured must match that id, a mismatch fails with ClassCastException. As a
 * Function, id 1 reports the catalog view for the label it receives. Any other id pairs the
 * captured query with the received item list in a SearchResultWrapper. As an OnCompleteListener,
 * it treats captured as App and handles the push token exactly as App.initPushToken does.
 */
package pl.draribex.foapp.appstructure

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import io.reactivex.functions.Function

import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.ReportViewType
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.screen.catalog.CatalogScreenViewModel
import pl.draribex.foapp.view.mobile.gui.screen.search.SearchResultWrapper

import timber.log.Timber

class AppExternalSyntheticLambda0(val captured: Any, val classId: Int) :
    OnCompleteListener<String>, Function<Any, Any> {

    override fun apply(o: Any): Any {
        return when (classId) {
            1 -> {
                val model = captured as CatalogScreenViewModel
                val label = o as String
                // The value returned by the use case is passed through as the function's result.
                model.reportShowAppView.invoke(label, ReportViewType.MAIN)
            }
            else -> {
                val query = captured as String
                @Suppress("UNCHECKED_CAST")
                val searchItems = o as List<IxdaDorItem>
                SearchResultWrapper(query, searchItems)
            }
        }
    }

    override fun onComplete(task: Task<String>) {
        val app = captured as App
        val result = if (task.isSuccessful) task.result else null
        if (result != null) {
            Timber.d("Current Firebase token received")
            app.updatePushToken.invoke(result).fireAndForget()
        } else {
            Timber.e(task.exception, "Failed initialization of Firebase")
        }
    }
}
