package pl.draribex.foapp.view.mobile

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Action to onboarding; the token is optional and defaults to null.
 */
class ActionPasswordDeeplinkToOnboardingProcessFragment(
  public val passwordResetToken: String? = null
) : NavDirections {
    public override fun getActionId(): Int = R.id.actionPasswordDeeplinkToOnboardingProcessFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // A null token is still stored under its key, so the receiver sees the key present with a
        // null value.
        result.putString("passwordResetToken", this.passwordResetToken)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPasswordDeeplinkToOnboardingProcessFragment) return false
        if (this.passwordResetToken != other.passwordResetToken) return false
        return true
    }

    public override fun hashCode(): Int {
        // hashCode on a nullable String is the Kotlin extension, giving 0 for null instead of
        // throwing.
        var result = passwordResetToken.hashCode()
        return result
    }

    public override fun toString(): String =
            "ActionPasswordDeeplinkToOnboardingProcessFragment(passwordResetToken=$passwordResetToken)"
}
