/*
 * Moshi adapter for ProductDirectorPojo that knows the single "name" key; unknown keys are
 * consumed and dropped when reading, and writing emits an object holding only "name".
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductDirectorPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductDirectorPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): ProductDirectorPojo {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "name" appears twice, the later value wins, since each match just reassigns the
        // local.
        0 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is consumed as a unit, so nested objects under unknown keys are skipped too.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductDirectorPojo(name = name)
  }

  override fun toJson(writer: JsonWriter, value: ProductDirectorPojo?) {
    // A null pojo is rejected; nullable output goes through nullSafe.
    requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ProductDirectorPojo)"
}
