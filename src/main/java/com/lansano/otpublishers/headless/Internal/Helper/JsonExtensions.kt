package com.lansano.otpublishers.headless.Internal.Helper

import com.lansano.otpublishers.headless.Internal.InternalHelper
import org.json.JSONObject

/** The string under key; "" where it is missing or empty. */
fun JSONObject.optStringOrDefault(key: String): String = optStringOrNull(key) ?: ""

/** The string under key; null where it is missing or empty. */
fun JSONObject.optStringOrNull(key: String): String? =
    optString(key).takeUnless { isNull(key) || InternalHelper.isNullOrEmpty(it) }

/** The flag under key, also where it is given as "true"; false where it is missing. */
fun JSONObject.optBooleanOrDefault(key: String): Boolean = optBoolean(key, false)
