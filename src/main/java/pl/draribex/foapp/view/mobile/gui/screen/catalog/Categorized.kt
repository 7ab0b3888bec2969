/*
 * Marks a type that exposes an integer category through a single read-only property.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

interface Categorized {
    val category: Int
}
