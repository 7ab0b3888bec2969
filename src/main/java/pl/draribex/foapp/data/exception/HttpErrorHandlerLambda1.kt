package pl.draribex.foapp.data.exception

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.Assertions
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableError
import java.net.UnknownHostException
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.LoginTokenPojo
import pl.draribex.foapp.domain.exception.AppException
import retrofit2.HttpException

// classId selects which of the merged functions apply() performs
class HttpErrorHandlerLambda1(@JvmField val classId: Int) : Bundleable.Creator<Bundleable>, Function<Any, Any> {

    companion object {
        @JvmField
        val instance2 = HttpErrorHandlerLambda1(2)

        @JvmField
        val instance1 = HttpErrorHandlerLambda1(1)

        @JvmField
        val instance = HttpErrorHandlerLambda1(0)
    }

    /**
     * classId 0 maps an error to a failed Completable; any other id reads a login token, with a
     * null token becoming an empty string.
     */
    override fun apply(o: Any): Any {
        when (classId) {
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

    override fun fromBundle(bundle: Bundle): Bundleable {
        val builder = MediaItem.ClippingConfiguration.Builder()
        val startPositionMs = bundle.getLong(MediaItem.ClippingConfiguration.keyForField(0), 0L)
        // A negative start offset from the bundle fails here with IllegalArgumentException instead
        // of building a bad clip.
        Assertions.checkArgument(startPositionMs >= 0L)
        builder.startPositionMs = startPositionMs
        // Long.MIN_VALUE is the default and the only negative value accepted, marking a clip that
        // runs to the end.
        val endPositionMs = bundle.getLong(MediaItem.ClippingConfiguration.keyForField(1), Long.MIN_VALUE)
        Assertions.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L)
        builder.endPositionMs = endPositionMs
        builder.relativeToLiveWindow = bundle.getBoolean(MediaItem.ClippingConfiguration.keyForField(2), false)
        builder.relativeToDefaultPosition = bundle.getBoolean(MediaItem.ClippingConfiguration.keyForField(3), false)
        builder.startsAtKeyFrame = bundle.getBoolean(MediaItem.ClippingConfiguration.keyForField(4), false)
        return builder.buildClippingProperties()
    }
}
