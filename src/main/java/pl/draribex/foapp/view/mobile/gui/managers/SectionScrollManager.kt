/*
 * Lets callers store and read back a scroll position for each section id.
 */
package pl.draribex.foapp.view.mobile.gui.managers

interface SectionScrollManager {

    fun saveLastSeenPositionCallback(sectionId: Int, position: Int)

    fun getLastSeenPositionCallback(sectionId: Int): Int
}
