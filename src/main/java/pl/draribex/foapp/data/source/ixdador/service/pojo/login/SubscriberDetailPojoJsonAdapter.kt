/*
 * Converts SubscriberDetailPojo to and from JSON with Moshi, handing each field to a per-type
 * adapter taken from the Moshi instance at construction. Reading matches each key against a fixed
 * name table, stores the value in a local and clears one bit of a mask for each key seen. When
 * every key was present, the primary constructor is called directly. Otherwise a Kotlin
 * default-argument constructor, found by reflection, receives the mask so that missing parameters
 * take their declared defaults. Writing emits all seventeen keys in the same fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfilePojo

class SubscriberDetailPojoJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriberDetailPojo>() {
    /**
     * Name order matters here: selectName returns the index into this list, and that index equals
     * both the constructor parameter position and the mask bit cleared in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "token", "firstName",
            "email", "roles", "profiles", "status", "lang", "logoutUri", "activeProfileId",
            "tenant", "ipressoTenant", "cardLastDigits", "msisdn", "crmPaymentSystem",
            "dateOfBirth", "gender")

    /**
     * This adapter is built for the primitive int type, unlike nullableIntAdapter. The trailing
     * string is the property name Moshi uses in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "id")

    /**
     * One String adapter is shared by all ten string fields, for both reading and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "token")

    /**
     * The element type is passed as a parameterized type so that Moshi picks an adapter for
     * RolePojo elements rather than a raw List.
     */
    private val nullableListOfRolePojoAdapter:
            JsonAdapter<List<SubscriberDetailPojo.RolePojo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SubscriberDetailPojo.RolePojo::class.java), emptySet(), "roles")

    private val nullableListOfProfilePojoAdapter: JsonAdapter<List<ProfilePojo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProfilePojo::class.java),
            emptySet(), "profiles")

    private val nullableStatusPojoAdapter:
            JsonAdapter<SubscriberDetailPojo.StatusPojo?> =
            moshi.adapter(SubscriberDetailPojo.StatusPojo::class.java, emptySet(), "status")

    /**
     * This uses the boxed Integer class, so a JSON null for activeProfileId becomes null instead
     * of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "activeProfileId")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "dateOfBirth")

    private val nullableGenderTypePojoAdapter:
            JsonAdapter<GenderTypePojo?> =
            moshi.adapter(GenderTypePojo::class.java, emptySet(), "gender")

    /**
     * Holds the default-argument constructor after the first lookup; volatile makes the cached
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriberDetailPojo>? = null

    override fun fromJson(reader: JsonReader): SubscriberDetailPojo? {
        // Starts at 0 rather than null so that the later id!! cannot fail. When the key is absent,
        // this 0 is passed but ignored, because its mask bit stays set.
        var id: Int? = 0
        var token: String? = null
        var firstName: String? = null
        var email: String? = null
        var roles: List<SubscriberDetailPojo.RolePojo>? = null
        var profiles: List<ProfilePojo>? = null
        var status: SubscriberDetailPojo.StatusPojo? = null
        var lang: String? = null
        var logoutUri: String? = null
        var activeProfileId: Int? = null
        var tenant: String? = null
        var ipressoTenant: String? = null
        var cardLastDigits: String? = null
        var msisdn: String? = null
        var crmPaymentSystem: String? = null
        var dateOfBirth: ZonedDateTime? = null
        var gender: GenderTypePojo? = null
        // Each bit still set marks a parameter absent from the JSON, so its default is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matching index in options, or -1 for a key that is not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, both name and value, so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id is rejected with the exception from Util.unexpectedNull,
                    // because id has a non-null type.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clearing bit 0 marks id as supplied. Each later branch clears the bit that
                    // matches its index; for example, index 16 clears bit 16 through 0xfffeffff.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    roles = nullableListOfRolePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    profiles = nullableListOfProfilePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    status = nullableStatusPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    lang = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    logoutUri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    activeProfileId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    tenant = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    ipressoTenant = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    cardLastDigits = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    msisdn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    crmPaymentSystem = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    dateOfBirth = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    gender = nullableGenderTypePojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
            }
        }
        reader.endObject()
        // -0x20000 is 0xFFFE0000, the value left once bits 0 through 16 are all cleared, meaning
        // every key appeared and no default is needed. A duplicate key clears the same bit again
        // and changes nothing, so the last value read wins.
        if (mask0 == -0x20000) {
            return SubscriberDetailPojo(
                    id!!, token, firstName, email, roles, profiles, status, lang, logoutUri, activeProfileId, tenant,
                    ipressoTenant, cardLastDigits, msisdn, crmPaymentSystem, dateOfBirth, gender
            )
        }
        // The field is read once into a local so that the null check and the later use see the
        // same reference. Two threads racing on the first call may both do the lookup, which only
        // repeats the work.
        val localConstructor = constructorRef
        val constructor: Constructor<SubscriberDetailPojo>
        if (localConstructor == null) {
            // This parameter list must mirror the data class constructor, followed by the int mask
            // and the DefaultConstructorMarker that Kotlin adds to its default-argument
            // constructor. Changing the data class fields means updating this list, the options
            // table and the mask bits together.
            val cstr = SubscriberDetailPojo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    List::class.java, SubscriberDetailPojo.StatusPojo::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, ZonedDateTime::class.java,
                    GenderTypePojo::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = cstr
            constructor = cstr
        } else {
            constructor = localConstructor
        }

        // Example: if only id and token were present, mask0 is 0xFFFFFFFC, so the constructor
        // keeps id and token and substitutes defaults for parameters 2 through 16. The final null
        // fills the marker parameter.
        return constructor.newInstance(id, token, firstName, email, roles, profiles, status, lang, logoutUri,
                activeProfileId, tenant, ipressoTenant, cardLastDigits, msisdn, crmPaymentSystem, dateOfBirth, gender, mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: SubscriberDetailPojo?) {
        // Only a non-null value can be written; callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including those whose value is null. Whether nulls actually appear
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("roles")
        nullableListOfRolePojoAdapter.toJson(writer, value.roles)
        writer.name("profiles")
        nullableListOfProfilePojoAdapter.toJson(writer, value.profiles)
        writer.name("status")
        nullableStatusPojoAdapter.toJson(writer, value.status)
        writer.name("lang")
        nullableStringAdapter.toJson(writer, value.lang)
        writer.name("logoutUri")
        nullableStringAdapter.toJson(writer, value.logoutUri)
        writer.name("activeProfileId")
        nullableIntAdapter.toJson(writer, value.activeProfileId)
        writer.name("tenant")
        nullableStringAdapter.toJson(writer, value.tenant)
        writer.name("ipressoTenant")
        nullableStringAdapter.toJson(writer, value.ipressoTenant)
        writer.name("cardLastDigits")
        nullableStringAdapter.toJson(writer, value.cardLastDigits)
        writer.name("msisdn")
        nullableStringAdapter.toJson(writer, value.msisdn)
        writer.name("crmPaymentSystem")
        nullableStringAdapter.toJson(writer, value.crmPaymentSystem)
        writer.name("dateOfBirth")
        nullableZonedDateTimeAdapter.toJson(writer, value.dateOfBirth)
        writer.name("gender")
        nullableGenderTypePojoAdapter.toJson(writer, value.gender)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the adapted type, the same for every instance.
     */
    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "SubscriberDetailPojo" + ")")
    }
}
