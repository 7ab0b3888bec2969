/*
 * Turns Timber error logs into Crashlytics reports. isLoggable always returns false and only
 * records the tag, so Timber's tag-based log is never reached for output. The e overloads send
 * calls to the vararg log, which reports the throwable or message with the captured tag as
 * location.
 */
package pl.draribex.foapp.apputils.exception

import android.util.Log
import timber.log.Timber

class CrashlyticsTimberTree : Timber.Tree() {
    internal var currentCustomTag: String? = null

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        // The tag is written here during super.e below and read afterwards, so the two steps must
        // keep that order.
        currentCustomTag = tag
        return false
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        reportIssue("CrashlyticsTimberTree.log() should never get called!")
    }

    // Does not get called in isLoggable() filter => log() will be used
    override fun e(message: String?, vararg args: Any?) {
        log(Log.ERROR, null as Throwable?, message, *args)
    }

    // Does not get called in isLoggable() filter => log() will be used
    override fun e(t: Throwable?) {
        log(Log.ERROR, t, null)
    }

    // Does not get called in isLoggable() filter => log() will be used
    override fun e(t: Throwable?, message: String?, vararg args: Any?) {
        log(Log.ERROR, t, message, *args)
    }

    override fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
        // This runs Timber's pipeline only so that isLoggable stores the current tag; nothing is
        // printed, because isLoggable returns false.
        super.e(t, message, *args)

        // Lines tagged CRASHLYTICS_TAG come from report and reportIssue, so sending them back
        // would report them twice.
        if (priority >= Log.ERROR && currentCustomTag != CRASHLYTICS_TAG) {
            // For example, "id=%d" with 5 gives "id=5". A bad format reports the formatting
            // exception and falls back to "message, args=[...]".
            val formattedMessage = if (message != null && args.any()) {
                runCatching {
                    String.format(message, *args)
                }.onFailure {
                    it.report(
                        title = "Exception while formatting error log",
                        message = "message=$message args=${args.contentToString()}",
                        location = currentCustomTag
                    )
                }.getOrElse {
                    "$message, args=${args.contentToString()}"
                }
            } else message


            // The log = false argument stops the helpers from logging through Timber again, which
            // would loop back into this tree.
            if (t != null) {
                t.report(formattedMessage, null, currentCustomTag, log = false)
            } else {
                reportIssue(formattedMessage ?: "", null, currentCustomTag, log = false)
            }
        }
    }
}
