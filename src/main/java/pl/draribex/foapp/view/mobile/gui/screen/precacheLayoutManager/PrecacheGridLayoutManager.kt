/*
 * Lays out a single-column grid and normally adds no extra off-screen layout space. It uses the
 * default extra-space calculation only while a scroll to a target position is pending. Every other
 * path leaves both sides at zero.
 */
package pl.draribex.foapp.view.mobile.gui.screen.precacheLayoutManager

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PrecacheGridLayoutManager protected constructor() : GridLayoutManager(null, 1) {

    // Extra layout space stays zero unless a scroll to a target position is pending
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Index 0 is extra space before the start edge and index 1 after the end edge; both are
        // set before any branch runs.
        extraLayoutSpace[0] = 0
        extraLayoutSpace[1] = 0

        // A pending target scroll, such as a smooth scroll, uses the superclass amount so items
        // along the way can lay out ahead of time.
        if (state.hasTargetScrollPosition()) {

            super.calculateExtraLayoutSpace(state, extraLayoutSpace)

        } else if (findFirstVisibleItemPosition() < itemCount && findLastVisibleItemPosition() <= itemCount
        ) {


            when {
                findFirstVisibleItemPosition() == 0 -> {

                            extraLayoutSpace[0] = 0
                            extraLayoutSpace[1] = 0
                }
                findLastVisibleItemPosition() == itemCount - 1 -> {

                        extraLayoutSpace[0] = 0

                        extraLayoutSpace[1] = 0

                }
                else -> {


                        extraLayoutSpace[0] = 0
                        extraLayoutSpace[1] = 0

                }
            }

        }
    }
}
