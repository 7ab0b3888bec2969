/*
 * Declares an empty class that has no members, state or behaviour.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.mapper

class SectionWithEpgDataDelegate
