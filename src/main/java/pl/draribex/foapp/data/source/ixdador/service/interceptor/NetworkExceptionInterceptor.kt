/*
 * Inspects each response after the rest of the chain has run. For an unsuccessful response, a copy
 * with a bounded body is passed to the parser, and any NetworkException it yields is logged to
 * Crashlytics and reported. For session-ending error types, and only while the user is signed in,
 * the external logout handler is also called. Failures during this handling are logged through
 * Timber and do not reach the caller.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.EOFException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.data.exception.NetworkExceptionParser
import pl.draribex.foapp.domain.exception.ExternalLogoutExceptionHandler
import pl.draribex.foapp.domain.exception.NetworkException
import timber.log.Timber

/**
 * Parses errors from unsuccessful server responses and reports them.
 *
 * [NetworkExceptionInterceptor] triggers an external logout for errors that require it
 * while the user is signed in. The original response is always returned.
 */
class NetworkExceptionInterceptor(
    private val externalLogoutExceptionHandler: ExternalLogoutExceptionHandler
) : Interceptor {

    @Suppress("ThrowableNotThrown")
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // proceed runs outside runCatching, so I/O errors from the network propagate to the caller
        // uninspected; only received responses are examined.
        val response = chain.proceed(request)

        runCatching {
            if (!response.isSuccessful) {
                // The parser reads a copy, so the original body stays unconsumed for the caller. A
                // null result skips all handling.
                NetworkExceptionParser.getNetworkException(response.copy())?.also { networkException ->
                    onNetworkException(networkException, request, response)
                }
            }
        }.onFailure(Timber::e)

        return response
    }

    /**
     * peek() reads ahead through a separate view of the body source without consuming the original
     * body.
     */
    private fun Response.copy() = run {
        val source = body!!.source().peek()
        val buffer = Buffer().apply {
            // request may buffer more than asked, or less if the body is shorter, so minOf caps
            // the read. For example, a 3000-byte body reads 3000 bytes, and a 50000-byte body
            // reads 10240.
            source.request(10240)
            val contentLength = source.buffer.size
            val bytesToRead: Long = minOf(10240, contentLength)
            var remaining = bytesToRead

            while (remaining > 0) {
                val count = source.read(this, remaining)
                // -1 means the peeked source ended before the counted bytes were read.
                if (count == -1L) throw EOFException()
                remaining -= count
            }
        }

        newBuilder()
            .body(
                buffer.run {
                    // The copy keeps the original content type but carries only the truncated
                    // bytes, so the parser sees at most 10240 bytes of a large error body.
                    ResponseBody.create(body!!.contentType(), size, this)
                }
            )
            .build()
    }

    private fun logRequestToCrashlytics(request: Request) {
        val message =
            "Request{method=${request.method}, url=${request.url}}"
        FirebaseCrashlytics.getInstance().log(message)
    }

    private fun logResponseToCrashlytics(response: Response, exception: NetworkException) {
        val message =
            "Response{code=${response.code}, message=${response.message}, url=${response.request.url}}" +
                    "\nError type: ${exception.rawErrorType}"
        FirebaseCrashlytics.getInstance().log(message)
    }

    private fun onNetworkException(
        exception: NetworkException,
        request: Request,
        response: Response
    ) {
        // OTC_NOT_VERIFIED returns before any Crashlytics log or report.
        when (exception.errorType) {
            // errors of this type are not reported
            NetworkException.ErrorType.OTC_NOT_VERIFIED -> return
            else -> {}
        }

        // Crashlytics logging failures are swallowed here so that reporting and logout still run.
        runCatching {
            logRequestToCrashlytics(request)
            logResponseToCrashlytics(response, exception)
        }


        val endPoint = request.url.toString()
        // The type check runs first, so the blocking sign-in lookup happens only for logout error
        // types. Those errors are reported under the logout title before the handler is notified.
        if (tryExternalLogout(exception)) {
            exception.report(
                title = "External logout by network exception interceptor",
                location = endPoint,
                message = exception.toShortString()
            )
            externalLogoutExceptionHandler.onExternalLogout(exception)
        } else {
            exception.report(
                title = "Error from server",
                location = endPoint,
                message = exception.toShortString()
            )
        }
    }

    /**
     * Errors by which the server has ended the subscriber's session; they log out a signed-in
     * user.
     */
    private fun tryExternalLogout(exception: NetworkException): Boolean =
        exception.errorType in EXTERNAL_LOGOUT_ERRORS &&
            ExternalLogoutExceptionHandler.trackSignInStatusUseCase().blockingFirst()

    companion object {
        // Only these types can trigger logout. Every other type except OTC_NOT_VERIFIED, which
        // returns early, is reported as a server error.
        private val EXTERNAL_LOGOUT_ERRORS = setOf(
            NetworkException.ErrorType.AUTHENTICATION_REQUIRED,
            NetworkException.ErrorType.DEVICE_NOT_EXISTS,
            NetworkException.ErrorType.DEVICE_LOGGED_OUT,
            NetworkException.ErrorType.SUBSCRIBER_IS_SUSPENDED,
            NetworkException.ErrorType.SUBSCRIBER_NOT_ACTIVE,
            NetworkException.ErrorType.SUBSCRIBER_NOT_EXISTS
        )
    }
}
