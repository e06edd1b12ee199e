/*
 * Status values set by ApiResult's subclasses: one each for Success, Error and Loading.
 */
package com.calvemex.lite.network.api

enum class ApiStatus {
    SUCCESS,
    ERROR,
    LOADING
}
