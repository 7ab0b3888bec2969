/*
 * Reads and writes ProductActorPojo through Moshi, handling only the "name" key; any other key and
 * its value are skipped on read.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductActorPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductActorPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): ProductActorPojo {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only index 0 exists, for "name"; a second "name" key overwrites the first.
        0 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductActorPojo(name = name)
  }

  override fun toJson(writer: JsonWriter, value: ProductActorPojo?) {
    // Writing null needs the nullSafe wrapper; a bare null throws IllegalArgumentException here.
    requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ProductActorPojo)"
}
