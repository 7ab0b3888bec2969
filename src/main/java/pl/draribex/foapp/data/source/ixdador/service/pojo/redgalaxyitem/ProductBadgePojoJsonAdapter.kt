/*
 * Reads and writes ProductBadgePojo through Moshi: fromJson fills id, badgeTitle and color from
 * their keys by option index and skips unknown keys, and toJson writes the three back in that
 * order. Values pass through unchanged; nothing here adds to or checks the color format.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductBadgePojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductBadgePojo>() {
  /**
   * Indexes 0, 1 and 2 here equal the when branches in fromJson; keep the list and the branches in
   * step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "badgeTitle", "color")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  /**
   * Shared by badgeTitle and color.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "badgeTitle")

  override fun fromJson(reader: JsonReader): ProductBadgePojo {
    var id: Int? = null
    var badgeTitle: String? = null
    var color: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> badgeTitle = nullableStringAdapter.fromJson(reader)
        2 -> color = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops the unknown value whole, nested content included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys stay null, e.g. {"id":3} gives id 3 with badgeTitle and color null.
    return ProductBadgePojo(id = id, badgeTitle = badgeTitle, color = color)
  }

  override fun toJson(writer: JsonWriter, value: ProductBadgePojo?) {
    requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("badgeTitle")
    nullableStringAdapter.toJson(writer, value.badgeTitle)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ProductBadgePojo)"
}
