/*
 * Wraps the outcome of an API call as one of three subclasses, each fixing status to match.
 * Success carries data, Error carries a throwable, and Loading carries neither. Error extends
 * ApiResult<Nothing>, so it fits wherever any ApiResult<T> is expected.
 */
package com.calvemex.lite.network.api

sealed class ApiResult<out T>(
    val status: ApiStatus,
    val data: T?,
    val throwable: Throwable?
) {
    data class Success<out R>(val _data: R) : ApiResult<R>(
        status = ApiStatus.SUCCESS,
        data = _data,
        throwable = null
    )

    data class Error(
        val _throwable: Throwable
    ) : ApiResult<Nothing>(
        status = ApiStatus.ERROR,
        data = null,
        throwable = _throwable
    )

    data class Loading<out R>(
        val isLoading: Boolean = true
    ) : ApiResult<R>(
        status = ApiStatus.LOADING,
        data = null,
        throwable = null
    )
}
