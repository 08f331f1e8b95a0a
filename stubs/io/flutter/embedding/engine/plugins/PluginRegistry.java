// Stand-in for Flutter's plugin registry (io.flutter.embedding.engine.plugins.PluginRegistry and
// the engine's activity control surface): attaches each added plugin to the engine and, for
// ActivityAware plugins, to the host activity while one is attached.
package io.flutter.embedding.engine.plugins;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PluginRegistry {
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private ActivityPluginBinding activityBinding;

    public PluginRegistry(Context applicationContext, BinaryMessenger messenger) {
        binding = new FlutterPlugin.FlutterPluginBinding(applicationContext, messenger);
    }

    /** Adds a plugin; as in Flutter, a second plugin of the same class is ignored. */
    public void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(binding);
        if (activityBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    public void attachToActivity(Activity activity) {
        detachFromActivity();
        activityBinding = () -> activity;
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    public void detachFromActivity() {
        if (activityBinding == null) {
            return;
        }
        activityBinding = null;
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
    }

    public void removeAll() {
        detachFromActivity();
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            plugin.onDetachedFromEngine(binding);
        }
        plugins.clear();
    }
}
