/*
 * Moshi adapter that reads and writes IpressoBaseResponse for one concrete payload type. It hands
 * data to an adapter resolved from the type argument and status to the IpressoResponseStatus
 * adapter. Unknown keys are skipped. A bitmask records which keys appeared. If any key is missing,
 * the Kotlin defaults constructor is looked up reflectively once, cached, and called, so the
 * class's own defaults fill the gaps.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.lang.reflect.Type

class IpressoBaseResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<IpressoBaseResponse<T>>() {
    init {
        // The wrapper has one type parameter, so exactly one type argument must be supplied.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " +
                    types.size
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "status")

    private val nullableTNullableAnyAdapter: JsonAdapter<T> =
        moshi.adapter(types[0], emptySet(), "data")

    private val nullableIpressoResponseStatusAdapter:
            JsonAdapter<IpressoBaseResponse.IpressoResponseStatus?> =
        moshi.adapter(
            IpressoBaseResponse.IpressoResponseStatus::class.java, emptySet(),
            "status"
        )

    @Volatile
    private var constructorRef: Constructor<IpressoBaseResponse<T>>? = null

    override fun fromJson(reader: JsonReader): IpressoBaseResponse<T> {
        var data: T? = null

        var status: IpressoBaseResponse.IpressoResponseStatus? = null
        // All bits start set. Reading data clears bit 0 and reading status clears bit 1, even when
        // the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableTNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    status = nullableIpressoResponseStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both keys were present. With only data present the mask stays -2, and its set
        // bit 1 makes the defaults constructor use the default for status.
        if (mask0 == -4) {
            return IpressoBaseResponse(
                data = data,
                status = status
            )
        } else {
            // Some fields were absent, so use the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IpressoBaseResponse<T>> =
                this.constructorRef ?: (IpressoBaseResponse::class.java.getDeclaredConstructor(
                    *arrayOf<Class<*>?>(
                        Any::class.java, IpressoBaseResponse.IpressoResponseStatus::class.java,
                        Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                ) as Constructor<IpressoBaseResponse<T>>).also { this.constructorRef = it }
            // T is erased, so the constructor takes Object for data, then the mask int, then the
            // marker, which is passed as null.
            return localConstructor.newInstance(data, status, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: IpressoBaseResponse<T>?) {
        // Null values are rejected; callers must wrap the adapter with nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value.data)
        writer.name("status")
        nullableIpressoResponseStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("IpressoBaseResponse").append(')')
    }
}
