/*
 * Converts IpressoSetMobilePushToken to and from a JSON object with seven keys. One string adapter
 * is shared by the four required text fields, and one int adapter by the two numeric ones. Reading
 * gathers each value into a nullable local and builds the object only after endObject, so keys may
 * come in any order but every required one must be present. oldToken is the only field that may be
 * absent or null. Writing emits every key in declaration order.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IpressoSetMobilePushTokenJsonAdapter(moshi: Moshi) : JsonAdapter<IpressoSetMobilePushToken>() {
  /**
   * Indexes 0 to 6 match the when branches in fromJson, so reordering this list alone would route
   * values into the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("token", "oldToken", "tokenType", "idCustomer", "system", "typeContact",
      "idContact")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")!!

  /**
   * Uses the same String lookup as stringAdapter but is typed to admit null, for oldToken only.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "oldToken")!!

  /**
   * Int::class.java is the primitive int type, shared by tokenType and typeContact.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "tokenType")!!

  public override fun fromJson(reader: JsonReader): IpressoSetMobilePushToken? {
    // A null local means the key has not been seen yet, which the constructor call below turns
    // into a missing-property error.
    var token: String? = null
    var oldToken: String? = null
    var tokenType: Int? = null
    var idCustomer: String? = null
    var system: String? = null
    var typeContact: Int? = null
    var idContact: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under a required key fails at once, before the rest of the object is read.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> oldToken = nullableStringAdapter.fromJson(reader)
        2 -> tokenType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType",
            "tokenType", reader)
        3 -> idCustomer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idCustomer",
            "idCustomer", reader)
        4 -> system = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("system", "system",
            reader)
        5 -> typeContact = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeContact",
            "typeContact", reader)
        6 -> idContact = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idContact",
            "idContact", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required key missing from the object throws missingProperty here. For example, an
    // object without typeContact fails even if everything else is valid, while a missing oldToken
    // simply stays null.
    return IpressoSetMobilePushToken(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        oldToken = oldToken,
        tokenType = tokenType ?: throw Util.missingProperty("tokenType", "tokenType", reader),
        idCustomer = idCustomer ?: throw Util.missingProperty("idCustomer", "idCustomer", reader),
        system = system ?: throw Util.missingProperty("system", "system", reader),
        typeContact = typeContact ?: throw Util.missingProperty("typeContact", "typeContact",
            reader),
        idContact = idContact ?: throw Util.missingProperty("idContact", "idContact", reader)
    )
  }

  /**
   * oldToken is the only value that can be null here, and whether it is written then follows the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: IpressoSetMobilePushToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("oldToken")
    nullableStringAdapter.toJson(writer, value_.oldToken)
    writer.name("tokenType")
    intAdapter.toJson(writer, value_.tokenType)
    writer.name("idCustomer")
    stringAdapter.toJson(writer, value_.idCustomer)
    writer.name("system")
    stringAdapter.toJson(writer, value_.system)
    writer.name("typeContact")
    intAdapter.toJson(writer, value_.typeContact)
    writer.name("idContact")
    stringAdapter.toJson(writer, value_.idContact)
    writer.endObject()
  }

  /**
   * Yields GeneratedJsonAdapter(IpressoSetMobilePushToken); 48 only sizes the builder.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("IpressoSetMobilePushToken").append(')') }
}
