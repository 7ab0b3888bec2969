/*
 * Describes a playback preview as a video path plus image stripes, each with its timestamps, all
 * sized by one StripesConfig.
 */
package pl.draribex.foapp.domain.model.redgalaxyitem.playbackable

data class PlaybackPreview(
    val videoPlaybackPath: String,
    val stripesConfig: StripesConfig,
    val stripes: List<Stripe>
) {

    data class Stripe(
        val timestamps: List<Long>,
        val path: String
    )

    data class StripesConfig(
        val stripeHeight: Int,
        val stripeWidth: Int
    ) {
        companion object {
            val EMPTY = StripesConfig(0, 0)
        }
    }

    companion object {
        /**
         * Placeholder with empty path, zero-size config and no stripes.
         */
        val EMPTY = PlaybackPreview("", StripesConfig.EMPTY, emptyList())
    }
}
