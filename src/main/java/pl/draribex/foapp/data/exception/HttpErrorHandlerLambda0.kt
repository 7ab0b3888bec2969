package pl.draribex.foapp.data.exception

import io.reactivex.Single
import io.reactivex.functions.Function
import pl.draribex.foapp.view.mobile.gui.screen.settings.language.SettingsLangUi
import retrofit2.HttpException
import retrofit2.Response

// classId selects which of the merged functions apply() performs
class HttpErrorHandlerLambda0(@JvmField val classId: Int) : Function<Any, Any> {

    companion object {
        @JvmField
        val instance1 = HttpErrorHandlerLambda0(1)

        @JvmField
        val instance2 = HttpErrorHandlerLambda0(2)

        @JvmField
        val instance = HttpErrorHandlerLambda0(0)

        @JvmField
        val instance3 = HttpErrorHandlerLambda0(3)
    }

    /**
     * classId 0 unwraps a Retrofit Response; any other id reads a language code, so instance1 to
     * instance3 all share that branch.
     */
    override fun apply(o: Any): Any {
        when (classId) {
            0 -> {
                val response = o as Response<*>
                val body = response.body()
                // A successful response with a null body, such as 204, is treated as an error
                // rather than emitted, since Single cannot carry null.
                if (response.isSuccessful && body != null) {
                    return Single.just(body)
                }
                // Reaching here means the body is null or the call failed; the error body is
                // parsed as for any HTTP error, so a success without a body gives an UNKNOWN error.
                return Single.error<Any>(NetworkExceptionParser.getNetworkException(HttpException(response)))
            }
            else -> return (o as SettingsLangUi).languageCode
        }
    }
}
