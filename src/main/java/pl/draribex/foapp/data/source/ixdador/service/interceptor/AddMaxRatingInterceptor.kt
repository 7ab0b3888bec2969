/*
 * Adds a "maxRating" query parameter derived from the subscriber's stored age. The database read
 * blocks inside intercept, on whichever thread OkHttp runs the chain.
 */
package pl.draribex.foapp.data.source.ixdador.service.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase

/**
 * Sets rating limit for requests based on the user's age
 */
class AddMaxRatingInterceptor(
    private val ixdaDorDatabase: IxdaDorDatabase
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val userAge = ixdaDorDatabase.subscriberDetailsDao().getUserAge().blockingGet()


        return userAge?.let {
            // Ages under 18 map to 17 and all others to 18: age 16 sends maxRating=17, and ages 18
            // or 30 send maxRating=18.
            val maxRating = if (userAge < 18) 17 else 18

            val newUrl = chain.request().url.newBuilder()
                .addQueryParameter("maxRating", maxRating.toString())
                .build()

            val request = chain.request().newBuilder()
                .url(newUrl)
                .build()
            chain.proceed(request)
        }
            ?: chain.proceed(chain.request())

    }
}
