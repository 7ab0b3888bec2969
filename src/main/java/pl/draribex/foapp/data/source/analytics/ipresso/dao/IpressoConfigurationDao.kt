/*
 * Stores iPresso credentials and endpoints in the private IPRESSO_CREDENTIALS preferences file,
 * with each property delegated to one key and a default.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.dao

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import pl.draribex.foapp.apputils.preference.MemCachedPreference
import pl.draribex.foapp.apputils.preference.Preference

class IpressoConfigurationDao constructor(private val ctx: Context) {
    private val prefs: SharedPreferences by lazy {
        ctx.getSharedPreferences("IPRESSO_CREDENTIALS", MODE_PRIVATE)
    }


    /**
     * Until updateIpressoConfiguration stores values, the reporting and authorization URLs share
     * one default: the ipresso.base.url system property if it is set, otherwise the fixed URL.
     */
    var _reportingUrl by MemCachedPreference(
        prefs,
        "reportingUrl",
        System.getProperty("ipresso.base.url", "https://media.streaming.example/ipmobileapi/2/") //default, can later be overriden
    )

    var _authorizationUrl by MemCachedPreference(
        prefs,
        "authorizationUrl",
        System.getProperty("ipresso.base.url", "https://media.streaming.example/ipmobileapi/2/") //default, can later be overriden
    )

    /**
     * The ids and the push token read as empty strings when nothing is stored.
     */
    var _applicationId by MemCachedPreference(prefs, "appId", "")
    var _customerId by Preference(prefs, "idCustomer", "")
    var _pushToken by Preference(prefs, "pushToken", "")

}
