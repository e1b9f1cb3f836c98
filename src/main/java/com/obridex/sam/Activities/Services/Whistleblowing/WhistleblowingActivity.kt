package com.obridex.sam.Activities.Services.Whistleblowing

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.obridex.sam.Fragments.Services.WhistleBlowing.WBCreateNewComplaintFragment

/**
 * The "Suggestions" screen: hosts the form that sends a suggestion or complaint
 * (WBCreateNewComplaintFragment), which finishes this activity once the backend has stored it.
 */
class WhistleblowingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, WBCreateNewComplaintFragment()).commit()
        }
    }

    /** The form asks for camera and storage access through this activity; its answer goes back to the form. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (fragment in supportFragmentManager.fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
