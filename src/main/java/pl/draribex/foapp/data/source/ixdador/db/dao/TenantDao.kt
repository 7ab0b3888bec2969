/*
 * Keeps the current tenant id in memory and in the private "TENANT" preferences file. The tenant
 * getter fills a blank value from the saved tenant_name, else from defaultTenant, which is itself
 * reloaded from preferences when blank. postTenantUid saves first, then updates memory.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import timber.log.Timber

@SuppressLint("ApplySharedPref")
class TenantDao(val ctx: Context) {
    val prefs: SharedPreferences by lazy {
        ctx.getSharedPreferences("TENANT", 0)
    }

    var tenant = ""
        get() {
            // A value that stays blank, as when neither preference holds a non-blank string, is
            // looked up again on every read.
            if (field.isBlank()) {
                field = prefs.getString("tenant_name", null)?.takeIf { it.isNotBlank() }
                    ?: run {
                        if (defaultTenant.isBlank()) {
                            defaultTenant = prefs.getString("default_tenant", "") ?: ""
                        }
                        Timber.d("get default tenant = $defaultTenant")
                        defaultTenant
                    }
            }
            return field
        }
        private set

    /**
     * Kept in preferences too, where the tenant getter looks for it after a restart.
     */
    var defaultTenant = ""
        set(value) {
            field = value
            prefs.edit().putString("default_tenant", value).apply()
        }

    fun postTenantUid(value: String) {
        Timber.d("set new tenant = $value")
        // commit writes to disk before returning, unlike the apply used for defaultTenant.
        prefs.edit().putString("tenant_name", value).commit()
        tenant = value
    }

    fun clearTenant() = ClearTenantAction(this).run()
}
