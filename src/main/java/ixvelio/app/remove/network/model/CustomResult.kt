package ixvelio.app.remove.network.model

/**
 * The outcome of an API call: the body, or an error code.
 */
sealed class CustomResult<out T> {
    data class Success<out T>(val data: T) : CustomResult<T>()
    /**
     * Error is a CustomResult<Nothing>, so covariance lets it stand for any CustomResult<T>.
     */
    data class Error(val errorCode: Int) : CustomResult<Nothing>()
}
