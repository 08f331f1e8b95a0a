/*
 * Tests "qx/security" through FlutterHost. Sign keys are all-or-nothing, and AES-CBC data
 * round-trips. Headers carry the arguments plus hex MACs, and cache images use a "QMC2" blob that
 * decrypts to bytes or to a file, or to null when truncated. Device ids come from ANDROID_ID and
 * from the maker's provider. SecurityPlugin is a single object whose state outlives a test, so
 * each test starts with "reset".
 */
package com.gardedex.xfc

import android.app.Application
import app.deviceid.SecurityPlugin
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Build
import android.provider.Settings
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** L1 "qx/security". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecurityChannelTest {
    private lateinit var host: FlutterHost
    /**
     * The full key set: the seed, three key pairs and four protected paths.
     */
    private val keyArgs = mapOf(
        "seed" to "s33d", "k1a" to "a", "k1b" to "b", "k2a" to "c", "k2b" to "d", "k3a" to "e", "k3b" to "f",
        "detailPath" to "/api/detail", "chapterListPath" to "/api/chapters", "readPath" to "/api/read", "cachePath" to "/c",
    )

    @Before
    fun start() {
        host = FlutterHost()
        // Clears keys left over from an earlier test in the shared plugin object.
        host.call("qx/security", "reset")
    }

    /**
     * Only the reply's value is returned; errors and notImplemented both read as null.
     */
    private fun security(method: String, args: Any? = null) = host.call("qx/security", method, args).value

    @Test
    fun signKeysSignRequestsAndEncryptData() {
        // With one key half missing, the call fails and stores nothing, so hasSignKeys stays
        // false.
        assertEquals(false, security("initializeSignKeys", keyArgs - "k3b"))
        assertEquals(false, security("hasSignKeys"))
        assertEquals(true, security("initializeSignKeys", keyArgs))
        assertEquals(true, security("hasSignKeys"))
        assertEquals(true, security("apiGuard"))
        val sealed = security("encryptAesCbc", mapOf("data" to "{\"uid\":7}")) as String
        assertNotEquals("{\"uid\":7}", sealed)
        assertEquals("{\"uid\":7}", security("decryptAesCbc", mapOf("data" to sealed)))
        assertEquals(0, security("getStartupRisk"))
    }

    @Test
    fun headersMapCarriesTheArgumentsAndHexMacs() {
        val request = mapOf("path" to "/api/read/9", "canonicalRequest" to "GET\n/api/read/9\n", "timestamp" to "1700000000", "requestId" to "r-1")
        // No headers are built before keys exist.
        assertNull(security("buildHeaders", request))
        security("initializeSignKeys", keyArgs)
        val headers = security("buildHeaders", request) as Map<*, *>
        // Exactly five headers, with the timestamp and request id passed through unchanged.
        assertEquals(setOf("X-Timestamp", "X-Signature", "X-QM-Proof-Version", "X-QM-Request-Id", "X-QM-Proof"), headers.keys)
        assertEquals("1700000000", headers["X-Timestamp"])
        assertEquals("r-1", headers["X-QM-Request-Id"])
        assertEquals("1", headers["X-QM-Proof-Version"])
        // The signature is 64 lowercase hex digits.
        assertTrue((headers["X-Signature"] as String).matches(Regex("[0-9a-f]{64}")))
        // The proof is bound to the protected path the request falls under; the signature is not.
        val other = security("buildHeaders", request + ("path" to "/api/home")) as Map<*, *>
        assertEquals(headers["X-Signature"], other["X-Signature"])
        assertNotEquals(headers["X-QM-Proof"], other["X-QM-Proof"])
    }

    @Test
    fun cacheImageHeaderRoundTripAndFileCopy() {
        // 300 bytes of a repeating pattern, so any plain copy inside the blob would be found
        // below.
        val image = ByteArray(300) { (it * 7).toByte() }
        val blob = security("encryptCacheImage", mapOf("data" to image)) as ByteArray
        // The blob begins with the bytes of "QMC2".
        assertArrayEquals("QMC2".toByteArray(), blob.copyOf(4))
        // No 300-byte window of the blob equals the image, so the image is not stored in the
        // clear.
        assertFalse(blob.toList().windowed(image.size).contains(image.toList()))
        assertArrayEquals(image, security("decryptCacheImage", mapOf("data" to blob)) as ByteArray)
        val src = File(host.activity.cacheDir, "img.qmc").apply { writeBytes(blob) }
        val dst = File(host.activity.filesDir, "out/img.jpg")
        // The "out" directory did not exist before the call, and the file still ends up holding
        // the image.
        assertEquals(true, security("decryptCacheFileToPath", mapOf("srcPath" to src.path, "dstPath" to dst.path)))
        assertArrayEquals(image, dst.readBytes())
        // An empty destination path gives false.
        assertEquals(false, security("decryptCacheFileToPath", mapOf("srcPath" to src.path, "dstPath" to "")))
    }

    @Test
    fun truncatedBlobGivesNull() {
        val blob = security("encryptCacheImage", mapOf("data" to ByteArray(64) { 1 })) as ByteArray
        // Magic (9 bytes) and a key length of 60 with only 20 key bytes after it: null, not a throw.
        val decrypt = SecurityPlugin::class.java.getDeclaredMethod("decryptCacheImage", ByteArray::class.java).apply { isAccessible = true }
        assertNull(decrypt.invoke(SecurityPlugin, blob.copyOf(9 + 2 + 20)))
        // Through the channel, the same truncated blob is answered with a null value, not an
        // error.
        assertNull(security("decryptCacheImage", mapOf("data" to blob.copyOf(9 + 2 + 20))))
    }

    @Test
    fun deviceIdsComeFromAndroidIdAndTheMakersSource() {
        Settings.Secure.putString(host.activity.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        assertEquals("a1b2c3", security("getRawAndroidId"))
        // Without the maker's provider, the OAID is an empty string.
        assertEquals("", security("getOaid"))
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "vivo")
        // With the manufacturer set to vivo, the plugin reads the OAID from the provider
        // registered under this authority.
        Robolectric.setupContentProvider(VivoIds::class.java, "com.vivo.vms.IdProvider")
        assertEquals("vivo-oaid-7", security("getOaid"))
    }

    /**
     * Answers a query whose last path segment is OAID with a single "value" row; any other query
     * gets an empty cursor. The write operations change nothing.
     */
    class VivoIds : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("value")).apply { if (uri.lastPathSegment == "OAID") addRow(arrayOf("vivo-oaid-7")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
