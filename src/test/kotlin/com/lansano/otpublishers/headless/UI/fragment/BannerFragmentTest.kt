/*
 * Robolectric tests of the headless consent SDK's two UIs. Each test gets an SDK from startedSdk,
 * which seeds DATA and records every listener callback name into events. It shows a UI in a bare
 * AppCompatActivity, idles the main looper so the UI appears and clicks through it. It then checks
 * stored consent by group id and the exact callback sequence.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.lang.reflect.Proxy

/**
 * The plain Application keeps any app-specific Application class from starting for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerFragmentTest {

    /**
     * JUnit builds a fresh instance per test, so the list starts empty each time and the full-list
     * assertions hold.
     */
    private val events = mutableListOf<String>()

    /** The SDK started with the consent data stored on the device (no consent server set), its events recorded. */
    private fun startedSdk(): OTPublishersHeadlessSDK {
        // System properties are JVM-wide, so a URL set by another test is removed first.
        System.clearProperty(OTPublishersHeadlessSDK.DATA_URL)
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the data is stored before the SDK is built.
        app.getSharedPreferences(OTPublishersHeadlessSDK.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(OTPublishersHeadlessSDK.KEY_DATA, DATA).commit()
        val sdk = OTPublishersHeadlessSDK(app)
        sdk.startSDK("cdn", "domain", "en", OTSdkParams.SdkParamsBuilder.newInstance().build(), object : OTCallback {
            override fun onSuccess(response: OTResponse) {}
            override fun onFailure(response: OTResponse) {}
        })
        // A dynamic proxy answers equals, hashCode and toString itself so the SDK can compare and
        // hash the listener; every other call appends its method name and returns null.
        sdk.addEventListener(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OTEventListener::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                "toString" -> "recorder"
                else -> null.also { events += method.name }
            }
        } as OTEventListener)
        return sdk
    }

    @Test
    fun acceptingTheBannerStoresConsentAndTellsTheApp() {
        val sdk = startedSdk()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        sdk.showBannerUI(activity)
        // Runs the work showBannerUI posted, so the banner fragment and its view exist before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val banner = activity.supportFragmentManager.findFragmentByTag("OT_BANNER")!!.requireView()
        assertEquals("We use cookies", banner.findViewById<TextView>(R.id.alertNoticeText)!!.text.toString())
        val accept = banner.findViewById<Button>(R.id.acceptAllButton)!!
        assertEquals("Accept all", accept.text.toString())
        assertTrue(accept.isShown)
        assertTrue(banner.findViewById<Button>(R.id.rejectAllButton)!!.isShown)

        accept.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Accepting removes the banner fragment, turns C0002 from its stored inactive status to 1
        // and clears shouldShowBanner.
        assertNull(activity.supportFragmentManager.findFragmentByTag("OT_BANNER"))
        assertEquals(1, sdk.getConsentStatusForGroupId("C0002"))
        assertFalse(sdk.shouldShowBanner())
        assertEquals(listOf("onShowBanner", "onBannerClickedAcceptAll", "allSDKViewsDismissed"), events)
    }

    @Test
    fun preferenceCentreSavesTheGroupsChosen() {
        val sdk = startedSdk()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        sdk.showPreferenceCenterUI(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // The preference centre appears as an AlertDialog whose list rows and positive button the
        // shadow can drive.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(dialog).clickOnItem(0)
        shadowOf(dialog).clickOnItem(1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The always-active group stays on; the analytics group is turned on.
        assertEquals(1, sdk.getConsentStatusForGroupId("C0001"))
        assertEquals(1, sdk.getConsentStatusForGroupId("C0002"))
        // The expected list has one onPreferenceCenterPurposeConsentChanged for the two row
        // clicks.
        assertEquals(listOf("onShowPreferenceCenter", "onPreferenceCenterPurposeConsentChanged",
            "onPreferenceCenterConfirmChoices", "onHidePreferenceCenter", "allSDKViewsDismissed"), events)
    }

    private companion object {
        /**
         * The JSON is a raw string, so it needs no escaping. The notice and accept texts are what
         * the banner test reads, and the two button flags make both buttons shown. The groups give
         * C0001 as always active and C0002 as inactive.
         */
        const val DATA = """{"DomainData": {"BannerTitle": "Privacy", "AlertNoticeText": "We use cookies",
            "AlertAllowCookiesText": "Accept all", "ShowBannerAcceptButton": true,
            "BannerShowRejectAllButton": true, "BannerRejectAllButtonText": "Reject all",
            "Groups": [{"CustomGroupId": "C0001", "GroupName": "Necessary", "Status": "always active"},
                       {"CustomGroupId": "C0002", "GroupName": "Analytics", "Status": "inactive"}]}}"""
    }
}
