package com.android.zhhr.db.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Keeps a list of strings (ComicBean tags) in one TEXT column as a Gson JSON array, so a tag
 * holding a comma survives. Null stays null both ways.
 */
public class StringConverter implements PropertyConverter<List<String>, String> {
    private static final Gson GSON = new Gson();

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return GSON.fromJson(databaseValue, new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return entityProperty == null ? null : GSON.toJson(entityProperty);
    }
}
