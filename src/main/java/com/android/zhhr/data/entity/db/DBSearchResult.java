package com.android.zhhr.data.entity.db;

/**
 * One entry of the local search history: the keyword (title) and when it was searched.
 */
public class DBSearchResult {
    private Long id;
    private String title;
    private long time;

    public DBSearchResult() {
    }

    public DBSearchResult(String title, long time) {
        this.title = title;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
