package com.gardedex.xfc.security

import android.os.Process
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The signing and crypto core behind channel "qx/security" (SecurityPlugin), on javax.crypto; no
 * native library is used. MACs are HMAC-SHA256 in lower-case hex.
 *
 * Sign keys come from the server's seed and six salts, bound to the package name, the SHA-256 of
 * the signing certificate and the debuggable flag, so a repackaged or debug build derives other
 * keys: root = HMAC(seed, "qx-root|pkg|cert|debuggable"); the sign, proof and data keys are
 * HMAC(root, "k1a|k1b"), HMAC(root, "k2a|k2b"), HMAC(root, "k3a|k3b"). Before they exist, the
 * bootstrap key SHA-256("qx-bootstrap|pkg|cert") signs and decrypts the bootstrap exchange.
 * Formats: AES-CBC data is Base64(iv16 + ciphertext); images are iv16 + ciphertext; cache images
 * are AES-GCM iv12 + ciphertext + tag.
 */
object QxSecurityNative {
    private class Keys(val sign: ByteArray, val proof: ByteArray, val data: ByteArray, val paths: List<String>)

    @Volatile private var keys: Keys? = null
    private val random = SecureRandom()

    /** paths: detail, chapter list, read and cache paths; a request under one is proved for it. */
    fun initializeSignKeys(
        seed: String,
        salts: Array<String>,
        paths: Array<String>,
        packageName: String,
        signatureHash: String,
        debuggable: Boolean,
    ): Boolean {
        if (seed.isEmpty() || salts.size != 6 || salts.any { it.isEmpty() }) return false
        val root = hmac(seed.toByteArray(), "qx-root|$packageName|$signatureHash|${if (debuggable) 1 else 0}")
        keys = Keys(
            hmac(root, "${salts[0]}|${salts[1]}"),
            hmac(root, "${salts[2]}|${salts[3]}"),
            hmac(root, "${salts[4]}|${salts[5]}"),
            paths.toList(),
        )
        return true
    }

    fun hasSignKeys(): Boolean = keys != null

    fun reset() {
        keys = null
    }

    /** Drops the keys and, when the startup probe found a risk, ends the process. */
    fun terminateRiskProcess() {
        reset()
        if (QxStartupSecurity.riskType() != 0) Process.killProcess(Process.myPid())
    }

    /** Signing may go on: keys are set and the startup probe found no risk. */
    fun apiGuard(): Boolean = keys != null && QxStartupSecurity.riskType() == 0

    /** The mTLS material lived in the missing native library; none ships, so there is none. */
    fun getCaCert(): ByteArray? = null

    fun getClientP12(): ByteArray? = null

    fun getClientP12Password(): String? = null

    /** [signature, proof]; null before initializeSignKeys. */
    fun buildHeaders(path: String, canonicalRequest: String, timestamp: String, requestId: String): Array<String>? {
        val k = keys ?: return null
        val signature = hex(hmac(k.sign, "$timestamp\n$requestId\n$canonicalRequest"))
        val scope = k.paths.indexOfFirst { it.isNotEmpty() && path.startsWith(it) }
        return arrayOf(signature, hex(hmac(k.proof, "$signature\n$path\n$scope")))
    }

    fun bootstrapProof(
        canonicalRequest: String,
        timestamp: String,
        requestId: String,
        deviceId: String,
        packageName: String,
        signatureHash: String,
    ): String = hex(hmac(bootstrapKey(packageName, signatureHash), "$canonicalRequest\n$timestamp\n$requestId\n$deviceId"))

    /** Null until QxStartupSecurity.prepare has recorded the app's identity. */
    fun bootstrapSign(timestamp: String, nonce: String, deviceId: String): String? =
        appBootstrapKey()?.let { hex(hmac(it, "$timestamp\n$nonce\n$deviceId")) }

    /** The server's bootstrap payload (iv12 + AES-GCM), keyed by timestamp and nonce; null if it fails. */
    fun bootstrapDecrypt(data: ByteArray, timestamp: String, nonce: String): String? {
        val key = appBootstrapKey() ?: return null
        return gcmDecrypt(hmac(key, "$timestamp\n$nonce"), data)?.toString(Charsets.UTF_8)
    }

    fun encryptAesCbc(data: String): String? {
        val k = keys ?: return null
        val iv = ByteArray(16).also { random.nextBytes(it) }
        return Base64.encodeToString(iv + cbc(Cipher.ENCRYPT_MODE, k.data, iv, data.toByteArray()), Base64.NO_WRAP)
    }

    fun decryptAesCbc(data: String): String? = runCatching {
        decryptImage(Base64.decode(data, Base64.NO_WRAP))?.toString(Charsets.UTF_8)
    }.getOrNull()

    fun decryptImage(data: ByteArray): ByteArray? {
        val k = keys ?: return null
        if (data.size <= 16) return null
        return runCatching { cbc(Cipher.DECRYPT_MODE, k.data, data.copyOf(16), data.copyOfRange(16, data.size)) }.getOrNull()
    }

    fun encryptCacheImageWithKey(key: ByteArray, data: ByteArray): ByteArray? = runCatching {
        val iv = ByteArray(12).also { random.nextBytes(it) }
        iv + gcm(Cipher.ENCRYPT_MODE, key, iv).doFinal(data)
    }.getOrNull()

    fun decryptCacheImageWithKey(key: ByteArray, data: ByteArray): ByteArray? = gcmDecrypt(key, data)

    /** Cache images without a header: keyed from the data key and the cache path. */
    fun decryptCacheImage(data: ByteArray): ByteArray? {
        val k = keys ?: return null
        return gcmDecrypt(hmac(k.data, "cache|${k.paths.getOrElse(3) { "" }}"), data)
    }

    private fun appBootstrapKey(): ByteArray? =
        QxStartupSecurity.packageName?.let { bootstrapKey(it, QxStartupSecurity.signatureHash) }

    private fun bootstrapKey(packageName: String, signatureHash: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest("qx-bootstrap|$packageName|$signatureHash".toByteArray())

    private fun hmac(key: ByteArray, data: String): ByteArray =
        Mac.getInstance("HmacSHA256").run {
            init(SecretKeySpec(key, "HmacSHA256"))
            doFinal(data.toByteArray())
        }

    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    private fun cbc(mode: Int, key: ByteArray, iv: ByteArray, data: ByteArray): ByteArray =
        Cipher.getInstance("AES/CBC/PKCS5Padding").run {
            init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            doFinal(data)
        }

    private fun gcm(mode: Int, key: ByteArray, iv: ByteArray): Cipher =
        Cipher.getInstance("AES/GCM/NoPadding").apply { init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv)) }

    private fun gcmDecrypt(key: ByteArray, data: ByteArray): ByteArray? = runCatching {
        gcm(Cipher.DECRYPT_MODE, key, data.copyOf(12)).doFinal(data, 12, data.size - 12)
    }.getOrNull()
}
