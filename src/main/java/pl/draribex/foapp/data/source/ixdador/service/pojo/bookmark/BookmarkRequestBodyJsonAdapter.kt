/*
 * Reads and writes BookmarkRequestBody as JSON with a required itemId and profile and an optional
 * playTime. Only playTime has a default, so mask0 tracks only its bit. The plain constructor is
 * used when playTime appeared, and otherwise the reflected defaults constructor fills it in.
 * Missing required keys throw missingProperty on both paths. toJson writes the three keys in a
 * fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BookmarkRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<BookmarkRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("itemId", "profile", "playTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "itemId")

  private val profileDtoAdapter: JsonAdapter<BookmarkRequestBody.ProfileDto> =
      moshi.adapter(BookmarkRequestBody.ProfileDto::class.java, emptySet(), "profile")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "playTime")

  @Volatile
  private var constructorRef: Constructor<BookmarkRequestBody>? = null

  override fun fromJson(reader: JsonReader): BookmarkRequestBody {
    var itemId: Int? = null
    var profile: BookmarkRequestBody.ProfileDto? = null
    var playTime: Int? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for itemId or profile throws at once, while an absent one throws later
        // through missingProperty.
        0 -> itemId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId",
            reader)
        1 -> profile = profileDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("profile", "profile", reader)
        2 -> {
          playTime = nullableIntAdapter.fromJson(reader)
          // playTime is parameter 2, so it clears 0x4, and itemId and profile never touch the
          // mask.
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with only bit 2 cleared, which means playTime was present. If it was
    // absent, the mask stays -1 and the reflected constructor uses playTime's default.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BookmarkRequestBody(
          itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
          profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
          playTime = playTime
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      (this.constructorRef ?:
          BookmarkRequestBody::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          BookmarkRequestBody.ProfileDto::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
        // The lookup types are Int, ProfileDto and nullable Int, then the Int mask and the marker
        // type, and newInstance passes null for the marker.
        this@BookmarkRequestBodyJsonAdapter.constructorRef = this
      })
          .newInstance(
          itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
          profile ?: throw Util.missingProperty("profile", "profile", reader),
          playTime,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BookmarkRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemId")
    intAdapter.toJson(writer, value_.itemId)
    writer.name("profile")
    profileDtoAdapter.toJson(writer, value_.profile)
    writer.name("playTime")
    nullableIntAdapter.toJson(writer, value_.playTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BookmarkRequestBody").append(')') }
}
