/*
 * Converts IpressoContactMerge to and from a JSON object with the keys idCustomer and contacts.
 * Both values pass through delegate adapters that are fetched once from the Moshi instance when
 * the adapter is built. The list adapter relies on whatever adapter Moshi has for
 * IpressoContactData. Reading accepts absent, null and unknown keys. Writing requires a non-null
 * object.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class IpressoContactMergeJsonAdapter(moshi: Moshi) : JsonAdapter<IpressoContactMerge>() {
  /**
   * The position in this list is what selectName returns: idCustomer gives 0, contacts gives 1,
   * and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idCustomer", "contacts")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "idCustomer")!!

  /**
   * Built from a parameterized List<IpressoContactData> type so Moshi picks a collection adapter,
   * and construction throws if Moshi cannot supply one.
   */
  private val nullableListOfIpressoContactDataAdapter:
      JsonAdapter<List<IpressoContactData>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      IpressoContactData::class.java), emptySet(), "contacts")!!

  /**
   * An absent key and an explicit null both leave a field null, and a repeated key overwrites the
   * earlier value. For example, {"idCustomer":"7","x":1} yields idCustomer "7" and contacts null.
   */
  public override fun fromJson(reader: JsonReader): IpressoContactMerge? {
    var idCustomer: String? = null
    var contacts: List<IpressoContactData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> idCustomer = nullableStringAdapter.fromJson(reader)
        1 -> contacts = nullableListOfIpressoContactDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so both the name and its value must be
          // skipped to keep the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IpressoContactMerge(
        idCustomer = idCustomer,
        contacts = contacts
    )
  }

  /**
   * Both keys are always named. Whether a null value actually appears in the output depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: IpressoContactMerge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idCustomer")
    nullableStringAdapter.toJson(writer, value_.idCustomer)
    writer.name("contacts")
    nullableListOfIpressoContactDataAdapter.toJson(writer, value_.contacts)
    writer.endObject()
  }

  /**
   * Yields GeneratedJsonAdapter(IpressoContactMerge); 44 only sets the builder's starting
   * capacity.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("IpressoContactMerge").append(')') }
}
