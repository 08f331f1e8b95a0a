/*
 * Targets the background-image upload path Url.UPLOAD_BG_IMG_URL, with no parameters of its own
 * and an empty reply Bean.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;

//上传用户背景图接口
public final class UploadUserBgInfoApi implements IRequestApi {


    @Override
    public String getApi() {
        return Url.UPLOAD_BG_IMG_URL;
    }
    public static final class Bean {

    }
}
