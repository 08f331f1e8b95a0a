package reflect.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClassCastsTest {
    @Test
    fun castReturnsAnInstanceAndRejectsOtherValuesAndNull() {
        assertEquals("abc", String::class.cast("abc"))
        assertEquals(3, Number::class.cast(3))
        assertThrows(ClassCastException::class.java) { String::class.cast(42) }
        assertThrows(ClassCastException::class.java) { String::class.cast(null) }
    }
}
