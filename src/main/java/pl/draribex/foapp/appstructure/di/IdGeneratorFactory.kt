package pl.draribex.foapp.appstructure.di

import androidx.work.impl.utils.IdGenerator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

/**
 * Koin factory passing the item repo into IdGenerator; resolution fails if no IxdaDorItemRepo is
 * defined.
 */
object IdGeneratorFactory : Function2<Scope, ParametersHolder, IdGenerator> {
    override fun invoke(scope: Scope, holder: ParametersHolder): IdGenerator {
        return IdGenerator(
            scope.get<IxdaDorItemRepo>()
        )
    }
}
