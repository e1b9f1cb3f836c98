package com.obridex.sam.Helpers

import android.content.Context
import android.os.Build

/**
 * The device's model name and build id, sent with a punch.
 */
class DeviceInfoHelper(context: Context) {
    /** The model name, e.g. "Pixel 7". */
    val model: String = Build.MODEL

    /** The build id of the device's system image. */
    val id: String = Build.ID
}
