/*
 * Streams the list of settings items as an Observable.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable
import pl.draribex.foapp.domain.model.SettingsItem

interface SettingsRepo {

    fun getSettings():Observable<List<SettingsItem>>

}
