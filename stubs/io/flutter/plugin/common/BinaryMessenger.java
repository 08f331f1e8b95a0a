// Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common): the link between the app's
// channels and the Dart side. Messages travel as MethodCall objects, not as codec-encoded bytes.
// The engine's DartExecutor implements it.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Sets (or, with null, removes) the handler of the calls Dart sends on a channel. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends Dart a call on a channel; no answer is awaited. */
    void send(String channel, MethodCall call);
}
