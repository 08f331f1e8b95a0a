/*
 * Starts MainActivity once and sends one or more calls to each channel, as Dart would. It prints
 * every call with its reply, presses volume up, and then prints every call the app sent to Dart.
 * The call list is ordered so that the sign keys exist before headers are built or data is
 * encrypted. The only assertion is that every call was answered within FlutterHost's wait.
 */
package com.gardedex.xfc

import android.app.Application
import android.os.Environment
import android.view.KeyEvent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/**
 * The second start: MainActivity under Robolectric on the Flutter stand-in, the stand-in's Dart
 * side sending each channel a few calls; prints every reply and every call the app sent to Dart.
 * Not part of `mvn test` (the name is no test name); run: mvn -B test -Dtest=FlutterHostStart
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlutterHostStart {
    @Test
    fun start() {
        val host = FlutterHost()
        // Robolectric has no disk figures: the machine's own disk stands for the device's.
        val disk = host.activity.filesDir
        // The machine's total, free and usable bytes are turned into 4096-byte block counts, in
        // the order registerStats takes them.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (disk.totalSpace / 4096).toInt(), (disk.freeSpace / 4096).toInt(), (disk.usableSpace / 4096).toInt())
        println("started ${host.activity.componentName.className} on the Flutter stand-in")
        // Carries the seed, the six key halves and only readPath among the protected paths.
        val keys = mapOf("seed" to "demo-seed", "k1a" to "a", "k1b" to "b", "k2a" to "c", "k2b" to "d", "k3a" to "e", "k3b" to "f", "readPath" to "/api/read")
        // Order matters: without keys, buildHeaders gives no headers, so initializeSignKeys comes
        // first. setVolumeKeyEnabled also precedes the key press below.
        val calls = listOf(
            Triple("qx/security", "getStartupRisk", null),
            Triple("qx/security", "initializeSignKeys", keys),
            Triple("qx/security", "buildHeaders", mapOf("path" to "/api/read/1", "canonicalRequest" to "GET\n/api/read/1\n", "timestamp" to "1700000000", "requestId" to "req-1")),
            Triple("qx/security", "encryptAesCbc", mapOf("data" to "hello")),
            Triple("qx/security", "encryptCacheImage", mapOf("data" to "image bytes".toByteArray())),
            Triple("qx/mtj", "recordException", mapOf("page" to "/reader/", "kind" to "flutter", "message" to "demo", "stack" to "#0 Demo.run (package:qx/demo.dart:3:1)")),
            Triple("qx/reader_control", "getSystemBrightness", null),
            Triple("qx/reader_control", "setBrightness", mapOf("value" to 1.3)),
            Triple("qx/reader_control", "setContentProtection", mapOf("enabled" to true)),
            Triple("qx/reader_control", "setVolumeKeyEnabled", mapOf("enabled" to true)),
            Triple("qx/app_update", "installApk", mapOf("filePath" to "")),
            Triple("qx/storage_info", "getAppPaths", null),
            Triple("qx/storage_info", "getStorageInfo", null),
            Triple("android_media", "update", mapOf("title" to "Episode 1", "artist" to "Radio A", "playing" to true)),
            Triple("android_media", "canDrawOverlays", null),
            Triple("aliyun_device_sdk", "init", mapOf("appKey" to "demo-key")),
            Triple("aliyun_device_sdk", "getDeviceToken", mapOf("bizId" to "login")),
        )
        // Each call is awaited and printed before the next is sent, and the replies are kept for
        // the final check.
        val replies = calls.map { (channel, method, args) ->
            host.call(channel, method, args).also { println("Dart -> $channel $method ${show(args)}\n    reply: ${show(it)}") }
        }
        // Volume keys were enabled above, so this press should reach Dart as an onVolumeKey call
        // on "qx/reader_control".
        host.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 0))
        // The result is dropped. The call is made for the looper idle it runs first, so that
        // posted calls reach sentToDart before printing.
        host.sent("qx/reader_control")
        host.dart.sentToDart.forEach { println("app -> Dart: $it") }
        assertTrue(replies.all { it.isDone })
    }

    /**
     * Byte arrays show as their size and first 12 bytes in hex, and maps are shown entry by entry.
     * A Reply shows its value only when done without an error or notImplemented, otherwise its
     * toString. Strings are quoted with newlines escaped, so "GET\n/a\n" prints as "GET\\n/a\\n".
     */
    private fun show(value: Any?): String = when (value) {
        is ByteArray -> "<${value.size} bytes: ${value.take(12).joinToString(" ") { "%02x".format(it) }}…>"
        is Map<*, *> -> value.entries.joinToString(", ", "{", "}") { "${it.key}=${show(it.value)}" }
        is io.flutter.embedding.engine.dart.DartExecutor.Reply ->
            if (value.isDone && value.errorCode == null && !value.isNotImplemented) show(value.value) else value.toString()
        is String -> "\"${value.replace("\n", "\\n")}\""
        else -> value.toString()
    }
}
