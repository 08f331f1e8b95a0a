/*
 * Holds the one MethodChannel that float-window events and remote commands are sent on, as a
 * process-wide singleton. attachChannel and detachChannel follow plugin engine attach and detach.
 * While no channel is attached, every notify or sendCommand call returns without doing anything.
 * Each event is posted to the main looper and sent through the private MethodChannel extensions
 * below.
 */
package media.overlay

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodChannel

object FloatWindowNotifier {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var methodChannel: MethodChannel? = null

    fun attachChannel(channel: MethodChannel) {
        methodChannel = channel
    }

    fun detachChannel() {
        methodChannel = null
    }

    fun notifyWindowClicked() {
        // The channel is read once here, so a posted event still goes to it even if detachChannel
        // runs before the post executes.
        val channel = methodChannel ?: return
        mainHandler.post {
            channel.postWindowClicked()
        }
    }

    fun notifyWindowHidden() {
        val channel = methodChannel ?: return
        mainHandler.post {
            channel.postWindowHidden()
        }
    }

    fun notifyWindowMoved(centerXRatio: Float, centerYRatio: Float) {
        val channel = methodChannel ?: return
        mainHandler.post {
            channel.postWindowMoved(centerXRatio, centerYRatio)
        }
    }

    fun sendCommand(cmd: String) {
        val channel = methodChannel ?: return
        mainHandler.post {
            channel.postRemoteCommand(cmd)
        }
    }
}

private fun MethodChannel.postRemoteCommand(cmd: String) {
    invokeMethod("remoteCommand", cmd)
}

private fun MethodChannel.postWindowClicked() {
    invokeMethod("floatWindowClicked", null)
}

private fun MethodChannel.postWindowHidden() {
    invokeMethod("floatWindowHidden", null)
}

private fun MethodChannel.postWindowMoved(
    centerXRatio: Float,
    centerYRatio: Float,
) {
    // Ratios are sent as doubles in a map keyed centerXRatio and centerYRatio.
    invokeMethod(
        "floatWindowMoved", mapOf(
            "centerXRatio" to centerXRatio.toDouble(),
            "centerYRatio" to centerYRatio.toDouble(),
        )
    )
}
