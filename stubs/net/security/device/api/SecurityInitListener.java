// Stand-in for Aliyun device security (net.security.device.api): told the result code of init.
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
