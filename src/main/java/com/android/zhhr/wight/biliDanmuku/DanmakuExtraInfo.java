/*
 * Holds the optional per-danmaku data that the custom cache stuffer reads from a danmaku's tag: an
 * avatar URL for the icon and a background resource id, where 0 keeps the default.
 */
package com.android.zhhr.wight.biliDanmuku;

/**
 * 弹幕扩展信息类，用于存储弹幕自定义数据
 */
public class DanmakuExtraInfo {
    /**
     * 头像URL
     */
    public String avatarUrl;

    /**
     * 背景资源ID，0表示使用默认背景
     */
    public int backgroundResId;

    public DanmakuExtraInfo() {
    }

    public DanmakuExtraInfo(String avatarUrl, int backgroundResId) {
        this.avatarUrl = avatarUrl;
        this.backgroundResId = backgroundResId;
    }
}
