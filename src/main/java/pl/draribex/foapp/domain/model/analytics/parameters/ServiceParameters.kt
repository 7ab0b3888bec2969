/*
 * Holds a service name that defaults to "aVOD" when none is given.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

data class ServiceParameters(val service: String = "aVOD")
