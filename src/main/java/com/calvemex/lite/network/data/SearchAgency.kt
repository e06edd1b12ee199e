/*
 * Models one agency search result, including its agent and its host join and leave approval flags.
 */
package com.calvemex.lite.network.data

data class SearchAgency(
    val agent: Agent,
    val accept_hosts: Boolean,
    val auto_approve_hosts_joins: Boolean,
    val auto_approve_hosts_leaves: Boolean,
    val id: Int,
    val info: String,
    val is_agent: Boolean,
    val name: String,
    val status: Any,
    val uid: String
)
