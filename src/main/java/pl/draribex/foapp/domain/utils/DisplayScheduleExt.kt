/*
 * Returns the first schedule whose type equals the given one, or null when none matches.
 */
package pl.draribex.foapp.domain.utils

import pl.draribex.foapp.domain.model.DisplaySchedule

fun List<DisplaySchedule>.getScheduleByType(type: String?): DisplaySchedule? =
    firstOrNull { it.type == type }
