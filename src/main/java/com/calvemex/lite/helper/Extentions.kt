/*
 * Collects Android helpers for views, text, input checks, Glide image loading, SVGA playback,
 * RecyclerView auto-scrolling, ViewPager2 paging animations and Retrofit response handling.
 * Several helpers share file-level state: one loading dialog reference used by showLoading and
 * cancelLoading, one reference each for the two full-screen SVGA dialogs, an isScrolling flag read
 * by both auto-scrollers, and a cached RAM figure that calculateImageSize turns into a square
 * pixel size for the Glide loaders. isResponseValid sends failed responses to showMessageDialog
 * and, on 401 or 440, clears the stored user and restarts at SplashActivity. The end of the file
 * exposes many extensions as plain functions with their own JVM names, and two plain functions as
 * extensions.
 */
package com.calvemex.lite.helper

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.provider.Settings
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.messaging.FirebaseMessaging
import com.calvemex.lite.R
import com.calvemex.lite.databinding.DialogSvgaEffectPlayerBinding
import com.calvemex.lite.databinding.DialogSvgaProfilePlayerBinding
import com.calvemex.lite.network.data.User
import com.calvemex.lite.ui.activity.splash.SplashActivity
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.Response

/**
 * Holds the single loading dialog shared by every activity and fragment: showLoadingDialog assigns
 * it and cancelLoading dismisses and clears it, so only one loading overlay is tracked at a time.
 */
private var dialog: Dialog? = null
/**
 * Profile SVGA dialog reference; playProfileFullScreenSvga cancels the previous one before it
 * builds a new dialog.
 */
private var dialogSvgaProfilePlayer: Dialog? = null
/**
 * Effect SVGA dialog reference; set by playEffectFullScreenSvga and cleared when its animation
 * finishes or the dialog is cancelled.
 */
private var svgaEffectFullScreenDialog: Dialog? = null
/**
 * Whole-word blocklist for validateString: input is lowercased and split on whitespace, and a
 * token must equal an entry exactly, so an entry inside a longer word does not match.
 */
val nsfw = listOf("a7a", "whore", "prostitute", "hooker", "bitch", "harlot", "scrubber", "fluid", "liquid",
    "deliquescent", "delitescent", "running", "runny")

private const val TAG = "Extentions"
/**
 * Shared by both auto-scroll functions: their update listeners cancel the animator whenever this
 * is false, and each function sets it to true after starting its animator.
 */
private var isScrolling = false
/**
 * calculateImageSize returns this as is when it is nonzero; zero makes it compute from RAM.
 */
private var currentImageSize: Int = 0
/**
 * Pixel step for calculateImageSize; its results are multiples of 130, from 130 to 780.
 */
private const val IMAGE_SIZE_FACTOR = 130
/**
 * Cached result of getCurrentRamSize in MiB; zero or below means it is computed again.
 */
private var currentRamSize: Long = 0

/**
 * Builds a new non-cancelable dialog and overwrites the shared reference without dismissing the
 * old one, so callers go through showLoading, which cancels first. The window is transparent with
 * dimming cleared. An exception from show is swallowed, so the reference can point at a dialog
 * that never appeared.
 */
private fun showLoadingDialog(context: Context) {
  dialog = Dialog(context)
  dialog?.setContentView(R.layout.loading_layout)
  dialog?.setCancelable(false)
  dialog?.window?.setDimAmount(0.1f)
  dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
  dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
  try {
    dialog?.show()
  } catch (er: Exception) {
  }
}

/**
 * Decodes standard Base64 into bytes, shifts each byte back, maps each result to one char in the
 * 0..255 range and removes every double quote from the result. Invalid Base64 makes the decoder
 * throw IllegalArgumentException.
 */
fun rot41Decrypt(encrypted: String): String {
  val byteArray: ByteArray = Base64.getDecoder().decode(encrypted)
  val decStr = StringBuilder()
  // Shift every decoded byte back by 41
  for (byte in byteArray) {
    // Kotlin bytes are signed, and adding 256 before the modulo keeps the result in 0..255.
    // Example: byte -1 (0xFF) gives (-1 - 41 + 256) % 256 = 214, the same as 255 - 41; byte 10
    // wraps below zero and gives 225.
    val decByte = (byte - 41 + 256) % 256
    decStr.append(decByte.toChar())
  }
  return decStr.toString().replace("\"", "")
}

/**
 * Makes the Material sheet container transparent each time the dialog shows. Before the fragment
 * has created its dialog, dialog is null and nothing happens; setting a show listener replaces any
 * earlier one on that dialog.
 */
fun BottomSheetDialogFragment.setTransparentBackground() {
  dialog?.apply {
    setOnShowListener {
      findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
    }
  }
}

/**
 * After startDelay ms, smooth-scrolls once to the last adapter position; with no adapter the
 * target is 0. Without a layout manager nothing is scheduled.
 */
fun RecyclerView.autoScrollWithAnimation(duration: Long = 1000, startDelay: Long = 2000) {

  layoutManager?.let { layoutManager ->
    val smoothScroller = object : LinearSmoothScroller(context) {}
    // Set the target position to scroll to
    smoothScroller.targetPosition = (adapter?.itemCount ?: 1) - 1

    // Start the animation with a delay
    postDelayed(
        {
          layoutManager.startSmoothScroll(smoothScroller)
        },
        startDelay)
  }
}

/**
 * Returns today's date moved by numb days, formatted as yyyy.MM.dd. Calendar rolls months and
 * years over, and a negative numb moves back. Locale.US keeps the digits ASCII whatever the device
 * locale.
 */
fun addDaysForTheCurrentDate(numb: Int): String {
  val formatter = SimpleDateFormat("yyyy.MM.dd", Locale.US)
  val currentDate = Date()

  val calendar = Calendar.getInstance()
  calendar.time = currentDate

  // add desired number of days to the date
  calendar.add(Calendar.DATE, numb)

  // get the updated date and add it in yyyy.MM.dd format
  val formattedUpdatedDate = formatter.format(calendar.time)
  return formattedUpdatedDate
}

/**
 * Drives a back-and-forth scroll with an endless 1 s animator, plus a scroll listener that heads
 * for the other end when the list goes idle at an edge. itemCount and the first visible position
 * are read once here and captured by both lambdas, so later adapter changes are not seen. Needs a
 * LinearLayoutManager and at least one item, otherwise it returns at once.
 */
fun autoScrollRecyclerView2(recyclerView: RecyclerView) {
  val itemCount = recyclerView.adapter?.itemCount ?: 0
  if (itemCount == 0) return
  val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
  val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

  // Remembers which half of the cycle was last acted on, so further frames in the same half don't
  // scroll again; the start value -1 lets the first frame act.
  var lastStep = -1
  val animator = ValueAnimator.ofInt(0, 1).apply {
        duration = 1000
        addUpdateListener { valueAnimator ->
          if (isScrolling) {
            // Scroll horizontally by the width of the RecyclerView, backwards or forwards
            val step = Math.round(valueAnimator.animatedFraction)
            // round turns the fraction into 0 for the first half of each cycle and 1 for the
            // second, so each cycle scrolls back by the view width once, then forward once.
            // Example: fraction 0.3 gives 0 and scrolls by -width; 0.6 gives 1 and scrolls by
            // +width.
            if (step != lastStep) {
              lastStep = step
              recyclerView.smoothScrollBy(if (step == 0) -recyclerView.width else recyclerView.width, 0)
            }
          } else {
            // Stop the animation when scrolling is stopped
            cancel()
          }
        }
        repeatCount = ValueAnimator.INFINITE
      }

  // Start the animation
  animator.start()

  // Add a scroll listener to detect when the auto scroll has reached the end or start of the item
  // set
  recyclerView.addOnScrollListener(
      object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          super.onScrollStateChanged(recyclerView, newState)
          if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // With 5 items, an idle state with position 4 visible scrolls to 0. The else-if uses
            // the first visible position captured at call time, so if the list started at position
            // 0, every idle stop away from the end scrolls to the last item.
            if (lastVisibleItemPosition == itemCount - 1) {
              // We've reached the end of the item set, so smoothly scroll back to the start of the
              // item set
              recyclerView.smoothScrollToPosition(0)
            } else if (firstVisibleItemPosition == 0) {
              // We've reached the start of the item set, so smoothly scroll back to the end of the
              // item set
              recyclerView.smoothScrollToPosition(itemCount - 1)
            }
          }
        }
      })

  isScrolling = true
}

/**
 * Scrolls horizontally with an endless animator whose value climbs from 0 to the view width. A
 * width of 0, as before layout, returns before anything starts.
 */
fun autoScrollRecyclerView(recyclerView: RecyclerView) {
  val width = recyclerView.width
  // 10 ms per pixel of width: a width of 1080 gives 1080 / 100 × 1000 = 10800 ms per cycle.
  val durationMs: Long = (width / 100f * 1000).toLong()
  if (width == 0) {
    return
  }

  val animator =
      ValueAnimator.ofInt(0, width).apply {
        duration = durationMs
        // Each frame scrolls by the gap between the animated value and the current offset within
        // one width, so the offset follows the value modulo width. Example: value 300 with offset
        // 1250 on a 1000 px list scrolls 300 - 250 = 50 px.
        addUpdateListener { animation ->
          if (isScrolling) {
            // Scroll horizontally between 0 and the width of the RecyclerView
            recyclerView.scrollBy(
                animation.animatedValue as Int - (recyclerView.computeHorizontalScrollOffset() % width), 0)
          } else {
            // Stop the animation when scrolling is stopped
            cancel()
          }
        }
        repeatCount = ValueAnimator.INFINITE
      }

  // Start the animation
  animator.start()

  // Add a scroll listener to detect when the auto scroll has reached the end of the item set
  recyclerView.addOnScrollListener(
      object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          super.onScrollStateChanged(recyclerView, newState)
          if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val lastVisibleItemPosition =
                (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
            // Jumps without animation to position 0 when the list is idle with its last item
            // visible. If the layout-manager cast and the adapter both give null, null equals null
            // and the jump happens as well.
            if (lastVisibleItemPosition == recyclerView.adapter?.itemCount?.minus(1)) {
              // We've reached the end of the item set, so jump back to the start of the
              // item set
              recyclerView.scrollToPosition(0)
            }
          }
        }
      })
  isScrolling = true
}

/**
 * Moves the pager to item by fake-dragging it over height × (item − currentItem) pixels with the
 * given interpolator, in place of setCurrentItem's own animation. Example: height 800 going from
 * page 1 to page 3 drags 1600 px; going back gives a negative total.
 */
fun ViewPager2.setCurrentItemCustom(
    item: Int,
    duration: Long,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    pagePxWidth: Int = width,
    pagePxHeight: Int = height,
) {
  val pxToDrag: Int = pagePxHeight * (item - currentItem)
  val animator = ValueAnimator.ofInt(0, pxToDrag)
  var previousValue = 0
  // The animator reports running totals, so each frame passes only the change since the last
  // frame; the sign is flipped before fakeDragBy here, unlike in the width variants below.
  animator.addUpdateListener { valueAnimator ->
    val currentValue = valueAnimator.animatedValue as Int
    val currentPxToDrag = (currentValue - previousValue).toFloat()
    fakeDragBy(-currentPxToDrag)
    previousValue = currentValue
  }
  // The fake drag must begin before the first frame's fakeDragBy and end after the last. Animator
  // calls onAnimationEnd after a cancel too, so endFakeDrag runs in both cases.
  animator.addListener(
      object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
          beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator) {
          endFakeDrag()
        }

        override fun onAnimationCancel(animation: Animator) {
          /* Ignored */
        }

        override fun onAnimationRepeat(animation: Animator) {
          /* Ignored */
        }
      })
  animator.interpolator = interpolator
  animator.duration = duration
  animator.start()
}

/**
 * Scrolls vertically by the target view's top offset, so the target ends at the list's top edge.
 * Throws ClassCastException without a LinearLayoutManager. If the position isn't laid out,
 * findViewByPosition gives null, the distance is 0 and nothing moves. Example: a target whose top
 * is at 420 px scrolls 420 px; a target above the list has a negative top and scrolls up.
 */
fun RecyclerView.smoothScrollToPositionCustom(
    position: Int,
    duration: Long,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    pagePxHeight: Int = height,
) {
  val layoutManager = this.layoutManager as LinearLayoutManager
  val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
  val targetView = layoutManager.findViewByPosition(position)
  val targetViewTop = targetView?.top ?: 0
  val pxToScroll: Int = targetViewTop
  val animator = ValueAnimator.ofInt(0, pxToScroll)
  var previousValue = 0
  // Same conversion from running totals to deltas as the pager animations, since scrollBy takes
  // per-frame increments.
  animator.addUpdateListener { valueAnimator ->
    val currentValue = valueAnimator.animatedValue as Int
    val currentPxToScroll = currentValue - previousValue
    this.scrollBy(0, currentPxToScroll)
    previousValue = currentValue
  }
  animator.addListener(
      object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
          /* Ignored */
        }

        override fun onAnimationEnd(animation: Animator) {
          /* Ignored */
        }

        override fun onAnimationCancel(animation: Animator) {
          /* Ignored */
        }

        override fun onAnimationRepeat(animation: Animator) {
          /* Ignored */
        }
      })
  animator.interpolator = interpolator
  animator.duration = duration
  animator.start()
}

/**
 * Horizontal counterpart of setCurrentItemCustom: drags width × page difference and passes each
 * delta to fakeDragBy with its sign unchanged. Example: width 1080 moving two pages forward drags
 * 2160 px.
 */
fun ViewPager2.setCurrentItemCustomwidth(
    item: Int,
    duration: Long,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    pagePxWidth: Int = width,
    pagePxHeight: Int = height,
) {
  val pxToDrag: Int = pagePxWidth * (item - currentItem)
  val animator = ValueAnimator.ofInt(0, pxToDrag)
  var previousValue = 0
  animator.addUpdateListener { valueAnimator ->
    val currentValue = valueAnimator.animatedValue as Int
    val currentPxToDrag = (currentValue - previousValue).toFloat()
    fakeDragBy(currentPxToDrag)
    previousValue = currentValue
  }
  animator.addListener(
      object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
          beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator) {
          endFakeDrag()
        }

        override fun onAnimationCancel(animation: Animator) {
          /* Ignored */
        }

        override fun onAnimationRepeat(animation: Animator) {
          /* Ignored */
        }
      })
  animator.interpolator = interpolator
  animator.duration = duration
  animator.start()
}

/**
 * Same steps as setCurrentItemCustomwidth; the two names differ only by letter case, so callers
 * must spell the one they mean.
 */
fun ViewPager2.setCurrentItemCustomWidth(
    item: Int,
    duration: Long,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    pagePxWidth: Int = width,
    pagePxHeight: Int = height,
) {
  val pxToDrag: Int = pagePxWidth * (item - currentItem)

  // Two keyframes: 0, then width × pages, spread over the duration.
  val animator = ValueAnimator.ofInt(0, pxToDrag)
  var previousValue = 0
  // The drags add up to exactly pxToDrag because each frame passes only currentValue minus the
  // previous value.
  animator.addUpdateListener { valueAnimator ->
    val currentValue = valueAnimator.animatedValue as Int
    val currentPxToDrag = (currentValue - previousValue).toFloat()
    fakeDragBy(currentPxToDrag)
    previousValue = currentValue
  }
  animator.addListener(
      object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
          beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator) {
          endFakeDrag()
        }

        override fun onAnimationCancel(animation: Animator) {
          /* Ignored */
        }

        override fun onAnimationRepeat(animation: Animator) {
          /* Ignored */
        }
      })
  animator.interpolator = interpolator
  animator.duration = duration
  animator.start()
}

/**
 * Shows the message layout first, then fills it. Both steps run inside runCatching, so a failed
 * show is logged, and a missing view at one of the !! lookups is swallowed while the dialog stays
 * as shown. Every ErrorTypes branch sets the same icon. Each call creates a new dialog that no
 * shared reference tracks.
 */
fun Context.showMessageDialog(string: String, errorTypes: ErrorTypes) {
  val dialogMessage = Dialog(this)
  dialogMessage.setContentView(R.layout.dialog_message)
  dialogMessage.window?.setBackgroundDrawableResource(android.R.color.transparent)
  dialogMessage.window?.setDimAmount(0.2f)
  kotlin.runCatching { dialogMessage.show() }.exceptionOrNull()?.let { logE(it, TAG,"show message dialog") }
  kotlin.runCatching {
    val textView = dialogMessage.findViewById<TextView>(R.id.tv_message)!!
    textView.set(string)
    val target = dialogMessage.findViewById<ImageView>(R.id.imageView)!!
    when (errorTypes) {
      ErrorTypes.NETWORK -> {
        target.setImageResource(R.drawable.baseline_signal_wifi_connected_no_internet_4_black_24dp)
      }
      ErrorTypes.BLOCKED -> {
        target.setImageResource(R.drawable.baseline_signal_wifi_connected_no_internet_4_black_24dp)
      }
      ErrorTypes.SERVER_ERROR -> {

        target.setImageResource(R.drawable.baseline_signal_wifi_connected_no_internet_4_black_24dp)
      }
      ErrorTypes.MESSAGE -> {
        target.setImageResource(R.drawable.baseline_signal_wifi_connected_no_internet_4_black_24dp)
      }
    }
  }
}

/**
 * Lowercases with the device locale, splits on runs of whitespace and looks for a token that is an
 * exact member of nsfw. On a match it sets the field's error text and returns false; otherwise it
 * returns true without clearing an earlier error.
 */
fun validateString(text: EditText): Boolean {
  return if (text.text.toString().lowercase(Locale.getDefault()).split("\\s+".toRegex()).firstOrNull { it in nsfw } != null) {
    text.error = "نص غير لائق"
    false
  } else true
}

/**
 * Fails with the required-string error when the text is empty after trimming, so a field of spaces
 * counts as empty; otherwise the blocklist check decides.
 */
fun EditText.isEditTextValid(): Boolean {

  if (this.text.toString().trim().isEmpty()) {
    this.error = context.resources.getString(R.string.reqiured)
    return false
  } else {
    return validateString(this)
  }
}

/**
 * Returns true only when the permission is already granted. Otherwise it starts the system request
 * with code 521 and returns false at once; the user's answer arrives later in the activity's
 * onRequestPermissionsResult with that code.
 */
fun Activity.checkPermission(permission: String): Boolean {
  var granted = true
  if (ContextCompat.checkSelfPermission(applicationContext, permission) !=
      PackageManager.PERMISSION_GRANTED) {

    ActivityCompat.requestPermissions(this, arrayOf(permission), 521)
    granted = false
  }
  return granted
}

/**
 * Same body as the Context version. Kotlin picks this one for an AppCompatActivity receiver
 * because the more specific receiver type wins, so changes belong in both.
 */
fun AppCompatActivity.showMessageDialog(string: String, errorTypes: ErrorTypes) {
  val dialogMessage = Dialog(this)
  dialogMessage.setContentView(R.layout.dialog_message)
  dialogMessage.window?.setBackgroundDrawableResource(android.R.color.transparent)
  dialogMessage.window?.setDimAmount(0.2f)
  kotlin.runCatching { dialogMessage.show() }.exceptionOrNull()?.let { logE(it, TAG, "show message dialog") }
  kotlin.runCatching {
    val textView = dialogMessage.findViewById<TextView>(R.id.tv_message)!!
    textView.set(string)
    val target = dialogMessage.findViewById<ImageView>(R.id.imageView)!!
    when (errorTypes) {
      ErrorTypes.NETWORK -> {
        target.setImageResource(R.drawable.baseline_signal_wifi_connected_no_internet_4_black_24dp)
      }
      ErrorTypes.BLOCKED -> {
        target.setImageResource(R.drawable.baseline_signal_wifi_connected_no_internet_4_black_24dp)
      }
      ErrorTypes.SERVER_ERROR -> {

        target.setImageResource(R.drawable.baseline_signal_wifi_connected_no_internet_4_black_24dp)
      }
      ErrorTypes.MESSAGE -> {
        target.setImageResource(R.drawable.baseline_signal_wifi_connected_no_internet_4_black_24dp)
      }
    }
  }
}

/**
 * Puts the string on the clipboard under the label UID. The toast is shown even when the clipboard
 * service came back null and nothing was copied.
 */
fun String.copyToClipboard(context: Context) {
  val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
  val clip = ClipData.newPlainText("UID", this)
  clipboard?.setPrimaryClip(clip)
  Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show()
}

/**
 * Does nothing when the fragment is not attached, because context is then null.
 */
fun Fragment.showMessageDialog(string: String, errorTypes: ErrorTypes) {
  context?.showMessageDialog(string, errorTypes)
}

/**
 * A null argument becomes the text null and then an empty string. Every occurrence of null is
 * removed, also inside longer text: nullable becomes able.
 */
fun TextView.set(string: String?) {
  text = string.toString().replace("null", "")
}

/**
 * Example: 5 shows 5, and null shows an empty text.
 */
fun TextView.set(string: Int?) {
  text = string.toString().replace("null", "")
}

/**
 * A null argument passes null to setText, which leaves the field empty; unlike the TextView form,
 * it does not go through toString.
 */
fun EditText.set(string: String?) {
  setText(string?.replace("null", ""))
}

/**
 * Hides with INVISIBLE, so the view keeps its space, and leaves the previous text in place; a
 * string of spaces also hides.
 */
fun TextView.setOrHide(string: String?) {
  if (string.isNullOrBlank()) {
    visibility = View.INVISIBLE
    return
  }
  text = string.replace("null", "")
  visibility = View.VISIBLE
}

/**
 * Same rules as the TextView form: blank input hides with INVISIBLE and keeps the old text.
 */
fun EditText.setOrHide(string: String?) {
  if (string.isNullOrBlank()) {
    visibility = View.INVISIBLE
    return
  }
  setText(string.replace("null", ""))
  visibility = View.VISIBLE
}

/**
 * The new LinearLayoutManager is vertical by default; setHasFixedSize tells RecyclerView that item
 * changes don't alter its own size.
 */
fun RecyclerView.setLinear() {
  layoutManager = LinearLayoutManager(context)
  setHasFixedSize(true)
  isScrollContainer = true
}

/**
 * Cancels any loading dialog still referenced before creating another, so an earlier dialog is
 * closed before the shared reference is overwritten.
 */
fun AppCompatActivity.showLoading() {
  cancelLoading()
  showLoadingDialog(this)
}

/**
 * For a detached fragment context is null, so it only cancels.
 */
fun Fragment.showLoading() {
  cancelLoading()
  context?.let { showLoadingDialog(it) }
}

/**
 * Dismisses, cancels and clears the shared dialog, whichever screen created it. An exception is
 * logged, and the reference then stays set.
 */
fun AppCompatActivity.cancelLoading() {
  try {
    dialog?.dismiss()
    dialog?.cancel()
    dialog = null
  } catch (e: Exception) {
    logE(e, TAG, "cancel")
  }
}

/**
 * Works on the same shared dialog as the activity version.
 */
fun Fragment.cancelLoading() {
  try {
    dialog?.dismiss()
    dialog?.cancel()
    dialog = null
  } catch (e: Exception) {
    logE(e, TAG, "cancel")
  }
}

/**
 * A fragment without an activity counts as invalid.
 */
fun Fragment.isResponseValid(data: Response<*>?): Boolean {
  return activity?.isResponseValid(data) ?: false
}

/**
 * Returns true only for a non-null response that passes every check. 401 logs out, while a
 * successful empty body, any other 4xx and 500..600 show a dialog; all of these return false.
 * Codes outside those ranges, such as 2xx with a body or 3xx, return true. Any exception,
 * including a 4xx body that isn't a JSON object, is printed and gives false, in that case without
 * a dialog.
 */
fun Activity.isResponseValid(data: Response<*>?): Boolean {

  data ?: return false
  try {

    // Checked before the 4xx branch, so 401 never shows a message. The stored user and the
    // messaging token are cleared, SplashActivity starts, and finishAffinity closes this activity
    // and those below it in the task.
    if (data.code() == 401) {
      SharedHelper.clearUser(this)
      FirebaseMessaging.getInstance().deleteToken()
      val i = Intent(this, SplashActivity::class.java)
      i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

      startActivity(i)
      finishAffinity()
      overridePendingTransition(
          android.R.anim.fade_in,
          android.R.anim.fade_out,
      )

      return false
    }
    // A success status with no body is treated as a server error.
    if (data.isSuccessful && data.body() == null) {
      Log.e("Extentions", "isResponseValid: response code " + data.code())
      showMessageDialog("empty Body", ErrorTypes.SERVER_ERROR)
      return false
    }
    when (data.code()) {
      in 400..499 -> {
        // A missing error body becomes the text null, which JSONObject rejects, so that case ends
        // in the catch.
        val result = data.errorBody()?.charStream()?.readText().toString()
        val finalResult = JSONObject(result)
        // Message order: error.message when error is an object holding message, then a string
        // message, then a string error, then the error object as text, else the whole body as
        // text. Example: {"error":{"code":3}} has no error.message, so the dialog shows
        // {"code":3}.
        val errorJson = if (finalResult.has("error")) finalResult.optJSONObject("error") else null

        if (errorJson != null && errorJson.has("message")) {
          showMessageDialog(errorJson.optString("message"), ErrorTypes.SERVER_ERROR)
        } else if (finalResult.has("message") && finalResult.get("message") is String) {
          showMessageDialog(finalResult.optString("message"), ErrorTypes.SERVER_ERROR)
        } else if (finalResult.has("error") && finalResult.get("error") is String) {
          showMessageDialog(finalResult.optString("error"), ErrorTypes.SERVER_ERROR)
        } else if (finalResult.has("error") && finalResult.get("error") is JSONObject) {
          showMessageDialog(finalResult.optJSONObject("error").toString(), ErrorTypes.SERVER_ERROR)
        } else {
          showMessageDialog(finalResult.toString(), ErrorTypes.SERVER_ERROR)
        }

        // 440 clears the user like 401 but keeps the messaging token, and it skips the restart
        // when already on SplashActivity; the message dialog above is still shown.
        if (data.code() == 440) {
          SharedHelper.clearUser(this)
          val i = Intent(this, SplashActivity::class.java)
          if (this !is SplashActivity) {
            startActivity(i)
            finishAffinity()
            overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
            )
          }
        }
        return false
      }
      in 500..600 -> {
        // Covers 500 through 600 inclusive.
        showMessageDialog(getString(R.string.server_error), ErrorTypes.SERVER_ERROR)
        return false
      }
      else -> {}
    }
    return true
  } catch (e: Exception) {
    e.printStackTrace()
    return false
  }
}

/**
 * Loads into a square target sized from RAM by calculateImageSize. Any exception while building
 * the request is swallowed, and the view is left unchanged.
 */
fun ShapeableImageView.loadImage(url: String?) {
  try {
    val tumb = Glide.with(context).asDrawable()
    Glide.with(this)
        .load(url)
        .fitCenter()
        .override(context.calculateImageSize())
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .thumbnail(tumb)
        .into(this)
  } catch (e: Exception) {
  }
}

fun String?.isValidSVGAUrl(): Boolean {
  return this != null &&
      !this.equals("null", true) &&
      this.lowercase().let {
        (it.startsWith("http://") || it.startsWith("https://")) && it.endsWith(".svga")
      }
}

/**
 * Cancels any pending Glide load into this view and clears what Glide set on it.
 */
fun ShapeableImageView.ClearGlideImg() {
  Glide.with(context).clear(this)
}

/**
 * Compares class names against the running-services list from ActivityManager, asking for up to
 * Integer.MAX_VALUE entries, and returns on the first match.
 */
fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
  val manager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
  val services = manager.getRunningServices(Integer.MAX_VALUE)
  for (service in services) {
    if (serviceClass.name == service.service.className) {
      return true
    }
  }
  return false
}

/**
 * A missing image URL becomes an empty string, so the placeholder for the gender shows; genders
 * other than male and female get the default placeholder.
 */
fun ShapeableImageView.loadProfile(user: User) {
  loadProfile(
      user.currentProfileImageUrl ?: "",
      when (user.gender) {
        "male" -> R.drawable.man_placeholder
        "female" -> R.drawable.ic_female_pre
        else -> R.drawable.defualt_place_holder
      },
  )
}

/**
 * Fixed 400×400 target; a null placeholder falls back to the default one. Failures while building
 * the request are swallowed by runCatching.
 */
fun ShapeableImageView.loadProfile(image: String, placeHolder: Int?) {
  kotlin.runCatching {
    val tumb = Glide.with(context).asDrawable().sizeMultiplier(0.1f)
    Glide.with(this)
        .load(image)
        .fitCenter()
        .override(400, 400)
        .placeholder(placeHolder ?: R.drawable.defualt_place_holder)
        .thumbnail(tumb)
        .into(this)
  }
}

/**
 * A size of 1100 or more, which includes the default, means the RAM-based size from
 * calculateImageSize; smaller values are used as the square target. No placeholder or error
 * drawable is set.
 */
fun ImageView.loadImageNoHolder(url: String?, size: Int = 1100) {
  kotlin.runCatching {
    val tumb = Glide.with(context).asDrawable().sizeMultiplier(0.1f)

    Glide.with(this)
        .load(url)
        .fitCenter()
        .override(if (size >= 1100) context.calculateImageSize() else size)
        .thumbnail(tumb)
        .into(this)
  }
}

/**
 * Downloads on the IO dispatcher, then switches to Main to set the background, because views may
 * only be touched on the main thread. The callback runs on Main and gets true only when a
 * nine-patch drawable was applied.
 */
fun TextView.setBackgroundFromUrl(
    imgUrl: String,
    context: Context,
    callback: (Boolean) -> Unit
) {
  CoroutineScope(Dispatchers.IO).launch {
    val drawable = initChangeDrawable(imgUrl,context)
    withContext(Dispatchers.Main) {
      // Apply the nine-patch background and report whether one was loaded
      if (drawable != null) {
        this@setBackgroundFromUrl.background = drawable
        callback(true)
      } else {
        callback(false)
      }
    }
  }
}

/**
 * Same as the form above but without a callback; when no nine-patch is found, the current
 * background stays.
 */
fun TextView.setBackgroundFromUrl(
  imgUrl: String,
  context: Context,
) {
  CoroutineScope(Dispatchers.IO).launch {
    val drawable = initChangeDrawable(imgUrl,context)
    Log.d("devlog", "setBackgroundFromUrl : $drawable ")

    withContext(Dispatchers.Main) {
      drawable?.let { this@setBackgroundFromUrl.background = it }
    }
  }
}

/**
 * Returns a drawable only when the decoded bitmap carries a valid nine-patch chunk. A plain image,
 * a URL that cannot be opened or an IOException gives null.
 */
suspend fun initChangeDrawable(
  imgUrl: String,
  context: Context,
): Drawable? {
  // Stays null unless the chunk check below passes, so a chunk that fails isNinePatchChunk also
  // yields null.
  var drawable: Drawable? = null

  // A malformed URL is printed and turned into null, which the cast below turns into an early null
  // return.
  val url: URL? = try {
    URL(imgUrl)
  } catch (e: MalformedURLException) {
    e.printStackTrace()
    null
  }

  // Only IOException is handled here; other exceptions from the connection or from decoding reach
  // the calling coroutine.
  try {
    // Blocking network I/O inside a suspend function, so callers run it off the main thread, as
    // both setBackgroundFromUrl forms do. Only HTTP or HTTPS connections pass the as? cast, and
    // any other scheme returns null.
    val connection = url?.openConnection() as? HttpURLConnection ?: return null
    connection.doInput = true
    connection.connect()
    val inputStream: InputStream = connection.inputStream
    // decodeStream gives null for data that isn't an image, and that case returns null after the
    // stream is closed.
    val decoded: Bitmap? = BitmapFactory.decodeStream(inputStream)
    inputStream.close()
    val bitmap: Bitmap = decoded ?: return null
    val chunk = bitmap.ninePatchChunk
    if (chunk == null) {
      return null
    }

    if (NinePatch.isNinePatchChunk(chunk)) {
      val resources = context.resources
      // The empty Rect gives zero padding, and the chunk describes the stretch areas.
      drawable = NinePatchDrawable(resources, bitmap, chunk, Rect(), null)
    }
  } catch (e: IOException) {
    e.printStackTrace()
    return null
  }

  return drawable
}

/**
 * Same sizing as loadImageNoHolder, but it shows the default placeholder drawable when the load
 * fails.
 */
fun ImageView.loadImage(url: String?, size: Int = 1100) {
  kotlin.runCatching {
    val imgSize = when (size >= 1100) {
      true -> context.calculateImageSize()
      false -> size
    }
    val tumb = Glide.with(context).asDrawable().sizeMultiplier(0.1f)

    Glide.with(this)
        .load(url)
        .fitCenter()
        .override(imgSize)
        .error(R.drawable.defualt_place_holder)
        .thumbnail(tumb)

        .into(this)
  }
}

/**
 * Loads the image as a circle and sets it as the TextView's left compound drawable; the TextView's
 * own size does not affect the drawable.
 */
fun TextView.loadImageFromUrl(url: String) {
  // Use Glide's target callback to handle the bitmap resource
  Glide.with(this.context)
      .load(url)
      .circleCrop()
        .into(
      object : CustomTarget<Drawable>() {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?,
        ) {
          val intrinsicDrawable = resource.mutate()
          // Scale the drawable to a width of 100 px, keeping the aspect ratio
          val scaleSize = 100
          // A 100×250 image gives 2.5 and is drawn at 100×250.
          val aspectRatio = intrinsicDrawable.intrinsicHeight.toFloat() / intrinsicDrawable.intrinsicWidth
          val height = (aspectRatio * scaleSize).toInt()
          // setCompoundDrawables draws with the drawable's bounds as they are, so the bounds must
          // be set first; unset bounds would draw it at zero size.
          intrinsicDrawable.setBounds(0, 0, scaleSize, height)

          // Set the drawable to the left drawable of the TextView
          setCompoundDrawables(intrinsicDrawable, null, null, null)
        }

        // Does nothing on clear, so the last drawable stays on the TextView after Glide releases
        // the request.
        override fun onLoadCleared(placeholder: Drawable?) {
        }
      })
}

/**
 * Any gender other than male or female, including null, removes the background through resource 0.
 */
fun ImageView.setUserGender(gender: String?) {
  kotlin.runCatching {
    if (gender == "male") {
      setBackgroundResource(R.drawable.ic_male_full_icon)
    } else if (gender == "female") {
      setBackgroundResource(R.drawable.ic_female_full_icon)
    } else {
      setBackgroundResource(0)
    }
  }
}

/**
 * Clears any earlier error, then fails on empty text or on fewer than 4 characters. Any content of
 * length 4 or more passes, so the check counts characters, not digits.
 */
fun EditText.isRoomPasswordValid(): Boolean {
  error = null
  when {
    this.text.isNullOrEmpty() -> {
      error = context.getString(R.string.password_is_required)
      return false
    }

    this.text.length < 4 -> {
      error = context.getString(R.string.password_is_4_digits)
      return false
    }
  }
  return true
}

/**
 * Parses the named SVGA asset asynchronously and plays it in this view, which is made visible at
 * once. Entries in map fill dynamic slots by key: an empty value gets the man placeholder image, a
 * value that URLUtil accepts as a URL is loaded as an image, and any other value becomes text.
 * With playOnce the view is hidden when playback finishes, and a parse error hides it as well.
 */
fun SVGAImageView.playFromAsset(
  string: String,
  playOnce: Boolean = false,
  map: HashMap<String, String>? = null,
) {
  val parser = SVGAParser(context)
  visibility = View.VISIBLE
  parser.decodeFromAssets(
      string,
      object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {

          this@playFromAsset.visibility = View.VISIBLE
          var drawable = SVGADrawable(videoItem)

          if (map != null && map.isNotEmpty()) {
            val dynamicEntity = SVGADynamicEntity()

            for (m in map) {
              if (m.value == null || m.value.isEmpty()) {
                val decodeResource =
                    BitmapFactory.decodeResource(
                        this@playFromAsset.context.resources,
                        R.drawable.man_placeholder,
                    )
                dynamicEntity.setDynamicImage(decodeResource, m.key)
                continue
              }
              if (URLUtil.isValidUrl(m.value)) {
                dynamicEntity.setDynamicImage(m.value, m.key)
              } else {
                dynamicEntity.setDynamicText(m.value, TextPaint(32), m.key)
              }
            }

            // The dynamic entity only takes effect through this second drawable; without map
            // entries the plain drawable is used.
            drawable = SVGADrawable(videoItem, dynamicEntity)
          }
          setImageDrawable(drawable)
          startAnimation()
          clearsAfterDetached = true
          // The callback is set after startAnimation; without playOnce, any earlier callback on
          // this view stays in place.
          if (playOnce)
              callback =
                  object : SVGACallback {
                    override fun onPause() {}

                    override fun onFinished() {
                      this@playFromAsset.visibility = View.GONE
                    }

                    override fun onRepeat() {}

                    override fun onStep(frame: Int, percentage: Double) {}
                  }
        }

        override fun onError() {
          this@playFromAsset.visibility = View.GONE
        }
      },
  )
}

/**
 * Plays a remote SVGA on repeat and records giftPath in the view's tag. An empty path, or one not
 * starting with http, returns without doing anything. When the tag already equals giftPath and the
 * view is animating, nothing restarts, so repeated calls with the same path cost little. With both
 * url and key set, the image at url fills the slot named key.
 */
fun SVGAImageView.playSVGA(
  giftPath: String,
  url: String? = null,
  key: String? = null,
) {
  try {
    if (giftPath.isEmpty()) return
    if (giftPath.startsWith("http").not()) return
    if (this.visibility != View.VISIBLE) this.visibility = View.VISIBLE
    if (this.tag == giftPath && this.isAnimating) {
      return
    } else {

      // Set before decoding finishes; a second call with the same path while the first is still
      // loading is not skipped, because isAnimating is still false.
      this.tag = giftPath

      val parser = SVGAParser(this.context)
      parser.decodeFromURL(
          URL(giftPath.trim()),
          object : SVGAParser.ParseCompletion {
            // Only logs; the view stays visible with whatever it showed before.
            override fun onError() {
              Log.d(TAG, "onError: ")
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
              var drawable = SVGADrawable(videoItem)
              if (!url.isNullOrEmpty() &&
                  !key.isNullOrEmpty()) {
                val dynamicEntity = SVGADynamicEntity()
                dynamicEntity.setDynamicImage(url, key)
                drawable = SVGADrawable(videoItem, dynamicEntity)
              }
              this@playSVGA.setImageDrawable(drawable)
              // 0 loops means the player repeats without end.
              this@playSVGA.loops = 0
              // Replaces any earlier callback on the view, such as the hiding one from
              // playFromAsset, with one that does nothing.
              this@playSVGA.callback =
                  object : SVGACallback {
                    override fun onPause() {}

                    override fun onFinished() {}

                    override fun onRepeat() {}

                    override fun onStep(frame: Int, percentage: Double) {}
                  }
              this@playSVGA.startAnimation()
              this@playSVGA.clearsAfterDetached = true
            }
          })
    }
  } catch (e: Exception) {
    // Reached for a malformed URL or another synchronous failure; decode errors that happen
    // asynchronously go to onError instead.
    e.printStackTrace()
    this@playSVGA.visibility = View.INVISIBLE
  }
}

/**
 * Shows the profile image with the SVGA frame played over it in a transparent dialog, after
 * cancelling any earlier profile dialog. The image comes from the stored PROFILE_URL at 500 px,
 * which is below 1100 and so is used as given.
 */
fun Context.playProfileFullScreenSvga(giftPath: String) {
  dialogSvgaProfilePlayer?.cancel()
  dialogSvgaProfilePlayer = Dialog(this)
  val viewBinding =
      DialogSvgaProfilePlayerBinding.inflate(
          LayoutInflater.from(this),
          null,
          false,
      )
  dialogSvgaProfilePlayer?.setContentView(viewBinding.root)
  dialogSvgaProfilePlayer?.window?.setDimAmount(0.1f)
  dialogSvgaProfilePlayer?.window?.setBackgroundDrawableResource(android.R.color.transparent)
  kotlin.runCatching { dialogSvgaProfilePlayer?.show() }

  viewBinding.ivUserImage.loadImage(
      SharedHelper.getString(this, SharedHelper.PROFILE_URL), 500
  )
  viewBinding.svgaUserFrame.playSVGA(giftPath = giftPath)

  // Clears the shared reference when the user cancels the dialog, for example with back or a tap
  // outside.
  dialogSvgaProfilePlayer?.setOnCancelListener {
    dialogSvgaProfilePlayer = null
  }
}

/**
 * Plays one remote SVGA once in a full-screen transparent dialog, then closes the dialog. Any
 * earlier effect dialog is cancelled first.
 */
fun Context.playEffectFullScreenSvga(giftPath: String) {
  svgaEffectFullScreenDialog?.cancel()
  svgaEffectFullScreenDialog = Dialog(this)
  // Local copy, so the decode callbacks close the dialog they belong to even after a later call
  // has replaced the shared reference.
  val effectDialog = svgaEffectFullScreenDialog
  val viewBinding =
      DialogSvgaEffectPlayerBinding.inflate(
          LayoutInflater.from(this),
          null,
          false,
      )
  val frameLayout =
      FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT,
      )
  svgaEffectFullScreenDialog?.setContentView(viewBinding.root)
  svgaEffectFullScreenDialog?.window?.setDimAmount(0.1f)
  svgaEffectFullScreenDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
  kotlin.runCatching { svgaEffectFullScreenDialog?.show() }
  // Set after setContentView so the root fills the dialog's content frame.
  viewBinding.root.layoutParams = frameLayout
  viewBinding.svgaImageVIew.apply {
    try {
      // Because apply is inline, these returns leave playEffectFullScreenSvga itself, so the
      // cancel listener at the end is not attached on these paths.
      if (giftPath.isEmpty()) return
      if (giftPath.startsWith("http").not()) return
      val parser = SVGAParser(this.context)
      parser.decodeFromURL(
          URL(giftPath.trim()),
          object : SVGAParser.ParseCompletion {
            override fun onError() {
              // A parse error closes the dialog without playing anything.
              effectDialog?.dismiss()
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
              val drawable = SVGADrawable(videoItem)
              setImageDrawable(drawable)
              // Plays once. onFinished hides and clears the view, dismisses the dialog and drops
              // the shared dialog reference.
              loops = 1
              startAnimation()
              clearsAfterDetached = true
              callback =
                  object : SVGACallback {
                    override fun onPause() {}

                    override fun onFinished() {
                      this@apply.visibility = View.INVISIBLE
                      this@apply.clear()
                      this@apply.stopAnimation()
                      effectDialog?.dismiss()
                      svgaEffectFullScreenDialog = null
                    }

                    override fun onRepeat() {}

                    override fun onStep(frame: Int, percentage: Double) {}
                  }
            }
          })
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  svgaEffectFullScreenDialog?.setOnCancelListener {
    svgaEffectFullScreenDialog = null
  }
}

/**
 * Formats counts as grouped digits below 1000, and with one decimal plus a suffix from 1000 up.
 * floor(log10) gives the digit count minus one, and dividing it by 3 picks the suffix. Examples:
 * 999 gives 999, 1500 gives 1.5k and 1234567 gives 1.2M. Scaled text longer than 5 characters is
 * divided by 1000 and takes the next suffix: 999999 scales to 1000.0, so it prints 1.0M.
 */
fun Number.prettyCount(): String {
  val formatter = NumberFormat.getNumberInstance(Locale("en", "UK")) as DecimalFormat
  val suffix = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
  // Fractions are dropped here, so 2.7 counts as 2.
  val numValue = this.toLong()
  // Zero gives -Infinity, which toInt turns into Int.MIN_VALUE, and negatives give NaN, which
  // becomes 0. Both fall to the plain branch, so 0 prints 0 and -5 prints -5.
  val value = floor(log10(numValue.toDouble())).toInt()
  val base = value / 3
  return if (value >= 3 && base < 7) {
    formatter.applyPattern("#0.0")
    val scaled = numValue / 10.0.pow((base * 3).toDouble())
    if (formatter.format(scaled).length > 5) formatter.format(scaled / 1000) + suffix[base + 1]
    else formatter.format(scaled) + suffix[base]
  } else {
    formatter.applyPattern("#,##0")
    formatter.format(numValue)
  }
}


/**
 * Applies a color matrix that multiplies R, G and B by contrast and adds brightness while leaving
 * alpha alone, writing into a new bitmap that replaces the image. Example: contrast 1.2 and
 * brightness 10 turn a channel of 100 into 130, and results are clamped to 0..255. Does nothing
 * when the view has no drawable.
 */
fun ImageView.changeBitmapContrastBrightness(contrast: Float, brightness: Float) {
  val cm = ColorMatrix(
    floatArrayOf(
      contrast, 0f, 0f, 0f, brightness,
      0f, contrast, 0f, 0f, brightness,
      0f, 0f, contrast, 0f, brightness,
      0f, 0f, 0f, 1f, 0f
    )
  )

  val drawable = drawable ?: return
  val bmp = if (drawable is BitmapDrawable) {
    drawable.bitmap
  } else {
    // Other drawable types are drawn into a bitmap of their intrinsic size; createBitmap throws
    // when that size is not positive, such as the -1 reported by drawables without one.
    Bitmap.createBitmap(
      drawable.intrinsicWidth,
      drawable.intrinsicHeight,
      Bitmap.Config.ARGB_8888
    ).also {
      val canvas = Canvas(it)
      drawable.draw(canvas)
    }
  }

  // The source bitmap is left unchanged; a new bitmap with the same size and config receives the
  // filtered copy.
  val ret = Bitmap.createBitmap(bmp.width, bmp.height, bmp.config!!)

  val canvas = Canvas(ret)
  val paint = Paint()
  paint.colorFilter = ColorMatrixColorFilter(cm)
  canvas.drawBitmap(bmp, 0f, 0f, paint)
  setImageBitmap(ret)
}


/**
 * Returns the Settings.Secure ANDROID_ID, or an empty string for a null context, a null value or
 * any exception.
 */
fun Context?.getDeviceID(): String {

  if (this == null) return ""

  return try {
    Settings.Secure.getString(
        contentResolver,
        Settings.Secure.ANDROID_ID
    ) ?: ""
  } catch (e: Exception) {
    ""
  }
}

/**
 * Reads available memory from ActivityManager in bytes, divides by 0x100000 to get MiB and
 * subtracts 700, caching the result while it is positive. Example: 2000 MiB available gives 1300.
 * A result of zero or below is returned but computed again on the next call, and a failure returns
 * 1024 without caching. It measures free memory at that moment, not total RAM.
 */
fun Context.getCurrentRamSize(): Long {
  try {
    if (currentRamSize > 0) {
      return currentRamSize
    }
    val mi = ActivityManager.MemoryInfo()
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    activityManager.getMemoryInfo(mi)
    currentRamSize = mi.availMem / 0x100000L
    currentRamSize -= 700
    "ram size $currentRamSize".also(::print)
    return currentRamSize
  } catch (e: Exception) {
    logE(e, TAG, "error-getting-ram")
    return 1024
  }
}
/**
 * Maps the RAM figure in MiB to a square pixel size in steps of 130. Example: 1300 MiB is under
 * 1535 and gives 650, 2000 gives 780, and a negative figure gives 130.
 */
fun Context.calculateImageSize(): Int {
  if (currentImageSize != 0) {
    return currentImageSize
  }
  val ramSize = getCurrentRamSize()
  return when {
    ramSize < 256 -> IMAGE_SIZE_FACTOR

    ramSize < 512 -> IMAGE_SIZE_FACTOR * 2

    ramSize < 766 -> IMAGE_SIZE_FACTOR * 3

    ramSize < 1024 -> IMAGE_SIZE_FACTOR * 4

    ramSize < 1535 -> IMAGE_SIZE_FACTOR * 5
    else -> IMAGE_SIZE_FACTOR * 6
  }
}


/**
 * Fades to transparent over 150 ms, then sets GONE in onAnimationEnd. The listener is set on the
 * view's ViewPropertyAnimator and replaces any earlier one there.
 */
fun View.toGone() {
  this.animate().alpha(0f).setListener(object : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
      visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animator) {}

  }).setDuration(150)
}

/**
 * Makes the view visible as the fade starts, then fades alpha to 1 over 150 ms; if alpha is
 * already 1, no fade is visible.
 */
fun View.toVisible() {
  animate().alpha(1f).setListener(object : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
      visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

  }).setDuration(150)
}

/**
 * Animates translation over 300 ms without setting a listener, so a listener left on this view's
 * animator by toGone or toVisible also runs when this animation ends.
 */
fun View.translateX(value: Int) {
  animate().translationX(value.toFloat()).setDuration(300)
}

/**
 * Converts each given dp value to px and sets only those margins; a null leaves that side
 * unchanged. Does nothing unless the current layout params are MarginLayoutParams.
 */
fun View.margin(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
  layoutParams<ViewGroup.MarginLayoutParams> {
    left?.run { leftMargin = dpToPx(this) }
    top?.run { topMargin = dpToPx(this) }
    right?.run { rightMargin = dpToPx(this) }
    bottom?.run { bottomMargin = dpToPx(this) }
  }
}

/**
 * Runs block on the existing params only when they are of type T, checked at runtime through the
 * reified T; the params are edited in place, not reassigned.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
  if (layoutParams is T) block(layoutParams as T)
}

fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)
/**
 * Truncates toward zero: 10 dp at density 2.625 gives 26.25, then 26.
 */
fun Context.dpToPx(dp: Float): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

/**
 * Plain-call forms of the extensions above: the receiver comes first as an ordinary argument.
 */
@JvmName("showLoadingOf")
fun showLoading(activity: AppCompatActivity) = activity.showLoading()

/**
 * Each plain form needs its own JVM name, because the extension it wraps already compiles to a
 * static method with the same name and parameter list; overloads that share a JVM name differ in
 * parameter type.
 */
@JvmName("showLoadingOf")
fun showLoading(fragment: Fragment) = fragment.showLoading()

@JvmName("cancelLoadingOf")
fun cancelLoading(activity: AppCompatActivity) = activity.cancelLoading()

@JvmName("cancelLoadingOf")
fun cancelLoading(fragment: Fragment) = fragment.cancelLoading()

@JvmName("isEditTextValidOf")
fun isEditTextValid(editText: EditText): Boolean = editText.isEditTextValid()

@JvmName("checkPermissionOf")
fun checkPermission(activity: Activity, permission: String): Boolean = activity.checkPermission(permission)

/**
 * Named setText on the JVM; from Kotlin the call still reads set(textView, string).
 */
@JvmName("setText")
fun set(textView: TextView, string: String?) = textView.set(string)

@JvmName("loadImageOf")
fun loadImage(imageView: ShapeableImageView, url: String?) = imageView.loadImage(url)

/**
 * A ShapeableImageView argument resolves to the overload above, which has no size and no error
 * drawable; this one is chosen for other ImageViews.
 */
@JvmName("loadImageOf")
fun loadImage(imageView: ImageView, url: String?, size: Int = 1100) = imageView.loadImage(url, size)

@JvmName("loadProfileOf")
fun loadProfile(imageView: ShapeableImageView, image: String, placeHolder: Int?) = imageView.loadProfile(image, placeHolder)

@JvmName("isServiceRunningOf")
fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean = context.isServiceRunning(serviceClass)

@JvmName("playProfileFullScreenSvgaOf")
fun playProfileFullScreenSvga(context: Context, giftPath: String) = context.playProfileFullScreenSvga(giftPath)

@JvmName("playEffectFullScreenSvgaOf")
fun playEffectFullScreenSvga(context: Context, giftPath: String) = context.playEffectFullScreenSvga(giftPath)

@JvmName("prettyCountOf")
fun prettyCount(number: Number): String = number.prettyCount()

/**
 * Keeps the nullable receiver: a null context gives an empty string.
 */
@JvmName("getDeviceIDOf")
fun getDeviceID(context: Context?): String = context.getDeviceID()

@JvmName("calculateImageSizeOf")
fun calculateImageSize(context: Context): Int = context.calculateImageSize()

@JvmName("translateXOf")
fun translateX(view: View, value: Int) = view.translateX(value)

/**
 * Extension forms of the plain functions above, for callers that write the value first.
 */
@JvmName("addDaysForTheCurrentDateOf")
fun Int.addDaysForTheCurrentDate(): String = addDaysForTheCurrentDate(this)

/**
 * Inside this extension, rot41Decrypt(this) resolves to the one-argument top-level function and
 * not back to itself, because the extension takes no arguments.
 */
@JvmName("rot41DecryptOf")
fun String.rot41Decrypt(): String = rot41Decrypt(this)
