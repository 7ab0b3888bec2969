/*
 * Serializable banner ad settings: the ad system, a space id and optional keywords.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem

import java.io.Serializable

data class BannerAdConfig(
    val adSystem: AdSystem,
    val spaceId: String,
    val keywords: List<String>?
) : Serializable {

    enum class AdSystem {
        AD_OCEAN,
        FREEWHEEL,
        NOT_DEFINED,
        NOT_KNOWN;

        companion object {
            /**
             * Null returns NOT_DEFINED; a string that matches no constant name exactly returns
             * NOT_KNOWN.
             */
            fun fromString(adSystem: String?): AdSystem {
                return adSystem?.let { system -> values().find { it.name == system } ?: NOT_KNOWN }
                    ?: NOT_DEFINED
            }
        }
    }
}
