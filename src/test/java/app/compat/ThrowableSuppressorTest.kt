/*
 * Checks addSuppressed under Robolectric in two ways: through a private subclass of
 * ThrowableSuppressor, and on PlatformSupport itself. In both cases the second throwable must end
 * up as the only suppressed entry of the first.
 */
package app.compat

import android.app.Application
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import platform.PlatformSupport

/** M2: ThrowableSuppressor, used through a subclass as its callers do. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThrowableSuppressorTest {
    private class CloseGuard : ThrowableSuppressor()

    @Test
    fun theCloseFailureIsKeptOnTheReadFailure() {
        val read = IOException("read")
        val close = IllegalStateException("close")
        CloseGuard().addSuppressed(read, close)
        assertEquals(listOf<Throwable>(close), read.suppressed.toList())
    }

    @Test
    fun theInheritedPathAttachesTooAndRefusesSelfSuppression() {
        val read = IOException("read")
        val close = IOException("close")
        // PlatformSupport reaches Throwable.addSuppressed by reflection here, so the call attaches
        // close to read.
        PlatformSupport().addSuppressed(read, close)
        assertEquals(listOf<Throwable>(close), read.suppressed.toList())
        // Throwable refuses to suppress itself with IllegalArgumentException. PlatformSupport
        // unwraps it from InvocationTargetException, so assertThrows sees that exception type.
        assertThrows(IllegalArgumentException::class.java) { PlatformSupport().addSuppressed(read, read) }
    }
}
