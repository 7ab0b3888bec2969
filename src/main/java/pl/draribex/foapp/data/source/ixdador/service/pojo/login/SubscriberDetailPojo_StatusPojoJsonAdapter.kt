/*
 * Converts the status object, which holds four nullable flags, to and from JSON with Moshi,
 * sharing one nullable Boolean adapter for every flag. Decoding clears one bit of mask0 for each
 * key it meets. The constructor is called directly only when all four keys appeared; otherwise the
 * mask goes to the Kotlin default-arguments constructor, which is looked up by reflection on first
 * need and kept in constructorRef. Encoding always writes all four names in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriberDetailPojo_StatusPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriberDetailPojo.StatusPojo>() {
  /**
   * The index that selectName returns follows this order, so any reordering of these names must be
   * matched in the when branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("missingAgreements",
      "suspended", "download", "catchupAvailable")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "missingAgreements")

  /**
   * Volatile so that a constructor cached by one thread is visible to readers on other threads.
   */
  @Volatile
  private var constructorRef: Constructor<SubscriberDetailPojo.StatusPojo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SubscriberDetailPojo.StatusPojo)"

  override fun fromJson(reader: JsonReader): SubscriberDetailPojo.StatusPojo {
    var missingAgreements: Boolean? = null
    var suspended: Boolean? = null
    var download: Boolean? = null
    var catchupAvailable: Boolean? = null
    // Bit n stays set while the key at option index n is absent; an explicit JSON null still
    // clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          missingAgreements = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          suspended = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          download = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          catchupAvailable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only suspended and download are present, -1 and -3 and -5 gives 0xfffffff9. Bits
    // 0 and 3 stay set, so the reflective call asks for defaults for missingAgreements and
    // catchupAvailable.
    return if (mask0 == 0xfffffff0.toInt()) {
      SubscriberDetailPojo.StatusPojo(
        missingAgreements = missingAgreements,
        suspended = suspended,
        download = download,
        catchupAvailable = catchupAvailable
      )
    } else {
      val localConstructor: Constructor<SubscriberDetailPojo.StatusPojo> =
          this.constructorRef ?:
              SubscriberDetailPojo.StatusPojo::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(
          missingAgreements,
          suspended,
          download,
          catchupAvailable,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SubscriberDetailPojo.StatusPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("missingAgreements")
    nullableBooleanAdapter.toJson(writer, value_.missingAgreements)
    writer.name("suspended")
    nullableBooleanAdapter.toJson(writer, value_.suspended)
    writer.name("download")
    nullableBooleanAdapter.toJson(writer, value_.download)
    writer.name("catchupAvailable")
    nullableBooleanAdapter.toJson(writer, value_.catchupAvailable)
    writer.endObject()
  }
}
