/*
 * Reads and writes one agreement reference as a JSON object holding only an integer id, and the
 * agreements set of RegisterRequestBody uses it for each element. Parsing keeps a nullable Int
 * until the object closes, skips any other keys, and fails if id is null or absent. Writing
 * rejects a null value.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RegisterRequestBody_AgreementIdDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterRequestBody.AgreementIdDto>() {

    private val options = JsonReader.Options.of("id")

    /**
     * javaPrimitiveType asks for the primitive int adapter, which reads with nextInt, so a value
     * such as 1.5 fails there instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    override fun toString() = "GeneratedJsonAdapter(RegisterRequestBody.AgreementIdDto)"

    override fun fromJson(reader: JsonReader): RegisterRequestBody.AgreementIdDto {
        var id: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // If the object repeats the id key, the last value wins.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
            }
        }
        reader.endObject()
        // For example, {} or {"other":1} reaches here with id still null and throws
        // missingProperty("id").
        return RegisterRequestBody.AgreementIdDto(
            id = id ?: throw missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterRequestBody.AgreementIdDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
