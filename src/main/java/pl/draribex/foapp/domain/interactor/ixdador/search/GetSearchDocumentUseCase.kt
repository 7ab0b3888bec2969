package pl.draribex.foapp.domain.interactor.ixdador.search

import io.reactivex.Observable
import pl.draribex.foapp.domain.interactor.ixdador.kid.TrackIsKidsModeUseCase
import pl.draribex.foapp.domain.model.search.SearchSectionItem
import pl.draribex.foapp.domain.repo.SearchRepo

/**
 * Use case get [SearchDocument.adultItems] or [SearchDocument.kidsItems] groupings depending
 * on whether kids mode is on.
 */
class GetSearchDocumentUseCase(
	val repo: SearchRepo,
	val isKidsModeUseCase: TrackIsKidsModeUseCase
) {
	/**
	 * The groupings of the search document for the current mode, again on each change of kids
	 * mode.
	 */
	operator fun invoke(): Observable<List<SearchSectionItem>> =
		isKidsModeUseCase().switchMap(GetSearchDocumentMapper(this))
}
