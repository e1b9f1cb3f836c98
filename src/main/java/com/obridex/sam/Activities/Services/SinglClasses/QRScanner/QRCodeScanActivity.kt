package com.obridex.sam.Activities.Services.SinglClasses.QRScanner

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obridex.sam.Fragments.Services.QRScannerFrag.QRCodeScanFragment

/**
 * The web-login scanner's own screen ("Approve from web"): it shows QRCodeScanFragment, which starts
 * the camera scan on this activity, sets its result and finishes it.
 */
class QRCodeScanActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, QRCodeScanFragment()).commit()
        }
    }

    // The scan and the camera permission are asked for on this activity; their answers go on to the fragment.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        supportFragmentManager.fragments.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }
}
