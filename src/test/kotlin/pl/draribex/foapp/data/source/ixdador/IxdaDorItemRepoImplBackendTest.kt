/*
 * Builds the remote API service by hand with Retrofit, using the Moshi date adapter and RxJava2
 * call adapters, and drives IxdaDorItemRepoImpl over real HTTP against the server Backend starts.
 * One test checks that paging and sort options reach the server and come back in the page meta.
 * The other checks that a 404 for an unknown product surfaces as a NetworkException of type
 * ITEM_NOT_FOUND.
 */
package pl.draribex.foapp.data.source.ixdador

import android.app.Application
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.draribex.foapp.apputils.datetime.ZonedDateTimeAdapter
import pl.draribex.foapp.data.source.dvb.DvbRepoStubImpl
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.model.SortOrder
import pl.draribex.foapp.domain.model.pagging.PagingOptions
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import server.Backend

/**
 * IxdaDorItemRepoImpl over Retrofit against the API stand-in in stubs/server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IxdaDorItemRepoImplBackendTest {
    /**
     * Each test instance builds its own service. Its base URL comes from Backend.startForApp(),
     * which runs while the field is initialised.
     */
    private val service = Retrofit.Builder()
        .baseUrl(Backend.startForApp().apiUrl())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(ZonedDateTimeAdapter).build()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(IxdaDorRemoteService::class.java)
    private val repo = IxdaDorItemRepoImpl(service, DvbRepoStubImpl())

    @Test
    fun vodsOfACategoryComePagedAndSorted() {
        // Offset 2 with limit 2 over the title-sorted category returns the third and fourth
        // titles. firstResult echoes the offset, and totalCount counts the whole category (4), not
        // the page.
        val page = repo.getVodsByCategory(1, PagingOptions(offset = 2, limit = 2), SortOrder.TitleAsc).blockingGet()
        assertEquals(listOf("Paper Boats", "The Long Harbour"), page.items.map { it.title })
        assertEquals(2, page.meta.firstResult)
        assertEquals(4, page.meta.totalCount)
    }

    @Test
    fun anUnknownProductFailsWithItemNotFound() {
        // test().await() waits for the Single to end, so the error is collected instead of thrown.
        // single() requires exactly one error.
        val error = repo.getProduct(999_999, IxdaDorItem.Type.VOD).test().await().errors().single()
        assertEquals(NetworkException.ErrorType.ITEM_NOT_FOUND, (error as NetworkException).errorType)
        assertEquals(404, error.code)
    }
}
