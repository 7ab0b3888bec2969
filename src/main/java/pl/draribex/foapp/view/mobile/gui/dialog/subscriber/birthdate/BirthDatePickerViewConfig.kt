package pl.draribex.foapp.view.mobile.gui.dialog.subscriber.birthdate

import kotlinx.parcelize.Parcelize
import pl.draribex.foapp.apputils.ui.ViewConfig

/**
 * Key for saving birth date.
 */
internal const val KEY_BIRTH_DATE = "birthDate"

/**
 * Config of the birth date picker:
 * - previously selected birth date to restore
 * - max date to select
 */
@Parcelize
data class BirthDatePickerViewConfig(
    val initialBirthDate: BirthDate? = null,
    val maxDate: Long? = null
) : ViewConfig()
