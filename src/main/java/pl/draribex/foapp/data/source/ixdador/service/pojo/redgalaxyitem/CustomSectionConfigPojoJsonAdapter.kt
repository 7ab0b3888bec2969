/*
 * Converts CustomSectionConfigPojo to and from a JSON object with the keys adSystem, spaceIdMobile
 * and keywords. Each value goes to an adapter that is taken once from the Moshi instance when this
 * adapter is built. Reading matches keys against a prebuilt options table and skips any other key.
 * Writing emits all three keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CustomSectionConfigPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomSectionConfigPojo>() {
    /**
     * The index of each name here must match the when branches in fromJson: 0 is adSystem, 1 is
     * spaceIdMobile and 2 is keywords.
     */
    val options: JsonReader.Options = JsonReader.Options.of("adSystem", "spaceIdMobile", "keywords")
    /**
     * One String adapter serves both adSystem and spaceIdMobile.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "adSystem")
    val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "keywords")

    override fun fromJson(reader: JsonReader): CustomSectionConfigPojo {
        var adSystem: String? = null
        var spaceIdMobile: String? = null
        var keywords: List<String?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the input leaves its variable null, and a repeated key keeps its
            // last value. For example, {"adSystem":"x","extra":1} yields adSystem x, with
            // spaceIdMobile and keywords null.
            when (reader.selectName(options)) {
                0 -> adSystem = nullableStringAdapter.fromJson(reader)
                1 -> spaceIdMobile = nullableStringAdapter.fromJson(reader)
                2 -> keywords = nullableListOfNullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key returns -1, so both its name and its value must be consumed
                    // before hasNext is checked again, or the loop would stall on that key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomSectionConfigPojo(
            adSystem = adSystem,
            spaceIdMobile = spaceIdMobile,
            keywords = keywords
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomSectionConfigPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adSystem")
        nullableStringAdapter.toJson(writer, value_.adSystem)
        writer.name("spaceIdMobile")
        nullableStringAdapter.toJson(writer, value_.spaceIdMobile)
        writer.name("keywords")
        nullableListOfNullableStringAdapter.toJson(writer, value_.keywords)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CustomSectionConfigPojo)"
}
