package com.music.player.lib.room.entity;

/**
 * Room entity of the play history table "PlayHistoryRecord" (see AppDatabase_Impl). Its columns
 * are the fields of PlayHistory, which PlayHistoryDao reads and writes as rows of this table.
 */
public class PlayHistoryRecord extends PlayHistory {
}
