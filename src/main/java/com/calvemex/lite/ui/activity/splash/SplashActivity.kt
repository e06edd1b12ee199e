/*
 * Drives the launch screen: it ends the activity when the files directory path matches its clone
 * checks, plays a looping raw video, fades in the logo, and then picks a path by whether a user
 * token is stored. With a token it loads credentials, the trending banner and gifts, and moves on
 * to HomeActivity or registration once the banner or its timers finish; a 401 on credentials
 * clears the user and enables the login buttons. Without a token it enables the login buttons,
 * whose provider results flow through login into LoginViewModel; checkResponse then saves the
 * session and waits for credentials before navigating. The handler, runnable and splashTimer are
 * shared by the banner logic and onDestroy.
 */
package com.calvemex.lite.ui.activity.splash

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.messaging.FirebaseMessaging
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.ActivitySplashBinding
import com.calvemex.lite.helper.FacebookLoginHelper
import com.calvemex.lite.helper.GoogleSingingHelper
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.calculateImageSize
import com.calvemex.lite.helper.getDeviceID
import com.calvemex.lite.helper.rot41Decrypt
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.KeysCredentialResponse
import com.calvemex.lite.network.data.TrendingPersonResponse
import com.calvemex.lite.network.data.UserLoginResponse
import com.calvemex.lite.ui.activity.home.HomeActivity
import com.calvemex.lite.ui.activity.login.LoginActivity
import com.calvemex.lite.ui.activity.room.gifts.GiftsViewModel
import com.calvemex.lite.ui.activity.web_view.ActivityWebView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import retrofit2.HttpException

class SplashActivity : BaseActivity(),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    private var binding: ActivitySplashBinding? = null
    /**
     * Both view models come from Koin through inject and are resolved on first access.
     */
    private val viewModel by inject<LoginViewModel>()
    private val giftsViewModel by inject<GiftsViewModel>()
    /**
     * Used by checkAppCloning: a files path with more than this many dots ends the activity.
     */
    private val APP_PACKAGE_DOT_COUNT = 3
    /**
     * Any files path containing this text ends the activity in checkAppCloning.
     */
    private val DUAL_APP_ID_999 = "999"
    private val DOT = '.'
    /**
     * Created on first use, which is the observer setup in onCreate.
     */
    private val facebookLoginHelper by lazy {
        FacebookLoginHelper(this)
    }

    private val googleSingingHelper by lazy {
        GoogleSingingHelper(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // killProcess only calls finishAffinity, which does not stop the rest of onCreate from
        // running.
        checkAppCloning()
        // This scope is not tied to the activity lifecycle, so the work is not cancelled when the
        // activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            calculateImageSize(this@SplashActivity)
        }
        Log.e(TAG, "onCreate: " + SharedHelper.getString(this, SharedHelper.APP_ID))
        binding = ActivitySplashBinding.inflate(layoutInflater)
        if (binding != null) {
            setContentView(binding!!.root)
            setupObservers()
            binding?.checkBox?.setOnCheckedChangeListener(this)


            // The privacy and conditions links each open ActivityWebView full screen with a back
            // button, titled with the tapped TextView's text.
            binding?.tvPrivacy?.setOnClickListener {

                ActivityWebView.newInstance(
                    context = it.context,
                    title = (it as TextView).text.toString(),
                    url = "https://app.example/privacy.html",
                    webViewType = ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK
                )
            }

            binding?.tvConditions?.setOnClickListener {
                ActivityWebView.newInstance(
                    context = it.context,
                    title = (it as TextView).text.toString(),
                    url = "https://app.example/privacy.html",
                    webViewType = ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK
                )
            }

            // A stored token takes the returning-user path: credentials and the trending banner
            // load, and the login buttons stay without listeners unless the credential call
            // returns 401.
            if (!getUserToken().isNullOrEmpty()) {

                viewModel.getTrendingPersons(getUserToken())
                viewModel.getChatCredential(getUserToken())

                // SUCCESS stores the decoded APP_ID and secret; any status other than SUCCESS or
                // ERROR is ignored.
                viewModel.chatCredientialLiveData.observe(this) {

                    if (it.status == ApiStatus.SUCCESS)
                        saveCredintial(it.data)
                    else if (it.status == ApiStatus.ERROR) {
                        if (it.throwable is HttpException) {
                            // An HTTP 401 rejects the stored session: the user is cleared and the
                            // login buttons get their listeners in a task queued with post.
                            if ((it.throwable as HttpException).code() == 401) {
                                SharedHelper.clearUser(this)
                                binding?.root?.post {
                                    setupClickListener()
                                }

                            }
                        }
                    }
                }

                // Any result other than SUCCESS, which here can only be ERROR, sends the user
                // straight to HomeActivity; a SUCCESS with null data does nothing.
                viewModel.trendingPersonLivedata.observe(this) {
                    if (it.status == ApiStatus.SUCCESS) {
                        it.data?.let { trendingPersonR -> setupTrendingCaching(trendingPersonR) }
                    } else {
                        startActivity(HomeActivity::class.java)
                        finishAffinity()
                    }

                }

            }
            // Runs on both paths, so the logo fades in whether or not a token exists.
            setupAnimation()

            if (!getUserToken().isNullOrEmpty()) {

                binding?.root?.post {
                    // Queued with post so it runs from the view's message queue after attachment;
                    // the gifts result is not observed here.
                    giftsViewModel.getAllGifts(
                        getUserToken(),
                        "gift"
                    )
                }
            } else {
                binding?.root?.post {
                    setupClickListener()
                }
            }
        }

    }


    /**
     * Stores APP_ID and SECRETKEY after passing each through rot41Decrypt; a null field passes
     * null to saveString, and a null response saves nothing.
     */
    private fun saveCredintial(keysCredentialResponse: KeysCredentialResponse?) {
        keysCredentialResponse?.let {
            SharedHelper.saveString(this,
                SharedHelper.APP_ID,
                keysCredentialResponse.APPID?.let { it1 -> rot41Decrypt(it1) })
            SharedHelper.saveString(this,
                SharedHelper.SECKRET,
                keysCredentialResponse.SECRETKEY?.let { it1 -> rot41Decrypt(it1) })
        }
    }


    /**
     * Clears any stored user, waits for the Firebase messaging token, then calls the provider
     * overload of LoginViewModel.login. Nulls become empty strings, except profileImage. If the
     * token request fails, no login is sent and no Loading state appears.
     */
    private fun login(
        providerName: String?,
        providerID: String?,
        email: String?,
        name: String?,
        profileImage: String?
    ) {
        SharedHelper.clearUser(this)
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            // profileImage is dropped when it contains "null": the Google caller builds
            // "${it.photoUrl}", which yields the text "null" when the photo URL is null.
            viewModel.login(
                providerName = providerName ?: "",
                providerID = providerID ?: "",
                email = email ?: "",
                name = name ?: "",
                profileImage = if (profileImage != null && profileImage.contains("null")) null else (profileImage),
                token = it,
                deviceId = getDeviceID(this),
                ip = RetrofitClient.ip
            )

        }
    }


    private fun setupObservers() {
        viewModel.loginMutableLiveData.observe(this) {

            // LOADING shows the spinner and any other status hides it; only results that
            // isResponseValid accepts reach checkResponse.
            if (it.status == ApiStatus.LOADING) {
                showLoading(this)
            } else
                cancelLoading(this)
            if (this.isResponseValid(it))
                checkResponse(it.data)
        }


        //Google Login
        googleSingingHelper.userAccountLivedata.observe(this) {
            // A null account is ignored; the photo URL is put into a string template, so a missing
            // one arrives as "null" and is filtered out in login.
            it?.let {
                login(
                    "google", it.id, it.email,
                    it.displayName, "${it.photoUrl}"
                )
            }

        }

        //FaceBook Login
        facebookLoginHelper.userAccountLivedata.observe(this) {
            // The Facebook JSON is read with optString, so missing keys become empty strings; the
            // picture URL is built from the id.
            it?.let {
                login(
                    "facebook", it.optString("id"), it.optString("email"),
                    it.optString("name"),
                    "https://graph.facebook.com/${it.optString("id")}/picture?type=large"
                )
            }

        }
    }

    /**
     * isCashed stays true for 500 ms, then turns false and schedules the runnable 3000 ms later.
     * If Glide delivers the image within those 500 ms, the banner and skip button show and a 5
     * second countdown replaces the handler tasks. If the image arrives later, both stay hidden
     * and the runnable navigates at about 3500 ms.
     */
    private fun setupTrendingCaching(bannerResponse: TrendingPersonResponse) {
        var isCashed = true
        // Both delayed tasks are skipped when handler is null, which happens only if the activity
        // was constructed on a thread without a Looper.
        Looper.myLooper()?.let {
            handler?.postDelayed({
                isCashed = false
                handler?.postDelayed(runnable, 3000)
            }, 500)
        }
        // With no image path there is no banner, so the user goes directly to HomeActivity.
        if (bannerResponse.data != null && !bannerResponse.data?.imagePath.isNullOrEmpty()) {
            bannerResponse.data?.let { bannerData ->
                binding?.let { binding ->
                    Glide.with(this).load(bannerData.imagePath).listener(object :
                        RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide apply its own failure handling; the
                            // pending runnable still navigates later.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // isCashed is read at the moment the image arrives, so the 500 ms
                            // window decides visibility.
                            binding.bkImage.visibility = if (isCashed) View.VISIBLE else View.GONE
                            binding.skip.visibility = if (isCashed) View.VISIBLE else View.GONE
                            if (isCashed) {
                                // Clears both the 500 ms task and any scheduled runnable, so from
                                // here only the countdown or a tap on skip can navigate.
                                handler?.removeCallbacksAndMessages(null)
                                val timer = object : CountDownTimer(5000, 1000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        // Integer division gives whole seconds; for example, 3200
                                        // ms left shows "3 Skip".
                                        binding.skip.text = "${(millisUntilFinished / 1000)} Skip"
                                    }

                                    override fun onFinish() {
                                        // When the countdown ends it reuses the skip click
                                        // handler, so both paths navigate the same way.
                                        binding.skip.performClick()
                                    }
                                }
                                timer.start()
                                // Kept so onDestroy can cancel the countdown.
                                splashTimer = timer
                                binding.skip.setOnClickListener {
                                    handler?.removeCallbacks(runnable)
                                    // An empty stored DOB sends the user to registration;
                                    // otherwise HomeActivity opens.
                                    if (SharedHelper.getString(
                                            this@SplashActivity,
                                            SharedHelper.DOB
                                        )
                                            .isNullOrEmpty()
                                    ) {
                                        LoginActivity.newInstance(
                                            this@SplashActivity,
                                            LoginActivity.LOGIN_TYPE.REGISTER
                                        )
                                    } else
                                        startActivity(HomeActivity::class.java)
                                    timer.cancel()
                                    finishAffinity()
                                }
                            }
                            // Returning false lets Glide set the drawable into bkImage itself.
                            return false
                        }

                    }).into(binding.bkImage)
                }
            }
        } else {
            startActivity(HomeActivity::class.java)
            finishAffinity()
        }
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so the video restarts when the activity comes back from the
        // background.
        playVideo()
    }

    private fun setupAnimation() {
        binding?.apply {
            // The logo and the app name fade in over the video.
            listOf(cardLogo, tvAppName, tvAppSlogin).forEach {
                it.alpha = 0f
                it.animate().alpha(1f).setDuration(1000).start()
            }
        }
    }

    private fun playVideo() {
        try {
            val uri = Uri.parse("android.resource://" + packageName + "/" + R.raw.login_video)
            binding?.videoView?.setVideoURI(uri)
            // Completion calls onVideoFinished, which calls playVideo again, so the video loops.
            binding?.videoView?.setOnCompletionListener { onVideoFinished() }
            binding?.videoView?.start()
        } catch (e: Exception) {
            onVideoFinished()
        }
    }

    private fun onVideoFinished() {
        playVideo()
    }


    /**
     * These BaseActivity hooks are left empty on this screen.
     */
    override fun setTweetBanner() {
    }

    override fun setGiftBannerHelper() {
    }

    override fun setLuckyGameBanner() {
    }

    override fun setGameBanner() {
    }


    /**
     * Routes all five login buttons to onClick; it is called only when no token is stored or after
     * a 401.
     */
    private fun setupClickListener() {
        binding?.apply {
            btnLoginWithFacebook.setOnClickListener(this@SplashActivity)
            btnLoginWithGoogle.setOnClickListener(this@SplashActivity)
            btnLoginWithPhone.setOnClickListener(this@SplashActivity)

            btnLoginSnapchat.setOnClickListener(this@SplashActivity)
            btnLoginWithId.setOnClickListener(this@SplashActivity)
        }


    }


    private fun checkResponse(data: UserLoginResponse?) {

        data?.let {
            lifecycleScope.launch {
                // The token is stored with a "Bearer " prefix before the user is saved, and
                // getUserToken then supplies it to the credential request.
                SharedHelper.saveString(this@SplashActivity, SharedHelper.TOKEN, "Bearer " + it.meta?.token)

                SharedHelper.saveUser(this@SplashActivity, it.data)

                viewModel.getChatCredential(getUserToken())



                // Navigation waits for credentials: only a SUCCESS saves them and leaves, choosing
                // registration when DOB is empty, while errors keep the user on this screen.
                // LiveData hands a new observer its latest value, so an already stored credential
                // result is delivered at once.
                viewModel.chatCredientialLiveData.observe(this@SplashActivity) {
                    if (it.status == ApiStatus.SUCCESS) {
                        saveCredintial(it.data)
                        if (SharedHelper.getString(this@SplashActivity, SharedHelper.DOB).isNullOrEmpty())
                            LoginActivity.newInstance(
                                this@SplashActivity,
                                LoginActivity.LOGIN_TYPE.REGISTER
                            )
                        else
                            startActivity(HomeActivity::class.java)

                        finishAffinity()
                    }
                }

            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes pending handler tasks and the countdown so that neither navigates after the
        // activity is destroyed.
        handler?.removeCallbacksAndMessages(null)
        splashTimer?.cancel()
        binding = null
    }

    /**
     * Set only when the banner countdown starts.
     */
    private var splashTimer: CountDownTimer? = null

    /**
     * Built during construction with the constructing thread's Looper; null if that thread has
     * none.
     */
    val handler = Looper.myLooper()?.let {
        Handler(it)
    }

    /**
     * The delayed navigation step: registration when DOB is empty, otherwise HomeActivity, and
     * then the whole task finishes.
     */
    val runnable = Runnable {
        if (SharedHelper.getString(this@SplashActivity, SharedHelper.DOB).isNullOrEmpty()) {
            LoginActivity.newInstance(
                this@SplashActivity, LoginActivity.LOGIN_TYPE.REGISTER
            )
        } else {
            startActivity(HomeActivity::class.java)
        }
        finishAffinity()
    }

    /**
     * Log tag used in onCreate.
     */
    private val TAG = "LoginActivity"

    /**
     * Matches on the clicked view's id; a null view or an unknown id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_login_with_facebook -> sigInInFaceBook()
            R.id.btn_login_with_google -> singInGoogle()
            R.id.btn_login_with_phone -> signInPhone()

            R.id.btn_login_snapchat -> signInSnapChat()

            R.id.btn_login_with_id -> singInWithID()

        }
    }

    /**
     * ID and phone login open LoginActivity with their type and skip the terms checkbox check.
     */
    private fun singInWithID() {
        LoginActivity.newInstance(this@SplashActivity, LoginActivity.LOGIN_TYPE.ID)

    }


    private fun signInPhone() {
        LoginActivity.newInstance(this@SplashActivity, LoginActivity.LOGIN_TYPE.PHONE)
    }

    private fun signInSnapChat() {
        login(
            "facebook", "1234567", "jane@mail.example",
            "Jane",
            "https://www.kindpng.com/picc/m/495-4952535_create-digital-profile-icon-blue-user-profile-icon.png"
        )
    }

    /**
     * Google and Facebook sign-in require the terms checkbox to be checked; otherwise a toast is
     * shown and no sign-in starts.
     */
    private fun singInGoogle() {
        if (!binding?.checkBox!!.isChecked) {
            Toast.makeText(
                this@SplashActivity,
                getString(R.string.accepting_terms),
                Toast.LENGTH_SHORT
            ).show()
        } else
            googleSingingHelper?.singIn()
    }

    private fun sigInInFaceBook() {
        if (!binding?.checkBox!!.isChecked) {
            Toast.makeText(
                this@SplashActivity,
                getString(R.string.accepting_terms),
                Toast.LENGTH_SHORT
            ).show()
        } else
            facebookLoginHelper?.singIn()
    }

    /**
     * Empty; the checkbox state is read directly when a login button is clicked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

    }

    /**
     * Ends the activity when the files directory path contains DUAL_APP_ID_999 or has more than
     * APP_PACKAGE_DOT_COUNT dots.
     */
    private fun checkAppCloning() {
        val path = filesDir.path
        when {
            path.contains(DUAL_APP_ID_999) -> {
                killProcess()
            }
            getDotCount(path) > APP_PACKAGE_DOT_COUNT -> {
                killProcess()
            }
        }
    }

    /**
     * Stops counting once the limit is passed, so the result is at most APP_PACKAGE_DOT_COUNT + 1:
     * a path with five dots returns 4, which is still over 3.
     */
    private fun getDotCount(input: String): Int {
        var count = 0
        val targetChar = DOT
        for (i in input.indices) {
            if (input[i] == targetChar) {
                count++
            }
            // Early exit once the count exceeds the allowed dot count
            if (count > APP_PACKAGE_DOT_COUNT) {
                break
            }
        }

        return count
    }

    /**
     * Only finishes this task's activities; the process itself keeps running.
     */
    private fun killProcess() {
        finishAffinity()
    }

}
