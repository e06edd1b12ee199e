/*
 * Reports whether the device currently has an active network using Wi-Fi, cellular or Ethernet
 * transport. The Context is held in the companion object, so updateContext must run before
 * isConnected; until then cm is null and the answer is false. On API 23 and above it reads the
 * active network's capabilities; below that it compares the legacy network type, where only Wi-Fi
 * and mobile count.
 */
package com.calvemex.lite.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class NetworkConnectionHelper {

    companion object {

        /**
         * Shared by every caller and replaced by each updateContext call.
         */
        private var context: Context? = null

        fun updateContext(_context: Context) {
            context = _context
        }

        fun isConnected(): Boolean {
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

            val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val capabilities = cm?.getNetworkCapabilities(cm.activeNetwork)
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
            } else {
                @Suppress("DEPRECATION")
                val isWifiConn =cm?.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
                @Suppress("DEPRECATION")
                val isMobileConn = cm?.activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE
                isWifiConn or isMobileConn
            }
            return isConnected
        }

    }
}
