/*
 * Maps PageMetadataPojo to and from a JSON object with totalCount, firstResult and maxResults,
 * reading and writing each through one shared nullable Int adapter. fromJson clears one mask bit
 * for each key it sees. It builds through the ordinary constructor when all three appeared, or
 * through a cached defaults constructor found by reflection when some are absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class PageMetadataPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageMetadataPojo>() {
    /**
     * Filled lazily by the first read that lacks a key and reused afterwards; volatile for
     * cross-thread visibility.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<PageMetadataPojo>? = null

    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("totalCount", "firstResult", "maxResults")

    /**
     * javaObjectType yields the boxed Integer type, so a JSON null reads as a null Int instead of
     * failing.
     */
    @JvmField
    val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    override fun toString(): String = "GeneratedJsonAdapter(PageMetadataPojo)"

    @Suppress("NAME_SHADOWING")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PageMetadataPojo {
        var totalCount: Int?
        var firstResult: Int?
        var maxResults: Int?
        var localMask = -1
        // The mask, not these null starting values, decides which constructor runs.
        reader.beginObject()
        totalCount = null
        firstResult = null
        maxResults = null
        allBound@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    totalCount = this.nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    firstResult = this.nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    maxResults = this.nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unknown key's whole value, arrays and objects
                    // included, before the loop reads the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"totalCount":40,"firstResult":0,"maxResults":20} clears bits 0 to 2, giving
        // 0xFFFFFFF8 and the direct call. An empty object keeps -1 and goes through reflection
        // with every parameter defaulted.
        if (localMask == 0xFFFFFFF8.toInt()) {
            // All parameters
            return PageMetadataPojo(
                totalCount,
                firstResult,
                maxResults
            )
        } else {
            // Reflect only when necessary
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = PageMetadataPojo::class.java.getDeclaredConstructor(
                        Integer::class.java,
                        Integer::class.java,
                        Integer::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
            }
            return localConstructorRef.newInstance(
                totalCount,
                firstResult,
                maxResults,
                localMask,
                null
            )
        }
    }

    /**
     * Names the three keys in a fixed order; with serializeNulls off, Moshi's writer drops a name
     * whose value is null.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PageMetadataPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value_.totalCount)
        writer.name("firstResult")
        nullableIntAdapter.toJson(writer, value_.firstResult)
        writer.name("maxResults")
        nullableIntAdapter.toJson(writer, value_.maxResults)
        writer.endObject()
    }
}
