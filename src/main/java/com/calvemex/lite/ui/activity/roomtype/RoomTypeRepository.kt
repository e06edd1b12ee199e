/*
 * Declares an empty repository class with no members or behavior.
 */
package com.calvemex.lite.ui.activity.roomtype

class RoomTypeRepository
