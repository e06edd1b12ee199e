/*
 * Shows a bottom sheet for a room's five-level box. Each level button picks a stage from the
 * loaded stages list and fills the gift images, the trending list, the top box image and a
 * progress bar from it. Data arrives through the view model's boxLiveData, observed in getData,
 * which stores currentPoint and stages and then clicks the level matching the returned stage id,
 * so loading and a user tap take the same path. onStart asks the view model for the current room's
 * box each time the sheet starts, and levels 1 to 5 map to stages indexes 0 to 4.
 */
package com.calvemex.lite.ui.activity.room

import android.os.Bundle
import android.util.Log
import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.FragmentRoomRocketsBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.network.data.Gifts
import com.calvemex.lite.network.data.Stages
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import com.calvemex.lite.ui.adapter.BoxAdapter
import org.koin.android.ext.android.inject
import kotlin.math.ceil

class RoomRocketsFragment :
    BaseBottomSheet<FragmentRoomRocketsBinding>(FragmentRoomRocketsBinding::inflate) {


    /**
     * Points from the last box response, compared against each stage's minPoints and maxPoints for
     * the view switch, the top image and the progress width.
     */
    var currentPoint = 0

    /**
     * Holds the trending entries of the selected stage, replaced as a whole on each level change.
     */
    private val adapter = BoxAdapter()
    private val viewModel: UserProfileViewModel by inject()

    /**
     * Level button last chosen, 1 to 5; updateRv turns it into a stages index.
     */
    private var selectedLevel = 1

    /**
     * Stage id from the last response; changeTopImage can show an open box only for levels below
     * it.
     */
    private var currentStageId = 1

    /**
     * Replaced by each response; level n reads index n - 1.
     */
    var stages = ArrayList<Stages>()

    companion object {
        fun newInstance(): RoomRocketsFragment {
            return RoomRocketsFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            rvBox.adapter = adapter
            // Listeners are set before getData so that the performClick in the observer reaches a
            // button that already has its listener.
            levelAction()

            getData()

        }

    }


    private fun levelAction() {

        binding?.apply {
            // Every level listener keeps the same order: clear all highlights, record the level,
            // refill the content, then highlight this button, so exactly one button ends up
            // selected.
            level1.setOnClickListener {
                unSelecteAll()
                selectedLevel = 1
                updateRv()
                SelecteItem(level1, R.drawable.ic_jewel_box_bottem_selete_level1)
            }

            level2.setOnClickListener {
                unSelecteAll()
                selectedLevel = 2
                updateRv()
                SelecteItem(level2, R.drawable.ic_jewel_box_bottem_selete_level2)
            }

            level3.setOnClickListener {
                unSelecteAll()
                selectedLevel = 3
                updateRv()
                SelecteItem(level3, R.drawable.ic_jewel_box_bottem_selete_level3)
            }

            level4.setOnClickListener {
                unSelecteAll()
                selectedLevel = 4
                updateRv()
                SelecteItem(level4, R.drawable.ic_jewel_box_bottem_selete_level4)
            }

            level5.setOnClickListener {
                unSelecteAll()
                selectedLevel = 5
                updateRv()
                SelecteItem(level5, R.drawable.ic_jewel_box_bottem_selete_level5)
            }
        }

    }

    fun SelecteItem(view: View, item: Int) {
        view.setBackgroundResource(item)
    }

    /**
     * Resets all five buttons to the unselected background; each listener calls it before
     * SelecteItem.
     */
    fun unSelecteAll() {
        binding?.apply {
            level1.setBackgroundResource(R.drawable.ic_jewel_box_level_bottem_no_selete)
            level2.setBackgroundResource(R.drawable.ic_jewel_box_level_bottem_no_selete)
            level3.setBackgroundResource(R.drawable.ic_jewel_box_level_bottem_no_selete)
            level4.setBackgroundResource(R.drawable.ic_jewel_box_level_bottem_no_selete)
            level5.setBackgroundResource(R.drawable.ic_jewel_box_level_bottem_no_selete)
        }

    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so reopening the sheet requests the box again; nothing is requested
        // when there is no current room or its uid is null.
        RoomService.currentRoomLiveData.value?.apply {
            uid?.let {
                viewModel.getRoomBox(userToken, it)
            }
        }
    }


    fun hideView(index: Int) {
        binding?.apply {
            // Does nothing when there is no stage at this index or its maxPoints is null. Below
            // maxPoints the gift rocket is shown; at or above it the trending list is shown.
            val maxPoints = stages.getOrNull(index)?.maxPoints ?: return@apply
            if (currentPoint < maxPoints) {
                rvBox.visibility = View.GONE
                GiftsRocket.visibility = View.VISIBLE
            } else {
                rvBox.visibility = View.VISIBLE
                GiftsRocket.visibility = View.GONE
            }
        }
    }

    private fun updateRv() {
        // Maps level 1 to 5 onto stage index 0 to 4; any other value leaves the view unchanged.
        when (selectedLevel) {
            1 -> whenLevelChanged(0)
            2 -> whenLevelChanged(1)
            3 -> whenLevelChanged(2)
            4 -> whenLevelChanged(3)
            5 -> whenLevelChanged(4)
        }
    }

    /**
     * A missing stage gives null gifts and null trending, and the progress bar is redrawn only
     * when both minPoints and maxPoints are present, otherwise it keeps its previous width.
     */
    private fun whenLevelChanged(index: Int) {
        addListToView(stages.getOrNull(index)?.gifts)
        adapter.setAll(stages.getOrNull(index)?.trending)
        hideView(index)
        // changeTopImage takes the level number, which is one more than the index.
        changeTopImage(index + 1)

        stages.getOrNull(index)?.apply {
            if (minPoints != null) {
                maxPoints?.let {
                    drawProgress(
                        claculatePoint(
                            minPoints!!,
                            it
                        )
                    )
                }
            }
        }
    }


    fun changeTopImage(currentLevel: Int) {
        // Each branch picks the open image for its level only when currentStageId is above that
        // level and currentPoint lies strictly between the stage's minPoints and maxPoints,
        // otherwise the closed image. For example level 2 with currentStageId 3, minPoints 100,
        // maxPoints 300 and currentPoint 150 shows the open image, while currentPoint 300 or 100
        // shows the closed one.
        when (currentLevel) {
            1 -> {
                binding?.apply {
                    boxOfTop?.setImageResource(
                        if (currentStageId > 1) {
                            // Once currentStageId is above the level, the stage and both its point
                            // bounds must exist, because !! throws a NullPointerException on a
                            // missing value; the same holds in every branch below.
                            if (currentPoint < stages.getOrNull(0)?.maxPoints!!) {
                                if (currentPoint > stages.getOrNull(0)?.minPoints!!) {
                                    R.drawable.ic_jewel_box_level_open1
                                } else {
                                    R.drawable.ic_jewel_box_level1
                                }
                            } else {
                                R.drawable.ic_jewel_box_level1
                            }
                        } else {
                            R.drawable.ic_jewel_box_level1
                        }
                    )
                }
            }

            2 -> {
                binding?.apply {
                    boxOfTop?.setImageResource(
                        if (currentStageId > 2) {
                            if (currentPoint < stages.getOrNull(1)?.maxPoints!!) {
                                if (currentPoint > stages.getOrNull(1)?.minPoints!!) {
                                    R.drawable.ic_jewel_box_level_open2
                                } else {
                                    R.drawable.ic_jewel_box_level2
                                }
                            } else {
                                R.drawable.ic_jewel_box_level2
                            }
                        } else {
                            R.drawable.ic_jewel_box_level2
                        }
                    )
                }
            }

            3 -> {
                binding?.apply {
                    boxOfTop?.setImageResource(
                        if (currentStageId > 3) {
                            if (currentPoint < stages.getOrNull(2)?.maxPoints!!) {
                                if (currentPoint > stages.getOrNull(2)?.minPoints!!) {
                                    R.drawable.ic_jewel_box_level_open3
                                } else {
                                    R.drawable.ic_jewel_box_level3
                                }
                            } else {
                                R.drawable.ic_jewel_box_level3
                            }
                        } else {
                            R.drawable.ic_jewel_box_level3
                        }
                    )
                }
            }

            4 -> {
                binding?.apply {
                    boxOfTop?.setImageResource(
                        if (currentStageId > 4) {
                            if (currentPoint < stages.getOrNull(3)?.maxPoints!!) {
                                if (currentPoint > stages.getOrNull(3)?.minPoints!!) {
                                    R.drawable.ic_jewel_box_level_open4
                                } else {
                                    R.drawable.ic_jewel_box_level4
                                }
                            } else {
                                R.drawable.ic_jewel_box_level4
                            }
                        } else {
                            R.drawable.ic_jewel_box_level4
                        }
                    )
                }
            }

            5 -> {
                binding?.apply {
                    boxOfTop?.setImageResource(
                        if (currentStageId > 5) {
                            if (currentPoint < stages.getOrNull(4)?.maxPoints!!) {
                                if (currentPoint > stages.getOrNull(4)?.minPoints!!) {
                                    R.drawable.ic_jewel_box_level_open5

                                } else {
                                    R.drawable.ic_jewel_box_level5
                                }
                            } else {
                                R.drawable.ic_jewel_box_level5
                            }
                        } else {
                            R.drawable.ic_jewel_box_level5
                        }
                    )
                }
            }
        }
    }


    /**
     * Fills the five image slots from the first five gifts in order; a slot whose gift is missing
     * is given a null image, and gifts past the fifth are not shown.
     */
    fun addListToView(gifts: ArrayList<Gifts>?) {
        binding?.apply {
            imgTopOne.loadImage(gifts?.getOrNull(0)?.image)
            imgTwo.loadImage(gifts?.getOrNull(1)?.image)
            imgThree.loadImage(gifts?.getOrNull(2)?.image)
            imgFour.loadImage(gifts?.getOrNull(3)?.image)
            imgFife.loadImage(gifts?.getOrNull(4)?.image)
        }
    }


    /**
     * Simulates a tap so loaded data goes through the same listener as a user choice; stage ids
     * outside 1 to 5 select nothing.
     */
    private fun performActionToLevel(currentStage: Int) {
        binding?.apply {
            when (currentStage) {
                1 -> {
                    level1.performClick()
                }

                2 -> {
                    level2.performClick()
                }

                3 -> {
                    level3.performClick()
                }

                4 -> {
                    level4.performClick()
                }

                5 -> {
                    level5.performClick()
                }
            }
        }
    }


    /**
     * Progress of the current points between min and max, in percent.
     */
    private fun claculatePoint(min: Int, max: Int): Double {
        // The difference is divided as a Float, so integer division does not cut it down to 0 or
        // 1. Example: min 100, max 300, currentPoint 150 gives 50 / 200 = 0.25, so 25.0. Points
        // below min give a negative value and points above max a value over 100, both bounded in
        // drawProgress; equal min and max divide by zero as a float instead of throwing.
        return (((currentPoint - min) / (max - min).toFloat()) * 100).toDouble()
    }


    private fun drawProgress(point: Double) {
        binding?.apply {
            // Rounds the percentage up, so 24.1 becomes 25; on a track 400 px wide, 25 gives a
            // filled width of 100 px.
            val ceiledPoint = ceil(point)
            val targetWidthPx = (ceiledPoint / 100) * seekToIndex.width
            val layoutParams = seekToEnd.layoutParams

            // A target above the track width is set to the full track width; otherwise it is
            // kept at zero or more and truncated to Int.
            if (targetWidthPx > seekToIndex.width) {
                layoutParams.width = seekToIndex.width
            } else {
                layoutParams.width = targetWidthPx.coerceAtLeast(0.0).toInt()
            }

            // Assigning layoutParams back to the view is what makes it take the new width.
            seekToEnd.layoutParams = layoutParams
        }
    }


    fun getData() {

        // Observed with the fragment as lifecycle owner; each emission replaces the points and
        // stages before a level is clicked, so the click reads the new data.
        viewModel.boxLiveData.observe(this) {
            Log.d("sam", "getData: ${it?.data} ")
            // currentPoints must be present; a null response, data or currentPoints throws here.
            currentPoint = it?.data?.currentPoints!!
            stages = it.data.stages
            val currentStage = it.data.currentStageId
            if (currentStage != null) {
                // The click runs before currentStageId is updated, so changeTopImage during this
                // click still compares against the previous stage id.
                performActionToLevel(currentStage)
                currentStageId = currentStage
            }

        }

    }
}
