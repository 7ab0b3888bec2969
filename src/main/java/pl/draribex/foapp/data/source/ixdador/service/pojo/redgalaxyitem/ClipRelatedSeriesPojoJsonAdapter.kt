/*
 * Converts ClipRelatedSeriesPojo to and from a JSON object with five optional keys, using Moshi
 * adapters for Int, IxdaDorItemTypePojo and String that are looked up once when the adapter is
 * built. fromJson fills local variables and a bit mask of seen keys. It then calls either the
 * primary constructor or the Kotlin defaults constructor, which is found by reflection and kept in
 * constructorRef. toJson writes the five keys in declaration order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClipRelatedSeriesPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClipRelatedSeriesPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "relatedProductItemType",
      "relatedProductMainCategory", "relatedProductSlug", "relatedProductTitle")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableIxdaDorItemTypePojoAdapter: JsonAdapter<IxdaDorItemTypePojo?> =
      moshi.adapter(IxdaDorItemTypePojo::class.java, emptySet(), "relatedProductItemType")

  /**
   * One String adapter serves mainCategory, slug and title alike; the last argument names the
   * property for Moshi's error reporting.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "relatedProductMainCategory")

  @Volatile
  private var constructorRef: Constructor<ClipRelatedSeriesPojo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ClipRelatedSeriesPojo)"

  override fun fromJson(reader: JsonReader): ClipRelatedSeriesPojo {
    // Bits 0 to 4 follow the order of options; reading a key clears its bit, and a repeated key
    // just overwrites the variable.
    var mask0 = -1
    reader.beginObject()
    var id: Int? = null
    var relatedProductItemType: IxdaDorItemTypePojo? = null
    var relatedProductMainCategory: String? = null
    var relatedProductSlug: String? = null
    var relatedProductTitle: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          relatedProductItemType = nullableIxdaDorItemTypePojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          relatedProductMainCategory = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          relatedProductSlug = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          relatedProductTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means all five keys were present. For example, JSON with only id and
    // relatedProductTitle leaves mask0 at 0xffffffee, so bits 1 to 3 stay set and the defaults
    // constructor gives the other three properties their null defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      ClipRelatedSeriesPojo(
          id = id,
          relatedProductItemType = relatedProductItemType,
          relatedProductMainCategory = relatedProductMainCategory,
          relatedProductSlug = relatedProductSlug,
          relatedProductTitle = relatedProductTitle
      )
    } else {
      // The synthetic constructor takes the five values, the mask and a marker; concurrent first
      // calls may each look it up, but they store an equal handle.
      val localConstructor: Constructor<ClipRelatedSeriesPojo> = this.constructorRef ?:
          ClipRelatedSeriesPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          IxdaDorItemTypePojo::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          id,
          relatedProductItemType,
          relatedProductMainCategory,
          relatedProductSlug,
          relatedProductTitle,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ClipRelatedSeriesPojo?) {
    // A null pojo is rejected here; callers that must write null have to use the adapter's
    // nullSafe() form.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("relatedProductItemType")
    nullableIxdaDorItemTypePojoAdapter.toJson(writer, value.relatedProductItemType)
    writer.name("relatedProductMainCategory")
    nullableStringAdapter.toJson(writer, value.relatedProductMainCategory)
    writer.name("relatedProductSlug")
    nullableStringAdapter.toJson(writer, value.relatedProductSlug)
    writer.name("relatedProductTitle")
    nullableStringAdapter.toJson(writer, value.relatedProductTitle)
    writer.endObject()
  }
}
