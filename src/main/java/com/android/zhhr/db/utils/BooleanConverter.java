/*
 * Stores a Boolean as an Integer column for GreenDAO: true is written as 1, and false or null is
 * written as 0.
 */
package com.android.zhhr.db.utils;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 功能：转换器
 */
public class BooleanConverter implements PropertyConverter<Boolean, Integer> {

    @Override
    public Boolean convertToEntityProperty(Integer databaseValue) {
        // A null column reads as false. Only 1 reads as true; 0, 2 or -1 all read as false.
        if (null == databaseValue) {
            return false;
        } else {
            return databaseValue == 1 ? true : false;
        }
    }

    @Override
    public Integer convertToDatabaseValue(Boolean entityProperty) {
        return null != entityProperty && entityProperty ? 1 : 0;
    }
}
