/*
 * Declares the remote API's HTTP endpoints as a Retrofit interface, covering bookmarks, search,
 * catalog browsing, playback setup, video sessions and account management. Retrofit builds the
 * implementation, and each call only sends its request when the returned RxJava type is
 * subscribed. Completable is used where only success or failure matters, Single where one decoded
 * body is expected, and Observable for a few listing calls. Relative paths resolve against the
 * configured base URL, except where a path starts with a slash or a full URL is passed through
 * @Url.
 */
package pl.draribex.foapp.data.source.ixdador.service

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.CaptchaTypePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.HttpSessionPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.ItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.MenuItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.agreement.AgreementPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.apiinfo.ApiInfoPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarkRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark.BookmarksPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.category.MainCategoryPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.category.SubCategoryPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.document.SearchDocumentPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.LoginRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.LoginTokenPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.BirthDateRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.GenderRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.PasswordChangeBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.PasswordResetByTokenBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding.RegisterRequestBody
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.PlayerConfigPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.playback.preview.PlaybackPreviewPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.playlist.ProductPlayListPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page.PagePojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.search.SearchResultPojo
import pl.draribex.foapp.domain.model.agreement.AgreementsGroupType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface IxdaDorRemoteService {

    /**
     * The bookmark goes in the JSON body and its type goes in the query. With the RxJava adapter,
     * a non-2xx reply makes the Completable fail with an HTTP error instead of completing.
     */
    @POST("int/subscribers/bookmarks")
    fun postBookmark(@Body bookmark: BookmarkRequestBody, @Query("type") type: String): Completable

    /**
     * Retrofit repeats a List query key once per element, so ids [3, 7] become
     * itemId[]=3&itemId[]=7. An empty list adds no itemId parameter at all.
     */
    @DELETE("int/subscribers/bookmarks")
    fun deleteBookmark(@Query("itemId[]") ids: List<Int>, @Query("type") type: String, @Query("profileId") profileId: Int, @Query("token") token: String): Completable

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null hash or kids flag is
     * simply not sent.
     */
    @GET("subscribers/bookmarks")
    fun getBookmarksByType(@Query("type") type: String, @Query("hash") hash: String?, @Query("kids") kids: Boolean?): Single<BookmarksPojo>

    /**
     * The Kotlin parameter series is sent under the query key episodes, so renaming the parameter
     * does not change the request.
     */
    @GET("items/search")
    fun getAllSearchItems(@Query("keyword") searchValue: String, @Query("kids") kids: Boolean, @Query("episodes") series: Boolean, @Query("clips") clips: Boolean): Single<SearchResultPojo>

    @GET("products/vods/{id}/recommendations")
    fun getVodRecommendations(@Path("id") id: Int): Single<List<IxdaDorItemPojo>>

    @GET("products/vods/{id}/serials/recommendations")
    fun getVodSerialRecommendations(@Path("id") id: Int): Single<List<IxdaDorItemPojo>>

    /**
     * This uses the same endpoint as getVodsByCategory, but filters by a starting string instead
     * of by categories and paging.
     */
    @GET("products/vods")
    fun getVods(@Query("startsWith") startsWith: String): Single<PagePojo>

    @GET("products/vods/characters")
    fun getVodIndexCharacters(): Single<List<String>>

    @GET("products/vods/{id}")
    fun getVod(@Path("id") id: Int): Single<IxdaDorItemPojo>

    /**
     * since and till are sent unchanged as strings, so the caller must supply them in the format
     * the server expects.
     */
    @GET("products/lives/programmes")
    fun getLiveProgrammesList(@Query("liveId[]") id: List<Int>, @Query("since") since: String, @Query("till") till: String): Single<List<IxdaDorItemPojo>>

    @GET("products/{productId}/related/{itemType}")
    fun getClips(@Path("productId") id: Int, @Path("itemType") productType: String, @Query("maxResults") count: Int): Single<List<IxdaDorItemPojo>>

    /**
     * The contact hash is sent as a per-call header rather than as a query parameter, alongside
     * the product id, the media type and the video type.
     */
    @GET("products/{productId}/{mediaType}/player/configuration")
    fun getPlayerConfiguration(@Header("API-IpressoContactHash") contactHash: String, @Path("productId") id: Int, @Path("mediaType") mediaType: String, @Query("videoType") coRestrictiveVideoType : String): Single<PlayerConfigPojo>

    @GET("products/{id}/{mediaType}/playlist")
    fun getPlayerList(@Path("id") id: Int, @Path("mediaType") type: String, @Query("videoType") coRestrictiveVideoType: String): Single<ProductPlayListPojo>

    @PUT("products/videosessions/{videoSessionId}")
    fun putVideoSessionId(@Path("videoSessionId") videoSessionId: String): Completable

    @DELETE("products/videosessions/{videoSessionId}")
    fun deleteVideoSessionId(@Path("videoSessionId") videoSessionId: String): Completable

    /**
     * The body is returned raw and not decoded, so the consumer must read and close the
     * ResponseBody.
     */
    @GET("documents/about/content")
    fun getAbout(): Single<ResponseBody>

    @POST("subscribers/login/token")
    fun getLoginToken(): Single<LoginTokenPojo>

    @POST("subscribers/login")
    fun postSubscriberLogin(@Body loginRequestBody: LoginRequestBody): Single<SubscriberDetailPojo>

    @GET("subscribers/detail")
    fun getSubscriberDetail(): Single<SubscriberDetailPojo>

    /**
     * The Response wrapper stops HTTP error codes from being turned into errors, so the caller
     * must check isSuccessful. The raw body carries the captcha content and must be closed after
     * reading.
     */
    @GET("captcha/{type}")
    fun getCaptcha(@Path("type") type: CaptchaTypePojo, @Query("reload") bool: Boolean): Single<Response<ResponseBody>>

    @POST("subscribers/register")
    fun register(@Body registerRequestBody: RegisterRequestBody): Completable

    @POST("subscribers/logout")
    fun postSubscriberLogout(): Completable

    @GET("documents/{type}/content")
    fun getMenu(@Path("type") type: String): Single<List<MenuItemPojo>>

    /**
     * This is the only PUT that returns a decoded body, and it is emitted through an Observable.
     */
    @PUT("subscribers/httpsession")
    fun putHttpSession(): Observable<HttpSessionPojo>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL.
     */
    @GET("/api/subscribers/agreements")
    fun getAgreements(@Query("group") group: AgreementsGroupType): Single<List<AgreementPojo>>

    @GET("subscribers/products/available")
    fun getAvailableProducts(): Single<List<Int>>

    @GET("documents/search_v2/content")
    fun getSearchDocument(): Single<SearchDocumentPojo>

    @GET("items/categories")
    fun getAllCategories(): Observable<List<MainCategoryPojo>>

    @GET("items/{id}")
    fun getItem(@Path("id")itemId: Int): Single<ItemPojo>

    @GET("items/categories/{label}")
    fun getCategoriesByLabel(@Path("label")label: String): Observable<List<SubCategoryPojo>>

    /**
     * This shares its endpoint with getSectionsByLabelAndCatalogId, which adds an optional
     * categoryId. That call also returns a Single rather than an Observable.
     */
    @GET("products/sections/{sectionName}")
    fun getSectionsByLabel(@Path("sectionName")sectionName: String): Observable<List<IxdaDorItemPojo>>

    @GET("products/sections/{sectionName}")
    fun getSectionsByLabelAndCatalogId(@Path("sectionName")sectionName: String, @Query("categoryId")categoryId: Int?): Single<List<IxdaDorItemPojo>>

    /**
     * Every paging and sorting parameter is nullable, and any null is left out of the query.
     * categoryId[] is repeated once per category.
     */
    @GET("products/lives/programmes/catalog")
    fun getProgrammesByCategory(@Query("categoryId[]")menuCategories: List<Int>, @Query("firstResult")pageParam: Int?, @Query("maxResults")maxResult: Int?, @Query("sort")sort: String?, @Query("order")order: String?): Single<PagePojo>

    /**
     * Unlike getProgrammesByCategory, the start index and page size here are required, so they are
     * always sent.
     */
    @GET("products/vods")
    fun getVodsByCategory(@Query("categoryId[]")menuCategories: List<Int>, @Query("firstResult")startIndex: Int, @Query("maxResults")maxResult: Int, @Query("sort")sort: String?, @Query("order")order: String?): Single<PagePojo>

    /**
     * The section is selected by a numeric id in the path. Paging and sort parameters are optional
     * and are omitted when null.
     */
    @GET("products/sections/{id}")
    fun getSection(@Path("id")sectionId: Int, @Query("firstResult")startIndex: Int?, @Query("maxResults")maxResult: Int?, @Query("sort")sort: String?, @Query("order")order: String?): Single<IxdaDorItemPojo>

    @DELETE
    fun deleteVideoSessionToProlongUrl(@Url url: String): Completable

    @PUT
    fun putVideoSessionToProlongUrl(@Url url: String): Completable

    @PUT("subscribers/birth")
    fun setBirthDate(@Body body: BirthDateRequestBody): Completable

    @PUT("subscribers/gender")
    fun setGender(@Body body: GenderRequestBody): Completable

    /**
     * The preview is fetched from a caller-supplied URL rather than a path under the base URL.
     */
    @GET
    fun getPlaybackPreview(@Url url: String): Single<PlaybackPreviewPojo>

    @GET("products/vods/serials/{id}")
    fun getSerial(@Path("id")serialId: Int): Single<IxdaDorItemPojo>

    /**
     * Both the serial id and the season id fill path segments, so episodes are always fetched for
     * one season at a time.
     */
    @GET("products/vods/serials/{serialId}/seasons/{seasonId}/episodes")
    fun getSeasonEpisodes(@Path("serialId")serialId: Int, @Path("seasonId")seasonId: Int): Single<List<IxdaDorItemPojo>>

    @GET("products/vods/serials/{id}/seasons")
    fun getSerialSeasons(@Path("id")serialId: Int): Single<List<IxdaDorItemPojo>>

    /**
     * This hits the same endpoint as getVod. Episodes are fetched as ordinary VOD items.
     */
    @GET("products/vods/{id}")
    fun getEpisode(@Path("id")episodeId: Int): Single<IxdaDorItemPojo>

    /**
     * The Response wrapper exposes the status code and headers as well as the decoded body. A
     * non-2xx status arrives as a value, not as an error.
     */
    @GET("info")
    fun getApiInfo(): Single<Response<ApiInfoPojo>>

    @GET("products/lives/{id}")
    fun getLive(@Path("id")liveId: Int): Single<IxdaDorItemPojo>

    /**
     * The programme id passed in, though named liveId, is placed in the programmes path.
     */
    @GET("products/lives/programmes/{id}")
    fun getProgramme(@Path("id")liveId: Int): Single<IxdaDorItemPojo>

    /**
     * A successful reset returns the subscriber's details instead of only completing.
     */
    @PUT("subscribers/password/reset/token")
    fun passwordResetByToken(@Body body: PasswordResetByTokenBody): Single<SubscriberDetailPojo>

    @PUT("subscribers/password")
    fun passwordChange(@Body body: PasswordChangeBody): Completable

    @POST("contacts/forget")
    fun forgetAccount(): Completable
}
