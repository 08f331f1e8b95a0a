/*
 * Holds the state of one chapter view: a url, the ids mId, zId and pId, a chapter name, an image
 * count and position, comicNowIndex, a danmu list and a cache flag. The no-argument constructor
 * leaves every field at its default, and the ten-argument one fills all of them in declaration
 * order. Plain getters and setters read and replace each field. getzId is the one accessor that
 * changes a value: it reports "-1" in place of a null zId.
 */
package com.android.zhhr.data.entity;

import com.android.zhhr.http.api.ComicChapterDetailApi;

import java.util.List;

public class ComicChaptersBean  {
    private String url;
    private String mId;
    private String zId;
    private long pId;
    private String zName;
    // 当前章节总共多少张图片
    private int zTotalIndex;
    // 当前展示的图片index
    private int zPostionIndex;

    private int comicNowIndex;

    /**
     * Stored as passed in, not copied, so changes the caller makes to the list show up through
     * getDanmuList.
     */
    private List<ComicChapterDetailApi.DanmuBean> danmuList;
    //是否是缓存用来区分bean
    private boolean isCache;

    /**
     * Strings and the list start as null, the ints as 0 and isCache as false; getzId still returns
     * "-1" here.
     */
    public ComicChaptersBean() {
    }

    /**
     * Parameters follow field order; zTotalIndex, zPostionIndex and comicNowIndex are all int, so
     * passing them in the wrong order compiles but stores the values in the wrong fields.
     */
    public ComicChaptersBean(String url, String mId, String zId, long pId, String zName, int zTotalIndex, int zPostionIndex, int comicNowIndex, List<ComicChapterDetailApi.DanmuBean> danmuList, boolean isCache) {
        this.url = url;
        this.mId = mId;
        this.zId = zId;
        this.pId = pId;
        this.zName = zName;
        this.zTotalIndex = zTotalIndex;
        this.zPostionIndex = zPostionIndex;
        this.comicNowIndex = comicNowIndex;
        this.danmuList = danmuList;
        this.isCache = isCache;
    }

    public boolean isCache() {
        return isCache;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public List<ComicChapterDetailApi.DanmuBean> getDanmuList() {
        return danmuList;
    }

    public void setDanmuList(List<ComicChapterDetailApi.DanmuBean> danmuList) {
        this.danmuList = danmuList;
    }

    public int getComicNowIndex() {
        return comicNowIndex;
    }

    public void setComicNowIndex(int comicNowIndex) {
        this.comicNowIndex = comicNowIndex;
    }

    public String getzName() {
        return zName;
    }

    public void setzName(String zName) {
        this.zName = zName;
    }

    public int getzTotalIndex() {
        return zTotalIndex;
    }

    public void setzTotalIndex(int zTotalIndex) {
        this.zTotalIndex = zTotalIndex;
    }

    public int getzPostionIndex() {
        return zPostionIndex;
    }

    public void setzPostionIndex(int zPostionIndex) {
        this.zPostionIndex = zPostionIndex;
    }

    public long getpId() {
        return pId;
    }

    public void setpId(long pId) {
        this.pId = pId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getzId() {
        // Never returns null: after setzId(null), or on a fresh bean, this gives "-1", while after
        // setzId("12") it gives "12".
        return zId == null ? "-1" : zId;
    }

    public void setzId(String zId) {
        this.zId = zId;
    }


}
