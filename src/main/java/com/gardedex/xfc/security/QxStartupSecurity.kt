package com.gardedex.xfc.security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Debug
import java.io.File
import java.security.MessageDigest

/**
 * Startup integrity probe, run by MainActivity before the Flutter engine starts. It records the
 * app's identity (package name and SHA-256 of its signing certificate, which bind the bootstrap
 * keys of QxSecurityNative) and the startup risk that "getStartupRisk" reports to Dart, a bit set:
 * RISK_DEBUGGER, RISK_HOOK (a hooking framework is loaded), RISK_ROOT (an su binary is present).
 */
object QxStartupSecurity {
    const val RISK_DEBUGGER = 1
    const val RISK_HOOK = 2
    const val RISK_ROOT = 4
    private val hookClasses = listOf("de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS\$2")
    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su")

    @Volatile private var risk = 0
    @Volatile internal var packageName: String? = null
        private set
    @Volatile internal var signatureHash = ""
        private set

    fun prepare(context: Context) {
        packageName = context.packageName
        signatureHash = certificateSha256(context)
        var r = 0
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) r = r or RISK_DEBUGGER
        if (hookClasses.any { runCatching { Class.forName(it, false, ClassLoader.getSystemClassLoader()) }.isSuccess }) {
            r = r or RISK_HOOK
        }
        if (suPaths.any { File(it).exists() }) r = r or RISK_ROOT
        risk = r
    }

    fun riskType(): Int = risk

    @Suppress("DEPRECATION")
    private fun certificateSha256(context: Context): String = runCatching {
        val signature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo?.apkContentsSigners?.firstOrNull()
        } else {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                .signatures?.firstOrNull()
        }
        signature?.let { s -> MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) } }
    }.getOrNull().orEmpty()
}
