/*
 * Pages through the tip ranking of one audio drama: radioId, type, page and size go out with the
 * request, and the answer fills Bean with ranking rows in datas and the latest tip in tipRecent.
 * The nested beans have setters on every field as well as getters, so a screen can also build or
 * change them locally.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * 广播剧打赏榜.
 */
public final class TipRankListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.TIP_RANK_LIST_URL;
    }

    private String radioId;
    /**
     * type is passed through as given; like page and size it is 0 when its setter is not called.
     */
    private int type;
    private int page;
    private int size;

    public TipRankListApi setRadioId(String radioId) {
        this.radioId = radioId;
        return this;
    }

    public TipRankListApi setType(int type) {
        this.type = type;
        return this;
    }

    public TipRankListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public TipRankListApi setSize(int size) {
        this.size = size;
        return this;
    }

    /**
     * datas and tipRecent are filled independently; each stays null unless the response or a
     * setter sets it, so check both.
     */
    public static final class Bean {
        private ArrayList<TipRecordBean> datas;
        private TipRecentBean tipRecent;

        public ArrayList<TipRecordBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<TipRecordBean> datas) {
            this.datas = datas;
        }

        public TipRecentBean getTipRecent() {
            return tipRecent;
        }

        public void setTipRecent(TipRecentBean tipRecent) {
            this.tipRecent = tipRecent;
        }
    }

    public static final class TipRecentBean {
        private String nickname;
        private String giftImg;
        private String giftName;
        private int giftNum;
        /** yyyy-MM-dd HH:mm:ss */
        private String tipTime;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public void setGiftImg(String giftImg) {
            this.giftImg = giftImg;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public String getTipTime() {
            return tipTime;
        }

        /**
         * Stored as the text given; nothing here parses or checks the format.
         */
        public void setTipTime(String tipTime) {
            this.tipTime = tipTime;
        }
    }

    /**
     * One ranking row; unlike TipRecentBean it carries an avatar, an amount and a VIP level
     * instead of gift details.
     */
    public static final class TipRecordBean {
        private String nickname;
        private String avatar;
        /**
         * The amount is text, not a number, so parse it before sorting or summing.
         */
        private String amount;
        /**
         * An int, so it reads 0 when the row has none.
         */
        private int vipLevel;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }
    }
}
