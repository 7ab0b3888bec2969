/*
 * Reports device details for the app: a fixed platform name, a semicolon-separated device
 * description, the OS version and a device id. The description is assembled from Build and
 * BuildConfig fields, each passed through formatAsDeviceInfo so that no field can add its own
 * separators. A companion check guesses whether the code runs in an emulator from Build
 * properties.
 */
package pl.draribex.foapp.device

import android.app.Application
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import pl.draribex.foapp.BuildConfig
import pl.draribex.foapp.app.ResUtils
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo
import timber.log.Timber
import java.util.UUID

class AndroidDeviceInfoProvider(
        private val app: Application,
        private val isStb: Boolean
) : AndroidDeviceInfoRepo {

    override fun getPlatformName() = "ANDROID"

    /**
     * Six fields in order: model, board, "Android", OS version, manufacturer and app version;
     * every field ends with ';', so the whole string ends with one too.
     */
    override fun getDeviceInfo(): String {
        return (formatAsDeviceInfo(getModelWithoutManufacturer())
                + formatAsDeviceInfo(Build.BOARD)
                + formatAsDeviceInfo("Android")
                + formatAsDeviceInfo(getOsVersionWithBuildNumber())
                + formatAsDeviceInfo(Build.MANUFACTURER)
                + formatAsDeviceInfo(BuildConfig.VERSION_NAME + "(" + BuildConfig.VERSION_CODE + ")"))
    }

    override fun getOsVersionWithBuildNumber(): String {
        return Build.VERSION.RELEASE + " | " + Build.DISPLAY
    }

    /**
     * E.g. "a;b" becomes "a_b;".
     */
    fun formatAsDeviceInfo(info: String): String {
        return info.replace(";", "_") + ";"
    }

    /**
     * Removes the manufacturer name in its exact, lower-case and upper-case forms, then trims
     * spaces and control characters; e.g. maker "Xiaomi" and model "Xiaomi 13" give "13".
     */
    private fun getModelWithoutManufacturer(): String {
        val manufacturer = Build.MANUFACTURER
        return Build.MODEL.replace(manufacturer, "")
                .replace(manufacturer.lowercase(), "")
                .replace(manufacturer.uppercase(), "")
                .trim { it <= ' ' }
    }

    /**
     * Uses ANDROID_ID when it is present; if it is null or empty, a random UUID without dashes (32
     * hex characters) is returned.
     */
    override fun getDeviceId(): String {
        return Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
                .takeIf { !TextUtils.isEmpty(it) }
                ?: UUID.randomUUID().toString().replace("-", "")
    }

    /**
     * TV wins over tablet or phone when ResUtils reports a TV or the instance was built with
     * isStb.
     */
    private val currentTerminalType: String by lazy {
        if (ResUtils.isTv || isStb) {
            "TV"
        } else {
            if (ResUtils.isTablet()) "TABLET" else "PHONE"
        }
    }

    companion object {
        @JvmStatic
        fun isEmulator(): Boolean {
            // Each group is a separate heuristic, and a match in any single group makes the result
            // true.
            val buildCriteria = (Build.BRAND.startsWith("generic")
                    && Build.DEVICE.startsWith("generic"))

            // the fingerprint may not always be the same, it's just a guess for emulator
            val fingerprintCriteria = (Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown"))

            val hardwareCriteria = (Build.HARDWARE.contains("goldfish")
                    || Build.HARDWARE.contains("ranchu"))

            val modelCriteria = (Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86"))

            val manufacturerCriteria = Build.MANUFACTURER.contains("Genymotion")

            @Suppress("DEPRECATION")
            val productCriteria = (Build.PRODUCT.contains("sdk_google")
                    || Build.PRODUCT.contains("google_sdk")
                    || Build.PRODUCT.contains("sdk")
                    || Build.PRODUCT.contains("sdk_x86")
                    || Build.PRODUCT.contains("vbox86p")
                    || Build.PRODUCT.contains("emulator")
                    || Build.PRODUCT.contains("simulator"))

            val all = (buildCriteria
                    || fingerprintCriteria
                    || hardwareCriteria
                    || modelCriteria
                    || manufacturerCriteria
                    || productCriteria)

            Timber.d("isEmulator=$all")

            return all
        }
    }
}
