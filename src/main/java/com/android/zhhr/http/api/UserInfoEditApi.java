/*
 * Submits profile edits as a JSON body to Url.CHANGE_USER_INFO_URL. Avatar, background URL, bio,
 * nickname, sex and email are each set through a chained setter, and the reply's Bean returns an
 * avatar value. sex is sent as a String.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * Description: 用户信息修改接口
 */
public final class UserInfoEditApi implements IRequestApi, IRequestType{

    @Override
    public String getApi() {
        return Url.CHANGE_USER_INFO_URL;
    }


    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    /**
     * Fields that are not set stay null, so a caller that changes only the nickname leaves the
     * other five null in the request object.
     */
    private String avatar; //头像地址
    private String bgUrl; //背景图片地址
    private String bio;	//简介
    private String nickName; //昵称
    private String sex;  //性别
    private String email; //电子邮箱
    public UserInfoEditApi setAvatar(String avatar){
        this.avatar = avatar;
        return this;
    }
    public UserInfoEditApi setBgUrl(String bgUrl){
        this.bgUrl = bgUrl;
        return this;
    }
    public UserInfoEditApi setBio(String bio){
        this.bio = bio;
        return this;
    }
    public UserInfoEditApi setNickName(String nickName){
        this.nickName = nickName;
        return this;
    }
    public UserInfoEditApi setSex(String sex){
        this.sex = sex;
        return this;
    }
    public UserInfoEditApi setEmail(String email){
        this.email = email;
        return this;
    }


    /**
     * The reply Bean carries only avatar, none of the other edited fields.
     */
    public static final class Bean {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
