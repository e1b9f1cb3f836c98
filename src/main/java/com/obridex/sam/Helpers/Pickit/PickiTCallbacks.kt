package com.obridex.sam.Helpers.Pickit

/**
 * What PickiT reports while it turns a picked file's Uri into a path on the device.
 */
interface PickiTCallbacks {
    fun PickiTonUriReturned()

    fun PickiTonStartListener()

    fun PickiTonProgressUpdate(progress: Int)

    fun PickiTonCompleteListener(
        path: String?, wasDriveFile: Boolean, wasUnknownProvider: Boolean,
        wasSuccessful: Boolean, reason: String?
    )
}
