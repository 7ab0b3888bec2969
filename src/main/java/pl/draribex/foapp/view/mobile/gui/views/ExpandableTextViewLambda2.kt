/*
 * Serves as a Single.create source: each subscription waits for the description text's
 * doAfterLayout callback and then emits hasEllipsize once, so the check reads a measured layout
 * rather than the text before layout.
 */
package pl.draribex.foapp.view.mobile.gui.views

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import pl.draribex.foapp.apputils.ui.doAfterLayout

/**
 * Emits, once the description has been laid out, whether its text is cut short (so the "more"
 * button shows).
 */
class ExpandableTextViewLambda2(private val view: ExpandableTextView) : SingleOnSubscribe<Boolean> {
    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        view.binding.descriptionText.doAfterLayout { emitter.onSuccess(view.binding.descriptionText.hasEllipsize()) }
    }
}
