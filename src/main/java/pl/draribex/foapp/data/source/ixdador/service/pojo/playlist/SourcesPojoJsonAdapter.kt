/*
 * Reads and writes SourcesPojo as a JSON object whose "DASH" and "DASH_HEVC" keys each hold a list
 * of DashSourcePojo. Both keys use one list adapter because they share an element type. fromJson
 * records in a bit mask which keys it saw. When both appeared it uses the plain constructor;
 * otherwise it uses a cached reflective constructor that gives each missing key its null default.
 * toJson always emits both names in the same order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SourcesPojoJsonAdapter(moshi: Moshi) : JsonAdapter<SourcesPojo>() {
    @Volatile
    private var constructorRef: Constructor<SourcesPojo>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("DASH", "DASH_HEVC")

    /**
     * Both properties use this adapter; the "dashSources" argument only names the property in
     * Moshi's lookup error messages.
     */
    private val nullableListOfDashSourcePojoAdapter: JsonAdapter<kotlin.collections.List<DashSourcePojo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DashSourcePojo::class.java), emptySet(), "dashSources")

    public override fun fromJson(reader: JsonReader): SourcesPojo {
        var dashSources: kotlin.collections.List<DashSourcePojo>? = null
        var dashHevcSources: kotlin.collections.List<DashSourcePojo>? = null
        // Each bit still set marks a parameter left at its default value.
        var mask0 = -1
        // Throws if the reader is not at the start of an object, so a JSON array or a bare value
        // fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dashSources = nullableListOfDashSourcePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    dashHevcSources = nullableListOfDashSourcePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value -4 means both low bits were cleared. For example, an object with only
        // "DASH_HEVC" gives -1 and ~2 = -3, so the reflective path sets dashSources to its null
        // default.
        if (mask0 == -4) {
            return SourcesPojo(
                dashSources = dashSources,
                dashHevcSources = dashHevcSources
            )
        }
        // The lookup runs once and is then reused; it asks for the two list parameters plus the
        // mask int and the marker.
        val localConstructor: Constructor<SourcesPojo> = this.constructorRef
            ?: SourcesPojo::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(dashSources, dashHevcSources, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value: SourcesPojo?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DASH")
        nullableListOfDashSourcePojoAdapter.toJson(writer, value.dashSources)
        writer.name("DASH_HEVC")
        nullableListOfDashSourcePojoAdapter.toJson(writer, value.dashHevcSources)
        writer.endObject()
    }

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("SourcesPojo").append(')')
    }
}
