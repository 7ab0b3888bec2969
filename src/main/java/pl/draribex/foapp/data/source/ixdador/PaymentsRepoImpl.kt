/*
 * Implements PaymentsRepo, receiving an IxdaDorRemoteService and a PaidProductRepo through its
 * constructor.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.PaidProductRepo
import pl.draribex.foapp.domain.repo.PaymentsRepo

class PaymentsRepoImpl(
    private val ixdaDorRemoteService: IxdaDorRemoteService,
    private val paidProductRepo: PaidProductRepo
) : PaymentsRepo {

}
