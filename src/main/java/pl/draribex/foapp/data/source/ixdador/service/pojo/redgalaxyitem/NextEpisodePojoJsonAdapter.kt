/*
 * Converts NextEpisodePojo to and from a JSON object through Moshi. fromJson walks the object's
 * names, maps each known one by its index in options to a local, and builds the pojo at the end,
 * so absent fields stay null; toJson writes the seven fields back under the same names in a fixed
 * order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NextEpisodePojoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NextEpisodePojo>() {
  /**
   * The position of each name is its branch number in fromJson, e.g. "seasonId" is 2; reordering
   * this list alone would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "episodeNumber", "seasonId",
      "episodeSeasonNumber", "duration", "title", "lead")

  /**
   * All five integer fields share this boxed Int adapter; title and lead share the string one
   * below.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): NextEpisodePojo {
    var id: Int? = null
    var episodeNumber: Int? = null
    var seasonId: Int? = null
    var episodeSeasonNumber: Int? = null
    var duration: Int? = null
    var title: String? = null
    var lead: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched name returns -1 without being consumed, which is why that branch calls
      // skipName.
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> episodeNumber = nullableIntAdapter.fromJson(reader)
        2 -> seasonId = nullableIntAdapter.fromJson(reader)
        3 -> episodeSeasonNumber = nullableIntAdapter.fromJson(reader)
        4 -> duration = nullableIntAdapter.fromJson(reader)
        5 -> title = nullableStringAdapter.fromJson(reader)
        6 -> lead = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue passes over a nested object or array whole, so unknown structures do not
          // derail the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextEpisodePojo(id, episodeNumber, seasonId, episodeSeasonNumber, duration, title, lead)
  }

  override fun toJson(writer: JsonWriter, value: NextEpisodePojo?) {
    // A null value is refused with IllegalArgumentException rather than written as JSON null.
    requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("episodeNumber")
    nullableIntAdapter.toJson(writer, value.episodeNumber)
    writer.name("seasonId")
    nullableIntAdapter.toJson(writer, value.seasonId)
    writer.name("episodeSeasonNumber")
    nullableIntAdapter.toJson(writer, value.episodeSeasonNumber)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value.duration)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("lead")
    nullableStringAdapter.toJson(writer, value.lead)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NextEpisodePojo)"
}
