/*
 * Subscribes Completable, Single and Observable streams without keeping their results, and reports
 * any error together with where the subscription was made. The stack is captured when
 * fireAndForget is called, before subscribing, because the error later arrives on whatever thread
 * the stream uses and its own trace would not show the caller.
 */
package pl.draribex.foapp.apputils.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.apputils.exception.setRootCause
import timber.log.Timber

// Records the caller's stack, leaving out the frames that belong to this file.
fun captureStackRecord(): Exception {
    val stackRecord = Exception()
    val trace = stackRecord.stackTrace
    val callerName = trace[0].fileName
    // trace[0] is this function's own frame, so dropping its file also removes the fireAndForget
    // wrappers and leaves the caller first.
    stackRecord.stackTrace = trace.filter {
        it.fileName != callerName
    }.toTypedArray()
    return stackRecord
}

fun Completable.fireAndForget(startTag: String? = null): Disposable = captureStackRecord().let { stackRecord ->
    subscribe({
        startTag?.let(Timber::d)
    }) { error ->
        reportWithStack(error, stackRecord)
    }
}

fun <T : Any> Single<T>.fireAndForget(startTag: String? = null): Disposable = captureStackRecord().let { stackRecord ->
    subscribe({
        startTag?.let(Timber::d)
    }) { error ->
        reportWithStack(error, stackRecord)
    }
}

fun reportWithStack(throwable: Throwable, stackRecord: Exception) {
    // Relies on frame 0 being the caller that captureStackRecord left in place.
    val stackRecordStart = stackRecord.stackTrace[0]
    val stackRecordInfo = "${stackRecordStart.className}.${stackRecordStart.methodName} - ${stackRecordStart.fileName}:${stackRecordStart.lineNumber}"
    throwable.setRootCause(stackRecord)
    throwable.report(title = "fireAndForget", location = stackRecordInfo)
}

fun <T : Any> Observable<T>.fireAndForget(startTag: String? = null): Disposable = captureStackRecord().let { stackRecord ->
    subscribe({
        startTag?.let(Timber::d)
    }) { error ->
        reportWithStack(error, stackRecord)
    }
}
