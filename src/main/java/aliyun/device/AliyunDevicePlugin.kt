/*
 * Bridges the Dart channel "aliyun_device_sdk" to the SecurityDevice SDK, calling its getInstance,
 * initWithOptions and getDeviceToken methods through reflection. onMethodCall routes "init" and
 * "getDeviceToken" to their handlers. Init hands the SDK a proxy listener whose onInitFinish
 * callback carries the result code, while token lookup runs on a worker thread. Every reply is
 * posted to the main looper through mainHandler. Failures become codes rather than channel errors:
 * -1001 when SDK classes cannot be loaded, and -1003 otherwise. applicationContext is set on
 * engine attach and cleared on detach.
 */
package aliyun.device

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicBoolean
import net.security.device.api.SecurityDevice
import net.security.device.api.SecurityInitListener

class AliyunDevicePlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private lateinit var channel: MethodChannel
    private var applicationContext: Context? = null
    /**
     * Shared by both handlers, so replies produced on SDK or worker threads reach the Flutter
     * result on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        applicationContext = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, "aliyun_device_sdk")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        applicationContext = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "init" -> handleInit(call, result)
            "getDeviceToken" -> handleGetDeviceToken(call, result)
            else -> result.notImplemented()
        }
    }

    private fun handleInit(call: MethodCall, result: MethodChannel.Result) {
        val ctx = applicationContext
        if (ctx == null) {
            // Replies with a code rather than an error, matching the other failure paths.
            result.success(-1003)
            return
        }
        val appKey = call.argument<String>("appKey") ?: ""
        val options = call.argument<Map<String, Any?>>("options")
        // Null option values are dropped and the rest are stringified, e.g. {"a": 1, "b": null}
        // becomes {"a": "1"}.
        val prepared = HashMap<String, String>()
        options?.forEach { (key, value) ->
            value?.let { prepared[key] = it.toString() }
        }
        // Guards a single reply, because the listener callback and the catch blocks can both try
        // to answer the same call.
        val replied = AtomicBoolean(false)
        try {
            // 引用 SDK 常量，确认 SDK 类可用
            SecurityDevice.NO_UNIQUE_DEVICE_DATA
            val deviceManager = SecurityDevice::class.java
            val instance = deviceManager.getMethod("getInstance").invoke(null)
            val listenerInterface = SecurityInitListener::class.java
            // A dynamic proxy implements SecurityInitListener; every interface method other than
            // onInitFinish returns null.
            val listener = Proxy.newProxyInstance(
                listenerInterface.classLoader,
                arrayOf(listenerInterface),
                InvocationHandler { _, method, args ->
                    when (method.name) {
                        "onInitFinish" -> {
                            // A missing or non-Int first argument falls back to -1003.
                            val code = (args?.getOrNull(0) as? Int) ?: -1003
                            replyInitCode(replied, result, code)
                            null
                        }
                        else -> null
                    }
                }
            )
            deviceManager.getMethod(
                "initWithOptions",
                Context::class.java,
                String::class.java,
                Map::class.java,
                listenerInterface
            ).invoke(instance, ctx, appKey, prepared, listener)
        } catch (_: ClassNotFoundException) {
            // Raised when the SDK class cannot be resolved at runtime, including by the constant
            // reference above.
            replyInitCode(replied, result, -1001)
        } catch (_: NoClassDefFoundError) {
            replyInitCode(replied, result, -1001)
        } catch (_: Throwable) {
            // Any other failure, including exceptions from the reflective calls, yields -1003.
            replyInitCode(replied, result, -1003)
        }
    }

    private fun replyInitCode(
        replied: AtomicBoolean,
        result: MethodChannel.Result,
        code: Int,
    ) {
        // compareAndSet lets only the first caller post, so later codes for the same call are
        // dropped, since a Result accepts one reply.
        if (replied.compareAndSet(false, true)) {
            mainHandler.post { result.success(code) }
        }
    }

    private fun handleGetDeviceToken(call: MethodCall, result: MethodChannel.Result) {
        val bizId = call.argument<String>("bizId")
        // Each call starts a fresh thread for the lookup, and the map is posted back to the main
        // looper.
        Thread {
            val tokenMap = fetchDeviceToken(bizId)
            mainHandler.post { result.success(tokenMap) }
        }.start()
    }

    /**
     * Builds the reply map: "code" is always present, but "token" is present only when the SDK
     * returned an object.
     */
    private fun fetchDeviceToken(bizId: String?): HashMap<String, Any?> {
        val res = HashMap<String, Any?>()
        try {
            // 引用 SDK 常量，确认 SDK 类可用
            SecurityDevice.NO_UNIQUE_DEVICE_DATA
            val deviceManager = SecurityDevice::class.java
            val instance = deviceManager.getMethod("getInstance").invoke(null)
            // A null bizId selects the no-argument getDeviceToken overload.
            val deviceInfo = if (bizId != null) {
                deviceManager
                    .getMethod("getDeviceToken", String::class.java)
                    .invoke(instance, bizId)
            } else {
                deviceManager.getMethod("getDeviceToken").invoke(instance)
            }
            if (deviceInfo == null) {
                res["code"] = -1003
            } else {
                val cls = deviceInfo.javaClass
                // Fields are read by name. A missing or unreadable code gives -1003, and a missing
                // or non-String token gives null, so an object lacking both yields {code: -1003,
                // token: null}.
                val code = runCatching { cls.getField("code").getInt(deviceInfo) }
                    .getOrDefault(-1003)
                val token = runCatching { cls.getField("token").get(deviceInfo) as? String }
                    .getOrNull()
                res["code"] = code
                res["token"] = token
            }
        } catch (_: ClassNotFoundException) {
            res["code"] = -1001
        } catch (_: NoClassDefFoundError) {
            res["code"] = -1001
        } catch (_: Throwable) {
            res["code"] = -1003
        }
        return res
    }
}
