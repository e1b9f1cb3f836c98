package com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import com.android.volley.Request
import com.android.volley.Response.ErrorListener
import com.android.volley.Response.Listener
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantVariables
import com.obridex.sam.Helpers.VolleyRequestQueue
import com.obridex.sam.Helpers.VolleyTimeOuts
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.TimeNow.AttendanceSummary.MySummary.GetAttendanceSummaryReportModel
import com.obridex.sam.R
import org.json.JSONObject

/**
 * Fragment showing one employee's attendance summary. It fills the detail fields from the first
 * record returned by the report service, and the seven summary items underneath act as
 * single-choice tabs.
 */
class AttendanceSummary : Fragment() {

    lateinit var tv_shift_time: TextView
    lateinit var tv_time_in: TextView
    lateinit var tv_shift_start_time: TextView
    lateinit var tv_time_out: TextView
    lateinit var tv_shift_end_time: TextView
    lateinit var tv_late_in_hours: TextView
    lateinit var tv_shift_hours: TextView
    lateinit var tv_early_out_hours: TextView
    lateinit var tv_attendance: TextView
    lateinit var tv_extra_hours: TextView
    lateinit var tv_attendance_status: TextView
    lateinit var tv_shortfall_hours: TextView
    lateinit var tv_total_worked_hours: TextView

    /**
     * colorId and selectedItem hold colour resource IDs, not colour values, so every use goes
     * through ContextCompat.getColor. Both start as white.
     */
    private var colorId: Int = R.color.white
    private var selectedItem: Int = R.color.white

    /**
     * Posts the five arguments as a JSON body to the report endpoint. The spinner and its backdrop
     * stay visible until either the success or the error callback runs.
     */
    private fun gettingGetAttendanceSummaryReport(requestor: String, locale: String, employeeID: String, beginDate: String, endDate: String) {
        spin_kit.visibility = View.VISIBLE
        rl_bg.visibility = View.VISIBLE
        val jsonObject = JSONObject()
        jsonObject.put("requestor", requestor)
        jsonObject.put("locale", locale)
        jsonObject.put("employeeID", employeeID)
        jsonObject.put("beginDate", beginDate)
        jsonObject.put("endDate", endDate)

        JsonObjectRequest(
            Request.Method.POST,
            ConstantVariables.GetAttendanceSummaryReport,
            jsonObject,
            Listener {
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
                // The body is parsed only when its text contains "StatusCode". Any other response
                // just hides the spinner and leaves the fields unchanged.
                if (it != null && it.toString().contains("StatusCode")) {
                    val `object` = JSONObject(it.toString())
                    // JSONObject's get operator throws when a key is absent, so the body must
                    // carry ErrorMessage, StatusCode and Result together.
                    val errorMessage = `object`["ErrorMessage"]
                    val statusCode = `object`["StatusCode"]
                    val result = `object`["Result"]
                    // The response can arrive after the fragment has left its activity. Touching
                    // the views or calling requireActivity then would fail, so nothing is done.
                    if (activity != null) {
                        // statusCode is an untyped JSON value. Only a numeric 200 matches; a
                        // string "200" goes to the error branch.
                        if (statusCode == 200) {
                            val getAttendanceSummaryReportModel = Gson().fromJson(it.toString(), GetAttendanceSummaryReportModel.Base::class.java)
                            val resultList = getAttendanceSummaryReportModel?.result
                            if (resultList != null && activity != null) {
                                // Only the first record fills the detail fields. The whole list is
                                // still passed to setAdapter.
                                if (resultList.size > 0) {
                                    tv_shift_time.setText(resultList[0]?.shiftTiming)
                                    tv_time_in.setText(resultList[0]?.timeIn)
                                    tv_shift_start_time.setText(resultList[0]?.shiftStartTime)
                                    tv_time_out.setText(resultList[0]?.timeOut)
                                    tv_shift_end_time.setText(resultList[0]?.shiftEndTime)
                                    tv_late_in_hours.setText(resultList[0]?.lateIn)
                                    tv_shift_hours.setText(resultList[0]?.shiftHours)
                                    tv_early_out_hours.setText(resultList[0]?.earlyOut)
                                    tv_attendance.setText(resultList[0]?.attendanceType)
                                    tv_extra_hours.setText(resultList[0]?.extraHours)
                                    tv_attendance_status.setText(resultList[0]?.attendanceStatus)
                                    tv_shortfall_hours.setText(resultList[0]?.shortFall)
                                    tv_total_worked_hours.setText(resultList[0]?.totalHours)

                                    setAdapter(resultList)
                                } else {
                                    tv_shift_time.setText("")
                                    tv_time_in.setText("")
                                    tv_shift_start_time.setText("")
                                    tv_time_out.setText("")
                                    tv_shift_end_time.setText("")
                                    tv_late_in_hours.setText("")
                                    tv_shift_hours.setText("")
                                    tv_early_out_hours.setText("")
                                    tv_attendance.setText("")
                                    tv_extra_hours.setText("")
                                    tv_attendance_status.setText("")
                                    tv_shift_hours.setText("")
                                    tv_shortfall_hours.setText("")
                                    tv_total_worked_hours.setText("")

                                }
                            }
                        } else {
                            // The cast below requires the fragment's root view to be a ViewGroup.
                            if (activity != null && view != null) {
                                // Error dialogs are only shown while one of the screen's views has window focus
                                val windowFrame = (view as ViewGroup).children.any { it.hasWindowFocus() }
                                // Error text is chosen in this order: ErrorMessage, then a Result
                                // containing "innererror" parsed through ErrorModel, then Result
                                // as plain text.
                                if (errorMessage != null) {
                                    if (windowFrame) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            errorMessage.toString(),
                                            requireActivity()
                                        )
                                    }
                                    // This ends only the response callback, not the enclosing
                                    // method.
                                    return@Listener
                                } else if (result != null) {
                                    // Bodies containing "innererror" carry the readable text
                                    // nested at result.error.message.value. When any level is
                                    // missing, no dialog is shown.
                                    if (it.toString().contains("innererror")) {
                                        val errorModel = Gson().fromJson(it.toString(), ErrorModel.Base::class.java)
                                        if (windowFrame) {
                                            val errorMsg = errorModel?.result?.error?.message?.value
                                            if (errorMsg != null) {
                                                ConstantFunctions.showLoginErrorDialog(
                                                    errorMsg,
                                                    requireActivity()
                                                )
                                            }
                                        }
                                        return@Listener
                                    } else {
                                        if (windowFrame) {
                                            ConstantFunctions.showLoginErrorDialog(
                                                result.toString(),
                                                requireActivity()
                                            )
                                        }
                                        return@Listener
                                    }
                                }
                            }
                        }
                    }
                }


            }, ErrorListener {
                // On a network, timeout or HTTP failure only the loading overlay is hidden. No
                // message reaches the user and the fields keep their previous text.
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE

            }).apply {
            retryPolicy = VolleyTimeOuts.DEFUALT_POLICY
            // The tag lets pending requests from this screen be cancelled together through the
            // queue.
            tag = TAG
            // The queue's cache is cleared right after this request is added. The safe call skips
            // that when no queue is returned.
            VolleyRequestQueue.addToRequestQueue(requireContext(), this)?.cache?.clear()
        }
    }

    /**
     * Resets the summary items to their unselected state. All seven icons and bars get their
     * full-strength colours, every label uses colorId, and every row shows its plain layout.
     */
    private fun summaryClick() {
        tv_summary.setOnClickListener {
            ImageViewCompat.setImageTintList(iv_late_in_days, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow)))
            ImageViewCompat.setImageTintList(iv_late_in_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green)))
            ImageViewCompat.setImageTintList(iv_early_out_day, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue)))
            ImageViewCompat.setImageTintList(iv_early_out_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2)))
            ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple)))
            ImageViewCompat.setImageTintList(iv_shorfall, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange)))
            ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green)))

            // The bars use ViewCompat so the background tint also applies on releases before API
            // 21.
            ViewCompat.setBackgroundTintList(v_lid, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow)))
            ViewCompat.setBackgroundTintList(v_lih, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green)))
            ViewCompat.setBackgroundTintList(v_eod, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue)))
            ViewCompat.setBackgroundTintList(v_eoh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2)))
            ViewCompat.setBackgroundTintList(v_eh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple)))
            ViewCompat.setBackgroundTintList(v_sf, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange)))
            ViewCompat.setBackgroundTintList(v_th, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green)))

            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(), colorId))

            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), colorId))

            // Each item has a plain layout and a "_selected" layout. Exactly one of each pair is
            // visible after any click handler runs.
            ll_late_in_days.visibility = View.VISIBLE
            ll_late_in_days_selected.visibility = View.GONE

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

        }
    }

    /**
     * Selects the late-in-days item. Its icon keeps full colour while the other six icons and all
     * seven bars switch to their "_50" variants. Only its row shows the selected layout.
     */
    private fun lateInDaysClick() {
        iv_late_in_days.setOnClickListener {
            ImageViewCompat.setImageTintList(iv_late_in_days, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow)))
            ImageViewCompat.setImageTintList(iv_late_in_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))
            ImageViewCompat.setImageTintList(iv_early_out_day, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            ImageViewCompat.setImageTintList(iv_early_out_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))
            ImageViewCompat.setImageTintList(iv_extra_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))
            ImageViewCompat.setImageTintList(iv_shorfall, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))
            ImageViewCompat.setImageTintList(iv_total_hour, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            // The tapped item's bar is dimmed too, so only the icon and the selected row mark the
            // choice.
            ViewCompat.setBackgroundTintList(v_lid, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))
            ViewCompat.setBackgroundTintList(v_lih, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))
            ViewCompat.setBackgroundTintList(v_eod, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            ViewCompat.setBackgroundTintList(v_eoh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))
            ViewCompat.setBackgroundTintList(v_eh, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))
            ViewCompat.setBackgroundTintList(v_sf, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))
            ViewCompat.setBackgroundTintList(v_th, ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))

            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))

            // The tapped item's pair is flipped here and every other pair is reset. Missing one
            // leaves two items looking selected after switching.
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

            // The bounce replays on every tap, including a tap on the item that is already
            // selected.
            iv_late_in_days.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))
        }
    }

    /**
     * Selects the late-in-hour item in the same way: full green on its icon, "_50" variants
     * elsewhere, and only its row in the selected layout.
     */
    private fun lateInHourClick() {
        iv_late_in_hour.setOnClickListener {
            // These are the platform setters, which exist only from API 21. The ImageViewCompat
            // and ViewCompat calls in the other handlers also work below that level.
            iv_late_in_hour.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green)))
            iv_late_in_days.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))
            iv_early_out_day.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            iv_early_out_hour.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))
            iv_extra_hour.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))
            iv_shorfall.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))
            iv_total_hour.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            v_lid.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.yellow_50)))
            v_lih.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_green_50)))
            v_eod.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_blue_50)))
            v_eoh.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_red_2_50)))
            v_eh.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.purple_50)))
            v_sf.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.home_orange_50)))
            v_th.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.green_50)))

            tv_lid.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            // Only the tapped item's label uses colorId; every other label and value takes
            // selectedItem.
            tv_lih.setTextColor(ContextCompat.getColor(requireActivity(), colorId))
            tv_eod.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eoh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eh.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_sf.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))

            tv_lid_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_lih_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eod_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eoh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_eh_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_sf_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))
            tv_th_value.setTextColor(ContextCompat.getColor(requireActivity(), selectedItem))

            ll_late_in_days_selected.visibility = View.GONE
            ll_late_in_days.visibility = View.VISIBLE

            // The plain and selected layouts swap here for late-in-hour, while late-in-days goes
            // back to plain in case it was chosen before.
            ll_late_in_hour.visibility = View.GONE
            ll_late_in_hour_selected.visibility = View.VISIBLE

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

            iv_late_in_hour.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.bounce))

        }
    }

}
