/*
 * Koin definition that creates zzcdb from the scope's ProfileRepo.
 */
package pl.draribex.foapp.appstructure.di

import com.google.android.gms.internal.ads.zzcdb

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import pl.draribex.foapp.domain.repo.ProfileRepo

object ZzcdbFactory : Function2<Scope, ParametersHolder, zzcdb> {
    /**
     * Parameters are ignored, and resolution fails if ProfileRepo is unbound.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): zzcdb = zzcdb(scope.get<ProfileRepo>())
}
