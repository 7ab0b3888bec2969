/*
 * Binds CatalogScreenViewModel.setSortOrderOnListener to one view model as a (SortOrder) -> Unit,
 * so a sort-order listener hands each chosen SortOrder straight to it.
 */
package pl.draribex.foapp.view.mobile.gui.screen.catalog

import kotlin.jvm.internal.FunctionReferenceImpl

import pl.draribex.foapp.domain.model.SortOrder

class SortOrderListenerRef1(receiver: Any?) : FunctionReferenceImpl(
    /* arity = */ 1,
    /* receiver = */ receiver,
    /* owner = */ CatalogScreenViewModel::class.java,
    /* name = */ "setSortOrderOnListener",
    /* signature = */ "setSortOrderOnListener(Lpl/draribex/foapp/domain/model/SortOrder;)V",
    /* flags = */ 0,
), Function1<SortOrder, Unit> {
    /**
     * The receiver is cast to the view model on each call, so sort changes always reach the
     * instance given at construction.
     */
    override fun invoke(p01: SortOrder) {
        (receiver as CatalogScreenViewModel).setSortOrderOnListener(p01)
    }
}
