/*
 * Shows the procurement services layout. In onCreate it reads the dark-theme preference into
 * themDark, but this class never applies it. docType stays fixed at "Consumption".
 */
package com.obridex.sam.Activities.Services.Procurement

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R

class PrServicesActivity : AppCompatActivity() {
    lateinit var sharedPreferences: SharedPreferences
    var themDark = false
    var docType = "Consumption"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        themDark = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        setContentView(R.layout.activity_pr_services)
    }

    override fun onResume() {
        super.onResume()
        Log.d("TAG", "the fragment visible is PR Create")


    }
}
