/*
 * Converts ClipRelatedEpisodePojo to and from JSON with Moshi, using the same scheme as the ad
 * break adapter: three nullable per-field adapters, a bit mask of the keys seen, and a choice
 * between the primary constructor and a defaults constructor found by reflection. The item type is
 * decoded by whatever adapter Moshi supplies for IxdaDorItemTypePojo, so its handling of input
 * values follows that adapter. Writing emits all three keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ClipRelatedEpisodePojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClipRelatedEpisodePojo>() {
  /**
   * selectName yields indices into this list, so branches 0 to 2 in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number",
      "relatedProductItemType", "relatedProductMainCategory")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "number")

  private val nullableIxdaDorItemTypePojoAdapter: JsonAdapter<IxdaDorItemTypePojo?>
      = moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(), "relatedProductItemType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "relatedProductMainCategory")

  @Volatile
  private var constructorRef: Constructor<ClipRelatedEpisodePojo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ClipRelatedEpisodePojo").append(')') }

  override fun fromJson(reader: JsonReader): ClipRelatedEpisodePojo {
    reader.beginObject()
    var number: Int? = null
    var relatedProductItemType: IxdaDorItemTypePojo? = null
    var relatedProductMainCategory: String? = null
    // Every bit starts set, and clearing bit 0, 1 or 2 marks number, item type or category as
    // seen. With number and category present but no item type, the mask ends as -6. That leaves
    // bit 1 set, so the defaults constructor supplies null for relatedProductItemType.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          number = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          relatedProductItemType = nullableIxdaDorItemTypePojoAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          relatedProductMainCategory = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field was present: call the primary constructor, otherwise let defaults fill the gaps
    return if (mask0 == 0xfffffff8.toInt()) {
      ClipRelatedEpisodePojo(
        number = number,
        relatedProductItemType = relatedProductItemType,
        relatedProductMainCategory = relatedProductMainCategory
      )
    } else {
      // The trailing Int parameter takes the mask, and the final null fills the marker parameter
      // that identifies the synthetic defaults constructor. The lookup is cached after its first
      // use.
      val localConstructor = constructorRef
          ?: ClipRelatedEpisodePojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          IxdaDorItemTypePojo::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it}
      localConstructor.newInstance(
          number,
          relatedProductItemType,
          relatedProductMainCategory,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ClipRelatedEpisodePojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    nullableIntAdapter.toJson(writer, value.number)
    writer.name("relatedProductItemType")
    nullableIxdaDorItemTypePojoAdapter.toJson(writer, value.relatedProductItemType)
    writer.name("relatedProductMainCategory")
    nullableStringAdapter.toJson(writer, value.relatedProductMainCategory)
    writer.endObject()
  }
}
