// Stand-in for Flutter's FlutterActivity (io.flutter.embedding.android): an Activity hosting a
// FlutterEngine. onCreate makes the engine, attaches this activity to its plugins and calls
// configureFlutterEngine, whose default registers the app's plugins through the app's
// io.flutter.plugins.GeneratedPluginRegistrant, found by name as Flutter finds it. No Dart runs;
// an empty view stands where Flutter draws.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private static final String TAG = "FlutterActivity";
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        flutterEngine.getPlugins().attachToActivity(this);
        configureFlutterEngine(flutterEngine);
        setContentView(new View(this));
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getMethod("registerWith", FlutterEngine.class)
                    .invoke(null, flutterEngine);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "Plugins not registered: " + e);
        }
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    protected void onDestroy() {
        if (flutterEngine != null) {
            flutterEngine.destroy();
        }
        super.onDestroy();
    }
}
