package com.calvemex.lite.ui.activity.home

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.ActivityHomeBinding

/**
 * Private to this file, so other files may declare their own TAG.
 */
private const val TAG = "HomeActivity"

/**
 * The main screen after login: the home navigation graph above a bottom bar over its top-level
 * destinations.
 */
class HomeActivity : BaseActivity() {
    private lateinit var binding: ActivityHomeBinding

    interface BackListener {
        fun back()
    }

    companion object {
        /**
         * Set by the screen shown now that wants to handle back itself; cleared on each
         * destination change, so it only ever belongs to the current screen.
         */
        private var backListener: BackListener? = null

        fun OnBackListener(listener: BackListener) {
            backListener = listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment
        val navController = navHostFragment.navController
        navController.addOnDestinationChangedListener { _, _, _ -> backListener = null }
        binding.bottomAppBar.setupWithNavController(navController)
    }

    override fun onBackPressed() {
        val listener = backListener
        if (listener != null) listener.back()
        else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        backListener = null
    }

    override fun setTweetBanner() {
    }

    override fun setGiftBannerHelper() {
    }

    override fun setGameBanner() {
    }

    override fun setLuckyGameBanner() {
    }
}
