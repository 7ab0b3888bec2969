/*
 * Loads the alphabet characters once and streams the sections that match a label passed as
 * searchTag.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section

interface SectionRepo {

    fun getAlphabetCharacters(): Single<List<String>>

    fun getSectionsByLabel(searchTag: String):Observable<List<Section>>
}
