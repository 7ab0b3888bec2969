/*
 * Reads and writes ClipRelatedSeasonPojo as a JSON object with the keys number and
 * relatedProductItemType, using Moshi adapters for a nullable Int and a nullable String looked up
 * once when the adapter is built. fromJson tracks which keys it has seen in a bit mask. It then
 * chooses between the primary constructor and a reflective defaults constructor cached in
 * constructorRef. toJson writes both keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClipRelatedSeasonPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClipRelatedSeasonPojo>() {
  /**
   * selectName returns an index into this list, so its order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number",
      "relatedProductItemType")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "number")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "relatedProductItemType")

  @Volatile
  private var constructorRef: Constructor<ClipRelatedSeasonPojo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ClipRelatedSeasonPojo)"

  override fun fromJson(reader: JsonReader): ClipRelatedSeasonPojo {
    // All bits start set; bit 0 stands for number and bit 1 for relatedProductItemType, and a bit
    // still set makes that parameter take its declared default.
    var mask0 = -1
    reader.beginObject()
    var number: Int? = null
    var relatedProductItemType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          number = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          relatedProductItemType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc. For example, JSON with only number leaves 0xfffffffe, so
    // the defaults constructor is called with that mask. A key given as JSON null still counts as
    // present.
    return if (mask0 == 0xfffffffc.toInt()) {
      ClipRelatedSeasonPojo(
          number = number,
          relatedProductItemType = relatedProductItemType
      )
    } else {
      val localConstructor: Constructor<ClipRelatedSeasonPojo> = this.constructorRef ?:
          ClipRelatedSeasonPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          number,
          relatedProductItemType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ClipRelatedSeasonPojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    nullableIntAdapter.toJson(writer, value.number)
    writer.name("relatedProductItemType")
    nullableStringAdapter.toJson(writer, value.relatedProductItemType)
    writer.endObject()
  }
}
