/*
 * Converts failed HTTP responses, from Retrofit's HttpException or a raw OkHttp response, into
 * NetworkException. Both paths parse the error body through one shared Moshi adapter, passing null
 * on failure to fromPojo, which picks the code and message and maps the code to an ErrorType.
 */
package pl.draribex.foapp.data.exception

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import pl.draribex.foapp.data.exception.model.NetworkErrorDetailPojo
import pl.draribex.foapp.domain.exception.NetworkException
import retrofit2.HttpException

object NetworkExceptionParser {

    /**
     * Built on first use, then reused by every parse.
     */
    private val errorJsonAdapter: JsonAdapter<NetworkErrorDetailPojo> by lazy {
        Moshi.Builder().build().adapter(NetworkErrorDetailPojo::class.java)
    }

    private fun fromPojo(httpCode: Int, errorPojo: NetworkErrorDetailPojo?): NetworkException {
        // the first validation error, if any, takes precedence over the top-level code and id
        val errors = errorPojo?.errors
        // For example, errors [{code "A", id "x"}] with top-level code "B" gives ("A", "x").
        val (errorTypeString: String?, networkErrorMessage: String?) = when {
            errorPojo == null -> Pair<String?, String?>(null, null)
            !errors.isNullOrEmpty() -> Pair(errors[0].code, errors[0].id)
            else -> Pair(errorPojo.code, errorPojo.id)
        }

        val errorTypeEnum = when {
            errorTypeString != null -> {
                // valueOf needs the exact constant name; an unknown code becomes UNKNOWN, but the
                // raw string is still kept in the exception.
                kotlin.runCatching {
                    NetworkException.ErrorType.valueOf(errorTypeString)
                }.getOrElse {
                    println("not know error type $errorTypeString fallback to ${NetworkException.ErrorType.UNKNOWN}")
                    NetworkException.ErrorType.UNKNOWN
                }
            }
            else -> NetworkException.ErrorType.UNKNOWN
        }

        return NetworkException(
            httpCode,
            errorTypeEnum,
            errorTypeString,
            networkErrorMessage
        )
    }

    /**
     * For example, 503 gives SERVER_SIDE_ERROR, 404 gives ITEM_NOT_FOUND, and 400 is classified
     * from its body.
     */
    fun getNetworkException(httpException: HttpException): NetworkException {
        // Codes of 500 and up, and 404, get fixed types without reading the body.
        when (httpException.code()) {
            in (500..Int.MAX_VALUE) -> {
                return NetworkException(
                    httpException.code(),
                    NetworkException.ErrorType.SERVER_SIDE_ERROR
                )
            }
            404 -> {
                return NetworkException(
                    httpException.code(),
                    NetworkException.ErrorType.ITEM_NOT_FOUND
                )
            }
            else -> {
                // Whenever reading or parsing throws, errorPojo is null and fromPojo reports
                // UNKNOWN.
                val errorPojo = kotlin.runCatching {
                    errorJsonAdapter.fromJson(httpException.response()?.errorBody()?.string().orEmpty())
                }.getOrNull()

                return fromPojo(httpException.code(), errorPojo)
            }
        }
    }

    /**
     * Returns null on success and has no 5xx or 404 shortcut, so every failure is classified from
     * its body.
     */
    fun getNetworkException(okHttpResponse: okhttp3.Response): NetworkException? {
        if (okHttpResponse.isSuccessful) return null

        val errorPojo = kotlin.runCatching {
            errorJsonAdapter.fromJson(okHttpResponse.body?.string().orEmpty())
        }.getOrNull()

        return fromPojo(okHttpResponse.code, errorPojo)
    }
}
