/*
 * Converts MenuItemPojo to and from JSON with Moshi, one property per JSON name. fromJson matches
 * names against a fixed option list and reads each value through one of four shared nullable
 * delegate adapters. It records in a bit mask which properties were present. When all fourteen
 * arrived it calls the primary constructor; otherwise it calls the Kotlin default-argument
 * constructor, looked up once by reflection and cached, so absent properties take their declared
 * defaults. toJson writes all fourteen names in declaration order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuItemPojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuItemPojo>() {

    /**
     * The order of these names fixes the index selectName returns, and both the cases in fromJson
     * and the mask bit positions rely on it; inserting a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "orderNumber", "isEnabled", "displayType", "excludedFromPlatforms",
        "name", "url", "iconUrl", "isLoginRequired", "isLogoutRequired",
        "isOnlineModeRequired", "isOfflineModeRequired", "isStbRequired", "isOpenMarketRequired"
    )

    /**
     * Four delegates cover the fourteen properties (Int, Boolean, the display type and String),
     * each shared by every property of its type.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isEnabled")
    private val nullableMenuItemDisplayTypePojoAdapter = moshi.adapter<MenuItemDisplayTypePojo?>(MenuItemDisplayTypePojo::class.java, emptySet(), "displayType")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "excludedFromPlatforms")

    @Volatile
    private var constructorRef: Constructor<MenuItemPojo>? = null

    override fun fromJson(reader: JsonReader): MenuItemPojo {
        var id: Int? = null
        var orderNumber: Int? = null
        var isEnabled: Boolean? = null
        var displayType: MenuItemDisplayTypePojo? = null
        var excludedFromPlatforms: String? = null
        var name: String? = null
        var url: String? = null
        var iconUrl: String? = null
        var isLoginRequired: Boolean? = null
        var isLogoutRequired: Boolean? = null
        var isOnlineModeRequired: Boolean? = null
        var isOfflineModeRequired: Boolean? = null
        var isStbRequired: Boolean? = null
        var isOpenMarketRequired: Boolean? = null
        // Each property read clears its bit; remaining set bits mark properties that take their defaults
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for a name not in the list; a repeated
            // name overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped together with their whole value, including nested
                    // objects or arrays, so the reader stays positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still counts as present: the value becomes null and
                    // the bit is cleared, the same result the default would give.
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    orderNumber = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    displayType = nullableMenuItemDisplayTypePojoAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    excludedFromPlatforms = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    isLoginRequired = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    isLogoutRequired = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    isOnlineModeRequired = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    isOfflineModeRequired = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    isStbRequired = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    isOpenMarketRequired = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (1 shl 13).inv()
                }
            }
        }
        reader.endObject()

        // -(1 shl 14) has bits 0 to 13 clear and every higher bit set, which is what -1 becomes
        // once all fourteen properties were read. Example: a payload with only id and name clears
        // bits 0 and 5, leaving mask = -1 - 1 - 32 = -34, which is not -16384, so the reflective
        // branch runs.
        return if (mask == -(1 shl 14)) {
            MenuItemPojo(
                id, orderNumber, isEnabled, displayType, excludedFromPlatforms,
                name, url, iconUrl, isLoginRequired, isLogoutRequired,
                isOnlineModeRequired, isOfflineModeRequired, isStbRequired, isOpenMarketRequired
            )
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                // The parameter list mirrors the data class properties in order, then an int for
                // the mask and the marker type Kotlin adds to default-argument constructors; if
                // the properties change and this list is not changed to match, the lookup throws
                // NoSuchMethodException.
                constructor = MenuItemPojo::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
                    MenuItemDisplayTypePojo::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            // Passing the mask makes the constructor substitute the default for every bit still
            // set; the trailing null fills the marker parameter.
            constructor.newInstance(
                id, orderNumber, isEnabled, displayType, excludedFromPlatforms,
                name, url, iconUrl, isLoginRequired, isLogoutRequired,
                isOnlineModeRequired, isOfflineModeRequired, isStbRequired, isOpenMarketRequired, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MenuItemPojo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written even when null: the nullable delegates emit JSON null, and
        // whether the name is kept depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("orderNumber")
        nullableIntAdapter.toJson(writer, value.orderNumber)
        writer.name("isEnabled")
        nullableBooleanAdapter.toJson(writer, value.isEnabled)
        writer.name("displayType")
        nullableMenuItemDisplayTypePojoAdapter.toJson(writer, value.displayType)
        writer.name("excludedFromPlatforms")
        nullableStringAdapter.toJson(writer, value.excludedFromPlatforms)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)
        writer.name("isLoginRequired")
        nullableBooleanAdapter.toJson(writer, value.isLoginRequired)
        writer.name("isLogoutRequired")
        nullableBooleanAdapter.toJson(writer, value.isLogoutRequired)
        writer.name("isOnlineModeRequired")
        nullableBooleanAdapter.toJson(writer, value.isOnlineModeRequired)
        writer.name("isOfflineModeRequired")
        nullableBooleanAdapter.toJson(writer, value.isOfflineModeRequired)
        writer.name("isStbRequired")
        nullableBooleanAdapter.toJson(writer, value.isStbRequired)
        writer.name("isOpenMarketRequired")
        nullableBooleanAdapter.toJson(writer, value.isOpenMarketRequired)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MenuItemPojo)"
    }
}
