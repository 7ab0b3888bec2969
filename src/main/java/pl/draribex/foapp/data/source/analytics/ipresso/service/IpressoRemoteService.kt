/*
 * Declares the Retrofit calls to the iPresso API. Each method POSTs a serialised request body and
 * returns a Single of the raw Retrofit Response. Because of that wrapper, an HTTP error status
 * arrives as a normal emission, and callers check the status and the IpressoBaseResponse body
 * themselves. Paths are relative to the Retrofit base URL, except for activityAdd, whose address
 * is passed on each call.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service

import io.reactivex.Single
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.activity.IpressoActivityAdd
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoBaseRequest
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactData
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactFind
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactGet
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactMerge
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.push.IpressoSetMobilePushToken
import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.response.IpressoBaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface IpressoRemoteService {

    /**
     * Sends only idCustomer and decodes the created contact's id and type.
     */
    @POST("contactAnonymousCreate")
    fun contactAnonymousCreate(
        @Body request: IpressoBaseRequest
    ): Single<Response<IpressoBaseResponse<IpressoContactData>>>

    @POST("contactGet")
    fun contactGet(
        @Body request: IpressoContactGet
    ): Single<Response<IpressoBaseResponse<IpressoContactData>>>

    @POST("contactFind")
    fun contactFind(
        @Body request: IpressoContactFind
    ): Single<Response<IpressoBaseResponse<IpressoContactData>>>

    @POST("mobilePush")
    fun setMobilePushToken(
        @Body request: IpressoSetMobilePushToken
    ): Single<Response<IpressoBaseResponse<Any>>>

    @POST
    fun activityAdd(
        @Url url: String,
        @Body body: IpressoActivityAdd
    ): Single<Response<IpressoBaseResponse<Any>>>

    @POST("contactMerge")
    fun mergeContact(
        @Body request: IpressoContactMerge
    ): Single<Response<IpressoBaseResponse<Any>>>

}
