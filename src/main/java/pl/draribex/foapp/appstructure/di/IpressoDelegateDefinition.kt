package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.analytics.ipresso.IpressoDelegateImpl
import pl.draribex.foapp.data.source.analytics.ipresso.dao.IpressoContactDao
import pl.draribex.foapp.data.source.analytics.ipresso.service.IpressoRemoteService
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.GetSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.analytics.parameters.ParametersProvider
import pl.draribex.foapp.domain.repo.analytics.IpressoLocalSource

/**
 * Builds the Ipresso delegate from six dependencies: the remote service, the contact DAO, the
 * local source, two use cases and ParametersProvider. Each is resolved with no qualifier and no
 * parameters, and a missing default binding makes Koin's get throw. The arguments are positional,
 * so their order must match the IpressoDelegateImpl constructor. IpressoLocalSource is also
 * injected into IxdaDorRepoImpl, so both consumers get whatever the scope returns for that type.
 */
object IpressoDelegateDefinition : Function2<Scope, ParametersHolder, IpressoDelegateImpl>
	{
	override fun invoke(scope: Scope, holder: ParametersHolder) : IpressoDelegateImpl {
		return IpressoDelegateImpl((scope.get(IpressoRemoteService::class,
		   null, null) as IpressoRemoteService), (scope.get(IpressoContactDao::class,
		    null, null) as IpressoContactDao), (scope.get(IpressoLocalSource::class,
		    null, null) as IpressoLocalSource), (scope.get(TrackCurrentProfileUseCase::class,
		    null, null) as TrackCurrentProfileUseCase), (scope.get(GetSubscriberDetailUseCase::class,
		    null, null) as GetSubscriberDetailUseCase), (scope.get(ParametersProvider::class,
		    null, null) as ParametersProvider))
	}
}
