/*
 * Converts the API-info JSON object to and from ApiInfoPojo with Moshi. Construction resolves one
 * nested adapter per distinct field type. fromJson streams the object's names through options and
 * hands each value to the matching adapter. It also records in a bit mask which of the 26 keys
 * appeared, and that mask chooses between the plain constructor and a reflective call to Kotlin's
 * default-argument constructor. That constructor is looked up once and cached in constructorRef,
 * while toJson writes all 26 keys back in one fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.badge.BadgeTimePojo
import java.lang.reflect.Constructor

/**
 * Moshi is used only during construction to resolve the nested adapters; the class keeps no
 * reference to it afterwards.
 */
public class ApiInfoPojoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiInfoPojo>() {
  /**
   * Key order matters: selectName returns a name's index in this list, and both the when branch
   * and the mask bit in fromJson follow that index, so inserting or reordering a key means
   * renumbering both; names not in the list give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "maxProfilesCount",
      "maxProfileNameLength", "defaultLanguage", "languages", "badge", "logoLocation",
      "resourcesUrl", "defaultTenant", "tvodVerificationMethod", "msisdnCountryPrefix",
      "bookmarkInfo", "ratingActive", "freeWheelInfo", "gemiusInfo", "adSystemForDetailScreenAd",
      "platformSettings", "ipressoConfiguration", "freeCatchupAvailable", "minAgeAllowed",
      "thumbnailerInfo", "socialMediaLoginUrl", "badgeTimes", "go3Host", "ageRatingOverlay",
      "reportingInfo")

  /**
   * Each nested adapter is resolved once here and reused on every call; adapters are shared by
   * type, and the string argument names only the first field that uses each one.
   */
  private val nullableApiVersionPojoAdapter: JsonAdapter<ApiVersionPojo?> =
      moshi.adapter(ApiVersionPojo::class.java, emptySet(), "version")

  /**
   * The boxed Int type matches the Int? fields; this one instance reads maxProfilesCount,
   * maxProfileNameLength and minAgeAllowed.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "maxProfilesCount")

  /**
   * Serves every String key, from defaultLanguage through go3Host.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "defaultLanguage")

  /**
   * Types.newParameterizedType keeps String as the element type, which a plain List class object
   * would lose to erasure.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "languages")

  private val nullableBadgePojoAdapter: JsonAdapter<BadgePojo?> =
      moshi.adapter(BadgePojo::class.java, emptySet(), "badge")

  private val nullableBookmarkInfoPojoAdapter: JsonAdapter<BookmarkInfoPojo?> =
      moshi.adapter(BookmarkInfoPojo::class.java, emptySet(), "bookmarkInfo")

  /**
   * Shared by ratingActive, freeCatchupAvailable and ageRatingOverlay.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ratingActive")

  private val nullableFreeWheelInfoPojoAdapter: JsonAdapter<FreeWheelInfoPojo?> =
      moshi.adapter(FreeWheelInfoPojo::class.java, emptySet(), "freeWheelInfo")

  private val nullableGemiusInfoPojoAdapter: JsonAdapter<GemiusInfoPojo?> =
      moshi.adapter(GemiusInfoPojo::class.java, emptySet(), "gemiusInfo")

  private val nullablePlatformSettingsPojoAdapter: JsonAdapter<PlatformSettingsPojo?> =
      moshi.adapter(PlatformSettingsPojo::class.java, emptySet(), "platformSettings")

  private val nullableIpressoConfigPojoAdapter: JsonAdapter<IpressoConfigPojo?> =
      moshi.adapter(IpressoConfigPojo::class.java, emptySet(), "ipressoConfiguration")

  private val nullableThumbnailerInfoPojoAdapter: JsonAdapter<ThumbnailerInfoPojo?> =
      moshi.adapter(ThumbnailerInfoPojo::class.java, emptySet(), "thumbnailerInfo")

  /**
   * Parameterized with BadgeTimePojo so each list element is read by that type's adapter.
   */
  private val nullableListOfBadgeTimePojoAdapter: JsonAdapter<List<BadgeTimePojo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BadgeTimePojo::class.java),
          emptySet(), "badgeTimes")

  private val nullableReportingInfoPojoAdapter: JsonAdapter<ReportingInfoPojo?> =
      moshi.adapter(ReportingInfoPojo::class.java, emptySet(), "reportingInfo")

  @Volatile
  private var constructorRef: Constructor<ApiInfoPojo>? = null

  /**
   * Returns a new ApiInfoPojo or throws; a reader not positioned at an object fails at
   * beginObject, and on success the reader ends just past the closing brace.
   */
  override fun fromJson(reader: JsonReader): ApiInfoPojo? {
    // Assigned only after endObject, once the mask shows which keys were seen.
    var result: ApiInfoPojo? = null
    reader.beginObject()
    // Starts with all 32 bits set, where a set bit means the key was absent; bit i belongs to the
    // key at options index i and is cleared when that key is read, even if its value is JSON null,
    // so an explicit null stays null instead of being replaced by a default.
    var _mask = -1
    // An absent key leaves its local null, but on the reflective path its still-set mask bit makes
    // the constructor use its default instead of this null.
    var version: ApiVersionPojo? = null
    var maxProfilesCount: Int? = null
    var maxProfileNameLength: Int? = null
    var defaultLanguage: String? = null
    var languages: List<String>? = null
    var badge: BadgePojo? = null
    var logoLocation: String? = null
    var resourcesUrl: String? = null
    var defaultTenant: String? = null
    var tvodVerificationMethod: String? = null
    var msisdnCountryPrefix: String? = null
    var bookmarkInfo: BookmarkInfoPojo? = null
    var ratingActive: Boolean? = null
    var freeWheelInfo: FreeWheelInfoPojo? = null
    var gemiusInfo: GemiusInfoPojo? = null
    var adSystemForDetailScreenAd: String? = null
    var platformSettings: PlatformSettingsPojo? = null
    var ipressoConfiguration: IpressoConfigPojo? = null
    var freeCatchupAvailable: Boolean? = null
    var minAgeAllowed: Int? = null
    var thumbnailerInfo: ThumbnailerInfoPojo? = null
    var socialMediaLoginUrl: String? = null
    var badgeTimes: List<BadgeTimePojo>? = null
    var go3Host: String? = null
    var ageRatingOverlay: Boolean? = null
    var reportingInfo: ReportingInfoPojo? = null
    // A repeated key overwrites the earlier value; its bit is already clear, so the mask does not
    // change.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The nested adapter consumes the whole value, including any nested object, before the
          // loop asks for the next name.
          version = nullableApiVersionPojoAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0; each later branch clears the bit equal to its case number,
          // e.g. case 12 uses 0xffffefff, which is ~(1 shl 12).
          _mask = _mask and 0xfffffffe.toInt()
        }

        1 -> {
          maxProfilesCount = nullableIntAdapter.fromJson(reader)
          _mask = _mask and 0xfffffffd.toInt()
        }

        2 -> {
          maxProfileNameLength = nullableIntAdapter.fromJson(reader)
          _mask = _mask and 0xfffffffb.toInt()
        }

        3 -> {
          defaultLanguage = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0xfffffff7.toInt()
        }

        4 -> {
          languages = nullableListOfStringAdapter.fromJson(reader)
          _mask = _mask and 0xffffffef.toInt()
        }

        5 -> {
          badge = nullableBadgePojoAdapter.fromJson(reader)
          _mask = _mask and 0xffffffdf.toInt()
        }

        6 -> {
          logoLocation = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0xffffffbf.toInt()
        }

        7 -> {
          resourcesUrl = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0xffffff7f.toInt()
        }

        8 -> {
          defaultTenant = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0xfffffeff.toInt()
        }

        9 -> {
          tvodVerificationMethod = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0xfffffdff.toInt()
        }

        10 -> {
          msisdnCountryPrefix = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0xfffffbff.toInt()
        }

        11 -> {
          bookmarkInfo = nullableBookmarkInfoPojoAdapter.fromJson(reader)
          _mask = _mask and 0xfffff7ff.toInt()
        }

        12 -> {
          ratingActive = nullableBooleanAdapter.fromJson(reader)
          _mask = _mask and 0xffffefff.toInt()
        }

        13 -> {
          freeWheelInfo = nullableFreeWheelInfoPojoAdapter.fromJson(reader)
          _mask = _mask and 0xffffdfff.toInt()
        }

        14 -> {
          gemiusInfo = nullableGemiusInfoPojoAdapter.fromJson(reader)
          _mask = _mask and 0xffffbfff.toInt()
        }

        15 -> {
          adSystemForDetailScreenAd = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0xffff7fff.toInt()
        }

        16 -> {
          platformSettings = nullablePlatformSettingsPojoAdapter.fromJson(reader)
          _mask = _mask and 0xfffeffff.toInt()
        }

        17 -> {
          ipressoConfiguration = nullableIpressoConfigPojoAdapter.fromJson(reader)
          _mask = _mask and 0xfffdffff.toInt()
        }

        18 -> {
          freeCatchupAvailable = nullableBooleanAdapter.fromJson(reader)
          _mask = _mask and 0xfffbffff.toInt()
        }

        19 -> {
          minAgeAllowed = nullableIntAdapter.fromJson(reader)
          _mask = _mask and 0xfff7ffff.toInt()
        }

        20 -> {
          thumbnailerInfo = nullableThumbnailerInfoPojoAdapter.fromJson(reader)
          _mask = _mask and 0xffefffff.toInt()
        }

        21 -> {
          socialMediaLoginUrl = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0xffdfffff.toInt()
        }

        22 -> {
          badgeTimes = nullableListOfBadgeTimePojoAdapter.fromJson(reader)
          _mask = _mask and 0xffbfffff.toInt()
        }

        23 -> {
          go3Host = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0xff7fffff.toInt()
        }

        24 -> {
          ageRatingOverlay = nullableBooleanAdapter.fromJson(reader)
          _mask = _mask and 0xfeffffff.toInt()
        }

        25 -> {
          reportingInfo = nullableReportingInfoPojoAdapter.fromJson(reader)
          // Bit 25 is the last key bit, so bits 26 to 31 are never cleared.
          _mask = _mask and 0xfdffffff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects or arrays included, so unknown keys
          // neither fail the parse nor touch the mask.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before anything is built, so a truncated object throws without
    // constructing an ApiInfoPojo.
    reader.endObject()
    // 0xfc000000 is the mask with bits 0 to 25 all cleared and only the top six set, i.e. every
    // one of the 26 keys appeared; a body with only version and ratingActive leaves 0xffffeffe, so
    // the else branch runs.
    if (_mask == 0xfc000000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = ApiInfoPojo(
          version = version,
          maxProfilesCount = maxProfilesCount,
          maxProfileNameLength = maxProfileNameLength,
          defaultLanguage = defaultLanguage,
          languages = languages,
          badge = badge,
          logoLocation = logoLocation,
          resourcesUrl = resourcesUrl,
          defaultTenant = defaultTenant,
          tvodVerificationMethod = tvodVerificationMethod,
          msisdnCountryPrefix = msisdnCountryPrefix,
          bookmarkInfo = bookmarkInfo,
          ratingActive = ratingActive,
          freeWheelInfo = freeWheelInfo,
          gemiusInfo = gemiusInfo,
          adSystemForDetailScreenAd = adSystemForDetailScreenAd,
          platformSettings = platformSettings,
          ipressoConfiguration = ipressoConfiguration,
          freeCatchupAvailable = freeCatchupAvailable,
          minAgeAllowed = minAgeAllowed,
          thumbnailerInfo = thumbnailerInfo,
          socialMediaLoginUrl = socialMediaLoginUrl,
          badgeTimes = badgeTimes,
          go3Host = go3Host,
          ageRatingOverlay = ageRatingOverlay,
          reportingInfo = reportingInfo
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ApiInfoPojo::class.java.getDeclaredConstructor(
          ApiVersionPojo::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, List::class.java, BadgePojo::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          BookmarkInfoPojo::class.java, Boolean::class.javaObjectType, FreeWheelInfoPojo::class.java,
          GemiusInfoPojo::class.java, String::class.java, PlatformSettingsPojo::class.java,
          IpressoConfigPojo::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType,
          ThumbnailerInfoPojo::class.java, String::class.java, List::class.java, String::class.java,
          Boolean::class.javaObjectType, ReportingInfoPojo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Caching here lets later partial bodies skip the lookup; the trailing Int primitive
            // and marker class in the type list select Kotlin's default-argument constructor
            // rather than the primary one.
            this.constructorRef = it
          }
      // Arguments follow ApiInfoPojo's parameter order, matching the type list above, then _mask
      // and a null marker; each set bit makes that parameter take its default, and bits above 25
      // match no parameter. One Int mask is enough for fewer than 32 parameters. Adding, removing
      // or reordering a constructor parameter must change both lists, or the lookup throws
      // NoSuchMethodException.
      result = localConstructor.newInstance(
          version,
          maxProfilesCount,
          maxProfileNameLength,
          defaultLanguage,
          languages,
          badge,
          logoLocation,
          resourcesUrl,
          defaultTenant,
          tvodVerificationMethod,
          msisdnCountryPrefix,
          bookmarkInfo,
          ratingActive,
          freeWheelInfo,
          gemiusInfo,
          adSystemForDetailScreenAd,
          platformSettings,
          ipressoConfiguration,
          freeCatchupAvailable,
          minAgeAllowed,
          thumbnailerInfo,
          socialMediaLoginUrl,
          badgeTimes,
          go3Host,
          ageRatingOverlay,
          reportingInfo,
          _mask,
          null
      )
    }
    // Both branches assign result, so the value returned here is never null.
    return result
  }

  /**
   * Passes every field to its adapter under its key in options order, whether the field is null or
   * not, so the output always lists the keys in this same sequence.
   */
  override fun toJson(writer: JsonWriter, `value`: ApiInfoPojo?) {
    // A null ApiInfoPojo is rejected rather than written; to emit JSON null, callers wrap this
    // adapter with nullSafe().
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    nullableApiVersionPojoAdapter.toJson(writer, `value`.version)
    writer.name("maxProfilesCount")
    nullableIntAdapter.toJson(writer, `value`.maxProfilesCount)
    writer.name("maxProfileNameLength")
    nullableIntAdapter.toJson(writer, `value`.maxProfileNameLength)
    writer.name("defaultLanguage")
    nullableStringAdapter.toJson(writer, `value`.defaultLanguage)
    writer.name("languages")
    nullableListOfStringAdapter.toJson(writer, `value`.languages)
    writer.name("badge")
    nullableBadgePojoAdapter.toJson(writer, `value`.badge)
    writer.name("logoLocation")
    nullableStringAdapter.toJson(writer, `value`.logoLocation)
    writer.name("resourcesUrl")
    nullableStringAdapter.toJson(writer, `value`.resourcesUrl)
    writer.name("defaultTenant")
    nullableStringAdapter.toJson(writer, `value`.defaultTenant)
    writer.name("tvodVerificationMethod")
    nullableStringAdapter.toJson(writer, `value`.tvodVerificationMethod)
    writer.name("msisdnCountryPrefix")
    nullableStringAdapter.toJson(writer, `value`.msisdnCountryPrefix)
    writer.name("bookmarkInfo")
    nullableBookmarkInfoPojoAdapter.toJson(writer, `value`.bookmarkInfo)
    writer.name("ratingActive")
    nullableBooleanAdapter.toJson(writer, `value`.ratingActive)
    writer.name("freeWheelInfo")
    nullableFreeWheelInfoPojoAdapter.toJson(writer, `value`.freeWheelInfo)
    writer.name("gemiusInfo")
    nullableGemiusInfoPojoAdapter.toJson(writer, `value`.gemiusInfo)
    writer.name("adSystemForDetailScreenAd")
    nullableStringAdapter.toJson(writer, `value`.adSystemForDetailScreenAd)
    writer.name("platformSettings")
    nullablePlatformSettingsPojoAdapter.toJson(writer, `value`.platformSettings)
    writer.name("ipressoConfiguration")
    nullableIpressoConfigPojoAdapter.toJson(writer, `value`.ipressoConfiguration)
    writer.name("freeCatchupAvailable")
    nullableBooleanAdapter.toJson(writer, `value`.freeCatchupAvailable)
    writer.name("minAgeAllowed")
    nullableIntAdapter.toJson(writer, `value`.minAgeAllowed)
    writer.name("thumbnailerInfo")
    nullableThumbnailerInfoPojoAdapter.toJson(writer, `value`.thumbnailerInfo)
    writer.name("socialMediaLoginUrl")
    nullableStringAdapter.toJson(writer, `value`.socialMediaLoginUrl)
    writer.name("badgeTimes")
    nullableListOfBadgeTimePojoAdapter.toJson(writer, `value`.badgeTimes)
    writer.name("go3Host")
    nullableStringAdapter.toJson(writer, `value`.go3Host)
    writer.name("ageRatingOverlay")
    nullableBooleanAdapter.toJson(writer, `value`.ageRatingOverlay)
    writer.name("reportingInfo")
    nullableReportingInfoPojoAdapter.toJson(writer, `value`.reportingInfo)
    writer.endObject()
  }

  /**
   * The 39 given to buildString is only an initial capacity; the text names the type this adapter
   * handles.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ApiInfoPojo").append(')')
  }
}
