package com.calvemex.lite.ui.adapter

 /**
  * Distinct codes 1 to 3; FIXED and SLIDER are visible outside this file.
  */
 const val FIXED = 3
 const val SLIDER = 1
private const val ROOM = 2
private const val TAG = "RoomsAdapter"
