/*
 * Shows a user's relations as cards in a RecyclerView. setList stores the given list, pads it with
 * placeholder entries of type "empty" until its size is a multiple of three, and redraws every
 * row. Each bound row picks a card background from the relation type, shows the peer's name and
 * image, and opens the peer's profile on tap. Placeholder rows get the fallback drawable and a
 * hidden title.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.RelationItemBinding
import com.calvemex.lite.helper.ImageHelper
import com.calvemex.lite.network.data.CpRelation
import com.calvemex.lite.network.data.RelationData
import com.calvemex.lite.ui.activity.user_profile.ActivityUserProfile
import android.view.View

class RelationAdapter:RecyclerView.Adapter<RelationAdapter.ViewHolder>() {

    /**
     * Backing list that setList replaces and pads; getItemCount reports its size, placeholders
     * included.
     */
    private var relationList= arrayListOf<RelationData>()






    inner class ViewHolder(val binding: RelationItemBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(relation: RelationData?){

            if (relation != null) {

                // The card background comes from the relation type; a null or unknown type falls
                // back to ic_empty.
                val relationCard = loadRelationCard(relation.cpRelation?.type)
                binding.relationCard.background = binding.root.context.getDrawable(relationCard)

                binding.title.text = relation.peer?.name
                ImageHelper.loadImage_(binding.hostImv, relation.peer?.current_profile_image_url)

                // The title rule looks the item up again by the holder's position, not through the
                // relation argument; a position outside the list gives null, which keeps the title
                // visible.
                val p = relationList.getOrNull(position)
                when(p?.cpRelation?.type){
                    "empty" -> {
                        binding.title.visibility = View.GONE
                    }
                    else -> binding.title.visibility = View.VISIBLE
                }
                binding.root.setOnClickListener { view ->
                   relation.peer?.let { openProfile(view, it.id) }
                }

            }

        }

    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, i:Int):ViewHolder{
        return ViewHolder(RelationItemBinding.inflate(LayoutInflater.from(viewGroup.context),viewGroup,false))
    }
    override fun getItemCount():Int{
        return relationList.size
    }

    override fun onBindViewHolder(holder:ViewHolder, position:Int){
        holder.bind(relationList.getOrNull(position))
    }

    /**
     * A null list keeps the current list but still pads it and refreshes. A non-null list is
     * stored by reference, so placeholders are added to the caller's own list object. Example: 7
     * relations get 2 placeholders, making 9; an empty list gets none.
     */
    fun setList(list:ArrayList<RelationData>?){
       if (list != null) {
           this.relationList = list
       }

        // pad the list with placeholder cards so the last row is full
        if (relationList.isNotEmpty())
            while (relationList.size % 3 != 0){
                relationList.add(RelationData(cpRelation = CpRelation(4,"empty","empty")))
            }

        // A full refresh is used because both the replacement and the padding can change any row.
        notifyDataSetChanged()
    }

    /**
     * Maps a relation type to a card drawable; "empty" and null both take the else branch.
     */
    private fun loadRelationCard(type:String?):Int{
       return when(type){
            "close_friend" -> R.drawable.relation_close_friend
            "brother" -> R.drawable.relation_brother
            "forever_friend" -> R.drawable.relation_forever_friend

            else -> R.drawable.ic_empty
        }
    }

    /**
     * A null peer id opens nothing.
     */
    private fun openProfile(view: View, id:Int?) {
        if (id != null) {
            ActivityUserProfile.newInstance(view.context,id)
        }
    }


}
