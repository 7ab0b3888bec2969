/*
 * Base for social sign-in delegates. Callers set onSuccessCallback and then call login with a
 * fragment or a registry owner; the fragment overload passes its host activity on to the abstract
 * login.
 */
package pl.draribex.foapp.view.mobile.social

import androidx.activity.result.ActivityResultRegistryOwner
import androidx.fragment.app.Fragment
import pl.draribex.foapp.domain.model.SocialLoginType

abstract class SocialLoginDelegate {

    var onSuccessCallback: OnSuccessCallback? = null

    fun interface OnSuccessCallback {
        operator fun invoke(token: String, type: SocialLoginType)
    }

    fun login(fragment: Fragment) {
        val activity = fragment.requireActivity()
        this.login(activity)
    }

    abstract fun login(activity: ActivityResultRegistryOwner)
}
