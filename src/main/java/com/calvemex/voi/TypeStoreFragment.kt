/*
 * Shows a three-column grid of five store categories and, on a tap, opens the store screen with
 * the category key and localized title that match the tapped position. onCreate builds the
 * category list and onViewCreated hands it to the adapter, so positions in the click callback
 * follow that list's order. The screen also requests the user's account with the saved token and
 * id. It shows the saved profile image first; a valid account response later replaces it and fills
 * in the diamond balance.
 */
package com.calvemex.voi

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentTpyeStoreBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.TypeStoreModel
import com.calvemex.lite.network.data.UserLoginResponse
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import com.calvemex.lite.ui.adapter.TypeStoreAdapter
import org.koin.android.ext.android.inject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TypeStoreFragment :
    BaseFragment<FragmentTpyeStoreBinding>(FragmentTpyeStoreBinding::inflate) {

    private var param1: String? = null
    private var param2: String? = null


    private val viewModelUser by inject<UserProfileViewModel>()

    var storeTypeList: ArrayList<TypeStoreModel> = arrayListOf()


    private val typeAdapter: TypeStoreAdapter by lazy {
        TypeStoreAdapter { position ->
            val bundle = Bundle()
            // Positions map to keys in the same order as storeTypeList, so reordering one without
            // the other sends the wrong category. For example, tapping the third cell (position 2)
            // sends "chat_box", and any position outside 0..4 sends empty strings.
            val type = when (position) {
                0 -> "frame"
                1 -> "effect"
                2 -> "chat_box"
                3 -> "entering_effect"
                4 -> "room_background"
                else -> ""
            }
            val typeShow = when (position) {
                0 -> context?.getString(R.string.frame).toString()
                1 -> context?.getString(R.string.enter_effects).toString()
                2 -> context?.getString(R.string.chat_bubble).toString()
                3 -> context?.getString(R.string.banner_entering).toString()
                4 -> context?.getString(R.string.room_background).toString()
                else -> ""
            }
            bundle.putString("typeStore", type)
            bundle.putString("typeShow", typeShow)

            // The store destination receives both values under the keys "typeStore" and
            // "typeShow".
            findNavController().navigate(R.id.storeFragment, bundle)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate because the titles need a context. Its order fixes the positions that
        // the adapter callback maps to keys.
        storeTypeList = arrayListOf(
            TypeStoreModel(context?.getString(R.string.frame), R.drawable.store_avatar_frame),
            TypeStoreModel(context?.getString(R.string.enter_effects), R.drawable.store_car),
            TypeStoreModel(context?.getString(R.string.chat_bubble), R.drawable.store_bubble_box),
            TypeStoreModel(context?.getString(R.string.banner_entering), R.drawable.store_banner_show),
            TypeStoreModel(context?.getString(R.string.room_bk), R.drawable.store_frame_card),
        )
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            back.setOnClickListener {
                findNavController().navigateUp()
            }
            setupRecycler()
            typeAdapter.setAll(storeTypeList)
            loadBudget()
            loadImage()

        }
    }



    private fun setupRecycler() {
        if (binding == null) return
        binding?.recyclerViewTypeStore?.apply {
            // With three columns, the five categories fill one row of three and a second row of
            // two.
            layoutManager =
                GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = typeAdapter
        }

    }

    fun loadBudget() {
        // A missing saved id falls back to -1, which is still sent with the request.
        viewModelUser.getMyAccount(
            SharedHelper.getString(requireContext(), SharedHelper.TOKEN),
            SharedHelper.getInt(requireContext(), SharedHelper.ID) ?: -1
        )
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        // Because it only receives values once that lifecycle is started, loadImage's cached image
        // is set before any result arrives.
        viewModelUser.myAccountLivedata.observe(viewLifecycleOwner) { result ->
            if (isResponseValid(result)) {
                // Only responses that pass isResponseValid reach this point. Null data leaves the
                // image and diamond text fed with null values.
                val data = result.data as UserLoginResponse?
                binding?.shapeImageView?.loadImage(data?.data?.currentProfileImageUrl)
                binding?.textdiamond?.set(data?.data?.wallet?.diamond)


            }
        }
    }

    fun loadImage() {
        // Reads the profile URL previously stored in shared preferences, so the image appears
        // without waiting for the network.
        binding?.shapeImageView?.loadImage(SharedHelper.getString(requireContext(), SharedHelper.PROFILE_URL))
    }


    companion object {

        /**
         * Arguments stored here are read back into param1 and param2 in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TypeStoreFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
