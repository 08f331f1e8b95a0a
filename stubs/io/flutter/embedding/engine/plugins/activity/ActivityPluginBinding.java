// Stand-in for Flutter's ActivityPluginBinding (io.flutter.embedding.engine.plugins.activity):
// gives an ActivityAware plugin the host activity.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
