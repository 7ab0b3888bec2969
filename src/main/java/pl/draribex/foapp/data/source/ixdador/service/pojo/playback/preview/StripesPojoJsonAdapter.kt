/*
 * Converts StripesPojo to and from JSON through Moshi, handing the config and sprites values to
 * nested adapters fetched once in the constructor. fromJson walks the object's keys, clears one
 * mask bit for each known property it reads and skips every other key. If both keys appeared it
 * calls the plain constructor. Otherwise it calls Kotlin's synthetic default-argument constructor
 * with the mask, so the properties still flagged take their declared defaults. That constructor is
 * found by reflection on first use and cached, and toJson writes both keys in a fixed order.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class StripesPojoJsonAdapter : JsonAdapter<StripesPojo?> {
    private val options: JsonReader.Options
    private val nullableStripesConfigPojoAdapter: JsonAdapter<StripesConfigPojo?>
    private val nullableListOfStripesDataPojoAdapter: JsonAdapter<List<StripesDataPojo>?>

    constructor(moshi: Moshi) {
        // selectName returns the index of a name in this table, so the order must match the
        // branches in fromJson: 0 is config and 1 is sprites.
        options = JsonReader.Options.of("config", "sprites")

        nullableStripesConfigPojoAdapter = moshi.adapter(
            StripesConfigPojo::class.java,
            emptySet(), "config"
        )
        nullableListOfStripesDataPojoAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StripesDataPojo::class.java
            ), emptySet(), "data"
        )
    }

    override fun fromJson(reader: JsonReader): StripesPojo {
        var config: StripesConfigPojo? = null

        var data: List<StripesDataPojo>? = null
        // Bits still set mark properties absent from the JSON, which then take their defaults
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    config = nullableStripesConfigPojoAdapter.fromJson(reader)
                    // Bit 0 tracks config and bit 1 tracks sprites; an explicit JSON null still
                    // clears the bit.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    data = nullableListOfStripesDataPojoAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: with only "config" present the mask is 0xfffffffe, not 0xfffffffc, so bit 1
        // stays set and data falls back to its default.
        return if (mask == 0xfffffffc.toInt()) {
            StripesPojo(config, data)
        } else {
            val localConstructor = constructorRef
            if (localConstructor == null) {
                val paramTypes = arrayOf<Class<*>?>(
                    StripesConfigPojo::class.java, MutableList::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                StripesPojo::class.java.getDeclaredConstructor(*paramTypes)
                    .also { constructorRef = it }
            } else {
                localConstructor
            }.newInstance(config, data, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: StripesPojo?) {
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("config")
        nullableStripesConfigPojoAdapter.toJson(writer, value!!.config)
        writer.name("sprites")
        nullableListOfStripesDataPojoAdapter.toJson(writer, value!!.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StripesPojo)"
    }

    @Volatile
    private var constructorRef: Constructor<StripesPojo>? = null
}
