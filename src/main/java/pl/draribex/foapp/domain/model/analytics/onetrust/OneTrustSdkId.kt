package pl.draribex.foapp.domain.model.analytics.onetrust

/**
 * An analytics SDK as the consent SDK knows it: its id and a readable name.
 */
data class OneTrustSdkId(val id: String, val name: String)
