/*
 * Rebuilds the catalog screen's navigation arguments from a Bundle. label and screenTitle are
 * required non-null strings, and fromBundle throws IllegalArgumentException when either is missing
 * or null. categoryId and sectionId are optional and fall back to -1.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import android.os.Bundle
import androidx.navigation.NavArgs

data class CatalogScreenFragmentArgs(
    val label: String,
    val categoryId: Int,
    val sectionId: Int,
    val screenTitle: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CatalogScreenFragmentArgs {
            // The Bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = CatalogScreenFragmentArgs::class.java.classLoader
            val __label : String?
            if (bundle.containsKey("label")) {
                __label = bundle.getString("label")
                // A present key can still hold null, so a null value is rejected just like a
                // missing key.
                if (__label == null) {
                    throw IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"label\" is missing and does not have an android:defaultValue")
            }
            val __categoryId : Int
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getInt("categoryId")
            } else {
                // A missing key yields -1. A stored -1 therefore reads the same as an absent key.
                __categoryId = -1
            }
            val __sectionId : Int
            if (bundle.containsKey("sectionId")) {
                __sectionId = bundle.getInt("sectionId")
            } else {
                __sectionId = -1
            }
            val __screenTitle : String?
            if (bundle.containsKey("screenTitle")) {
                __screenTitle = bundle.getString("screenTitle")
                if (__screenTitle == null) {
                    throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenTitle\" is missing and does not have an android:defaultValue")
            }
            return CatalogScreenFragmentArgs(__label, __categoryId, __sectionId, __screenTitle)
        }
    }
}
