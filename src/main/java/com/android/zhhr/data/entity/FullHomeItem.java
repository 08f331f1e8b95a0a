package com.android.zhhr.data.entity;

import com.android.zhhr.http.api.ComicBean;

/**
 * 首页满屏滑动item
 */
public class  FullHomeItem extends ComicBean {
}
