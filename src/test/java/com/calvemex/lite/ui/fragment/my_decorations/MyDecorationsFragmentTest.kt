package com.calvemex.lite.ui.fragment.my_decorations

import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.ui.fragment.profile.ProfileTab
import com.calvemex.lite.waitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J37 My decorations: owned items by type, and wearing one. */
@RunWith(RobolectricTestRunner::class)
class MyDecorationsFragmentTest {

    @Test
    fun listsOwnedItemsByTypeAndWearsOne() {
        val user = StandInServer.newUser("diamond" to 2000)
        val token = user.getJSONObject("meta").getString("token")
        StandInServer.post("decorations/5/buy", mapOf("quantity" to 1), token) // a frame
        StandInServer.post("decorations/7/buy", mapOf("quantity" to 1), token) // a chat box
        StandInServer.post("decorations/6/buy", mapOf("quantity" to 1), token) // an entry effect
        StandInServer.post("decorations/10/buy", mapOf("quantity" to 1), token) // a room frame
        val tab = ProfileTab(user)
        tab.open(R.id.linear_decorations, R.id.myDecorationsFragment)

        // frames: the one frame owned; wearing it shows on the profile
        tab.item(R.id.recyclerView, 0)
        assertEquals(1, tab.view<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        tab.item(R.id.recyclerView, 0).requireViewById<View>(R.id.tv_buy).performClick()
        waitUntil {
            tab.account().getJSONObject("level").optJSONObject("decoration")?.getInt("id") == 5
        }

        // effects, room frames and chat bubbles: each tab lists the one item of its type
        for ((position, id) in listOf(1 to 6, 2 to 10, 3 to 7)) {
            tab.view<TabLayout>(R.id.tabs).getTabAt(position)!!.select()
            waitUntil {
                val list = tab.view<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
                list.adapter!!.itemCount == 1 && (list.adapter as com.calvemex.lite.ui.adapter.StoreAdapter).snapshot()[0]?.id == id
            }
        }
    }
}
