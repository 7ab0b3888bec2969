/*
 * Converts platform settings between JSON and PlatformSettingsPojo with Moshi. Reading walks the
 * object once and matches each key against a fixed option list. It passes each value to a shared
 * nullable Int or String adapter and clears that key's bit in a mask. If all eight keys appeared,
 * the primary constructor is called directly. Otherwise a cached, reflectively found
 * default-argument constructor receives the mask, so absent properties take their declared
 * defaults. Writing emits all eight names in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlatformSettingsPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlatformSettingsPojo>() {
    /**
     * Index n here must match branch n in fromJson, which clears mask bit n, and the order must
     * also match the constructor parameters, because bit n stands for parameter n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "minBufferingTimeMilliseconds", "playerTvTutorialAutoHideSec",
        "playerEpgAutoHideSec", "maxContinueWatchingAgeInHours",
        "freewheelDetailScreenAdUnit", "adOceanDetailScreenPlacementId",
        "subtitlesPhoneSize", "subtitlesTabletSize"
    )

    /**
     * Shared by all six Int properties, even though it is requested under the first one's name.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "minBufferingTimeMilliseconds"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "freewheelDetailScreenAdUnit"
    )

    @Volatile
    private var constructorRef: Constructor<PlatformSettingsPojo>? = null

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("PlatformSettingsPojo").append(')')
    }

    override fun fromJson(reader: JsonReader): PlatformSettingsPojo? = reader.run {
        var minBufferingTimeMilliseconds: Int? = null
        var playerTvTutorialAutoHideSec: Int? = null
        var playerEpgAutoHideSec: Int? = null
        var maxContinueWatchingAgeInHours: Int? = null
        var freewheelDetailScreenAdUnit: String? = null
        var adOceanDetailScreenPlacementId: String? = null
        var subtitlesPhoneSize: Int? = null
        var subtitlesTabletSize: Int? = null
        // Starts with all bits set, and a bit stays set only if its key never appears.
        var mask = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // After selectName returns -1 the name is still unread, so both the name and
                    // its value must be skipped to reach the next key.
                    skipName()
                    skipValue()
                }

                0 -> {
                    minBufferingTimeMilliseconds = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    playerTvTutorialAutoHideSec = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    playerEpgAutoHideSec = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    maxContinueWatchingAgeInHours = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    freewheelDetailScreenAdUnit = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    adOceanDetailScreenPlacementId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    subtitlesPhoneSize = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    subtitlesTabletSize = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        endObject()
        // True only when bits 0 to 7 are all cleared, meaning all eight keys were present. For
        // example, if only minBufferingTimeMilliseconds and subtitlesTabletSize are present, the
        // mask is -1 with bits 0 and 7 cleared, 0xffffff7e, which fails this test.
        if (mask == 0xffffff00.toInt()) {
            PlatformSettingsPojo(
                minBufferingTimeMilliseconds,
                playerTvTutorialAutoHideSec,
                playerEpgAutoHideSec,
                maxContinueWatchingAgeInHours,
                freewheelDetailScreenAdUnit,
                adOceanDetailScreenPlacementId,
                subtitlesPhoneSize,
                subtitlesTabletSize
            )
        } else {
            // The parameter list is the eight property types followed by Kotlin's Int mask and
            // marker for default arguments; it must mirror PlatformSettingsPojo's constructor or
            // getDeclaredConstructor throws.
            val localConstructor: Constructor<PlatformSettingsPojo> = constructorRef
                ?: PlatformSettingsPojo::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Bits still set pick the parameters that are replaced by defaults, so in the example
            // above the six middle properties take defaults. A key present as null has cleared its
            // bit and keeps the null. The trailing null fills the marker slot.
            localConstructor.newInstance(
                minBufferingTimeMilliseconds,
                playerTvTutorialAutoHideSec,
                playerEpgAutoHideSec,
                maxContinueWatchingAgeInHours,
                freewheelDetailScreenAdUnit,
                adOceanDetailScreenPlacementId,
                subtitlesPhoneSize,
                subtitlesTabletSize,
                mask,
                null
            )
        }
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PlatformSettingsPojo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minBufferingTimeMilliseconds")
        // Whether properties holding null appear in the output depends on the writer's
        // serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.minBufferingTimeMilliseconds);writer.name("playerTvTutorialAutoHideSec")
        nullableIntAdapter.toJson(writer, value.playerTvTutorialAutoHideSec);writer.name("playerEpgAutoHideSec")
        nullableIntAdapter.toJson(writer, value.playerEpgAutoHideSec);writer.name("maxContinueWatchingAgeInHours")
        nullableIntAdapter.toJson(writer, value.maxContinueWatchingAgeInHours);writer.name("freewheelDetailScreenAdUnit")
        nullableStringAdapter.toJson(writer, value.freewheelDetailScreenAdUnit)
        writer.name("adOceanDetailScreenPlacementId")
        nullableStringAdapter.toJson(writer, value.adOceanDetailScreenPlacementId)
        writer.name("subtitlesPhoneSize")
        nullableIntAdapter.toJson(writer, value.subtitlesPhoneSize);writer.name("subtitlesTabletSize")
        nullableIntAdapter.toJson(writer, value.subtitlesTabletSize);writer.endObject()
    }
}
