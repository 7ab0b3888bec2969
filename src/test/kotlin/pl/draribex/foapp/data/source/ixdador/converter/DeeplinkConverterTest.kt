/*
 * Feeds URL strings to DeeplinkConverter.pojoToDomain and compares the Deeplink values it returns.
 * The link kinds covered are sections with their alphabet flag, catalogs whose id follows the last
 * comma, watch links, a link wrapped in a "t" query parameter, and a password reset token. Links
 * that lack a required part come back as Deeplink.Unknown, holding the input text unchanged.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.DeeplinkConverter
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkConverterTest {
    private fun parse(url: String) = DeeplinkConverter.pojoToDomain(url)

    @Test
    fun readsSectionCatalogAndWatchLinks() {
        assertEquals(Deeplink.Section("films", true), parse("http://localhost/deeplink/section/films?addAlphabetSection=true"))
        // The last path segment "drama,12" gives the id 12, taken from after the comma.
        assertEquals(Deeplink.Catalog("series", 12), parse("http://localhost/deeplink/catalog/series/drama,12"))
        // The text before /watch is not a resolvable host, yet the link still parses as a Watch
        // for VOD 7 from its path.
        assertEquals(Deeplink.Watch(IxdaDorItem.Type.VOD, 7), parse("\${FO_DEEPLINK_URL}/watch/vod/the-long-harbour,7"))
        // A link wrapped in the "t" parameter is the one read.
        assertEquals(Deeplink.Home, parse("http://example.com/open?t=http%3A%2F%2Flocalhost%2Fdeeplink%2Fmain"))
    }

    @Test
    fun linksThatLackTheirPartsAreUnknown() {
        assertEquals(Deeplink.PasswordReset("abc"), parse("http://localhost/deeplink/subscriber/password/reset?token=abc"))
        // A token made only of an encoded space counts as missing, so the whole URL, still
        // percent-encoded, is returned inside Unknown.
        assertEquals(Deeplink.Unknown("http://localhost/deeplink/subscriber/password/reset?token=%20"),
            parse("http://localhost/deeplink/subscriber/password/reset?token=%20"))
        // The last segment has no comma and number, so there is no id and the link is Unknown.
        assertEquals(Deeplink.Unknown("http://localhost/deeplink/watch/vod/no-id"), parse("http://localhost/deeplink/watch/vod/no-id"))
    }
}
