/*
 * Stores a list of page details in one text column for GreenDAO. Each item is written as its JSON
 * plus a comma, and the whole value is rebuilt by parsing it as a bracketed JSON array.
 */
package com.android.zhhr.db.utils;

import com.android.zhhr.data.entity.ReadDetailBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PicListConverter  implements PropertyConverter<List<ReadDetailBean>,String> {
    @Override
    public List<ReadDetailBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue==null){
            return null;
        }
        // "X,Y," is read as the JSON array [X,Y]; the final comma is dropped.
        String body=databaseValue.endsWith(",")?databaseValue.substring(0,databaseValue.length()-1):databaseValue;
        // The result is a resizable ArrayList copy, not the fixed-size list that Arrays.asList
        // returns.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson("["+body+"]",ReadDetailBean[].class)));
    }

    @Override
    public String convertToDatabaseValue(List<ReadDetailBean> entityProperty) {
        StringBuilder sb=new StringBuilder();
        if (entityProperty==null){
            return null;
        }
        // Every item ends with a comma, so three pages give three commas. An empty list gives "",
        // which reads back as an empty list.
        for (ReadDetailBean temp:entityProperty){
            sb.append(new Gson().toJson(temp));
            sb.append(",");
        }
        return  sb.toString();
    }

}
