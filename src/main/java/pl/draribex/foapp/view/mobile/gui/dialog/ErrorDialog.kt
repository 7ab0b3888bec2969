/*
 * Full-screen error dialog that shows an ErrorUiModel's title, subtitle and error code plus the
 * current server time, configured by an ErrorDialogViewConfig read from the arguments by the base
 * class. onCreateDialog builds a Dialog that turns on immersive mode when it is created and
 * whenever it regains focus. onCreateView inflates the layout and onViewCreated fills it. When
 * finishActivityOnDismiss is set, the back press, the dismiss button and onDismiss all finish the
 * host activity instead of only closing the dialog.
 */
package pl.draribex.foapp.view.mobile.gui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.ui.ViewConfig
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.ErrorDialogBinding
import pl.draribex.foapp.view.mobile.gui.util.error.ErrorUiModel

class ErrorDialog : BaseDialogFragment<ErrorDialog.ErrorDialogViewConfig>() {

    private var binding: ErrorDialogBinding by autoCleared()

    @Parcelize
    data class ErrorDialogViewConfig(
        val errorUiModel: ErrorUiModel,
        val finishActivityOnDismiss: Boolean
    ) : ViewConfig()

    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), R.style.ErrorDialog) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                setImmersiveWindowMode()
            }

            override fun onWindowFocusChanged(hasFocus: Boolean) {
                super.onWindowFocusChanged(hasFocus)
                // Applied again when focus returns, since the system bars can reappear while
                // another window has focus.
                if (hasFocus) {
                    setImmersiveWindowMode()
                }
            }

            override fun onBackPressed() {
                // viewConfig is read at press time and throws if the fragment was given no config.
                if (viewConfig.finishActivityOnDismiss) {
                    activity?.finish()
                } else {
                    super.onBackPressed()
                }
            }

            fun setImmersiveWindowMode() {
                window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.error_dialog, container, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        val errorUiModel = viewConfig.errorUiModel
        binding.errorTitle.text = errorUiModel.titleOrDefault
        binding.errorSubtitle.text = errorUiModel.subtitle
        // Visibility comes from the text just set, so a null or blank subtitle hides its row.
        binding.errorSubtitle.isVisible = binding.errorSubtitle.text.isNotBlank()
        // Blank errorInfo gives null text, and the next line then hides the row; any other value
        // is formatted into the error_code_label string.
        binding.errorCode.text = errorUiModel.errorInfo
            .takeIf { it.isNotBlank() }
            ?.let { ResProvider.getString(R.string.error_code_label, it) }
        binding.errorCode.isVisible = binding.errorCode.text.isNotBlank()
        // Only the fraction of a second is dropped: 12:34:56.789 becomes 12:34:56, and the seconds
        // stay.
        val timestamp = ServerTime.asZonedDateTime()
            .toOffsetDateTime()
            .run {
                val wrappedLocalDateTimeWithZeroedSeconds = toLocalDateTime().run {
                    val time = toLocalTime().withNano(0)
                    LocalDateTime.of(toLocalDate(), time)
                }

                // Rebuilt with the original offset, so the printed offset matches the server
                // time's.
                OffsetDateTime.of(wrappedLocalDateTimeWithZeroedSeconds, offset)
            }
        // The T between date and time becomes a space.
        binding.errorTime.text = DateTimeFormatter.ISO_ZONED_DATE_TIME.format(timestamp)
            .replace("T", " ")
        binding.dismissButton.setOnClickListener {
            // The button follows the same rule as back press: it finishes the activity or only
            // dismisses.
            if (viewConfig.finishActivityOnDismiss) {
                activity?.finish()
            } else {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // With the flag set, the super call is skipped, so the fragment's own dismiss handling
        // does not run and closing relies on the activity finishing.
        if (viewConfig.finishActivityOnDismiss) {
            activity?.finish()
        } else {
            super.onDismiss(dialog)
        }
    }
}
