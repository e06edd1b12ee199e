/*
 * Plays a queue of finger-guessing rounds held in RoomService.sosGameLiveData, one at a time.
 * onViewCreated installs a fresh empty list and observes it. A change starts playGame only when no
 * round is running. playGame shows the head round with both hands cycling, reveals the two picks
 * after 2800 ms, and 1000 ms later passes the matching user to showWinner. showWinner shows the
 * result, then removes the head item and calls playGame again, so the queue drains in order until
 * it is empty and isPlaying turns false.
 */
package com.calvemex.lite.ui.activity.room.sos_game

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData

import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentSosPlayerBinding
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.network.data.SosGame
import com.calvemex.lite.network.data.User
import com.calvemex.lite.services.RoomService

class FragmentSosPlayer :
    BaseFragment<FragmentSosPlayerBinding>(FragmentSosPlayerBinding::inflate) {

    companion object {
        fun newInstance() = FragmentSosPlayer()
    }

    /**
     * Two separate drawables let each player's sign cycle on its own ImageView; both get the same
     * three frames from configAnimation.
     */
    private val animation = AnimationDrawable()
    private val animation2 = AnimationDrawable()
    /**
     * True while a round is on screen, so items arriving mid-round do not start a second,
     * overlapping round.
     */
    private var isPlaying = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            configAnimation(animation)
            configAnimation(animation2)
            // Replaces the shared holder with an empty list on each view creation, so any earlier
            // queue is dropped and later items land in this one.
            RoomService.sosGameLiveData = MutableLiveData(arrayListOf())
            isPlaying = false
            RoomService.sosGameLiveData!!.observe(viewLifecycleOwner) {
                if (it != null) {
                    // A round in progress reads the next one itself when its result is done.
                    if (!isPlaying) playGame()
                } else {
                    mainCard.isVisible = false
                }
            }
        }
    }

    private fun playGame() {
        binding?.apply {
            constraintLayoutResult.isGone = true
            val data: ArrayList<SosGame>? = RoomService.sosGameLiveData?.value
            // Card visibility and isPlaying follow the queue: a null or empty list hides the card
            // and clears the flag, which ends the chain of rounds.
            mainCard.isVisible = !data.isNullOrEmpty()
            isPlaying = !data.isNullOrEmpty()
            if (!data.isNullOrEmpty()) {
                // Only the head is shown, and it stays in the list until showWinner removes it, so
                // a round leaves the queue only after its result has played.
                val sosGame = data[0]
                ivUser1Sign.setImageDrawable(animation)
                ivUser2Sign.setImageDrawable(animation2)
                startAnimation()

                tvUser1Name.text = sosGame.user1?.name
                tvUser2Name.text = sosGame.user2?.name

                sosGame.user1?.let {
                    ivUser1Img.loadProfile(it)
                }
                sosGame.user2?.let {
                    ivUser2Img.loadProfile(it)
                }

                // After 2800 ms of cycling, the real picks replace the animation, and the winner
                // is resolved 1000 ms later, so a round runs about 3.8 s before showWinner adds
                // its own delay.
                Handler(Looper.getMainLooper()).postDelayed({
                    animation.stop()
                    animation2.stop()

                    // Any value other than "paper" or "stone", including null, shows the scissors
                    // icon.
                    ivUser1Sign.setImageResource(
                        when (sosGame.game1) {
                            "paper" -> {
                                R.drawable.finger_guessing_paper_ic
                            }
                            "stone" -> {
                                R.drawable.finger_guessing_rock_ic
                            }
                            else -> {
                                R.drawable.finger_guessing_scissors_ic
                            }
                        }
                    )

                    ivUser2Sign.setImageResource(
                        when (sosGame.game2) {
                            "paper" -> {
                                R.drawable.finger_guessing_paper_ic
                            }
                            "stone" -> {
                                R.drawable.finger_guessing_rock_ic
                            }
                            else -> {
                                R.drawable.finger_guessing_scissors_ic
                            }
                        }
                    )
                    Looper.myLooper()?.let { it1 ->
                        Handler(it1).postDelayed({
                            // winner is matched against each user's id: a winner equal to user2's
                            // id yields user2, and one matching neither id yields null.
                            val user = when (sosGame.winner) {
                                sosGame.user1?.id -> {
                                    sosGame.user1
                                }
                                sosGame.user2?.id -> {
                                    sosGame.user2
                                }
                                else -> {
                                    null
                                }
                            }
                            showWinner(user)
                        }, 1000)
                    }

                }, 2800)
            }
        }
    }

    private fun showWinner(user: User?) {
        binding?.apply {
            if (user == null) {
                // With no matching user the card stays up with a fixed message, and after 1000 ms
                // the head is dropped and the next round plays.
                displayServerMessageError(true, "تعادل")
                Looper.myLooper()?.let { it1 ->
                    Handler(it1).postDelayed({
                        try {
                            RoomService.sosGameLiveData?.value?.removeAt(0)
                        } catch (ex: Exception) {
                        }
                        playGame()
                    }, 1000)
                }
            } else {
                mainCard.isGone = true
                constraintLayoutResult.isVisible = true
                winnerImage.loadProfile(user)
                // Starting at scale 0 makes the profile image grow to full size; the later
                // setDuration(500) is the value in effect.
                winnerImage.scaleX = 0f
                winnerImage.scaleY = 0f
                winnerImage.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(1500)
                    .setDuration(500)
                    .setStartDelay(100)
                svgaPlayer.isGone = true

                Looper.myLooper()?.let { it1 ->
                    Handler(it1).postDelayed({
                        // The emptiness check skips removal on an empty queue; playGame then hides
                        // the card and clears isPlaying.
                        if (!RoomService.sosGameLiveData?.value.isNullOrEmpty()) {
                            try {
                                RoomService.sosGameLiveData?.value?.removeAt(0)
                            } catch (ex: Exception) {
                            }
                        }
                        playGame()
                    }, 2500)
                }
            }
        }
    }

    private fun startAnimation() {
        animation.start()
        animation2.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts null into the shared holder, a value the observer handles by hiding mainCard.
        RoomService.sosGameLiveData!!.postValue(null)
    }

    /**
     * Each frame shows for 100 ms, paper then rock then scissors, looping until stop is called.
     */
    private fun configAnimation(anim: AnimationDrawable) {
        anim.addFrame(resources.getDrawable(R.drawable.finger_guessing_paper_ic, null), 100)
        anim.addFrame(resources.getDrawable(R.drawable.finger_guessing_rock_ic, null), 100)
        anim.addFrame(resources.getDrawable(R.drawable.finger_guessing_scissors_ic, null), 100)
        anim.isOneShot = false
    }
}
