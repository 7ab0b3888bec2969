/*
 * Converts ProductSeasonPojo to and from a JSON object with optional "id", "serial" and "number"
 * fields. fromJson matches each name against options. It decodes the value with the matching
 * nullable adapter and clears that field's bit in mask0, and it skips names it does not know. If
 * all three fields were read, mask0 equals 0xfffffff8 and the primary constructor is called.
 * Otherwise the synthetic constructor, cached in constructorRef, receives mask0 so that every
 * field still flagged takes its default. The "serial" field is decoded by the adapter Moshi
 * supplies for ProductSeasonSerialPojo.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductSeasonPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductSeasonPojo>() {
  /**
   * selectName returns the indexes 0, 1 and 2 for these names, and those indexes match the
   * branches and mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "serial", "number")

  /**
   * This adapter is shared by id and seasonNumber, since both are Int?.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableProductSeasonSerialPojoAdapter: JsonAdapter<ProductSeasonSerialPojo?> =
      moshi.adapter<ProductSeasonSerialPojo?>(ProductSeasonSerialPojo::class.java, emptySet(),
      "serial")

  @Volatile
  private var constructorRef: Constructor<ProductSeasonPojo>? = null

  override fun fromJson(reader: JsonReader): ProductSeasonPojo {
    var id: Int? = null
    var serial: ProductSeasonSerialPojo? = null
    var seasonNumber: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          serial = nullableProductSeasonSerialPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          seasonNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":1,"number":2} clears bits 0 and 2, which gives 0xfffffffa. That value
    // differs from 0xfffffff8, so the reflected constructor is used, and bit 1 gives serial its
    // default.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters were present, call the primary constructor directly.
      return ProductSeasonPojo(
          id = id,
          serial = serial,
          seasonNumber = seasonNumber
      )
    } else {
      // The parameter types must match the synthetic constructor exactly: the three properties,
      // then the Int mask, then the marker.
      val localConstructor: Constructor<ProductSeasonPojo> = this.constructorRef ?:
          ProductSeasonPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          ProductSeasonSerialPojo::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id,
          serial,
          seasonNumber,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProductSeasonPojo?) {
    requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("serial")
    nullableProductSeasonSerialPojoAdapter.toJson(writer, value.serial)
    // The JSON name "number" comes from the @Json annotation, not from the property name.
    writer.name("number")
    nullableIntAdapter.toJson(writer, value.seasonNumber)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ProductSeasonPojo").append(')') }
}
