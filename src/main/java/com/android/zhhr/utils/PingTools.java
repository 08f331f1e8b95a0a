package com.android.zhhr.utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Whether a host answers: a TCP connection to it (port 80, or the port in "host:port") within
 * the timeout. Blocks, so call it off the main thread.
 */
public class PingTools {
    private static final int DEFAULT_TIMEOUT_MS = 3000;

    public static class PingResult {
        public final String host;
        public final boolean success;

        PingResult(String host, boolean success) {
            this.host = host;
            this.success = success;
        }
    }

    /**
     * host may carry a port and a path ("example.com:8080/x"); timeoutSeconds "0" or anything
     * not a positive number means the default of three seconds.
     */
    public static PingResult ping(String host, String timeoutSeconds) {
        int timeout = DEFAULT_TIMEOUT_MS;
        try {
            int seconds = Integer.parseInt(timeoutSeconds);
            if (seconds > 0) {
                timeout = seconds * 1000;
            }
        } catch (NumberFormatException ignored) {
        }
        String address = host == null ? "" : host.trim();
        int slash = address.indexOf('/');
        if (slash >= 0) {
            address = address.substring(0, slash);
        }
        int port = 80;
        int colon = address.lastIndexOf(':');
        if (colon > 0) {
            try {
                port = Integer.parseInt(address.substring(colon + 1));
                address = address.substring(0, colon);
            } catch (NumberFormatException ignored) {
            }
        }
        if (address.isEmpty()) {
            return new PingResult(host, false);
        }
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address, port), timeout);
            return new PingResult(host, true);
        } catch (IOException | IllegalArgumentException e) {
            return new PingResult(host, false);
        }
    }
}
