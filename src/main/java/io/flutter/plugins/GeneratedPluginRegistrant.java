package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The app's Flutter plugins, in the form the Flutter tool generates. FlutterActivity's default
 * configureFlutterEngine finds this class by name and calls registerWith; a plugin that fails to
 * register is logged and the others still register.
 */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new media.overlay.MediaControlPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin media.overlay.MediaControlPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new aliyun.device.AliyunDevicePlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin aliyun.device.AliyunDevicePlugin", e);
        }
    }
}
