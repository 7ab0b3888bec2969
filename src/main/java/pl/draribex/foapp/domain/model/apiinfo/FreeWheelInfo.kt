/*
 * Holds a FreeWheel server address, network id, profile and site section, plus a fixed empty
 * instance.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class FreeWheelInfo(
    val freewheelServerUrl: String,
    val networkId: Int,
    val profile: String,
    val siteSectionId: String,
) {

    companion object {
        /**
         * Empty strings and a networkId of -1 mark missing settings; data-class equality lets
         * callers compare against this instance.
         */
        val NOT_PROVIDED = FreeWheelInfo(
            freewheelServerUrl = "",
            networkId = -1,
            profile = "",
            siteSectionId = "",
        )
    }
}
