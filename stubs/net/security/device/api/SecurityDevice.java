// Stand-in for Aliyun device security (net.security.device.api.SecurityDevice): no Aliyun service
// is reached. Init checks the app key on a worker thread and reports its code to the listener;
// a token is then an opaque local digest of the app key, the business id, this install and (unless
// the option NO_UNIQUE_DEVICE_DATA is "1") the ANDROID_ID. Aliyun's server would not accept it.
package net.security.device.api;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;

public class SecurityDevice {
    /** Option key: "1" keeps device identifiers out of the token. */
    public static final String NO_UNIQUE_DEVICE_DATA = "NoUniqueDeviceData";
    static final int SC_SUCCESS = 10000;
    static final int SC_NOT_INIT = 10001;
    static final int SC_UNKNOWN_ERROR = 10003;
    static final int SC_APPKEY_EMPTY = 10009;

    private static final SecurityDevice INSTANCE = new SecurityDevice();
    private final String installId = UUID.randomUUID().toString();
    private volatile String appKey;
    private volatile String deviceData = "";

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void initWithOptions(Context context, String appKey, Map<String, String> options,
                                SecurityInitListener listener) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            int code;
            if (appKey == null || appKey.isEmpty()) {
                code = SC_APPKEY_EMPTY;
            } else {
                boolean anonymous = options != null && "1".equals(options.get(NO_UNIQUE_DEVICE_DATA));
                String androidId = Settings.Secure.getString(app.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                deviceData = anonymous || androidId == null ? "" : androidId;
                this.appKey = appKey;
                code = SC_SUCCESS;
            }
            if (listener != null) {
                listener.onInitFinish(code);
            }
        }, "security-device-init").start();
    }

    public SecurityToken getDeviceToken() {
        return getDeviceToken("");
    }

    public SecurityToken getDeviceToken(String bizId) {
        String key = appKey;
        if (key == null) {
            return new SecurityToken(SC_NOT_INIT, null);
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((key + "|" + bizId + "|"
                    + installId + "|" + deviceData).getBytes(StandardCharsets.UTF_8));
            StringBuilder token = new StringBuilder();
            for (byte b : digest) {
                token.append(String.format("%02x", b));
            }
            return new SecurityToken(SC_SUCCESS, token.toString());
        } catch (Exception e) {
            return new SecurityToken(SC_UNKNOWN_ERROR, null);
        }
    }
}
