/*
 * Maps a tier string to drawable resource ids for a badge, an in-room background and a frame.
 * Values it does not recognise fall back to a default drawable.
 */
package com.calvemex.lite.helper

import com.calvemex.lite.R

object PrivillageHelper {

    /**
     * Any non-empty string, not only vip1 to vip5, gets the VIP badge; only null or empty gets the
     * other one.
     */
    fun getBadge(art: String?): Int{
        if (art.isNullOrEmpty()) {
            return R.drawable.kayan_badge
        }else{
            return   R.drawable.ic_has_vip_badge
        }

    }

    fun  getBackground(art: String?): Int{
        when (art){
            "vip1" -> return R.drawable.ic_1_aristk_user_in_room
            "vip2" -> return R.drawable.ic_2_aristk_user_in_room
            "vip3" -> return R.drawable.ic_3_aristk_user_in_room
            "vip4" -> return R.drawable.ic_4_aristk_user_in_room
            "vip5" -> return R.drawable.ic_5_aristk_user_in_room
        }
        // Reached for null and for any value outside vip1 to vip5. Matching is exact and
        // case-sensitive, so "VIP1" ends up here.
        return R.drawable.ic_0_aristk_user_in_room
    }

    /**
     * Unlike the other two, this takes a non-null String, so callers must deal with null before
     * calling.
     */
    fun getFrame(art: String ): Int {
        when (art){
            "vip1" -> return  R.drawable.gold_frame_1
            "vip2" -> return  R.drawable.gold_frame_2
            "vip3" -> return  R.drawable.gold_frame_3
            "vip4" -> return  R.drawable.gold_frame_4
            "vip5" -> return  R.drawable.gold_frame_5
        }
        return R.drawable.gold_frame_fault
    }

}
