/*
 * Encrypts and decrypts short byte arrays with AES-GCM, preferring a 256-bit key held in the
 * Android keystore and otherwise using a software key hashed from the salt and ANDROID_ID. Every
 * keystore call runs on a daemon thread pool through runWithTimeout, which turns its outcome into
 * Success, Timeout or Failure, so a hung or throwing keystore call holds the caller for at most
 * its time limit. Volatile fields record the keystore key, whether loading it succeeded and
 * whether it has ever worked. ensureInitialized fills them once, and resetState clears them so
 * later calls go straight to the software key. init must run before the software key can be
 * derived, and every blob is a 12-byte IV followed by ciphertext and tag.
 */
package app.deviceid

import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object KeyStoreCipher {
    // Salt mixed into the ANDROID_ID digest for the software fallback key; set to the real value.
    private val salt = ByteArray(16)
    /**
     * The single keystore entry that is read, generated and deleted; changing it leaves keys
     * stored under the old alias unused.
     */
    private const val KEY_ALIAS = "qx_dk_v1"
    /**
     * A 128-bit tag adds 16 bytes to every ciphertext.
     */
    private const val GCM_TAG_BITS = 128
    /**
     * The cached pool creates threads on demand; daemon threads left running after a timeout do
     * not keep the process alive.
     */
    private val executor: ExecutorService = java.util.concurrent.Executors.newCachedThreadPool { r ->
        Thread(r, "qx-keystore-op").also { it.isDaemon = true }
    }

    private val secureRandom = java.security.SecureRandom()

    /**
     * Success wraps whatever the block returned, including null when no key is stored;
     * unwrapResult maps Timeout and Failure to null too.
     */
    private sealed interface KeyResult {
        data class Success(val value: Any?) : KeyResult {
            override fun toString(): String = "Ok(value=$value)"
        }
        object Timeout : KeyResult
        object Failure : KeyResult
    }

    @Volatile private var cachedKey: SecretKey? = null
    @Volatile private var derivedKey: SecretKey? = null
    /**
     * null means loading has not been tried, true means cachedKey is usable, false means the
     * software key is used; ensureInitialized acts only while it is null.
     */
    @Volatile private var keyReady: Boolean? = null
    /**
     * Once any keystore operation succeeds, a later decrypt failure with the cached key returns
     * null instead of trying other keys.
     */
    @Volatile private var keyStoreKeyWorked = false

    @Volatile private var appContext: android.content.Context? = null
    /**
     * Makes getOrCreateKey delete and regenerate the key at most once per process.
     */
    @Volatile private var keyInitDone = false

    fun init(ctx: android.content.Context) {
        if (appContext == null) appContext = ctx.applicationContext
    }

    fun decrypt(blob: ByteArray): ByteArray? {
        ensureInitialized()
        if (keyReady == true) {
            val cached = cachedKey
            if (cached != null) {
                (unwrapResult(runWithTimeout { decryptOnPoolCached(cached, blob) }) as ByteArray?)?.let {
                    keyStoreKeyWorked = true
                    return it
                }
                // Once the keystore key has proven itself, a failure is taken as an unreadable
                // blob, with no fallback.
                if (keyStoreKeyWorked) return null
                // This re-reads the stored key without replacing it, so blobs sealed under it stay
                // readable; a blob it cannot open is tried with the derived software key.
                val storedKey = unwrapResult(runWithTimeout { readKeyStoreKey() }) as? SecretKey
                if (storedKey != null) {
                    (unwrapResult(runWithTimeout { decryptOnPool(storedKey, blob) }) as ByteArray?)?.let {
                        keyStoreKeyWorked = true
                        return it
                    }
                    // If the stored key also fails, the derived key is the last attempt and the
                    // keystore state is kept.
                    return deriveFallbackKey()?.let { k ->
                        runCatching { decryptBlob(k, blob) }.getOrNull()
                    }
                }
                // No stored key could be read, so later calls skip the keystore entirely.
                resetState()
            }
        }
        return deriveFallbackKey()?.let { k ->
            runCatching { decryptBlob(k, blob) }.getOrNull()
        }
    }

    fun encrypt(plainKey: ByteArray): ByteArray? {
        ensureInitialized()
        if (keyReady == true) {
            val cached = cachedKey
            if (cached != null) {
                (unwrapResult(runWithTimeout { encryptOnPool(cached, plainKey) }) as ByteArray?)?.let {
                    keyStoreKeyWorked = true
                    return it
                }
                // On its first call this deletes the stored entry and generates a new key, so
                // blobs sealed under the old keystore key no longer open through the keystore
                // path.
                val newKey = getOrCreateKey()
                if (newKey != null) {
                    (unwrapResult(runWithTimeout { encryptOnPoolCached(newKey, plainKey) }) as ByteArray?)?.let {
                        keyStoreKeyWorked = true
                        return it
                    }
                }
                resetState()
            }
        }
        // The software key is not bound by keystore rules, so encryptBlob draws a random 12-byte
        // IV itself.
        return deriveFallbackKey()?.let { k ->
            runCatching { encryptBlob(k, plainKey, false) }.getOrNull()
        }
    }

    @Synchronized
    private fun ensureInitialized() {
        // Synchronized with getOrCreateKey and resetState, so only one thread runs the load; a
        // false result is not retried here.
        if (keyReady != null) return  // already attempted/ready
        val k = loadOrCreateKeyStoreKey()
        if (k != null) {
            cachedKey = k
            keyReady = true
        } else {
            keyReady = false
        }
    }

    private fun loadOrCreateKeyStoreKey(): SecretKey? {
        // A timed-out or failed read yields null without generating; only a read that finds no
        // entry leads to a new key.
        return when (val r = runWithTimeout { readKeyStoreKey() }) {
            is KeyResult.Success -> {
                val key = r.value as? SecretKey
                key ?: (unwrapResult(runWithTimeout { generateKeyStoreKey() }) as? SecretKey)
            }
            else -> null
        }
    }

    @Synchronized
    private fun getOrCreateKey(): SecretKey? {
        // Later calls return the current key only while keyReady is true.
        if (keyInitDone) return if (keyReady == true) cachedKey else null
        keyInitDone = true
        // The delete result is ignored; generation goes ahead even if the delete timed out.
        runWithTimeout { deleteStoredKey() }
        val k = unwrapResult(runWithTimeout { generateKeyFallback() }) as? SecretKey ?: return null
        cachedKey = k
        keyReady = true
        // The new key must succeed once before decrypt stops falling back to the stored and
        // software keys.
        keyStoreKeyWorked = false

        return k
    }

    @Synchronized
    private fun resetState() {
        keyReady = false
        cachedKey = null
    }

    private fun unwrapResult(r: KeyResult): Any? = when (r) {
        is KeyResult.Success -> r.value
        else -> null
    }

    // Software AES key from SHA-256(salt + ANDROID_ID), used when the keystore key is unavailable.
    private fun deriveFallbackKey(): SecretKey? {
        // After the first derivation ANDROID_ID is not read again.
        derivedKey?.let { return it }
        val ctx = appContext ?: return null
        // If the lookup throws or returns null, the digest input is the salt alone.
        val androidIdBytes = runCatching {
            Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull().orEmpty().toByteArray()
        val digestInput = salt + androidIdBytes
        // SHA-256 gives 32 bytes, so the software key is AES-256.
        return java.security.MessageDigest.getInstance("SHA-256")
            .digest(digestInput)
            .let { SecretKeySpec(it, "AES") }
            .also { derivedKey = it }
    }

    /**
     * A decrypt can chain three timed calls, so it may wait about 12 seconds before trying the
     * software key.
     */
    private fun runWithTimeout(timeoutMs: Long = 4000, block: () -> Any?): KeyResult {
        val f = executor.submit(Callable { block() })
        return try {
            KeyResult.Success(f.get(timeoutMs, TimeUnit.MILLISECONDS))
        } catch (t: TimeoutException) {
            f.cancel(true)
            KeyResult.Timeout
        } catch (t: Throwable) {
            f.cancel(true)
            KeyResult.Failure
        }
    }

    private fun readKeyStoreKey(): SecretKey? {
        // AndroidKeyStore must be loaded with null before it can be queried.
        val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        // A missing alias, or an entry that is not a secret key, gives null.
        val e = ks.getEntry(KEY_ALIAS, null) as? KeyStore.SecretKeyEntry
        return e?.secretKey
    }

    private fun deleteStoredKey() {
        val ks = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        ks.deleteEntry(KEY_ALIAS)
    }

    private fun generateKeyStoreKey(): SecretKey {
        // Randomized encryption is left at its default, so the keystore picks the IV itself; this
        // is why keystore paths pass useCipherIv = true.
        val spec = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setKeySize(256)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()
        val gen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        gen.init(spec)
        return gen.generateKey()
    }

    private fun generateKeyFallback(): SecretKey = generateKeyStoreKey()

    private fun encryptOnPool(key: SecretKey, plainKey: ByteArray): ByteArray =
        encryptBlob(key, plainKey, useCipherIv = true)

    private fun encryptOnPoolCached(key: SecretKey, plainKey: ByteArray): ByteArray =
        encryptBlob(key, plainKey, useCipherIv = true)

    private fun decryptOnPool(key: SecretKey, blob: ByteArray): ByteArray =
        decryptBlob(key, blob)

    private fun decryptOnPoolCached(key: SecretKey, blob: ByteArray): ByteArray =
        decryptBlob(key, blob)

    private fun encryptBlob(key: SecretKey, plainKey: ByteArray, useCipherIv: Boolean): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // Initialising without parameters lets the provider choose the IV, read back through
        // cipher.iv.
        val iv: ByteArray = if (useCipherIv) {
            cipher.init(Cipher.ENCRYPT_MODE, key)
            cipher.iv
        } else {
            ByteArray(12).also { secureRandom.nextBytes(it) }
                .also { cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(GCM_TAG_BITS, it)) }
        }
        // decryptBlob assumes a fixed 12-byte IV, so any other length fails here.
        require(iv.size == 12)
        val ct = cipher.doFinal(plainKey)
        // A 32-byte plainKey gives 12 + 32 + 16 = 60 bytes.
        return iv + ct
    }

    private fun decryptBlob(key: SecretKey, blob: ByteArray): ByteArray {
        // A blob of exactly 12 bytes fails here; one shorter than 28 bytes fails in doFinal
        // because the tag is incomplete.
        require(blob.size > 12)
        val iv = blob.copyOfRange(0, 12)
        val ct = blob.copyOfRange(12, blob.size)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(GCM_TAG_BITS, iv))
        // doFinal checks the tag, so a wrong key or altered blob throws instead of returning
        // bytes.
        return cipher.doFinal(ct)
    }

}
