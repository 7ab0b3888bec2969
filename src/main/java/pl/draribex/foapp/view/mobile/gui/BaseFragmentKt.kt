/*
 * Lets an Rx chain hand its subscription to a fragment's disposables.
 */
package pl.draribex.foapp.view.mobile.gui

import io.reactivex.disposables.Disposable

fun Disposable.addToFragment(fragment: BaseFragment) {
    fragment.disposables.add(this)
}
