package com.obridex.sam.Activities.Services.VendarRegistration

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obridex.sam.Activities.Services.SinglClasses.Vendor.VRApproveSingle

/**
 * The vendor-registration menu that VRAprroveOrReject returns to once a launched screen answers
 * RESULT_OK: it opens the registrations waiting for approval.
 */
class BottomMenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, VRApproveSingle::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }
}
