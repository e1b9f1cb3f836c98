/*
 * Shows the procurement screen: a swipeable pager of up to five areas (PR, Contract, PO, GRN,
 * SES), a matching horizontal tab strip, a back arrow, a bottom menu and a QR shortcut. onCreate
 * picks a light or dark layout from preferences. setupViewPager then turns the stored role list
 * into permission flags in ConstantValues and adds one page for each permitted area, hiding the
 * tabs of the rest. The five tab functions run only after the adapter exists, because each one
 * installs a click handler and also selects its page at once when the intent's "fragment" extra
 * names that tab. Tab clicks and page swipes feed each other: a click moves the pager and restyles
 * the strip, and a swipe clicks the tab whose title matches the new page, while a default-network
 * callback registered in onCreate and removed in onDestroy reports lost connectivity.
 */
package com.obridex.sam.Activities.Services.Procurement

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.transition.Explode
import android.util.Base64
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ViewPagers.ViewPagerAdapterForFragments
import com.obridex.sam.Fragments.Services.Procurement.ApprovePOFragment
import com.obridex.sam.Fragments.Services.Procurement.ContractFragment
import com.obridex.sam.Fragments.Services.Procurement.GRNFragment
import com.obridex.sam.Fragments.Services.Procurement.PRFragment
import com.obridex.sam.Fragments.Services.Procurement.SESFragment
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Authentication.SingleSignInModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.Transformations.ZoomOutPageTransformer

/**
 * Most views are looked up by id each time they are used. The lateinit fields below are bound in
 * onCreate right after setContentView, and reading one before that throws
 * UninitializedPropertyAccessException.
 */
class ProcurementActivity : AppCompatActivity() {

    /**
     * Holds only the digits of the intent's "title" extra. getExtraParameterActual rewrites it on
     * creation and on each new intent, and it is empty when the extra is missing or has no digits.
     */
    var NFPRID: String = ""
    var NFPOID: String = ""
    var NFCOID: String = ""

    /**
     * Assigned in onCreate before setupViewPager runs, because that method reads the role JSON and
     * stores the approval booleans through this object. The theme flag and the profile image are
     * read from the same store.
     */
    lateinit var sharedPreferences: SharedPreferences

    lateinit var rl_bg: RelativeLayout
    lateinit var spin_kit: SpinKitView
    lateinit var ll_data_not_found: LinearLayout
    lateinit var iv_person: ImageView

    /**
     * Kept so onDestroy can unregister the exact object that onCreate registered; null means
     * nothing is registered.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * The order of steps matters: window features, then the layout, then the view lookups, then
     * the pager adapter, then the tab functions that read that adapter, then the click listeners,
     * network watching, the profile image and the intent extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // Window features must be requested before any content view is installed, or the platform
        // throws. That is why this comes before the layout is chosen below.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        window.exitTransition = Explode()
        window.enterTransition = Explode()

        super.onCreate(savedInstanceState)
        val activity=this
         // Phones are locked to portrait, and tablets keep whatever orientation the system gives
         // them.
         val isTablet = ConstantFunctions.isTablet(activity)
         if (!isTablet) {
             this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
         }

         sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)

         // The dark flag chooses between two separate layout files. Both must declare every id
         // this class looks up (the pager, the strip, all five tab groups with their icons, labels
         // and bars, and the menu items), because a missing id fails as soon as the typed lookup
         // is used.
         if (Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)) {

             setContentView(R.layout.activity_procurement_dark)
             // setDefaultNightMode is process-wide, so this choice also applies to other AppCompat
             // activities, not only this one.
             AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

         } else {
             setContentView(R.layout.activity_procurement)
             AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

         }

         ConstantFunctions.changeTopBottomColor(activity)


        // Bound only after setContentView, since before that the views do not exist and
        // findViewById returns null.
        rl_bg = findViewById(R.id.rl_bg)
        spin_kit = findViewById(R.id.spin_kit)
        ll_data_not_found = findViewById(R.id.ll_data_not_found)
        iv_person = findViewById(R.id.iv_person)


         // getStringExtra returns null when the extra is absent, and toString turns that into the
         // text "null". That text matches none of "PR", "Contract", "PO", "GRN" or "SES", so no
         // tab function preselects anything and the pager stays on its first page.
         val tabName = intent.getStringExtra("fragment").toString()
         findViewById<ViewPager>(R.id.main_viewpager_procurement).setCurrentItem(0)
         // Must run before the five tab functions below, because their intent branches dereference
         // the pager adapter with !!. setupViewPager makes sure an adapter is attached even when
         // role parsing fails.
         setupViewPager(findViewById(R.id.main_viewpager_procurement))
         // At most five pages are ever added, so a limit of 15 keeps every page's fragment alive.
         // Pages are not torn down and rebuilt as the user swipes away and back.
         findViewById<ViewPager>(R.id.main_viewpager_procurement).offscreenPageLimit=15
         findViewById<ViewPager>(R.id.main_viewpager_procurement).setPageTransformer(true,     ZoomOutPageTransformer());

         // Each of these five calls installs its tab's click handler and, if tabName equals that
         // tab's title, selects it at once. Only one of them can match, because tabName is a
         // single string.
         PRClick(tabName)

        contractClick(tabName)

        POClick(tabName)

        GRNClick(tabName)

        SESClick(tabName)


        // These only install click handlers; nothing runs until the user taps.
        onBackArrowClick()
        onBottomMenuClick()
        onQRLogoClick()




        // This is a one-time check at startup. The callback registered below reports connections
        // lost while the screen is open.
        if (!ConstantFunctions.isConnectedToInternet(this)) {
            ConstantFunctions.showLoginErrorDialog("No Internet Connection Found",activity)
        }



        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // The anonymous callback captures this activity, which is one more reason it must be
        // unregistered in onDestroy.
        val callback = object :
            ConnectivityManager.NetworkCallback() {

            // ConnectivityManager delivers callbacks on a framework thread rather than the main
            // thread, so the dialog is posted through runOnUiThread.
            override fun onLost(network: Network) {
                runOnUiThread { ConstantFunctions.showLoginErrorDialog("No Internet Connection Found",
                    this@ProcurementActivity) }
            }

            // Regaining a network takes no action here.
            override fun onAvailable(network: Network) {
            }
        }
        networkCallback = callback
        // Tracks the system's default network, so onLost fires when that network goes away, even
        // if another one takes over later. The registration lasts until onDestroy removes it
        // through networkCallback.
        connectivityManager.registerDefaultNetworkCallback(callback)


        // The profile picture is stored as a Base64 string under Prefs.profileImage and decoded
        // here into a Bitmap.
        val img = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val decodedString: ByteArray = Base64.decode(img, Base64.DEFAULT)
        // decodeByteArray returns null when the bytes are not a supported image format, so
        // decodedByte can be null even for a non-empty string.
        val decodedByte: Bitmap? =
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

        //setting the image
        if (img != null) {

            // A null bitmap leaves the view showing no picture rather than the default one.
            iv_person.setImageBitmap(decodedByte)

            // An empty stored string decodes to an empty byte array and no bitmap, so the bundled
            // default_person drawable is shown instead.
            if(img.isEmpty()){
                iv_person.setImageResource(R.drawable.default_person)
            }
            else{
                iv_person.setImageBitmap(decodedByte)
            }


        } else {
            // A string that was never stored also falls back to the default picture.
            iv_person.setImageResource(R.drawable.default_person)
        }


        // Reads the title extra into NFPRID. onNewIntent calls this again so the value follows the
        // latest intent.
        getExtraParameterActual()

        // FLAG_SECURE keeps this window out of screenshots and screen recordings and off
        // non-secure displays. It is applied only when canTakeScreenshot is true.
        if (ConstantValues.canTakeScreenshot) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

    }


    /**
     * Runs instead of onCreate when this activity instance is reused for a new intent. Only NFPRID
     * is refreshed here, so the pages, the tab selection and the "fragment" extra keep their state
     * from creation.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without setIntent, the intent property would still return the first intent, and
        // getExtraParameterActual would read the old title again.
        setIntent(intent)
        getExtraParameterActual()
    }

    private fun getExtraParameterActual() {
        val intent = intent

        var titleExtra: String? = intent?.getStringExtra("title")

        // Keeps only the digits 0-9 and joins them across gaps. For example, "PR 10004567 pending"
        // becomes "10004567" and "A1-B2" becomes "12". A missing extra becomes "null" through
        // toString, and stripping that leaves "".
        NFPRID= titleExtra.toString().replace("[^0-9]".toRegex(), "")


    }

    /**
     * Behaves like onBackPressed: from any page other than the first, it animates back to page 0,
     * and only on page 0 does it close the activity. For example, on page 2 one tap returns to
     * page 0 and a second tap finishes.
     */
    private fun onBackArrowClick() {
        findViewById<ImageView>(R.id.chat_screen_iv_back_arrow).setOnClickListener {

            if(findViewById<ViewPager>(R.id.main_viewpager_procurement).currentItem!=0){
                findViewById<ViewPager>(R.id.main_viewpager_procurement)
                    .setCurrentItem(0, true)
            }
            else{
                finish()
            }


        }
    }



    /**
     * Builds the pages from the user's roles. The roles JSON is read from preferences and matched
     * against fixed role substrings to set the ConstantValues flags. Then one fragment is added
     * per permitted area. The flags are cleared first, so a flag set by an earlier user's roles
     * does not carry over. Missing or malformed JSON, or a missing results list, throws inside the
     * try. The exception is printed, and an empty adapter is attached instead if none was attached
     * yet.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        // Everything from clearing the flags to attaching the adapter sits inside this try. A
        // failure part-way through skips all later steps, and the catch only makes sure an adapter
        // exists.
        try {
            // These flags live in ConstantValues, outside this activity, so they outlive it; each
            // visit rebuilds them from the stored roles.
            ConstantValues.canDisplayPR = false
            ConstantValues.canCreatePR = false
            ConstantValues.canApprovePR = false
            ConstantValues.canDisplayPO = false
            ConstantValues.canApprovePO = false
            ConstantValues.canDisplayCO = false
            ConstantValues.canApproveCO = false
            ConstantValues.canDisplayGRN = false
            ConstantValues.canGenerateGRN = false
            ConstantValues.canDisplaySES = false
            ConstantValues.canGenerateSES = false
            ConstantValues.canApproveSES = false

            // Pages are added in a fixed order (PR, Contract, PO, GRN, SES), and areas without
            // permission are skipped. A page's index therefore depends on which areas come before
            // it, which is why the tab code looks pages up by title.
            val adapter = ViewPagerAdapterForFragments(supportFragmentManager)
            val userRoles = Prefs.getStringPref(sharedPreferences, Prefs.userRoles)


            val gson = Gson()
            // Gson returns null for a null or empty string, so a missing preference makes obj
            // null. The safe calls below carry that null down to results.
            val obj: SingleSignInModel.Base? = gson.fromJson(userRoles, SingleSignInModel.Base::class.java)


            val res: SingleSignInModel.Roles? = obj?.roles
            val d: SingleSignInModel.RolesDta? = res?.d
            val results: List<SingleSignInModel.DataResults> = d?.results!!

            // Flags are only turned on inside this loop, so the result is the union over all
            // roles: a flag is true if any one role matches any of its patterns. The order of the
            // roles does not change the outcome.
            for (i in results.indices) {


                // A null role becomes the text "null", which contains none of the patterns below,
                // so it grants nothing.
                val dbCode = results[i].role.toString()

                // Matching is a case-sensitive substring test, not equality, so a pattern also
                // matches any longer role name that contains it. Each permission has its own
                // if/else-if chain; at most one branch of a chain runs per role, and every branch
                // sets the same flag, so a chain acts as an OR of its patterns.
                if (   dbCode.contains("ZD_MM_DPR_")) {
                    ConstantValues.canDisplayPR = true
                }
                else if ( dbCode.contains("ME53N")) {
                    ConstantValues.canDisplayPR = true
                }

                else if ( dbCode.contains("ZD:MM_PR_DISP")) {
                    ConstantValues.canDisplayPR = true
                }


                // Create-PR roles set only canCreatePR and do not imply canDisplayPR. Either flag
                // alone is still enough to add the PR page further down.
                if (   dbCode.contains("ZD_MM_CPR_")) {
                    ConstantValues.canCreatePR = true
                }
                else if ( dbCode.contains("ME51N")) {
                    ConstantValues.canCreatePR = true
                }

                else if ( dbCode.contains("MM_PR_CM_")) {
                    ConstantValues.canCreatePR = true
                }
                else if ( dbCode.contains("ZD:MM_PR_CM")) {
                    ConstantValues.canCreatePR = true
                }


                // Approve-PR roles also store Prefs.canApprovePR as true. In this method that
                // preference is only ever written with true, never with false.
                if (   dbCode.contains("ZD_MM_APR")) {
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApprovePR, true)
                }
                else if (  dbCode.contains("ZD_MM_APPROVER1_T")) {
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApprovePR, true)
                }
                else if (   dbCode.contains("ZSAP_UI2_MM_APRV_PR")) {
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApprovePR, true)
                }
                else if ( dbCode.contains("ME54N")) {
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApprovePR, true)
                }
                else if (  dbCode.contains("ZD:MM_PR_RELEASE")) {
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApprovePR, true)
                }
                else if ( dbCode.contains("ME52N")) {
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApprovePR, true)
                }


                // Display-PO roles; any match is enough to add the PO page.
                if (   dbCode.contains("ZSAP_UI2_MM_DPO")) {
                    ConstantValues.canDisplayPO = true
                }
                else if (  dbCode.contains("ZD_MM_DPO")) {
                    ConstantValues.canDisplayPO = true
                }
                else if ( dbCode.contains("ME23N")) {
                    ConstantValues.canDisplayPO = true
                }

                else if ( dbCode.contains("ZD:MM_PO_DISP")) {
                    ConstantValues.canDisplayPO = true
                }


                // Approve-PO roles also set canDisplayPO. A user who can approve purchase orders
                // therefore gets the PO page even without a separate display role, and
                // Prefs.canApprovePO is stored as true.
                if (   dbCode.contains("ZD_MM_APO")) {
                    ConstantValues.canDisplayPO = true
                    ConstantValues.canApprovePO = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApprovePO, true)
                }
                else if (   dbCode.contains("ZSAP_UI2_MM_APRV_PO")) {
                    ConstantValues.canDisplayPO = true
                    ConstantValues.canApprovePO = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApprovePO, true)
                }
                else if (   dbCode.contains("ZD_MM_PO_APPR1_T")) {
                    ConstantValues.canDisplayPO = true
                    ConstantValues.canApprovePO = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApprovePO, true)
                }
                else if (   dbCode.contains("ME29N")) {
                    ConstantValues.canDisplayPO = true
                    ConstantValues.canApprovePO = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApprovePO, true)
                }
                else if (   dbCode.contains("ME22N")) {
                    ConstantValues.canDisplayPO = true
                    ConstantValues.canApprovePO = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApprovePO, true)
                }


                // Contract display roles; any match adds the Contract page.
                if (   dbCode.contains("ZSAP_UI2_MM_DPC")) {
                    ConstantValues.canDisplayCO = true
                }
                else if (  dbCode.contains("ZD_MM_DC")) {
                    ConstantValues.canDisplayCO = true
                }
                else if ( dbCode.contains("ME33K")) {
                    ConstantValues.canDisplayCO = true
                }

                else if (  dbCode.contains("ZD:MM_CONTRACTS_DISP")) {
                    ConstantValues.canDisplayCO = true
                }
                else if ( dbCode.contains("ZD:MM_CONTRACTS_DISP_GBL")) {
                    ConstantValues.canDisplayCO = true
                }

                // Approve-contract roles also grant display and store Prefs.canApproveCO as true,
                // in the same way as the PO approval chain above.
                if (   dbCode.contains("ZD_MM_APC=")) {
                    ConstantValues.canDisplayCO = true
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApproveCO, true)
                }
                else if (   dbCode.contains("ZSAP_UI2_MM_APRV_PC")) {
                    ConstantValues.canDisplayCO = true
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApproveCO, true)
                }
                else if (   dbCode.contains("ZD_MM_CO_APPR1_T")) {
                    ConstantValues.canDisplayCO = true
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApproveCO, true)
                }
                else if (   dbCode.contains("ME35K")) {
                    ConstantValues.canDisplayCO = true
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApproveCO, true)
                }
                else if (   dbCode.contains("ZD:MM_CONTRACTS_RELEASE")) {
                    ConstantValues.canDisplayCO = true
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApproveCO, true)
                }
                else if (   dbCode.contains("ZD:MM_CONTRACTS_RELEASE_GLOBAL")) {
                    ConstantValues.canDisplayCO = true
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApproveCO, true)
                }
                else if (   dbCode.contains("ME32K")) {
                    ConstantValues.canDisplayCO = true
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApproveCO, true)
                }


                // GRN display roles. MIGO, ZD:MM_GRN_SES and MM_GRN_SES_CM_ also appear in the
                // next chain, which grants more. A role containing any of them therefore ends up
                // with all four GRN and SES flags, not just display.
                if (   dbCode.contains("ZD_MM_DGRN")) {
                    ConstantValues.canDisplayGRN = true
                }
                else if ( dbCode.contains("MIGO")) {
                    ConstantValues.canDisplayGRN = true
                }


                else if ( dbCode.contains("ZD:MM_GRN_SES")) {
                    ConstantValues.canDisplayGRN = true
                }
                else if ( dbCode.contains("MM_GRN_SES_CM_")) {
                    ConstantValues.canDisplayGRN = true
                }


                // Goods-receipt creation roles grant both display and generate for GRN and SES
                // together, so one GRN-type role can add both pages. For example, a role
                // "ZD_MM_MIGO_X" sets canDisplayGRN, canGenerateGRN, canDisplaySES and
                // canGenerateSES.
                if (   dbCode.contains("ZD_MM_MIGO_")) {
                    ConstantValues.canDisplayGRN =true
                    ConstantValues.canGenerateGRN = true
                    ConstantValues.canDisplaySES = true
                    ConstantValues.canGenerateSES = true
                }
                else if (   dbCode.contains("ZD:GRN_SES_T")) {
                    ConstantValues.canDisplayGRN =true
                    ConstantValues.canGenerateGRN = true
                    ConstantValues.canDisplaySES = true
                    ConstantValues.canGenerateSES = true
                }
                else if (   dbCode.contains("ZD_MM_CREATE_GRN")) {
                    ConstantValues.canDisplayGRN =true
                    ConstantValues.canGenerateGRN = true
                    ConstantValues.canDisplaySES = true
                    ConstantValues.canGenerateSES = true
                }
                else if ( dbCode.contains("MIGO")) {
                    ConstantValues.canDisplayGRN =true
                    ConstantValues.canGenerateGRN = true
                    ConstantValues.canDisplaySES = true
                    ConstantValues.canGenerateSES = true
                }
                else if ( dbCode.contains("ZD:MM_GRN_SES")) {
                    ConstantValues.canDisplayGRN =true
                    ConstantValues.canGenerateGRN = true
                    ConstantValues.canDisplaySES = true
                    ConstantValues.canGenerateSES = true
                }
                else if ( dbCode.contains("MM_GRN_SES_CM_")) {
                    ConstantValues.canDisplayGRN =true
                    ConstantValues.canGenerateGRN = true
                    ConstantValues.canDisplaySES = true
                    ConstantValues.canGenerateSES = true
                }


                // SES display roles; any match adds the SES page.
                if (  dbCode.contains("ZD_MM_SES_1100")) {
                    ConstantValues.canDisplaySES = true
                }
                else if ( dbCode.contains("ML81N")) {
                    ConstantValues.canDisplaySES = true
                }
                else if ( dbCode.contains("ZD:MM_GRN_SES")) {
                    ConstantValues.canDisplaySES = true
                }
                else if ( dbCode.contains("MM_GRN_SES_CM_")) {
                    ConstantValues.canDisplaySES = true
                }

                // canApproveSES depends on a single pattern held in ConstantValues rather than on
                // a literal. It is the only approval flag here with no stored preference, and the
                // only flag that the "*" branch below does not grant.
                if (   dbCode.contains(ConstantValues.ZD_MM_APPR_SES_1100)) {
                    ConstantValues.canApproveSES = true
                }


                // Worked case: a role "ZD_MM_SES_1100" matches the display chain above, setting
                // canDisplaySES. It also matches this chain through "ZD_MM_SES_", so it ends with
                // all four GRN and SES flags, and both the GRN and SES pages are added.
                if (   dbCode.contains("ZD_MM_SES_")) {
                    ConstantValues.canDisplayGRN =true
                    ConstantValues.canGenerateGRN = true
                    ConstantValues.canDisplaySES = true
                    ConstantValues.canGenerateSES = true
                }
                else if (   dbCode.contains("ZD:GRN_SES_T")) {
                    ConstantValues.canDisplayGRN =true
                    ConstantValues.canGenerateGRN = true
                    ConstantValues.canDisplaySES = true
                    ConstantValues.canGenerateSES = true
                }
                else if (    dbCode.contains("ML81N")) {
                    ConstantValues.canDisplayGRN =true
                    ConstantValues.canGenerateGRN = true
                    ConstantValues.canDisplaySES = true
                    ConstantValues.canGenerateSES = true
                }
                else if (   dbCode.contains("ZD:MM_GRN_SES")) {
                    ConstantValues.canDisplayGRN =true
                    ConstantValues.canGenerateGRN = true
                    ConstantValues.canDisplaySES = true
                    ConstantValues.canGenerateSES = true
                }
                else if (   dbCode.contains("MM_GRN_SES_CM_")) {
                    ConstantValues.canDisplayGRN =true
                    ConstantValues.canGenerateGRN = true
                    ConstantValues.canDisplaySES = true
                    ConstantValues.canGenerateSES = true
                }


                // A role containing "*" anywhere grants every area flag and stores all three
                // approval preferences. canApproveSES is the exception and keeps whatever the
                // pattern above set.
                if (   dbCode.contains("*")) {
                    ConstantValues.canDisplayPR = true
                    ConstantValues.canCreatePR = true
                    ConstantValues.canApprovePR = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApprovePR, true)
                    ConstantValues.canDisplayPO = true
                    ConstantValues.canApprovePO = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApprovePO, true)
                    ConstantValues.canDisplayCO = true
                    ConstantValues.canApproveCO = true
                    Prefs.StoreBooleanPref(sharedPreferences, Prefs.canApproveCO, true)
                    ConstantValues.canDisplayGRN = true
                    ConstantValues.canGenerateGRN = true
                    ConstantValues.canDisplaySES = true
                    ConstantValues.canGenerateSES = true
                }
            }



            // An area's page is added when at least one of its flags is set. Otherwise its tab
            // group is set to GONE, so no tab is left in the strip without a page behind it.
            if (!ConstantValues.canDisplayPR && !ConstantValues.canCreatePR && !ConstantValues.canApprovePR) {
                findViewById<LinearLayout>(R.id.ll_pr_frag).visibility=View.GONE
            } else {
                adapter.addFragment(PRFragment(), "PR")
            }


            // Contract needs either the display or the approve flag; there is no create flag for
            // this area.
            if (!ConstantValues.canDisplayCO && !ConstantValues.canApproveCO) {
                findViewById<LinearLayout>(R.id.ll_contract_frag).visibility=View.GONE
            } else {
                adapter.addFragment(ContractFragment(), "Contract")
            }


            // The PO page uses only canDisplayPO and canApprovePO; canCreatePO plays no part in
            // the PO test.
            if (!ConstantValues.canDisplayPO && !ConstantValues.canApprovePO) {
                findViewById<LinearLayout>(R.id.ll_po_frag).visibility=View.GONE
            } else {
                adapter.addFragment(ApprovePOFragment(), "PO")
            }


            // GRN and SES put the positive test first, but the rule is the same: any flag of the
            // area adds its page. For example, roles ["ME23N"] leave only canDisplayPO true, so
            // the adapter holds a single page, "PO" at index 0, and the other four tabs are
            // hidden.
            if (ConstantValues.canDisplayGRN || ConstantValues.canGenerateGRN) {
                adapter.addFragment(GRNFragment(), "GRN")
            } else {
                findViewById<LinearLayout>(R.id.ll_grn_frag).visibility=View.GONE
            }


            if (ConstantValues.canDisplaySES || ConstantValues.canGenerateSES || ConstantValues.canApproveSES) {
                adapter.addFragment(SESFragment(), "SES")
            } else {
                findViewById<LinearLayout>(R.id.ll_ses_frag).visibility=View.GONE
            }


            // Shows the not-found panel when no area flag is set; the adapter then has no pages.
            // canCreatePO is also tested here, but this method neither clears nor sets it, so its
            // value is whatever was last assigned to it.
            if(!ConstantValues.canDisplayPR && !ConstantValues.canCreatePR && !ConstantValues.canApprovePR
                && !ConstantValues.canDisplayCO && !ConstantValues.canApproveCO
                && !ConstantValues.canDisplayPO && !ConstantValues.canApprovePO && !ConstantValues.canCreatePO
                && !ConstantValues.canGenerateGRN && !ConstantValues.canDisplayGRN
                && !ConstantValues.canGenerateSES && !ConstantValues.canDisplaySES
                && !ConstantValues.canApproveSES){
                ll_data_not_found.visibility=View.VISIBLE
                adapter.notifyDataSetChanged()

            }

            // On the success path, this assignment is what the tab functions' adapter!! relies on.
            viewPager.adapter = adapter


            // Keeps the tab strip in step with the page that is swiped to
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Maps the new page back to its tab by title and simulates a click, so a swipe
                // restyles the strip through the same handlers as a tap. The click handler then
                // points the pager at the page it is already on.
                override fun onPageSelected(position: Int) {
                    when (adapter.getPageTitle(position).toString()) {
                        "PR" -> findViewById<LinearLayout>(R.id.ll_pr_frag).performClick()
                        "Contract" -> findViewById<LinearLayout>(R.id.ll_contract_frag).performClick()
                        "PO" -> findViewById<LinearLayout>(R.id.ll_po_frag).performClick()
                        "GRN" -> findViewById<LinearLayout>(R.id.ll_grn_frag).performClick()
                        "SES" -> findViewById<LinearLayout>(R.id.ll_ses_frag).performClick()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // Checking for null keeps any adapter already attached, and the check makes sure the
            // tab functions' adapter!! never meets null.
            if (viewPager.adapter == null) {
                viewPager.adapter = ViewPagerAdapterForFragments(supportFragmentManager)
            }
        }
    }






    /**
     * Wires the PR tab and applies it when the intent asked for PR. The click handler and the
     * intent branch restyle the strip in the same way: PR in white with its selected bar, and the
     * other four tabs greyed with their not-selected bars. A tab's look is held only in these
     * views, so every handler has to restyle all five tabs.
     */
    private fun PRClick(tabName: String) {

        findViewById<LinearLayout>(R.id.ll_pr_frag).setOnClickListener {
            // Scrolls the strip so the tab's left edge sits at the start of the visible area. The
            // scroll view clamps to its range, so tabs near the end stop short of the edge.
            findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(findViewById<LinearLayout>(R.id.ll_pr_frag).left,   findViewById<LinearLayout>(R.id.ll_pr_frag).top) //use getLeft() for LTR languages
            // A fixed index 0 works here: PR is always added first when it is added at all, and
            // its tab is hidden when it is not. A visible PR tab therefore always means page 0.
            findViewById<ViewPager>(R.id.main_viewpager_procurement).setCurrentItem(0)

            // Selected look: white icon and label, the selected bar shown and the not-selected bar
            // gone. For each tab, only one bar of the pair is visible.
            findViewById<ImageView>(R.id.iv_pr_frag).setColorFilter(ContextCompat.getColor(applicationContext, R
                .color.whiteColor))
            findViewById<TextView>(R.id.tv_pr_frag).setTextColor(ContextCompat.getColor(applicationContext,R.color
                .whiteColor))
            findViewById<View>(R.id.view_pr_frag_selected).visibility = View.VISIBLE
            findViewById<View>(R.id.view_pr_frag_not_selected).visibility = View.GONE


            // All four other tabs are reset to grey, because any of them may have been the current
            // one.
            findViewById<ImageView>(R.id.iv_contract_frag).setColorFilter(ContextCompat.getColor(applicationContext, R
                .color.greyed_out))
            findViewById<TextView>(R.id.tv_contract_frag).setTextColor(ContextCompat.getColor(applicationContext,R.color
                .greyed_out))
            findViewById<View>(R.id.view_contract_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_contract_frag_not_selected).visibility = View.VISIBLE


            findViewById<ImageView>(R.id.iv_po_frag).setColorFilter(ContextCompat.getColor(applicationContext, R.color
                .greyed_out))
            findViewById<TextView>(R.id.tv_po_frag).setTextColor(ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_po_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_po_frag_not_selected).visibility = View.VISIBLE


            findViewById<ImageView>(R.id.iv_grn_frag).setColorFilter(ContextCompat.getColor(applicationContext, R.color
                .greyed_out))
            findViewById<TextView>(R.id.tv_grn_frag).setTextColor(ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_grn_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_grn_frag_not_selected).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.iv_ses_frag).setColorFilter(ContextCompat.getColor(applicationContext, R.color
                .greyed_out))
            findViewById<TextView>(R.id.tv_ses_frag).setTextColor(ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_ses_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_ses_frag_not_selected).visibility = View.VISIBLE

        }




        // Intent branch: it runs once, during onCreate and after setupViewPager, so the adapter
        // already exists.
        if (tabName == "PR") {
            findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(findViewById<LinearLayout>(R.id.ll_pr_frag).left,
                findViewById<LinearLayout>(R.id.ll_pr_frag).top) //use getLeft() for LTR languages


            // Looks the page up by title instead of assuming index 0, because the page list varies
            // with permissions. If PR was not permitted, no title matches, the pager stays where
            // it is, and the restyling below still runs on the hidden tab.
            for (i in 0 until findViewById<ViewPager>(R.id.main_viewpager_procurement).adapter!!.count) {
                if (findViewById<ViewPager>(R.id.main_viewpager_procurement).adapter!!.getPageTitle(i) == "PR") {
                    findViewById<ViewPager>(R.id.main_viewpager_procurement).currentItem = i
                }
            }


            // Same styling as the click handler, so a tab opened from the intent looks exactly as
            // if it had been tapped.
            findViewById<ImageView>(R.id.iv_pr_frag).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.whiteColor)
            )
            findViewById<TextView>(R.id.tv_pr_frag).setTextColor(
                ContextCompat.getColor(applicationContext,R.color.whiteColor))
            findViewById<View>(R.id.view_pr_frag_selected).visibility = View.VISIBLE
            findViewById<View>(R.id.view_pr_frag_not_selected).visibility = View.GONE

            findViewById<ImageView>(R.id.iv_contract_frag).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<TextView>(R.id.tv_contract_frag).setTextColor(
                ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_contract_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_contract_frag_not_selected).visibility = View.VISIBLE


            findViewById<ImageView>(R.id.iv_po_frag).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<TextView>(R.id.tv_po_frag).setTextColor(
                ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_po_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_po_frag_not_selected).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.iv_grn_frag).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<TextView>(R.id.tv_grn_frag).setTextColor(
                ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_grn_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_grn_frag_not_selected).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.iv_ses_frag).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<TextView>(R.id.tv_ses_frag).setTextColor(
                ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_ses_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_ses_frag_not_selected).visibility = View.VISIBLE




        }

    }

    /**
     * Same pattern as PRClick, for the Contract tab. This click handler searches the adapter by
     * title because Contract's index is 0 or 1, depending on whether PR is present. With PR and
     * Contract permitted, Contract is at index 1; with Contract alone, it is at index 0.
     */
    private fun contractClick(tabName: String) {

        findViewById<LinearLayout>(R.id.ll_contract_frag).setOnClickListener {
            findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(findViewById<LinearLayout>(R.id.ll_contract_frag).left,
                findViewById<LinearLayout>(R.id.ll_contract_frag).top) //use getLeft() for LTR languages

            // The loop visits every page and keeps the last match. Titles are unique in the
            // adapter, so at most one index matches.
            for (i in 0 until findViewById<ViewPager>(R.id.main_viewpager_procurement).adapter!!.count) {
                if (findViewById<ViewPager>(R.id.main_viewpager_procurement).adapter!!.getPageTitle(i) == "Contract") {
                    findViewById<ViewPager>(R.id.main_viewpager_procurement).currentItem = i
                }
            }

            // PR goes back to grey with its not-selected bar.
            findViewById<ImageView>(R.id.iv_pr_frag).setColorFilter(ContextCompat.getColor(applicationContext, R.color
                .greyed_out))
            findViewById<TextView>(R.id.tv_pr_frag).setTextColor(ContextCompat.getColor(applicationContext,R.color
                .greyed_out))
            findViewById<View>(R.id.view_pr_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_pr_frag_not_selected).visibility = View.VISIBLE


            // Contract becomes the highlighted tab, with its selected bar in place of the
            // not-selected one.
            findViewById<ImageView>(R.id.iv_contract_frag).setColorFilter(ContextCompat.getColor(applicationContext,R.color.whiteColor))
            findViewById<TextView>(R.id.tv_contract_frag).setTextColor(ContextCompat.getColor(applicationContext,R.color.whiteColor))
            findViewById<View>(R.id.view_contract_frag_selected).visibility = View.VISIBLE
            findViewById<View>(R.id.view_contract_frag_not_selected).visibility = View.GONE


            findViewById<ImageView>(R.id.iv_po_frag).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<TextView>(R.id.tv_po_frag).setTextColor(
                ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_po_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_po_frag_not_selected).visibility = View.VISIBLE


            findViewById<ImageView>(R.id.iv_grn_frag).setColorFilter(ContextCompat.getColor(applicationContext, R.color
                .greyed_out))
            findViewById<TextView>(R.id.tv_grn_frag).setTextColor(ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_grn_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_grn_frag_not_selected).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.iv_ses_frag).setColorFilter(ContextCompat.getColor(applicationContext, R.color
                .greyed_out))
            findViewById<TextView>(R.id.tv_ses_frag).setTextColor(ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_ses_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_ses_frag_not_selected).visibility = View.VISIBLE



        }


        /*Tab requested through the intent*/
        if (tabName == "Contract") {
            // Intent branch for "Contract", run once at creation with the adapter already
            // attached.
            findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(findViewById<LinearLayout>(R.id.ll_contract_frag).left,
                findViewById<LinearLayout>(R.id.ll_contract_frag).top) //use getLeft() for LTR languages


            for (i in 0 until findViewById<ViewPager>(R.id.main_viewpager_procurement).adapter!!.count) {
                if (findViewById<ViewPager>(R.id.main_viewpager_procurement).adapter!!.getPageTitle(i) == "Contract") {
                    findViewById<ViewPager>(R.id.main_viewpager_procurement).currentItem = i
                }
            }

            findViewById<ImageView>(R.id.iv_pr_frag).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<TextView>(R.id.tv_pr_frag).setTextColor(
                ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_pr_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_pr_frag_not_selected).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.iv_contract_frag).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.whiteColor)
            )
            findViewById<TextView>(R.id.tv_contract_frag).setTextColor(
                ContextCompat.getColor(applicationContext,R.color.whiteColor))
            findViewById<View>(R.id.view_contract_frag_selected).visibility = View.VISIBLE
            findViewById<View>(R.id.view_contract_frag_not_selected).visibility = View.GONE


            findViewById<ImageView>(R.id.iv_po_frag).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<TextView>(R.id.tv_po_frag).setTextColor(
                ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_po_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_po_frag_not_selected).visibility = View.VISIBLE


            findViewById<ImageView>(R.id.iv_grn_frag).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<TextView>(R.id.tv_grn_frag).setTextColor(
                ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_grn_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_grn_frag_not_selected).visibility = View.VISIBLE


            findViewById<ImageView>(R.id.iv_ses_frag).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<TextView>(R.id.tv_ses_frag).setTextColor(
                ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_ses_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_ses_frag_not_selected).visibility = View.VISIBLE


        }


    }

    /**
     * Handles the PO tab in the same way. PO comes after PR and Contract, so its page index is 0,
     * 1 or 2, depending on which of those two are permitted.
     */
    private fun POClick(tabName: String) {
        findViewById<LinearLayout>(R.id.ll_po_frag).setOnClickListener {
            findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(findViewById<LinearLayout>(R.id.ll_po_frag).left,
                findViewById<LinearLayout>(R.id.ll_po_frag).top) //use getLeft() for LTR languages

            for (i in 0 until findViewById<ViewPager>(R.id.main_viewpager_procurement).childCount) {
                if (findViewById<ViewPager>(R.id.main_viewpager_procurement).adapter!!.getPageTitle(i) == "PO") {
                    findViewById<ViewPager>(R.id.main_viewpager_procurement).currentItem = i
                }
            }


            // The four other tabs are greyed with their not-selected bars.
            findViewById<ImageView>(R.id.iv_pr_frag).setColorFilter(ContextCompat.getColor(applicationContext, R.color
                .greyed_out))
            findViewById<TextView>(R.id.tv_pr_frag).setTextColor(ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_pr_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_pr_frag_not_selected).visibility = View.VISIBLE





            findViewById<ImageView>(R.id.iv_contract_frag).setColorFilter(ContextCompat.getColor(applicationContext, R.color
                .greyed_out))
            findViewById<TextView>(R.id.tv_contract_frag).setTextColor(ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_contract_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_contract_frag_not_selected).visibility = View.VISIBLE



            // PO becomes the highlighted tab.
            findViewById<ImageView>(R.id.iv_po_frag).setColorFilter(ContextCompat.getColor(applicationContext,R.color.whiteColor))
            findViewById<TextView>(R.id.tv_po_frag).setTextColor(ContextCompat.getColor(applicationContext,R.color.whiteColor))
            findViewById<View>(R.id.view_po_frag_selected).visibility = View.VISIBLE
            findViewById<View>(R.id.view_po_frag_not_selected).visibility = View.GONE



            findViewById<ImageView>(R.id.iv_grn_frag).setColorFilter(ContextCompat.getColor(applicationContext, R.color
                .greyed_out))
            findViewById<TextView>(R.id.tv_grn_frag).setTextColor(ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_grn_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_grn_frag_not_selected).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.iv_ses_frag).setColorFilter(ContextCompat.getColor(applicationContext, R.color
                .greyed_out))
            findViewById<TextView>(R.id.tv_ses_frag).setTextColor(ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_ses_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_ses_frag_not_selected).visibility = View.VISIBLE



        }


        /*Tab requested through the intent*/
        if (tabName == "PO") {
            // Intent branch for "PO", run once at creation.
            findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(findViewById<LinearLayout>(R.id.ll_po_frag).left,
                findViewById<LinearLayout>(R.id.ll_po_frag).top) //use getLeft() for LTR languages


            // With only PR and PO permitted, the adapter is [PR, PO], so this loop selects index
            // 1.
            for (i in 0 until findViewById<ViewPager>(R.id.main_viewpager_procurement).adapter!!.count) {
                if (findViewById<ViewPager>(R.id.main_viewpager_procurement).adapter!!.getPageTitle(i) == "PO") {
                    findViewById<ViewPager>(R.id.main_viewpager_procurement).currentItem = i
                }
            }

            findViewById<ImageView>(R.id.iv_pr_frag).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<TextView>(R.id.tv_pr_frag).setTextColor(
                ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_pr_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_pr_frag_not_selected).visibility = View.VISIBLE



            findViewById<ImageView>(R.id.iv_contract_frag).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<TextView>(R.id.tv_contract_frag).setTextColor(
                ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_contract_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_contract_frag_not_selected).visibility = View.VISIBLE




            // Highlights PO in the strip whether or not a PO page was found.
            findViewById<ImageView>(R.id.iv_po_frag).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.whiteColor)
            )
            findViewById<TextView>(R.id.tv_po_frag).setTextColor(
                ContextCompat.getColor(applicationContext,R.color.whiteColor))
            findViewById<View>(R.id.view_po_frag_selected).visibility = View.VISIBLE
            findViewById<View>(R.id.view_po_frag_not_selected).visibility = View.GONE


            findViewById<ImageView>(R.id.iv_grn_frag).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<TextView>(R.id.tv_grn_frag).setTextColor(
                ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_grn_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_grn_frag_not_selected).visibility = View.VISIBLE


            findViewById<ImageView>(R.id.iv_ses_frag).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<TextView>(R.id.tv_ses_frag).setTextColor(
                ContextCompat.getColor(applicationContext,R.color.greyed_out))
            findViewById<View>(R.id.view_ses_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_ses_frag_not_selected).visibility = View.VISIBLE


        }


    }


    /**
     * GRN tab wiring, following the same pattern. GRN's page index can be anywhere from 0 to 3,
     * depending on which of PR, Contract and PO come before it.
     */
    private fun GRNClick(tabName: String) {
        findViewById<LinearLayout>(R.id.ll_grn_frag).setOnClickListener {
            findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(findViewById<LinearLayout>(R.id.ll_grn_frag).left,  findViewById<LinearLayout>(R.id.ll_grn_frag).top) //use getLeft() for LTR languages

            for (i in 0 until findViewById<ViewPager>(R.id.main_viewpager_procurement).childCount) {
                if (findViewById<ViewPager>(R.id.main_viewpager_procurement).adapter!!.getPageTitle(i) == "GRN") {
                    findViewById<ViewPager>(R.id.main_viewpager_procurement).currentItem = i
                }
            }


            findViewById<ImageView>(R.id.iv_pr_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            findViewById<TextView>(R.id.tv_pr_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<View>(R.id.view_pr_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_pr_frag_not_selected).visibility = View.VISIBLE





            findViewById<ImageView>(R.id.iv_contract_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            findViewById<TextView>(R.id.tv_contract_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<View>(R.id.view_contract_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_contract_frag_not_selected).visibility = View.VISIBLE



            findViewById<ImageView>(R.id.iv_po_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            findViewById<TextView>(R.id.tv_po_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<View>(R.id.view_po_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_po_frag_not_selected).visibility = View.VISIBLE


            // GRN becomes the highlighted tab, with white icon and label and its selected bar.
            findViewById<ImageView>(R.id.iv_grn_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.whiteColor
                )
            )
            findViewById<TextView>(R.id.tv_grn_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.whiteColor)
            )
            findViewById<View>(R.id.view_grn_frag_selected).visibility = View.VISIBLE
            findViewById<View>(R.id.view_grn_frag_not_selected).visibility = View.GONE


            findViewById<ImageView>(R.id.iv_ses_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            findViewById<TextView>(R.id.tv_ses_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<View>(R.id.view_ses_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_ses_frag_not_selected).visibility = View.VISIBLE

        }


        /*Tab requested through the intent*/
        if (tabName == "GRN") {
            // Intent branch for "GRN", run once at creation.
            findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(
                findViewById<LinearLayout>(R.id.ll_grn_frag).left,  findViewById<LinearLayout>(R.id.ll_grn_frag).top) //use getLeft() for LTR languages


            // With every area permitted, the adapter is [PR, Contract, PO, GRN, SES], and GRN
            // resolves to index 3.
            for (i in 0 until findViewById<ViewPager>(R.id.main_viewpager_procurement).adapter!!.count) {
                if (findViewById<ViewPager>(R.id.main_viewpager_procurement).adapter!!.getPageTitle(i) == "GRN") {
                    findViewById<ViewPager>(R.id.main_viewpager_procurement).currentItem = i
                }
            }

            findViewById<ImageView>(R.id.iv_pr_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            findViewById<TextView>(R.id.tv_pr_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<View>(R.id.view_pr_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_pr_frag_not_selected).visibility = View.VISIBLE



            findViewById<ImageView>(R.id.iv_contract_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            findViewById<TextView>(R.id.tv_contract_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<View>(R.id.view_contract_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_contract_frag_not_selected).visibility = View.VISIBLE




            findViewById<ImageView>(R.id.iv_po_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            findViewById<TextView>(R.id.tv_po_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<View>(R.id.view_po_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_po_frag_not_selected).visibility = View.VISIBLE


            findViewById<ImageView>(R.id.iv_grn_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.whiteColor
                )
            )
            findViewById<TextView>(R.id.tv_grn_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.whiteColor)
            )
            findViewById<View>(R.id.view_grn_frag_selected).visibility = View.VISIBLE
            findViewById<View>(R.id.view_grn_frag_not_selected).visibility = View.GONE



            findViewById<ImageView>(R.id.iv_ses_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            findViewById<TextView>(R.id.tv_ses_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<View>(R.id.view_ses_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_ses_frag_not_selected).visibility = View.VISIBLE


        }


    }


    /**
     * SES tab wiring. SES is always the last page when present, so its index equals the number of
     * other permitted areas; with all five areas, that index is 4.
     */
    private fun SESClick(tabName: String) {
        findViewById<LinearLayout>(R.id.ll_ses_frag).setOnClickListener {
            findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(findViewById<LinearLayout>(R.id.ll_ses_frag).left,  findViewById<LinearLayout>(R.id.ll_ses_frag).top) //use getLeft() for LTR languages

            for (i in 0 until findViewById<ViewPager>(R.id.main_viewpager_procurement).childCount) {
                if (findViewById<ViewPager>(R.id.main_viewpager_procurement).adapter!!.getPageTitle(i) == "SES") {
                    findViewById<ViewPager>(R.id.main_viewpager_procurement).currentItem = i
                }
            }


            findViewById<ImageView>(R.id.iv_pr_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            findViewById<TextView>(R.id.tv_pr_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<View>(R.id.view_pr_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_pr_frag_not_selected).visibility = View.VISIBLE



            findViewById<ImageView>(R.id.iv_contract_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            findViewById<TextView>(R.id.tv_contract_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<View>(R.id.view_contract_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_contract_frag_not_selected).visibility = View.VISIBLE


            findViewById<ImageView>(R.id.iv_po_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            findViewById<TextView>(R.id.tv_po_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<View>(R.id.view_po_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_po_frag_not_selected).visibility = View.VISIBLE

            findViewById<ImageView>(R.id.iv_grn_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            findViewById<TextView>(R.id.tv_grn_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<View>(R.id.view_grn_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_grn_frag_not_selected).visibility = View.VISIBLE

            // SES becomes the highlighted tab.
            findViewById<ImageView>(R.id.iv_ses_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.whiteColor
                )
            )
            findViewById<TextView>(R.id.tv_ses_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.whiteColor)
            )
            findViewById<View>(R.id.view_ses_frag_selected).visibility = View.VISIBLE
            findViewById<View>(R.id.view_ses_frag_not_selected).visibility = View.GONE

        }


        /*Tab requested through the intent*/
        if (tabName == "SES") {
            // Intent branch for "SES", run once at creation.
            findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(
                findViewById<LinearLayout>(R.id.ll_ses_frag).left,  findViewById<LinearLayout>(R.id.ll_ses_frag).top) //use getLeft() for LTR languages
            findViewById<HorizontalScrollView>(R.id.hsv).scrollTo(
                findViewById<LinearLayout>(R.id.ll_ses_frag).left,  findViewById<LinearLayout>(R.id.ll_ses_frag).top) //use getLeft() for LTR languages


            // For example, roles that grant only GRN and SES flags give the adapter [GRN, SES], so
            // SES resolves to index 1.
            for (i in 0 until findViewById<ViewPager>(R.id.main_viewpager_procurement).adapter!!.count) {
                if (findViewById<ViewPager>(R.id.main_viewpager_procurement).adapter!!.getPageTitle(i) == "SES") {
                    findViewById<ViewPager>(R.id.main_viewpager_procurement).currentItem = i
                }
            }

            // The other four tabs are greyed so that only SES reads as selected.
            findViewById<ImageView>(R.id.iv_pr_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            findViewById<TextView>(R.id.tv_pr_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<View>(R.id.view_pr_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_pr_frag_not_selected).visibility = View.VISIBLE



            findViewById<ImageView>(R.id.iv_contract_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            findViewById<TextView>(R.id.tv_contract_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<View>(R.id.view_contract_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_contract_frag_not_selected).visibility = View.VISIBLE




            findViewById<ImageView>(R.id.iv_po_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            findViewById<TextView>(R.id.tv_po_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<View>(R.id.view_po_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_po_frag_not_selected).visibility = View.VISIBLE


            findViewById<ImageView>(R.id.iv_grn_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.greyed_out
                )
            )
            findViewById<TextView>(R.id.tv_grn_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.greyed_out)
            )
            findViewById<View>(R.id.view_grn_frag_selected).visibility = View.GONE
            findViewById<View>(R.id.view_grn_frag_not_selected).visibility = View.VISIBLE



            findViewById<ImageView>(R.id.iv_ses_frag).setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.whiteColor
                )
            )
            findViewById<TextView>(R.id.tv_ses_frag).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.whiteColor)
            )
            findViewById<View>(R.id.view_ses_frag_selected).visibility = View.VISIBLE
            findViewById<View>(R.id.view_ses_frag_not_selected).visibility = View.GONE


        }


    }



    /*Bottom Menu Click*/

    private fun onBottomMenuClick() {

        // Each bottom-menu item replaces this screen instead of stacking on top of it: it starts
        // the target, finishes this activity and swaps the window animation for a fade.
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener{
            // Every bottom-menu target gets a "screen" extra. Home and settings open the same screen
            // with 0 and 3, services sends 1, and notifications opens the profile screen with 2.
            val nextActivity = Intent(this, HomePageSingle::class.java)
            // If the target is already in the task, CLEAR_TOP closes the activities above it.
            nextActivity.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            nextActivity.putExtra("screen", 0)
            startActivity(nextActivity)
            // Finishing removes this screen, so Back from the target does not return here.
            finish()
            // overridePendingTransition must come directly after startActivity or finish; here it
            // replaces that switch's default animation with the fade pair.
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

        // Services opens the inbox screen with the same replace-and-fade steps.
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener{
            val nextActivity = Intent(this, InboxSingleScreen::class.java)
            nextActivity.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            nextActivity.putExtra("screen", 1)
            startActivity(nextActivity)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener{
            val nextActivity = Intent(this, Profile::class.java)
            nextActivity.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            nextActivity.putExtra("screen", 2)
            startActivity(nextActivity)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener{
            val nextActivity = Intent(this, HomePageSingle::class.java)
            nextActivity.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            nextActivity.putExtra("screen", 3)
            startActivity(nextActivity)
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }


    }

    /*QR Code Logo Click*/
    private fun onQRLogoClick() {

        // Unlike the bottom menu, this does not finish the activity, so Back from the QR screen
        // returns here with the pages and tab selection unchanged.
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {

            startActivity(
                Intent(this, QRProfileScreen::class.java)
            )

        }

    }





    /**
     * Unregisters the callback registered in onCreate. Without this, the system would keep calling
     * onLost with a reference to a destroyed activity.
     */
    override fun onDestroy() {
        networkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        // Clearing the field means a repeated pass skips the call, because unregistering an
        // unknown callback throws IllegalArgumentException.
        networkCallback = null
        super.onDestroy()
    }

    /**
     * Back first returns to page 0 and only then closes the activity. Page 0 is the first
     * permitted area, which is PR whenever PR is present.
     */
    override fun onBackPressed() {


        if(findViewById<ViewPager>(R.id.main_viewpager_procurement).currentItem!=0){
            findViewById<ViewPager>(R.id.main_viewpager_procurement)
                .setCurrentItem(0, true)
        }
        else{
            finish()
        }


    }





}
