package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Authentication.SingleSignInModel
import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import com.obridex.sam.R

class InboxSingleScreen : BaseActivityForDrawer() {
    private var backStack = false

    // Enables the PR, PO and CO approval flags based on the stored user roles
    private fun checkingRolls() {
        // Gson returns null for a missing or null preference string, so user and data end up null
        // and no flag changes.
        val user = Gson().fromJson(
            Prefs.getStringPref(sharedPreferences, Prefs.userRoles),
            SingleSignInModel.Base::class.java
        )
        val data = user?.roles?.d?.results
        if (!data.isNullOrEmpty()) {
            // This method only ever sets flags to true and never back to false. A flag set earlier
            // stays set even when no role here matches.
            for (roll in data) {
                // Matching uses substring contains, so any role name that contains one of these
                // codes also qualifies. In each chain the first match wins, but every branch
                // writes the same value.
                if(roll.role?.contains("ZD_MM_APR") == true){
                    ConstantValues.canApprovePR = true
                    // The in-memory flag and the stored preference are written together so that
                    // both hold the same value.
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePR, true)
                } else if(roll.role?.contains("ZD_MM_APPROVER1_T") == true){
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePR, true)
                } else if(roll.role?.contains("ZSAP_UI2_MM_APRV_PR") == true){
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePR, true)
                } else if(roll.role?.contains("ME54N") == true){
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePR, true)
                } else if(roll.role?.contains("ZD:MM_PR_RELEASE") == true){
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePR, true)
                } else if(roll.role?.contains("ME52N") == true){
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePR, true)
                }

                // The PR, PO and CO chains are independent, so one role can grant more than one of
                // the three flags.
                if(roll.role?.contains("ZD_MM_APO") == true){
                    ConstantValues.canApprovePO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePO, true)
                } else if(roll.role?.contains("ZSAP_UI2_MM_APRV_PO") == true){
                    ConstantValues.canApprovePO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePO, true)
                } else if(roll.role?.contains("ZD_MM_PO_APPR1_T") == true){
                    ConstantValues.canApprovePO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePO, true)
                } else if(roll.role?.contains("ME29N") == true){
                    ConstantValues.canApprovePO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePO, true)
                } else if(roll.role?.contains("ME22N") == true){
                    ConstantValues.canApprovePO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePO, true)
                }

                if(roll.role?.contains("ZD_MM_APC=") == true){
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApproveCO, true)
                } else if(roll.role?.contains("ZSAP_UI2_MM_APRV_PC") == true){
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApproveCO, true)
                } else if(roll.role?.contains("ZD_MM_CO_APPR1_T") == true){
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApproveCO, true)
                } else if(roll.role?.contains("ME35K") == true){
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApproveCO, true)
                } else if(roll.role?.contains("ZD:MM_CONTRACTS_RELEASE") == true){
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApproveCO, true)
                } else if(roll.role?.contains("ZD:MM_CONTRACTS_RELEASE_GLOBAL") == true){
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApproveCO, true)
                } else if(roll.role?.contains("ME32K") == true){
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApproveCO, true)
                }

                // Any role string with an asterisk anywhere in it grants all three flags, whatever
                // the chains above decided.
                if(roll.role?.contains("*") == true){
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePR, true)

                    ConstantValues.canApprovePO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApprovePO, true)

                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences,Prefs.canApproveCO, true)
                }
            }
        }
    }

    private fun backArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<ImageView>(R.id.iv_back_arrow))
            if (backStack) {
                val intent = Intent(this, HomePageSingle::class.java)
                // CLEAR_TASK with NEW_TASK-less start still replaces this task's stack, leaving
                // the home screen as the root.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            } else {
                // With no back stack to rebuild, finishing returns to whichever screen launched
                // this one.
                finish()
            }
        }
    }

    override fun onBackPressed() {
        if (backStack) {
            // The home screen is started before super.onBackPressed() finishes this activity, so
            // the user lands on home rather than on an empty task.
            val intent = Intent(this, HomePageSingle::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        super.onBackPressed()
    }

    private fun loadProfilePic() {
        val profile = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val decodedString = Base64.decode(profile, Base64.DEFAULT)
        val decodedByte =
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        if (profile != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            // A stored but empty string shows the default picture instead of a decoded bitmap.
            if (profile.isEmpty()) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            }
        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }

    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<CardView>(R.id.crdview_qr_logo))
            startActivity(
                Intent(
                    this,
                    QRProfileScreen::class.java
                )
            )
        }
    }

    private fun onBottomMenuClick() {
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<RelativeLayout>(R.id.rl_menu_home))
            if (backStack) {
                val intent = Intent(this, HomePageSingle::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            } else {
                // The flag is set before finish(), so it is already in place when the screen below
                // resumes.
                ConstantValues.REQUEST_CODE_ACTIVITYS = true
                finish()
                // Called right after finish() so the fade animation applies to this exit.
                overridePendingTransition(
                    R.anim.fade_balloon_library,
                    R.anim.fade_out_balloon_library
                )
            }
        }
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<RelativeLayout>(R.id.rl_menu_services))

            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<RelativeLayout>(R.id.rl_menu_notifications))
            // Clears the task and passes screen 2 so the profile screen starts as the root on that
            // tab.
            val intent = Intent(this, Profile::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<RelativeLayout>(R.id.rl_menu_settings))
            (findViewById<DrawerLayout>(R.id.drawerLayout)).openDrawer(GravityCompat.START)
        }
    }


    private fun filterClick(filteredDataList: ArrayList<InboxModelSingle.Base>) {
        // The listener captures this list reference at setup time. Later changes to the same
        // ArrayList are seen by the dialog, but assigning a new list elsewhere is not.
        findViewById<LinearLayout>(R.id.ll_grid_list).setOnClickListener {
            ConstantFunctions.applyClickEffect(findViewById<LinearLayout>(R.id.ll_grid_list))
            showFilterDialog(filteredDataList)
        }
    }

}
