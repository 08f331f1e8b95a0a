/*
 * Sends a start intent naming a stored download task to ComicDownloadService.
 */
package com.android.zhhr.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.android.zhhr.service.ComicDownloadService;

/**
 * Starts the comic download service on a task stored by ComicDownloadTaskManager.
 */
public class DownloadServiceHelper {
    public static void startComicDownload(Context context, long taskId) {
        Intent intent = new Intent(context, ComicDownloadService.class);
        intent.setAction(ComicDownloadService.ACTION_START_DOWNLOAD);
        intent.putExtra(ComicDownloadService.EXTRA_TASK_ID, taskId);
        // On Android 8 and later, a service started this way must call startForeground soon after
        // it starts, or the system stops it.
        ContextCompat.startForegroundService(context, intent);
    }
}
