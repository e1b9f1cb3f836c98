package com.obridex.sam.Helpers

import java.time.ZoneId

/**
 * Turns the time-zone names that Microsoft Graph uses (Windows names such as "Arabian Standard
 * Time") into java.time zones, through the Windows-to-IANA table of the platform's ICU.
 */
object GraphToIana {
    /**
     * An IANA id ("Asia/Dubai") is taken as it is; a Windows name is looked up; null or an unknown
     * name gives the device's zone.
     */
    fun getZoneIdFromWindows(zoneName: String?): ZoneId {
        if (zoneName.isNullOrEmpty()) return ZoneId.systemDefault()
        if (zoneName in ZoneId.getAvailableZoneIds()) return ZoneId.of(zoneName)
        val iana = android.icu.util.TimeZone.getIDForWindowsID(zoneName, null)
        return if (iana != null) ZoneId.of(iana) else ZoneId.systemDefault()
    }
}
