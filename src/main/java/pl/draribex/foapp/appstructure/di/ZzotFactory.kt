/*
 * Supplies Koin with a zzot built from the scope's CategoryRepo and SectionRepo, passed
 * positionally in that order. Parameters are ignored.
 */
package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzot
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.CategoryRepo
import pl.draribex.foapp.domain.repo.SectionRepo

object ZzotFactory : Function2<Scope, ParametersHolder, zzot> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): zzot {
        // Fails if either repo lacks a definition in the scope.
        return zzot(
            scope.get<CategoryRepo>(),
            scope.get<SectionRepo>()
        )
    }
}
