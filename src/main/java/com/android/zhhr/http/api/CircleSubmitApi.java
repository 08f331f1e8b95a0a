/*
 * Builds a new post at the path in Url.CIRCLE_POST_URL and sends every field as a JSON body. Text,
 * image URLs, linked comic and book ids, the circle, a public flag and mentioned topics and users
 * are set through chained setters. The TopicModel and UserModel lists are serialized with whatever
 * fields those library models carry.
 */
package com.android.zhhr.http.api;

import com.android.zhhr.data.commons.Url;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.RequestBodyType;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public final class CircleSubmitApi implements IRequestApi, IRequestType {

    public static final class Bean {

    }

    // 类型
    private int type;

    /**
     * A single id, while comicIds holds a list.
     */
    private String bookId;

    private ArrayList<String> comicIds;

    private String circleId;

    private String content;

    /**
     * The setter keeps the caller's list reference, so changes made to that list before sending
     * show up in the request.
     */
    private List<String> imageUrls;

    /** 是否公开 */
    private int isPublic;

    /**
     * Lists left unset stay null and are not replaced with empty lists.
     */
    private List<TopicModel> topicList;

    private List<UserModel> userList;

    public CircleSubmitApi setType(int type) {
        this.type = type;
        return this;
    }

    public CircleSubmitApi setBookId(String bookId) {
        this.bookId = bookId;
        return this;
    }

    public CircleSubmitApi setComicIds(ArrayList<String> comicIds) {
        this.comicIds = comicIds;
        return this;
    }

    public CircleSubmitApi setCircleId(String circleId) {
        this.circleId = circleId;
        return this;
    }

    public CircleSubmitApi setContent(String content) {
        this.content = content;
        return this;
    }

    public CircleSubmitApi setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        return this;
    }

    public CircleSubmitApi setIsPublic(int isPublic) {
        this.isPublic = isPublic;
        return this;
    }

    public CircleSubmitApi setTopicList(List<TopicModel> topicList) {
        this.topicList = topicList;
        return this;
    }

    public CircleSubmitApi setUserList(List<UserModel> userList) {
        this.userList = userList;
        return this;
    }

    @Override
    public String getApi() {
        return Url.CIRCLE_POST_URL;
    }

    /**
     * JSON encoding is needed here because the lists and nested models cannot be sent as flat form
     * fields.
     */
    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }
}
