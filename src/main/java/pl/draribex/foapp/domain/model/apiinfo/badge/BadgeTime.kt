/*
 * Pairs a badge kind and a product kind with a number of hours. The companion list supplies a
 * ready-made set of eight such pairings.
 */
package pl.draribex.foapp.domain.model.apiinfo.badge

data class BadgeTime(
    val badgeType: BadgeType,
    val productType: ProductType,
    val hours: Int
) {

    companion object {
        /**
         * Despite its name, this list is not empty. It holds one entry for each combination of NEW
         * or LAST_CHANCE with CLIP, VOD, SERIAL or EPISODE, each at 168 hours (seven days).
         * Neither NOT_KNOWN value appears.
         */
        val EMPTY_LIST = listOf(
            BadgeTime(
                badgeType = BadgeType.LAST_CHANCE,
                productType = ProductType.CLIP,
                hours = 168
            ),
            BadgeTime(
                badgeType = BadgeType.LAST_CHANCE,
                productType = ProductType.VOD,
                hours = 168
            ),
            BadgeTime(
                badgeType = BadgeType.LAST_CHANCE,
                productType = ProductType.SERIAL,
                hours = 168
            ),
            BadgeTime(
                badgeType = BadgeType.LAST_CHANCE,
                productType = ProductType.EPISODE,
                hours = 168
            ),
            BadgeTime(
                badgeType = BadgeType.NEW,
                productType = ProductType.CLIP,
                hours = 168
            ),
            BadgeTime(
                badgeType = BadgeType.NEW,
                productType = ProductType.VOD,
                hours = 168
            ),
            BadgeTime(
                badgeType = BadgeType.NEW,
                productType = ProductType.SERIAL,
                hours = 168
            ),
            BadgeTime(
                badgeType = BadgeType.NEW,
                productType = ProductType.EPISODE,
                hours = 168
            )
        )
    }
}
