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
 * Seven summary cards are shown: late-in days, late-in hours, early-out days, early-out hours,
 * extra hours, shortfall and total hours. Tapping a card's icon makes it the one chosen card.
 */
class AttendanceSummary : Fragment() {

    private var colorId = R.color.white
    /**
     * Despite its name, selectedItem is the text color for every card that is not chosen. colorId
     * goes only to the chosen card's title and value. Both start as white, so chosen and unchosen
     * texts show the same color unless one of them is reassigned.
     */
    private var selectedItem = R.color.white


    // highlights the late-in-hours card and dims the other cards
    private fun lateInHourClickHandler(view: View) {
        // All seven cards are repainted on every click rather than only the old and new choice.
        // This keeps the screen correct whatever was selected before, including on the first tap.
        ImageViewCompat.setImageTintList(
            iv_late_in_days,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.yellow_50
                )
            )
        );
        // The chosen card's icon gets the full color and every other icon gets its "_50" variant.
        // For late-in-hours the full color is home_green and the dimmed one is home_green_50.
        ImageViewCompat.setImageTintList(
            iv_late_in_hour,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_green
                )
            )
        );
        ImageViewCompat.setImageTintList(
            iv_early_out_day,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue_50
                )
            )
        );
        ImageViewCompat.setImageTintList(
            iv_early_out_hour,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_red_2_50
                )
            )
        );
        // The dimmed icon shades follow each card's base color: purple_50 for extra hours and
        // green_50 for total hours.
        ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)));
        ImageViewCompat.setImageTintList(
            iv_shorfall,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_orange_50
                )
            )
        );
        ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)));
        // Background tints are the same dimmed "_50" shades in every click path, the chosen card
        // included. Only the icon tint, the text colors and the layout swap mark the selection, so
        // changing a background here without changing the other handlers would make the cards look
        // different depending on which one was tapped.
        ViewCompat.setBackgroundTintList(
            v_lid,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.yellow_50
                )
            )
        )
        ViewCompat.setBackgroundTintList(
            v_lih,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_green_50
                )
            )
        )
        ViewCompat.setBackgroundTintList(
            v_eod,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_blue_50
                )
            )
        )
        ViewCompat.setBackgroundTintList(
            v_eoh,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_red_2_50
                )
            )
        )
        ViewCompat.setBackgroundTintList(
            v_eh,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.purple_50
                )
            )
        )
        ViewCompat.setBackgroundTintList(
            v_sf,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.home_orange_50
                )
            )
        )
        ViewCompat.setBackgroundTintList(
            v_th,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.green_50
                )
            )
        )
        // Title and value text follow the same rule as the fields. tv_lih and tv_lih_value get
        // colorId, and the other twelve text views get selectedItem.
        tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), colorId));
        tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId));
        tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
        // Each card has a plain layout and a "_selected" layout, and exactly one of the pair
        // should be visible. Every pair is set on each click because the previously chosen card is
        // not tracked. Dropping any of these lines can leave two cards showing as selected.
        ll_late_in_hour_selected.visibility = View.VISIBLE;
        ll_late_in_hour.visibility = View.GONE;
        ll_late_in_days.visibility = View.VISIBLE;
        ll_late_in_days_selected.visibility = View.GONE;
        ll_early_out_day.visibility = View.VISIBLE;
        ll_early_out_day_selected.visibility = View.GONE;
        ll_early_out_hour.visibility = View.VISIBLE;
        ll_early_out_hour_selected.visibility = View.GONE;
        ll_extra_hour.visibility = View.VISIBLE;
        ll_extra_hour_selected.visibility = View.GONE;
        ll_shorfall.visibility = View.VISIBLE;
        ll_shorfall_selected.visibility = View.GONE;
        ll_total_hour.visibility = View.VISIBLE;
        ll_total_hour_selected.visibility = View.GONE;
        // The bounce animation is loaded again on each click and started only on the chosen icon.
        // Calling startAnimation again on the same view restarts it, so fast repeated taps begin
        // the bounce over.
        val scaleUpAnimation: Animation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.bounce
        )

        iv_late_in_hour.startAnimation(scaleUpAnimation)

    }

    /**
     * Registers the tap handler on iv_early_out_day. The handler paints early-out-days as chosen
     * and every other card as unchosen.
     */
    private fun earlyOutDaysClick()
    {
        // Clicks on this icon do nothing until this method has run once. A second call replaces
        // the listener instead of adding another, because setOnClickListener keeps only one.
        iv_early_out_day.setOnClickListener { //set icon color
            ImageViewCompat.setImageTintList(
                iv_late_in_days,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.yellow_50
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_late_in_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_green_50
                    )
                )
            );
            // For early-out-days the selected icon uses home_blue and all others keep their "_50"
            // shade. Example: after tapping here, iv_late_in_hour is home_green_50, not
            // home_green.
            ImageViewCompat.setImageTintList(
                iv_early_out_day,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_early_out_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2_50
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_extra_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.purple_50
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_shorfall,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_orange_50
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_total_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.green_50
                    )
                )
            );


            //set background color
            ViewCompat.setBackgroundTintList(
                v_lid,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.yellow_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_lih,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_green_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_eod,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_eoh,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_eh,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.purple_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_sf,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_orange_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_th,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.green_50
                    )
                )
            )

            //set title text color
            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            // Only the early-out-days title and value take colorId in this path. The other six
            // pairs get selectedItem.
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), colorId));
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));


            //set value text color
            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId));
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));



            //set layouts visibility
            ll_early_out_day_selected.visibility = View.VISIBLE;
            // The selected/plain pair for early-out-days is swapped first. The remaining six cards
            // are then forced back to their plain layout.
            ll_early_out_day.visibility = View.GONE;
            ll_late_in_hour.visibility = View.VISIBLE;
            ll_late_in_hour_selected.visibility = View.GONE;
            ll_late_in_days.visibility = View.VISIBLE;
            ll_late_in_days_selected.visibility = View.GONE;
            ll_early_out_hour.visibility = View.VISIBLE;
            ll_early_out_hour_selected.visibility = View.GONE;
            ll_extra_hour.visibility = View.VISIBLE;
            ll_extra_hour_selected.visibility = View.GONE;
            ll_shorfall.visibility = View.VISIBLE;
            ll_shorfall_selected.visibility = View.GONE;
            ll_total_hour.visibility = View.VISIBLE;
            ll_total_hour_selected.visibility = View.GONE;
            // requireContext() and requireActivity() throw if the fragment is detached. They are
            // read when the tap happens, not when the listener is registered.
            val scaleUpAnimation: Animation = AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.bounce
            )
            // The bounce runs on the icon that was tapped, which is also the view this listener is
            // attached to.
            iv_early_out_day.startAnimation(scaleUpAnimation)

        }
    }

    /**
     * Registers the tap handler on iv_early_out_hour, following the same seven-card reset pattern
     * as the other handlers.
     */
    private fun earlyOutHourClick()
    {
        // This works like earlyOutDaysClick but makes early-out-hour the chosen card. The icon,
        // the two texts and the layout pair that change are the only differences.
        iv_early_out_hour.setOnClickListener {


            ImageViewCompat.setImageTintList(
                iv_late_in_days,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.yellow_50
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_late_in_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_green_50
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_early_out_day,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue_50
                    )
                )
            );
            // For early-out-hour the selected icon uses home_red_2, and the other icons use their
            // "_50" shades.
            ImageViewCompat.setImageTintList(
                iv_early_out_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_extra_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.purple_50
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_shorfall,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_orange_50
                    )
                )
            );
            ImageViewCompat.setImageTintList(
                iv_total_hour,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.green_50
                    )
                )
            );
            ViewCompat.setBackgroundTintList(
                v_lid,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.yellow_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_lih,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_green_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_eod,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_blue_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_eoh,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_red_2_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_eh,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.purple_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_sf,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.home_orange_50
                    )
                )
            )
            ViewCompat.setBackgroundTintList(
                v_th,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.green_50
                    )
                )
            )
            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            // colorId goes to tv_eoh here and to tv_eoh_value below. The other text views get
            // selectedItem.
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), colorId));
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId));
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem));
            // The early-out-hour pair is swapped to its "_selected" layout. The other six cards
            // are reset to plain.
            ll_early_out_hour_selected.visibility = View.VISIBLE;
            ll_early_out_hour.visibility = View.GONE;
            ll_early_out_day.visibility = View.VISIBLE;
            ll_early_out_day_selected.visibility = View.GONE;
            ll_late_in_hour.visibility = View.VISIBLE;
            ll_late_in_hour_selected.visibility = View.GONE;
            ll_late_in_days.visibility = View.VISIBLE;
            ll_late_in_days_selected.visibility = View.GONE;
            ll_extra_hour.visibility = View.VISIBLE;
            ll_extra_hour_selected.visibility = View.GONE;
            ll_shorfall.visibility = View.VISIBLE;
            ll_shorfall_selected.visibility = View.GONE;
            ll_total_hour.visibility = View.VISIBLE;
            ll_total_hour_selected.visibility = View.GONE;
            val scaleUpAnimation: Animation = AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.bounce
            )
            iv_early_out_hour.startAnimation(scaleUpAnimation)

        }

    }

    /**
     * Like the other click setters, this only registers a listener and must run once before
     * extra-hour taps respond.
     */
    private fun extraHoursClick()
    {
        // The listener passes this fragment and the tapped view to extraHoursClickHandler and does
        // no repainting itself.
        iv_extra_hour.setOnClickListener {
                view ->
            extraHoursClickHandler(this, view)
        }
    }
}
