/*
 * Declaration order fixes the ordinals: LEADERBOARD 0, BRANDED_CAROUSEL 1.
 */
package pl.draribex.foapp.view.mobile.gui.views.ad.banner

/**
 * The slot a banner ad fills; it picks the ad sizes asked for.
 */
enum class BannerAdLayout {
    LEADERBOARD,
    BRANDED_CAROUSEL
}
