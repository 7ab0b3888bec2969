/*
 * Empty repository contract with no members to implement.
 */
package pl.draribex.foapp.domain.repo

interface DocumentRepo {
}
