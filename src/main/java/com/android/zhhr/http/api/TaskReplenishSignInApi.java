/*
 * Builds the make-up sign-in request. Six string fields are set through chained setters and sent
 * to Url.TASK_SIGN_IN_REPLENISH_URL as a JSON body, and the reply's msg is read into Bean.
 * retroactiveSignId has the same name as the id each TaskSignInListApi entry exposes.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * Description: 签到任务补签接口
 */
public final class TaskReplenishSignInApi implements IRequestApi, IRequestType {

    @Override
    public String getApi() {
        return Url.TASK_SIGN_IN_REPLENISH_URL;
    }

    /**
     * JSON rather than form encoding, so the six fields travel together as one object in the body.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public static final class Bean {

        public String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * Every field stays null until its setter runs, and nothing here checks that all six are set
     * before the request is sent.
     */
    private String retroactiveSignId;
    private String sjmId;
    private String sjmadId;
    private String tradeKey;
    private String transId;
    private String userId;


    public TaskReplenishSignInApi setSjmadId(String sjmadId){
        this.sjmadId = sjmadId;
        return this;
    }
    public TaskReplenishSignInApi setUserId(String userId){
        this.userId = userId;
        return this;
    }
    public TaskReplenishSignInApi setSjmId(String sjmId){
        this.sjmId = sjmId;
        return this;
    }
    public TaskReplenishSignInApi setTransId(String transId){
        this.transId = transId;
        return this;
    }
    public TaskReplenishSignInApi setTradeKey(String tradeKey){
        this.tradeKey = tradeKey;
        return this;
    }
    public TaskReplenishSignInApi setRetroactiveSignId(String retroactiveSignId){
        this.retroactiveSignId = retroactiveSignId;
        return this;
    }
}
