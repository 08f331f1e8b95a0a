/*
 * Describes the chapter-list request for one comic and the objects its response is read into. The
 * comic id is kept out of the request parameters and appended to the URL path, so getApi yields
 * the full address. Bean wraps the returned list. Each ComicChaptersBean carries a chapter's name,
 * cover, update time, lock and unlock prices, read and selection flags and sort key, plus a local
 * audio path and download progress and status. Chapters extend BaseAudioInfo, so the same objects
 * can be passed wherever the music player library expects that type.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.music.player.lib.bean.BaseAudioInfo;

import java.util.ArrayList;

public final class ComicChaptersApi implements IRequestApi {

    /**
     * Marked HttpIgnore so EasyHttp leaves it out of the query or body; it reaches the server only
     * through the path built in getApi.
     */
    @HttpIgnore
    private String comicId;

    public ComicChaptersApi setComicId(String comicId) {
        this.comicId = comicId;
        return this;
    }

    @Override
    public String getApi() {
        // Plain string concatenation: with comicId "42" the request goes to CHAPTER_LIST_URL
        // followed by 42. If setComicId was never called, the text null is appended, so call it
        // before sending.
        return Url.CHAPTER_LIST_URL + comicId;
    }

    public static final class Bean {

        /**
         * Holds the chapter list from the response; it stays null until parsing or setDatas fills
         * it.
         */
        private ArrayList<ComicChaptersBean> datas;

        public ArrayList<ComicChaptersBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<ComicChaptersBean> datas) {
            this.datas = datas;
        }
    }

    public static class ComicChaptersBean extends BaseAudioInfo {
        private String cover;
        private String updateTime;
        private String id;
        private boolean lastRead;
        private boolean isSelect;
        private String chapterName;
        private boolean lock;
        private int unlockGold;

        private int beanPrice;
        private long unlockRemainingTime;
        private int unlockCoupon;
        private boolean canAdUnlock;
        private int sort;
        /**
         * These four fields are public and also have accessors, so other code can change them
         * directly without going through the setters.
         */
        public String localAudioPath;
        public long downloadProgress;
        public long downloadTotalLength;
        public String downloadStatus;

        public String getLocalAudioPath() {
            return localAudioPath;
        }

        public void setLocalAudioPath(String localAudioPath) {
            this.localAudioPath = localAudioPath;
        }

        public long getDownloadProgress() { return downloadProgress; }

        public void setDownloadProgress(long downloadProgress) {
            this.downloadProgress = downloadProgress;
        }

        public long getDownloadTotalLength() {
            return downloadTotalLength;
        }

        public void setDownloadTotalLength(long downloadTotalLength) {
            this.downloadTotalLength = downloadTotalLength;
        }

        public String getDownloadStatus() {
            // Never returns null: an unset status reads as an empty string, so callers can compare
            // it with equals without a null check.
            return downloadStatus == null ? "" : downloadStatus;
        }

        public void setDownloadStatus(String downloadStatus) {
            this.downloadStatus = downloadStatus;
        }


        public boolean isCanAdUnlock() {
            return canAdUnlock;
        }

        public void setCanAdUnlock(boolean canAdUnlock) {
            this.canAdUnlock = canAdUnlock;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getBeanPrice() {
            return beanPrice;
        }

        public void setBeanPrice(int beanPrice) {
            this.beanPrice = beanPrice;
        }

        /**
         * The accessor pair is named unlockTime but reads and writes the field
         * unlockRemainingTime, which is the name any field-based mapping sees.
         */
        public long getUnlockTime() {
            return unlockRemainingTime;
        }

        public void setUnlockTime(long unlockTime) {
            this.unlockRemainingTime = unlockTime;
        }

        public int getUnlockCoupon() {
            return unlockCoupon;
        }

        public void setUnlockCoupon(int unlockCoupon) {
            this.unlockCoupon = unlockCoupon;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public boolean isLastRead() {
            return lastRead;
        }

        public void setLastRead(boolean lastRead) {
            this.lastRead = lastRead;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public boolean isLock() {
            return lock;
        }

        public void setLock(boolean lock) {
            this.lock = lock;
        }

        public int getUnlockGold() {
            return unlockGold;
        }

        public void setUnlockGold(int unlockGold) {
            this.unlockGold = unlockGold;
        }
    }

}
