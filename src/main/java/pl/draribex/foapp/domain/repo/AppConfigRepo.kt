package pl.draribex.foapp.domain.repo

/**
 * This interface declares no members yet, so it imposes no contract on implementations.
 */
interface AppConfigRepo {
}
