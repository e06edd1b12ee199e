/*
 * Shows a bottom sheet of post tags and passes the chosen one to the listener stored in the
 * companion. When the view is created it requests tags with the saved user token, shows or hides a
 * loading indicator by response status, and fills the adapter from each response. The adapter
 * reports a pick through tagSelected, which stores the tag's id and name. The add button sends
 * those stored values to the shared listener and closes the sheet.
 */
package com.calvemex.lite.ui.fragment.post_a_moment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calvemex.lite.databinding.FragmentSelectTagBottomDialogBinding
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.TagsResponse
import com.calvemex.lite.ui.adapter.TagAdapter
import org.koin.android.ext.android.inject

class SelectTagBottomDialog : BottomSheetDialogFragment() , TagAdapter.OnTagSelected{
    private val viewModel by inject<PostAMomentViewModel>()
    private val binding by lazy { FragmentSelectTagBottomDialogBinding.inflate(layoutInflater) }
    /**
     * These hold the last picked tag. Both stay empty strings if the add button is pressed before
     * any pick.
     */
    var tagId: String = ""
    var tagName: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tagAdapter = TagAdapter(context, this)

        binding.apply {


            viewModel.apply {
                // The request is sent every time the view is created, and the observer is attached
                // right after it.
                getTags(getUserToken(), "posts")
                tagsLiveData.observe(viewLifecycleOwner) {
                    if (it.status === ApiStatus.LOADING) {
                        showLoading(this@SelectTagBottomDialog)
                    } else {
                        cancelLoading(this@SelectTagBottomDialog)
                    }
                    (it.data as TagsResponse?)?.let {
                        tagAdapter.setAll(it.data)
                    }
                }
            }
            recChooseTag.adapter = tagAdapter

            btnAddTag.setOnClickListener {
                selectTagListener?.selectedTag(id = tagId, tagName = tagName)
                dialog?.dismiss()
            }
        }
    }
    fun getUserToken(): String {
        // Gives an empty token when the fragment is not attached to a context.
        return context?.let { SharedHelper.getString(it, SharedHelper.TOKEN) } ?: ""
    }
    override fun tagSelected(id: Int?, name: String?) {
        // A null id or name becomes the text "null" through toString, not an empty string.
        tagId = id.toString()
        tagName = name.toString()
    }

    companion object {
        /**
         * This is static, so every instance shares it and it outlives each sheet. With no listener
         * set, the add button only closes the sheet.
         */
        var selectTagListener : SelectTagListener? = null
        fun tagSelected(listener: SelectTagListener) {
            selectTagListener = listener
        }
    }
    interface SelectTagListener{
        fun selectedTag(id : String, tagName : String)
    }
}
