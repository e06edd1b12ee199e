package com.calvemex.lite.services

import android.app.AlarmManager
import android.app.Notification
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import com.calvemex.lite.StandInServer
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.ui.activity.home.HomeActivity
import com.calvemex.lite.ui.activity.splash.SplashActivity
import com.calvemex.lite.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J54 Background work: the status check while Home is shown, and active minutes while seated. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun homeLogsOutABlockedUserAtItsStatusCheck() {
        StandInServer.signIn(app, StandInServer.newUser("status" to "blocked"))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        // Home checks the status every 20 s; the server answers 440 for a blocked account.
        var started: Intent? = null
        waitUntil(30_000) {
            started = shadowOf(home).nextStartedActivity ?: started
            started?.component?.className == SplashActivity::class.java.name
        }
        assertTrue(SharedHelper.getString(app, SharedHelper.TOKEN).isNullOrEmpty())
        assertTrue(home.isFinishing)
    }

    @Test
    fun aSeatedUserReportsActiveMinutesUnderTheRoomsForegroundNotice() {
        val user = StandInServer.newUser("name" to "Sitter")
        StandInServer.signIn(app, user)
        val id = user.getJSONObject("data").getInt("id")
        val token = "Bearer " + user.getJSONObject("meta").getString("token")
        val roomUid = StandInServer.post("test/rooms", mapOf("owner_id" to StandInServer.newUser().getJSONObject("data").getInt("id"), "name" to "Hall"))
            .getJSONObject("data").getString("uid")

        // As Home starts the service and a screen joins a room.
        val controller = Robolectric.buildService(RoomService::class.java, Intent(app, RoomService::class.java)).create().startCommand(0, 1)
        val service = controller.get()
        waitUntil { RoomService.isSocketConnected == true }
        RoomService.currentRoomLiveData.value = runBlocking { RetrofitClient.retrofitServices.getRoom(token, roomUid) }.data
        app.sendBroadcast(Intent("SOCKET_RECEIVER").putExtra("ACTION_TYPE", "ACTION_JOIN"))
        waitUntil { shadowOf(service).lastForegroundNotification != null }
        assertEquals("Hall", shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE))

        // Once the service has read the room's chairs from the join (each chairs update runs on its own IO
        // coroutine and compares with the last), taking a chair starts the minute alarm and its job.
        waitUntil { service.isCurrentUserHasChair == false }
        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarms = shadowOf(alarmManager)
        SocketEventsHelper.takeChair(app, 1)
        waitUntil { alarms.peekNextScheduledAlarm() != null }
        val jobs = service.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        waitUntil { jobs.allPendingJobs.isNotEmpty() }
        assertEquals(AlarmJobService::class.java.name, jobs.allPendingJobs.single().service.className)

        // The alarm goes off: the receiver reports a minute and sets the next alarm.
        val alarm = alarms.peekNextScheduledAlarm()!!
        alarmManager.cancel(alarm.operation!!)
        alarm.operation!!.send()
        waitUntil { StandInServer.get("test/users/$id").getJSONObject("data").getInt("active_minutes") == 1 }
        waitUntil { alarms.peekNextScheduledAlarm() != null }

        // Leaving the chair stops both.
        SocketEventsHelper.leaveChair(app, id)
        waitUntil { alarms.peekNextScheduledAlarm() == null }
        assertTrue(jobs.allPendingJobs.isEmpty())
        controller.destroy()
    }
}
