/*
 * Attaches one throwable to another as suppressed. It calls Throwable.addSuppressed directly, or
 * hands off to the inherited PlatformSupport implementation when the SDK level is known and below
 * KITKAT. The SDK level is read once by reflection, and an unreadable level counts as new.
 */
package app.compat

import android.os.Build
import platform.PlatformSupport

abstract class ThrowableSuppressor : PlatformSupport() {
    /** null = 未鉴别（SDK_INT 不可用时按新版本处理，不降级、不崩溃）。 */
    class SdkVersion private constructor() {
        companion object {
            @JvmField
            val instance = SdkVersion()

            @JvmField
            val sdkInt: Int? = run {
                // Read reflectively once, when the companion is initialized. Any throwable, a
                // non-Int result, or a value of zero or less leaves sdkInt null.
                val v = try {
                    Class.forName("android.os.Build\$VERSION")
                        .getField("SDK_INT")
                        .get(null) as? Int
                } catch (_: Throwable) {
                    null
                }
                if (v != null && v > 0) v else null
            }
        }
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Example: sdkInt 18 is below KITKAT (19), so the inherited path runs. Values of 19, 30 or
        // null all call cause.addSuppressed.
        val forceFallback = !isAtLeast(Build.VERSION_CODES.KITKAT)
        if (!forceFallback) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    /** 有 SDK_INT 时按版本比较；未鉴别返回 true（走新 API，不降级）。 */
    private fun isAtLeast(sdkVersion: Int): Boolean {
        val v = SdkVersion.sdkInt
        return v == null || v >= sdkVersion
    }
}
