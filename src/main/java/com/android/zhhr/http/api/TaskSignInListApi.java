/*
 * Fetches the sign-in list from Url.TASK_SIGN_IN_LIST_URL and reads the reply into Bean, whose
 * datas holds one SignInListBean per entry. Each entry has flags for whether it is signed, whether
 * it is today and whether it may be made up. It also carries the retroactiveSignId that
 * TaskReplenishSignInApi takes.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * Description: 签到列表
 */
public final class TaskSignInListApi implements IRequestApi {

    @Override
    public String getApi() {
        return Url.TASK_SIGN_IN_LIST_URL;
    }

    public static final class Bean {


        /**
         * datas stays null if the reply lacks it, so callers need a null check before iterating.
         */
        private ArrayList<SignInListBean> datas;

        public ArrayList<SignInListBean> getDatas() {
            return datas;
        }

        public void setDatas(ArrayList<SignInListBean> datas) {
            this.datas = datas;
        }
    }

    public static class SignInListBean{

        private String retroactiveSignId;
        private boolean signIn;
        private boolean today;
        /**
         * signIn, today and canRetroactivelySign are independent booleans, and nothing here stops
         * an entry from being both signed and open to a make-up.
         */
        private boolean canRetroactivelySign;
        private String rewardText;


        public boolean isCanRetroactivelySign() {
            return canRetroactivelySign;
        }

        public void setCanRetroactivelySign(boolean canRetroactivelySign) {
            this.canRetroactivelySign = canRetroactivelySign;
        }

        public String getRetroactiveSignId() {
            return retroactiveSignId;
        }

        public void setRetroactiveSignId(String retroactiveSignId) {
            this.retroactiveSignId = retroactiveSignId;
        }

        //是否签到
        public boolean isSignIn() {
            return signIn;
        }

        public void setSignIn(boolean isSignIn) {
            this.signIn = isSignIn;
        }
        //是否今日
        public boolean isToday() {
            return today;
        }

        public void setToday(boolean today) {
            this.today = today;
        }

        public String getRewardText() {
            return rewardText;
        }

        public void setRewardText(String rewardText) {
            this.rewardText = rewardText;
        }
    }

}
