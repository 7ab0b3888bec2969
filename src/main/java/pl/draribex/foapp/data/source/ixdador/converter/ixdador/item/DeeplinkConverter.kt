/*
 * Turns a link string into a Deeplink value. parseUrl first swaps in a link carried in the "t"
 * query parameter, then rewrites two literal placeholder prefixes to a localhost base. It then
 * picks a route from the path segments when the first segment is "deeplink", and otherwise tries a
 * web URL or falls back to Unknown. parseId and parseType are helpers for reading path segments,
 * and both converter entry points delegate to parseUrl.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import android.net.Uri
import android.util.Patterns
import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import timber.log.Timber
import java.net.URLDecoder

object DeeplinkConverter : Converter<String, String, Deeplink> {
  /**
   * Group 3 holds the digits after the comma, so "drama-films,42" matches with group 1
   * "drama-films" and group 3 "42".
   */
  val slugRegex = Regex("([\\w-]+)\\s*,(\\w-)?\\s*(\\d+)\\s*")

  /**
   * Returns null for null input, a string that does not match the whole pattern, or digits too
   * large for an Int.
   */
  fun parseId(maybeSlug: String?): Int? {
    val matchResult = maybeSlug?.let {
      slugRegex.matchEntire(it)
    } ?: return null
    return matchResult.groupValues.takeIf { it.size == 4 }?.get(3)?.toIntOrNull()
  }

  /**
   * Reads the third path segment, so "/deeplink/watch/vod/x,1" gives "vod".
   */
  fun parseType(uri: Uri): String? =
    uri.pathSegments.getOrNull(2)

  fun parseUrl(url: String): Deeplink {
    Timber.d("parse deeplink url=$url")
    if (url.isEmpty()) return Deeplink.Unknown(url)
    // A link wrapped in the "t" query parameter replaces the outer one
    val incomingUri = Uri.parse(url).run {
      // If URL decoding fails, runCatching yields null and the outer Uri is kept.
      getQueryParameter("t")
        ?.let { decodeLink ->
          runCatching { URLDecoder.decode(decodeLink, "UTF-8") }.getOrNull()
        }
        ?.let { Uri.parse(it) }
        ?: this
    }
    // The dollar signs are escaped, so these are literal placeholder texts. The second one is
    // rewritten to end in "/deeplink" so that it reaches the route branch below.
    val processedLink = incomingUri.toString().run {
      when {
        startsWith("\${FO_URL}") -> replace("\${FO_URL}", "http://localhost")
        startsWith("\${FO_DEEPLINK_URL}") -> replace(
          "\${FO_DEEPLINK_URL}",
          "http://localhost/deeplink"
        )
        else -> this
      }
    }
    val urlToParse = Uri.parse(processedLink)
    // Segment 0 selects app routes, and the trimmed segment 1 names the route.
    if (urlToParse.pathSegments.getOrNull(0) == "deeplink") {
      return when (urlToParse.pathSegments.getOrNull(1)?.trim()) {
        "main", "home", "kids_main", "kids_home" -> Deeplink.Home
        "bookmarks", "favourites", "favorites" -> Deeplink.Bookmark
        "epg_channel_list" -> Deeplink.EpgChannelList
        "search" -> Deeplink.Search
        "section" -> {
          val slug =
            urlToParse.pathSegments.getOrNull(2) ?: return Deeplink.Unknown(processedLink)
          Deeplink.Section(
            label = slug,
            showAlphabetSection = urlToParse.getQueryParameter("addAlphabetSection")?.toBoolean() ?: false
          )
        }
        "catalog" -> {
          val slug =
            urlToParse.pathSegments.getOrNull(2) ?: return Deeplink.Unknown(processedLink)
          // The category id is optional; a missing or unparseable segment leaves it null.
          val categoryId = parseId(urlToParse.pathSegments.getOrNull(3))
          Deeplink.Catalog(categoryId = categoryId, label = slug)
        }
        "tv", "epg" -> Deeplink.Epg
        "settings" -> Deeplink.Settings
        "subscriber" -> when (urlToParse.pathSegments.getOrNull(2)) {
          "my-list" -> Deeplink.MyList
          "account", "my-account" -> Deeplink.UserAccount
          "logout" -> Deeplink.Logout
          "login" -> Deeplink.Login
          "password" ->
            if (urlToParse.pathSegments.getOrNull(3) == "reset") {
              // A missing or blank token makes the whole link Unknown.
              val token = urlToParse.getQueryParameter("token") ?: return Deeplink.Unknown(
                processedLink
              )

              if (token.isNotBlank()) Deeplink.PasswordReset(token) else Deeplink.Unknown(
                processedLink
              )
            } else {
              Deeplink.Unknown(processedLink)
            }
          else -> Deeplink.Unknown(processedLink)
        }
        "watch" -> {
          val type = when (parseType(urlToParse)) {
            "episode" -> IxdaDorItem.Type.EPISODE
            "vod" -> IxdaDorItem.Type.VOD
            "live" -> IxdaDorItem.Type.OTT_LIVE
            "program" -> IxdaDorItem.Type.OTT_PROGRAMME
            "catch_up" -> IxdaDorItem.Type.CATCH_UP
            else -> return Deeplink.Unknown(processedLink)
          }
          // The item id in segment 3 is required, so "/deeplink/watch/vod/film,77" gives
          // Watch(VOD, 77).
          Deeplink.Watch(type, parseId(urlToParse.pathSegments.getOrNull(3)) ?: return Deeplink.Unknown(processedLink))
        }
        "detail" -> {
          val seasonId = parseId(urlToParse.pathSegments.getOrNull(3)) ?: return Deeplink.Unknown(processedLink)
          val episodeId = parseId(urlToParse.pathSegments.getOrNull(4))
          // "favourite" takes precedence over "favorite", and only exact "true" or "false" are
          // read. Anything else ends as false.
          val favourite = (urlToParse.getQueryParameter("favourite") ?:
            urlToParse.getQueryParameter("favorite"))
              ?.let { isFavourite ->
                when (isFavourite) {
                  "true" -> true
                  "false" -> false
                  else -> null
                }
              } ?: false
          // An episode id in segment 4 turns a serial into EPISODE and a live link into
          // OTT_PROGRAMME.
          val type = when (parseType(urlToParse)) {
            "serial" -> if (episodeId != null) IxdaDorItem.Type.EPISODE else IxdaDorItem.Type.SERIAL
            "vod" -> IxdaDorItem.Type.VOD
            "live" -> if (episodeId != null) IxdaDorItem.Type.OTT_PROGRAMME else IxdaDorItem.Type.OTT_LIVE
            else -> return Deeplink.Unknown(processedLink)
          }
          Deeplink.Detail(type = type, itemId = seasonId, articleId = episodeId, addToFavourites = favourite)
        }
        "notification" -> Deeplink.Notification
        "apps" -> Deeplink.Apps
        "forced_kid_mode" -> Deeplink.ForcedKidMode
        else -> {
          // Any other route name is taken as a catalog slug from segment 1, with an optional id
          // from segment 2.
          val slug =
            urlToParse.pathSegments.getOrNull(1) ?: return Deeplink.Unknown(processedLink)
          Deeplink.Catalog(label = slug, categoryId = parseId(urlToParse.pathSegments.getOrNull(2)))
        }
      }
    } else if (Patterns.WEB_URL.matcher(processedLink).matches()) {
      return Deeplink.WebUrl(processedLink)
    }
    return Deeplink.Unknown(processedLink)
  }

  /**
   * Entity and pojo strings share the same parsing.
   */
  override fun entityToDomain(entityModel: String): Deeplink =
    parseUrl(entityModel)

  override fun pojoToDomain(pojoModel: String): Deeplink =
    parseUrl(pojoModel)
}
