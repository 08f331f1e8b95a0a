package com.music.player.lib.room;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the one AppDatabase of the process. Queries on the main thread are refused by Room, so
 * callers use their own worker threads, as the managers do.
 */
public class DatabaseProvider {

    public static final String DB_NAME = "music_player.db";

    private static volatile AppDatabase instance;

    public static AppDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (DatabaseProvider.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                            .build();
                }
            }
        }
        return instance;
    }

    /** Closes and forgets the database, so the next getDatabase opens it anew. */
    public static synchronized void close() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }
}
