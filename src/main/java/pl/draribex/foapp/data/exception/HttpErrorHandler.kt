/*
 * Rx extensions that translate network failures into the app's own exceptions before subscribers
 * see them. Each mapNetworkExceptions variant swaps an HttpException for NetworkExceptionParser's
 * result and an UnknownHostException for an INTERNET_DISCONNECTED AppException, and passes other
 * errors on unchanged. mapBodyOrThrow delegates to HttpErrorHandlerLambda0.instance, whose classId
 * 0 branch emits the body or fails with the parsed error.
 */
package pl.draribex.foapp.data.exception

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.net.UnknownHostException
import pl.draribex.foapp.domain.exception.AppException
import retrofit2.HttpException
import retrofit2.Response

/**
 * The stream still ends in an error and only the error's type changes, so items emitted before the
 * failure are kept.
 */
fun <T> Observable<T>.mapNetworkExceptions(): Observable<T> =
    onErrorResumeNext { throwable: Throwable ->
        Observable.error(
            when (throwable) {
                is HttpException -> NetworkExceptionParser.getNetworkException(throwable)
                is UnknownHostException -> AppException(AppException.Type.INTERNET_DISCONNECTED)
                else -> throwable
            }
        )
    }

fun Completable.mapNetworkExceptions(): Completable =
    onErrorResumeNext { throwable: Throwable ->
        Completable.error(
            when (throwable) {
                is HttpException -> NetworkExceptionParser.getNetworkException(throwable)
                is UnknownHostException -> AppException(AppException.Type.INTERNET_DISCONNECTED)
                else -> throwable
            }
        )
    }

/**
 * Same mapping as the Observable and Completable variants, for a single result.
 */
fun <T> Single<T>.mapNetworkExceptions(): Single<T> =
    onErrorResumeNext { throwable: Throwable ->
        Single.error(
            when (throwable) {
                is HttpException -> NetworkExceptionParser.getNetworkException(throwable)
                is UnknownHostException -> AppException(AppException.Type.INTERNET_DISCONNECTED)
                else -> throwable
            }
        )
    }

/**
 * A successful response's body, or the parsed NetworkException of a failed one.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Response<T>.mapBodyOrThrow(): Single<T> = HttpErrorHandlerLambda0.instance.apply(this) as Single<T>
