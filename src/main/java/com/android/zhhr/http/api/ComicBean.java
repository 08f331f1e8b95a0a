/*
 * Holds one work card through three uses: Gson fills it from replies, greenDAO reads and writes it
 * as a row through the all-fields constructor and the accessors, and screens change it through
 * setters such as the reading-progress and download counters. Two list fields hold nested data:
 * tags as strings, and comicList as further ComicBean objects, each of which can hold its own
 * comicList. Everything is plain state, and no method derives one field from another, so keeping
 * the counters consistent is left to the callers.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.http.bean.HomeBean;

import java.util.List;

/**
 * A comic or audio drama card as the server sends it (Gson field names are the JSON keys) and as
 * greenDAO stores it in table COMIC_BEAN (ComicBeanDao: the column order is the order of the
 * all-fields constructor). titleType and itemTitle are screen state, not stored.
 */
public class ComicBean extends HomeBean {

    /**
     * Pinned so that adding or removing fields does not change the stream version that Java
     * serialization would otherwise compute; instances written before a compatible change still
     * read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long, so it can be null, unlike the primitive ints below, which default to 0.
     */
    private Long id;
    /** 广播剧 id (audio drama entries) */
    private Long radioId;
    /**
     * String fields are null when their JSON key is missing; the getters pass that null through
     * unchanged.
     */
    private String title;
    /**
     * Boolean accessors in this class use the get prefix, for example getHot and getCollect; only
     * hasUpdate also has an is form.
     */
    private boolean hot;
    private String alias;
    private String content;
    private String description;
    private String cover;
    private String horizontalCover;
    private String verticalCover;
    private String author;
    private String userPhone;
    private String source;
    /** stored as one TEXT column through StringConverter */
    private List<String> tags;
    private String updateTime;
    private String lastChapterTime;
    private String lastChapterId;
    /**
     * chapterCount and readIndex are set independently; readIndex is not bounded by chapterCount
     * here.
     */
    private int chapterCount;
    private String updateTitle;
    private String lastChapterTitle;
    private int readIndex;
    private int popularity;
    private int totalHits;
    private int collectNum;
    private int commentNum;
    private int state;
    private int playNum;
    private int opusType;
    private int totalTime;
    /**
     * recommendId and mobanId are raw ints from the reply; each is 0 when absent.
     */
    private int recommendId;
    private int mobanId;
    /**
     * updateTimes is a separate String from updateTime; neither is parsed as a date here.
     */
    private String updateTimes;
    /**
     * collect and isFavorite are two independent flags; setting one leaves the other unchanged.
     */
    private boolean collect;
    private boolean isFavorite;
    /** id of the chapter last read */
    private String zId;
    /** title of the chapter last read */
    private String zTitle;
    /** index of the chapter last read */
    private int zIndex;
    /**
     * currentChapter is separate from zIndex; updating one does not move the other.
     */
    private int currentChapter;
    /** id of the owning record (download task / shelf) */
    private long pId;
    private int topOffset;
    /** 1 comic, 2 audio drama: routes a card to its detail screen */
    private Integer resType;
    /** stored as one TEXT column through ComicBeanConverter */
    private List<ComicBean> comicList;
    private int stateInte;
    /**
     * These four counters are independent ints; nothing here keeps download_num_finish at or below
     * download_num, or current_page within current_page_all.
     */
    private int current_page;
    private int current_page_all;
    private int download_num;
    private int download_num_finish;
    private long downloadTime;
    /**
     * Text as received; no arithmetic is done on it here.
     */
    private String price;
    /** a paid chapter is locked for this user */
    private boolean isLock;
    private boolean hasUpdate;

    /**
     * 首页分组: recommend id and title of the home section. The title rows (HomeTitle,
     * HomeBottomTitle, HomeUpdateTitle) override the setters and keep their own copies; transient
     * keeps these two out of Gson, which would refuse the same JSON name twice in one class chain.
     */
    private transient int titleType;
    private transient String itemTitle;

    /**
     * Gson uses this no-argument constructor when it is present and then sets fields from the
     * JSON; keys missing from the reply keep the defaults null, 0 and false.
     */
    public ComicBean() {
    }

    /**
     * Assigns each argument to the field of the same name. titleType and itemTitle have no
     * parameter, so they stay 0 and null. A new stored field needs a parameter at its column's
     * position. Inserting it elsewhere shifts every later value into the wrong column, and because
     * neighbours often share a type (several ints in a row, for example) the compiler does not
     * catch the mistake.
     */
    public ComicBean(Long id,
            Long radioId,
            String title,
            boolean hot,
            String alias,
            String content,
            String description,
            String cover,
            String horizontalCover,
            String verticalCover,
            String author,
            String userPhone,
            String source,
            List<String> tags,
            String updateTime,
            String lastChapterTime,
            String lastChapterId,
            int chapterCount,
            String updateTitle,
            String lastChapterTitle,
            int readIndex,
            int popularity,
            int totalHits,
            int collectNum,
            int commentNum,
            int state,
            int playNum,
            int opusType,
            int totalTime,
            int recommendId,
            int mobanId,
            String updateTimes,
            boolean collect,
            boolean isFavorite,
            String zId,
            String zTitle,
            int zIndex,
            int currentChapter,
            long pId,
            int topOffset,
            Integer resType,
            List<ComicBean> comicList,
            int stateInte,
            int current_page,
            int current_page_all,
            int download_num,
            int download_num_finish,
            long downloadTime,
            String price,
            boolean isLock,
            boolean hasUpdate) {
        this.id = id;
        this.radioId = radioId;
        this.title = title;
        this.hot = hot;
        this.alias = alias;
        this.content = content;
        this.description = description;
        this.cover = cover;
        this.horizontalCover = horizontalCover;
        this.verticalCover = verticalCover;
        this.author = author;
        this.userPhone = userPhone;
        this.source = source;
        this.tags = tags;
        this.updateTime = updateTime;
        this.lastChapterTime = lastChapterTime;
        this.lastChapterId = lastChapterId;
        this.chapterCount = chapterCount;
        this.updateTitle = updateTitle;
        this.lastChapterTitle = lastChapterTitle;
        this.readIndex = readIndex;
        this.popularity = popularity;
        this.totalHits = totalHits;
        this.collectNum = collectNum;
        this.commentNum = commentNum;
        this.state = state;
        this.playNum = playNum;
        this.opusType = opusType;
        this.totalTime = totalTime;
        this.recommendId = recommendId;
        this.mobanId = mobanId;
        this.updateTimes = updateTimes;
        this.collect = collect;
        this.isFavorite = isFavorite;
        this.zId = zId;
        this.zTitle = zTitle;
        this.zIndex = zIndex;
        this.currentChapter = currentChapter;
        this.pId = pId;
        this.topOffset = topOffset;
        this.resType = resType;
        this.comicList = comicList;
        this.stateInte = stateInte;
        this.current_page = current_page;
        this.current_page_all = current_page_all;
        this.download_num = download_num;
        this.download_num_finish = download_num_finish;
        this.downloadTime = downloadTime;
        this.price = price;
        this.isLock = isLock;
        this.hasUpdate = hasUpdate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRadioId() {
        return radioId;
    }

    public void setRadioId(Long radioId) {
        this.radioId = radioId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getHorizontalCover() {
        return horizontalCover;
    }

    public void setHorizontalCover(String horizontalCover) {
        this.horizontalCover = horizontalCover;
    }

    public String getVerticalCover() {
        return verticalCover;
    }

    public void setVerticalCover(String verticalCover) {
        this.verticalCover = verticalCover;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Stores the caller's list reference, and getTags returns that same object, so a change made
     * through either reference shows in both.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLastChapterTime() {
        return lastChapterTime;
    }

    public void setLastChapterTime(String lastChapterTime) {
        this.lastChapterTime = lastChapterTime;
    }

    public String getLastChapterId() {
        return lastChapterId;
    }

    public void setLastChapterId(String lastChapterId) {
        this.lastChapterId = lastChapterId;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getLastChapterTitle() {
        return lastChapterTitle;
    }

    public void setLastChapterTitle(String lastChapterTitle) {
        this.lastChapterTitle = lastChapterTitle;
    }

    public int getReadIndex() {
        return readIndex;
    }

    public void setReadIndex(int readIndex) {
        this.readIndex = readIndex;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public int getTotalHits() {
        return totalHits;
    }

    public void setTotalHits(int totalHits) {
        this.totalHits = totalHits;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPlayNum() {
        return playNum;
    }

    public void setPlayNum(int playNum) {
        this.playNum = playNum;
    }

    public int getOpusType() {
        return opusType;
    }

    public void setOpusType(int opusType) {
        this.opusType = opusType;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(int recommendId) {
        this.recommendId = recommendId;
    }

    public int getMobanId() {
        return mobanId;
    }

    public void setMobanId(int mobanId) {
        this.mobanId = mobanId;
    }

    public String getUpdateTimes() {
        return updateTimes;
    }

    public void setUpdateTimes(String updateTimes) {
        this.updateTimes = updateTimes;
    }

    public boolean getCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    /**
     * Named after the field isFavorite, so callers use getIsFavorite rather than an isFavorite()
     * method.
     */
    public boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    /**
     * getZId/setZId and getzId/setzId all read and write the same zId field, so a value set
     * through one spelling is seen through the other; the same holds for zTitle and zIndex below.
     */
    public String getZId() {
        return zId;
    }

    public void setZId(String zId) {
        this.zId = zId;
    }

    public String getzId() {
        return zId;
    }

    public void setzId(String zId) {
        this.zId = zId;
    }

    public String getZTitle() {
        return zTitle;
    }

    public void setZTitle(String zTitle) {
        this.zTitle = zTitle;
    }

    public String getzTitle() {
        return zTitle;
    }

    public void setzTitle(String zTitle) {
        this.zTitle = zTitle;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getzIndex() {
        return zIndex;
    }

    public void setzIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getCurrentChapter() {
        return currentChapter;
    }

    public void setCurrentChapter(int currentChapter) {
        this.currentChapter = currentChapter;
    }

    public long getPId() {
        return pId;
    }

    public void setPId(long pId) {
        this.pId = pId;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * Returns the boxed value, which may be null. getResType() == 1 unboxes it and throws
     * NullPointerException when it is null, so check for null first or compare with
     * Integer.valueOf(1).equals(...).
     */
    public Integer getResType() {
        return resType;
    }

    public void setResType(Integer resType) {
        this.resType = resType;
    }

    /**
     * Each element is a full ComicBean that may hold its own comicList, so code walking the lists
     * recursively must stop on null.
     */
    public List<ComicBean> getComicList() {
        return comicList;
    }

    public void setComicList(List<ComicBean> comicList) {
        this.comicList = comicList;
    }

    /**
     * stateInte is a separate int from state; neither is derived from the other.
     */
    public int getStateInte() {
        return stateInte;
    }

    public void setStateInte(int stateInte) {
        this.stateInte = stateInte;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getCurrent_page_all() {
        return current_page_all;
    }

    public void setCurrent_page_all(int current_page_all) {
        this.current_page_all = current_page_all;
    }

    public int getDownload_num() {
        return download_num;
    }

    public void setDownload_num(int download_num) {
        this.download_num = download_num;
    }

    public int getDownload_num_finish() {
        return download_num_finish;
    }

    public void setDownload_num_finish(int download_num_finish) {
        this.download_num_finish = download_num_finish;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean getIsLock() {
        return isLock;
    }

    public void setIsLock(boolean isLock) {
        this.isLock = isLock;
    }

    /**
     * getHasUpdate and isHasUpdate return the same field, so both reflect setHasUpdate.
     */
    public boolean getHasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    /**
     * Write-only here: the class has no getter for titleType or itemTitle. Java serialization also
     * skips transient fields, so a deserialized copy has 0 and null.
     */
    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }
}
