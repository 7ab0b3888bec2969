/*
 * One Function serves unrelated mappings, chosen by classId. Id 0 turns a Throwable into a
 * CompletableError, using the same translation as mapNetworkExceptions. Any other id reads a
 * LoginTokenPojo's token, or an empty string when the token is null.
 */
package pl.draribex.foapp.data.exception

import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableError
import java.net.UnknownHostException
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.LoginTokenPojo
import pl.draribex.foapp.domain.exception.AppException
import retrofit2.HttpException

// classId selects which of the merged functions apply() performs
class HttpErrorHandlerLambda1(@JvmField val classId: Int) : Function<Any, Any> {

    /**
     * instance1 and instance2 both take the else branch, so they behave identically.
     */
    companion object {
        @JvmField
        val instance2 = HttpErrorHandlerLambda1(2)

        @JvmField
        val instance1 = HttpErrorHandlerLambda1(1)

        @JvmField
        val instance = HttpErrorHandlerLambda1(0)
    }

    override fun apply(o: Any): Any {
        when (classId) {
            // The returned Completable never completes; it only signals the translated error.
            0 -> {
                val error = o as Throwable
                return when (error) {
                    is HttpException -> CompletableError(NetworkExceptionParser.getNetworkException(error))
                    is UnknownHostException -> CompletableError(AppException(AppException.Type.INTERNET_DISCONNECTED))
                    else -> CompletableError(error)
                }
            }
            else -> return (o as LoginTokenPojo).token ?: ""
        }
    }
}
