/*
 * Shows a list of audio tracks in one of two modes, chosen by the boolean "adding" extra. In
 * adding mode it checks the audio-read permission, queries MediaStore for device audio, and
 * inserts each tapped track into the local music table. Otherwise it observes the saved music from
 * the DAO, plays a tapped track through SocketEventsHelper and then closes, and lets the user
 * multi-select saved tracks for deletion. Both modes fill the same audioArrayList given to the
 * adapter and then notify it. Delete mode is entered through startDeleting and left through
 * resetUI, after a confirmed delete or on back.
 */
package com.calvemex.lite.ui.activity.music

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore.Audio.Media
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.ActivityMusicPickerBinding
import com.calvemex.lite.db.AppDatabase
import com.calvemex.lite.db.MessagesDao
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.data.ModelAudio
import com.calvemex.lite.ui.activity.room.GiftBannerHelper
import com.calvemex.lite.ui.adapter.AudioAdapter
import com.calvemex.lite.ui.adapter.OnItemClickListener

private const val MY_PERMISSIONS_REQUEST_LOCATION = 456

/**
 * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
 */
private const val READ_EXTERNAL_STORAGE_REQUEST = 123

class MusicPickerActivity : BaseActivity(), OnItemClickListener {
    private lateinit var binding: ActivityMusicPickerBinding


    /**
     * This list is handed to AudioAdapter in onCreate; each loader changes it and then calls
     * notifyDataSetChanged.
     */
    private val audioArrayList = ArrayList<ModelAudio>()
    /**
     * The DAO is nullable, and every use goes through ?. so a null DAO turns loading, inserting
     * and deleting into no-ops.
     */
    private val db: MessagesDao? by lazy { AppDatabase.getDB(this@MusicPickerActivity) }
    private lateinit var adapter: AudioAdapter

    /**
     * From API 33 audio access needs READ_MEDIA_AUDIO; older releases use READ_EXTERNAL_STORAGE.
     */
    private var permission =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMusicPickerBinding.inflate(layoutInflater)
        adapter = AudioAdapter(
            this@MusicPickerActivity,
            intent.getBooleanExtra(
                "adding", false
            ), this@MusicPickerActivity, audioArrayList
        )
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.recyclerView.adapter = adapter

        binding.back.setOnClickListener { finish() }

        // The Load button only appears in saved-list mode, where tapping it opens another instance
        // of this screen in adding mode.
        binding.tvLoad.visibility = if (intent.getBooleanExtra("adding", false)) View.GONE
        else View.VISIBLE

        binding.tvLoad.setOnClickListener { newInstance(this@MusicPickerActivity, true) }

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setHasTransientState(true)

        // Runs in both modes, but files are only read when "adding" is true; in saved-list mode it
        // may still prompt for the permission.
        checkPermission()

        binding.ivDelete.setOnClickListener { confirmDelete() }

        // In adding mode checkPermission above has already asked for access or loaded the files.
        if (!intent.getBooleanExtra("adding", false)) {
            // Each emission replaces the whole list, so inserts and deletes made elsewhere show up
            // here without a manual reload.
            db.let {
                it?.getMusics()?.observe(this) { data ->
                    audioArrayList.clear()
                    audioArrayList.addAll(data)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun confirmDelete() {
        MaterialAlertDialogBuilder(this).setMessage(getString(R.string.delete_selected_music))
            .setPositiveButton(R.string.delete) { _, _ -> deletedSelectedMusics() }
            .setNegativeButton(R.string.cancel, null).show()

    }

    private fun deletedSelectedMusics() {
        // The adapter's list is captured before resetUI turns off delete mode; only rows whose
        // selected flag is true are deleted, one DAO call each.
        val selectedList = adapter.audioArrayList
        resetUI()
        selectedList.forEach {
            if (it?.selected == true) {
                db?.deleteMusic(it)
            }
        }
    }

    companion object {
        /**
         * Starts the activity instead of returning it; the flag becomes the "adding" extra read
         * throughout this class.
         */
        fun newInstance(context: Context, isAddingMusic : Boolean) {
            val i = Intent(context, MusicPickerActivity::class.java)
            i.putExtra("adding", isAddingMusic)
            context.startActivity(i)
        }
    }


    @SuppressLint("Range")
    fun getAudioFiles() {
        val uri: Uri = Media.EXTERNAL_CONTENT_URI
        // Null projection, selection and sort order request every column of every external audio
        // row in the provider's default order.
        val cursor: Cursor? =
            contentResolver.query(uri, null, null, null, null)

        // A null cursor or an empty result adds nothing, but the adapter is still notified below.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val title =
                    cursor.getString(cursor.getColumnIndex(Media.TITLE))
                val artist =
                    cursor.getString(cursor.getColumnIndex(Media.ARTIST))
                val duration =
                    cursor.getString(cursor.getColumnIndex(Media.DURATION))
                // Media.DATA holds the file path, which is stored as the model's audioUri.
                val AlbumArt =
                    cursor.getString(cursor.getColumnIndex(Media.DATA))
                // Title, artist and duration are read as strings, and any of them can be null if
                // the provider has no value.
                val audio = ModelAudio(
                    audioTitle = title,
                    audioArtist = artist,
                    audioUri = AlbumArt,
                    audioDuration = duration
                )
                // Rows are appended to whatever the list already holds.
                audioArrayList.add(audio)
            } while (cursor.moveToNext())
        }
        cursor?.close()
        adapter.notifyDataSetChanged()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission is ever requested, so grantResults[0] is its result; an empty array,
        // which can happen when the request is interrupted, falls through to the rationale dialog.
        if (requestCode == READ_EXTERNAL_STORAGE_REQUEST) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission is granted, load the audio files in adding mode
                if (intent.getBooleanExtra("adding", false)) getAudioFiles()
            } else {
                // permission is not granted, show the rationale
                showRationaleDialog()
            }
        }

    }


    /**
     * There are three outcomes: if access is already granted, files load in adding mode; if the
     * system wants a rationale, the dialog is shown first; otherwise the permission is requested
     * directly.
     */
    private fun checkPermission() {
        val hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(
            this, permission
        ) == PackageManager.PERMISSION_GRANTED

        if (!hasReadExternalStoragePermission) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this, permission
                )
            ) {
                // show the rationale dialog
                showRationaleDialog()
            } else {
                // request permission without rationale
                ActivityCompat.requestPermissions(
                    this, arrayOf(permission), READ_EXTERNAL_STORAGE_REQUEST
                )
            }
        } else {
            // permission already granted, load the audio files in adding mode
            if (intent.getBooleanExtra("adding", false)) getAudioFiles()
        }
    }

    private fun showRationaleDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.to_play_music_from_your_device_we_need_access_to_your_storage))
            .setPositiveButton(getString(R.string.grant_permission)) { _, _ ->
                // request permission with rationale
                ActivityCompat.requestPermissions(
                    this, arrayOf(permission), READ_EXTERNAL_STORAGE_REQUEST
                )
            }.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
        builder.create().show()
    }

    /**
     * In adding mode the screen stays open so several tracks can be added in a row. Otherwise a
     * track with a null id is not played, but the screen still closes.
     */
    override fun onItemClick(modelAudio: ModelAudio) {
        if (intent.getBooleanExtra("adding", false)) {
            db?.insertMusic(modelAudio)
        } else {
            modelAudio.id?.let { SocketEventsHelper.playMusic(this@MusicPickerActivity, it) }
            finish()
        }

    }

    override fun setGameBanner() {
    }

    override fun setGiftBannerHelper() {
        // bannerGift is nullable in the generated binding, so !! throws if the inflated layout
        // lacks that view.
        setGiftBannerHelper(GiftBannerHelper(binding.bannerGift!!, lifecycleScope))
    }

    override fun setLuckyGameBanner() {
    }

    override fun setTweetBanner() {
    }


    /**
     * Switches to delete mode by swapping the Load button for the delete button and enabling
     * selection in the adapter.
     */
    override fun startDeleting() {
        binding.tvLoad.visibility = View.GONE
        binding.ivDelete.visibility = View.VISIBLE
        adapter.startDelete(true)
    }

    private fun resetUI(){
        binding.tvLoad.visibility = View.VISIBLE
        binding.ivDelete.visibility = View.GONE
        adapter.startDelete(false)
    }



    /**
     * While delete mode is active, back only leaves it; a second press closes the screen.
     */
    override fun onBackPressed() {
        if (binding.ivDelete.isVisible) resetUI()
        else{
            super.onBackPressed()
        }
    }
}
