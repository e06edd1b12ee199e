/*
 * Lists arrangers from a private list of senders that SetData replaces. getItemCount caps the rows
 * at five, and each row's bind reads its item by position.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemArrangBinding
import com.calvemex.lite.network.data.senders

class HomeArrangersAdapter: RecyclerView.Adapter<HomeArrangersAdapter.RowArranger>() {

    private var list = ArrayList<senders>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowArranger {
        val binding1 = ItemArrangBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RowArranger(binding1)

    }

    override fun onBindViewHolder(holder: RowArranger, position: Int) {
        holder.bind(position)
    }

    // Shows at most five arrangers
    override fun getItemCount(): Int {
        // With 7 senders this returns 5, and with 3 it returns 3. Because of this cap, bind never
        // gets a position past the end of the list.
        return if (list.size <= 5) list.size else 5
    }

    /**
     * The caller's items are copied into the adapter's own list, and every row is redrawn.
     */
    fun SetData(data : ArrayList<senders>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }





    inner class RowArranger(var binding: ItemArrangBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(pos: Int){

           var user = list[pos]

        }

    }





























}
