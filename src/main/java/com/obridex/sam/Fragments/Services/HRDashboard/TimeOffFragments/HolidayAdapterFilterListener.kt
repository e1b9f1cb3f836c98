/*
 * Implements the upcoming-holidays adapter's filter callback with an empty body, so filter
 * outcomes trigger nothing.
 */
package com.obridex.sam.Fragments.Services.HRDashboard.TimeOffFragments

import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.TimeOff.TimeOffProfile.UpComingHolidaysAdapter

class HolidayAdapterFilterListener : UpComingHolidaysAdapter.FilterListener{
    override fun onFilterEmptyOrNoMatch(b: Boolean) {
    }
}
