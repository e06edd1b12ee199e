/*
 * Feeds DiffUtil the sizes of two nullable lists and one equality test used for both item checks,
 * so an item whose fields change counts as removed and inserted, not changed. The constructor
 * takes the new list first.
 */
package com.calvemex.lite.utils

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two lists item by item with ==; a null list counts as empty.
 */
class DiffCallback<T>(
    private val newList: List<T>?,
    private val oldList: List<T>?,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList?.size ?: 0

    override fun getNewListSize(): Int = newList?.size ?: 0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList?.getOrNull(oldItemPosition) == newList?.getOrNull(newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList?.getOrNull(oldItemPosition) == newList?.getOrNull(newItemPosition)
}
