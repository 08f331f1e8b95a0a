/*
 * Stores a chapter list in one text column for GreenDAO. Each chapter is written as Gson JSON
 * followed by a comma. Reading wraps that text in brackets and parses it back as a JSON array.
 */
package com.android.zhhr.db.utils;

import com.android.zhhr.data.entity.ComicChaptersBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ChapterConverter implements PropertyConverter<List<ComicChaptersBean>, String> {
    @Override
    public List<ComicChaptersBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The trailing comma is dropped and the rest read as one JSON array.
        String items = databaseValue.endsWith(",") ? databaseValue.substring(0, databaseValue.length() - 1) : databaseValue;
        // The array is copied into an ArrayList so callers get a list that can grow, not the
        // fixed-size view from Arrays.asList.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson("[" + items + "]", ComicChaptersBean[].class)));
    }

    @Override
    public String convertToDatabaseValue(List<ComicChaptersBean> entityProperty) {
        StringBuilder sb = new StringBuilder();
        // A null list is stored as null. An empty list is stored as "", which reads back through
        // "[]" as an empty list.
        if (entityProperty == null) {
            return null;
        }
        for (ComicChaptersBean temp : entityProperty) {
            sb.append(new Gson().toJson(temp));
            sb.append(",");
        }
        return sb.toString();
    }
}
