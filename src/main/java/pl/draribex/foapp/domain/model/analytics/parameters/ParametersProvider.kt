/*
 * Keeps the device info repo, the network info repo and an isStb flag together in one immutable
 * holder.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import pl.draribex.foapp.domain.repo.analytics.NetworkInfoRepo

class ParametersProvider(val androidDeviceInfoRepo: AndroidDeviceInfoRepo, val networkInfoRepo: NetworkInfoRepo, val isStb: Boolean)
