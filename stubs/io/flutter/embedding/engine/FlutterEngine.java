// Stand-in for Flutter's FlutterEngine (io.flutter.embedding.engine): holds the DartExecutor (the
// messenger every channel of the app uses) and the plugin registry. No Dart VM and no renderer.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        plugins = new PluginRegistry(context.getApplicationContext(), dartExecutor);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /** Detaches every plugin, as Flutter does when the engine goes. */
    public void destroy() {
        plugins.removeAll();
    }
}
