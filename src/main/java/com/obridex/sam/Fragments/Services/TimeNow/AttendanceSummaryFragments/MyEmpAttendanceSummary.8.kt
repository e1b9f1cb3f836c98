package com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments

import android.content.res.ColorStateList
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.obridex.sam.R

/**
 * Seven summary tiles share one selection style: a click on a tile's icon highlights that tile and
 * resets the other six, and each handler repeats the full reset for all seven.
 */
class MyEmpAttendanceSummary : Fragment() {
    /**
     * The clicked tile's label and value text take colorId, and the other six take selectedItem.
     * Both start as white, so the two groups only look different once one of these is changed.
     */
    private var colorId = R.color.white
    private var selectedItem = R.color.white

    //Listener To all items to display what item is clicked
    
    private fun earlyOutHourClick() {
        // Calling this sets the listener on iv_early_out_hour and replaces any earlier one. Clicks
        // do nothing until it has been called after the views exist.
        iv_early_out_hour.setOnClickListener {
            // All seven icons are re-tinted on every click, not just the clicked one, because no
            // previous selection is kept. Dropping any of these lines would leave that icon in the
            // shade set by an earlier click.
            ImageViewCompat.setImageTintList(iv_late_in_days
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))

            ImageViewCompat.setImageTintList(iv_late_in_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ImageViewCompat.setImageTintList(iv_early_out_day
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))

            ImageViewCompat.setImageTintList(iv_early_out_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2)))

            ImageViewCompat.setImageTintList(iv_extra_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))

            ImageViewCompat.setImageTintList(iv_shorfall
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ImageViewCompat.setImageTintList(iv_total_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))



            // Bars always take the pale _50 shade, even the clicked tile's own bar. Only the
            // clicked tile's icon gets a full shade, so here iv_early_out_hour is home_red_2 while
            // v_eoh stays home_red_2_50.
            ViewCompat.setBackgroundTintList(v_lid
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))

            ViewCompat.setBackgroundTintList(v_lih
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ViewCompat.setBackgroundTintList(v_eod
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))

            ViewCompat.setBackgroundTintList(v_eoh
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            ViewCompat.setBackgroundTintList(v_eh
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))

            ViewCompat.setBackgroundTintList(v_sf
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ViewCompat.setBackgroundTintList(v_th
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))



            // Every getColor call here goes through requireActivity(), which throws
            // IllegalStateException if the fragment is detached when the click is handled.
            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))



            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))



            // Every tile has a plain layout and a _selected layout, and exactly one of each pair
            // is visible. The clicked tile shows its _selected layout and all six others are
            // forced back to plain, which clears any earlier selection without it being stored
            // anywhere.
            ll_early_out_hour_selected.visibility = View.VISIBLE
            ll_early_out_hour.visibility = View.GONE

            ll_early_out_day.visibility = View.VISIBLE
            ll_early_out_day_selected.visibility = View.GONE

            ll_late_in_hour.visibility = View.VISIBLE
            ll_late_in_hour_selected.visibility = View.GONE

            ll_late_in_days.visibility = View.VISIBLE
            ll_late_in_days_selected.visibility = View.GONE

            ll_extra_hour.visibility = View.VISIBLE
            ll_extra_hour_selected.visibility = View.GONE

            ll_shorfall.visibility = View.VISIBLE
            ll_shorfall_selected.visibility = View.GONE

            ll_total_hour.visibility = View.VISIBLE
            ll_total_hour_selected.visibility = View.GONE

            // The animation is loaded fresh on each click, and startAnimation restarts it, so
            // quick repeated clicks replay the bounce from the beginning.
            val animation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
            iv_early_out_hour.startAnimation(animation)
        }
    }

    private fun earlyOutDaysClick() {
        // Same pattern as earlyOutHourClick with iv_early_out_day as the selected tile: full
        // home_blue icon tint, colorId on its label and value, and its _selected layout shown.
        iv_early_out_day.setOnClickListener {
            ImageViewCompat.setImageTintList(iv_late_in_days
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))

            ImageViewCompat.setImageTintList(iv_late_in_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ImageViewCompat.setImageTintList(iv_early_out_day
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue)))

            ImageViewCompat.setImageTintList(iv_early_out_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            ImageViewCompat.setImageTintList(iv_extra_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))

            ImageViewCompat.setImageTintList(iv_shorfall
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ImageViewCompat.setImageTintList(iv_total_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))



            ViewCompat.setBackgroundTintList(v_lid
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))

            ViewCompat.setBackgroundTintList(v_lih
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ViewCompat.setBackgroundTintList(v_eod
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))

            ViewCompat.setBackgroundTintList(v_eoh
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            ViewCompat.setBackgroundTintList(v_eh
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))

            ViewCompat.setBackgroundTintList(v_sf
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ViewCompat.setBackgroundTintList(v_th
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))



            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            // Only the eod label and value switch to colorId, and this must stay the same tile
            // whose _selected layout is shown below and whose icon gets the full home_blue.
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))



            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))



            ll_early_out_day_selected.visibility = View.VISIBLE
            ll_early_out_day.visibility = View.GONE

            ll_late_in_hour.visibility = View.VISIBLE
            ll_late_in_hour_selected.visibility = View.GONE

            ll_late_in_days.visibility = View.VISIBLE
            ll_late_in_days_selected.visibility = View.GONE

            ll_early_out_hour.visibility = View.VISIBLE
            ll_early_out_hour_selected.visibility = View.GONE

            ll_extra_hour.visibility = View.VISIBLE
            ll_extra_hour_selected.visibility = View.GONE

            ll_shorfall.visibility = View.VISIBLE
            ll_shorfall_selected.visibility = View.GONE

            ll_total_hour.visibility = View.VISIBLE
            ll_total_hour_selected.visibility = View.GONE

            val animation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
            iv_early_out_day.startAnimation(animation)
        }
    }

    private fun extraHoursClick() {
        // Same pattern with iv_extra_hour as the selected tile: full purple icon tint, colorId on
        // the eh label and value, and its _selected layout shown.
        iv_extra_hour.setOnClickListener {
            ImageViewCompat.setImageTintList(iv_late_in_days
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))

            ImageViewCompat.setImageTintList(iv_late_in_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ImageViewCompat.setImageTintList(iv_early_out_day
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))

            ImageViewCompat.setImageTintList(iv_early_out_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            // The icon takes the full purple while v_eh below keeps purple_50, matching the rule
            // that bars never show the full shade.
            ImageViewCompat.setImageTintList(iv_extra_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple)))

            ImageViewCompat.setImageTintList(iv_shorfall
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ImageViewCompat.setImageTintList(iv_total_hour
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))



            ViewCompat.setBackgroundTintList(v_lid
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))

            ViewCompat.setBackgroundTintList(v_lih
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))

            ViewCompat.setBackgroundTintList(v_eod
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))

            ViewCompat.setBackgroundTintList(v_eoh
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))

            ViewCompat.setBackgroundTintList(v_eh
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))

            ViewCompat.setBackgroundTintList(v_sf
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))

            ViewCompat.setBackgroundTintList(v_th
                , ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))



            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))



            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))



            // The order of the visibility changes differs from the other handlers but has no
            // effect, because all of them are applied before the next layout pass.
            ll_extra_hour_selected.visibility = View.VISIBLE
            ll_extra_hour.visibility = View.GONE

            ll_early_out_hour.visibility = View.VISIBLE
            ll_early_out_hour_selected.visibility = View.GONE

            ll_early_out_day.visibility = View.VISIBLE
            ll_early_out_day_selected.visibility = View.GONE

            ll_late_in_hour.visibility = View.VISIBLE
            ll_late_in_hour_selected.visibility = View.GONE

            ll_late_in_days.visibility = View.VISIBLE
            ll_late_in_days_selected.visibility = View.GONE

            ll_shorfall.visibility = View.VISIBLE
            ll_shorfall_selected.visibility = View.GONE

            ll_total_hour.visibility = View.VISIBLE
            ll_total_hour_selected.visibility = View.GONE


            // The bounce runs on the clicked icon only, not on the _selected layout that has just
            // become visible.
            val animation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
            iv_extra_hour.startAnimation(animation)
        }
    }

    private fun shortfallClick() {
        iv_shorfall.setOnClickListener {

        }
    }

}
