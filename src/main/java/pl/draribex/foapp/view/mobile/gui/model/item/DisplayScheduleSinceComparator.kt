package pl.draribex.foapp.view.mobile.gui.model.item

import pl.draribex.foapp.domain.model.DisplaySchedule

// Orders display schedules by their start time.
class DisplayScheduleSinceComparator<T> : Comparator<DisplaySchedule> {
    /**
     * Either argument being null throws through the non-null assertions; equal start times compare
     * as zero.
     */
    override fun compare(o1: DisplaySchedule?, o2: DisplaySchedule?): Int =
        compareValues(o1!!.since, o2!!.since)
}
