package platform

import java.lang.reflect.InvocationTargetException

/**
 * Runtime support for code that also runs on old Android releases. The base addSuppressed reaches
 * Throwable.addSuppressed by reflection, so where the runtime lacks it (before KITKAT) nothing is
 * attached and nothing fails; its own refusals (self-suppression) are thrown as they are.
 */
open class PlatformSupport {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val method = try {
            Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
        } catch (_: NoSuchMethodException) {
            return
        }
        try {
            method.invoke(cause, exception)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
