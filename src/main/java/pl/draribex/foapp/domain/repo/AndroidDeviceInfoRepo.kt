/*
 * Contract for reading the platform name, device info, OS version with build number and device id,
 * each synchronously as a string.
 */
package pl.draribex.foapp.domain.repo

interface AndroidDeviceInfoRepo{
    fun getPlatformName():String

    fun getDeviceInfo():String

    fun getOsVersionWithBuildNumber():String

    fun getDeviceId():String

}
