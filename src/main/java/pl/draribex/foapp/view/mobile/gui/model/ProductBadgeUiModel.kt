/*
 * Defines the badges a product can show, each as a label plus an ARGB background color. The
 * singleton badges read their text and color from app resources through ResProvider. Contextual
 * builds a badge from a name and a color string. Timed adds an optional end instant and a
 * follow-up badge, and Soon is its only concrete form here.
 */
package pl.draribex.foapp.view.mobile.gui.model

import android.graphics.Color
import androidx.core.content.ContextCompat
import org.threeten.bp.Instant
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R

/**
 * Both properties are open so that Contextual can redeclare them in its data class constructor.
 */
sealed class ProductBadgeUiModel constructor(open val name: String, open val backgroundColor: Int) {

    /**
     * Kotlin initializes each object once, on first access, so the label and color are resolved a
     * single time per process, and ResProvider must already hold the application by then.
     */
    object LiveNow : ProductBadgeUiModel(
        ResProvider.getString(R.string.badge_live),
        ContextCompat.getColor(ResProvider.app, R.color.badge_live_now)
    )

    object BiteExclusive : ProductBadgeUiModel(
        ResProvider.getString(R.string.badge_exclusive),
        ContextCompat.getColor(ResProvider.app, R.color.badge_bite_exclusive)
    )

    object Premiere : ProductBadgeUiModel(
        ResProvider.getString(R.string.badge_premiere),
        ContextCompat.getColor(ResProvider.app, R.color.badge_premiere)
    )

    object CatchUp : ProductBadgeUiModel(
        ResProvider.getString(R.string.badge_catch_up),
        ContextCompat.getColor(ResProvider.app, R.color.badge_catch_up)
    )

    object New : ProductBadgeUiModel(
        ResProvider.getString(R.string.badge_new),
        ContextCompat.getColor(ResProvider.app, R.color.badge_new)
    )

    object LastChance : ProductBadgeUiModel(
        ResProvider.getString(R.string.badge_last_chance),
        ContextCompat.getColor(ResProvider.app, R.color.badge_last_chance)
    )

    object Originals : ProductBadgeUiModel(
        ResProvider.getString(R.string.badge_originals),
        ContextCompat.getColor(ResProvider.app, R.color.badge_originals)
    )

    object OnlyPremium : ProductBadgeUiModel(
        ResProvider.getString(R.string.badge_premium),
        ContextCompat.getColor(ResProvider.app, R.color.badge_only_premium)
    )

    object SpecialOffer : ProductBadgeUiModel(
        ResProvider.getString(R.string.badge_special),
        ContextCompat.getColor(ResProvider.app, R.color.badge_special_offer)
    )

    /**
     * The Int constructor is private, so callers go through the String constructor below. For
     * example, "#FF0000" becomes 0xFFFF0000, while an unparsable value throws inside runCatching
     * and is caught.
     */
    data class Contextual private constructor(
        override val name: String,
        override val backgroundColor: Int
    ) : ProductBadgeUiModel(name, backgroundColor) {

        // Falls back to dark gray when the color string can't be parsed
        constructor(name: String, backgroundColor: String) : this(
            name,
            kotlin.runCatching { Color.parseColor(backgroundColor) }.getOrDefault(Color.DKGRAY)
        )
    }

    abstract class Timed(
        override val name: String,
        override val backgroundColor: Int,
        open val until: Instant?,
        open val nextBadge: ProductBadgeUiModel?
    ) : ProductBadgeUiModel(name, backgroundColor)

    /**
     * Only until and nextBadge are in the primary constructor, so two Soon badges are equal
     * exactly when those two match. Name and color are read from resources again for every new
     * instance.
     */
    data class Soon(
        override val until: Instant? = null,
        override val nextBadge: ProductBadgeUiModel? = null
    ) : Timed(
        name = ResProvider.getString(R.string.badge_soon),
        backgroundColor = ContextCompat.getColor(ResProvider.app, R.color.badge_soon),
        until = until,
        nextBadge = nextBadge
    )
}
