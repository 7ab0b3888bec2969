/*
 * A single process-wide object reads server time and zone from a repo that Koin injects lazily on
 * first access.
 */
package pl.draribex.foapp.domain.interactor.ixdador.server

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.repo.ServerTimeRepo

object ServerTime : KoinComponent
{
	val repo: ServerTimeRepo by inject()
	
	// Reads the repo's epoch-millisecond time as an instant and places it in the server's zone.
	fun asZonedDateTime(): ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(repo.getServerTime()), repo.getServerZoneId())
	
	val inMillis: Long
		get() = repo.getServerTime()
}
