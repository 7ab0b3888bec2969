/*
 * Converts a playlist JSON object to and from ProductPlayListPojo, reading the "sources", "drm"
 * and "subtitles" keys through three nested adapters taken from the Moshi instance passed to the
 * constructor. fromJson walks the object once, stores each recognised value, clears that key's bit
 * in a mask and skips unknown keys. When all three keys appeared it calls the constructor
 * directly; otherwise it calls Kotlin's default-argument constructor, found by reflection and
 * cached in constructorRef. toJson writes the three keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playlist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductPlayListPojoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPlayListPojo>() {

    @Volatile
    private var constructorRef: Constructor<ProductPlayListPojo>? = null

    /**
     * The index order here must match the when branches in fromJson: "sources" is 0, "drm" is 1
     * and "subtitles" is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sources", "drm", "subtitles")

    private val nullableSourcesPojoAdapter: JsonAdapter<SourcesPojo?> =
        moshi.adapter(SourcesPojo::class.java, emptySet(), "sources")

    private val nullableDrmPojoAdapter: JsonAdapter<DrmPojo?> =
        moshi.adapter(DrmPojo::class.java, emptySet(), "drm")

    private val nullableListOfSubtitlesPojoAdapter: JsonAdapter<List<SubtitlesPojo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubtitlesPojo::class.java), emptySet(), "subtitles")

    public override fun fromJson(reader: JsonReader): ProductPlayListPojo {
        reader.beginObject()

        // Each bit still set marks a parameter left at its default value.
        var mask0 = -1
        var sources: SourcesPojo? = null
        var drm: DrmPojo? = null
        var subtitles: List<SubtitlesPojo>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sources = nullableSourcesPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    drm = nullableDrmPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    subtitles = nullableListOfSubtitlesPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Clearing three bits turns -1 into -8. For example, with only "sources" present mask0 is
        // -2, so drm and subtitles fall to their defaults. A key given as JSON null still clears
        // its bit.
        if (mask0 == -8) {
            return ProductPlayListPojo(
                sources = sources,
                drm = drm,
                subtitles = subtitles
            )
        }
        val localConstructor: Constructor<ProductPlayListPojo> = this.constructorRef
            ?: ProductPlayListPojo::class.java.getDeclaredConstructor(
                SourcesPojo::class.java,
                DrmPojo::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The int tells the constructor which parameters take their defaults, and the marker
        // argument is passed as null.
        return localConstructor.newInstance(sources, drm, subtitles, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value: ProductPlayListPojo?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sources")
        nullableSourcesPojoAdapter.toJson(writer, value.sources)
        writer.name("drm")
        nullableDrmPojoAdapter.toJson(writer, value.drm)
        writer.name("subtitles")
        nullableListOfSubtitlesPojoAdapter.toJson(writer, value.subtitles)
        writer.endObject()
    }

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ProductPlayListPojo").append(')')
    }
}
