/*
 * Requests the pages of one chapter. comicId, chapterId and type go as parameters, captchaToken
 * goes as a header, and the reply Bean carries the page list as one encrypted string. After
 * decryption, that text is parsed as an array of ChaptersPicBean, one entry per page in array
 * order. DanmuBean is the shared barrage model, written by two send paths that fill different
 * fields.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import java.io.Serializable;

/**
 * 漫画章节详情 (the pages of a chapter). ComicChapterCacheDetailApi answers with the same Bean.
 */
public final class ComicChapterDetailApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.COMIC_CHAPTER_DETAIL_URL;
    }

    /**
     * Both ids are Strings and stay null until set; every setter returns this for chaining.
     */
    private String comicId;
    private String chapterId;
    /** sent as a header */
    @HttpHeader
    @HttpRename("Captcha-Token")
    private String captchaToken;
    /** clarity */
    private int type;

    public ComicChapterDetailApi setComicId(String comicId) {
        this.comicId = comicId;
        return this;
    }

    public ComicChapterDetailApi setChapterId(String chapterId) {
        this.chapterId = chapterId;
        return this;
    }

    public ComicChapterDetailApi setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
        return this;
    }

    public ComicChapterDetailApi setType(int type) {
        this.type = type;
        return this;
    }

    public static final class Bean {
        /** AES (utils.Decode) of a JSON array of ChaptersPicBean */
        private String picList;

        public String getPicList() {
            return picList;
        }
    }

    public static final class ChaptersPicBean {
        /**
         * Image reference for one page; the only field, and read-only.
         */
        private String pic;

        public String getPic() {
            return pic;
        }
    }

    /**
     * 弹幕, as the send calls write it: ComicAddDanmuApi (text on a page picture) and
     * RadioAddDanmuApi (content at a time point).
     */
    public static final class DanmuBean implements Serializable {
        /**
         * Only text and color have setters. The comic form fills text, picId and position, the
         * radio form fills content and timePoint, and the fields of the other form stay null or 0.
         */
        private String text;
        private String content;
        private String color;
        private String picId;
        private int position;
        private long timePoint;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getContent() {
            return content;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getPicId() {
            return picId;
        }

        public int getPosition() {
            return position;
        }

        public long getTimePoint() {
            return timePoint;
        }
    }
}
