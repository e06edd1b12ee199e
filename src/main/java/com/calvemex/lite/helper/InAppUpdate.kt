/*
 * Asks Google Play for update info and, if an update is available and allowed as an immediate
 * update, starts the immediate update flow from the given activity. The check runs asynchronously;
 * the update flow starts only inside the success callback. Each call creates its own manager, and
 * the single shared listener is moved onto it.
 */
package com.calvemex.lite.helper

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

object InAppUpdate {
    private const val MY_REQUEST_CODE = 32

    /**
     * The manager that currently holds the listener, so the next call can detach it first.
     */
    private var registeredManager: AppUpdateManager? = null

    private val listener = InstallStateUpdatedListener { installState ->
        when (installState.installStatus()) {
            InstallStatus.CANCELED -> {
            }
        }
    }

    fun checkUpdate(activity: Activity) {
        val mAppUpdateManager = AppUpdateManagerFactory.create(activity)

        val appUpdateInfo = mAppUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener { result: AppUpdateInfo ->
            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // Unregistering from the previous manager before registering here keeps the
                // listener on one manager at a time.
                listener?.let {
                    registeredManager?.unregisterListener(it)
                    mAppUpdateManager.registerListener(it)
                    registeredManager = mAppUpdateManager
                }
                // The request code comes back to the activity with the update flow's result.
                mAppUpdateManager.startUpdateFlowForResult(result,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    MY_REQUEST_CODE)
            }
        }
    }
}
