package pl.draribex.foapp.view.mobile

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Navigation action carrying catalog screen arguments. Two instances are equal only when all four
 * arguments match, so equal directions build equal bundles.
 */
class ActionGlobalCatalogScreenFragment(
    public val label: String,
    public val categoryId: Int,
    public val sectionId: Int,
    public val screenTitle: String
) : NavDirections {
    public override fun getActionId(): Int = R.id.action_global_catalogScreenFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Bundle keys must match the argument names the destination reads; renaming one here
        // silently drops that value.
        result.putString("label", this.label)
        result.putInt("categoryId", this.categoryId)
        result.putInt("sectionId", this.sectionId)
        result.putString("screenTitle", this.screenTitle)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionGlobalCatalogScreenFragment) return false
        if (this.label != other.label) return false
        if (this.categoryId != other.categoryId) return false
        if (this.sectionId != other.sectionId) return false
        if (this.screenTitle != other.screenTitle) return false
        return true
    }

    public override fun hashCode(): Int {
        // Standard 31-multiplier fold over the same fields equals compares, keeping hashCode
        // consistent with equals.
        var result = label.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + sectionId.hashCode()
        result = 31 * result + screenTitle.hashCode()
        return result
    }

    public override fun toString(): String =
            "ActionGlobalCatalogScreenFragment(label=$label, categoryId=$categoryId, sectionId=$sectionId, screenTitle=$screenTitle)"
}
