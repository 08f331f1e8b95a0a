/*
 * Flutter host activity that maps platform channels onto window and system features: reader
 * controls, Dart error reporting to Baidu stats, APK installation, and storage paths and sizes.
 * Only the "qx/reader_control" channel is kept in a field, because it also carries every
 * native-to-Dart event: volume keys, screenshots, recording state and unsafe displays. Content
 * protection state lives in contentProtected plus three callback fields. setContentProtection
 * creates and removes those callbacks, and onDestroy releases two of them. onCreate prepares
 * startup security before the Flutter super call, and configureFlutterEngine registers the
 * security plugin and stats before installing the channel handlers.
 */
package com.gardedex.xfc

import app.deviceid.SecurityPlugin

import android.content.Intent
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.view.Display
import android.view.KeyEvent
import android.view.WindowManager

import androidx.core.content.FileProvider

import com.baidu.mobstat.StatService
import com.gardedex.xfc.security.QxStartupSecurity

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.io.File
import java.util.function.Consumer

class MainActivity : FlutterActivity() {
    /**
     * Events sent through this with ?. are silently dropped while it is still null, before
     * configureFlutterEngine.
     */
    private var channel: MethodChannel? = null
    /**
     * Set from Dart. While true, onKeyDown and onKeyUp consume both volume keys.
     */
    private var volumeKeysEnabled = false
    /**
     * Event time of the last forwarded volume key, used to throttle auto-repeat.
     */
    private var lastVolumeKeyTime = 0L
    /**
     * Mirrors the last setContentProtection argument. notifyUnsafeDisplayChanged emits only while
     * it is true.
     */
    private var contentProtected = false
    /**
     * These three fields keep the registered watchers so they can be unregistered later and are
     * not registered twice.
     */
    private var screenCaptureCallback: ScreenCaptureCallback? = null
    private var screenRecordingCallback: Consumer<Int?>? = null
    private var displayListener: DisplayManager.DisplayListener? = null
    /**
     * Minimum gap between forwarded auto-repeat events of a held volume key.
     */
    private val volumeKeyIntervalMs = 250L

    /**
     * Sets a window-level override: 0..1, or BRIGHTNESS_OVERRIDE_NONE to follow the system. The
     * attributes are reassigned so the window applies the change.
     */
    private fun setScreenBrightness(brightness: Float) {
        val layoutParams = window.attributes
        layoutParams.screenBrightness = brightness
        window.attributes = layoutParams
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        SecurityPlugin.register(applicationContext, flutterEngine.dartExecutor.binaryMessenger)
        initBaiduStats()
        // Missing arguments fall back to defaults, so a report is still recorded. A null stack
        // becomes an empty string, which parseStackTrace turns into no frames.
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "qx/mtj").setMethodCallHandler { call, result ->
            when (call.method) {
                "recordException" -> try {
                    val page = call.argument<String>("page") ?: "unknown"
                    val kind = call.argument<String>("kind") ?: "error"
                    val message = call.argument<String>("message") ?: "Unknown Dart error"
                    val stack = call.argument<String>("stack")
                    recordDartException(page, kind, message, stack ?: "")
                    result.success(null)
                } catch (e: Exception) {
                    result.error("record_exception_failed", e.message, null)
                }

                else -> result.notImplemented()
            }
        }
        // Kept in the channel field because the event senders below reuse this same channel.
        channel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "qx/reader_control"
        ).apply {
            setMethodCallHandler { call, result ->
                when (call.method) {
                    "setKeepScreenOn" -> {
                        // A missing enabled argument counts as false, which clears the flag.
                        val enabled = call.argument<Boolean>("enabled") ?: false
                        try {
                            setKeepScreenOn(enabled)
                            result.success(null)
                        } catch (e: Exception) {
                            result.error("set_keep_screen_on_failed", e.message, null)
                        }
                    }

                    "setVolumeKeyEnabled" -> {
                        val enabled = call.argument<Boolean>("enabled") ?: false
                        // Only a field write; onKeyDown reads it on the next key press.
                        volumeKeysEnabled = enabled
                        result.success(null)
                    }

                    "getSystemBrightness" -> {
                        try {
                            // Defaults to 128 if the setting is absent, then scales by 255.
                            // Example: 128 gives about 0.502, and 255 gives 1.0.
                            val systemBrightness = Settings.System.getInt(
                                contentResolver,
                                Settings.System.SCREEN_BRIGHTNESS,
                                128
                            )
                            result.success(systemBrightness / 255.0)
                        } catch (e: Exception) {
                            result.error("get_system_brightness_failed", e.message, null)
                        }
                    }

                    "setContentProtection" -> {
                        val enabled = call.argument<Boolean>("enabled") ?: false
                        try {
                            // Returns true only when an API 35+ recording callback was freshly
                            // registered while recording was visible; otherwise false.
                            result.success(setContentProtection(enabled))
                        } catch (e: Exception) {
                            result.error("set_content_protection_failed", e.message, null)
                        }
                    }

                    "setBrightness" -> {
                        // A missing value defaults to 0.5. Out-of-range values are clamped, so 1.4
                        // becomes 1.0 and -0.2 becomes 0.0.
                        val brightness = (call.argument<Double>("value") ?: 0.5).toFloat()
                        try {
                            setScreenBrightness(brightness.coerceIn(0f, 1f))
                            result.success(null)
                        } catch (e: Exception) {
                            result.error("set_brightness_failed", e.message, null)
                        }
                    }

                    "resetBrightness" -> {
                        try {
                            // Removes the override so the window follows the system brightness
                            // again.
                            setScreenBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
                            result.success(null)
                        } catch (e: Exception) {
                            result.error("reset_brightness_failed", e.message, null)
                        }
                    }

                    "setDrawBehindCutout" -> {
                        val enabled = call.argument<Boolean>("enabled") ?: false
                        try {
                            setDrawBehindCutout(enabled)
                            result.success(null)
                        } catch (e: Exception) {
                            result.error("set_draw_behind_cutout_failed", e.message, null)
                        }
                    }

                    else -> result.notImplemented()
                }
            }
        }
        // Returns "permissionRequired" or "installerStarted". A missing filePath becomes an empty
        // string, which installApk rejects, so Dart receives install_apk_failed.
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "qx/app_update").setMethodCallHandler { call, result ->
            when (call.method) {
                "installApk" -> {
                    val filePath = call.argument<String>("filePath").orEmpty()
                    try {
                        result.success(installApk(filePath))
                    } catch (e: Exception) {
                        result.error("install_apk_failed", e.message ?: "Install apk failed", null)
                    }
                }

                else -> result.notImplemented()
            }
        }
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "qx/storage_info"
        ).setMethodCallHandler { call, result ->
            when (call.method) {
                "getAppPaths" -> {
                    try {
                        val appContext = applicationContext
                        val filesDir = appContext.filesDir
                        // The documents path is dataDir, or the parent of filesDir if that is
                        // null, or filesDir itself as a last resort.
                        val dataRoot = appContext.dataDir ?: filesDir.parentFile ?: filesDir
                        val cacheDir = appContext.cacheDir
                        result.success(
                            mapOf(
                                "applicationSupport" to filesDir.absolutePath,
                                "applicationDocuments" to dataRoot.absolutePath,
                                "temporary" to cacheDir.absolutePath
                            )
                        )
                    } catch (e: Exception) {
                        result.error("ERR_APP_PATHS", e.message, null)
                    }
                }

                "getStorageInfo" -> {
                    try {
                        // Byte sizes for the partition holding the data directory. "free" counts
                        // blocks available to the app. Example: 4096-byte blocks with 1,000,000
                        // available give 4,096,000,000.
                        val stat = StatFs(Environment.getDataDirectory().path)
                        val blockSize = stat.blockSizeLong
                        val totalBlocks = stat.blockCountLong
                        val availableBlocks = stat.availableBlocksLong

                        result.success(mapOf(
                            "free" to availableBlocks * blockSize,
                            "total" to totalBlocks * blockSize
                        ))
                    } catch (e: Exception) {
                        result.error("ERR", e.message, null)
                    }
                }

                else -> result.notImplemented()
            }
        }
    }

    /** 是否存在已开启的非默认、非安全显示器。 */
    private fun hasUnsafeDisplay(): Boolean {
        // A display is unsafe when it is not the default display, is not off, and lacks
        // FLAG_SECURE. Without a DisplayManager, the result is false.
        val displayManager = getSystemService(DisplayManager::class.java) ?: return false
        return displayManager.displays.any { display ->
            display.displayId != Display.DEFAULT_DISPLAY &&
                display.state != Display.STATE_OFF &&
                display.flags and Display.FLAG_SECURE == 0
        }
    }

    private fun initBaiduStats() {
        // An Exception from the stats service is swallowed, so configureFlutterEngine continues
        // and the channels are still registered.
        try {
            StatService.setAuthorizedState(applicationContext, true)
            StatService.setDebugOn(false)
            StatService.setOn(applicationContext, 1)
            StatService.start(applicationContext)
        } catch (_: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, which is where FlutterActivity sets up its engine and later
        // calls configureFlutterEngine.
        QxStartupSecurity.prepare(applicationContext)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Releases the display listener and, on API 35+, the recording callback that
        // setContentProtection may have left registered while protection was on.
        displayListener?.let { listener ->
            getSystemService(DisplayManager::class.java)?.unregisterDisplayListener(listener)
        }
        displayListener = null
        // Uses the same API-level guard under which setContentProtection registers the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            screenRecordingCallback?.let { getSystemService(WindowManager::class.java)?.removeScreenRecordingCallback(it) }
        }
        screenRecordingCallback = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While enabled, both volume keys return true even if nothing is forwarded, so the system
        // volume does not change.
        if (volumeKeysEnabled && (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            // The first press is always forwarded; a held key forwards repeats at most once per
            // 250 ms. Example: after a forward at 1000 ms, a repeat at 1200 ms is dropped and one
            // at 1260 ms is sent. A null event is consumed without forwarding.
            if (event != null && (event.repeatCount == 0 || event.eventTime - lastVolumeKeyTime >= volumeKeyIntervalMs)) {
                lastVolumeKeyTime = event.eventTime
                val direction = if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) "up" else "down"
                channel?.invokeMethod("onVolumeKey", mapOf("direction" to direction))
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Key-up is consumed under the same condition as key-down.
        if (volumeKeysEnabled && (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Throws for a blank path or a missing file. On API 26+ without install permission, it opens
     * the unknown-sources settings for this package and returns without installing, so Dart has to
     * call again after the user grants permission.
     */
    private fun installApk(filePath: String): String {
        if (filePath.isBlank()) {
            throw IllegalArgumentException("filePath is required")
        }
        val file = File(filePath)
        if (!file.exists()) {
            throw IllegalStateException("Apk file does not exist")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls()) {
            val settingsIntent = Intent(
                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:$packageName")
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(settingsIntent)
            return "permissionRequired"
        }

        // getUriForFile throws IllegalArgumentException if no path configured for the provider
        // with this authority covers the file. That exception reaches Dart as install_apk_failed.
        val packageUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)

        Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(packageUri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The read grant lets the installer open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(this)
        }
        return "installerStarted"
    }

    /** 解析 Dart 堆栈行：#序号 符号 (文件:行:列)。 */
    private fun parseStackTrace(stack: String): List<StackTraceElement> {
        if (stack.isBlank()) return emptyList()
        // Group 1 is the symbol, group 2 the file URI, and group 3 the optional line number; a
        // column is matched but dropped. Because group 2 is lazy, "package:app/a.dart:12:5" splits
        // into the URI, 12 and 5. Trimmed lines that do not match, such as those without a leading
        // #number, are skipped.
        val frameRegex = Regex("^#\\d+\\s+(.+?)\\s+\\(([^\\s)]+?)(?::(\\d+))?(?::\\d+)?\\)\\s*$")
        return stack.lines().mapNotNull { raw ->
            val line = raw.trim()
            val match = frameRegex.find(line) ?: return@mapNotNull null
            val symbol = match.groupValues[1]
            val rawFile = match.groupValues[2]
            // An unmatched group yields an empty string, so the line number falls back to 0.
            val lineNumber = match.groupValues.getOrNull(3)?.toIntOrNull() ?: 0
            val symbolDot = symbol.lastIndexOf('.')
            val className = if (symbolDot > 0) symbol.substring(0, symbolDot) else "<dart>"
            val methodName = if (symbolDot > 0) symbol.substring(symbolDot + 1) else symbol
            val fileName = rawFile.substringAfterLast('/')
            StackTraceElement(className, methodName, fileName, lineNumber)
        }
    }

    private fun recordDartException(
        page: String,
        kind: String,
        message: String,
        stack: String,
    ) {
        // Slashes at the ends are dropped and inner slashes become dots. Example:
        // "/reader/detail/" gives "reader.detail", and "/" gives "unknown".
        val pageName = page.trim('/').ifEmpty { "unknown" }.replace('/', '.', false)
        // The raw page stays in brackets. Messages longer than 1500 characters are cut to 1500
        // plus an ellipsis.
        val safeMessage = "[$page] $message".let {
            if (it.length > 1500) "${it.substring(0, 1500)}…" else it
        }
        val exception = FlutterDartException(safeMessage)
        // The first frame is synthetic: page "reader/detail" with kind "error" gives
        // flutter.page.reader.detail.error at reader.detail.dart:0. The parsed Dart frames follow
        // and replace the Java stack captured at construction.
        exception.stackTrace = buildList {
            add(
                StackTraceElement(
                    "flutter.page.$pageName",
                    kind,
                    "$pageName.dart",
                    0
                )
            )
            addAll(parseStackTrace(stack))
        }.toTypedArray()
        StatService.recordException(applicationContext, exception)
    }

    /**
     * Toggles FLAG_SECURE, then, per supported API level, registers or removes the screenshot,
     * screen-recording and display watchers. It returns whether recording was visible at
     * registration.
     */
    private fun setContentProtection(enabled: Boolean): Boolean {
        var recordingActive = false
        // Set before the display notification below, which emits only while this is true.
        contentProtected = enabled
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The null checks make repeated enable calls keep the existing callbacks instead of
            // registering duplicates.
            if (enabled && screenCaptureCallback == null) {
                val callback = ScreenCaptureCallback {
                    notifyScreenshot()
                }
                // mainExecutor runs the callback on the main thread, where the channel is invoked.
                registerScreenCaptureCallback(mainExecutor, callback)
                screenCaptureCallback = callback
            } else if (!enabled) {
                screenCaptureCallback?.let { unregisterScreenCaptureCallback(it) }
                screenCaptureCallback = null
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val windowManager = getSystemService(WindowManager::class.java)
            if (enabled && screenRecordingCallback == null) {
                val callback = Consumer<Int?> { state ->
                    notifyScreenCaptureChanged(state)
                }
                // Only a fresh registration reads the current state. A second enable call
                // therefore returns false even while recording is visible.
                val currentState = windowManager.addScreenRecordingCallback(
                    mainExecutor,
                    callback
                )
                screenRecordingCallback = callback
                recordingActive =
                    currentState == WindowManager.SCREEN_RECORDING_STATE_VISIBLE
            } else if (!enabled) {
                screenRecordingCallback?.let { windowManager.removeScreenRecordingCallback(it) }
                screenRecordingCallback = null
            }
        }

        val displayManager = getSystemService(DisplayManager::class.java)
        if (enabled) {
            if (displayManager != null && displayListener == null) {
                val listener = object : DisplayManager.DisplayListener {
                    override fun onDisplayAdded(displayId: Int) {
                        notifyUnsafeDisplayChanged()
                    }

                    override fun onDisplayChanged(displayId: Int) {
                        notifyUnsafeDisplayChanged()
                    }

                    override fun onDisplayRemoved(displayId: Int) {
                        notifyUnsafeDisplayChanged()
                    }
                }
                // A null handler delivers display events on the calling thread's looper.
                displayManager.registerDisplayListener(listener, null)
                displayListener = listener
            }
            // Sent on every enable call, so Dart learns the current display state without waiting
            // for a change.
            notifyUnsafeDisplayChanged()
        } else {
            displayListener?.let { listener ->
                displayManager?.unregisterDisplayListener(listener)
            }
            displayListener = null
            // On disable, Dart is told directly that nothing is unsafe or captured, because the
            // watchers that would report otherwise are gone.
            channel?.invokeMethod("onUnsafeDisplayChanged", mapOf("unsafe" to false))
        }

        if (!enabled) {
            channel?.invokeMethod("onScreenCaptureChanged", mapOf("captured" to false))
        }
        return recordingActive
    }

    /**
     * Any state other than SCREEN_RECORDING_STATE_VISIBLE, including null, reports captured false.
     */
    private fun notifyScreenCaptureChanged(state: Int?) {
        channel?.invokeMethod(
            "onScreenCaptureChanged",
            mapOf("captured" to (state == WindowManager.SCREEN_RECORDING_STATE_VISIBLE))
        )
    }

    private fun notifyScreenshot() {
        channel?.invokeMethod("onScreenshot", null)
    }

    private fun notifyUnsafeDisplayChanged() {
        // Display events are forwarded only while protection is on, and the result is recomputed
        // over all displays each time.
        if (contentProtected) {
            channel?.invokeMethod("onUnsafeDisplayChanged", mapOf("unsafe" to hasUnsafeDisplay()))
        }
    }

    private fun setDrawBehindCutout(enabled: Boolean) {
        // Below API 28 this is a no-op, and Dart still receives success.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        // The attribute change is run through runOnUiThread, which runs it immediately when
        // already on the UI thread and otherwise posts it.
        runOnUiThread {
            val attrs = window.attributes
            attrs.layoutInDisplayCutoutMode = if (enabled) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            }
            window.attributes = attrs
        }
    }

    private fun setKeepScreenOn(enabled: Boolean) {
        // Also routed through runOnUiThread, so the method returns and Dart receives success even
        // if the flag change is only posted.
        runOnUiThread {
            if (enabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }
}
