/*
 * Shows the current track's title, volume and play state, read from AgoraPlayerServices and the
 * music database, and turns taps into SocketEventsHelper calls, a volume broadcast or a launch of
 * MusicPickerActivity. updateUI runs once before any listener is attached and runs again after
 * track skips. Nothing is stored in the dialog itself: every refresh reads the shared player state
 * again.
 */
package com.calvemex.lite.ui.activity.room

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseDialog
import com.calvemex.lite.databinding.DialogMusicPlayerBinding
import com.calvemex.lite.db.AppDatabase
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.services.AgoraPlayerServices
import com.calvemex.lite.ui.activity.music.MusicPickerActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dialog for music playback controls.
 * Can be dismissed to minimize the player.
 */
class MusicPlayerDialog : BaseDialog<DialogMusicPlayerBinding>(DialogMusicPlayerBinding::inflate) {

    companion object {
        fun newInstance(): MusicPlayerDialog = MusicPlayerDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding?.apply {
            // Back presses and outside taps do not close the dialog; only the minimize, close and
            // playlist buttons call dismiss.
            isCancelable = false
            
            // Initialize UI
            updateUI()
            
            // The listeners are attached after the first updateUI, so setting the initial volume
            // progress does not send a volume broadcast.
            root.post {
                // Volume seekbar
                seekbarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    // This runs on every progress change, whether or not the user made it, because
                    // fromUser is not checked.
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        // Apply volume
                        val volumeIntent = Intent("MUSIC_RECEIVER").apply {
                            putExtra("ACTION_TYPE", "ACTION_MUSIC_VOLUME")
                            putExtra("MUSIC_VOLUME", seekbarVolume.progress)
                        }
                        // The broadcast carries the raw seekbar progress as MUSIC_VOLUME, with
                        // ACTION_TYPE telling the receiver which action it is.
                        root.context.sendBroadcast(volumeIntent)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                })

                // Minimize button
                ivMinimize.setOnClickListener {
                    // Minimizing only dismisses the dialog and makes no stop call.
                    dismiss()
                }

                // Close/Stop music
                ivCloseMusic.setOnClickListener { view ->
                    SocketEventsHelper.stopMusic(view.context)
                    // Closing stops the music first and then dismisses the dialog.
                    dismiss()
                }

                // Play/Pause
                ivPlayPauseMusic.setOnClickListener { view ->
                    ivPlayPauseMusic.setImageResource(
                        if (AgoraPlayerServices.isResumed == true) R.drawable.ic_play_music
                        else R.drawable.ic_pause_music
                    )
                    // The icon above is chosen from the state before the toggle: resumed shows the
                    // play icon, and false or null shows the pause icon.
                    SocketEventsHelper.playPauseMusic(view.context)
                }

                // Previous track
                ivPrevMusic.setOnClickListener { view ->
                    SocketEventsHelper.prevMusic(view.context)
                    // The 200 ms wait gives the track change time to update currentMusicId before
                    // the UI reads it. The job runs in lifecycleScope, so it is cancelled if that
                    // lifecycle ends first.
                    lifecycleScope.launch {
                        delay(200)
                        updateUI()
                    }
                }

                // Playlist
                ivPlayList.setOnClickListener { view ->
                    MusicPickerActivity.newInstance(view.context, false)
                    dismiss()
                }

                // Next track
                ivNextMusic.setOnClickListener { view ->
                    SocketEventsHelper.nextMusic(view.context)
                    lifecycleScope.launch {
                        delay(200)
                        updateUI()
                    }
                }
            }
        }
    }

    /**
     * Fills the title, volume and icon from the shared player state, and does nothing when binding
     * is null.
     */
    private fun updateUI() {
        binding?.apply {
            // With no current id, or no matching database row, the title keeps its previous text.
            AgoraPlayerServices.currentMusicId?.let { musicId ->
                AppDatabase.getDB(root.context)?.getMusic(musicId)?.let { music ->
                    tvMusicName.text = music.audioTitle
                }
            }

            seekbarVolume.progress = AgoraPlayerServices.currentMusicVolume
            // A null isResumed falls to the pause icon here, the same as in the play/pause click
            // handler.
            ivPlayPauseMusic.setImageResource(
                if (AgoraPlayerServices.isResumed == false) R.drawable.ic_play_music
                else R.drawable.ic_pause_music
            )
        }
    }
}
