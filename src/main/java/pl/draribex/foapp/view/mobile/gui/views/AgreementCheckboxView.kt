/*
 * Shows one agreement as a checkbox whose label is the agreement's HTML description. Obligatory
 * agreements get a tinted asterisk in the leading margin; all others get a blank margin of the
 * same width, so the labels line up. Setting agreement drives both the checked state and the
 * label.
 */
package pl.draribex.foapp.view.mobile.gui.views

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.text.SpannableString
import android.text.style.DrawableMarginSpan
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.domain.model.agreement.Agreement
import pl.draribex.foapp.view.mobile.R

class AgreementCheckboxView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatCheckBox(ContextThemeWrapper(context, R.style.CheckBox), null, defStyleAttr)
{
    /**
     * This is built on first use because the inset depends on lineHeight. For example, a
     * lineHeight of 48 px and an icon height of 24 px give a 12 px top inset.
     */
    private val obligatoryIconDrawable: InsetDrawable by lazy {
        ResourcesCompat.getDrawable(ResProvider.app.resources, R.drawable.ic_asterisk, null)!!
                .let {
                    it.setTint(ResProvider.app.resources.getColor(R.color.agreementObligatoryIconTint, null))
                    // Centers the icon vertically within the first line of text
                    val inset = (lineHeight - it.intrinsicHeight) / 2
                    InsetDrawable(it, 0, inset, 0, 0)
                }
    }

    var agreement: Agreement? = null
        set(value)
        {
            // Equal values return early, so rebinding the same agreement does not parse the HTML
            // again or reset the checked state.
            if (value == field) return

            field = value

            setChecked(value?.isAccepted ?: false)

            val textSpan =
                    if (value?.isObligatory == true) DrawableMarginSpan(obligatoryIconDrawable, paddingStart)
                    else LeadingMarginSpan.Standard(paddingStart + obligatoryIconDrawable.intrinsicWidth)

            val description = SpannableString(
                    value?.let { HtmlCompat.fromHtml(it.description, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: "")

            // The span is placed at offset 0 with zero length, so the margin span attaches to the
            // start of the paragraph even when the description is empty.
            description.setSpan(textSpan, 0, 0, 0)

            text = description
        }

    init
    {
        movementMethod = checkboxLinkMovementMethod
    }

    companion object
    {
        private val checkboxLinkMovementMethod by lazy { CheckboxLinkMovementMethod() }
    }
}
