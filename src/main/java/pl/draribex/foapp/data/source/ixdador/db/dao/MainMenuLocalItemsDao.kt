package pl.draribex.foapp.data.source.ixdador.db.dao

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import timber.log.Timber

object MainMenuLocalItemsDao {

    @JvmStatic
    fun getStringUri(context: Context, resId: Int): String {
        return Uri.Builder().apply {
            scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            // An id that matches no resource makes these lookups throw
            // Resources.NotFoundException.
            authority(context.resources.getResourcePackageName(resId))
            appendPath(context.resources.getResourceTypeName(resId) ?: "")
            appendPath(context.resources.getResourceEntryName(resId) ?: "")
        }.build().toString()
                .also { Timber.d("url path: $it") }
    }
}
