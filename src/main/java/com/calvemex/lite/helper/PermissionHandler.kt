package com.calvemex.lite.helper

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Requests one runtime permission at a time and reports the outcome to `callback`: GENERATED when
 * granted, RATIONAL when denied but the system still lets the app explain and ask again, DENIED
 * when denied for good. It registers its launcher when created, so it must be created before the
 * activity or fragment is started.
 */
class PermissionHandler(
    private val activity: ComponentActivity,
    private val fragment: Fragment? = null,
    private val callback: (PermissionCallback) -> Unit,
) {
    private var requestedPermission: String? = null

    private val launcher = (fragment ?: activity as ActivityResultCaller).registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        val permission = requestedPermission
        callback(
            when {
                granted -> PermissionCallback.GENERATED
                permission != null && shouldShowRationale(permission) -> PermissionCallback.RATIONAL
                else -> PermissionCallback.DENIED
            }
        )
    }

    fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun requestPermission(permission: String) {
        requestedPermission = permission
        launcher.launch(permission)
    }

    /**
     * Opens this app's page in the system settings, where a permission denied for good can still
     * be granted.
     */
    fun openPermissionSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        runCatching { activity.startActivity(intent) }
    }

    /**
     * Explains why the permission is needed; accepting asks for it again.
     */
    fun showRationale(permission: String, message: String) {
        runCatching {
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> requestPermission(permission) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /**
     * Explains why the permission last asked for is needed; a RATIONAL answer always comes from it.
     */
    fun showRationale(message: String) {
        requestedPermission?.let { showRationale(it, message) }
    }

    private fun shouldShowRationale(permission: String): Boolean =
        fragment?.shouldShowRequestPermissionRationale(permission)
            ?: ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
