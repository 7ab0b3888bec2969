/*
 * Lets code without a Context reach application resources: every call goes through the Resources
 * of an Application that Koin injects lazily on first access, so Koin must already be started when
 * any method runs.
 */
package pl.draribex.foapp.app

import android.app.Application
import android.content.res.Resources
import android.text.Spanned
import androidx.core.text.HtmlCompat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ResProvider : KoinComponent {
    val app: Application by inject()
    fun get(): Resources {
        return app.resources
    }
    fun getString(@androidx.annotation.StringRes resId: Int): String {
        return app.resources.getString(resId)
    }
    fun getString(@androidx.annotation.StringRes resId: Int, vararg formatArgs: Any): String {
        return app.resources.getString(resId, *formatArgs)
    }
    fun getDimPixelSize(@androidx.annotation.DimenRes resId: Int): Int {
        return app.resources.getDimensionPixelSize(resId)
    }
    fun getSpannedString(@androidx.annotation.StringRes resId: Int): Spanned {
        // Flag 0 selects legacy HTML parsing, turning tags in the string resource into spans.
        return HtmlCompat.fromHtml(getString(resId), 0)
    }
}
