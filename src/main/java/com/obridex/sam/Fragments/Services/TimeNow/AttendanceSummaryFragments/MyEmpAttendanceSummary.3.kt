package com.obridex.sam.Fragments.Services.TimeNow.AttendanceSummaryFragments

import android.accounts.AccountManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceSummary.MyEMPASAdapter.ASMyEMPAdapter
import com.obridex.sam.Adapters.ServicesAdapters.TimeNow.AttendanceSummary.MyEMPASAdapter.MYEMPASDaysOfWeekAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R
import java.util.Locale

/**
 * Fragment that reads session data from the account store, wires the date and filter clicks, and
 * requests the attendance summary detail and report when its view is created.
 */
class MyEmpAttendanceSummary : Fragment() {

    private lateinit var sharedPreferences: SharedPreferences
    var themDark = false
    var colorId = R.color.white
    var selectedItem = R.color.white
    lateinit var sessionID: String
    lateinit var TOKEN: String

    // TextViews
    lateinit var tv_attendance: TextView
    lateinit var tv_attendance_status: TextView
    lateinit var tv_early_out_hours: TextView
    lateinit var tv_extra_hours: TextView
    lateinit var tv_shortfall_hours: TextView
    lateinit var tv_total_worked_hours: TextView

    // adapters
    lateinit var adapter: MYEMPASDaysOfWeekAdapter
    lateinit var adapterMEMP: ASMyEMPAdapter

    // recycler layout manager
    lateinit var horizontalLayoutManager: LinearLayoutManager
    lateinit var horizontalLayoutManager2: LinearLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val am = AccountManager.get(requireContext())
        // If no account of this type exists, accounts[0] throws, the catch swallows it, and
        // sessionID and TOKEN stay uninitialized, so any later read of them throws.
        try {
            val accounts = am.getAccountsByType("com.obridex.sam")
            val account = accounts[0]
            sessionID = am.getUserData(account, ConstantValues.sessionId)
            TOKEN = am.getUserData(account, ConstantValues.csrfToken)
        }catch (e: Exception) { }


        // Needs sharedPreferences, which is set above.
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        val v = inflater.inflate(R.layout.layout_attendance_summary_fragment_meas, container, false)
        colorId = R.color.home_dark
        selectedItem = R.color.hintColorW
        //init views
        Locale.setDefault(Locale.ENGLISH)

        // Runs after the default locale is set to English for the whole process, so default-locale
        // date text built from here on uses English forms.
        init(v)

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

        val getData15Days = ConstantFunctions.back15DaysDateFromCurrentDay()
        val getDataToday = ConstantFunctions.back15DaysDateFromCurrentDay()
        val startDate = ConstantFunctions.convertToDateMMddyyyySlash(getData15Days)
        val endDate = ConstantFunctions.convertToDateMMddyyyySlash(getDataToday)
        // The detail and report requests get the same two converted date strings, so both cover
        // one range.
        gettingGetAttendanceSummaryDetail(
            ConstantFunctions.convertToDDMMMYYYY(startDate).toString(),
            ConstantFunctions.convertToDDMMMYYYY(endDate).toString())

        gettingGetAttendanceSummaryReport(
            ConstantFunctions.convertToDDMMMYYYY(startDate).toString(),
            ConstantFunctions.convertToDDMMMYYYY(endDate).toString())

        return v
    }

}
