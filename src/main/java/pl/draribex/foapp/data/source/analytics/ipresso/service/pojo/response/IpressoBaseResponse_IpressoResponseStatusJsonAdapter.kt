/*
 * Moshi adapter for IpressoResponseStatus that reads and writes a single integer field and skips
 * unknown keys. A one-bit mask tracks whether httpStatusCode appeared. If it did not, the defaults
 * constructor is found reflectively, cached, and called, so the class's declared default applies.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class IpressoBaseResponse_IpressoResponseStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IpressoBaseResponse.IpressoResponseStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("httpStatusCode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "httpStatusCode"
    )

    @Volatile
    private var constructorRef: Constructor<IpressoBaseResponse.IpressoResponseStatus>? = null

    override fun fromJson(reader: JsonReader): IpressoBaseResponse.IpressoResponseStatus {
        // Starts at 0 only as a placeholder. When the key is absent, the mask, not this value,
        // makes the constructor apply the default.
        var httpStatusCode: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    httpStatusCode = intAdapter.fromJson(reader)
                    // A JSON null cannot become the non-null Int, so input such as
                    // {"httpStatusCode":null} fails with an error naming the field and the reader
                    // path.
                    if (httpStatusCode == null) {
                        throw Util.unexpectedNull(
                            "httpStatusCode",
                            "httpStatusCode",
                            reader
                        )
                    }
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, so the key was present and its value is used directly.
        if (mask0 == -2) {
            return IpressoBaseResponse.IpressoResponseStatus(
                httpStatusCode = httpStatusCode!!
            )
        } else {
            // Field was absent, so use the synthetic defaults constructor
            val localConstructor: Constructor<IpressoBaseResponse.IpressoResponseStatus> =
                this.constructorRef ?: IpressoBaseResponse.IpressoResponseStatus::class.java.getDeclaredConstructor(
                    *arrayOf<Class<*>?>(
                        Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                ).also { this.constructorRef = it }
            // For {} the mask is still -1. Its set bit 0 makes the defaults constructor ignore the
            // passed 0 and use the declared default.
            return localConstructor.newInstance(httpStatusCode, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: IpressoBaseResponse.IpressoResponseStatus?
    ) {
        if (value == null) {
            // The key is always emitted; a null instance is rejected instead of being written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("httpStatusCode")
        intAdapter.toJson(writer, value.httpStatusCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("IpressoBaseResponse.IpressoResponseStatus")
        append(')')
    }
}
