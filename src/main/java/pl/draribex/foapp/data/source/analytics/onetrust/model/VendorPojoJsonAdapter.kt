/*
 * Converts VendorPojo to and from JSON objects with Moshi, using one nullable adapter per property
 * type, each fetched once from the Moshi instance at construction. fromJson matches keys against a
 * fixed options table and records each property it sees by clearing that property's bit in a mask.
 * It calls the primary constructor when all fourteen keys appeared; otherwise it calls the Kotlin
 * default-arguments constructor, which it looks up by reflection once and caches in a volatile
 * field. toJson writes all fourteen names in the same order as the options table, passing each
 * value to the matching adapter.
 */
package pl.draribex.foapp.data.source.analytics.onetrust.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VendorPojoJsonAdapter(moshi: Moshi) : JsonAdapter<VendorPojo>() {
    /**
     * Index order here is the contract for fromJson: selectName returns a key's position, and that
     * position picks both the when branch and the mask bit, where index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "purposes",
            "legIntPurposes", "flexiblePurposes", "specialPurposes", "features", "specialFeatures",
            "policyUrl", "iab2GVLVersion", "cookieMaxAgeSeconds", "usesNonCookieAccess", "consent",
            "legIntStatus")

    /**
     * One adapter serves id, name and policyUrl; the field name passed is only a label for the
     * lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    /**
     * The element type is boxed java.lang.Integer, so the list holds Int objects; this adapter is
     * shared by all six list properties.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java, Integer::class.javaObjectType), emptySet(),
            "purposes")

    /**
     * Shared by iab2GVLVersion, cookieMaxAgeSeconds, consent and legIntStatus; the boxed Int class
     * keeps null representable.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "iab2GVLVersion")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "usesNonCookieAccess")

    /**
     * Filled on the first decode that lacks a key; volatile so other threads see the cached
     * constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VendorPojo>? = null

    /**
     * Produces GeneratedJsonAdapter(VendorPojo); 36 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("VendorPojo").append(')')
        }

    override fun fromJson(reader: JsonReader): VendorPojo {
        // All bits start set and each key read clears its bit, so a bit still set among the low
        // fourteen marks a property that must take its default.
        var localMask: Int = -1
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var purposes: List<Int>? = null
        var legIntPurposes: List<Int>? = null
        var flexiblePurposes: List<Int>? = null
        var specialPurposes: List<Int>? = null
        var features: List<Int>? = null
        var specialFeatures: List<Int>? = null
        var policyUrl: String? = null
        var iab2GVLVersion: Int? = null
        var cookieMaxAgeSeconds: Int? = null
        var usesNonCookieAccess: Boolean? = null
        var consent: Int? = null
        var legIntStatus: Int? = null
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped along with their value; a repeated key
            // overwrites the earlier value and clears a bit that is already cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null stores null and still clears the bit, so the property
                    // stays null rather than taking its default.
                    id = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0x2.inv()
                }
                2 -> {
                    purposes = nullableListOfIntAdapter.fromJson(reader)
                    localMask = localMask and 0x4.inv()
                }
                3 -> {
                    legIntPurposes = nullableListOfIntAdapter.fromJson(reader)
                    localMask = localMask and 0x8.inv()
                }
                4 -> {
                    flexiblePurposes = nullableListOfIntAdapter.fromJson(reader)
                    localMask = localMask and 0x10.inv()
                }
                5 -> {
                    specialPurposes = nullableListOfIntAdapter.fromJson(reader)
                    localMask = localMask and 0x20.inv()
                }
                6 -> {
                    features = nullableListOfIntAdapter.fromJson(reader)
                    localMask = localMask and 0x40.inv()
                }
                7 -> {
                    specialFeatures = nullableListOfIntAdapter.fromJson(reader)
                    localMask = localMask and 0x80.inv()
                }
                8 -> {
                    policyUrl = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0x100.inv()
                }
                9 -> {
                    iab2GVLVersion = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 0x200.inv()
                }
                10 -> {
                    cookieMaxAgeSeconds = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 0x400.inv()
                }
                11 -> {
                    usesNonCookieAccess = nullableBooleanAdapter.fromJson(reader)
                    localMask = localMask and 0x800.inv()
                }
                12 -> {
                    consent = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 0x1000.inv()
                }
                13 -> {
                    legIntStatus = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 0x2000.inv()
                }
            }
        }
        reader.endObject()
        // -16384 is -1 with bits 0 to 13 cleared, meaning every property key was present; for
        // example, input with only id and name leaves the mask at -4, so the other twelve
        // properties take their defaults.
        return if (localMask == -16384) {
            VendorPojo(id = id, name = name, purposes = purposes, legIntPurposes = legIntPurposes,
                flexiblePurposes = flexiblePurposes, specialPurposes = specialPurposes, features =
                features, specialFeatures = specialFeatures, policyUrl = policyUrl,
                iab2GVLVersion = iab2GVLVersion, cookieMaxAgeSeconds = cookieMaxAgeSeconds,
                usesNonCookieAccess = usesNonCookieAccess, consent = consent, legIntStatus =
                legIntStatus)
        } else {
            // Some properties were absent: the synthetic defaults constructor fills them in by mask
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<VendorPojo> = this.constructorRef ?: VendorPojo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
                    List::class.java, List::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Caches the synthetic constructor, whose parameters are the fourteen
                        // properties, an int mask and a marker, so later partial decodes skip the
                        // reflective lookup.
                        this.constructorRef = it
                    }
            // localMask goes in the mask slot, where a set bit tells the constructor to use that
            // parameter's default; the trailing null fills the marker parameter.
            localConstructor.newInstance(id, name, purposes, legIntPurposes, flexiblePurposes,
                specialPurposes, features, specialFeatures, policyUrl, iab2GVLVersion,
                cookieMaxAgeSeconds, usesNonCookieAccess, consent, legIntStatus, localMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: VendorPojo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null; whether those nulls appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("purposes")
        nullableListOfIntAdapter.toJson(writer, value_.purposes)
        writer.name("legIntPurposes")
        nullableListOfIntAdapter.toJson(writer, value_.legIntPurposes)
        writer.name("flexiblePurposes")
        nullableListOfIntAdapter.toJson(writer, value_.flexiblePurposes)
        writer.name("specialPurposes")
        nullableListOfIntAdapter.toJson(writer, value_.specialPurposes)
        writer.name("features")
        nullableListOfIntAdapter.toJson(writer, value_.features)
        writer.name("specialFeatures")
        nullableListOfIntAdapter.toJson(writer, value_.specialFeatures)
        writer.name("policyUrl")
        nullableStringAdapter.toJson(writer, value_.policyUrl)
        writer.name("iab2GVLVersion")
        nullableIntAdapter.toJson(writer, value_.iab2GVLVersion)
        writer.name("cookieMaxAgeSeconds")
        nullableIntAdapter.toJson(writer, value_.cookieMaxAgeSeconds)
        writer.name("usesNonCookieAccess")
        nullableBooleanAdapter.toJson(writer, value_.usesNonCookieAccess)
        writer.name("consent")
        nullableIntAdapter.toJson(writer, value_.consent)
        writer.name("legIntStatus")
        nullableIntAdapter.toJson(writer, value_.legIntStatus)
        writer.endObject()
    }
}
