/*
 * Gathers device identifiers, and every getter returns an empty string instead of throwing on
 * failure. getAndroidId reads ANDROID_ID from secure settings, and getOaid calls a provider class
 * found by reflection. getDeviceId picks a source by matching the lowercased manufacturer name
 * against fixed substrings, then calls getOaid or an OemIdSources getter. Callers must treat an
 * empty string as no identifier.
 */
package app.deviceid

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.Locale

object DeviceIdProvider {

    fun getAndroidId(context: Context): String = try {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
    } catch (t: Throwable) {
        ""
    }

    fun getOaid(context: Context): String = try {
        // A missing class or method, or a result that is not a String, yields an empty string.
        val cls = Class.forName("com.android.id.impl.IdProviderImpl")
        val instance = cls.getDeclaredConstructor().newInstance()
        val method = cls.getMethod("getOAID", Context::class.java)
        (method.invoke(instance, context) as? String).orEmpty()
    } catch (t: Throwable) {
        ""
    }

    fun getDeviceId(context: Context): String {
        // A blank MANUFACTURER falls back to BRAND; Locale.ROOT keeps lowercasing independent of
        // the user's locale.
        val maker = (Build.MANUFACTURER.ifBlank { Build.BRAND }).lowercase(Locale.ROOT)

        return try {
            // Branches are tested in order with contains, so a name holding substrings from two
            // groups takes the earlier one; an unmatched maker gets an empty string, with no
            // fallback to ANDROID_ID.
            when {

                maker.contains("xiaomi") || maker.contains("redmi") || maker.contains("blackshark") -> getOaid(context)


                maker.contains("huawei") || maker.contains("honor") || maker.contains("hihonor") -> OemIdSources.getHuaweiOaid(context)

                maker.contains("oppo") || maker.contains("oneplus") || maker.contains("realme") -> OemIdSources.getOppoOaid(context)
                maker.contains("vivo") || maker.contains("iqoo") -> OemIdSources.getVivoOaid(context)
                maker.contains("samsung") -> OemIdSources.getSamsungOaid(context)
                maker.contains("lenovo") || maker.contains("motorola") || maker.contains("moto") || maker.contains("zui") -> OemIdSources.getLenovoOaid(context)
                maker.contains("asus") -> OemIdSources.getAsusOaid(context)
                maker.contains("meizu") -> OemIdSources.getMeizuOaid(context)
                else -> ""
            }
        } catch (t: Throwable) {
            ""
        }
    }
}
