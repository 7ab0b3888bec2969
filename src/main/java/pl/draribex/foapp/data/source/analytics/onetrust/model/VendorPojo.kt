/*
 * Holds one vendor entry as Moshi reads it: text identity and policy fields, six lists of integer
 * IDs, and nullable numeric and boolean fields. Every property is nullable and has a default, so
 * an absent key yields an empty list or null.
 */
package pl.draribex.foapp.data.source.analytics.onetrust.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses VendorPojoJsonAdapter instead of reflection; an explicit
 * JSON null still replaces a list's emptyList default with null.
 */
@JsonClass(generateAdapter = true)
data class VendorPojo (
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "purposes")
    val purposes: List<Int>? = emptyList(),
    @Json(name = "legIntPurposes")
    val legIntPurposes: List<Int>? = emptyList(),
    @Json(name = "flexiblePurposes")
    val flexiblePurposes: List<Int>? = emptyList(),
    @Json(name = "specialPurposes")
    val specialPurposes: List<Int>? = emptyList(),
    @Json(name = "features")
    val features: List<Int>? = emptyList(),
    @Json(name = "specialFeatures")
    val specialFeatures: List<Int>? = emptyList(),
    @Json(name = "policyUrl")
    val policyUrl: String? = null,
    @Json(name = "iab2GVLVersion")
    val iab2GVLVersion: Int? = null,
    @Json(name = "cookieMaxAgeSeconds")
    val cookieMaxAgeSeconds: Int? = null,
    @Json(name = "usesNonCookieAccess")
    val usesNonCookieAccess: Boolean? = null,
    @Json(name = "consent")
    val consent: Int? = null,
    @Json(name = "legIntStatus")
    val legIntStatus: Int? = null
)
