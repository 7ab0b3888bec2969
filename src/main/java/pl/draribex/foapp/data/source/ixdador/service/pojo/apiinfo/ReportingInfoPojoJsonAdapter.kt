/*
 * Converts JSON objects to and from ReportingInfoPojo with Moshi, reading and writing both URL
 * fields through one shared nullable String adapter. Reading needs no presence mask, because both
 * constructor parameters are nullable and have no defaults, so a missing key simply leaves its
 * value null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReportingInfoPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportingInfoPojo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("authorizationUrl", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "authorizationUrl"
    )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ReportingInfoPojo").append(')')
    }

    /**
     * Unknown keys are skipped, name and value both. A duplicate key overwrites the earlier one,
     * so its last occurrence wins. The result is never null; an empty object {} yields both fields
     * null.
     */
    override fun fromJson(reader: JsonReader): ReportingInfoPojo = reader.run {
        var authorizationUrl: String? = null
        var url: String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    skipName()
                    skipValue()
                }

                0 -> authorizationUrl = nullableStringAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
            }
        }
        endObject()
        ReportingInfoPojo(authorizationUrl, url)
    }

    /**
     * Writes authorizationUrl before url; a null value is rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value: ReportingInfoPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authorizationUrl")
        nullableStringAdapter.toJson(writer, value.authorizationUrl)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url);writer.endObject()
    }
}
