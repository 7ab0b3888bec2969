package pl.draribex.foapp.view.mobile.gui.screen.catalog

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

/**
 * Supplies the fragment's argument [Bundle] for navArgs.
 *
 * @throws IllegalStateException when the fragment has no arguments
 */
class CatalogScreenFragmentSpecialNavArgsLambda(
  val fragment: Fragment,
) : Lambda<Bundle>(0), Function0<Bundle> {
  override fun invoke(): Bundle {
    // Arguments are read at each call, not cached. Calling this before arguments are set throws
    // instead of returning an empty bundle.
    return fragment.arguments
    ?: throw IllegalStateException("Fragment $fragment has null arguments")
  }
}
