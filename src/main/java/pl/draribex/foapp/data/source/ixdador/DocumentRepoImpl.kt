/*
 * Implements DocumentRepo with only a remote service held by the constructor and no overridden
 * members.
 */
package pl.draribex.foapp.data.source.ixdador

import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.repo.DocumentRepo

class DocumentRepoImpl(
    private val ixdaDorRemoteService: IxdaDorRemoteService
) : DocumentRepo
