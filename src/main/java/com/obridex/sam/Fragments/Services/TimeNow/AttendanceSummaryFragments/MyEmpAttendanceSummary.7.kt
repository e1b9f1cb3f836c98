package com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments

import android.content.res.ColorStateList
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.obridex.sam.R

// Click handlers for the summary tiles, which recolour the icons, backgrounds and texts and
// toggle the selected and unselected layouts of each attendance category.
class MyEmpAttendanceSummary : Fragment() {

    /**
     * Both colours start as white. The chosen tile's label and value read colorId, and every other
     * tile reads selectedItem, so the two look the same until one of them is reassigned.
     */
    private var colorId: Int = R.color.white
    private var selectedItem = R.color.white

    /**
     * Marks "late in days" as the chosen tile. Its icon gets the full colour and every other icon
     * gets its _50 shade. All seven tiles are repainted on each click, so no record of the
     * previously chosen tile is needed.
     */
    private fun lateInDaysClick(){
        iv_late_in_days.setOnClickListener {

            // Only this icon uses plain yellow. The other six keep their _50 shades, so a later
            // click on another tile fully replaces this state.
            ImageViewCompat.setImageTintList(
                iv_late_in_days, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.yellow
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_late_in_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_green_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_early_out_day, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_early_out_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_extra_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.purple_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_shorfall, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_orange_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_total_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.green_50
                    )
                )
            );

            // Backgrounds stay at the _50 shade for every tile, the chosen one included. Only the
            // icon tint and text colour mark the selection.
            ViewCompat.setBackgroundTintList(
                v_lid, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.yellow_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_lih, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_green_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_eod, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_eoh, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_eh, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.purple_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_sf, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_orange_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_th, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.green_50
                    )
                )
            );

            // The chosen tile's label and value take colorId. The other twelve texts take
            // selectedItem. Keep these pairs in step with the layout toggles below.
            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(),colorId))
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(),colorId))
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))

            // Each tile has a selected and an unselected layout, and exactly one of the pair is
            // VISIBLE. Here only late-in-days shows its selected layout, and the other six show
            // their plain one.
            ll_late_in_days_selected.visibility = View.VISIBLE
            ll_late_in_days.visibility = View.GONE

            ll_late_in_hour.visibility = View.VISIBLE
            ll_late_in_hour_selected.visibility = View.GONE

            ll_early_out_day.visibility = View.VISIBLE
            ll_early_out_day_selected.visibility = View.GONE

            ll_early_out_hour.visibility = View.VISIBLE
            ll_early_out_hour_selected.visibility = View.GONE

            ll_extra_hour.visibility = View.VISIBLE
            ll_extra_hour_selected.visibility = View.GONE

            ll_shorfall.visibility = View.VISIBLE
            ll_shorfall_selected.visibility = View.GONE

            ll_total_hour.visibility = View.VISIBLE
            ll_total_hour_selected.visibility = View.GONE

            // loadAnimation builds a fresh Animation on each click, so a bounce already running on
            // another icon is left alone.
            val myAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)


            // Only the tapped icon bounces. The rest of the repaint above happens without
            // animation.
            iv_late_in_days.startAnimation(myAnim)

        }
    }

    /**
     * Same repaint as the late-in-days tile, but with "late in hour" as the chosen tile.
     * home_green is its full colour and yellow_50 drops late-in-days back to its faded shade.
     */
    private fun lateInHourClick(){
        iv_late_in_hour.setOnClickListener {

            ImageViewCompat.setImageTintList(
                iv_late_in_days, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.yellow_50
                    )
                )
            );

            // The only full-colour icon in this handler. The background v_lih below still uses
            // home_green_50, like every other background.
            ImageViewCompat.setImageTintList(
                iv_late_in_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_green
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_early_out_day, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_early_out_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_extra_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.purple_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_shorfall, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_orange_50
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                iv_total_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.green_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_lid, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.yellow_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_lih, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_green_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_eod, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_eoh, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_eh, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.purple_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_sf, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_orange_50
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                v_th, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.green_50
                    )
                )
            );

            // Same split as the other handler: colorId goes only to the late-in-hour label and
            // value, and selectedItem goes to the rest.
            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(),colorId))
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(),colorId))
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(),selectedItem))

            // The selected layout is shown before the others are reset. The order does not matter,
            // because every pair is set explicitly on each click.
            ll_late_in_hour_selected.visibility = View.VISIBLE
            ll_late_in_hour.visibility = View.GONE

            ll_late_in_days.visibility = View.VISIBLE
            ll_late_in_days_selected.visibility = View.GONE

            ll_early_out_day.visibility = View.VISIBLE
            ll_early_out_day_selected.visibility = View.GONE

            ll_early_out_hour.visibility = View.VISIBLE
            ll_early_out_hour_selected.visibility = View.GONE

            ll_extra_hour.visibility = View.VISIBLE
            ll_extra_hour_selected.visibility = View.GONE

            ll_shorfall.visibility = View.VISIBLE
            ll_shorfall_selected.visibility = View.GONE

            ll_total_hour.visibility = View.VISIBLE
            ll_total_hour_selected.visibility = View.GONE

            // requireContext and requireActivity throw IllegalStateException when the fragment is
            // detached. These calls are only safe while the click comes from a view that is still
            // attached.
            val myAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)


            iv_late_in_hour.startAnimation(myAnim)

        }
    }

    /**
     * The early-out-day tile passes this fragment and the clicked view to a shared handler instead
     * of repeating the inline repaint.
     */
    private fun earlyOutDaysClick() {
        iv_early_out_day.setOnClickListener {
            earlyOutDaysClickHandler(this, it)
        }
    }

    companion object {

        /**
         * Resets the summary to a state where no tile is chosen. Every icon and background gets
         * its full colour, not the _50 shade, and all fourteen texts use colorId. Because it sits
         * in the companion, it reaches the views and colorId through the fragment argument rather
         * than through this.
         */
        private fun summaryClickHandler(fragment: MyEmpAttendanceSummary, it: View) {
            // These full-colour values match the one full-colour icon each click handler sets.
            // Here all seven tiles show it at once.
            ImageViewCompat.setImageTintList(
                fragment.iv_late_in_days, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.yellow
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                fragment.iv_late_in_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.home_green
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                fragment.iv_early_out_day, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.home_blue
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                fragment.iv_early_out_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.home_red_2
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                fragment.iv_extra_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.purple
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                fragment.iv_shorfall, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.home_orange
                    )
                )
            );

            ImageViewCompat.setImageTintList(
                fragment.iv_total_hour, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.green
                    )
                )
            );

            // Unlike the click handlers, which keep backgrounds at _50, this step paints every
            // background in full colour.
            ViewCompat.setBackgroundTintList(
                fragment.v_lid, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.yellow
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                fragment.v_lih, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.home_green
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                fragment.v_eod, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.home_blue
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                fragment.v_eoh, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.home_red_2
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                fragment.v_eh, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.purple
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                fragment.v_sf, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.home_orange
                    )
                )
            );

            ViewCompat.setBackgroundTintList(
                fragment.v_th, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireActivity(),
                        R.color.green
                    )
                )
            );

            // Every label and value uses colorId, so no tile's text stands out from the others.
            fragment.tv_lid.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_lih.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_eod.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_eoh.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_eh.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_sf.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_th.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_lid_value.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_lih_value.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_eod_value.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_eoh_value.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_eh_value.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_sf_value.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))
            fragment.tv_th_value.setTextColor(ContextCompat.getColor(fragment.requireActivity(),fragment.colorId))

            // Every tile shows its unselected layout and hides its selected one. This undoes
            // whichever tile a click handler last marked as chosen.
            fragment.ll_late_in_days.visibility = View.VISIBLE
            fragment.ll_late_in_days_selected.visibility = View.GONE

            fragment.ll_late_in_hour.visibility = View.VISIBLE
            fragment.ll_late_in_hour_selected.visibility = View.GONE

            fragment.ll_early_out_day.visibility = View.VISIBLE
            fragment.ll_early_out_day_selected.visibility = View.GONE

            fragment.ll_early_out_hour.visibility = View.VISIBLE
            fragment.ll_early_out_hour_selected.visibility = View.GONE

            fragment.ll_extra_hour.visibility = View.VISIBLE
            fragment.ll_extra_hour_selected.visibility = View.GONE

            fragment.ll_shorfall.visibility = View.VISIBLE
            fragment.ll_shorfall_selected.visibility = View.GONE

            fragment.ll_total_hour.visibility = View.VISIBLE
            fragment.ll_total_hour_selected.visibility = View.GONE
        }
    }
}
