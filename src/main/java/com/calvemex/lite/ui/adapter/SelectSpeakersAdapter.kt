/*
 * Shows users as circular images and tracks selection in a map keyed by user id, with a stroke of
 * 4 for selected and 0 for unselected. Because selection is keyed by id rather than position, it
 * carries across list replacements, and getSelected returns the ids of current entries found in
 * the map, in list order. setAll normally diffs the new data against the current list. But once
 * addSelectedUser has recorded a user and selectedUSerInChat is true, setAll only puts that user
 * at the front and ignores the data.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemCircleImage24Binding
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.network.data.User

class SelectSpeakersAdapter(private val selectedUser: Int?, private val selectedUSerInChat: Boolean) :
    RecyclerView.Adapter<SelectSpeakersAdapter.SpeakerViewHolder>() {
    private val list = ArrayList<User>()
    /**
     * Selected user ids; every stored value is true, so only the presence of a key matters.
     */
    private val hashMap = HashMap<Int, Boolean>()
    /**
     * Lets bind put selectedUser back into the map once, the first time its row binds after
     * construction or after removeAll.
     */
    private var preselectApplied = false

    init {
        selectedUser?.let { hashMap[selectedUser] = true }
    }

    /**
     * Set to 1 by each setAll call; IstheUserInChat reads it.
     */
    var count = 0

    inner class SpeakerViewHolder(val item: ItemCircleImage24Binding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.ivUserImage.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener
                // A tap toggles the id in the map and changes the stroke directly on this view,
                // without notifying the adapter.
                if (list[bindingAdapterPosition]?.id in hashMap) {
                    hashMap.remove(list[bindingAdapterPosition]?.id)
                    item.ivUserImage.strokeWidth = 0f
                } else {
                    list[bindingAdapterPosition]?.id?.let { r ->
                        hashMap[r] = true
                    }
                    item.ivUserImage.strokeWidth = 4f
                }
            }
        }

        fun bind(item: User?) {
            if (!preselectApplied && selectedUser == item?.id) {
                preselectApplied = true
                selectedUser?.let { hashMap[it] = true }
            }

            item?.let { this.item.ivUserImage.loadProfile(it) }
            this.item.ivUserImage.strokeWidth = if (item?.id in hashMap) 4f else 0f
        }
    }

    fun setAll(data: ArrayList<User>?) {
        count = 1
        // The diff is built while list still holds the old rows, because the callback reads that
        // same list object as its old items.
        val diffUtilCustom = DiffCallback(data, list)
        val result = DiffUtil.calculateDiff(diffUtilCustom, true)
        if (selectedUSerInChat && userInChat != null) {
            // Membership uses User equality; the diff result computed above goes unused in this
            // branch.
            if (userInChat !in list) {
                list.add(0, userInChat!!)
                notifyItemInserted(0)
            }
        } else {
            list.clear()
            data?.let { list.addAll(it) }
            result.dispatchUpdatesTo(this)
        }
    }

    fun IstheUserInChat(): Boolean {
        // True only after addSelectedUser has run and setAll has been called at least once.
        if (userInChat != null && count == 1) {
            return true
        }
        return false
    }

    var userInChat: User? = null
    fun addSelectedUser(user: User) {
        list.add(user)
        // The id is force-unwrapped, so a user with a null id throws here.
        hashMap[user.id!!] = true
        userInChat = user
        notifyItemInserted(list.size - 1)
    }

    fun getSelected(): ArrayList<Int> {
        val selectedList = ArrayList<Int>()
        list.forEach {
            // Entries that are null, or whose id is null, are skipped.
            if (hashMap.containsKey(it?.id) && it != null)
                selectedList.add(it.id ?: return@forEach)
        }
        return selectedList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeakerViewHolder {
        val binding =
            ItemCircleImage24Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpeakerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpeakerViewHolder, position: Int) {
        list[position]?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = list.size

    inner class DiffCallback(
        private val newItems: ArrayList<User>?,
        private var oldItems: ArrayList<User>?
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newItems?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems?.get(oldItemPosition)?.id?.let { it == newItems?.get(newItemPosition)?.id } ?: false
        }

        /**
         * Contents are compared by id alone, so a user whose other fields change but keeps the
         * same id is not rebound by the diff.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems?.get(oldItemPosition)?.id?.let { it == newItems?.get(newItemPosition)?.id } ?: false
        }
    }

    // The first item's state decides whether every item gets selected or deselected
    fun getAll() {
        // For example, with rows [A selected, B unselected], add becomes false and both are
        // removed. Null ids are written or removed under the key 0.
        var add: Boolean? = null
        list.forEach {
            if (add == null)
                add = it?.id !in hashMap
            if (add == true)
                hashMap[it?.id ?: 0] = true
            else
                hashMap.remove(it?.id ?: 0)
        }
        notifyDataSetChanged()
    }

    fun removeAll() {
        hashMap.clear()
        // Resetting lets the constructor's selectedUser be preselected again on its next bind.
        preselectApplied = false
        list.clear()
        notifyDataSetChanged()
    }
}
