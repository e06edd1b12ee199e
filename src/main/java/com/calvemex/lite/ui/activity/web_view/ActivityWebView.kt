/*
 * Shows a web page inside the app and lets the page call back into the app through a JavaScript
 * bridge named "Android". onCreate styles the window from the "type" extra, then builds the page
 * URL from the "url" extra plus the session token, the user id and an optional suffix, and loads
 * it through initialWebView. The client set there serves fresh cached files and records the
 * current page in pageUrl; the bridge checks that value before handing out the session key or
 * opening nested web views. A connectivity receiver reloads the page, and the chrome client
 * handles camera permission and file chooser requests, whose answer comes back through
 * onActivityResult.
 */
package com.calvemex.lite.ui.activity.web_view

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat

import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.ActivityWebviewBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.data.User
import com.calvemex.lite.ui.activity.create_family.CreateFamilyActivity
import com.calvemex.lite.ui.activity.family_details.FamilyDetailsActivity
import com.calvemex.lite.ui.activity.user_profile.ActivityUserProfile
import com.calvemex.lite.views.AdvancedWebView

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

private const val TAG : String = "ActivityWebView"

class ActivityWebView : BaseActivity() {
    /**
     * Nullable so onDestroy can drop it; callbacks that use binding? do nothing once it is
     * cleared.
     */
    private var binding: ActivityWebviewBinding? = null
    /**
     * Registered in initialComponents and unregistered in onDestroy.
     */
    lateinit var broadcastReceiver: InternetMonitorBroadcast
    /**
     * A "file:" URI of the photo file prepared for the camera; onActivityResult falls back to it
     * when the result carries no data URI.
     */
    private var cameraImageUri: String? = null
    private var mCameraPhotoPath: String? = null
    /**
     * Request code that links the chooser started in onShowFileChooser to onActivityResult.
     */
    val INPUT_FILE_REQUEST_CODE = 1
    /**
     * One day in milliseconds, 24 * 60 * 60 * 1000 = 86,400,000: the greatest age of a cache file
     * that shouldInterceptRequest will serve.
     */
    private val cacheExpirationTime = 24 * 60 * 60 * 1000
    /**
     * The page's pending file chooser callback. It is answered in onActivityResult, or with null
     * when a new chooser replaces it.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null;
    // The page the web view shows now; the bridge serves the key only to the site it was opened on.
    @Volatile private var pageUrl: String? = null
    /**
     * The names of these constants travel as the "type" extra and are compared as strings in
     * onCreate.
     */
    enum class WEB_VIEW_TYPE{
        FULL_SCREEN_NO_HEADER_WITH_BACK,
        FULL_SCREEN_WITH_HEADER_WITH_BACK,
        NO_HEADER_WITH_BACK,
        WITH_HEADER_WITH_BACK
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        // A missing or unknown type leaves the window styling untouched.
        val type = intent.getStringExtra("type")
        if (type == WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK.name) {
            // Lets content draw behind the system bars, with a transparent status bar over it.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT

        }else if(type == WEB_VIEW_TYPE.FULL_SCREEN_WITH_HEADER_WITH_BACK.name){
            window.statusBarColor = Color.TRANSPARENT
            // For the header variant, the full screen flag hides the status bar.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }else if(type == WEB_VIEW_TYPE.WITH_HEADER_WITH_BACK.name){
            window.statusBarColor = Color.WHITE

        }else if(type == WEB_VIEW_TYPE.NO_HEADER_WITH_BACK.name){
            window.statusBarColor = Color.WHITE
        }
        // Window styling is applied before the content view is set.
        setContentView(binding?.root)
        if (binding != null) {
            binding!!.webView.settings.javaScriptEnabled = true
            intent?.getStringExtra("url")?.also {
                // The session token is left out of the log
                Log.d("jdoe", "${it}?sk=***&qwerty=${getUserID()}${
                    if (intent.hasExtra("current_type"))
                        intent.getStringExtra("current_type")
                    else if (intent.hasExtra("additions"))
                        intent.getStringExtra("additions")
                    else ""
                }")
                // The URL is the url extra followed by ?sk=, the token without its "Bearer "
                // prefix, &qwerty=, the user id, and then the current_type extra, else the
                // additions extra, else &profile_id= with profileId when one is given. For
                // example, base u, token "Bearer T", id 7 and profileId "42" give
                // u?sk=T&qwerty=7&profile_id=42. current_type and additions are appended as given,
                // so they must bring their own leading &. Nothing loads when the url extra is
                // missing.
                initialWebView("${it}?sk=${getUserToken().replace("Bearer ", "")}&qwerty=${getUserID()}${
                    if (intent.hasExtra("current_type"))
                        intent.getStringExtra("current_type")
                    else if (intent.hasExtra("additions"))
                        intent.getStringExtra("additions")
                    else{
                        "${if (intent.hasExtra("profileId"))"&profile_id=" + intent.getStringExtra("profileId") else ""}"
                    }
                }")
            }


            val webSettings = binding!!.webView.settings
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.mediaPlaybackRequiresUserGesture = false
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            webSettings.useWideViewPort = true
            webSettings.domStorageEnabled = true
            webSettings.supportMultipleWindows()
            // Registers the connectivity receiver that onDestroy later unregisters.
            initialComponents()
            with(binding?.webView!!){
                settings.javaScriptEnabled = true
                addJavascriptInterface(WebAppInterface(this@ActivityWebView), "Android")
                // This console-logging client replaces the MyWebChromeClient set in
                // initialWebView. It is itself replaced after an answer to the camera permission
                // request.
                webChromeClient = object : MyWebChromeClient() {
                    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                        Log.d("WebView", consoleMessage.message())
                        return true
                    }
                }
            }

        }

    }

    override fun setTweetBanner() {

    }

    override fun setLuckyGameBanner() {

    }

    override fun setGiftBannerHelper() {

    }

    override fun setGameBanner() {

    }

    /**
     * Unregisters the receiver and tears down the web view before the binding is cleared, since
     * the web view is reached through the binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
        binding?.webView?.onDestroy()
        binding?.webView?.settings?.mediaPlaybackRequiresUserGesture = true
        binding = null
    }

    private fun initialWebView(url: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding?.webView?.settings?.safeBrowsingEnabled = true  // api 26
        }
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.settings?.useWideViewPort = true
        binding?.webView?.settings?.domStorageEnabled = true
        binding?.webView?.settings?.mediaPlaybackRequiresUserGesture = false
        // setUpWebViewDefaults installs a plain WebViewClient; the custom client assigned next
        // replaces it, so this order matters.
        binding?.webView?.let { setUpWebViewDefaults(it) }
        binding?.webView?.webChromeClient = MyWebChromeClient()
        // Serves a cached copy when a fresh one exists, otherwise lets the web view fetch
        // normally, and records each page that starts, for the bridge check.
        binding?.webView?.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Called off the main thread for every request the page makes, not only for the
                // page itself.
                val url = request?.url?.toString()
                val cachedResponse = getCachedResponse(url)
                if (cachedResponse != null) {
                    return cachedResponse
                }
                return super.shouldInterceptRequest(view, request)
            }

            private fun getCachedResponse(url: String?): WebResourceResponse? {
                // The cache file is named by the URL's hashCode in the app cache directory, and a
                // null URL maps to 0. It is served when it was last modified no more than
                // cacheExpirationTime ago, so a file 23 hours old is served and one 25 hours old
                // is not. It is always reported as UTF-8 text/html.
                val cacheFile = File(cacheDir, (url?.hashCode() ?: 0).toString())
                if (cacheFile.exists() && System.currentTimeMillis() - cacheFile.lastModified() <= cacheExpirationTime) {
                    val inputStream = FileInputStream(cacheFile)
                    return WebResourceResponse("text/html", "utf-8", inputStream)
                }
                return null
            }

            // pageUrl follows every page start, so once the page moves to another scheme or host,
            // the bridge checks fail for that page.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageUrl = url
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }



        // Set before the load, so the bridge check already has a page before onPageStarted fires.
        pageUrl = url
        // Called from the main thread, this runs at once.
        runOnUiThread {
            binding?.webView?.loadUrl(url)
        }
        binding?.webView?.addJavascriptInterface(WebAppInterface(this@ActivityWebView), "Android")
    }


    //create broadcast listener
    private fun initialComponents() {
        // Every connectivity change broadcast reloads the page through InternetMonitorBroadcast.
        broadcastReceiver = InternetMonitorBroadcast()
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(broadcastReceiver, intentFilter)
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.settings?.databaseEnabled = true
        binding?.webView?.settings?.domStorageEnabled = true

    }


    /**
     * Answers the page's file chooser. It returns the picked content URI when the result has one,
     * else the camera photo URI, and null when the user cancels or no URI is known. The callback
     * is then cleared so the next chooser starts fresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            var results: Array<Uri>? = null

            // check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                // if there is not data, then we may have taken a photo
                if (data == null) {
                    if (cameraImageUri != null) {
                        results = arrayOf(Uri.parse(cameraImageUri))
                    }
                } else {
                    val dataString = data.dataString
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    } else if (cameraImageUri != null) {
                        results = arrayOf(Uri.parse(cameraImageUri))
                    }
                }
            }

            // send the response
            mFilePathCallback?.onReceiveValue(results)
            mFilePathCallback = null
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    // Broadcast listener
    inner class InternetMonitorBroadcast :
        BroadcastReceiver() {
        /**
         * Reloads on any connectivity broadcast, whether the network came or went.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            binding?.webView?.reload()
        }
    }

    // Web View

    override fun onBackPressed() {
        // Back walks the web history first and closes the screen only when there is no history
        // left.
        val webView = binding?.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * Creates an empty file in the public Pictures directory. Its name is JPEG_ plus the timestamp
     * and an underscore, followed by a unique part and .jpg added by createTempFile. Throws
     * IOException when the file cannot be created.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val imageFile: File = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        return imageFile
    }

    // Default settings of the web view
    private fun setUpWebViewDefaults(webView: WebView) {
        val settings = webView.settings

        // Enable Javascript
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true;
        settings.loadWithOverviewMode = true;
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // Remote debugging of the page is on only for debuggable builds. In Kotlin the infix and
        // binds before !=, so this compares flags and FLAG_DEBUGGABLE with 0.
        WebView.setWebContentsDebuggingEnabled(0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE);
        // This plain client is replaced by initialWebView right after this call returns.
        webView.webViewClient = WebViewClient()

    }


    /**
     * Handles the back key on key down with the same rule as onBackPressed and consumes it; other
     * keys go to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (binding!!.webView.canGoBack()) {
                        binding!!.webView.goBack()
                    } else {
                        finish()
                    }
                    return true
                }
            }

        }
        return super.onKeyDown(keyCode, event)
    }


    inner class WebAppInterface(private val mContext: Context) {

        @JavascriptInterface
        fun getUser():User{
            // Returns the user stored by SharedHelper to the page.
            return SharedHelper.getUser(this@ActivityWebView)
        }

        @JavascriptInterface
        fun showToast(toast: String) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show()
        }

        @JavascriptInterface
        fun closeWindow() {
            // Lets the page close this screen.
            finish()
        }

        @JavascriptInterface
        fun sendMessage(string: String) {
            Toast.makeText(mContext, string, Toast.LENGTH_SHORT).show()
        }

        @JavascriptInterface
        fun openWebview(string: String) {
            // Opens the given URL in a new web view screen with a header, but only while the
            // current page is on the opened site; the new screen appends the token and user id to
            // that URL too.
            if (!onOpenedSite()) return
            newInstance(mContext, null, string, WEB_VIEW_TYPE.WITH_HEADER_WITH_BACK)
        }

        @JavascriptInterface
        fun getSessionkey(): String {
            // Gives the page the token without its "Bearer " prefix, or an empty string when the
            // current page is not on the opened site.
            if (!onOpenedSite()) return ""
            return SharedHelper.getString(this@ActivityWebView, SharedHelper.TOKEN).replace("Bearer ", "")
        }

        @JavascriptInterface
        fun openProfile(id: Int) {
            // openProfile and openUserProfile both open the user profile screen for the given id.
            ActivityUserProfile.newInstance(this@ActivityWebView, id)
        }

        @JavascriptInterface
        fun openUserProfile(id: Int) {
            ActivityUserProfile.newInstance(this@ActivityWebView, id)
        }

        @JavascriptInterface
        fun openFamilyProfile(id: Int) {
            // Built on the application context and started from this activity; the family screen
            // gets the id under the "id" extra.
            val intent =
                Intent(this@ActivityWebView.applicationContext, FamilyDetailsActivity::class.java)
            intent.putExtra("id", id)
            startActivity(intent)
        }

        @JavascriptInterface
        fun openRoom(uid: String, room: String) {
            // Joins the room by its uid through SocketEventsHelper.
            SocketEventsHelper.joinRoom(this@ActivityWebView, uid)
        }

        @JavascriptInterface
        fun createFamily(){
            // The family creation screen takes over, and this screen is finished right after
            // starting it.
            startActivity(CreateFamilyActivity::class.java)
            finish()
        }
        @JavascriptInterface
        fun orientationLandscape(){
            // Locks this screen to landscape from then on.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

    }

    /** Whether the page shown now is on the site (scheme and host) that this screen was opened on. */
    private fun onOpenedSite(): Boolean {
        // Returns false when the screen has no url extra or no page has been recorded yet. Bridge
        // methods call this from their own thread, which is why pageUrl is volatile. The authority
        // includes any port and user info, so the same host on another port does not match.
        val opened = Uri.parse(intent.getStringExtra("url") ?: return false)
        val page = Uri.parse(pageUrl ?: return false)
        return page.scheme == opened.scheme && page.authority == opened.authority
    }

    companion object {
        fun newInstance(
            context: Context,
            title: String?,
            url: String?,
            webViewType: WEB_VIEW_TYPE,
            roomUid: String? = null,
            profileId: String? = null
        ) {
            // Null title, url, roomUid or profileId are stored as null extras; onCreate reads url,
            // type and profileId.
            val intent = Intent(context, ActivityWebView::class.java).apply {
                putExtra("title", title)
                putExtra("url", url)
                putExtra("type", webViewType.name)
                putExtra("roomUid", roomUid)
                putExtra("profileId", profileId)
            }
            context.startActivity(intent)
        }

    }

    /**
     * Open so that onCreate can subclass it to log console messages.
     */
    open inner class MyWebChromeClient : WebChromeClient() {

        override fun onPermissionRequest(request: PermissionRequest) {
            val requestedResources = request.resources

            // Handle camera permission specifically
            if (requestedResources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                // Check if permissions are already granted
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The page gets video and audio capture only when both camera and microphone
                    // permissions are already granted to the app.
                    if (binding?.webView?.context?.let {
                            ContextCompat.checkSelfPermission(
                                it,
                                Manifest.permission.CAMERA
                            )
                        } == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            binding!!.webView.context,
                            Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Permissions are already granted
                        request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                    } else {
                        // Request permission; the page is refused for now and asks again when it
                        // reloads after the answer
                        request.deny()
                        // onRequestPermissionsResult matches this code and reloads the page.
                        requestPermissions(
                            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                            456 // camera and audio request code
                        )
                    }
                }
            } else {
                // Only requests that include the camera are served
                request.deny()
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {}

        //file chooser executed
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // A chooser still pending is answered with null first, so the earlier request is
            // closed before the new callback is stored.
            if (mFilePathCallback != null) {
                mFilePathCallback!!.onReceiveValue(null)
            }
            mFilePathCallback = filePathCallback

            // The camera is offered only when a camera app resolves and a photo file could be
            // created. Its output goes to that file through the FileProvider with authority
            // packageName.provider.
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val pm: PackageManager? = packageManager
            if (pm?.let { takePictureIntent.resolveActivity(it) } != null) {
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                    takePictureIntent.putExtra("PhotoPath", cameraImageUri)
                } catch (ex: IOException) {
                    Log.e("TAG", "Image file creation failed", ex)
                }
                if (photoFile != null) {
                    // Saved for onActivityResult, which falls back to this URI when the camera
                    // returns no data.
                    cameraImageUri = "file:" + photoFile.absolutePath
                    takePictureIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this@ActivityWebView, "$packageName.provider", photoFile)
                    )
                }
            }
            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            contentSelectionIntent.setType("*/*")
            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Choose an Action")
            if (cameraImageUri != null) chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takePictureIntent))
            startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE)
            // Returning true tells the web view that the app will answer the callback.
            return true
        }

    }
    /**
     * After any non-empty answer to the camera request, granted or not, a fresh chrome client is
     * installed and the page is reloaded so it asks again. This drops the console-logging client
     * from onCreate.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 456 && grantResults.isNotEmpty()) {
            binding?.webView?.setWebChromeClient(MyWebChromeClient())
            binding?.webView?.reload()
        }
    }
}
