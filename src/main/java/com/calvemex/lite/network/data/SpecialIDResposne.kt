/*
 * Wraps a non-null list of DataIDS items that Gson reads from the data key.
 */
package com.calvemex.lite.network.data

import java.util.ArrayList

data class SpecialIDResposne(
    val data: ArrayList<DataIDS>
)
