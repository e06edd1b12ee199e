/*
 * Starts the login screen and chooses which login or registration fragment to show. newInstance
 * stores the status in a shared companion field and puts the login type name into the intent
 * extras. onCreate reads both, makes the status bar transparent and navigates the NavHostFragment
 * to the matching destination. The status must be set before the activity is created, because
 * onCreate reads the companion field and not an intent extra.
 */
package com.calvemex.lite.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.ActivityLoginBinding

class LoginActivity : BaseActivity() {
    private lateinit var binding: ActivityLoginBinding
    companion object {
        /**
         * Shared by all instances, and each newInstance call overwrites it. A null argument is
         * stored as the text "null" because of toString().
         */
        var status = ""
        fun newInstance(context: Context, loginType: LOGIN_TYPE, status: String? = null) {
            this.status = status.toString()
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("type", loginType.name)
            context.startActivity(intent)
        }
    }

    enum class LOGIN_TYPE {
        PHONE, ID, REGISTER
    }

    private var navController: NavController? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bundle=Bundle()
        bundle.putString("PhoneUpdateStatus",status)
            navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_login) as NavHostFragment).navController
            // Only the PHONE destination receives the status bundle. An unknown or missing type
            // makes no navigate call.
            val type = intent.getStringExtra("type")

            if (type == LOGIN_TYPE.PHONE.name)
                navController?.navigate(R.id.loginPhoneFragment,bundle);
            else if (type == LOGIN_TYPE.ID.name)
                navController?.navigate(R.id.loginIdFragment);
            else if (type == LOGIN_TYPE.REGISTER.name)
                navController?.navigate(R.id.registerFragment);

    }

    override fun onBackPressed() {
        // Back closes the whole activity instead of popping fragments off the navigation stack.
        finish()

    }

    override fun setGameBanner() {

    }

    override fun setGiftBannerHelper() {

    }

    override fun setLuckyGameBanner() {

    }

    override fun setTweetBanner() {

    }
}
