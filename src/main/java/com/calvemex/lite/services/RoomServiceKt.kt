/*
 * Declares two file-private constants: a log tag and a channel identifier.
 */
package com.calvemex.lite.services

private const val TAG = "islam"

private const val CHANNEL_ID = "Room"
