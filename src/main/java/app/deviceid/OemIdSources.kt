/*
 * Reads a device identifier from each maker's own source, one function per maker, and turns
 * absence, refusal or any exception into "". The vivo and Meizu functions query a content provider
 * through providerValue. The other service functions go through serviceString, which binds the
 * service, waits up to 3 seconds for its binder, writes the interface token and any arguments,
 * reads one string reply and then unbinds. Huawei reads a global setting first and binds only when
 * that is empty. Oppo also sends the app's signing-certificate SHA-1 from certificateSha1.
 */
package app.deviceid

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.provider.Settings
import java.security.MessageDigest
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * One OAID source per maker, for DeviceIdProvider.getDeviceId: the maker's content provider,
 * setting or identifier service. Each gives "" when its source is absent, refuses or does not
 * answer in 3 s. The service sources block, so they answer "" on the main thread (SecurityPlugin
 * calls them on its executor).
 */
internal object OemIdSources {

    fun getHuaweiOaid(context: Context): String =
        runCatching { Settings.Global.getString(context.contentResolver, "pps_oaid") }.getOrNull().orEmpty().ifEmpty {
            // Reached only when the pps_oaid setting is missing, unreadable or empty: getOrNull
            // and orEmpty turn an exception or null into "", and ifEmpty runs this block only for
            // "".
            serviceString(context, Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid"),
                "com.uodis.opendevice.aidl.OpenDeviceIdentifierService", 1)
        }

    fun getOppoOaid(context: Context): String {
        // Computed before binding; a failed lookup gives "", which is still written as the second
        // argument rather than stopping the call.
        val sha1 = certificateSha1(context)
        return serviceString(
            context,
            Intent("action.com.heytap.openid.OPEN_ID_SERVICE")
                .setComponent(ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService")),
            "com.heytap.openid.IOpenID", 1,
        ) {
            // A Parcel is read back in write order, so the package name, the certificate hash and
            // the "OUID" literal must stay after the interface token in this sequence.
            writeString(context.packageName)
            writeString(sha1)
            writeString("OUID")
        }
    }

    /**
     * A null cursor, an empty cursor or a missing "value" column all give "" through
     * providerValue.
     */
    fun getVivoOaid(context: Context): String =
        providerValue(context, "content://com.vivo.vms.IdProvider/IdentifierId/OAID", null)

    fun getMeizuOaid(context: Context): String =
        providerValue(context, "content://com.meizu.flyme.openidsdk/", arrayOf("oaid"))

    fun getSamsungOaid(context: Context): String = serviceString(
        context,
        Intent().setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService"),
        "com.samsung.android.deviceidservice.IDeviceIdService", 1,
    )

    fun getLenovoOaid(context: Context): String = serviceString(
        context,
        Intent().setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService"),
        "com.zui.deviceidservice.IDeviceidInterface", 1,
    )

    fun getAsusOaid(context: Context): String = serviceString(
        context,
        Intent("com.asus.msa.action.ACCESS_DID")
            .setComponent(ComponentName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService")),
        "com.asus.msa.SupplementaryDID.IDidAidlInterface", 3,
    )

    /** The "value" column of the maker's identifier provider. */
    private fun providerValue(context: Context, uri: String, selectionArgs: Array<String>?): String = runCatching {
        // getColumnIndexOrThrow throws when the "value" column is absent; runCatching turns that,
        // a SecurityException or a null cursor into "", and use closes the cursor on every path.
        context.contentResolver.query(Uri.parse(uri), null, null, selectionArgs, null)?.use { c ->
            if (c.moveToFirst()) c.getString(c.getColumnIndexOrThrow("value")) else null
        }
    }.getOrNull().orEmpty()

    /** Binds the maker's service and reads the string its transaction [code] returns. */
    private fun serviceString(
        context: Context,
        intent: Intent,
        descriptor: String,
        code: Int,
        writeArgs: Parcel.() -> Unit = {},
    ): String {
        // onServiceConnected is delivered on the main thread, so waiting for it there would always
        // use the full 3 seconds and then fail; the call returns "" at once instead.
        if (Looper.myLooper() == Looper.getMainLooper()) return ""
        // Capacity 1 with offer: a second connection callback, such as after a reconnect, is
        // dropped instead of blocking the callback thread.
        val binders = ArrayBlockingQueue<IBinder>(1)
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder) {
                binders.offer(service)
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        return try {
            // This return is inside try, so the outer finally still runs unbindService;
            // runCatching there absorbs the exception thrown when the connection was never
            // registered.
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) return ""
            val binder = binders.poll(3, TimeUnit.SECONDS) ?: return ""
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken(descriptor)
                data.writeArgs()
                // Flag 0 makes a synchronous call. The code argument selects the remote method:
                // the Asus source passes 3, the others pass 1.
                binder.transact(code, data, reply, 0)
                // Rethrows an exception the service wrote into the reply; the outer catch turns it
                // into "".
                reply.readException()
                reply.readString().orEmpty()
            } finally {
                // Both parcels return to the pool in this inner finally, even when transact or
                // readException throws.
                data.recycle()
                reply.recycle()
            }
        } catch (_: Exception) {
            ""
        } finally {
            runCatching { context.unbindService(connection) }
        }
    }

    @Suppress("DEPRECATION")
    private fun certificateSha1(context: Context): String = runCatching {
        val signature = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures?.firstOrNull()
        // Only the first signature is hashed. Each byte becomes two lowercase hex digits, for
        // example 0x0A gives "0a", so the 20-byte digest yields 40 characters.
        signature?.let { s -> MessageDigest.getInstance("SHA-1").digest(s.toByteArray()).joinToString("") { "%02x".format(it) } }
    }.getOrNull().orEmpty()
}
