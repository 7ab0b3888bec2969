/*
 * Converts AgreementPojo.AgreementDocumentPojo to and from JSON with Moshi, in the same way as the
 * agreement adapter but over six keys. fromJson tracks the keys it has seen in a bitmask and uses
 * it to choose between a direct constructor call and a reflective one. toJson writes the six
 * properties in order. The rank value shares the Int delegate with id.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.agreement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
internal class AgreementPojo_AgreementDocumentPojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AgreementPojo.AgreementDocumentPojo>() {
  /**
   * Positions 0 to 5 map to the when branches and to mask bits 0 to 5, with rank at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "content", "obligatory", "rank")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "obligatory")

  /**
   * Reused across calls once looked up; volatile makes the write visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<AgreementPojo.AgreementDocumentPojo>? = null

  override fun fromJson(reader: JsonReader): AgreementPojo.AgreementDocumentPojo? {
    var id: Int? = null
    var name: String? = null
    var description: String? = null
    var content: String? = null
    var obligatory: Boolean? = null
    var rank: Int? = null
    // Starts as all ones, and each key read clears its bit, so a body with only rank ends as
    // 0xffffffdf. Duplicate keys keep the last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for any other name.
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
          rank = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has all six low bits cleared, meaning every key appeared in the input.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AgreementPojo.AgreementDocumentPojo(
          id = id,
          name = name,
          description = description,
          content = content,
          obligatory = obligatory,
          rank = rank
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
      val localConstructor: Constructor<AgreementPojo.AgreementDocumentPojo> = this.constructorRef
          ?: AgreementPojo.AgreementDocumentPojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // Arguments follow the property order, then the mask so that absent properties get their
      // defaults, then null for the marker parameter.
      localConstructor.newInstance(
          id,
          name,
          description,
          content,
          obligatory,
          rank,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AgreementPojo.AgreementDocumentPojo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Passes every property, nulls included, to its delegate in declaration order.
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
    writer.name("rank")
    nullableIntAdapter.toJson(writer, value_.rank)
    writer.endObject()
  }

  /**
   * Fixed label returned when the adapter is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(AgreementPojo.AgreementDocumentPojo)"
}
