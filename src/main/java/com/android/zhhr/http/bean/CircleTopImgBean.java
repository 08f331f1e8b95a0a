package com.android.zhhr.http.bean;

import com.android.zhhr.http.api.ComicCommentListApi;

/**
 *    desc   : 头部图片
 */
public class CircleTopImgBean extends ComicCommentListApi.CommentBean {
}
