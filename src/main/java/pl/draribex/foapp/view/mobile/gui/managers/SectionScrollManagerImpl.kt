package pl.draribex.foapp.view.mobile.gui.managers

import android.util.SparseIntArray

class SectionScrollManagerImpl : SectionScrollManager {

    // Saving last seen section's position will make it appear instead of first item of section.
    // This map remembers the last scroll position of each section.
    private val positionOfSections = SparseIntArray()

    override fun saveLastSeenPositionCallback(sectionId: Int, position: Int) {
        positionOfSections.put(sectionId, position)
    }

    /**
     * Returns -1 when the section has never been saved, since SparseIntArray.get would otherwise
     * return 0, a valid position.
     */
    override fun getLastSeenPositionCallback(sectionId: Int): Int {
        return positionOfSections.takeIf {
            it.indexOfKey(sectionId) >= 0
        }?.get(sectionId) ?: -1
    }
}
