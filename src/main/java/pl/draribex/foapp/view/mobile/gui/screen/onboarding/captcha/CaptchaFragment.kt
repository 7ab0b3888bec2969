/*
 * Shows a captcha image with an answer field and a reload button, bound to an activity-scoped
 * CaptchaViewModel obtained through Koin's sharedViewModel. Load errors go to the general error
 * display. Each emitted bitmap resizes the image view, with its width and height passed through
 * ResUtils.dpToPx. On detach the view model's bitmap holder and answer text are reset, so a later
 * attach starts blank.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.captcha

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pl.draribex.foapp.app.ResUtils
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.OnboardingCaptchaFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment

class CaptchaFragment : BaseFragment() {

    val viewModel : CaptchaViewModel by sharedViewModel()

    var binding : OnboardingCaptchaFragmentBinding by autoCleared()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<OnboardingCaptchaFragmentBinding>(inflater, R.layout.onboarding_captcha_fragment, container, false)
        return binding.root
    }

    override fun onDetach() {
        // A fresh LiveData replaces the old one, so the next view observes a holder that does not
        // carry the previous bitmap.
        viewModel.captchaBitmapLiveData = MutableLiveData()
        viewModel.captchaTextField.set("")
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vm = viewModel

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            showGeneralError(null, it, null)
        }
        // Reload repeats the last captcha type the view model was asked for and does nothing if
        // none was set.
        binding.captchaReloadButton.setOnClickListener {
            viewModel.reloadCaptcha()
        }
        viewModel.captchaBitmapLiveData.observe(viewLifecycleOwner) { bitmap ->
            val imageView = binding.captchaImageView
            val layoutParams = imageView.layoutParams
            layoutParams.width = ResUtils.dpToPx(bitmap.width)
            layoutParams.height = ResUtils.dpToPx(bitmap.height)
            imageView.layoutParams = layoutParams
            imageView.setImageBitmap(bitmap)
        }
    }

}
