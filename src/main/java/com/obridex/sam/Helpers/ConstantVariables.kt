package com.obridex.sam.Helpers

import com.obridex.sam.Utilities.APIURLS

/**
 * URL names read through Helpers; each is the APIURLS endpoint of the same name.
 */
object ConstantVariables {
    val GetAttendanceSummaryReport: String
        get() = APIURLS.GetAttendanceSummaryReport
}
