package com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments

import android.accounts.AccountManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R
import java.util.Locale

/**
 * Attendance summary screen: shows a date range, per-metric cards (late in, early out, extra,
 * shortfall, total hours) and a horizontal day list, and loads detail and report data for the
 * range on creation.
 */
class AttendanceSummary : Fragment() {
    private lateinit var sharedPreferences: SharedPreferences

    lateinit var horizontalLayoutManager: LinearLayoutManager
    lateinit var sessionID: String
    lateinit var TOKEN: String


    var themDark = false

    var colorId = R.color.white
    var selectedItem = R.color.white

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, 0)

        var instance = AccountManager.get(requireContext())
        try {

            // Only the first account of this type is used. If none exists, indexing throws, the
            // catch swallows it, and sessionID and TOKEN stay unassigned, so reading either later
            // throws UninitializedPropertyAccessException.
            var account = instance.getAccountsByType("com.obridex.sam")[0]
            sessionID = instance.getUserData(account, ConstantValues.sessionId)
            TOKEN = instance.getUserData(account, ConstantValues.csrfToken)

        } catch (e: Exception) {
        }
        // Read before inflation, so the stored theme flag is ready when the views are set up.
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        var rootView = inflater.inflate(R.layout.layout_attendance_summary_fragment_as, container, false)
        // Replaces the white defaults as soon as the view is created, so the field initializers
        // only hold until then.
        colorId = R.color.home_dark
        selectedItem = R.color.hintColorW
        // Changes the default locale for the whole process, not just this screen, and is set
        // before the date values below are built, so default-locale formatting from here on uses
        // English.
        Locale.setDefault(Locale.ENGLISH)

        // Must run before the click setters below, since they work on the views bound here.
        init(rootView)


        startDateClick()
        endDateClick()
        toLeftScrollClick()
        toRightScrollClick()
        summaryClick()
        lateInDaysClick()
        lateInHourClick()
        earlyOutDaysClick()
        earlyOutHourClick()
        extraHoursClick()
        shortfallClick()
        totalHoursClick()
        generateDateClick()

        var backDate = ConstantFunctions.back15DaysDateFromCurrentDay()

        var currentDate = ConstantFunctions.back15DaysDateFromCurrentDay()
        // Both values are formatted month/day/year with slashes before they are sent.
        var backDate15Value = ConstantFunctions.convertToDateMMddyyyySlash(backDate)
        var currentDateValue = ConstantFunctions.convertToDateMMddyyyySlash(currentDate)



        // Both requests get the same start and end strings, so the detail and the report cover one
        // range.
        gettingGetAttendanceSummaryDetail(
                backDate15Value,
                currentDateValue
        )
        gettingGetAttendanceSummaryReport(
                backDate15Value,
                currentDateValue
        )

        return rootView
    }


    /**
     * Binds every view of the inflated layout to its field. Each id must exist in
     * layout_attendance_summary_fragment_as, or the lookup returns null.
     */
    private fun init(rootView: View) {
        tv_summary = rootView.findViewById(R.id.tv_summary)
        rl_bg = rootView.findViewById(R.id.rl_bg)
        spin_kit = rootView.findViewById(R.id.spin_kit)

        et_start_date_day = rootView.findViewById(R.id.et_start_date_day)
        et_start_date_month = rootView.findViewById(R.id.et_start_date_month)
        et_start_date_year = rootView.findViewById(R.id.et_start_date_year)


        et_end_date_day = rootView.findViewById(R.id.et_end_date_day)
        et_end_date_month = rootView.findViewById(R.id.et_end_date_month)
        et_end_date_year = rootView.findViewById(R.id.et_end_date_year)

        ll_generate = rootView.findViewById(R.id.ll_generate)


        iv_late_in_hour = rootView.findViewById(R.id.iv_late_in_hour)
        iv_early_out_day = rootView.findViewById(R.id.iv_early_out_day)
        iv_extra_hour = rootView.findViewById(R.id.iv_extra_hour)
        iv_early_out_hour = rootView.findViewById(R.id.iv_early_out_hour)
        iv_shorfall = rootView.findViewById(R.id.iv_shorfall)
        iv_total_hour = rootView.findViewById(R.id.iv_total_hour)
        iv_late_in_days = rootView.findViewById(R.id.iv_late_in_days)


        iv_to_left = rootView.findViewById(R.id.iv_to_left)
        iv_to_right = rootView.findViewById(R.id.iv_to_right)

        v_lid = rootView.findViewById(R.id.v_lid)
        v_lih = rootView.findViewById(R.id.v_lih)
        v_eod = rootView.findViewById(R.id.v_eod)
        v_eoh = rootView.findViewById(R.id.v_eoh)
        v_eh = rootView.findViewById(R.id.v_eh)
        v_sf = rootView.findViewById(R.id.v_sf)
        v_th = rootView.findViewById(R.id.v_th)

        tv_lid = rootView.findViewById(R.id.tv_lid)
        tv_lih = rootView.findViewById(R.id.tv_lih)
        tv_eod = rootView.findViewById(R.id.tv_eod)
        tv_eoh = rootView.findViewById(R.id.tv_eoh)
        tv_eh = rootView.findViewById(R.id.tv_eh)
        tv_sf = rootView.findViewById(R.id.tv_sf)
        tv_th = rootView.findViewById(R.id.tv_th)


        tv_lid_value = rootView.findViewById(R.id.tv_lid_value)
        tv_lih_value = rootView.findViewById(R.id.tv_lih_value)
        tv_eod_value = rootView.findViewById(R.id.tv_eod_value)
        tv_eoh_value = rootView.findViewById(R.id.tv_eoh_value)
        tv_eh_value = rootView.findViewById(R.id.tv_eh_value)
        tv_sf_value = rootView.findViewById(R.id.tv_sf_value)
        tv_th_value = rootView.findViewById(R.id.tv_th_value)

        tv_lid_value_selected = rootView.findViewById(R.id.tv_lid_value_selected)
        tv_lih_value_selected = rootView.findViewById(R.id.tv_lih_value_selected)
        tv_eod_value_selected = rootView.findViewById(R.id.tv_eod_value_selected)
        tv_eoh_value_selected = rootView.findViewById(R.id.tv_eoh_value_selected)
        tv_eh_value_selected = rootView.findViewById(R.id.tv_eh_value_selected)
        tv_sf_value_selected = rootView.findViewById(R.id.tv_sf_value_selected)
        tv_th_value_selected = rootView.findViewById(R.id.tv_th_value_selected)

        ll_late_in_hour = rootView.findViewById(R.id.ll_late_in_hour)
        ll_late_in_hour_selected = rootView.findViewById(R.id.ll_late_in_hour_selected)

        ll_early_out_day = rootView.findViewById(R.id.ll_early_out_day)
        ll_early_out_day_selected = rootView.findViewById(R.id.ll_early_out_day_selected)

        ll_extra_hour = rootView.findViewById(R.id.ll_extra_hour)
        ll_extra_hour_selected = rootView.findViewById(R.id.ll_extra_hour_selected)

        ll_early_out_hour = rootView.findViewById(R.id.ll_early_out_hour)
        ll_early_out_hour_selected = rootView.findViewById(R.id.ll_early_out_hour_selected)

        ll_shorfall = rootView.findViewById(R.id.ll_shorfall)
        ll_shorfall_selected = rootView.findViewById(R.id.ll_shorfall_selected)

        ll_total_hour = rootView.findViewById(R.id.ll_total_hour)
        ll_total_hour_selected = rootView.findViewById(R.id.ll_total_hour_selected)


        ll_late_in_days = rootView.findViewById(R.id.ll_late_in_days)
        ll_late_in_days_selected = rootView.findViewById(R.id.ll_late_in_days_selected)

        rc_week_days = rootView.findViewById(R.id.rc_week_days)

        rl_start_date = rootView.findViewById(R.id.rl_start_date)
        rl_end_date = rootView.findViewById(R.id.rl_end_date)

        ll_start_date = rootView.findViewById(R.id.ll_start_date)
        ll_end_date = rootView.findViewById(R.id.ll_end_date)

        tv_shift_time = rootView.findViewById(R.id.tv_shift_time)
        tv_time_in = rootView.findViewById(R.id.tv_time_in)
        tv_shift_start_time = rootView.findViewById(R.id.tv_shift_start_time)

        tv_time_out = rootView.findViewById(R.id.tv_time_out)
        tv_shift_end_time = rootView.findViewById(R.id.tv_shift_end_time)

        tv_late_in_hours = rootView.findViewById(R.id.tv_late_in_hours)
        tv_shift_hours = rootView.findViewById(R.id.tv_shift_hours)
        tv_early_out_hours = rootView.findViewById(R.id.tv_early_out_hours)

        tv_attendance = rootView.findViewById(R.id.tv_attendance)
        tv_extra_hours = rootView.findViewById(R.id.tv_extra_hours)
        tv_attendance_status = rootView.findViewById(R.id.tv_attendance_status)

        tv_shortfall_hours = rootView.findViewById(R.id.tv_shortfall_hours)
        tv_total_worked_hours = rootView.findViewById(R.id.tv_total_worked_hours)



        // Horizontal and not reversed, so days run left to right in adapter order.
        horizontalLayoutManager = LinearLayoutManager(
                activity as Context?,
                LinearLayoutManager.HORIZONTAL,
                false
        )

        // A RecyclerView lays out no items until it has a layout manager.
        rc_week_days.setLayoutManager(horizontalLayoutManager)


    }

}
