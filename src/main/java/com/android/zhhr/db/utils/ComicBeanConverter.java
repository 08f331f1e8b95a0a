/*
 * Stores a comic list in one text column for GreenDAO, as comma-terminated Gson JSON objects that
 * are read back as one JSON array.
 */
package com.android.zhhr.db.utils;

import com.android.zhhr.http.api.ComicBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ComicBeanConverter implements PropertyConverter<List<ComicBean>,String> {
    @Override
    public List<ComicBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue==null){
            return null;
        }
        // For two stored comics "{A},{B}," the last comma is cut to give "{A},{B}", which is then
        // parsed as "[{A},{B}]".
        String json=databaseValue.endsWith(",")?databaseValue.substring(0,databaseValue.length()-1):databaseValue;
        return new ArrayList<>(Arrays.asList(new Gson().fromJson("["+json+"]",ComicBean[].class)));
    }

    @Override
    public String convertToDatabaseValue(List<ComicBean> entityProperty) {
        StringBuilder sb=new StringBuilder();
        // Null is stored as null. An empty list is stored as "", which reads back as an empty
        // list.
        if (entityProperty==null){
            return null;
        }
        for (ComicBean temp:entityProperty){
            sb.append(new Gson().toJson(temp));
            sb.append(",");
        }
        return  sb.toString();
    }
}
