/*
 * Wraps video metadata with a buffering start stamp taken from System.nanoTime when constructed.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

data class BufferingVideoMetaData(val videoMetaData: VideoMetaData, val bufferingStartTime: Long = System.nanoTime())
