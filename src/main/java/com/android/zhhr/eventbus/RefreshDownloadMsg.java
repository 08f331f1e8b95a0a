/*
 * A message with no fields; its arrival alone asks for a download refresh.
 */
package com.android.zhhr.eventbus;

public class RefreshDownloadMsg {
    public RefreshDownloadMsg(){

    }
}
