/*
 * Drives "qx/reader_control" and reads the results back from the window attributes and from the
 * calls sent to Dart. The tests cover screen flags, the cutout mode, content protection with its
 * display and capture reports, and brightness read from system settings and clamped when set.
 * Volume keys reach Dart only while enabled and are throttled. A separate test destroys its own
 * activity and checks that display changes afterwards send nothing.
 */
package com.gardedex.xfc

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.WindowManager.LayoutParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplayManager

/** L3 "qx/reader_control", with the brightness clamp and the volume key throttle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderControlChannelTest {
    private val host = FlutterHost()
    /**
     * Re-read on each use, so every assertion sees the current attributes.
     */
    private val window get() = host.activity.window.attributes

    private fun reader(method: String, args: Any? = null) = host.call("qx/reader_control", method, args)

    @Test
    fun screenFlagsCutoutAndContentProtection() {
        reader("setKeepScreenOn", mapOf("enabled" to true))
        assertTrue(window.flags and LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        reader("setDrawBehindCutout", mapOf("enabled" to true))
        assertEquals(LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, window.layoutInDisplayCutoutMode)
        // The call replies false and sets FLAG_SECURE; turning protection off clears it again.
        assertEquals(false, reader("setContentProtection", mapOf("enabled" to true)).value)
        assertTrue(window.flags and LayoutParams.FLAG_SECURE != 0)
        reader("setContentProtection", mapOf("enabled" to false))
        assertFalse(window.flags and LayoutParams.FLAG_SECURE != 0)
        // Each setContentProtection call reports onUnsafeDisplayChanged. A single
        // onScreenCaptureChanged with captured false also arrives.
        assertEquals(
            listOf(
                "onUnsafeDisplayChanged" to mapOf("unsafe" to false),
                "onUnsafeDisplayChanged" to mapOf("unsafe" to false),
                "onScreenCaptureChanged" to mapOf("captured" to false),
            ),
            host.sent("qx/reader_control"),
        )
    }

    @Test
    fun closedScreenHearsNoMoreDisplayChanges() {
        // A second, separate activity, so destroying it leaves the shared host untouched.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val dart = screen.get().flutterEngine.dartExecutor
        dart.invokeMethod("qx/reader_control", "setContentProtection", mapOf("enabled" to true))
        screen.destroy()
        // The count is taken after destroy, so that only calls caused by the new display would add
        // to it.
        val sent = dart.sentToDart.size
        ShadowDisplayManager.addDisplay("w100dp-h100dp")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(sent, dart.sentToDart.size)
    }

    @Test
    fun brightnessIsReadFromTheSystemAndClampedWhenSet() {
        Settings.System.putInt(host.activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 51)
        // The system value 51 out of 255 is read as 0.2.
        assertEquals(0.2, reader("getSystemBrightness").value as Double, 1e-9)
        // Values are clamped to 0 to 1: 1.3 becomes 1 and -0.4 becomes 0, and a missing value
        // gives 0.5.
        reader("setBrightness", mapOf("value" to 1.3))
        assertEquals(1f, window.screenBrightness)
        reader("setBrightness", mapOf("value" to -0.4))
        assertEquals(0f, window.screenBrightness)
        reader("setBrightness", mapOf<String, Any>())
        assertEquals(0.5f, window.screenBrightness)
        reader("resetBrightness")
        // Reset hands brightness back to the system through BRIGHTNESS_OVERRIDE_NONE.
        assertEquals(LayoutParams.BRIGHTNESS_OVERRIDE_NONE, window.screenBrightness)
    }

    @Test
    fun volumeKeysGoToDartThrottledWhileEnabled() {
        // Builds a key-down event with the given event time and repeat count.
        fun press(code: Int, time: Long, repeat: Int) =
            host.activity.onKeyDown(code, KeyEvent(0, time, KeyEvent.ACTION_DOWN, code, repeat))
        reader("setVolumeKeyEnabled", mapOf("enabled" to true))
        // All four presses are consumed, yet only three calls reach Dart: one of the down presses
        // falls inside the throttle and is dropped. The up press right after still gets through.
        assertTrue(press(KeyEvent.KEYCODE_VOLUME_DOWN, 1000, 0))
        assertTrue(press(KeyEvent.KEYCODE_VOLUME_DOWN, 1100, 1))
        assertTrue(press(KeyEvent.KEYCODE_VOLUME_DOWN, 1300, 2))
        assertTrue(press(KeyEvent.KEYCODE_VOLUME_UP, 1310, 0))
        reader("setVolumeKeyEnabled", mapOf("enabled" to false))
        // Once disabled, a press sends nothing to Dart.
        press(KeyEvent.KEYCODE_VOLUME_UP, 2000, 0)
        val down = mapOf("direction" to "down")
        assertEquals(
            listOf("onVolumeKey" to down, "onVolumeKey" to down, "onVolumeKey" to mapOf("direction" to "up")),
            host.sent("qx/reader_control"),
        )
    }
}
