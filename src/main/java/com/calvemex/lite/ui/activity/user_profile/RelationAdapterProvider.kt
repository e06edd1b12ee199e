/*
 * Hands out a new RelationAdapter on every invoke, usable as a factory function.
 */
package com.calvemex.lite.ui.activity.user_profile

import com.calvemex.lite.ui.adapter.RelationAdapter

object RelationAdapterProvider :  () -> RelationAdapter{
    override fun invoke(): RelationAdapter {
       return RelationAdapter()
    }
}
