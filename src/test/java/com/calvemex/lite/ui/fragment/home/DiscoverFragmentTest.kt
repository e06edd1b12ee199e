package com.calvemex.lite.ui.fragment.home

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.ui.activity.home.clickRow
import com.calvemex.lite.ui.activity.home.id
import com.calvemex.lite.ui.activity.home.joinedRooms
import com.calvemex.lite.ui.activity.home.launchHome
import com.calvemex.lite.ui.activity.home.navController
import com.calvemex.lite.ui.activity.home.newRoom
import com.calvemex.lite.ui.activity.home.shown
import com.calvemex.lite.ui.activity.home.texts
import com.calvemex.lite.ui.activity.home.waitForText
import com.calvemex.lite.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J9 Discover: the gifts wall, topics, rooms by topic, countries → rooms of a country. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h3000dp")
class DiscoverFragmentTest {

    @Test
    fun browsesRoomsByTopicAndByCountry() {
        val egyptian = StandInServer.newUser("name" to "Nile", "country_id" to 1)
        newRoom(StandInServer.newUser("name" to "Talker").id, "Chat Den", "subject_id" to 1)
        val musicUid = newRoom(egyptian.id, "Music Den", "subject_id" to 2)
        StandInServer.post("test/gifts", mapOf("sender_id" to egyptian.id, "receiver_id" to egyptian.id, "decoration_id" to 1))

        val activity = launchHome(StandInServer.newUser("name" to "Explorer"))
        activity.waitForText(activity.getString(R.string.discover)).performClick()
        // The first topic's rooms show at once, below the gifts wall with its pages.
        activity.waitForText("Chat Den")
        waitUntil { activity.window.decorView.shown(ViewPager2::class.java) { it.id == R.id.wallViewPager && (it.adapter?.itemCount ?: 0) > 0 }.isNotEmpty() }
        clickRow(activity.waitForText("Music"))
        activity.waitForText("Music Den")
        waitUntil { activity.window.decorView.texts("Chat Den").isEmpty() }
        // A topic without rooms shows the empty view and no other topic's rooms; a topic with
        // rooms hides it again.
        clickRow(activity.waitForText("Poetry"))
        waitUntil { activity.window.decorView.texts("Music Den").isEmpty() }
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.txtt_empty).visibility)
        clickRow(activity.waitForText("Music"))
        activity.waitForText("Music Den")
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.txtt_empty).visibility)
        clickRow(activity.waitForText("Music Den"))
        assertEquals(musicUid, joinedRooms().last())

        // A featured country opens the rooms of that country.
        clickRow(activity.waitForText("Egypt"))
        waitUntil { activity.navController().currentDestination?.id == R.id.roomOfCountryFragment }
        activity.waitForText("Music Den")
        assertEquals(emptyList<Any>(), activity.window.decorView.texts("Chat Den"))
    }
}
