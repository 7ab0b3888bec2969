package pl.draribex.foapp.view.mobile

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Section screen action; calling it with no arguments yields label "main" and showAlphabetSection
 * false, and those defaults are still written into the bundle.
 */
class ActionGlobalSectionScreenFragment(
    public val label: String = "main",
    public val showAlphabetSection: Boolean = false
) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_sectionScreenFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("label", this.label)
        result.putBoolean("showAlphabetSection", this.showAlphabetSection)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGlobalSectionScreenFragment) return false
        if (this.label != other.label) return false
        if (this.showAlphabetSection != other.showAlphabetSection) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = label.hashCode()
        // Flag folded in as 1 or 0 after the label hash.
        result = 31 * result + (if (showAlphabetSection) 1 else 0)
        return result
    }

    public override fun toString(): String =
            "ActionGlobalSectionScreenFragment(label=$label, showAlphabetSection=$showAlphabetSection)"
}
