/*
 * Converts IpressoConfigPojo to and from a JSON object with the members idCustomer, appId and iv,
 * the last held in the property dolor. fromJson fills locals and a presence mask. It builds the
 * object through the plain constructor when all three members appeared, and through a cached
 * reflective constructor otherwise. toJson writes the three names back in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class IpressoConfigPojoJsonAdapter(moshi: Moshi) : JsonAdapter<IpressoConfigPojo>() {
  override fun toString(): String = "GeneratedJsonAdapter(IpressoConfigPojo)"
  /**
   * Positions 0, 1 and 2 here must match the when branches below; iv is the JSON key for dolor.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idCustomer", "appId", "iv")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "idCustomer")
  private var constructorRef: Constructor<IpressoConfigPojo>? = null
  override fun fromJson(reader: JsonReader): IpressoConfigPojo? {
    var `idCustomer`: String? = null
    var `appId`: String? = null
    var `dolor`: String? = null
    reader.beginObject()
    // Bits 0 to 2 track idCustomer, appId and dolor. Each read clears its bit, so the bits still
    // set tell the constructor which arguments to default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          `idCustomer` = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          `appId` = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          `dolor` = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffff8 is -1 with the low three bits cleared. For example, JSON holding only appId
    // leaves 0xfffffffd, so the reflective path runs and idCustomer and dolor get their default of
    // null.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters present - use public constructor
      IpressoConfigPojo(
          idCustomer = `idCustomer`,
          appId = `appId`,
          dolor = `dolor`
      )
    } else {
      // Some parameters are absent - use synthetic constructor for default values
      val localConstructor: Constructor<IpressoConfigPojo> = this.constructorRef ?:
          IpressoConfigPojo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter, and the mask passed before it selects which
      // arguments are defaulted.
      localConstructor.newInstance(
          `idCustomer`,
          `appId`,
          `dolor`,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: IpressoConfigPojo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("idCustomer")
    nullableStringAdapter.toJson(writer, value.idCustomer)
    writer.name("appId")
    nullableStringAdapter.toJson(writer, value.appId)
    writer.name("iv")
    nullableStringAdapter.toJson(writer, value.dolor)
    writer.endObject()
  }
}
