/*
 * Shows a paged list of members for the family whose id comes in the "id" intent extra, and lets
 * the user make one of them admin. The adapter reports a tapped member through select, which
 * stores the id in selectedAdmin. The confirm button sends that id to the view model's updateAdmin
 * and ignores taps while nothing is chosen. On a valid reply the screen shows the server message,
 * closes itself and opens FamilyDetailsActivity again for the same family. Of the banner hooks,
 * only the lucky-game one is set up.
 */
package com.calvemex.lite.ui.activity.family_details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.ActivityGroupMembersBinding
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.ui.activity.room.lucky.LuckyGameBanner
import com.calvemex.lite.ui.adapter.ChangeAdminAdapter
import org.koin.android.ext.android.inject
import kotlinx.coroutines.launch

class GroupMembersActivity : BaseActivity(), ChangeAdminAdapter.AdminInteractions {
    private lateinit var binding : ActivityGroupMembersBinding
    private val viewModel : FamilyDetailsViewModel by inject()
    /**
     * -1 means no member is chosen yet, so the confirm button does nothing; select replaces it
     * with the id the adapter passes in.
     */
    var selectedAdmin : Int = -1
    private val membersAdapter : ChangeAdminAdapter by lazy {
        ChangeAdminAdapter(this@GroupMembersActivity)
    }

    override fun setLuckyGameBanner() {
        // bannerLuckyGame is nullable in the binding, so the wrapper is built only when that view
        // exists, and null is passed otherwise.
        setLuckyGameBanner(binding.bannerLuckyGame?.let { LuckyGameBanner(it) })
    }

    override fun setGiftBannerHelper() {

    }

    override fun setGameBanner() {

    }

    override fun setTweetBanner() {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupMembersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener { finish() }

        binding.confirmButton.setOnClickListener {
            if (selectedAdmin == -1) return@setOnClickListener
            updateAdmin()
        }

        getFamilyMembers()
    }


    private fun getFamilyMembers(){
        binding.recFamily.adapter = membersAdapter
        val layoutManager = LinearLayoutManager(this)
        binding.recFamily.layoutManager = layoutManager

        // An empty page is submitted first, so the list starts blank until the flow emits its
        // first page.
        membersAdapter.submitData(lifecycle, PagingData.empty())
        lifecycleScope.launch {
            // If the "id" extra is missing, -1 is passed to the view model as it is.
            viewModel.getFamilyMembers(userToken, intent.getIntExtra("id",-1)).collect {
                membersAdapter.submitData(lifecycle, it)
            }
        }
        // The spinner follows only the refresh state, so loading later pages while scrolling does
        // not show it.
        membersAdapter.addLoadStateListener {
            binding.progressBar.visibility = if (it.refresh == LoadState.Loading) View.VISIBLE else View.GONE
        }
    }


    private fun updateAdmin(){
        // The id is read here, outside the observer, because the local val intent declared inside
        // the observer hides the activity's intent.
        val familyId = intent.getIntExtra("id",-1)
        viewModel.updateAdmin(userToken, intent.getIntExtra("id",-1), selectedAdmin)
                .observe(this) { response ->
                    binding.progressBar.visibility = if (response.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
                    if (isResponseValid(response)) {
                        val adminResponse = response.data as MessageResponse?
                        adminResponse?.let {
                            displayServerMessageError(true, it.meta?.message)
                            // finish() only marks this screen to close, so the new details screen
                            // below is still started with the saved familyId.
                            finish()
                            val intent = Intent(applicationContext, FamilyDetailsActivity::class.java)
                            intent.putExtra("id", familyId)
                            startActivity(intent)
                        }
                    }
                }
    }


    override fun select(id: Int) {
        selectedAdmin = id
    }

    override fun onOpenProfile(id: Int) {

    }


}
