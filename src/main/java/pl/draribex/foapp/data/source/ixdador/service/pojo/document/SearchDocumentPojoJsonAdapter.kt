/*
 * Reads and writes SearchDocumentPojo as a JSON object with the keys adult and kids. One list
 * adapter, obtained from Moshi for List of SearchSectionPojo, decodes and encodes both keys.
 * Decoding walks the object once and matches each name against the prebuilt options. The data
 * class is built only after the object is closed, so a missing key fails at the end rather than
 * when the reader could first notice it.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class SearchDocumentPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchDocumentPojo>() {

    /**
     * Option indices 0 and 1 are the values selectName returns in fromJson, so reordering these
     * names means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adult", "kids")

    private val listOfSearchSectionPojoAdapter: JsonAdapter<List<SearchSectionPojo>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SearchSectionPojo::class.java
            ), emptySet(), "adult"
        )

    override fun fromJson(reader: JsonReader): SearchDocumentPojo {
        var adult: List<SearchSectionPojo>? = null
        var kids: List<SearchSectionPojo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped along with their values. A repeated key
            // overwrites the earlier list. An explicit null for either key throws at once, while
            // an absent key throws only after endObject.
            when (reader.selectName(options)) {
                0 -> adult = listOfSearchSectionPojoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("adult", "adult", reader)
                1 -> kids = listOfSearchSectionPojoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("kids", "kids", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchDocumentPojo(
            adult = adult ?: throw Util.missingProperty("adult", "adult", reader),
            kids = kids ?: throw Util.missingProperty("kids", "kids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchDocumentPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adult")
        listOfSearchSectionPojoAdapter.toJson(writer, value.adult)
        writer.name("kids")
        listOfSearchSectionPojoAdapter.toJson(writer, value.kids)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchDocumentPojo)"
    }
}
