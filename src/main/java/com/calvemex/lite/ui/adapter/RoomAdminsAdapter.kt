/*
 * Lists room admins with a profile image, name, level icon and gender, plus one action button
 * whose label comes from the constructor. The button is shown only when the stored current user id
 * equals the current room's superAdmin and differs from the row's user. Its click reports the user
 * id and row position through UserInteractions, and the host may then call removeAt. Tapping the
 * row opens the user's profile directly. setAll replaces the list through a DiffUtil diff, while
 * addAll appends and announces only the inserted range.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemAdminMembersBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.setUserGender
import com.calvemex.lite.network.data.User
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.activity.user_profile.ActivityUserProfile
import com.calvemex.lite.utils.DiffCallback

/**
 * buttonText labels every row's action button, and userInteractions receives that button's clicks.
 */
class RoomAdminsAdapter(private val buttonText:String,private val userInteractions:UserInteractions): RecyclerView.Adapter<RoomAdminsAdapter.UserViewHolder>() {
    /**
     * Only this adapter writes to the list, through setAll, addAll and removeAt.
     */
    private val usersLIst = ArrayList<User>()
    inner class UserViewHolder(val item: ItemAdminMembersBinding) : RecyclerView.ViewHolder(item.root) {
        init {



            // The label is set once when the holder is created, so every row shares it for the
            // adapter's lifetime.
            item.btnRemove.set(buttonText)

            item.btnRemove.setOnClickListener {
                    //ignore clicks while the holder has no adapter position (-1)
                    if (bindingAdapterPosition == -1 ){
                        return@setOnClickListener
                    }else {
                        // The position is read at click time, so it matches the row's current
                        // place even after removals shifted it. A user with a null id produces no
                        // callback.
                        val find = usersLIst[bindingAdapterPosition]
                        if (find != null) {
                            find.id?.let { userInteractions.onButtonClicked(it,bindingAdapterPosition) }
                        }
                    }
                }

            item.root.setOnClickListener {
                    //ignore clicks while the holder has no adapter position (-1)
                    if (bindingAdapterPosition == -1 ){
                        return@setOnClickListener
                    }else {
                        // This opens the profile straight away instead of going through the
                        // interface. A missing id is passed as -1.
                        ActivityUserProfile.newInstance(it.context,usersLIst[bindingAdapterPosition]?.id ?: -1)
                    }
                }


        }

        fun bind(user: User?) {

            user?.let { item.ivUserImage.loadProfile(it) }
            item.tvUsername.set(user?.name)
            item.ivLevel.loadImage(user?.level?.icon,200)
            item.ivGender.setUserGender(user?.gender)

            // only the room's super admin sees the button, and not on their own entry
            item.btnRemove.isVisible = RoomService.currentRoomLiveData?.value?.superAdmin ==
                    SharedHelper.getInt(item.root.context, SharedHelper.ID) &&
                    SharedHelper.getInt(item.root.context, SharedHelper.ID) != null
                    && SharedHelper.getInt(item.root.context, SharedHelper.ID) != user?.id



        }

    }

    /**
     * The host receives the clicked user's id and current row position, for example to call
     * removeAt with that position.
     */
    interface UserInteractions{
        fun onButtonClicked(id: Int,position:Int)
        fun onOpenProfile(id: Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder(ItemAdminMembersBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // Null entries are skipped, so the holder keeps whatever it showed before.
        usersLIst[position]?.let { holder.bind(it) }

    }

    override fun getItemCount(): Int {
        return usersLIst.size
    }

    fun setAll(data:ArrayList<User>?){
        // The diff is calculated before the list is cleared, so it compares the incoming data with
        // what is currently displayed. Move detection is on.
        val calculateDiff = DiffUtil.calculateDiff(DiffCallback(data, usersLIst), true)
        usersLIst.clear()
        // Null data leaves the list empty, and the dispatched diff then removes every row.
        data?.let { usersLIst.addAll(it) }
        calculateDiff.dispatchUpdatesTo(this)
    }


    fun addAll(data:ArrayList<User>?){
        val lastPos = usersLIst.size
        data?.let { usersLIst.addAll(it) }
        // Only the new tail is announced. Example: 5 existing users plus 3 new ones give
        // notifyItemRangeInserted(5, 3); null data gives a count of 0. Any exception from the
        // notification is swallowed by runCatching.
        runCatching { notifyItemRangeInserted(lastPos, usersLIst.size - lastPos) }

    }
    fun removeAt(position: Int){
        // A position outside the list throws IndexOutOfBoundsException before any notification is
        // sent.
        usersLIst.removeAt(position)
        notifyItemRemoved(position)
    }

}
