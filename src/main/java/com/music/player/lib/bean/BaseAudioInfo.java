package com.music.player.lib.bean;

/**
 * One playable audio item. GuangbojuDetaiActivity fills it from a radio chapter and hands the list
 * to the player as Gson JSON; ComicChaptersApi.ComicChaptersBean extends it, so these field names
 * must not repeat a field of that subclass.
 */
public class BaseAudioInfo {

    private long audioId;
    private String audioName;
    /** Play address (remote URL or local file). */
    private String audioPath;
    private String audioCover;
    /** Duration in milliseconds, 0 while unknown. */
    private long audioDurtion;
    /** True while the chapter is locked (not bought / not unlocked). */
    private boolean hasLock;

    public long getAudioId() {
        return audioId;
    }

    public void setAudioId(long audioId) {
        this.audioId = audioId;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getAudioCover() {
        return audioCover;
    }

    public void setAudioCover(String audioCover) {
        this.audioCover = audioCover;
    }

    public long getAudioDurtion() {
        return audioDurtion;
    }

    public void setAudioDurtion(long audioDurtion) {
        this.audioDurtion = audioDurtion;
    }

    public boolean isHasLock() {
        return hasLock;
    }

    public void setHasLock(boolean hasLock) {
        this.hasLock = hasLock;
    }
}
