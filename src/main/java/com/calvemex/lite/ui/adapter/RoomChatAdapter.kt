/*
 * Renders room chat as four row kinds, chosen per message by messageType: user-entered notices,
 * lucky bag notices, room overview text and ordinary chat rows. setAll copies
 * RoomService.chatLiveData into the adapter, dispatches a DiffUtil result, and starts observing
 * the LiveData so each later emission replaces the list and redraws it. Chat rows read
 * RoomService.usersHashmap for the sender's privileges and chat box image, and resolve emoji,
 * lucky number, dice, badge, medal and game states. Because holders are recycled, each branch
 * resets the views the other branches change. Profile taps go out through UserChatInteraction, and
 * game invitations through SocketEventsHelper.
 */
package com.calvemex.lite.ui.adapter

import android.graphics.drawable.ClipDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemChatRoomBinding
import com.calvemex.lite.databinding.ItemEnterChatRoomBinding
import com.calvemex.lite.databinding.ItemRoomChatLuckyGameBinding
import com.calvemex.lite.databinding.ItemRoomOverViewBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.SpanTextHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadImageNoHolder
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.margin
import com.calvemex.lite.helper.playFromAsset
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.setBackgroundFromUrl
import com.calvemex.lite.network.data.MESSAGE_TYPE
import com.calvemex.lite.network.data.RoomMessageResponse
import com.calvemex.lite.network.data.User
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.utils.DiffCallback

/**
 * View type ids returned by getItemViewType. CHAT is also the fallback for any other message type.
 */
private const val CHAT = 1
private const val ENTERING = 2
private const val ROOM_OVERVIEW = 3
private const val LUCKY = 4

class RoomChatAdapter(private val userChatInteraction: UserChatInteraction) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val data = ArrayList<RoomMessageResponse?>()
    /**
     * Set to the list size on each non-empty LiveData emission; an empty emission leaves it
     * unchanged.
     */
    var count = 0
    /**
     * Default chat bubble pieces keyed by id: start clip, end clip and center image. Only key 1
     * exists.
     */
    val imageResources: Map<Int, Triple<Int, Int, Int>> = mapOf(
        1 to Triple(
            R.drawable.bitmap_image1_bk_start,
            R.drawable.bitmap_image1_bk_end,
            R.drawable.chat_room_bubble_1
        )
    )

    /**
     * An id missing from imageResources changes nothing. The start and end drawables are cast to
     * ClipDrawable, so those resources must be clip drawables or the cast throws. A level of 5000
     * out of ClipDrawable's 0..10000 range shows half of each image.
     */
    private fun setImage(resourceId: Int, item: ItemChatRoomBinding) {
        val images = imageResources[resourceId]
        if (images != null) {
            item.imageChatImageStart.setImageResource(images.first)
            item.imageChatImageEnd.setImageResource(images.second)
            item.imageViewChatCenter.setImageResource(images.third)
            val clipDrawableStart = item.imageChatImageStart.drawable as ClipDrawable
            clipDrawableStart.level = 5000
            val clipDrawableEnd = item.imageChatImageEnd.drawable as ClipDrawable
            clipDrawableEnd.level = 5000
        }
    }

    /**
     * Any view type other than ENTERING, LUCKY or ROOM_OVERVIEW inflates the standard chat row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =

        when (viewType) {
            ENTERING -> EnteringViewHolder(
                ItemEnterChatRoomBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            LUCKY -> LuckyGameViewHolder(
                ItemRoomChatLuckyGameBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ROOM_OVERVIEW -> OverViewViewHolder(
                ItemRoomOverViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> RoomChatViewHolder(
                ItemChatRoomBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    /**
     * A null message binds nothing, so a recycled holder keeps its previous content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RoomChatViewHolder) {
            data[position]?.let { holder.bind(it) }
        } else if (holder is LuckyGameViewHolder) {
            data[position]?.let { holder.bind(it) }
        } else if (holder is EnteringViewHolder) {
            data[position]?.let { holder.bind(it) }
        } else if (holder is OverViewViewHolder) {
            data[position]?.let { holder.bind(it) }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * A null message or an unlisted type is shown as a normal chat row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]?.messageType) {
            MESSAGE_TYPE.USER_ENTER -> ENTERING
            MESSAGE_TYPE.LUCKY -> LUCKY
            MESSAGE_TYPE.ROOM_OVERVIEW -> ROOM_OVERVIEW
            else -> CHAT
        }
    }

    /**
     * A copy of the current data is taken first, so the diff compares the LiveData's current value
     * with what is on screen. The data is replaced before the result is dispatched, so the
     * adapter's count already matches the new list. The observer then keeps the data in step with
     * later emissions, each followed by a full refresh. A null current value leaves the data
     * empty.
     */
    fun setAll(owner: LifecycleOwner) {
        val oldList = ArrayList(data)
        val currentList = RoomService.chatLiveData?.value
        val result = DiffUtil.calculateDiff(DiffCallback(currentList, oldList), true)
        // update data
        data.clear()
        currentList?.let { data.addAll(it) }

        // adapter update
        RoomService.chatLiveData.observe(owner) {
            // Both branches clear and refresh; only the non-empty branch refills the list and
            // updates count.
            if (it.isEmpty()) {
                data.clear()
                notifyDataSetChanged()
            } else {
                data.clear()
                data.addAll(it)
                count = it.size
                notifyDataSetChanged()
            }
        }

        // adapter send events to recycler view
        result.dispatchUpdatesTo(this@RoomChatAdapter)
    }

    /**
     * Shows a user-entered notice: the message text goes in the name field, next to the sender's
     * profile image.
     */
    inner class EnteringViewHolder(val item: ItemEnterChatRoomBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.civProfile.setOnClickListener {
                // A holder that is being removed or is not yet laid out has no position, so the
                // tap is dropped.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The id comes from senderUser, whereas chat rows use the sender field.
                data[bindingAdapterPosition]?.senderUser?.id?.toInt()?.let {
                    userChatInteraction.openProfile(it)
                }
            }
            item.username.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                data[bindingAdapterPosition]?.senderUser?.id?.toInt()?.let {
                    userChatInteraction.openProfile(it)
                }
            }

        }

        fun bind(roomMessageResponse: RoomMessageResponse) {

            item.apply {
                username.text = roomMessageResponse.text
                roomMessageResponse.senderUser?.let { user ->
                    civProfile.loadProfile(user)
                }
            }
        }
    }

    /**
     * Standard chat row covering text, emoji animation, lucky numbers, dice, badges, medals and
     * the game start button.
     */
    inner class RoomChatViewHolder(val item: ItemChatRoomBinding) :
        RecyclerView.ViewHolder(item.root) {
        /**
         * The inflated layout's top margin is captured once, so it can be restored after a dice
         * row sets a margin of 24.
         */
        private val svgaTopMargin =
            (item.svgaImage.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
        init {
            item.civProfile.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // A sender that cannot be turned into an Int, or is null, opens no profile.
                data[bindingAdapterPosition]?.sender?.toInt()?.let {
                    userChatInteraction.openProfile(it)
                }
            }
            item.username.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                data[bindingAdapterPosition]?.sender?.toInt()?.let {
                    userChatInteraction.openProfile(it)
                }
            }
            // Reads the message at tap time. Taps on non-game messages, or on games already
            // started or finished, do nothing; otherwise the accept dialog opens with sender
            // fallbacks of an empty name, an empty image and "male".
            item.btnStartGame.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val message = data[bindingAdapterPosition] ?: return@setOnClickListener
                if (!message.isGame) return@setOnClickListener
                if (!message.gamesStart && !message.gameFinish) {
                    SocketEventsHelper.openAcceptSosGame(
                        it.context,
                        message.gameID,
                        message.senderUser?.name ?: "",
                        message.senderUser?.currentProfileImageUrl ?: "",
                        message.senderUser?.gender ?: "male",
                        message.prise
                    )
                }
            }

        }

        /**
         * Loads the image and name, then colours the name red when the sender's entry in
         * usersHashmap has non-null privileges, and white otherwise, including when no entry
         * exists.
         */
        private fun printUserWithPrivillageColoredName(senderUser: User?) {
            senderUser?.let { user ->
                item.apply {

                    civProfile.loadProfile(user)
                    username.set(user.name)
                    // usersHashmap is keyed by the user id as a string.
                    val privilages = RoomService.usersHashmap?.get(user.id.toString())?.privileges
                    if (privilages != null) {
                        username.setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.red
                            )
                        )
                    } else {
                        username.setTextColor(
                            ContextCompat.getColor(
                                root.context,
                                R.color.white
                            )
                        )
                    }

                }
            }
        }

        fun bind(roomMessageResponse: RoomMessageResponse) {
            item.apply {
                printUserWithPrivillageColoredName(roomMessageResponse.senderUser)

                roomMessageResponse.senderUser?.let { user ->
                    civProfile.loadProfile(user)

                }
                username.set(roomMessageResponse.senderUser?.name)
                // The chat box comes from the sender's usersHashmap entry; with no entry or no
                // chatBoxApi, the default bubble from setImage(1) is used.
                val fontUrl = RoomService.usersHashmap?.get((roomMessageResponse.senderUser?.id).toString()
                )?.chatBoxApi
                if (fontUrl == null) {
                    setImage(1, item)
                } else {
                    RoomService.usersHashmap?.get((roomMessageResponse.senderUser?.id).toString())?.chatBoxApi?.path?.let { path ->
                        if (path != "null") {
                            tvMessage.setBackgroundFromUrl(
                                path,
                                item.root.context
                            ) { success ->

                                if (!success) {
                                    setImage(1, item)
                                }
                            }
                        } else {
                            setImage(1, item)
                        }
                    }
                }
                ivLevel.loadImageNoHolder(
                    roomMessageResponse.senderUser?.level?.icon,
                    200
                )
                // ivKarizmaLevel follows privilegePackage.iconPath, while vipBadge shows the
                // karizmaLevel icon.
                ivKarizmaLevel.visibility =
                    if (roomMessageResponse.senderUser?.privilegePackage?.iconPath.isNullOrEmpty()) View.GONE else View.VISIBLE
                ivKarizmaLevel.loadImageNoHolder(
                    roomMessageResponse.senderUser?.privilegePackage?.iconPath,
                    200
                )
                vipBadge.loadImageNoHolder(
                    roomMessageResponse.senderUser?.karizmaLevel?.icon,
                    200
                )
                ivKarizmaLevel.visibility =
                    if (roomMessageResponse.senderUser?.privilegePackage?.iconPath.isNullOrEmpty()) View.GONE else View.VISIBLE

                // The button is visible only on game messages from someone other than the stored
                // current user. It stays enabled until the game starts or finishes, and its label
                // shows finished, started or start game in that order of precedence.
                if (roomMessageResponse.isGame) {
                    btnStartGame.visibility =
                        if (roomMessageResponse.isGame && roomMessageResponse.senderUser?.id?.let {
                                it != SharedHelper.getInt(root.context, SharedHelper.ID)
                            } == true
                        )
                            View.VISIBLE
                        else
                            View.GONE

                    btnStartGame.isEnabled =
                        !roomMessageResponse.gamesStart && !roomMessageResponse.gameFinish
                    btnStartGame.text =
                        if (roomMessageResponse.gameFinish) root.context.getString(R.string.finished)
                        else if (roomMessageResponse.gamesStart) root.context.getString(R.string.started)
                        else root.context.getString(R.string.start_game)
                } else {
                    btnStartGame.visibility = View.GONE
                }

                // An emoji message hides all three number images and plays the named asset in
                // svgaImage, clearing it first so the previous animation does not remain.
                if (!roomMessageResponse.emoji.isNullOrEmpty()) {
                    number3.visibility = View.GONE
                    number2.visibility = View.GONE
                    number1.visibility = View.GONE
                    svgaImage.visibility = View.VISIBLE
                    tvMessage.visibility = View.VISIBLE
                    svgaImage.clear()
                    svgaImage.playFromAsset(roomMessageResponse.emoji)

                } else {
                    // Lucky numbers: number1 appears when it is non-null; number2 appears when it
                    // is non-null, unless number2 and number3 are both zero; number3 appears only
                    // when above 0. Example: 5, 0, 7 shows all three; 5, 0, null hides number2 and
                    // number3.
                    if (roomMessageResponse.number1 != null) {
                        SpanTextHelper.setSpanText(
                            tvMessage,
                            root.context.getString(R.string.lucky_number)
                        )
                        number1.setImageResource(getNumber(roomMessageResponse.number1!!))
                        number1.visibility = View.VISIBLE
                        tvMessage.visibility = View.VISIBLE
                        svgaImage.visibility = View.GONE
                    } else {
                        number1.visibility = View.GONE
                    }
                    if (roomMessageResponse.number2 != null
                        && (roomMessageResponse.number2 != 0 || (roomMessageResponse.number3 ?: 0) != 0)
                    ) {
                        number2.setImageResource(getNumber(roomMessageResponse.number2!!))
                        number2.visibility = View.VISIBLE
                        tvMessage.visibility = View.VISIBLE
                        svgaImage.visibility = View.GONE

                    } else {
                        number2.visibility = View.GONE
                    }
                    if (roomMessageResponse.number3 != null && roomMessageResponse.number3!! > 0) {
                        number3.setImageResource(getNumber(roomMessageResponse.number3!!))
                        number3.visibility = View.VISIBLE

                    } else {
                        number3.visibility = View.GONE
                    }
                }
                // Every branch ends with the message text set here.
                SpanTextHelper.setSpanText(tvMessage, roomMessageResponse.text.toString())
                //show user badges
                val imageBadges = listOf(badge1, badge2, badge3, badge4, badge5)
                // Up to five badge slots are filled in order. Example: 7 badges show the first 5;
                // 2 badges show slots 0 and 1 and hide the rest. Without a senderUser, the slots
                // keep their recycled state.
                roomMessageResponse.senderUser?.let { user ->
                    (user.badges?.size ?: 0).also { count ->
                        linearBadges.visibility = if (count > 0) View.VISIBLE else View.GONE
                        for (i in imageBadges.indices) {
                            if (i < count) {
                                imageBadges[i].visibility = View.VISIBLE
                                imageBadges[i].loadImage(user.badges!![i])
                            } else {
                                imageBadges[i].visibility = View.GONE
                            }
                        }
                        // Hides the animation view when there is no emoji; a later dice branch can
                        // show it again.
                        if (roomMessageResponse.emoji.isNullOrEmpty()) svgaImage.visibility = View.GONE
                    }
                }
                rvMedals.setHasFixedSize(true)
                // A new MedalsAdapter is created on every bind, so medals from a recycled row
                // never carry over.
                val adapter = MedalsAdapter()
                rvMedals.adapter = adapter
                val medalList = roomMessageResponse.senderUser?.medals
                // Recomputed here from the badges list alone, overriding the earlier count-based
                // setting.
                linearBadges.visibility =
                    if (roomMessageResponse.senderUser?.badges.isNullOrEmpty()) View.GONE else View.VISIBLE
                // A 10 top margin is added only when there is no badge row but medals exist, so
                // the text does not sit against the medal list.
                tvMessage.margin(top = if (linearBadges.visibility != View.VISIBLE && !medalList.isNullOrEmpty()) 10f else 0f)
                adapter.SetAll(medalList)


                // Visibility follows the adapter's item count after SetAll has filled it.
                rvMedals.visibility =
                    if (adapter.itemCount > 0) View.VISIBLE else View.GONE

                // Show the dice image for a dice roll
                if (roomMessageResponse.diceNumber != null && roomMessageResponse.diceNumber != 0) {
                    // Hide existing Views
                    number1.visibility = View.GONE
                    // The dice branch runs after the emoji and number branches, so it overrides
                    // whatever they set.
                    number2.visibility = View.GONE
                    number3.visibility = View.GONE
                    svgaImage.visibility = View.VISIBLE
                    tvMessage.text = ""

                    // Load the corresponding image based on dice number
                    when (roomMessageResponse.diceNumber) {
                        // Only values 1 to 6 set an image; any other non-zero value leaves
                        // svgaImage showing its previous content.
                        1 -> svgaImage.setImageResource(R.drawable.dice_1)
                        2 -> svgaImage.setImageResource(R.drawable.dice_2)
                        3 -> svgaImage.setImageResource(R.drawable.dice_3)
                        4 -> svgaImage.setImageResource(R.drawable.dice_4)
                        5 -> svgaImage.setImageResource(R.drawable.dice_5)
                        6 -> svgaImage.setImageResource(R.drawable.dice_6)
                    }
                    // This dice margin is undone in the else branch through svgaTopMargin.
                    svgaImage.margin(top = 24f)
                    // Hide other views to avoid conflict
                    imageChatImageStart.visibility = View.GONE
                    // The whole bubble and the text are hidden, so only the dice image remains.
                    imageChatImageEnd.visibility = View.GONE
                    imageChatCenter.visibility = View.GONE
                    tvMessage.visibility = View.GONE
                } else {
                    // Recycled holders may come from a dice row, so the bubble parts and text are
                    // made visible again here.
                    imageChatImageStart.visibility = View.VISIBLE
                    imageChatImageEnd.visibility = View.VISIBLE
                    imageChatCenter.visibility = View.VISIBLE
                    tvMessage.visibility = View.VISIBLE
                    // Restores the layout's original top margin after a possible dice bind; if the
                    // layout params are not margin params, nothing is restored.
                    svgaTopMargin?.let { top ->
                        (svgaImage.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                            params.topMargin = top
                            svgaImage.layoutParams = params
                        }
                    }
                }
            }

        }

        /**
         * Maps 0 to 8 to their images; 9, any larger value and any negative value all use
         * luckynumber_09.
         */
        private fun getNumber(number: Int): Int {
            return when (number) {

                0 -> R.drawable.luckynumber_00
                1 -> R.drawable.luckynumber_01
                2 -> R.drawable.luckynumber_02
                3 -> R.drawable.luckynumber_03
                4 -> R.drawable.luckynumber_04
                5 -> R.drawable.luckynumber_05
                6 -> R.drawable.luckynumber_06
                7 -> R.drawable.luckynumber_07
                8 -> R.drawable.luckynumber_08
                else -> R.drawable.luckynumber_09
            }


        }
    }

    /**
     * Shows a lucky bag notice: the sender's name, the profile image loaded from its URL, and a
     * fixed text containing the sender's name.
     */
    inner class LuckyGameViewHolder(val item: ItemRoomChatLuckyGameBinding) :
        RecyclerView.ViewHolder(item.root) {

        fun bind(roomMessageResponse: RoomMessageResponse) {
            item.apply {
                username.text = roomMessageResponse.senderUser?.name
                civProfile.loadImage(roomMessageResponse.senderUser?.currentProfileImageUrl)
                tvMessage.set(
                    "ارسل  " + roomMessageResponse.senderUser?.name + "   حقيبة تعالى\n و اقتحها الان !! "
                )
            }
        }
    }

    /**
     * Shows the message text for room overview entries.
     */
    inner class OverViewViewHolder(val item: ItemRoomOverViewBinding) :
        RecyclerView.ViewHolder(item.root) {

        fun bind(roomMessageResponse: RoomMessageResponse) {
            item.apply {
                tvMessage.text = roomMessageResponse.text
            }
        }
    }

    /**
     * openProfile is called from profile and name taps with the sender's id.
     */
    interface UserChatInteraction {
        fun openProfile(id: Int)
        fun acceptGame(gameID: Int)
    }
}
