/*
 * Shows a themed platform date picker that starts at the birth date in the view config and cannot
 * go past a max date, then publishes the picked date as a fragment result under KEY_BIRTH_DATE.
 * BirthDate months run from 1 to 12, but DatePickerDialog months run from 0 to 11. So
 * onCreateDialog subtracts one and onDateSet adds one back. Callers receive the date by
 * registering through setResultListener on a fragment that shares this dialog's parent fragment
 * manager.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.subscriber.birthdate

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.dialog.BaseDialogFragment

/**
 * Date picker dialog for birth date.
 *
 * It provides the result through the fragment result API (see [setResultListener]) and restores
 * its value from [BirthDatePickerViewConfig].
 */
class BirthDatePickerDialogFragment : BaseDialogFragment<BirthDatePickerViewConfig>(), DatePickerDialog.OnDateSetListener {

    /**
     * The default opens on 1 January 2000 and uses the current server time as the latest
     * selectable date.
     */
    override fun getDefaultViewConfig(): BirthDatePickerViewConfig = BirthDatePickerViewConfig(
        BirthDate(
            year = 2000,
            month = 1,
            day = 1
        ),
        ServerTime.inMillis
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no initial date the picker opens at year 2000, month index 1 (February) and day 1.
        // A stored month of 3 (March) becomes index 2.
        val datePicker = DatePickerDialog(
            ContextThemeWrapper(requireContext(), R.style.BirthDatePickerDialog),
            this,
            (viewConfig as BirthDatePickerViewConfig).initialBirthDate?.year ?: 2000,
            ((viewConfig as BirthDatePickerViewConfig).initialBirthDate?.month ?: 2) - 1,
            (viewConfig as BirthDatePickerViewConfig).initialBirthDate?.day ?: 1
        )

        // When the config has no max date, the current server time in milliseconds is used, so no
        // future date can be chosen.
        datePicker.datePicker.maxDate = (viewConfig as BirthDatePickerViewConfig).maxDate ?: ServerTime.inMillis

        return datePicker
    }

    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val result = Bundle()
        // The picker reports months from zero, so a monthOfYear of 11 is stored as month 12
        // (December).
        result.putParcelable(KEY_BIRTH_DATE, BirthDate(year, monthOfYear + 1, dayOfMonth))
        // The same constant serves as both the result request key and the bundle key, and
        // setResultListener relies on this.
        setFragmentResult(KEY_BIRTH_DATE, result)
    }

    companion object {

        /**
         * Listens for the birth date selected in [BirthDatePickerDialogFragment].
         */
        fun setResultListener(fragment: Fragment, listener: (BirthDate) -> Unit) {
            // The listener runs only when the bundle holds a non-null BirthDate under the key; any
            // other result is dropped without notice.
            fragment.setFragmentResultListener(KEY_BIRTH_DATE) { _, bundle ->
                bundle.getParcelable<BirthDate>(KEY_BIRTH_DATE)?.let {
                    listener(it)
                }
            }
        }
    }
}
