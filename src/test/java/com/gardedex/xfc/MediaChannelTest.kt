/*
 * Checks the "android_media" channel end to end. Dart's updates appear in the playback service's
 * notification, and the notification's buttons come back to Dart as remoteCommand calls. The
 * floating window appears on request, keeps its position clamped and reports taps. The service is
 * built by hand from the intent the "start" call asked for. The @After step destroys the service
 * and hides OverlayState, which is static and would otherwise carry over into the next test.
 */
package com.gardedex.xfc

import android.app.Application
import android.app.Notification
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.TextView
import com.qingman.qx_player_plugin.media.MediaPlaybackService
import media.state.OverlayState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** L6 "android_media": OverlayState, the playback service's notification and floating window. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaChannelTest {
    private val host = FlutterHost()
    /**
     * Kept so that stop can destroy the service a test created; it stays null in tests that never
     * start it.
     */
    private var service: ServiceController<MediaPlaybackService>? = null

    private fun media(method: String, args: Any? = null) = host.call("android_media", method, args)

    /**
     * Robolectric only records a started service, so the recorded intent is taken and the service
     * is built and created with it.
     */
    private fun startService(): MediaPlaybackService {
        media("start")
        val intent = shadowOf(host.activity.application).nextStartedService
        val controller = Robolectric.buildService(MediaPlaybackService::class.java, intent).create()
        service = controller
        return controller.get()
    }

    @After
    fun stop() {
        service?.destroy()
        OverlayState.setVisible(false)
    }

    @Test
    fun notificationShowsDartStateAndItsButtonsReachDart() {
        // The update is sent before the service exists. Its artist still shows after the later
        // title-only update, so updates are merged, not replaced.
        media("update", mapOf("title" to "Episode 1", "artist" to "Radio A", "playing" to true))
        val svc = startService()
        media("update", mapOf("title" to "Episode 2"))
        val shown = shadowOf(host.activity.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).allNotifications.last()
        assertEquals("Episode 2", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Radio A", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(listOf("Previous", "Pause", "Next"), shown.actions.map { it.title.toString() })
        // Delivers the Next button's saved intent as the system would, with start id 2.
        svc.onStartCommand(shadowOf(shown.actions[2].actionIntent).savedIntent, 0, 2)
        assertEquals(listOf("remoteCommand" to "next"), host.sent("android_media"))
    }

    @Test
    fun floatWindowFollowsDartAndReportsTaps() {
        // Stays false until ShadowSettings grants the overlay permission.
        assertEquals(false, media("canDrawOverlays").value)
        ShadowSettings.setCanDrawOverlays(true)
        startService()
        // A ratio of 0.25 is kept as it is, while 1.5 is stored as 1, clamped to the range 0 to 1.
        media("setFloatWindowVisible", mapOf("visible" to true, "centerXRatio" to 0.25, "centerYRatio" to 1.5))
        assertEquals(0.25f, OverlayState.getCenterX())
        assertEquals(1f, OverlayState.getCenterY())
        val wm = host.activity.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The floating window is the one TextView added to the window manager.
        fun overlays() = Shadow.extract<ShadowWindowManagerImpl>(wm).views.filterIsInstance<TextView>()
        val window = overlays().single()
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point 50 ms apart count as a tap, which reaches Dart as
        // floatWindowClicked with no arguments.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertEquals(listOf("floatWindowClicked" to null), host.sent("android_media"))
        // A bare false, not a map, also hides the window.
        media("setFloatWindowVisible", false)
        assertTrue(overlays().isEmpty())
    }
}
