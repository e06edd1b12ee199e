/*
 * Returns the platform's default HTTPS hostname verifier from HttpsURLConnection.
 */
package com.calvemex.lite.services

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

fun acceptAllHostnameVerifier(): HostnameVerifier {
    return HttpsURLConnection.getDefaultHostnameVerifier()
}
