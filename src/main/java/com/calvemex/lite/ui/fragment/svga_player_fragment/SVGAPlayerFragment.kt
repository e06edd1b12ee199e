/*
 * Plays a queue of SVGA animations from URLs, one after another, in a single player view. addsvga
 * appends an http link to a list held in the companion object, so every instance shares it, and
 * starts playback only when no parser exists, which marks the player as idle. playSvga decodes the
 * head of the list and, once it is decoded, fills image and text layers from the given names and
 * images before starting the animation. The player's onFinished callback drops the head and calls
 * playSvga again, until an empty list sets the parser back to null.
 */
package com.calvemex.lite.ui.fragment.svga_player_fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calvemex.lite.databinding.FragmentSvgaPlayerBinding
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SVGACallback
import java.net.URL

private const val TAG = "SVGAPlayerFragment"

class SVGAPlayerFragment : Fragment() {
    var binding: FragmentSvgaPlayerBinding? = null

    /**
     * Non-null while a run is in progress; it is reset to null when the queue runs empty or the
     * fragment is destroyed, so addsvga knows to start a new run.
     */
    var parser: SVGAParser? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSvgaPlayerBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.svgaPlayer?.setCallback(object : SVGACallback {
            override fun onPause() {


            }

            // Runs after each one-loop animation; the head of the list is the item that just
            // played, so it is removed here and not when playback starts.
            override fun onFinished() {
                if (listOfLinks.isEmpty()) {
                    //finish
                    parser = null
                    binding?.svgaPlayer?.clear()
                    binding?.svgaPlayer?.setClearsAfterStop(true)

                    return
                } else {
                    binding?.svgaPlayer?.clear()
                    binding?.svgaPlayer?.setClearsAfterStop(true)

                    // Example: with [a, b] queued, finishing a leaves [b] and b plays; finishing b
                    // leaves [] and playSvga resets the parser. Items after the first are played
                    // without any dynamic images or names.
                    listOfLinks.removeAt(0)
                    // play the next queued link
                    playSvga(
                    )
                }

            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {

            }

        })

    }


    private fun context(): Context? {
        return binding?.root?.context
    }



    private fun playSvga(
        map: MutableMap<String, String>? = null,
        senderUser: String? = null,
        recipientUser: String? = null,
        sendName: String? = null,
        recName: String? = null,
        entereingNameKey: String? = null,
        enteringValueKey: String? = null,
        senderImg: String? = null

    ) {
        // An empty list ends the run, while a blank entry is dropped and the next one is tried
        // recursively.
        if (listOfLinks.isEmpty()) {
            parser = null
            return
        } else if (listOfLinks[0].trim().isEmpty()) {
            listOfLinks.removeAt(0)
            playSvga()
            return
        }
        parser?.decodeFromURL(
            URL(listOfLinks[0].trim()), object : SVGAParser.ParseCompletion {

                // A link that fails to decode is dropped and the queue moves on, so one bad URL
                // does not stall the links behind it.
                override fun onError() {
                    if (listOfLinks.isEmpty()) {
                        parser = null
                        return
                    } else {
                        listOfLinks.removeAt(0)
                    }
                    playSvga(  )
                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val dynamicEntity = SVGADynamicEntity()
                    // One white, 28-pixel, centered paint is shared by both text layers.
                    val txt = TextPaint()
                    txt.setColor(Color.WHITE)
                    txt.setTextSize(28F)
                    txt.setTextAlign(Paint.Align.CENTER)
                    // When both are given, senderImg fills the image layer named by
                    // entereingNameKey.
                    if (senderImg != null && entereingNameKey != null) {
                        dynamicEntity.setDynamicImage(
                            senderImg,
                            entereingNameKey
                        )
                    }

                    if (entereingNameKey == "user_avatar" ) {
                        if (entereingNameKey != null && senderImg != null) {
                            dynamicEntity.setDynamicImage(
                                senderImg,
                                entereingNameKey
                            )
                        }
                    }


                    // Each map entry pairs a layer key with a role, and the role picks which
                    // argument fills that layer. For example, an entry k to "receiver_image" puts
                    // recipientUser on layer k, and a role whose argument is null is skipped.
                    map?.forEach {
                        if (it.value == "receiver_image" && recipientUser != null) {
                            dynamicEntity.setDynamicImage(
                                recipientUser,
                                it.key
                            )
                        }
                        if (it.value == "sender_image" && senderUser != null) {
                            dynamicEntity.setDynamicImage(
                                senderUser,
                                it.key
                            )
                        }
                        if (it.value == "sender_name" && sendName != null) {
                            dynamicEntity.setDynamicText(
                                sendName,
                                txt,
                                it.key
                            )
                        }
                        if (it.value == "receiver_name" && recName != null) {
                            dynamicEntity.setDynamicText(
                                recName,
                                txt,
                                it.key
                            )
                        }
                    }


                    // The replacements travel with this drawable, so they apply only to the
                    // animation just decoded.
                    val drawable = SVGADrawable(videoItem, dynamicEntity)
                    binding?.svgaPlayer?.setImageDrawable(drawable)
                    binding?.svgaPlayer?.startAnimation()


                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The list lives in the companion, so destroying any instance empties the queue for all of
        // them.
        listOfLinks.clear()
        parser = null
        binding = null
    }

    fun addsvga(
        string: String?,
        map: MutableMap<String, String>? = null,
        senderUserImg: String? = null,
        recipientUserImg: String? = null,
        sendName: String? = null,
        recName: String? = null,
        entereingNameKey: String? = null,
        enteringValueKey: String? = null,
        senderImg: String? = null

    ) {
        // Null, empty, the literal text "null" and links not starting with "http" are not queued;
        // playback may still be attempted, and an empty queue then just resets the parser.
        if (!string.isNullOrEmpty() && string != "null" && string.startsWith("http")) {
            listOfLinks.add(string)
        }

        // A non-null parser means a run is in progress, so the new link waits in the list and this
        // call's dynamic arguments are not used.
        if (parser == null) {
            parser = SVGAParser(context())
            playSvga(
                map = map,
                recipientUser = recipientUserImg,
                senderUser = senderUserImg,
                recName = recName,
                sendName = sendName,
                entereingNameKey = entereingNameKey,
                enteringValueKey = enteringValueKey,
                senderImg = senderImg
            )
        }
        // One loop per animation, so onFinished fires after a single pass and advances the queue.
        binding?.svgaPlayer?.loops = 1
        binding?.svgaPlayer?.setClearsAfterStop(true)
    }

    fun hideSvga(flage: Boolean) {
        // true shows the player, and false hides it with GONE so it takes no layout space.
        binding?.svgaPlayer?.visibility = if (flage) View.VISIBLE else View.GONE
    }

    companion object {
        internal val listOfLinks: ArrayList<String> = ArrayList()
        fun newInstance(
        ): SVGAPlayerFragment {
            // Clearing here drops links left from earlier instances, since the list outlives any
            // fragment.
            listOfLinks.clear()
            return SVGAPlayerFragment()
        }
    }
}
