/*
 * Reads the section screen's navigation arguments from a Bundle, falling back to "main" and false
 * when a key is absent.
 */
package pl.draribex.foapp.view.mobile.gui.screen.section

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SectionScreenFragmentArgs(
  public val label: String = "main",
  public val showAlphabetSection: Boolean = false
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SectionScreenFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.setClassLoader(SectionScreenFragmentArgs::class.java.classLoader)
      val __label : String
      if (bundle.containsKey("label")) {
        // A label key that is present but null is rejected with IllegalArgumentException instead
        // of being replaced by the default.
        __label = bundle.getString("label") ?: throw IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.")
      } else {
        __label = "main"
      }
      val __showAlphabetSection : Boolean
      if (bundle.containsKey("showAlphabetSection")) {
        __showAlphabetSection = bundle.getBoolean("showAlphabetSection")
      } else {
        __showAlphabetSection = false
      }
      return SectionScreenFragmentArgs(__label, __showAlphabetSection)
    }
  }
}
