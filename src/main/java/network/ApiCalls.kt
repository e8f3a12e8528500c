package network

import ixvelio.app.remove.network.model.CustomResult
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

// The app's wrappers of ApiService calls: each awaits the call and gives its body as
// CustomResult.Success, or CustomResult.Error with the HTTP status, ERROR_SERVER_OUTAGE for a
// timeout, ERROR_NETWORK when the server can't be reached, ERROR_UNKNOWN otherwise.

const val ERROR_SERVER_OUTAGE = 1500
/**
 * 1500 and 1600 lie outside the HTTP status range, so they can't clash with response.code().
 */
const val ERROR_NETWORK = 1600
const val ERROR_UNKNOWN = -1

/**
 * A successful response with no body (such as 204) still gives Error, carrying that success code.
 */
suspend fun <T> safeApiCall(call: suspend () -> Deferred<Response<T>>): CustomResult<T> = try {
    val response = call().await()
    val body = response.body()
    if (response.isSuccessful && body != null) CustomResult.Success(body) else CustomResult.Error(response.code())
} catch (e: CancellationException) {
    // Rethrown so a cancelled caller isn't reported as ERROR_UNKNOWN by the Exception branch
    // below.
    throw e
} catch (e: SocketTimeoutException) {
    // SocketTimeoutException is an IOException, so this branch must stay above the IOException
    // one.
    CustomResult.Error(ERROR_SERVER_OUTAGE)
} catch (e: IOException) {
    CustomResult.Error(ERROR_NETWORK)
} catch (e: Exception) {
    CustomResult.Error(ERROR_UNKNOWN)
}

/** safeApiCall with the call made on the IO dispatcher (its parts may read files). */
suspend fun <T> withIo(call: suspend () -> Deferred<Response<T>>): CustomResult<T> =
    withContext(Dispatchers.IO) { safeApiCall(call) }

/**
 * callApi and callUploadApi both go through withIo and behave the same.
 */
suspend fun <T> callApi(call: suspend () -> Deferred<Response<T>>): CustomResult<T> = withIo(call)

suspend fun <T> callUploadApi(call: suspend () -> Deferred<Response<T>>): CustomResult<T> = withIo(call)
