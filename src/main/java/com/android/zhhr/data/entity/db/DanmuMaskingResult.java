package com.android.zhhr.data.entity.db;

/**
 * A word the user masks in danmu (DanmuMaskingActivity), with the time it was added.
 */
public class DanmuMaskingResult {
    private Long id;
    private String name;
    private long time;

    public DanmuMaskingResult() {
    }

    public DanmuMaskingResult(String name, long time) {
        this.name = name;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
