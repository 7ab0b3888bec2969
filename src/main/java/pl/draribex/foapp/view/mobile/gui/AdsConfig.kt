/*
 * Holds fixed ad slot sizes as width-to-height pairs in dp.
 */
package pl.draribex.foapp.view.mobile.gui

object AdsConfig {
    val leaderboardAdSizesDp = listOf(300 to 250, 640 to 200, 640 to 320, 640 to 500, 640 to 640)

    val brandedCarouselAdSizesDp = listOf(300 to 80)
}
