/*
 * A bottom sheet for choosing a gift, its recipients and a count, then sending it in the current
 * room. Gifts come from two sources: GiftsViewModel loads store categories, and
 * UserProfileViewModel loads the user's bag. The shared viewType field decides which send path
 * runs and whether the bag observer stays attached. Recipients come from RoomService, either from
 * the seats or from the room's users, and the sheet switches between the two by swapping
 * observers. On a successful send it emits a socket event and disables the send button for one
 * second. newInstance must be called before the view is created, because onViewCreated reads the
 * companion fields.
 */
package com.calvemex.lite.ui.activity.room.gifts

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.BottomSheetSendGiftBinding
import com.calvemex.lite.databinding.PopupGifstCounterBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.ChairItem
import com.calvemex.lite.network.data.DecorationsResponse
import com.calvemex.lite.network.data.User
import com.calvemex.lite.network.data.UserLoginResponse
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import com.calvemex.lite.ui.adapter.SelectSpeakersAdapter
import com.calvemex.lite.ui.adapter.SliderGiftsAdapter
import org.koin.android.ext.android.inject

private const val TAG = "FragmentSendGifts"

class FragmentSendGifts :
    BaseBottomSheet<BottomSheetSendGiftBinding>(BottomSheetSendGiftBinding::inflate), View.OnClickListener {

    /**
     * Supplies the account data (the diamond balance) and the bag decorations. It is injected by
     * Koin.
     */
    private val viewModel: UserProfileViewModel by inject()
    /**
     * Holds either "store" or "bag". tvSend reads it to pick between buying and sending from the
     * bag. showBag's observer reads it to detach itself. It starts as "store" to match the
     * "effect" category loaded at startup.
     */
    private var viewType = "store"
    private val giftsViewModel: GiftsViewModel by inject()
    /**
     * page, lastPage and isLoading are paging state. The response observers in showBag and
     * showAllGifts overwrite them from each response's meta. The bag tab resets page and isLoading
     * before each request.
     */
    private var page = 1
    private var lastPage = 1
    private var isLoading = true
    /**
     * Kept as a field so that onClick can dismiss the count picker that showPopUp opened.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * A single one-second countdown whose interval equals its length, so only onFinish matters.
     * sendGift disables tvSend and restarts this timer, and onFinish enables the button again 1000
     * ms later.
     */
    private val timer = object : CountDownTimer(1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            binding?.tvSend?.isEnabled = true
        }
    }

    /**
     * Both observers are built once in handleObservers. The same instances are kept so they can be
     * removed from one RoomService LiveData and attached to the other.
     */
    private var usersObserver: Observer<HashSet<User>>? = null
    private var chairsObserver : Observer<ArrayList<ChairItem>>? = null

    /**
     * Assigned only inside the posted block below. Any handler that runs before that block would
     * hit an uninitialized property.
     */
    lateinit var usersAdapter: SelectSpeakersAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            binding.root.post {
                // Shows the cached diamond count straight away. The getMyAccount response later
                // replaces it through myAccountLivedata.
                binding.tvMyCoins.set(SharedHelper.getString(binding.root.context, SharedHelper.WALLETDI_AMONDS_COUNT))

                Log.d("islam", "onViewCreated user $selectedUserInChat: ")
                val adapter = SliderGiftsAdapter()

                // When selectedUserInChat is null it is not equal to false, so null takes the else
                // branch, the same as true.
                usersAdapter = if (selectedUserInChat == false) {
                    SelectSpeakersAdapter(selectedUser, false)
                } else {
                    SelectSpeakersAdapter(selectedUser, true)
                }
                binding.recyclerViewMembers.adapter = usersAdapter


                // Each category tab first lets setGiftTypeClickListener turn every tab grey and
                // show the tab's indicator. It then turns its own label white; doing this in the
                // opposite order would leave the label grey.
                binding.tvGifts.setOnClickListener {
                    setGiftTypeClickListener(
                        type = "effect",
                        view = binding.viewGifts,
                        adapter = adapter
                    )
                    binding.tvGifts.setTextColor(Color.WHITE)
                }
                binding.famous.setOnClickListener {
                    setGiftTypeClickListener(
                        type = "famous",
                        view = binding.viewfam,
                        adapter = adapter
                    )
                    binding.famous.setTextColor(Color.WHITE)
                }
                binding.romance.setOnClickListener {
                    setGiftTypeClickListener(
                        type = "romance",
                        view = binding.viewRomace,
                        adapter = adapter
                    )
                    binding.romance.setTextColor(Color.WHITE)
                }
                binding.CP.setOnClickListener {
                    setGiftTypeClickListener(
                        type = "cp",
                        view = binding.viewCp,
                        adapter = adapter
                    )
                    binding.CP.setTextColor(Color.WHITE)
                }
                binding.country.setOnClickListener {
                    setGiftTypeClickListener(
                        type = "country",
                        view = binding.viewCountry,
                        adapter = adapter
                    )
                    binding.country.setTextColor(Color.WHITE)
                }
                binding.feature.setOnClickListener {
                    setGiftTypeClickListener(
                        type = "featured",
                        view = binding.viewFeature,
                        adapter = adapter,
                    )
                    binding.feature.setTextColor(Color.WHITE)
                }
                // Does by hand what setGiftTypeClickListener does for store tabs. viewType is set
                // to "bag" before showBag so that showBag's observer keeps handling responses. The
                // request always starts at page 1.
                binding.tvBag.setOnClickListener {
                    viewType = "bag"
                    binding.tvGifts.setTextColor(Color.parseColor("#89898F"))
                    binding.famous.setTextColor(Color.parseColor("#89898F"))
                    binding.country.setTextColor(Color.parseColor("#89898F"))
                    binding.CP.setTextColor(Color.parseColor("#89898F"))
                    binding.romance.setTextColor(Color.parseColor("#89898F"))
                    binding.feature.setTextColor(Color.parseColor("#89898F"))
                    binding.weekly.setTextColor(Color.parseColor("#89898F"))
                    binding.tvBag.setTextColor(Color.WHITE)
                    page = 1
                    isLoading = true
                    viewModel.getUserDecorations(userToken, userID, "gift", "bag", page)
                    showBag(adapter)
                    binding.viewBag.visibility = View.VISIBLE
                    binding.viewfam.visibility = View.GONE
                    binding.viewGifts.visibility = View.GONE
                    binding.viewRomace.visibility = View.GONE
                    binding.viewWeekly.visibility = View.GONE
                    binding.viewCp.visibility = View.GONE
                    binding.viewFeature.visibility = View.GONE
                    binding.viewCountry.visibility = View.GONE
                    // The active indicator grows to full width, while viewCelaborators and
                    // viewGifts shrink to half width over 500 ms.
                    binding.viewBag.animate().scaleX(1f).setDuration(500).start()
                    binding.viewCelaborators.animate().scaleX(0.5f).setDuration(500).start()
                    binding.viewGifts.animate().scaleX(0.5f).setDuration(500).start()

                }
                // Fires for the initial getMyAccount call and again after every updateMyBalance.
                // On a valid response it stores the user and shows wallet.diamond.
                viewModel.myAccountLivedata.observe(viewLifecycleOwner) {
                    if (isResponseValid(it)) {
                        (it.data as? UserLoginResponse)?.data?.let { data ->
                            SharedHelper.saveUser(view.context, data)
                            binding.tvMyCoins.set(data.wallet?.diamond)
                        }
                        SharedHelper.saveUser(
                            binding.root.context,
                            (it.data as? UserLoginResponse)?.data
                        )
                    }
                }
                // Each tap flips the select-all icon. getAll runs on every tap, but only while the
                // adapter is not locked to a single chat user.
                var flage = false
                viewModel.getMyAccount(userToken, userID)
                binding.ivSelectAll.setOnClickListener {
                    flage = !flage
                    binding.ivSelectAll.setImageResource(if (flage) R.drawable.ic_all_send else R.drawable.ic_all_send_un)
                    if (!usersAdapter.IstheUserInChat())
                        usersAdapter.getAll()
                }
                binding.tvGiftsCount.setOnClickListener {
                    showPopUp(binding.viewCenter)
                }
                // Recipients are checked before the gift. getSelected on the gift adapter returns
                // a negative value when no gift is chosen.
                binding.tvSend.setOnClickListener {
                    val selectedGift = adapter.getSelected()
                    val selectedUsers = usersAdapter.getSelected()

                    if (selectedUsers.isNullOrEmpty()) {
                        displayServerMessageError(true, getString(R.string.select_members))
                        return@setOnClickListener
                    }

                    if (selectedGift < 0) {
                        displayServerMessageError(true, getString(R.string.select_gift))
                        return@setOnClickListener
                    }

                    // count is the number per recipient, parsed from the label that onClick fills
                    // in from the count popup.
                    val count = binding.tvGiftsCount.text.toString().trim().toInt()
                    if (viewType == "bag") {
                        // Each bag send observes its own fresh LiveData, so results from earlier
                        // sends do not reach this handler.
                        val data =
                            MutableLiveData<ApiResult<MessageResponse>>()
                        giftsViewModel.sendDecorations(
                            userToken,
                            selectedUsers,
                            binding.tvGiftsCount.text.toString().toInt(),
                            selectedGift,
                            userID,
                            data
                        )
                        data.observe(viewLifecycleOwner) { it2 ->
                            if (it2.status != ApiStatus.LOADING) cancelLoading()
                            if (isResponseValid(it2)) {
                                // Lowers the local bag count by the total sent. For example, 3
                                // recipients × 10 gives 30.
                                adapter.updateQuantityForGift(
                                    selectedGift,
                                    selectedUsers.size * count
                                )


                                sendGift(
                                    selectedGift = selectedGift,
                                    selectedUsers = selectedUsers,
                                    quantity = count,
                                    buy = false
                                )
                            }

                        }
                    } else if (viewType == "store") {
                        // canSendDecorations chains into sendDecorations and returns one LiveData
                        // that starts as Loading. A success refreshes the balance and then emits
                        // the socket event with buy=true.
                        giftsViewModel.canSendDecorations(
                            userToken,
                            adapter.getSelected(),
                            binding.tvGiftsCount.text.toString().toInt(),
                            selectedUsers,
                            userID
                        ).observe(viewLifecycleOwner) { it1 ->
                            if (it1.status != ApiStatus.LOADING) cancelLoading()
                            if (isResponseValid(it1)) {
                                updateMyBalance()
                                sendGift(
                                    selectedGift = selectedGift,
                                    selectedUsers = selectedUsers,
                                    quantity = count,
                                    buy = true
                                )
                            }

                        }
                    }
                }
                // handleObservers must run first. selectChairsObserver attaches nothing while
                // chairsObserver is still null.
                handleObservers(usersAdapter)
                selectChairsObserver(usersAdapter)

                binding.viewPager2.adapter = adapter
                page = 1
                // Loads the "effect" category, which matches the initial viewType "store". The dot
                // indicator is bound after the pager has an adapter.
                showAllGifts(adapter, "effect", true)
                binding.dotIndicator.setViewPager2(binding.viewPager2)

                // ref starts true because the chair source is already active. The first tap
                // switches to room users, and the next tap switches back.
                var ref = true
                binding.ivSelection.setOnClickListener {
                    if (ref) {
                        selectUsersObserver(usersAdapter)
                    } else {
                        selectChairsObserver(usersAdapter)
                    }
                    ref = !ref
                }
            }

            // Runs the callback stored by newInstance, then closes the sheet.
            binding.tvCharge.setOnClickListener {
                onPayClick?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Empties the recipient list and detaches the users source. It then attaches the chairs
     * observer, which, as LiveData does, receives the current seat list once the view lifecycle is
     * active.
     */
    private fun selectChairsObserver(usersAdapter: SelectSpeakersAdapter) {
        binding?.ivSelection?.setImageResource(R.drawable.room_gift_mic)
        usersAdapter.removeAll()
        usersObserver?.let {
            RoomService.usersLiveData.removeObserver(it)
        }
        chairsObserver?.let {
            RoomService.chairsLiveData.observe(viewLifecycleOwner,it)
        }
    }

    /**
     * The mirror of selectChairsObserver. It sets the user icon and moves the shared adapter from
     * the seat source to the room-users source.
     */
    private fun selectUsersObserver(usersAdapter: SelectSpeakersAdapter) {
        binding?.ivSelection?.setImageResource(R.drawable.room_gift_user)
        usersAdapter.removeAll()
        chairsObserver?.let {
            RoomService.chairsLiveData.removeObserver(it)
        }
        usersObserver?.let {
            RoomService.usersLiveData.observe(viewLifecycleOwner, it)
        }
    }

    private fun handleObservers(usersAdapter: SelectSpeakersAdapter) {
        // Turns seats into users by looking up each user_id in RoomService.usersHashmap. Empty IDs
        // and the literal "null" are skipped, and IDs with no entry in the map are dropped. For
        // example, IDs "5", "", "null", "9", with only 5 in the map, give [user5].
        chairsObserver = Observer {
            if (it == null) return@Observer
            val list = ArrayList<User?>()
            it.forEach {
                if (!it.user_id.isNullOrEmpty() && it.user_id != "null") {
                    list.add(RoomService.usersHashmap?.get(it.user_id))
                }
            }
            if (!usersAdapter.IstheUserInChat())
                usersAdapter.setAll(ArrayList(list.filterNotNull()))
        }

        usersObserver = Observer {
            if (it == null) return@Observer
            val list = ArrayList<User>()
            list.addAll(it)
            // Neither observer replaces the list while the adapter is in chat mode, so the
            // preselected chat user stays selected.
            if (!usersAdapter.IstheUserInChat())
                usersAdapter.setAll(list)
            Log.e("FragmentSendGifts", "handleObservers: set users $list", )
        }

        // When the sheet is opened from a chat, this preselects that user, looked up by the string
        // form of selectedUser.
        if (selectedUserInChat == true) {
            RoomService.usersHashmap?.get(selectedUser.toString())?.let {
                usersAdapter.addSelectedUser(it)
            }

        }

    }

    /**
     * clear empties decorationList. Without that, getAllGifts would return early while the list
     * still held the previous category. flage is passed through to the adapter.
     */
    private fun setGiftTypeClickListener(
        type: String,
        view: View,
        adapter: SliderGiftsAdapter,
        clear : Boolean = true,
        flage : Boolean = true
    ) {
        // Switching back to "store" makes showBag's observer detach on its next emission and sends
        // through the purchase path.
        viewType = "store"
        binding?.apply {
            tvBag.setTextColor(Color.parseColor("#89898F"))
            famous.setTextColor(Color.parseColor("#89898F"))
            country.setTextColor(Color.parseColor("#89898F"))
            CP.setTextColor(Color.parseColor("#89898F"))
            weekly.setTextColor(Color.parseColor("#89898F"))
            romance.setTextColor(Color.parseColor("#89898F"))
            tvGifts.setTextColor(Color.parseColor("#89898F"))
            feature.setTextColor(Color.parseColor("#89898F"))
            // Exactly one indicator is shown: the one whose name matches type.
            viewfam.visibility = if (type == "famous") View.VISIBLE else View.GONE
            viewRomace.visibility = if (type == "romance") View.VISIBLE else View.GONE
            viewCp.visibility = if (type == "cp") View.VISIBLE else View.GONE
            viewBag.visibility = if (type == "bag") View.VISIBLE else View.GONE
            viewGifts.visibility = if (type == "effect") View.VISIBLE else View.GONE
            viewWeekly.visibility = if (type == "weekly") View.VISIBLE else View.GONE
            viewCountry.visibility = if (type == "country") View.VISIBLE else View.GONE
            viewFeature.visibility = if (type == "featured") View.VISIBLE else View.GONE
            if (clear)clearGifits()
            showAllGifts(adapter, type, flage)
            view.animate().scaleX(1f).setDuration(500).start()
            viewCelaborators.animate().scaleX(0.5f).setDuration(500).start()
            viewGifts.animate().scaleX(0.5f).setDuration(500).start()
        }
    }

    /**
     * Only re-requests the account. The new balance arrives through the myAccountLivedata
     * observer.
     */
    private fun updateMyBalance() {
        viewModel.getMyAccount(userToken, userID)
    }

    /**
     * Setting the value to null also makes showAllGifts' decorationList observer clear the
     * adapter. The null check skips that emission when the value is already null.
     */
    private fun clearGifits() {
        if (giftsViewModel.decorationList.value != null) {
            giftsViewModel.decorationList.value = null
        }

    }

    /**
     * Empties the adapter, then handles bag pages. Page 1 replaces the contents and later pages
     * are appended. Once viewType is no longer "bag", the observer removes every
     * decorationLivedata observer for this lifecycle owner. The bag tab then registers a new one
     * on its next tap.
     */
    private fun showBag(adapter: SliderGiftsAdapter,flage: Boolean = false) {
        Log.d("islam", "showBag :  $flage")
        adapter.set(null,flage)
        viewModel.decorationLivedata.observe(viewLifecycleOwner) {
            if (isResponseValid(it)) {
                if (viewType != "bag") {
                    viewModel.decorationLivedata.removeObservers(viewLifecycleOwner)
                    return@observe
                }
                val data = (it.data as? DecorationsResponse)
                data?.let {
                    page = data.meta?.currentPage ?: 1
                    lastPage = data.meta?.lastPage ?: 1
                    isLoading = false
                    if (page == 1) {
                        adapter.set(data.data , flage)
                    } else {
                        adapter.add(data.data)
                    }
                }
            }
        }
    }

    /**
     * Empties the adapter and the view model's list, then requests one page of the given category.
     * decorationList and decorationListR are set from the same response, in that order. As a
     * result, the decorationListR handler, with its flage value and its page-1 replace-or-append
     * rule, decides the final contents.
     */
    private fun showAllGifts(adapter: SliderGiftsAdapter, category: String,flage: Boolean) {
        adapter.set(null,flage)
        adapter.clearData()
        giftsViewModel.clearDecoration()
        giftsViewModel.getAllGifts(userToken, category, page)
        giftsViewModel.decorationList.observe(viewLifecycleOwner) {
            adapter.set(it,false)

        }
        giftsViewModel.decorationListR.observe(viewLifecycleOwner) { response ->
            page = response.meta?.currentPage ?: 1
            lastPage = response.meta?.lastPage ?: 1
            isLoading = false
            if (page == 1) {
                adapter.set(response.data,flage)
            } else {
                adapter.add(response.data)
            }
        }


    }

    /**
     * Opens a focusable count picker anchored below viewCenter. Any touch on its root closes it,
     * and each count label sends its tap to onClick.
     */
    private fun showPopUp(view: View) {
        val inflater =
            view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewBinding = PopupGifstCounterBinding.inflate(inflater)
        popupWindow = PopupWindow(
            viewBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow?.showAsDropDown(view)
        val anim = AnimationUtils.loadAnimation(view.context, android.R.anim.fade_out)
        anim.start()

        viewBinding.root.setOnTouchListener { _, _ ->
            popupWindow?.dismiss()
            true
        }
        viewBinding.tv1.setOnClickListener(this)
        viewBinding.tv10.setOnClickListener(this)
        viewBinding.tv20.setOnClickListener(this)
        viewBinding.tv80.setOnClickListener(this)
        viewBinding.tv100.setOnClickListener(this)
        viewBinding.tv200.setOnClickListener(this)
        viewBinding.tv300.setOnClickListener(this)

    }

    /**
     * Copies the tapped label's text into tvGiftsCount. The send handler later parses that text as
     * an integer.
     */
    override fun onClick(v: View?) {
        if (v is TextView) {
            binding?.tvGiftsCount?.set(v.text.toString())
            popupWindow?.dismiss()
        }
    }

    /**
     * The socket event is emitted only while the fragment has a context. The button lockout runs
     * either way.
     */
    private fun sendGift(
        selectedGift: Int,
        selectedUsers: ArrayList<Int>,
        quantity: Int,
        buy: Boolean
    ) {
        context?.let {
            SocketEventsHelper.sendGift(it, selectedGift, selectedUsers, quantity, buy)
        }
        timer.cancel()
        timer.start()
        binding?.tvSend?.isEnabled = false
    }

    /**
     * These companion fields are shared by every instance and stay set until the next newInstance
     * call, which overwrites all three.
     */
    companion object {
        private var onPayClick: (() -> Unit)? = null
        private var selectedUser: Int? = null
        private var selectedUserInChat: Boolean? = null
        fun newInstance(
            selectedUser: Int? = null,
            selectedUserInChat: Boolean = false,
            onPayClick: () -> Unit
        ): FragmentSendGifts {
            this.onPayClick = onPayClick
            this.selectedUser = selectedUser
            this.selectedUserInChat = selectedUserInChat
            return FragmentSendGifts()
        }
    }
}
