/*
 * Fetches all relations for an id and splits them: those whose cpRelation type contains "husband"
 * go to getAllRelationCard, and the rest are appended to the caller's tempRelationCards, which is
 * then posted to relationCards.
 */
package com.calvemex.lite.ui.activity.home

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.RelationData

suspend fun UserProfileViewModel.loadRelations(
    token: String,
    id: Int,
    tempRelationCards: ArrayList<RelationData>
) {
    // Request failures are ignored
    val response = try {
        RetrofitClient.retrofitServices.getAllRelation(token, id)
    } catch (_: Throwable) {
        return
    }
    Log.d(
        "alex",
        " getRelations retrofitServices getAllRelation : " + response
    )

    for (i in response.data) {
        // Entries without cpRelation or type are kept as other relations; husband relations go to getAllRelationCard.
        if (i.cpRelation?.type?.contains("husband") == true) {
            // Each husband entry is posted in turn, and postValue keeps only the latest pending
            // value, so observers may see just the last.
            getAllRelationCard.postValue(i)
        } else {
            tempRelationCards.add(i)
        }
    }
    // The caller's own list is posted, including any entries it already held, so reusing it across
    // calls accumulates entries.
    @Suppress("UNCHECKED_CAST")
    (relationCards as MutableLiveData<ArrayList<RelationData>>).postValue(tempRelationCards)
}
