package pl.draribex.foapp.data.exception

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.draribex.foapp.domain.exception.NetworkException
import retrofit2.Response

/** A response that the API calls unwrap (the captcha, the api info): its body, or the error that it names. */
class HttpErrorHandlerTest {
    private fun errorOf(response: Response<String>) = response.mapBodyOrThrow().test().errors().single() as NetworkException

    @Test
    fun aFailedCallGivesTheErrorOfItsBodyAndASuccessWithoutBodyAnError() {
        val body = """{"code":"CAPTCHA_MISMATCH"}""".toResponseBody("application/json".toMediaType())
        assertEquals(NetworkException.ErrorType.CAPTCHA_MISMATCH, errorOf(Response.error(400, body)).errorType)
        assertEquals(204, errorOf(Response.success<String>(204, null)).code)
    }
}
