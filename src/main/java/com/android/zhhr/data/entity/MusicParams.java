/*
 * Wraps one list of BaseAudioInfo, with a getter and setter that store and return the list
 * reference itself.
 */
package com.android.zhhr.data.entity;

import com.music.player.lib.bean.BaseAudioInfo;

import java.util.List;

/**
 * 音频播放传递的音频数据对象
 */
public class MusicParams {
    private List<BaseAudioInfo> audioInfos;

    public List<BaseAudioInfo> getAudioInfos() {
        return audioInfos;
    }

    public void setAudioInfos(List<BaseAudioInfo> audioInfos) {
        this.audioInfos = audioInfos;
    }

    @Override
    public String toString() {
        // Builds its text from the list's own toString; a list that was never set prints as
        // audioInfos=null.
        return "MusicParams{" +
                "audioInfos=" + audioInfos +
                '}';
    }
}
