/*
 * Wraps the OneTrust headless SDK to answer consent questions for purposes and SDK ids, to decide
 * whether the banner should show, and to read the stored TC string from shared preferences. Every
 * consent check first requires the SDK's domain, group and common data to be non-empty.
 * Construction logs the status of each purpose, category and asset-listed SDK id, parses the
 * vendor list into vendors, and registers an SDK listener. The listener's accept, reject and
 * confirm callbacks push into otPermitsChanged, which trackIsSkdIdAllowed turns into fresh checks
 * for one SDK id.
 */
package pl.draribex.foapp.data.source.analytics.onetrust

import android.content.Context
import com.lansano.otpublishers.headless.Public.OTEventListener
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.data.source.analytics.onetrust.model.VendorPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.OneTrustSdkIdPojo
import pl.draribex.foapp.domain.model.analytics.onetrust.ConsentCategory
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustPurpose
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustSdkId
import pl.draribex.foapp.domain.repo.analytics.OneTrustRepo
import timber.log.Timber

class OneTrustRepoImpl(
    private val context: Context
) : OneTrustRepo {



    /**
     * Passing the application context keeps the SDK from holding on to whatever narrower Context
     * this repo was given.
     */
    private val otPublishersSDK = OTPublishersHeadlessSDK(context.applicationContext)
    /**
     * The package name plus "_preferences" in private mode is the default shared preferences file,
     * where the IAB TCF keys read by getGdprConsent are kept.
     */
    private val sharedPreferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
    /**
     * Filled once during init from the SDK's vendor list.
     */
    private val vendors = ArrayList<VendorPojo>()

    override fun getGdprConsent(): String {
        // Returns an empty string when the key is absent or stored as null; unlike the checks
        // below, it does not depend on the SDK data being available.
        val gdprConsentString = sharedPreferences.getString("IABTCF_TCString", "") ?: ""
        Timber.d("getConsentString $gdprConsentString")
        return gdprConsentString
    }

    /**
     * Seeded with Unit so each new subscriber gets one emission at once. It is declared above init
     * because initializers run in source order, so it already exists when the listener is
     * registered.
     */
    private val otPermitsChanged = BehaviorSubject.createDefault(Unit)
    /**
     * True only when all three SDK data sets have a length above zero; until then every purpose,
     * SDK id and banner check returns false.
     */
    private fun isOtSdkDataAvailable(): Boolean {
        return otPublishersSDK.getDomainInfo().length() > 0
                && otPublishersSDK.getDomainGroupData().length() > 0
                && otPublishersSDK.getCommonData().length() > 0
    }

    /**
     * Looks up consent by the enum's name, so purpose IAB2V2_8 queries the key "IAB2V2_8"; only
     * the raw code 1 counts as allowed, while 0, -1 or any other code gives false.
     */
    override fun isPurposeAllowed(purpose: OneTrustPurpose): Boolean {
        val isOtSdkDataAvailable = isOtSdkDataAvailable()
        val purposeConsentLocal = otPublishersSDK.getPurposeConsentLocal(purpose.name)
        Timber.d("isPurposeAllowed=$purpose ${purposeConsentLocal.toConsentStatus().name} isOtSdkDataAvailable=$isOtSdkDataAvailable")
        return isOtSdkDataAvailable && purposeConsentLocal == ConsentStatus.GIVEN.value
    }

    /**
     * Same rule as isPurposeAllowed, but keyed by the SDK id's id string rather than its name.
     */
    private fun isSdkIdAllowed(sdkId: OneTrustSdkId): Boolean {
        val isOtSdkDataAvailable = isOtSdkDataAvailable()
        val consentStatusForSDKId = otPublishersSDK.getConsentStatusForSDKId(sdkId.id)
        Timber.d("isSdkIdAllowed=${sdkId.name} ${consentStatusForSDKId.toConsentStatus().name} isOtSdkDataAvailable=$isOtSdkDataAvailable")
        return isOtSdkDataAvailable && consentStatusForSDKId == ConsentStatus.GIVEN.value
    }

    /**
     * When the SDK data is missing, the && short-circuits and returns false without asking the
     * SDK.
     */
    override fun shouldShowBanner(): Boolean {
        val isOtSdkDataAvailable = isOtSdkDataAvailable()
        val shouldShowBanner = isOtSdkDataAvailable && otPublishersSDK.shouldShowBanner()
        Timber.d("shouldShowBanner() $shouldShowBanner isOtSdkDataAvailable=$isOtSdkDataAvailable")
        return shouldShowBanner
    }

    /**
     * Integer consent codes returned by the SDK; NOT_KNOW is only the fallback for codes not
     * listed here.
     */
    private enum class ConsentStatus(val value: Int) {
        GIVEN(1),
        NOT_GIVEN(0),
        NOT_COLLECTED(-1),
        NOT_KNOW(Int.MIN_VALUE)
    }

    /**
     * An unlisted code such as 2 maps to NOT_KNOW; the result feeds only log messages, since
     * decisions compare the raw Int with GIVEN.value.
     */
    private fun Int.toConsentStatus() = ConsentStatus.values().find { it.value == this }
        ?: ConsentStatus.NOT_KNOW

    /**
     * Runs in order: logs purpose, category and SDK id statuses, loads the vendor list, then
     * registers the listener.
     */
    init {
        Timber.d("init()")


        Timber.d("checkAllStatuses()")

        // Called only for their log lines; the returned booleans are discarded.
        OneTrustPurpose.values().forEach { oneTrustPurpose ->
            isPurposeAllowed(oneTrustPurpose)
        }

        // Only logs the status of every category; the result is not used
        ConsentCategory.values().forEach { category ->
            val isOtSdkDataAvailable = isOtSdkDataAvailable()
            val consentStatusForGroupId = otPublishersSDK.getConsentStatusForGroupId(category.name)
            Timber.d("isCategoryAllowed=$category ${consentStatusForGroupId.toConsentStatus().name} isOtSdkDataAvailable=$isOtSdkDataAvailable")
            if (isOtSdkDataAvailable) {
                ConsentStatus.GIVEN.let { }
            }
        }


        // use closes the reader even if parsing fails; a missing asset or malformed JSON throws
        // out of the constructor.
        context.resources.assets.open("oneTrust_sdk_ids.json").bufferedReader().use { reader ->
            val json = reader.readText()
            // MutableList::class.java is java.util.List, so this type matches the List adapter
            // requested below.
            val listType = Types.newParameterizedType(
                MutableList::class.java,
                OneTrustSdkIdPojo::class.java
            )
            val adapter = Moshi.Builder().build().adapter<List<OneTrustSdkIdPojo>>(listType)
            // fromJson returns null for a JSON null literal, which the elvis turns into an empty
            // list, so no SDK ids are checked.
            val sdkIds = adapter.fromJson(json)
                ?.map {
                    OneTrustSdkId(id = it.id, name = it.name)
                }
                ?: emptyList()
            sdkIds.forEach { sdkId ->
                isSdkIdAllowed(sdkId)
            }

        }

        // The vendor list's string form is parsed as a map from string keys to VendorPojo; only
        // the values are kept.
        otPublishersSDK.getVendorListData().apply {
            val mapType = Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                VendorPojo::class.java
            )
            val adapter: JsonAdapter<MutableMap<String, VendorPojo>> =
                Moshi.Builder().build().adapter(mapType)
            val vendorsMap = adapter.fromJson(toString())
            // Cleared first so vendors holds only the entries from this parse.
            vendors.clear()
            vendors.addAll(vendorsMap?.values?.toList() ?: emptyList())
            Timber.d("vendor list = $vendors")
        }


        // Six callbacks emit on otPermitsChanged: accept all and reject all from the banner and
        // preference center, plus confirm choices from the preference center and vendor list; the
        // rest only log.
        otPublishersSDK.addEventListener(object : OTEventListener {
            override fun allSDKViewsDismissed(s: String?) {
                Timber.w("allSDKViewsDismissed $s")
            }

            override fun onBannerClickedAcceptAll() {
                Timber.w("onBannerClickedAcceptAll: Not yet implemented")
                otPermitsChanged.onNext(Unit)
            }

            override fun onBannerClickedRejectAll() {
                Timber.w("onBannerClickedRejectAll: Not yet implemented")
                otPermitsChanged.onNext(Unit)
            }

            override fun onHideBanner() {
                Timber.w("onHideBanner: Not yet implemented")
            }

            override fun onHidePreferenceCenter() {
                Timber.w("onHidePreferenceCenter: Not yet implemented")
            }

            override fun onHideVendorList() {
                Timber.w("onHideVendorList: Not yet implemented")
            }

            @Suppress("SpellCheckingInspection")
            override fun onPreferenceCenterAcceptAll() {
                Timber.w("onPreferenceCenterAcceptAll: Not yet implemented")
                otPermitsChanged.onNext(Unit)
            }

            override fun onPreferenceCenterConfirmChoices() {
                Timber.w("onPreferenceCenterConfirmChoices: Not yet implemented")
                otPermitsChanged.onNext(Unit)
            }

            // Per-purpose and per-vendor toggles do not emit, so subscribers see such changes only
            // after a later confirm, accept or reject.
            @Suppress("SpellCheckingInspection")
            override fun onPreferenceCenterPurposeConsentChanged(
                s: String?,
                i: Int
            ) {
                Timber.w("onPreferenceCenterPurposeConsentChanged: $s $i Not yet implemented")
            }

            override fun onPreferenceCenterPurposeLegitimateInterestChanged(
                s: String?,
                i: Int
            ) {
                Timber.w("onPreferenceCenterPurposeLegitimateInterestChanged: $s $i Not yet implemented")
            }

            override fun onPreferenceCenterRejectAll() {
                Timber.w("onPreferenceCenterRejectAll: Not yet implemented")
                otPermitsChanged.onNext(Unit)
            }

            override fun onShowBanner(otuiDisplayReason: OTUIDisplayReason?) {
                Timber.w("onShowBanner: Not yet implemented")
            }

            override fun onShowPreferenceCenter(otuiDisplayReason: OTUIDisplayReason?) {
                Timber.w("onShowPreferenceCenter: Not yet implemented")
            }

            override fun onShowVendorList() {
                Timber.w("onShowVendorList: Not yet implemented")
            }

            override fun onVendorConfirmChoices() {
                Timber.w("onVendorConfirmChoices")
                // Confirming vendor choices, like the banner and preference center decisions,
                // re-evaluates consent for trackIsSkdIdAllowed subscribers.
                otPermitsChanged.onNext(Unit)
            }

            @Suppress("SpellCheckingInspection")
            override fun onVendorListVendorConsentChanged(
                s: String?,
                i: Int
            ) {
                Timber.w("onVendorListVendorConsentChanged: $s $i Not yet implemented")
            }

            override fun onVendorListVendorLegitimateInterestChanged(
                s: String?,
                i: Int
            ) {
                Timber.w("onVendorListVendorLegitimateInterestChanged: $s $i Not yet implemented")
            }
        })


    }

    /**
     * Emits the current status on subscribe, then again after each consent decision. Repeated
     * identical values are not filtered out.
     */
    override fun trackIsSkdIdAllowed(id: OneTrustSdkId): Observable<Boolean> {
        // map runs synchronously on the thread that called onNext, usually the SDK callback. Each
        // subscriber performs its own isSdkIdAllowed call per emission, with the SDK data check
        // applied each time.
        return otPermitsChanged.map { isSdkIdAllowed(id) }
    }
}
