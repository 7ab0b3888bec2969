/*
 * Packs two unrelated Rx consumer bodies into one class, chosen by classId: 0 reports an error
 * against a stack record captured earlier, and any other value opens playback for a details item.
 * Both captured and value are cast without checks, so a mismatched pairing fails with
 * ClassCastException inside accept.
 */
package pl.draribex.foapp.apputils.rx

import androidx.navigation.fragment.NavHostFragment
import io.reactivex.functions.Consumer
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.view.mobile.gui.dialog.adult.AdultContentDialogFragment
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsPlayCallback
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsScreenFragment
import pl.draribex.foapp.view.mobile.gui.screen.details.DetailsScreenFragmentDirections

class RxDispatchConsumer(val captured: Any?, val classId: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (classId) {
            0 -> {
                body1(captured as Exception, value as Throwable)
            }
            else -> {
                body2(captured as DetailsScreenFragment, value as MediaDescriptionItem)
            }
        }

        return
    }

    private fun body1(captured: Exception, throwable: Throwable) {
        reportWithStack(throwable, captured)
    }

    private fun body2(captured: DetailsScreenFragment, itemDetails: MediaDescriptionItem) {
        val name = itemDetails.id
        val type = itemDetails.type
        // Nothing happens for the id -123: no dialog and no navigation.
        if (name != -123) {
            val action = DetailsScreenFragmentDirections.actionDetailsScreenFragmentToPlaybackActivity(name, type.name)
            // A rating of 18 or more, say 18, goes through the adult-content dialog, whose
            // callback carries the prepared action; a rating of 17 navigates at once.
            if (itemDetails.rating >= 18) {
                val callback = DetailsPlayCallback(captured, action)
                val dialog = AdultContentDialogFragment()
                dialog.callback = callback
                dialog.show(captured.childFragmentManager, "ADULT_CONTENT")
            } else {
                NavHostFragment.findNavController(captured).navigate(action)
            }
        }
    }
}
