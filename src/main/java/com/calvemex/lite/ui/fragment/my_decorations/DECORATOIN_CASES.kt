/*
 * Names of these constants are passed as the decoration type when loading and filtering
 * decorations.
 */
package com.calvemex.lite.ui.fragment.my_decorations

enum class DECORATOIN_CASES {
    frame,
    effect,
    room_frame,
    chat_box,
    entering_effect
}
