/*
 * Sends a Dart error to "qx/mtj" and finds the report that Baidu statistics saved in the app's
 * files. The report holds the page, the message, a frame made from the page and kind, and the
 * parsed Dart frames. The private parseStackTrace is also called directly on a small stack.
 */
package com.gardedex.xfc

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** L2 "qx/mtj" and the Dart stack parsing it rests on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MtjChannelTest {
    /**
     * Holds one frame with line and column, one with no line, and an asynchronous-suspension line.
     */
    private val stack = """
        #0      ReaderPage.build (package:qx/reader/page.dart:42:7)
        #1      main (file:///app/lib/main.dart)
        <asynchronous suspension>
    """.trimIndent()

    @Test
    fun recordExceptionIsSavedByBaiduStatisticsWithDartFrames() {
        val host = FlutterHost()
        val reply = host.call("qx/mtj", "recordException", mapOf("page" to "/reader/detail/", "kind" to "flutter", "message" to "boom", "stack" to stack))
        assertTrue(reply.isDone)
        assertNull(reply.errorCode)
        // The SDK keeps the report in the app's files until it uploads it.
        val saved = host.activity.filesDir.listFiles().orEmpty().map { it.readText().replace("\\/", "/") }.single { "boom" in it }
        assertTrue(saved, "[/reader/detail/] boom" in saved)
        assertTrue(saved, "flutter.page.reader.detail.flutter(reader.detail.dart:0)" in saved)
        // The column is dropped, and the package path is cut to the file name.
        assertTrue(saved, "ReaderPage.build(page.dart:42)" in saved)
        // Any other method on the channel is reported as not implemented.
        assertEquals(true, host.call("qx/mtj", "other").isNotImplemented)
    }

    @Test
    fun dartStackLinesBecomeFramesAndOtherLinesAreSkipped() {
        val parse = MainActivity::class.java.getDeclaredMethod("parseStackTrace", String::class.java).apply { isAccessible = true }
        val frames = parse.invoke(MainActivity(), stack) as List<*>
        // A frame without a class gets "<dart>", a missing line becomes 0, and the suspension line
        // yields no frame.
        assertEquals(
            listOf(StackTraceElement("ReaderPage", "build", "page.dart", 42), StackTraceElement("<dart>", "main", "main.dart", 0)),
            frames,
        )
        // A blank stack gives an empty list, not an error.
        assertEquals(emptyList<Any>(), parse.invoke(MainActivity(), " "))
    }
}
