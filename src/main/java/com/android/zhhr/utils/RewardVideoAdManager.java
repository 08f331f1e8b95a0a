/*
 * Loads a rewarded video through the AnyThink SDK from one shared instance and shows it as soon as
 * it loads. loadRewardVideoAd packs the reward type, the caller's data and the device id into
 * JSON. It attaches that JSON and the user id to a new ad, registers callbacks and starts loading,
 * and the load callback then calls showRewardVideoAd. The current ad and listener sit in fields,
 * so a newer load or destroy changes where earlier callbacks report.
 */
package com.android.zhhr.utils;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/*
 * 激励广告相关处理
 * */
public class RewardVideoAdManager {

    /**
     * Tag for every log line written by the callbacks and showShowEcpm.
     */
    private final String tag = "TakuSdk";

    private static final String TAG = "RewardVideoAdManager";

    // 激励广告相关
    private ATRewardVideoAd rewardVideoAd;
    /**
     * Callbacks read this field when they fire rather than capturing it, so they reach whichever
     * listener the latest load set.
     */
    private OnRewardVideoAdListener mListener;

    // 单例模式变量
    private static RewardVideoAdManager instance;

    /**
     * 私有构造方法
     */
    private RewardVideoAdManager() {
    }

    /**
     * 获取实例对象
     *
     * @return 返回本类实例对象
     */
    public static synchronized RewardVideoAdManager getInstance() {
        // Because the method is synchronized, two threads cannot each create an instance on first
        // use.
        if (instance == null) {
            instance = new RewardVideoAdManager();
        }
        return instance;
    }

    /**
     * 加载激励视频，加载成功后直接展示
     * data 会放入user_custom_data里面
     */
    public void loadRewardVideoAd(Activity activity, int rewardType, String data, OnRewardVideoAdListener listener) {
        this.mListener = listener;
        // Example: rewardType 2 with data "abc" becomes JSON holding rewardType 2, data "abc" and
        // the device UUID.
        Map<String, Object> map = new HashMap<>();
        map.put("rewardType", rewardType);
        map.put("data", data);
        map.put("deviceId", DevicesId.getUUID());
        String user_custom_data = new Gson().toJson(map);
        String userId = SpUtils.getUserId();
        // A missing or empty stored user id is sent as "0", so user_id is always present.
        if (userId == null || userId.isEmpty()){
            userId = "0";
        }
        // A new ad object is built on each call and replaces the one that showRewardVideoAd would
        // show.
        rewardVideoAd = new ATRewardVideoAd(activity, getAdCodeId(rewardType));
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("user_id", userId);
        localMap.put("user_custom_data", user_custom_data);
        // Attaches user_id and the JSON string, under the key user_custom_data, to this ad object
        // before it loads.
        rewardVideoAd.setLocalExtra(localMap);

        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            //视频广告的加载完成回调
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i(tag, "激励视频-加载成功");
                if (mListener != null) {
                    mListener.onAdLoaded();
                }
                // Loading leads straight to display: onAdLoaded is reported first, then the
                // activity given to the load is used to show.
                showRewardVideoAd(activity);
            }

            //视频广告的加载失败回调
            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                Log.i(tag, "激励视频-加载失败 code = " + errorCode.getCode() + ", msg = " + errorCode.getDesc());
                if (mListener != null) {
                    // The SDK's code is only logged; the listener always receives 0 together with
                    // the description.
                    mListener.onAdFailed(0, errorCode.getDesc());
                }
            }

            //视频广告开始播放回调
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.i(tag, "激励视频-展示");
                // At play start, the eCPM and the network placement id are logged.
                showShowEcpm(entity);
            }

            //视频广告播播放结束回调
            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.i(tag, "激励视频-播放完成");
            }

            //视频广告播放失败回调
            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                Log.i(tag, "激励视频-播放错误");
                if (mListener != null) {
                    mListener.onAdFailed(0, errorCode.getDesc());
                }
            }

            //视频广告关闭回调
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.i(tag, "激励视频-关闭");
            }

            //视频广告点击回调
            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                Log.i(tag, "激励视频-点击");
            }

            //视频广告激励达成回调
            @Override
            public void onReward(ATAdInfo entity) {
                Log.i(tag, "激励视频-奖励到达");
                if (mListener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isRewardValid", true);
                    bundle.putInt("rewardType", rewardType);
                    // transId is the ad source id of the ad that paid out, and rewardType is the
                    // value given to this load.
                    bundle.putString("transId", entity.getAdsourceId());
                    mListener.onRewardVerified(bundle);//达到激励回调，这里返回激励的参数
                }
            }
        });
        // Starts the load; the outcome arrives through the callbacks set above.
        rewardVideoAd.load();//去加载激励视频
    }

    /**
     * 展示激励视频
     */
    public void showRewardVideoAd(Activity activity) {
        if (rewardVideoAd != null) {
            rewardVideoAd.show(activity);
        }
        // onAdShow is reported right after show is requested, not from the SDK's play-start
        // callback.
        if (mListener != null) {
            mListener.onAdShow();
        }
    }

    // 显示激励广告返回的参数
    private void showShowEcpm(ATAdInfo entity) {
        // eCPM is formatted to two decimals, so 3.456 logs as 3.46, with the decimal sign of the
        // default locale.
        Log.i(tag, "价格:" + String.format("%.2f", entity.getEcpm()));
        Log.i(tag, "代码位:" + entity.getNetworkPlacementId());
    }

    /**
     * 根据类型返回激励广告代码位，目前所有类型都使用同一个代码位
     */
    private String getAdCodeId(int rewardType) {
        switch (rewardType) {
            case 1:
                return SpUtils.getAdJiLiKey();
            case 2:
                return SpUtils.getAdJiLiKey();
            case 3:
                return SpUtils.getAdJiLiKey();
            case 4:
                return SpUtils.getAdJiLiKey();
            default:
                return SpUtils.getAdJiLiKey();

        }
    }

    /**
     * After this, callbacks from an ad that is still loading reach no listener; a later load sets
     * both fields again.
     */
    public void destroy() {
        mListener = null;
        rewardVideoAd = null;
    }

    /**
     * This class calls only onAdFailed, onAdShow, onRewardVerified and onAdLoaded.
     */
    public interface OnRewardVideoAdListener {
        // 广告关闭
        void onAdClosed();

        // 广告失败
        void onAdFailed(int errorCode, String errorMessage);

        // 广告展示
        void onAdShow();

        // 广告加载成功后回调
        void onAdLoaded();

        // 获取广告激励验证成功之后回调
        void onRewardVerified(Bundle bundle);

        // 广告部分播放页面消失回调
        void onSkippedVideo();

        // 广告完全播放页面消失回调
        void onVideoComplete();

        // 广告播放出错的回调
        void onVideoError();
    }
}
