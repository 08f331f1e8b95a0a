package com.music.player.lib.bean;

/**
 * One row of the player's option sheets (sleep timer, "more" menu). alarmModel tells the options
 * apart: in the "more" sheet 1 share, 2 report, 3 feedback, 4 history; select marks the chosen row.
 */
public class MusicAlarmSetting {

    private String title;
    private int alarmModel;
    private boolean select;

    public MusicAlarmSetting() {
    }

    public MusicAlarmSetting(String title, int alarmModel) {
        this.title = title;
        this.alarmModel = alarmModel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAlarmModel() {
        return alarmModel;
    }

    public void setAlarmModel(int alarmModel) {
        this.alarmModel = alarmModel;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
