/*
 * A message with no fields; its arrival alone triggers collection sorting.
 */
package com.android.zhhr.eventbus;

/**
 * Desc: 收藏排序
 */

public class SortCollectionMsg {
    public SortCollectionMsg(){

    }
}
