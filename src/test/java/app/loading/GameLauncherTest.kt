/*
 * The game room's QuickStartGameViewModel.switchGame is driven under Robolectric against
 * StandInServer, and the tests inspect the LoadingController it uses. startGame signs a new user
 * in, sets the device's GL ES configuration, builds an activity and returns the model with the
 * FrameLayout it publishes. controller() reads the model's private field by reflection, so
 * renaming that field breaks these tests only at run time. Each test then polls with waitUntil,
 * which idles the main looper between checks while downloads run.
 */
package app.loading

import android.app.Activity
import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.view.View
import android.widget.TextView
import android.widget.FrameLayout
import com.calvemex.lite.StandInServer
import com.calvemex.lite.ui.activity.room.sud_game.QuickStartGameViewModel
import com.calvemex.lite.waitUntil
import engine.core.sdk.game.launch.control.LoadingController
import engine.core.sdk.game.launch.engines.wx.WxGameHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J55 The mini-game loader, as a game room's game start runs it against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class GameLauncherTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun startGame(gameId: Long): Pair<QuickStartGameViewModel, FrameLayout> {
        StandInServer.signIn(app, StandInServer.newUser("name" to "Player"))
        // a device with OpenGL ES 2.0, which the game's host asks for
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val model = QuickStartGameViewModel()
        model.switchGame(activity, "room-1", gameId, "token")
        // The view is read right after switchGame returns, so the model must have set it by then;
        // a null or non-FrameLayout value fails the cast.
        return model to model.gameViewLiveData.value as FrameLayout
    }

    private fun QuickStartGameViewModel.controller() = QuickStartGameViewModel::class.java.getDeclaredField("controller")
        .apply { isAccessible = true }.get(this) as LoadingController

    @Test
    fun aGamesInfoCoreAndPackageAreLoadedAndTheGameStarts() {
        val (model, container) = startGame(1468180338417074177L)
        val controller = model.controller()
        // The safe calls keep the condition false until the host, its view and its runtime all
        // exist.
        waitUntil(20_000) { (controller.fstApp as? WxGameHost)?.gameView?.runtime?.initialized == true }
        val host = controller.fstApp as WxGameHost
        // the game runs in the room's container, over the loading view
        assertTrue((0 until container.childCount).any { container.getChildAt(it) === host.gameView.rootLayout })
        assertEquals("Ludo 1.0.0", File(controller.gameInfo.gamePath).readText())
        // etCorePath is a directory that must hold sud-dex.jar once the core is installed.
        assertTrue(File(controller.gameInfo.etCorePath, "sud-dex.jar").isFile)
    }

    @Test
    fun aFailedPackageDownloadShowsTheErrorAndReloads() {
        // The withdraw request goes out before startGame, so the loader meets that server state on
        // its first request.
        StandInServer.post("test/mini-games/1472142559912517633/withdraw", emptyMap())
        val (model, container) = startGame(1472142559912517633L)
        val loading = container.getChildAt(0)
        val reload = loading.requireViewById<View>(tech.sud.mgp.R.id.reload_btn)
        waitUntil(20_000) { reload.visibility == View.VISIBLE }
        // startsWith is used because the tip may carry more text after the failure string.
        assertTrue(loading.requireViewById<TextView>(tech.sud.mgp.R.id.loading_tip_result).text.startsWith(app.getString(tech.sud.mgp.R.string.fsm_mgp_loading_tip_fail)))
        // the core was installed; the package stage failed, and no game host started
        assertTrue(File(model.controller().gameInfo.etCorePath, "sud-dex.jar").isFile)
        assertEquals(null, (model.controller().fstApp as WxGameHost).gameView)

        reload.performClick()
        // This is checked without waiting: the click hides the button at once, and the second
        // failed load shows it again.
        assertEquals(View.INVISIBLE, reload.visibility)
        waitUntil(20_000) { reload.visibility == View.VISIBLE }
    }

    @Test
    fun aGameThePlatformDoesNotKnowShowsTheError() {
        val (_, container) = startGame(42L)
        // This uses waitUntil's default 10-second limit.
        waitUntil { container.getChildAt(0).requireViewById<View>(tech.sud.mgp.R.id.reload_btn).visibility == View.VISIBLE }
    }
}
