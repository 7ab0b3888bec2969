/*
 * Koin definition that creates zzciz from the scope's CategoryRepo.
 */
package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzciz

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.repo.CategoryRepo

object ZzcizFactory : Function2<Scope, ParametersHolder, zzciz> {
    /**
     * Parameters are ignored, and resolution fails if CategoryRepo is unbound.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): zzciz = zzciz(scope.get<CategoryRepo>())
}
