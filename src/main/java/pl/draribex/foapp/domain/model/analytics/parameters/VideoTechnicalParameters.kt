/*
 * Mutable holder for the content URL, bitrates and resolution, with every field null until set.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

class VideoTechnicalParameters(
    var contentUrl: String? = null,
    var videoBitRate: Int? = null,
    var videoResolution: String? = null,
    var maxVideoBitrate: Int? = null,
    var minVideoBitrate: Int? = null
)
