// Stand-in for Flutter's DartExecutor (io.flutter.embedding.engine.dart): no Dart VM runs. It is
// the engine's BinaryMessenger and the seat of the Dart side: whoever plays Dart sends a channel a
// call with invokeMethod and reads the Reply; the calls the app sends to Dart are kept in
// getSentToDart(). Values crossing pass the checks and conversions of Flutter's standard codec.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new ConcurrentHashMap<>();
    private final List<Sent> sentToDart = new CopyOnWriteArrayList<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, MethodCall call) {
        sentToDart.add(new Sent(channel, new MethodCall(call.method, encode(call.arguments, false))));
    }

    /** Calls sent to Dart so far, oldest first. */
    public List<Sent> getSentToDart() {
        return sentToDart;
    }

    /**
     * Dart's MethodChannel(channel).invokeMethod(method, arguments). The handler runs at once on
     * this thread; the Reply fills when it answers, which may be later on the main looper. With
     * no handler on the channel the reply is Dart's MissingPluginException.
     */
    public Reply invokeMethod(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.error("MissingPluginException", "No implementation found for method " + method
                    + " on channel " + channel, null);
        } else {
            handler.onMethodCall(new MethodCall(method, encode(arguments, true)), reply);
        }
        return reply;
    }

    /**
     * What the standard codec lets through: Dart ints arrive as Integer when they fit in 32 bits,
     * floats as Double, maps and lists as copies; anything else is refused as Flutter refuses it.
     */
    static Object encode(Object value, boolean fromDart) {
        if (value == null || value instanceof Boolean || value instanceof String
                || value instanceof Integer || value instanceof Double || value instanceof byte[]
                || value instanceof int[] || value instanceof long[] || value instanceof double[]
                || value instanceof float[]) {
            return value;
        }
        if (value instanceof Long) {
            long l = (Long) value;
            return fromDart && l == (int) l ? Integer.valueOf((int) l) : value;
        }
        if (value instanceof Short || value instanceof Byte) {
            return ((Number) value).intValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) {
                copy.add(encode(item, fromDart));
            }
            return copy;
        }
        if (value instanceof Map) {
            Map<Object, Object> copy = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                copy.put(encode(e.getKey(), fromDart), encode(e.getValue(), fromDart));
            }
            return copy;
        }
        throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '"
                + value.getClass() + "'");
    }

    /** A call the app sent to Dart. */
    public static final class Sent {
        public final String channel;
        public final MethodCall call;

        Sent(String channel, MethodCall call) {
            this.channel = channel;
            this.call = call;
        }

        @Override
        public String toString() {
            return channel + " " + call.method + " " + call.arguments;
        }
    }

    /** The answer to a call from Dart; like Flutter's, it may be given only once. */
    public static final class Reply implements MethodChannel.Result {
        private final AtomicBoolean done = new AtomicBoolean();
        private volatile Object value;
        private volatile String errorCode;
        private volatile String errorMessage;
        private volatile boolean notImplemented;

        public boolean isDone() {
            return done.get();
        }

        public Object getValue() {
            return value;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public boolean isNotImplemented() {
            return notImplemented;
        }

        @Override
        public void success(Object result) {
            submit();
            value = encode(result, false);
        }

        @Override
        public void error(String code, String message, Object details) {
            submit();
            encode(details, false);
            errorCode = code;
            errorMessage = message;
        }

        @Override
        public void notImplemented() {
            submit();
            notImplemented = true;
        }

        private void submit() {
            if (done.getAndSet(true)) {
                throw new IllegalStateException("Reply already submitted");
            }
        }

        @Override
        public String toString() {
            if (!isDone()) {
                return "(no reply yet)";
            }
            if (notImplemented) {
                return "notImplemented";
            }
            return errorCode != null ? "error " + errorCode + ": " + errorMessage : "success " + value;
        }
    }
}
