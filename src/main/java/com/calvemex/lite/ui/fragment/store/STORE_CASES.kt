/*
 * Names the kinds of decoration offered in the store.
 */
package com.calvemex.lite.ui.fragment.store

enum class STORE_CASES {
    frame,
    effect,
    room_frame,
    chat_box,
    entering_effect,
    room_background
}
