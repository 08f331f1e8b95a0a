/*
 * Stores a list of page strings in one text column as a JSON array and reads it back, with one
 * Gson instance shared by every call.
 */
package com.music.player.lib.room.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class PagesConverter {
    private static final Gson gson = new Gson();

    @TypeConverter
    public static String fromList(List<String> pages) {
        if (pages == null) {
            return null;
        }
        return gson.toJson(pages);
    }

    @TypeConverter
    public static List<String> toList(String pagesString) {
        // A NULL column reads back as an empty list, so a null list written earlier comes back
        // empty rather than null.
        if (pagesString == null) {
            return Collections.emptyList();
        }
        Type listType = new TypeToken<List<String>>() {}.getType();
        return gson.fromJson(pagesString, listType);
    }
}
