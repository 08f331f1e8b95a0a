/*
 * Gathers device identity and time values: an Android ID with a "0" fallback, a manufacturer,
 * brand, model and release string, epoch milliseconds, a formatted clock time, and a sign string
 * that joins ID, platform and timestamp.
 */
package com.android.zhhr.utils;

import android.os.Build;
import android.provider.Settings;

import com.android.zhhr.application.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DevicesId {
    // 获取AndroidId来唯一标识设备
    public static String getUUID() {
        String id = "0";
        try {
            id = Settings.Secure.getString(MyApplication.context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null, empty, "unknown" or all-zero ID counts as missing and becomes "0", as does
            // any exception during the lookup.
            if (id == null || id.isEmpty() || "unknown".equalsIgnoreCase(id) || "0000000000000000".equals(id)) {
                id = "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
            id = "0";
        }
        return id;
    }

    // 获取设备信息
    public static String devices_info() {
        String Manufacturer = Build.MANUFACTURER;         // 厂商
        String Brand = Build.BRAND;                       // 品牌
        String Model = Build.MODEL;                       // 型号
        String SystemVersion = Build.VERSION.RELEASE;     // 系统版本号
        // Fields are joined by single spaces, except that the release string is appended directly
        // after "Android" with no space.
        return Manufacturer + " " + Brand + " " + Model + " " + "Android" + SystemVersion;
    }

    /**
     * 时间戳
     */

    public static Long getTimestamp(){
        Date date = new Date();
        return date.getTime();
    }

    /**
     * 签名字符串：设备ID&平台&时间戳
     */

    public static String getSign(){
        // Example: when no ID is available, the result is "0&Android&" followed by the current
        // epoch milliseconds.
        return getUUID() + "&" + getFacility() + "&" + getTimestamp();
    }

    /**
     * 格式化当前时间
     */

    public static String getTime(){
        Date date = new Date();
        // A new formatter is built on each call and uses the device's default time zone and
        // locale.
        SimpleDateFormat simpleDateFormat = new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    /**
     * 获取设备平台
     */
    public static String getFacility(){
        return "Android";
    }
}
