package com.calvemex.lite.ui.fragment.svga_player_fragment

/**
 * Top-level private constant, visible only within this file.
 */
private const val TAG = "SVGAPlayerFragment"
