/*
 * Holds the auth token in a BehaviorSubject backed by the private "TOKENS" shared preferences
 * under "auth_token". The subject starts at a sentinel value, and initIfNeeded replaces it with
 * the stored value only once. getToken runs that load on subscription before it reads the value.
 * setAuthToken emits first and then writes the preferences synchronously with commit.
 */
package pl.draribex.foapp.data.source.auth.dao

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

class TokenDao(private val ctx: Context) {
    // "NOT_INITIALIZED" marks that the token has not been read from preferences yet
    val authTokenSubject = BehaviorSubject.createDefault("NOT_INITIALIZED")

    fun initIfNeeded() {
        if (authTokenSubject.value == "NOT_INITIALIZED") {
            val sharedPref = ctx.getSharedPreferences("TOKENS", Context.MODE_PRIVATE)
            // A missing key falls back to an empty string, so after loading the subject never
            // holds null.
            val sharedPreferences = sharedPref.getString("auth_token", "") ?: ""
            Timber.d("---- getToken: sharedPreferences: ${if (sharedPreferences.isEmpty()) "<empty>" else "<set>"}")
            authTokenSubject.onNext(sharedPreferences)
        }
    }

    @SuppressLint("ApplySharedPref")
    fun setAuthToken(auth: String) {
        Timber.d("---- setTokens: auth=${if (auth.isNullOrEmpty()) "<empty>" else "<set>"}")
        // An unchanged token skips both the emission and the disk write, so subscribers never get
        // a duplicate value.
        if(authTokenSubject.value == auth)
            return
        authTokenSubject.onNext(auth)
        Timber.d("---- setTokens: auth=${if (authTokenSubject.value.isNullOrEmpty()) "<empty>" else "<set>"}")
        ctx.getSharedPreferences("TOKENS", Context.MODE_PRIVATE).edit().putString("auth_token", auth).commit()
    }

    fun getToken(): Single<String> = Single.fromCallable {
        initIfNeeded()
        authTokenSubject.value ?: ""
    }

    fun clearAuthToken() = ClearTokenCallable(this).call()

}
