/*
 * Converts the password-reset request body to and from a JSON object with two required strings,
 * newPassword and passwordResetToken. Reading matches each name against a prebuilt option table
 * and sends known values to one shared String adapter. It skips unknown names and builds the body
 * only after the closing brace, so a missing field raises an error instead of defaulting.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PasswordResetByTokenBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordResetByTokenBody>() {

    /**
     * The index order here fixes the when branches in fromJson: 0 is newPassword and 1 is
     * passwordResetToken, so reordering these names alone would swap the fields.
     */
    private val options = JsonReader.Options.of("newPassword", "passwordResetToken")

    /**
     * One String adapter serves both fields, and the "newPassword" argument is only the name Moshi
     * uses in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "newPassword")

    override fun toString() = "GeneratedJsonAdapter(PasswordResetByTokenBody)"

    override fun fromJson(reader: JsonReader): PasswordResetByTokenBody {
        // Null means the name has not been seen yet, which lets the end-of-object check tell an
        // absent key from a present one.
        var newPassword: String? = null
        var passwordResetToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also discards nested objects or arrays, so extra fields from the
                    // server do not break parsing.
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, which differs from
                // missingProperty below, and a repeated key overwrites the earlier value.
                0 -> newPassword = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("newPassword", "newPassword", reader)
                1 -> passwordResetToken = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("passwordResetToken", "passwordResetToken", reader)
            }
        }
        reader.endObject()
        // For example, {"newPassword":"x"} reaches here with the token still null and throws
        // missingProperty for passwordResetToken.
        return PasswordResetByTokenBody(
            newPassword = newPassword ?: throw missingProperty("newPassword", "newPassword", reader),
            passwordResetToken = passwordResetToken ?: throw missingProperty(
                "passwordResetToken",
                "passwordResetToken",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: PasswordResetByTokenBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newPassword")
        stringAdapter.toJson(writer, value_.newPassword)
        writer.name("passwordResetToken")
        stringAdapter.toJson(writer, value_.passwordResetToken)
        writer.endObject()
    }
}
