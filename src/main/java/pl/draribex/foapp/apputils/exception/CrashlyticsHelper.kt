/*
 * Builds a synthetic RuntimeException whose message and stack trace describe a report, then
 * records it with Crashlytics, either attached as the root cause of an existing throwable (report)
 * or on its own (reportIssue). Both entry points can first log through Timber under
 * CRASHLYTICS_TAG, and anything thrown while reporting is recorded in place of the report.
 */
package pl.draribex.foapp.apputils.exception

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Functions for custom reporting issues and exceptions to Firebase Crashlytics
 */

fun prepareIssue(title: String?, message: String?, location: String?): Throwable {
    val issue = RuntimeException("${title?.plus("\n") ?: ""}${message ?: ""}")

    // Frames from the file that created the exception, from CrashlyticsTimberTree and from Timber
    // are dropped, so stackTrace[0] becomes the caller's frame.
    val firstOrigin = issue.stackTrace[0].fileName
    issue.stackTrace = issue.stackTrace
        .filter { it.fileName != firstOrigin }
        .filter { it.className != CrashlyticsTimberTree::class.qualifiedName }
        .filter { !it.className.contains("timber.log.Timber") }
        .toTypedArray()

    // getStackTrace() returns a copy, so changes are made on it and set back
    val stackTrace = issue.stackTrace
    val origin = stackTrace[0]
    val originFile = location?.let { "${origin.fileName}($it)" } ?: origin.fileName

    // With no title, a non-null location only rewrites the first frame's file name, e.g. "Foo.kt"
    // becomes "Foo.kt(Tag)". With a title, a new leading frame is added whose class name is the
    // title.
    if (title.isNullOrEmpty()) {
        if (location != null) {
            stackTrace[0] = StackTraceElement(
                origin.className,
                origin.methodName,
                originFile,
                origin.lineNumber
            )
            issue.stackTrace = stackTrace
        }
    } else {
        issue.stackTrace = arrayOf<StackTraceElement>(
            StackTraceElement(
                title,
                "",
                originFile,
                origin.lineNumber
            ),
            *stackTrace
        )
    }

    return issue
}

fun Throwable.report(
    title: String? = null,
    message: String? = null,
    location: String? = null,
    log: Boolean = true
) {
    runCatching {
        if (log) {
            val logMessage = "${title?.plus("\n") ?: ""}${location?.plus("\n") ?: ""}${message?.plus("\n") ?: ""}"
            @Suppress("ForbiddenMethodCall")
            Timber.tag(CRASHLYTICS_TAG).e(this, "reportToCrashlytics: $logMessage")
        }

        // The issue goes at the end of this throwable's cause chain, so the recorded exception
        // carries the title, message and location.
        setRootCause(prepareIssue(title, message, location))
        FirebaseCrashlytics.getInstance().recordException(this)
    }.onFailure {
        FirebaseCrashlytics.getInstance().recordException(it)
    }
}

fun reportIssue(
    title: String,
    message: String? = null,
    location: String? = null,
    log: Boolean = true
) {
    runCatching {
        if (log) {
            val logMessage = "${title}\n${location?.plus("\n") ?: ""}"
            @Suppress("ForbiddenMethodCall")
            Timber.tag(CRASHLYTICS_TAG).e("reportToCrashlytics: $logMessage")
        }

        FirebaseCrashlytics.getInstance().recordException(
            prepareIssue(title, null, location)
        )
    }.onFailure {
        FirebaseCrashlytics.getInstance().recordException(it)
    }
}

/**
 * CrashlyticsTimberTree skips lines logged under this tag, so the helpers' own logging is not
 * reported a second time.
 */
internal const val CRASHLYTICS_TAG = "CrashlyticsHelper"
