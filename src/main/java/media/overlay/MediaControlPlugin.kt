/*
 * Serves the Dart channel "android_media". It passes media metadata and float-window settings into
 * OverlayState and asks MediaPlaybackService to start, stop, update or refresh. On engine attach
 * it also hands the channel to FloatWindowNotifier so that events can be sent back to Dart on the
 * same channel, and detach clears it. The current Activity is tracked through ActivityAware only
 * for launching the overlay-permission settings screen. In "update" and "setFloatWindowVisible",
 * OverlayState is written first and the service is called after.
 */
package media.overlay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.qingman.qx_player_plugin.media.MediaPlaybackService
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import media.state.OverlayState

class MediaControlPlugin : FlutterPlugin, ActivityAware {
    private lateinit var channel: MethodChannel
    private lateinit var applicationContext: Context
    /**
     * Null between activity detach and reattach; requestOverlayPermission then falls back to
     * applicationContext.
     */
    private var activity: Activity? = null

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivityForConfigChanges() {
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        applicationContext = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, "android_media")
        FloatWindowNotifier.attachChannel(channel)
        channel.setMethodCallHandler { call, result ->
            handleCall(call, result)
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        // After this, FloatWindowNotifier calls do nothing until an engine attaches again.
        FloatWindowNotifier.detachChannel()
    }

    private fun handleCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "setCommandHandler" -> {
                // Only acknowledged; no handler is stored.
                result.success(null)
            }
            "update" -> {
                (call.arguments as? Map<*, *>)?.let { args ->
                    OverlayState.update(args)
                    MediaPlaybackService.update(applicationContext)
                }
                // Arguments that are not a map skip the update but still get a success reply.
                result.success(null)
            }
            "setFloatWindowVisible" -> {
                // 支持两种调用形式：
                // 1) arguments 为 bool
                // 2) arguments 为 Map{ visible, centerXRatio, centerYRatio }
                val args = call.arguments
                val visible: Boolean
                // Example: {visible: true, centerXRatio: 0.5} sets centerX to 0.5, leaves centerY
                // as it was and shows the window. A null or any other non-Boolean argument hides
                // it.
                if (args is Map<*, *>) {
                    visible = (args["visible"] as? Boolean) ?: false
                    (args["centerXRatio"] as? Number)?.let { OverlayState.setCenterX(it.toFloat()) }
                    (args["centerYRatio"] as? Number)?.let { OverlayState.setCenterY(it.toFloat()) }
                } else {
                    visible = (args as? Boolean) ?: false
                }
                OverlayState.setVisible(visible)
                // Runs after both the ratios and the visibility have been stored.
                MediaPlaybackService.refreshFloatWindow(applicationContext)
                result.success(null)
            }
            "start" -> {
                MediaPlaybackService.start(applicationContext)
                result.success(null)
            }
            "stop" -> {
                MediaPlaybackService.stop(applicationContext)
                result.success(null)
            }
            "canDrawOverlays" -> result.success(Settings.canDrawOverlays(applicationContext))
            "requestOverlayPermission" -> {
                requestOverlayPermission()
                // Replies at once, so the reply does not reflect whether the user grants the
                // permission.
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    private fun requestOverlayPermission() {
        // Does nothing when the permission is already granted.
        if (Settings.canDrawOverlays(applicationContext)) return
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${applicationContext.packageName}")
        )
        // NEW_TASK is required when the intent is started from the application context rather than
        // an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        (activity ?: applicationContext).startActivity(intent)
    }
}
