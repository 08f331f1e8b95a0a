package app.deviceid

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.Locale

object DeviceIdProvider {

    /**
     * Returns "" rather than null when the setting is missing or the lookup throws, so callers
     * only need to check for empty.
     */
    fun getAndroidId(context: Context): String = try {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
    } catch (t: Throwable) {
        ""
    }

    /**
     * The class is reached by reflection so the app still runs where it is absent. A missing class
     * or method, or a result that is not a String, gives "".
     */
    fun getOaid(context: Context): String = try {
        val cls = Class.forName("com.android.id.impl.IdProviderImpl")
        val instance = cls.getDeclaredConstructor().newInstance()
        val method = cls.getMethod("getOAID", Context::class.java)
        (method.invoke(instance, context) as? String).orEmpty()
    } catch (t: Throwable) {
        ""
    }

    fun getDeviceId(context: Context): String {
        // Uses BRAND when MANUFACTURER is blank. Locale.ROOT keeps lowercasing stable under
        // locales such as Turkish.
        val b = (Build.MANUFACTURER.ifBlank { Build.BRAND }).lowercase(Locale.ROOT)

        return try {
            // Branches are checked top to bottom and the first match wins. Any maker not matched
            // gives "".
            when {

                b.contains("xiaomi") || b.contains("redmi") || b.contains("blackshark") -> getOaid(context)


                b.contains("huawei") || b.contains("honor") || b.contains("hihonor") -> OemIdSources.getHuaweiOaid(context)

                b.contains("oppo") || b.contains("oneplus") || b.contains("realme") -> OemIdSources.getOppoOaid(context)
                b.contains("vivo") || b.contains("iqoo") -> OemIdSources.getVivoOaid(context)
                b.contains("samsung") -> OemIdSources.getSamsungOaid(context)
                b.contains("lenovo") || b.contains("motorola") || b.contains("moto") || b.contains("zui") -> OemIdSources.getLenovoOaid(context)
                b.contains("asus") -> OemIdSources.getAsusOaid(context)
                b.contains("meizu") -> OemIdSources.getMeizuOaid(context)
                else -> ""
            }
        } catch (t: Throwable) {
            ""
        }
    }
}
