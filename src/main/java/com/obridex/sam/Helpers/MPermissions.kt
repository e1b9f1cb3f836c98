package com.obridex.sam.Helpers

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Run-time permission requests.
 */
object MPermissions {
    private const val LOCATION_PERMISSION_REQUEST_CODE = 99

    /**
     * Asks for fine and coarse location unless one is granted already; true when one is granted.
     */
    fun checkLocationPermission(activity: Activity): Boolean {
        val granted = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        ).any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        }
        return granted
    }
}
