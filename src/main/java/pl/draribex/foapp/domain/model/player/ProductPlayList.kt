/*
 * Holds the DASH and HEVC DASH stream URLs, a DRM URL and subtitles as a map from String to
 * String.
 */
package pl.draribex.foapp.domain.model.player

data class ProductPlayList(
    val dashUrl: String,
    val dashHevcUrl: String,
    val drmUrl: String,
    val subtitles: Map<String, String>
) {
    companion object {
        /**
         * EMPTY has blank URLs and no subtitles.
         */
        val EMPTY = ProductPlayList(
            dashUrl = "",
            dashHevcUrl = "",
            drmUrl = "",
            subtitles = emptyMap(),
        )
    }
}
