/*
 * Shows the user's own room and a list of followed rooms, and lets the user create or enter a
 * room. The own-room request fills myRoomLiveData. Its observer saves the first room's uid under
 * SharedHelper.ROOM_ID. The add button reads that stored id to choose between opening room
 * creation and validating the existing room. A click that comes before the save therefore goes to
 * creation, unless an id was already stored.
 */
package com.calvemex.lite.ui.fragment.home

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentSpecialTabBinding
import com.calvemex.lite.helper.JoinRoomValidationHelper
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.checkPermission
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import com.calvemex.lite.ui.adapter.SpecialAdapter
import org.koin.android.ext.android.inject

class SpecialTabFragment :
    BaseFragment<FragmentSpecialTabBinding>(FragmentSpecialTabBinding::inflate) {
    /**
     * Set from the first room in myRoomLiveData; nothing in this class reads it back.
     */
    var RoomId: String? = null
    lateinit var specialAdapter: SpecialAdapter
    private val viewModel: UserProfileViewModel by inject()
    private val viewModelRooms: HomeRoomsViewModel by inject()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything below runs only when the binding is non-null; the user id falls back to -1
        // when none is stored.
        binding?.let { binding ->
            viewModel.getMyRoom(
                SharedHelper.getString(requireContext(), SharedHelper.TOKEN), SharedHelper.getInt(
                    requireContext(), SharedHelper.ID
                ) ?: -1
            )

            // Must be assigned before loadNew, because the followed-rooms observer calls setAll on
            // this lateinit property. Clicking a room whose uid is null does nothing.
            specialAdapter = SpecialAdapter(onClicked = {

                it.uid?.let { uid ->
                    SocketEventsHelper.joinRoom(requireActivity(), uid)
                }

            })

            binding.recyclerRooms.adapter = specialAdapter

            loadNew()

            binding.add.setOnClickListener {
                // If checkPermission reports RECORD_AUDIO as not held, the click stops here,
                // before any room lookup or navigation.
                if (!checkPermission(
                        requireActivity(),
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    return@setOnClickListener
                }

                // A missing or empty stored room id means the user has no room yet, so the click
                // opens room creation instead of validation.
                if (SharedHelper.getString(
                        binding.root.context, SharedHelper.ROOM_ID
                    ).isNullOrEmpty()
                ) {
                    findNavController().navigate(R.id.createRoomFragment)
                    return@setOnClickListener
                } else {
                    // On API 31 and above BLUETOOTH_CONNECT is a runtime permission, so it is
                    // checked together with RECORD_AUDIO; below that only RECORD_AUDIO is checked
                    // again. A null activity skips these checks.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val activity = activity
                        if (activity != null && !checkPermission(
                                activity,
                                Manifest.permission.RECORD_AUDIO
                            )
                        ) {
                            return@setOnClickListener
                        }
                        // Android 12+ also requires the Bluetooth connect permission
                        val bluetoothActivity = this@SpecialTabFragment.activity
                        if (bluetoothActivity != null && !checkPermission(bluetoothActivity, Manifest.permission.BLUETOOTH_CONNECT)) {
                            return@setOnClickListener
                        }
                    } else {
                        val activity = activity
                        if (activity != null && !checkPermission(activity, Manifest.permission.RECORD_AUDIO)) {
                            return@setOnClickListener
                        }
                    }
                }

                // Reached only when the stored room id is non-empty and every permission check
                // passed.
                val helper = JoinRoomValidationHelper(requireContext())
                helper.loadRoom(
                    SharedHelper.getString(
                        binding.root.context, SharedHelper.ROOM_ID
                    )
                )


            }



            viewModel.myRoomLiveData.observe(viewLifecycleOwner) {

                // Only the first room of a non-empty list is used; a null or empty list leaves the
                // views and the stored id unchanged.
                if (it.data?.data != null && it.data?.data?.isNotEmpty() == true) {

                    it.data?.data?.get(0)
                        ?.let { value ->
                            SharedHelper.saveString(
                                requireContext(),
                                SharedHelper.ROOM_ID,
                                value.uid
                            )
                            RoomId = value.uid
                            binding.add.loadImage(value.promotionalImagePath)
                            value.name?.let {
                                binding.createRoom.text = it
                            }
                            // A null overview hides the description, and the text is still
                            // assigned, so a null also clears it.
                            if (value.shortOverview == null) {
                                binding.description.visibility = View.GONE
                            } else {
                                binding.description.visibility = View.VISIBLE
                            }
                            binding.description.text = value.shortOverview
                        }
                }

            }
        }


    }

    fun loadNew() {
        // Tied to the view lifecycle and ignores a null list. A list of size 0 shows noData, while
        // a list of size 3 hides it.
        viewModelRooms.followinglivedata.observe(viewLifecycleOwner) { data ->


            data?.let {
                specialAdapter.setAll(it)
                binding?.noData?.visibility = if (data.size == 0) View.VISIBLE else View.GONE
            } ?: return@observe


        }

        // Fetches the following collection at page 1 with an empty last argument, and skips the
        // request once latestLivedata holds a value.
        if (viewModelRooms.latestLivedata.value == null) {
            viewModelRooms.getRooms(userToken, 1, collection = "following", "")
        }
    }

}
