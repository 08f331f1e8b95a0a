/*
 * Exposes a Flutter method channel that routes each Dart call by name, either straight to native
 * security routines or, for cache-file and device-ID work, onto a worker pool whose result is
 * posted back to the main looper. register must run first, because it initialises KeyStoreCipher
 * and installs the handler. Cached images are stored as a fixed header, a two-byte big-endian
 * length, a KeyStore-wrapped random 32-byte key and the natively encrypted body. decryptCacheImage
 * reverses that layout and sends headerless blobs to a separate native routine. The package name,
 * signing-certificate hash and debuggable flag accompany several native calls.
 */
package app.deviceid

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.gardedex.xfc.security.QxSecurityNative
import com.gardedex.xfc.security.QxStartupSecurity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.Executors

/**
 * Platform channel "qx/security": startup risk, request signing, cache encryption and device IDs.
 * Background work runs on a small executor; results are delivered on the main thread.
 * handleCall: wraps dispatch in try-catch — exceptions become result.error(SECURITY_OPERATION_FAILED).
 */
object SecurityPlugin {

    /**
     * Shared by runBytes, runBoolean and runString, so at most two of their jobs run at once and
     * any further ones wait in the queue.
     */
    private val executor = Executors.newFixedThreadPool(2)

    /**
     * Every asynchronous reply is posted through this handler, so result.success runs on the main
     * thread even though the work ran on a pool thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    // 缓存文件头标识字节: "QMC2" 加魔术字节
    private val CACHE_MAGIC = byteArrayOf(0x51, 0x4D, 0x43, 0x32, 0x9F.toByte(), 0x27, 0x6B, 0xD4.toByte(), 0x0A)
    /**
     * Supplies the fresh per-image key in encryptCacheImage and is shared by both pool threads.
     */
    private val random = SecureRandom()

    fun register(context: Context, messenger: BinaryMessenger) {
        // The handler captures the application context rather than the passed one, so the
        // reference outlives any single Activity.
        val appContext = context.applicationContext
        // KeyStoreCipher is initialised before the channel exists, so no cache call can arrive
        // before key wrapping is ready.
        KeyStoreCipher.init(appContext)
        MethodChannel(messenger, "qx/security")
            .setMethodCallHandler { call, result ->
                handleCall(appContext, call, result)
            }
    }

    private fun handleCall(context: Context, call: MethodCall, result: MethodChannel.Result) {
        // Only exceptions thrown synchronously by dispatch reach this catch. Work handed to the
        // executor catches its own failures and replies with null, false or "" instead of an
        // error.
        try {
            dispatch(context, call, result)
        } catch (_: Throwable) {
            result.error("SECURITY_OPERATION_FAILED", "Security operation failed", null)
        }
    }

    private fun dispatch(context: Context, call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "initializeSignKeys" -> {
                // The cast is unchecked. A non-map argument replies false rather than failing, and
                // each missing key becomes "" through orEmpty.
                val args = call.arguments as? Map<String, Any?>
                if (args == null) {
                    result.success(false)
                    return
                }
                // The native side receives these arrays by position. An absent key leaves "" in
                // its slot, so salts always has 6 entries and paths always has 4.
                val salts = arrayOf("k1a", "k1b", "k2a", "k2b", "k3a", "k3b")
                    .map { args[it]?.toString().orEmpty() }
                    .toTypedArray()
                val paths = arrayOf("detailPath", "chapterListPath", "readPath", "cachePath")
                    .map { args[it]?.toString().orEmpty() }
                    .toTypedArray()
                // getSignatureHash queries the package manager on the calling thread every time
                // this branch or bootstrapProof runs.
                result.success(
                    QxSecurityNative.initializeSignKeys(
                        args["seed"]?.toString().orEmpty(),
                        salts,
                        paths,
                        context.packageName,
                        getSignatureHash(context),
                        (context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0,
                    ),
                )
            }
            "bootstrapProof" -> result.success(
                QxSecurityNative.bootstrapProof(
                    (call.argument<String>("canonicalRequest")).orEmpty(),
                    (call.argument<String>("timestamp")).orEmpty(),
                    (call.argument<String>("requestId")).orEmpty(),
                    (call.argument<String>("deviceId")).orEmpty(),
                    context.packageName,
                    getSignatureHash(context),
                ),
            )
            "bootstrapDecrypt" -> {
                // A missing blob replies null without calling native code. Missing timestamp or
                // nonce arguments are passed as "".
                val blob = call.argument<ByteArray>("data")
                if (blob == null) {
                    result.success(null)
                    return
                }
                result.success(
                    QxSecurityNative.bootstrapDecrypt(
                        blob,
                        (call.argument<String>("timestamp")).orEmpty(),
                        (call.argument<String>("nonce")).orEmpty(),
                    ),
                )
            }
            "bootstrapSign" -> result.success(
                QxSecurityNative.bootstrapSign(
                    (call.argument<String>("timestamp")).orEmpty(),
                    (call.argument<String>("nonce")).orEmpty(),
                    (call.argument<String>("deviceId")).orEmpty(),
                ),
            )
            "hasSignKeys" -> result.success(QxSecurityNative.hasSignKeys())
            "getRawAndroidId" -> result.success(DeviceIdProvider.getAndroidId(context))
            "getOaid" -> runString(result) { DeviceIdProvider.getDeviceId(context) }
            "getStartupRisk" -> result.success(QxStartupSecurity.riskType())
            "terminateRiskProcess" -> {
                // The reply is sent only after the native call returns. If the call throws,
                // handleCall reports the error instead.
                QxSecurityNative.terminateRiskProcess()
                result.success(null)
            }
            "reset" -> {
                QxSecurityNative.reset()
                result.success(null)
            }
            "getCaCert" -> result.success(QxSecurityNative.getCaCert())
            "getClientP12" -> result.success(QxSecurityNative.getClientP12())
            "getClientP12Password" -> result.success(QxSecurityNative.getClientP12Password())
            "apiGuard" -> result.success(QxSecurityNative.apiGuard())
            "buildHeaders" -> {
                val args = call.arguments as? Map<String, Any?>
                if (args == null) {
                    result.success(null)
                    return
                }
                // Element 0 of the returned array becomes X-Signature and element 1 becomes
                // X-QM-Proof. Any further elements are ignored.
                val pairs = QxSecurityNative.buildHeaders(
                    args["path"]?.toString().orEmpty(),
                    args["canonicalRequest"]?.toString().orEmpty(),
                    args["timestamp"]?.toString().orEmpty(),
                    args["requestId"]?.toString().orEmpty(),
                )
                // A null or one-element result replies null, so Dart gets no partial header map.
                if (pairs == null || pairs.size < 2) {
                    result.success(null)
                } else {
                    // The timestamp and request id are echoed from the arguments rather than taken
                    // from native output, and the proof version is the fixed string "1".
                    result.success(
                        mapOf(
                            "X-Timestamp" to args["timestamp"]?.toString().orEmpty(),
                            "X-Signature" to pairs[0],
                            "X-QM-Proof-Version" to "1",
                            "X-QM-Request-Id" to args["requestId"]?.toString().orEmpty(),
                            "X-QM-Proof" to pairs[1],
                        ),
                    )
                }
            }
            "encryptAesCbc" -> result.success(
                QxSecurityNative.encryptAesCbc((call.argument<String>("data")).orEmpty()),
            )
            "decryptAesCbc" -> result.success(
                QxSecurityNative.decryptAesCbc((call.argument<String>("data")).orEmpty()),
            )
            "decryptImage" -> result.success(call.argument<ByteArray>("data")?.let {
                // Null data replies null without calling native code.
                QxSecurityNative.decryptImage(it)
            })
            "encryptCacheImage" -> {
                val blob = call.argument<ByteArray>("data")
                if (blob == null) {
                    result.success(null)
                    return
                }
                // Key generation, wrapping and encryption run on the pool, not on the main thread.
                runBytes(result) { encryptCacheImage(blob) }
            }
            "decryptCacheImage" -> {
                val blob = call.argument<ByteArray>("data")
                if (blob == null) {
                    result.success(null)
                    return
                }
                runBytes(result) { decryptCacheImage(blob) }
            }
            "decryptCacheFileToPath" -> {
                val srcPath = call.argument<String>("srcPath")
                val dstPath = call.argument<String>("dstPath")
                // Both paths are required. If either is null or empty, the reply is false and
                // nothing is queued.
                if (srcPath.isNullOrEmpty() || dstPath.isNullOrEmpty()) {
                    result.success(false)
                    return
                }
                runBoolean(result) { decryptCacheFile(srcPath, dstPath) }
            }
            else -> result.notImplemented()
        }
    }

    // ── Operation helpers ─────────────────────────────────────────────

    private fun runBytes(result: MethodChannel.Result, operation: () -> ByteArray?) {
        executor.execute {
            // Exceptions collapse to null, so Dart cannot tell a failure from an operation that
            // legitimately returned null.
            val data = try { operation() } catch (_: Throwable) { null }
            // 通过主线程 Handler 回调
            mainHandler.post {
                result.success(data)
            }
        }
    }

    private fun runBoolean(result: MethodChannel.Result, operation: () -> Boolean) {
        executor.execute {
            // Any exception, including an I/O error while writing the destination, is reported as
            // false.
            val ok = try { operation() } catch (_: Throwable) { false }
            mainHandler.post {
                result.success(ok)
            }
        }
    }

    private fun runString(result: MethodChannel.Result, operation: () -> String) {
        executor.execute {
            // A failure becomes "", so callers see an empty id rather than an error.
            val value = try { operation() } catch (_: Throwable) { "" }
            mainHandler.post {
                result.success(value)
            }
        }
    }

    private fun encryptCacheImage(blob: ByteArray): ByteArray? {
        // Each image gets its own random key. Only the KeyStore-wrapped form of the key is stored.
        val key = ByteArray(32)
        random.nextBytes(key)
        try {
            // If native encryption or wrapping returns null, the result is null, and the finally
            // block still clears the key.
            val cipherText = QxSecurityNative.encryptCacheImageWithKey(key, blob) ?: return null
            val wrappedKey = KeyStoreCipher.encrypt(key) ?: return null
            // The length must fit the two-byte field. A larger wrapped key is rejected instead of
            // truncated.
            if (wrappedKey.size > 0xFFFF) return null
            // Size is header + 2 + wrapped key + ciphertext. With the 9-byte header, a 256-byte
            // wrapped key and 1000 bytes of ciphertext, that gives 1267 bytes.
            val output = ByteArray(CACHE_MAGIC.size + 2 + wrappedKey.size + cipherText.size)
            var offset = 0
            System.arraycopy(CACHE_MAGIC, 0, output, offset, CACHE_MAGIC.size)
            offset += CACHE_MAGIC.size
            // The high byte is written first, so a length of 256 is stored as 0x01 then 0x00.
            output[offset++] = ((wrappedKey.size ushr 8) and 0xFF).toByte()
            output[offset++] = (wrappedKey.size and 0xFF).toByte()
            System.arraycopy(wrappedKey, 0, output, offset, wrappedKey.size)
            offset += wrappedKey.size
            System.arraycopy(cipherText, 0, output, offset, cipherText.size)
            return output
        } finally {
            // The raw key is zeroed on every exit path, including the early null returns.
            key.fill(0)
        }
    }

    private fun decryptCacheImage(blob: ByteArray): ByteArray? {
        // 没有缓存头，直接走JNI解密
        if (!hasHeader(blob)) return QxSecurityNative.decryptCacheImage(blob)
        // 解析：[魔术头] [2字节keyLen] [wrappedKey] [密文]
        val offset = CACHE_MAGIC.size
        // Big-endian two-byte length, the inverse of the writes in encryptCacheImage, so keyLen is
        // 0..65535. Bytes 0x01 0x2C give 300.
        val keyLen = ((blob[offset].toInt() and 0xFF) shl 8) or (blob[offset + 1].toInt() and 0xFF)
        val keyStart = offset + 2
        val keyEnd = keyStart + keyLen
        // A length that runs past the end of the blob means the data is truncated or corrupt, so
        // the result is null. keyLen 0 passes an empty array to KeyStoreCipher.
        if (keyEnd > blob.size) return null
        val wrappedKey = blob.copyOfRange(keyStart, keyEnd)
        // The remainder after the wrapped key is the ciphertext and may be empty.
        val cipherText = blob.copyOfRange(keyEnd, blob.size)
        // If the key cannot be unwrapped, for example because the keystore entry changed, the
        // result is null.
        val key = KeyStoreCipher.decrypt(wrappedKey) ?: return null
        try {
            return QxSecurityNative.decryptCacheImageWithKey(key, cipherText)
        } finally {
            // The unwrapped key is cleared whether or not native decryption succeeds.
            key.fill(0)
        }
    }

    private fun hasHeader(blob: ByteArray): Boolean {
        // The two extra bytes guarantee that the length read in decryptCacheImage stays in bounds.
        // Short or non-matching blobs go to the headerless JNI path.
        if (blob.size < CACHE_MAGIC.size + 2) return false
        // Comparison is byte by byte against the full header.
        for (i in CACHE_MAGIC.indices) {
            if (blob[i] != CACHE_MAGIC[i]) return false
        }
        return true
    }

    private fun decryptCacheFile(srcPath: String, dstPath: String): Boolean {
        val src = File(srcPath)
        // The whole source file is read into memory. A missing file yields false before any read.
        if (!src.exists()) return false
        // If decryption fails, false is returned and the destination is left untouched.
        val original = decryptCacheImage(src.readBytes()) ?: return false
        val dst = File(dstPath)
        // The mkdirs result is ignored. If the directory is still missing, the write below throws
        // and runBoolean reports false.
        dst.parentFile?.mkdirs()
        // Plaintext is first written to a sibling temp file, so dstPath never holds partially
        // written data.
        val tmp = File("$dstPath.writing")
        tmp.writeBytes(original)
        // The old destination is removed first because File.renameTo may fail when the target
        // exists, depending on the platform.
        if (dst.exists()) dst.delete()
        // If rename fails, the temp file is copied over dst with overwrite and then deleted.
        if (!tmp.renameTo(dst)) {
            tmp.copyTo(dst, true)
            tmp.delete()
        }
        return true
    }

    // Lower-case hex SHA-256 of the first signing certificate, or "" if none.
    private fun getSignatureHash(context: Context): String {
        // On API 28 and above, signing certificates are requested. Older releases use the
        // deprecated signatures flag.
        val pi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES,
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        }
        val signature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Only the first signer is hashed. A missing signing info or an empty list yields "".
            pi.signingInfo?.apkContentsSigners?.firstOrNull()
        } else {
            @Suppress("DEPRECATION")
            pi.signatures?.firstOrNull()
        } ?: return ""
        // Each byte is masked to 0..255 and printed as two hex digits, giving a 64-character
        // string.
        return MessageDigest.getInstance("SHA-256")
            .digest(signature.toByteArray())
            .joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }
}
