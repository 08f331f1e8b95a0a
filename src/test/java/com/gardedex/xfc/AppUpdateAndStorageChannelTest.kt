/*
 * Exercises two channels through FlutterHost. On "qx/app_update", installApk rejects bad paths,
 * opens the unknown-sources settings screen until installs may be requested, and then starts the
 * package installer on a fileprovider URI. On "qx/storage_info", the replies are the app's three
 * directories and the data partition's free and total bytes.
 */
package com.gardedex.xfc

import android.app.Application
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/** L4 "qx/app_update" and L5 "qx/storage_info". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateAndStorageChannelTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own started activity.
     */
    private val host = FlutterHost()

    @Test
    fun installApkAsksForPermissionThenStartsTheInstaller() {
        // The APK sits under filesDir/update, which is why the installer URI below ends in
        // files/update/app-2.apk.
        val apk = File(host.activity.filesDir, "update/app-2.apk").apply { parentFile!!.mkdirs(); writeText("apk") }
        val install = mapOf("filePath" to apk.path)
        // An empty path and a path to a file that does not exist both fail with the same error
        // code.
        assertEquals("install_apk_failed", host.call("qx/app_update", "installApk", mapOf("filePath" to "")).errorCode)
        assertEquals("install_apk_failed", host.call("qx/app_update", "installApk", mapOf("filePath" to "$apk.x")).errorCode)
        // While the app may not request installs, the reply is "permissionRequired" and the
        // settings screen for unknown sources is started instead of the installer.
        assertEquals("permissionRequired", host.call("qx/app_update", "installApk", install).value)
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(host.activity).nextStartedActivity.action)
        // Granting the permission makes the same call start ACTION_VIEW with the APK mime type.
        shadowOf(host.activity.packageManager).setCanRequestPackageInstalls(true)
        assertEquals("installerStarted", host.call("qx/app_update", "installApk", install).value)
        val installer = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, installer.action)
        assertEquals("application/vnd.android.package-archive", installer.type)
        assertEquals("content://${host.activity.packageName}.fileprovider/files/update/app-2.apk", installer.data?.toString())
    }

    @Test
    fun storagePathsAndSpace() {
        val app = host.activity.applicationContext
        assertEquals(
            mapOf("applicationSupport" to app.filesDir.path, "applicationDocuments" to app.dataDir.path, "temporary" to app.cacheDir.path),
            host.call("qx/storage_info", "getAppPaths").value,
        )
        // Registers 1000 blocks, 300 free and 250 available. With 4096-byte blocks, "free" is the
        // 250 available blocks (1,024,000 bytes), not the 300 free ones, and "total" is 4,096,000
        // bytes.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 250)
        assertEquals(mapOf("free" to 250L * 4096, "total" to 1000L * 4096), host.call("qx/storage_info", "getStorageInfo").value)
    }
}
