/*
 * Maps a JSON object with the string keys "url" and "language" to SubtitlesPojo and back, storing
 * the JSON "url" in the src property. One nullable string adapter serves both keys. fromJson
 * collects the values and a presence mask. It then calls the constructor directly, or, when a key
 * was missing, calls a cached reflective constructor that applies the default for each missing
 * key.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SubtitlesPojoJsonAdapter(moshi: Moshi) : JsonAdapter<SubtitlesPojo>() {
    /**
     * Filled on the first call that lacks a key and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<SubtitlesPojo>? = null

    /**
     * selectName returns 0 for "url", 1 for "language" and -1 for anything else; the else branch
     * skips that name and its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "language")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter(String::class.java, emptySet(), "src")

    public override fun fromJson(reader: JsonReader): SubtitlesPojo {
        var src: kotlin.String? = null
        var language: kotlin.String? = null
        // Each bit still set marks a parameter left at its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    src = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing both keys gives -4. An object with only "language" leaves mask0 at -3, so src
        // falls back to its null default. A repeated key overwrites the earlier value.
        if (mask0 == -4) {
            return SubtitlesPojo(
                src = src,
                language = language
            )
        }
        val localConstructor: Constructor<SubtitlesPojo> = this.constructorRef
            ?: SubtitlesPojo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(src, language, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value: SubtitlesPojo?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.src)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)
        writer.endObject()
    }

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("SubtitlesPojo").append(')')
    }
}
