/*
 * Builds the hub from six string labels that serve both as the grid's text and as the keys
 * openItem switches on, so a tap goes from position to label to target screen. The header is
 * filled from the account's full name and from a base64 profile picture kept in preferences.
 * onResume clears the shared REQUEST_CODE_ACTIVITYS flag, and a "screen" extra of 3 opens the
 * drawer right after setup.
 */
package com.obridex.sam.Activities.Services.SinglClasses

import android.accounts.AccountManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Finance.FinanceSingleScreen
import com.obridex.sam.Activities.Services.SinglClasses.HR.HRSingleScreen
import com.obridex.sam.Activities.Services.SinglClasses.HR.LetterRequest.LetterDownloads
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Activities.Services.SinglClasses.Office365.Office365Single
import com.obridex.sam.Activities.Services.SinglClasses.Procurement.ProcurementSingleScreen
import com.obridex.sam.Activities.Services.SinglClasses.QRScanner.QRCodeScanActivity
import com.obridex.sam.Activities.Services.Whistleblowing.WhistleblowingActivity
import com.obridex.sam.Adapters.SingleAdapters.MainScreenToItemAdapter
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ServicesModel
import com.obridex.sam.R
import com.obridex.sam.databinding.ActivityHomaPageSingleBinding

/**
 * Home of the "Single" screens: the six main items, the Finance tile and the bottom bar. Every other
 * Single screen's Home button comes back here.
 */
class HomePageSingle : BaseActivityForDrawer() {
    lateinit var binding: ActivityHomaPageSingleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomaPageSingleBinding.inflate(layoutInflater)
        // DrawerLayout treats its first child as the main content.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(binding.root, 0)

        // MainScreenToItemAdapter picks each icon by matching itemImage against these labels.
        val items = listOf(R.string.procurement, R.string.human_resource, R.string.approve_from_web,
            R.string.downloaded_etters, R.string.suggestion, R.string.office360)
            .map { getString(it).let { label -> ServicesModel.ServiceModel(label, null, label) } }
        // Three columns, so the six items fill two rows.
        binding.rcMainItems!!.layoutManager = GridLayoutManager(this, 3)
        binding.rcMainItems!!.adapter = MainScreenToItemAdapter(this, items, object : CustomListItemClick {
            override fun onSingleItemClick(view: View, position: Int) {
                // The position maps back to the label stored in itemImage, which openItem compares
                // with the same string resources.
                openItem(items[position].itemImage)
            }
        })
        binding.llHFinance.setOnClickListener { startActivity(Intent(this, FinanceSingleScreen::class.java)) }

        val am = AccountManager.get(applicationContext)
        // The full name comes from the first account of type "com.obridex.sam"; with no account or
        // no stored name, the field shows "".
        binding.tvUserFullName.text = am.getAccountsByType("com.obridex.sam").firstOrNull()
            ?.let { am.getUserData(it, ConstantValues.fullName) } ?: ""
        // The preference holds the picture as base64 text; an empty value means none was saved.
        val image = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        if (image.isEmpty()) {
            binding.ivPerson.setImageResource(R.drawable.default_person)
        } else {
            val bytes = Base64.decode(image, Base64.DEFAULT)
            // decodeByteArray returns null for bytes that are not an image, which leaves the view
            // with no bitmap.
            binding.ivPerson.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
        onBottomMenuClick()
        // Another screen's Settings button opens this hub with "screen" 3 to show its settings drawer.
        if (intent.getIntExtra("screen", 0) == 3) binding.rlMenuSettings.performClick()
    }

    override fun onResume() {
        super.onResume()
        // A Single screen's Home button raises this flag so that the screens above close one by one;
        // they stop here.
        ConstantValues.REQUEST_CODE_ACTIVITYS = false
    }

    /**
     * Labels are resolved again with getString, so they match those built in onCreate under the
     * same locale. The approve_from_web label matches no branch and falls through to else.
     */
    private fun openItem(label: String?) {
        val target = when (label) {
            getString(R.string.procurement) -> ProcurementSingleScreen::class.java
            getString(R.string.human_resource) -> HRSingleScreen::class.java
            getString(R.string.downloaded_etters) -> LetterDownloads::class.java
            getString(R.string.suggestion) -> WhistleblowingActivity::class.java
            getString(R.string.office360) -> Office365Single::class.java
            else -> {
                // Approve from web: the scanner's own screen, only while the drawer's scan-to-login
                // switch is on; it finishes back here.
                if (Prefs.getBooleanPref(sharedPreferences, Prefs.canScanLogin)) {
                    // Started for a result with request code 1.
                    startActivityForResult(Intent(this, QRCodeScanActivity::class.java), 1)
                } else {
                    Toast.makeText(this, "Turn on Scan to Login in the menu first", Toast.LENGTH_LONG).show()
                }
                return
            }
        }
        // Reached only for the five labels listed above; the else branch has already returned.
        startActivity(Intent(this, target))
    }

    /**
     * Unlike the bottom bars of other Single screens, none of these handlers finish this screen,
     * so it stays under whatever they open.
     */
    private fun onBottomMenuClick() {
        binding.crdviewQrLogo.setOnClickListener { startActivity(Intent(this, QRProfileScreen::class.java)) }
        binding.rlMenuServices.setOnClickListener {
            startActivity(Intent(this, InboxSingleScreen::class.java).putExtra("screen", 1))
        }
        binding.rlMenuNotifications.setOnClickListener {
            startActivity(Intent(this, Profile::class.java).putExtra("screen", 2))
        }
        binding.rlMenuSettings.setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
        }
    }
}
