package pl.draribex.foapp.data.exception

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import io.reactivex.Single
import io.reactivex.functions.Function
import pl.draribex.foapp.view.mobile.gui.screen.settings.language.SettingsLangUi
import retrofit2.Response

// classId selects which of the merged functions apply() performs
class HttpErrorHandlerLambda0(@JvmField val classId: Int) :
    Bundleable.Creator<Bundleable>, ExtractorsFactory, Function<Any, Any> {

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
                // Reaching here means the body is null or the call failed; the
                // success-with-null-body case makes the parser return null, so this assertion
                // throws instead of emitting an error.
                return Single.error<Any>(NetworkExceptionParser.getNetworkException(response.raw())!!)
            }
            else -> return (o as SettingsLangUi).languageCode
        }
    }

    override fun createExtractors(): Array<Extractor> {
        // Only MP4 is recognised; flags 0 uses the extractor's default behaviour.
        return arrayOf(Mp4Extractor(0))
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Each missing key falls back to the "unset" sentinel: Long.MIN_VALUE plus one for the
        // times and negative Float.MAX_VALUE for the speeds.
        return MediaItem.LiveConfiguration(
            bundle.getLong(MediaItem.LiveConfiguration.keyForField(0), -9223372036854775807L),
            bundle.getLong(MediaItem.LiveConfiguration.keyForField(1), -9223372036854775807L),
            bundle.getLong(MediaItem.LiveConfiguration.keyForField(2), -9223372036854775807L),
            bundle.getFloat(MediaItem.LiveConfiguration.keyForField(3), -3.4028235E38f),
            bundle.getFloat(MediaItem.LiveConfiguration.keyForField(4), -3.4028235E38f)
        )
    }
}
