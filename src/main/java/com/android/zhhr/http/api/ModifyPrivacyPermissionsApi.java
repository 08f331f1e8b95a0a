/*
 * Updates the privacy settings for showing the book list, fans, favorites and following. Each flag
 * is a String set through its own chained setter, and all four go out as one JSON body. The empty
 * Bean reads no response data.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

/**
 * des 修改隐私权限
 */
public final class ModifyPrivacyPermissionsApi implements IRequestApi, IRequestType {

    /**
     * The flags are Strings, not booleans, so the caller passes whatever text the server expects
     * for each value.
     */
    private String showBooklist;
    private String showFans;
    private String showFavorites;
    private String showFollowing;

    @Override
    public String getApi() {
        return Url.CIRCLE_USER_PRIVACY_UPDATE_URL;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    public ModifyPrivacyPermissionsApi setShowBooklist(String showBooklist) {
        this.showBooklist = showBooklist;
        return this;
    }

    public ModifyPrivacyPermissionsApi setShowFans(String showFans) {
        this.showFans = showFans;
        return this;
    }

    public ModifyPrivacyPermissionsApi setShowFavorites(String showFavorites) {
        this.showFavorites = showFavorites;
        return this;
    }

    public ModifyPrivacyPermissionsApi setShowFollowing(String showFollowing) {
        this.showFollowing = showFollowing;
        return this;
    }

    /**
     * 服务器返回的Bean格式
     */
    public static final class Bean {

    }
}
