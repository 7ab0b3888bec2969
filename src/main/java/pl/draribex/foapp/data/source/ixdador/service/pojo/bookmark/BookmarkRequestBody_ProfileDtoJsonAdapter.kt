package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookmarkRequestBody_ProfileDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarkRequestBody.ProfileDto>() {
    /**
     * The option indices 0, 1 and 2 map to the when branches in fromJson and must stay in this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "token", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One String adapter serves both token and name. The "token" argument only names the property
     * in error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")


    override fun toString(): String = "GeneratedJsonAdapter(BookmarkRequestBody.ProfileDto)"

    override fun fromJson(reader: JsonReader): BookmarkRequestBody.ProfileDto  {
        var id: Int? = null
        var token: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, but for the nullable token. A missing key throws only
                // after the object ends, through missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> token = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id and name are required and have no defaults, so an absent key fails instead of
        // falling back to a value; an absent token is null.
        return BookmarkRequestBody.ProfileDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            token = token,
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BookmarkRequestBody.ProfileDto?
    ){
        // A null top-level value is refused. Callers wanting null output must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
