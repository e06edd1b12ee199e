/*
 * Pairs an Int img value with a text string, both mutable.
 */
package com.calvemex.lite.network.data

class DisitModel (var img: Int, var text: String)
