/*
 * Pushes locally saved favourites to the server by posting the comicIds list as a JSON body to
 * Url.SYNC_COMIC_FAVORITE_URL.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;

import java.util.List;

//同步本地收藏到服务端接口
public final class UploadComicFavoriteApi implements IRequestApi, IRequestType {


    @Override
    public String getApi() {
        return Url.SYNC_COMIC_FAVORITE_URL;
    }
    private List<String> comicIds;

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }

    /**
     * Stores the caller's list itself, not a copy, so changes made to that list before the request
     * is serialised are sent too.
     */
    public UploadComicFavoriteApi setComicIds(List<String> comicIds){
        this.comicIds = comicIds;
        return this;
    }

    public static final class Bean {




    }
}
