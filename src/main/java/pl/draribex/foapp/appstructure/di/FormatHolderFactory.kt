/*
 * Creates a FormatHolder for Koin, passing it the settings repo and the document repo resolved
 * from the given scope.
 */
package pl.draribex.foapp.appstructure.di

import com.google.android.exoplayer2.FormatHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.DocumentRepo
import pl.draribex.foapp.domain.repo.SettingsRepo

object FormatHolderFactory : Function2<Scope, ParametersHolder, FormatHolder> {
    override fun invoke(scope: Scope, holder: ParametersHolder): FormatHolder {
        // Both repos are looked up on every invoke, so this fails at injection time if either one
        // is not registered.
        return FormatHolder(
            scope.get<SettingsRepo>(),
            scope.get<DocumentRepo>()
        )
    }
}
