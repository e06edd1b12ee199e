/*
 * A sealed set of three singleton results, so a when over them can cover every case.
 */
package com.calvemex.lite.helper

sealed class PermissionCallback {
    object  RATIONAL:PermissionCallback()
    object DENIED : PermissionCallback()
    object  GENERATED: PermissionCallback()
}
