package com.music.player.lib.room.converter;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {

    // 将数据库中的 Long 值转换为 Date 对象
    @TypeConverter
    public static Date fromTimestamp(Long value) {
        // Null maps to null in both directions, so a nullable Date column stays NULL rather than
        // becoming epoch zero.
        return value == null ? null : new Date(value);
    }

    // 将 Date 对象转换为数据库中的 Long 值
    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
