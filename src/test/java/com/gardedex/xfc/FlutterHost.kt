package com.gardedex.xfc

import android.os.Looper
import io.flutter.embedding.engine.dart.DartExecutor
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * com.gardedex.xfc.MainActivity started under Robolectric on the Flutter stand-in; the Dart side
 * is played through the engine's DartExecutor. Tests using it run with a plain Application (the
 * Flutter app is its own program, not the native app's MyApplication).
 */
class FlutterHost {
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val dart: DartExecutor = activity.flutterEngine.dartExecutor

    /** Sends a call as Dart would; replies posted from worker threads are awaited up to 5 s. */
    fun call(channel: String, method: String, args: Any? = null): DartExecutor.Reply {
        val reply = dart.invokeMethod(channel, method, args)
        val end = System.nanoTime() + 5_000_000_000
        while (!reply.isDone && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!reply.isDone) Thread.sleep(5)
        }
        return reply
    }

    /** Calls the app sent to Dart on a channel, as method to arguments. */
    fun sent(channel: String): List<Pair<String, Any?>> {
        shadowOf(Looper.getMainLooper()).idle()
        return dart.sentToDart.filter { it.channel == channel }.map { it.call.method to it.call.arguments }
    }

    companion object {
        init {
            // Baidu statistics (served mtj-sdk) uploads from its own threads: any address but
            // loopback goes to a closed local port, so no test traffic leaves the machine.
            ProxySelector.setDefault(object : ProxySelector() {
                override fun select(uri: URI): List<Proxy> {
                    val host = uri.host.orEmpty().removePrefix("[").removeSuffix("]")
                    if (host == "localhost" || host.startsWith("127.") || host == "::1") return listOf(Proxy.NO_PROXY)
                    val type = if (uri.scheme == "socket") Proxy.Type.SOCKS else Proxy.Type.HTTP
                    return listOf(Proxy(type, InetSocketAddress("127.0.0.1", 9)))
                }

                override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
            })
        }
    }
}
