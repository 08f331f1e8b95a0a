package com.android.zhhr.data.entity;

import com.android.zhhr.http.api.ComicBean;

/**
 * 首页水平滑动item
 */
public class HomeHorizontalItem extends ComicBean {
}
