/*
 * Converts AgreementPojo to and from JSON objects with Moshi. fromJson reads each known key
 * through a per-type delegate adapter and records which keys were seen in a bitmask. It then
 * builds the object either directly or through the Kotlin defaults constructor, which it looks up
 * by reflection and caches. toJson writes all seven properties in a fixed order and hands the
 * nested agreement document to its own adapter. The delegate adapters come from the Moshi instance
 * passed to the constructor.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.agreement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
internal class AgreementPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AgreementPojo>() {
  /**
   * Key positions here are the selectName results matched in fromJson, so this order must stay in
   * step with the when branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "content", "obligatory", "value", "agreement")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "obligatory")

  private val nullableAgreementDocumentPojoAdapter: JsonAdapter<AgreementPojo.AgreementDocumentPojo?> =
      moshi.adapter(AgreementPojo.AgreementDocumentPojo::class.java, emptySet(), "agreement")

  /**
   * Caches the defaults constructor; volatile so a lookup done on one thread is seen by others,
   * and threads that race at worst repeat the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AgreementPojo>? = null

  override fun fromJson(reader: JsonReader): AgreementPojo? {
    var id: Int? = null
    var name: String? = null
    var description: String? = null
    var content: String? = null
    var obligatory: Boolean? = null
    var value: Boolean? = null
    var agreement: AgreementPojo.AgreementDocumentPojo? = null
    // Bit i stays set while key i is absent, and each branch clears its bit; for example, reading
    // only id and name leaves 0xfffffffc. A JSON null still clears the bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          obligatory = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          value = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          agreement = nullableAgreementDocumentPojoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has all seven low bits cleared, meaning every key was present, so no property
    // needs its default.
    return if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AgreementPojo(
          id = id,
          name = name,
          description = description,
          content = content,
          obligatory = obligatory,
          value = value,
          agreement = agreement
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
      val localConstructor: Constructor<AgreementPojo> = this.constructorRef ?:
      AgreementPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, AgreementPojo.AgreementDocumentPojo::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace with their defaults,
      // and the trailing null fills the marker parameter.
      localConstructor.newInstance(
          id,
          name,
          description,
          content,
          obligatory,
          value,
          agreement,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AgreementPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Passes every property, nulls included, to its delegate in declaration order; the nested
    // document goes through its own adapter.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("obligatory")
    nullableBooleanAdapter.toJson(writer, value_.obligatory)
    writer.name("value")
    nullableBooleanAdapter.toJson(writer, value_.value)
    writer.name("agreement")
    nullableAgreementDocumentPojoAdapter.toJson(writer, value_.agreement)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AgreementPojo)"
}
