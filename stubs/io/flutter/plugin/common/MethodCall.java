// Stand-in for Flutter's MethodCall (io.flutter.plugin.common): a method name and its arguments
// as the codec delivers them (null, Boolean, Integer/Long, Double, String, byte[], List, Map).
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The argument under key when the arguments are a map; null when there are none. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        throw new ClassCastException();
    }
}
