package com.calvemex.lite.ui.fragment.wallet

/**
 * The kinds of purchase outcome that a ResultStatus reports.
 */
enum class STATUS {
    OWNED_BEFORE,
    ERROR,
    DISCONNECTED,
    LOADING,
    PENDING,
    PAYMENT_SUCCESS,
    USER_CANCELLED,
    DEVELOPER_ERROR
}
