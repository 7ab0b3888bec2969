/*
 * Reads and writes RegisterRequestBody as a JSON object whose login, captcha and agreements are
 * all required. The strings go through one shared String adapter. The agreements go through a Set
 * adapter that Moshi resolves for AgreementIdDto, and that adapter decodes each element. fromJson
 * collects the fields into nullable locals, skips unknown names and builds the body only after
 * endObject, so an absent field and an explicit null give different errors. toJson rejects a null
 * body and writes the three fields in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RegisterRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterRequestBody>() {

    private val options = JsonReader.Options.of("login", "captcha", "agreements")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "login")
    /**
     * Generic type arguments are erased at runtime, so Types.newParameterizedType builds
     * Set<AgreementIdDto> explicitly, and Moshi picks a collection adapter that turns a JSON array
     * into a Set in which duplicate ids collapse into one element.
     */
    private val setOfAgreementIdDtoAdapter = moshi.adapter<Set<RegisterRequestBody.AgreementIdDto>>(
        Types.newParameterizedType(
            Set::class.java,
            RegisterRequestBody.AgreementIdDto::class.java
        ),
        emptySet(),
        "agreements"
    )

    override fun toString() = "GeneratedJsonAdapter(RegisterRequestBody)"

    override fun fromJson(reader: JsonReader): RegisterRequestBody {
        var login: String? = null
        var captcha: String? = null
        var agreements: Set<RegisterRequestBody.AgreementIdDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The returned index follows the options order: 0 is login, 1 is captcha and 2 is
            // agreements.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> login = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("login", "login", reader)
                1 -> captcha = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("captcha", "captcha", reader)
                // An empty array [] gives an empty set and passes, and only null or an absent key
                // fails.
                2 -> agreements = setOfAgreementIdDtoAdapter.fromJson(reader)
                    ?: throw unexpectedNull("agreements", "agreements", reader)
            }
        }
        reader.endObject()
        // For example, {"login":"a","captcha":"b"} ends here with agreements still null and throws
        // missingProperty("agreements").
        return RegisterRequestBody(
            login = login ?: throw missingProperty("login", "login", reader),
            captcha = captcha ?: throw missingProperty("captcha", "captcha", reader),
            agreements = agreements ?: throw missingProperty("agreements", "agreements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login")
        stringAdapter.toJson(writer, value_.login)
        writer.name("captcha")
        stringAdapter.toJson(writer, value_.captcha)
        writer.name("agreements")
        // The order of elements in the written array follows the set's iteration order.
        setOfAgreementIdDtoAdapter.toJson(writer, value_.agreements)
        writer.endObject()
    }
}
