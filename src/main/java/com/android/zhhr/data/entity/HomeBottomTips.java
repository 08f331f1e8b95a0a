package com.android.zhhr.data.entity;

import com.android.zhhr.http.api.ComicBean;

/**
 * 列表底部的提示行 (the end-of-list tips row of the update list).
 */
public class HomeBottomTips extends ComicBean {
}
