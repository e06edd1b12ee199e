package com.calvemex.lite.ui.fragment.wallet

/**
 * One outcome of a Google Play purchase, as InAppPurchasesHelper posts it. status tells which one;
 * originalJson carries the purchase JSON for the pending and successful outcomes only.
 */
sealed class ResultStatus(val status: STATUS, val originalJson: String? = null) {
    class OnError : ResultStatus(STATUS.ERROR)
    class OnCancelled : ResultStatus(STATUS.USER_CANCELLED)
    class OnOwnedBefore : ResultStatus(STATUS.OWNED_BEFORE)
    class OnLoading : ResultStatus(STATUS.LOADING)
    class OnPending(originalJson: String?) : ResultStatus(STATUS.PENDING, originalJson)
    class OnDisconnected : ResultStatus(STATUS.DISCONNECTED)
    class OnDeveloperError : ResultStatus(STATUS.DEVELOPER_ERROR)
    class OnSuccess(originalJson: String?) : ResultStatus(STATUS.PAYMENT_SUCCESS, originalJson)
}
