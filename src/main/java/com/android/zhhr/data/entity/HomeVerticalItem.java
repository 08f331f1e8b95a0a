package com.android.zhhr.data.entity;

import com.android.zhhr.http.api.ComicBean;

/**
 * 首页垂直Item
 */
public class HomeVerticalItem extends ComicBean {
}
