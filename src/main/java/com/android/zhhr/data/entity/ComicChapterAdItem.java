package com.android.zhhr.data.entity;

/**
 * 章节页的广告item
 */
public class ComicChapterAdItem {
}
