/*
 * Fetches captcha image bytes through GetCaptchaUseCase, decodes them into a Bitmap and publishes
 * the result to captchaBitmapLiveData. It keeps the last requested type so that a reload can
 * repeat it with forceUpdate set.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.captcha

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import pl.draribex.foapp.domain.interactor.ixdador.auth.GetCaptchaUseCase
import pl.draribex.foapp.domain.model.CaptchaType
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import timber.log.Timber

class CaptchaViewModel(
    val getCaptchaUseCase: GetCaptchaUseCase
) : BaseViewModel() {

    var currentCaptchaType: CaptchaType? = null

    @JvmField
    val captchaTextField: ObservableField<String> = ObservableField()

    var captchaBitmapLiveData: MutableLiveData<Bitmap> = MutableLiveData()

    fun loadCaptcha(captchaType: CaptchaType, forceUpdate: Boolean) {
        currentCaptchaType = captchaType

        // Any previously typed answer is cleared whenever a new image is requested.
        captchaTextField.set("")

        getCaptchaUseCase.getCaptcha(captchaType, forceUpdate)
            .map { BitmapFactory.decodeByteArray(it, 0, it.size) }
            .toLiveData(captchaBitmapLiveData)
    }

    fun reloadCaptcha() {
        val captchaType = currentCaptchaType
        // A reload before any loadCaptcha call only logs an error and loads nothing.
        if (captchaType == null) {
            Timber.e("Captcha type not set - cannot reload")
        } else {
            loadCaptcha(captchaType, true)
        }
    }

    /**
     * Returns the trimmed answer text, and a null field yields an empty string.
     */
    val captchaCode: String
        get() = captchaTextField.get()?.trim() ?: ""
}
