/*
 * Plays Dart on the "aliyun_device_sdk" channel through FlutterHost: init is checked for its reply
 * codes, then device tokens are asked for two bizIds after a successful init. A second test calls
 * the plugin's private replyInitCode by reflection twice with one shared AtomicBoolean, and checks
 * that only the first code reaches the Result.
 */
package com.gardedex.xfc

import aliyun.device.AliyunDevicePlugin
import android.app.Application
import android.os.Looper
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** L7 "aliyun_device_sdk", and init answering Dart only once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AliyunDeviceChannelTest {

    @Test
    fun initThenDeviceTokens() {
        val host = FlutterHost()
        // An empty appKey is answered with 10009. A non-empty key gets 10000, even when options
        // holds a null value.
        assertEquals(10009, host.call("aliyun_device_sdk", "init", mapOf("appKey" to "")).value)
        assertEquals(10000, host.call("aliyun_device_sdk", "init", mapOf("appKey" to "key-1", "options" to mapOf("IPv6" to 1, "x" to null))).value)
        val login = host.call("aliyun_device_sdk", "getDeviceToken", mapOf("bizId" to "login")).value as Map<*, *>
        val pay = host.call("aliyun_device_sdk", "getDeviceToken", mapOf("bizId" to "pay")).value as Map<*, *>
        assertEquals(10000, login["code"])
        // Each token is a 64-character string, and the tokens for "login" and "pay" differ.
        assertEquals(64, (login["token"] as String).length)
        assertNotEquals(login["token"], pay["token"])
    }

    @Test
    fun initRepliesOnlyOnce() {
        val replies = mutableListOf<Any?>()
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { replies += result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies += errorCode }
            override fun notImplemented() { replies += "notImplemented" }
        }
        // Int::class.java is the primitive int, matching the private method's third parameter;
        // isAccessible is what lets a private method be invoked.
        val reply = AliyunDevicePlugin::class.java.getDeclaredMethod("replyInitCode", AtomicBoolean::class.java, MethodChannel.Result::class.java, Int::class.java)
            .apply { isAccessible = true }
        val plugin = AliyunDevicePlugin()
        // One flag for both calls, as both belong to the same init.
        val replied = AtomicBoolean(false)
        // The SDK's listener answers first; a late failure of the same init must not answer again.
        reply.invoke(plugin, replied, result, 10000)
        reply.invoke(plugin, replied, result, -1003)
        // Any reply posted to the main looper is delivered here, so a second answer would show up
        // in replies.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>(10000), replies)
    }
}
