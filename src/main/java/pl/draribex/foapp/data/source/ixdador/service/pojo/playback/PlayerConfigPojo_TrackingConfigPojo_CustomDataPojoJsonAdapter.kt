/*
 * Reads and writes the customData object, whose only known key is productType, as
 * PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo. Unknown keys are skipped, and productType
 * goes through Moshi's String adapter.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlayerConfigPojo_TrackingConfigPojo_CustomDataPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productType")

  /**
   * Filled lazily by fromJson the first time productType is absent, and reused after that.
   */
  @Volatile
  private var constructorRef:
      Constructor<PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo>? = null

  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo")
      .append(')') }

  override
      fun fromJson(reader: JsonReader): PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo {
    // Only bit 0 matters here, and it is cleared when productType is read.
    var mask0 = -1
    var productType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // productType
        0 -> {
          productType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A present productType, null included, makes the mask -2 and takes the direct call. Otherwise
    // -1 reaches the reflective constructor, so productType gets its default.
    return if (mask0 == 0x00000001.inv()) {
      PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo(
        productType = productType
      )
    } else {
      val localConstructor: Constructor<PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo> =
          this.constructorRef ?:
          PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          productType,
          mask0,
          null
      )
    }
  }

  override
      fun toJson(writer: JsonWriter, value_: PlayerConfigPojo.TrackingConfigPojo.CustomDataPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // productType is written even when null, and the writer decides whether that pair is kept.
    writer.name("productType")
    nullableStringAdapter.toJson(writer, value_.productType)
    writer.endObject()
  }
}
