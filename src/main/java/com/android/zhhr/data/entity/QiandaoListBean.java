/*
 * Describes one entry with a name, a score kept as text, an int image value, an ad count and two
 * flags. The two-argument constructor sets only name and score, leaving adTimes and imageUrl at 0
 * and both flags false. The six-argument constructor sets every field, and plain setters can
 * change any of them later.
 */
package com.android.zhhr.data.entity;

public class QiandaoListBean {
    //广告次数
    private int adTimes;
    //图片
    private int imageUrl;
    //名称
    private String name;
    //积分
    private String score;
    //是否已经看过广告
    private boolean isSeeAd;
    //是否领取成功
    private boolean isFinished;

    /**
     * With this constructor, getAdTimes and getImageUrl return 0 and isSeeAd and isFinished return
     * false until their setters run.
     */
    public QiandaoListBean(String name, String score) {
        this.name = name;
        this.score = score;
    }

    /**
     * Arguments come in a different order from the fields: name, imageUrl, adTimes, score,
     * isSeeAd, isFinished. Because imageUrl and adTimes are both int, swapping them compiles
     * without error.
     */
    public QiandaoListBean(String name, int imageUrl, int adTimes, String score, boolean isSeeAd, boolean isFinished) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.adTimes = adTimes;
        this.score = score;
        this.isSeeAd = isSeeAd;
        this.isFinished = isFinished;
    }

    public int getAdTimes() {
        return adTimes;
    }

    public void setAdTimes(int adTimes) {
        this.adTimes = adTimes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns an int, not a string, and gives 0 when the two-argument constructor was used.
     */
    public int getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(int imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public boolean isSeeAd() {
        return isSeeAd;
    }

    public void setSeeAd(boolean seeAd) {
        isSeeAd = seeAd;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }
}
