/*
 * Declares a RecyclerView adapter that inflates slider item bindings and wraps each one in a
 * holder. It keeps a callback that takes a link and its type.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemSliderInfixedStarBinding

class FixedSlider(
    private val onOpenLink: (link: String, type: String) -> Unit
) : RecyclerView.Adapter<FixedSlider.PostViewHoler>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHoler {
        val view = ItemSliderInfixedStarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return@onCreateViewHolder PostViewHoler(view)
    }

    /**
     * With a count of zero, the RecyclerView never asks for holders or bindings, so
     * onCreateViewHolder and the empty onBindViewHolder are not reached.
     */
    override fun getItemCount() = 0

    override fun onBindViewHolder(holder: PostViewHoler, position: Int) {
    }


    inner class PostViewHoler(val binding: ItemSliderInfixedStarBinding) : RecyclerView.ViewHolder(binding.root)

}
