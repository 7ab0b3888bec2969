/*
 * Keeps cookies in an in-memory store and mirrors each one to SharedPreferences as a JSON string
 * keyed by host, domain, path and name. Construction replays the saved cookies into memory; reads
 * use memory only, while add, remove and removeAll update both sides and are synchronized.
 */
package pl.draribex.foapp.data.source.utils

import android.content.Context
import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import org.json.JSONObject

/**
 * CookieStore kept in memory and mirrored to the SharedPreferences file [name], so cookies (the
 * bookmark hash cookies among them) outlive the process. Expired cookies are dropped on load.
 */
class PersistentCookieStore(context: Context, name: String) : CookieStore {

    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val store: CookieStore = CookieManager().cookieStore

    init {
        prefs.all.forEach { (key, value) ->
            val json = JSONObject(value as String)
            val cookie = HttpCookie(json.getString("name"), json.getString("value")).apply {
                domain = json.optString("domain").ifEmpty { null }
                path = json.optString("path").ifEmpty { null }
                secure = json.getBoolean("secure")
                isHttpOnly = json.getBoolean("httpOnly")
                version = json.getInt("version")
                val expiresAt = json.getLong("expiresAt")
                // -1 restores a session cookie; otherwise this gives the seconds left, e.g. a
                // deadline 90 000 ms ahead gives maxAge 90.
                maxAge = if (expiresAt < 0) -1 else (expiresAt - System.currentTimeMillis()) / 1000
            }
            if (cookie.hasExpired()) {
                prefs.edit().remove(key).apply()
            } else {
                // Saved uris hold only scheme and host, and an empty one is restored as a null
                // uri.
                store.add(json.optString("uri").ifEmpty { null }?.let(::URI), cookie)
            }
        }
    }

    /**
     * The key has the shape host|domain|path|name, with "null" for a missing uri or attribute.
     */
    private fun key(uri: URI?, cookie: HttpCookie) = "${uri?.host}|${cookie.domain}|${cookie.path}|${cookie.name}"

    @Synchronized
    override fun add(uri: URI?, cookie: HttpCookie) {
        store.add(uri, cookie)
        val key = key(uri, cookie)
        if (cookie.hasExpired()) {
            prefs.edit().remove(key).apply()
            return
        }
        // maxAge seconds become an absolute deadline, e.g. maxAge 3600 saved at time t gives t + 3
        // 600 000; a session maxAge of -1 stays -1.
        val json = JSONObject()
            .put("uri", uri?.let { URI(it.scheme, it.host, null, null).toString() } ?: "")
            .put("name", cookie.name)
            .put("value", cookie.value)
            .put("domain", cookie.domain ?: "")
            .put("path", cookie.path ?: "")
            .put("secure", cookie.secure)
            .put("httpOnly", cookie.isHttpOnly)
            .put("version", cookie.version)
            .put("expiresAt", if (cookie.maxAge < 0) -1 else System.currentTimeMillis() + cookie.maxAge * 1000)
        prefs.edit().putString(key, json.toString()).apply()
    }

    override fun get(uri: URI): List<HttpCookie> = store.get(uri)

    override fun getCookies(): List<HttpCookie> = store.cookies

    override fun getURIs(): List<URI> = store.urIs

    @Synchronized
    override fun remove(uri: URI?, cookie: HttpCookie): Boolean {
        // Keyed as in add, so the uri must match the one used when adding.
        prefs.edit().remove(key(uri, cookie)).apply()
        return store.remove(uri, cookie)
    }

    @Synchronized
    override fun removeAll(): Boolean {
        prefs.edit().clear().apply()
        return store.removeAll()
    }
}
