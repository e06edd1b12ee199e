/*
 * Pages a flat list of Decoration gifts into a slider, eight gifts per page, with each page
 * binding eight ItemGiftBinding cells. onBindViewHolder turns a page position into list indices,
 * and setItem fills or hides each cell. The selection is stored as the chosen gift's id, not its
 * index. A single shared ObjectAnimator pulses only the selected cell's image. Clicks, set, add
 * and updateQuantityForGift change the state and then rebind every page with notifyDataSetChanged.
 */
package com.calvemex.lite.ui.adapter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemGiftBinding
import com.calvemex.lite.databinding.ItemGiftsSliderBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.Decoration

class SliderGiftsAdapter :
    RecyclerView.Adapter<SliderGiftsAdapter.PostViewHoler>() {
    private val list = ArrayList<Decoration>()
    /**
     * Holds the selected Decoration id, so it stays valid when items shift; -1 means nothing is
     * selected, and it is also what a null id maps to.
     */
    private var seletected = -1
    /**
     * When false, setItem shows each cell's coinsBag count.
     */
    private var isStore = true

    /**
     * Shared by each animator built in setItem; with REVERSE repeat mode, the scale pulses between
     * 1 and 1.1.
     */
    private val scalex = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.1F)
    private val scaley = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.1F)

    /**
     * At most one animator is kept, tied to the selected cell's image; other cells check its
     * target before cancelling, so a recycled cell does not stop another cell's pulse.
     */
    private var anim :ObjectAnimator? = null

    inner class PostViewHoler(val binding: ItemGiftsSliderBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: PostViewHoler, position: Int) {
        val binding = holder.binding
        /**
         * Page 0 gives i = 8 and indices 0..7, and page 2 gives i = 24 and indices 16..23.
         */
        val i = (position + 1) * 8
        setItem(binding.gift1, i - 8)
        setItem(binding.gift2, i - 7)
        setItem(binding.gift3, i - 6)
        setItem(binding.gift4, i - 5)
        setItem(binding.gift5, i - 4)
        setItem(binding.gift6, i - 3)
        setItem(binding.gift7, i - 2)
        setItem(binding.gift8, i - 1)

    }

    private fun setItem(gift1: ItemGiftBinding, i: Int) {
        // Cells past the end of the list are hidden, for example indices 10..15 on page 1 when
        // there are 10 gifts, and the pulse is stopped if this image carries it.
        if (list.size <= i) {
            if (anim?.target == gift1.gifImage) anim?.cancel()
            gift1.frame.isVisible = false
        } else {
            gift1.frame.isVisible = true
            // Selects by id and rebinds all pages, so the previously selected cell loses its
            // background and animation.
            gift1.frame.setOnClickListener {
                seletected = list[i]?.id ?: -1
                notifyDataSetChanged()
            }
            gift1.frame.setBackgroundResource(
                if (seletected == list[i]?.id ?: -1)
                    R.drawable.shape_selected_gifts
                else
                    0
            )

            gift1.gifImage.loadImage(list[i]?.path, 200)
            gift1.coins.set(list[i]?.currencyCount)
            gift1.coinsBag.set(list[i]?.quantity)
            gift1.quantity.set(list[i]?.quantity)
            gift1.name.set(list[i]?.name)
            gift1.coinsBag.isVisible = !isStore

            // The selected cell cancels the old animator and starts a new infinite 2.5 s pulse;
            // each rebind of this cell starts a fresh one.
            if (list[i]?.id == seletected) {
                anim?.cancel()
                anim =  ObjectAnimator.ofPropertyValuesHolder(
                    gift1.gifImage,
                    scalex,
                    scaley
                )
                anim?.repeatCount = ObjectAnimator.INFINITE
                anim?.repeatMode = ObjectAnimator.REVERSE
                anim?.duration = 2500
                anim?.start()
            }
            else {
                // Resets the scale to 1, so a recycled image that was pulsing does not stay at
                // 1.1.
                if (anim?.target == gift1.gifImage) anim?.cancel()
                gift1.gifImage.animation?.cancel()
                gift1.gifImage.animation = null
                gift1.gifImage.clearAnimation()
                gift1.gifImage.scaleX = 1F
                gift1.gifImage.scaleY = 1F
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHoler {
        return PostViewHoler(
            ItemGiftsSliderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun clearData() {
        list.clear()
        notifyDataSetChanged()
    }

    // one page per 8 gifts
    override fun getItemCount() = if (list.size == 0) 0 else (list.size + 7) / 8

    fun set(data: ArrayList<Decoration>?, isStore: Boolean) {
        this.isStore = isStore
        // New data resets the selection and stops the pulse, since the old id may not exist in the
        // new list.
        seletected = -1
        anim?.cancel()
        list.clear()
        if (data != null)
            list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Appends without touching the selection, so a selected gift stays highlighted.
     */
    fun add(data: ArrayList<Decoration>?) {
        if (data != null)
            list.addAll(data)
        notifyDataSetChanged()
    }

    fun getSelected() = seletected

    /**
     * Subtracts removedQuantity from the gift whose id equals selected, and removes the gift only
     * when the result is exactly zero. For example, 3 minus 1 stores 2, while 1 minus 1 removes
     * the gift and shifts later gifts back one cell. The return right after the change ends the
     * iteration.
     */
    fun updateQuantityForGift(selected: Int, removedQuantity: Int) {
        list.forEachIndexed { index, item ->
            if (item.id == selected) {
                val newQuantity = item.quantity?.minus(removedQuantity)
                if (newQuantity == 0) {
                    list.removeAt(index)
                } else {
                    list[index]?.quantity = newQuantity
                }

                notifyDataSetChanged()
                return
            }
        }
    }

}
