// Stand-in for Flutter's MethodChannel (io.flutter.plugin.common): a named channel on a
// BinaryMessenger. As in Flutter, a handler that throws answers the call with error "error".
package io.flutter.plugin.common;

import android.util.Log;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (call, result) -> {
            try {
                handler.onMethodCall(call, result);
            } catch (RuntimeException e) {
                result.error("error", e.getMessage(), Log.getStackTraceString(e));
            }
        });
    }

    public void invokeMethod(String method, Object arguments) {
        messenger.send(name, new MethodCall(method, arguments));
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
