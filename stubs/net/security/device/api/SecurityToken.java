// Stand-in for Aliyun device security (net.security.device.api): a device token and its result
// code, read by the app as the public fields code and token.
package net.security.device.api;

public class SecurityToken {
    public int code;
    public String token;

    SecurityToken(int code, String token) {
        this.code = code;
        this.token = token;
    }
}
