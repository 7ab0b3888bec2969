/*
 * Reads and writes OneTrustSdkIdPojo, where both id and name are required strings. fromJson skips
 * unknown names and fails when either value is JSON null or absent. toJson writes both fields.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OneTrustSdkIdPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OneTrustSdkIdPojo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * One non-null String delegate serves both properties.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): OneTrustSdkIdPojo {
        var id: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails at once with unexpectedNull, which names the property
                    // and the reader's path.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
            }
        }
        reader.endObject()

        // A property never seen in the object leaves its local variable null, so it fails here
        // with missingProperty; for a repeated name the last value read wins.
        return OneTrustSdkIdPojo(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OneTrustSdkIdPojo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OneTrustSdkIdPojo)"
    }
}
