/*
 * Pairs each of five consent categories with a private string id, which nothing here reads.
 */
package pl.draribex.foapp.domain.model.analytics.onetrust

enum class ConsentCategory(private val categoryId: String) {
    ESSENTIALS_CATEGORY("C0001"),
    PERFORMANCE_CATEGORY("C0002"),
    FUNCTIONAL_CATEGORY("C0003"),
    TARGETING_CATEGORY("C0004"),
    SOCIAL_MEDIA_CATEGORY("C0005")
}
