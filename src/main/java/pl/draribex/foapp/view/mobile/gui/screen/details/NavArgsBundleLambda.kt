/*
 * Returns a fragment's argument Bundle on demand, and throws IllegalStateException when the
 * fragment has none.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleLambda(
	private val fragment: Fragment
): () -> Bundle {

	override fun invoke(): Bundle {
		return fragment.arguments
			?: throw IllegalStateException("""Fragment $fragment has null arguments""")
	}
}
