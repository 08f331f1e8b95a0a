/*
 * Lists the six states a download can be in.
 */
package com.music.player.lib.room.manager;

public enum DownloadStatus {
    WAITING,
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    FAILED,
    CANCELLED
}
