/*
 * Reads and writes ProfilePojo as a JSON object with eight keys. Each key has a nullable adapter
 * taken from Moshi, and the avatar key uses a nested adapter for ProfileAvatarPojo. During
 * fromJson a bit mask tracks which keys arrived. If all eight keys arrived, the primary
 * constructor is used; otherwise a constructor found by reflection and cached applies defaults for
 * the missing properties. toJson writes every property under its JSON key in a fixed order and
 * rejects a null root value.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfilePojoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfilePojo>() {
    /**
     * The list position of each key is its selectName index, its when branch and its mask bit, so
     * reordering this list breaks decoding unless those change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "uid", "token",
        "color", "createdAt", "kids", "avatar")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isKid")

    /**
     * Nested avatar objects are read and written by whatever adapter Moshi resolves for
     * ProfileAvatarPojo.
     */
    private val nullableProfileAvatarPojoAdapter: JsonAdapter<ProfileAvatarPojo?> =
        moshi.adapter(ProfileAvatarPojo::class.java, emptySet(), "avatar")

    @Volatile
    private var constructorRef: Constructor<ProfilePojo>? = null

    override fun fromJson(reader: JsonReader): ProfilePojo {
        var id: Int? = null
        var name: String? = null
        var uid: String? = null
        var token: String? = null
        var color: String? = null
        var createdAt: String? = null
        var isKid: Boolean? = null
        var avatar: ProfileAvatarPojo? = null
        // Bits 0 to 7 follow the options order, and each key read clears its bit, so a bit still
        // set after the loop marks a missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    uid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    isKid = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    avatar = nullableProfileAvatarPojoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xFFFFFF00 has the low eight bits cleared, which means all eight keys were
        // present.
        return if (mask0 == 0xFFFFFF00.toInt()) {
            ProfilePojo(
                id = id,
                name = name,
                uid = uid,
                token = token,
                color = color,
                createdAt = createdAt,
                isKid = isKid,
                avatar = avatar
            )
        } else {
            // The parameter types must list the eight property types in declaration order, then
            // the Int mask and the marker. If ProfilePojo's properties change without a matching
            // change here, this lookup throws NoSuchMethodException.
            val localConstructor: Constructor<ProfilePojo> = this.constructorRef ?:
            ProfilePojo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType,
                ProfileAvatarPojo::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For {"id":1,"kids":true}, bits 0 and 6 are cleared, leaving mask0 at 0xFFFFFFBE; the
            // six bits still set give the other properties their null defaults.
            localConstructor.newInstance(
                id,
                name,
                uid,
                token,
                color,
                createdAt,
                isKid,
                avatar,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProfilePojo?) {
        // A null root is refused here; wrapping this adapter with nullSafe() makes it write JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value.uid)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)
        // isKid is written under the key kids, which is the name read back at index 6.
        writer.name("kids")
        nullableBooleanAdapter.toJson(writer, value.isKid)
        writer.name("avatar")
        nullableProfileAvatarPojoAdapter.toJson(writer, value.avatar)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ProfilePojo").append(')') }
}
