package com.android.zhhr.data.entity;

import com.android.zhhr.http.api.ComicBean;

/**
 * 首页周更新Item
 */
public class HomeWeekUpdateItem extends ComicBean {
}
