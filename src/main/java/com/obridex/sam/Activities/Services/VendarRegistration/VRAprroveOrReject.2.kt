package com.obridex.sam.Activities.Services.VendarRegistration

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.R
import org.json.JSONException
import java.util.Locale

/**
 * Shows a vendor registration split into six step cards, each styled by its approval status from
 * the launching intent. A rejected card reopens the matching form for editing, and submit is
 * offered only when all six steps are approved.
 */
class VRAprroveOrReject : BaseActivityForDrawer() {

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private var mUID = ""
    private var flag_isApprovedStep1 = false
    private var flag_isApprovedStep2 = false
    private var flag_isApprovedStep3 = false
    private var flag_isApprovedStep4 = false
    private var flag_isApprovedStep5 = false
    private var flag_isApprovedStep6 = false

    private var isApprovedStep1 = ""
    private var isApprovedStep2 = ""
    private var isApprovedStep3 = ""
    private var isApprovedStep4 = ""
    private var isApprovedStep5 = ""
    private var isApprovedStep6 = ""
    private var isApprovedStep7 = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Night mode is forced off, so the fixed green and red card colours below never meet a
        // dark theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        val vaButton = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.activity_vraprrove_or_reject, null, false)
        val defaultLocale = Locale.ENGLISH
        // Locale.setDefault changes the default for the whole process, not just this screen. Date
        // formatting done later, including parseDateToddMMyyyy2, runs under English rules.
        Locale.setDefault(defaultLocale)
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
        // Index 0 places the inflated screen before the drawer's existing children, so it is the
        // main content and any drawer panels stay on top of it.
        drawerLayout.addView(vaButton, 0)
        // The preferences file is opened in private mode, so only this app can read it.
        sharedPreferences = this.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val am = AccountManager.get(applicationContext)
        var userId_user_Id = ""
        // With no account of type "com.obridex.sam", accounts[0] throws. The empty catch then
        // leaves mUID as "", and that value is passed to every edit form and to
        // realTimeListenerForStepChange.
        try {
            val accounts = am.getAccountsByType("com.obridex.sam")
            val account = accounts[0]

            userId_user_Id = am.getUserData(account, ConstantValues.userId)
            mUID = userId_user_Id
            userId_user_Id = ConstantFunctions.removeLeadingZeros(userId_user_Id)
            // The second assignment overwrites the first, so mUID ends up holding the result of
            // removeLeadingZeros, not the raw user data.
            mUID = userId_user_Id
        } catch (_: Exception) {
        }
        onBackArrowClick()
        onBottomMenuClick()
        onQRLogoClick()

        val intent = intent
        // A missing "Id" extra becomes the text "null" through toString(). That text is then sent
        // as companyId to the forms, to submitClick and to the listener.
        companyId = intent.getStringExtra("Id").toString()
        val companyName1 = intent.getStringExtra(ConstantValues.Name)
        intent.getStringExtra(ConstantValues.Email)
        intent.getStringExtra(ConstantValues.PassCode)
        intent.getStringExtra(ConstantValues.Organization)
        val location = intent.getStringExtra(ConstantValues.Location)
        var organizationSector = intent.getStringExtra(ConstantValues.OrganizationSector)
        val companyName = intent.getStringExtra(ConstantValues.CompanyName)
        val languagePreference = intent.getStringExtra(ConstantValues.LanguagePreference)
        val tradeLicense = intent.getStringExtra(ConstantValues.TradeLicense)
        var issueDate = intent.getStringExtra(ConstantValues.IssueDate)
        var expiryDate = intent.getStringExtra(ConstantValues.ExpiryDate)
        var primaryEmail = intent.getStringExtra(ConstantValues.PrimaryEmail)
        var secondaryEmail = intent.getStringExtra(ConstantValues.SecondaryEmail)
        var telephone = intent.getStringExtra(ConstantValues.Telephone)
        intent.getStringExtra("Currency")
        var internetAddress = intent.getStringExtra("InternetAddress")
        intent.getStringExtra(ConstantValues.StringernetAddress)
        var yearsOperateInUAE = intent.getStringExtra(ConstantValues.YearsOperateInUAE)
        var countryRegion = intent.getStringExtra(ConstantValues.CountryRegion)
        var city = intent.getStringExtra(ConstantValues.City)
        var zipCode = intent.getStringExtra(ConstantValues.ZipCode)
        var street = intent.getStringExtra(ConstantValues.Street)
        var street_no = intent.getStringExtra(ConstantValues.StreetNo)
        var building = intent.getStringExtra(ConstantValues.Building)
        var firstName = intent.getStringExtra(ConstantValues.FirstName)
        intent.getStringExtra(ConstantValues.LastName)
        var jobTitle = intent.getStringExtra(ConstantValues.JobTitle)
        intent.getStringExtra(ConstantValues.OtherJobTitle)
        var primaryContactNumber = intent.getStringExtra(ConstantValues.PrimaryContactNumber)
        var secondaryContactNumber = intent.getStringExtra(ConstantValues.SecondaryContactNumber)
        intent.getStringExtra(ConstantValues.ContactPersonPrimaryEmail)
        intent.getStringExtra(ConstantValues.ContactPersonSecondaryEmail)
        var bankName = intent.getStringExtra(ConstantValues.BankName)
        var bankCountry = intent.getStringExtra(ConstantValues.BankCountry)
        var bankKey = intent.getStringExtra(ConstantValues.BankKey)
        var bankAccount = intent.getStringExtra(ConstantValues.BankAccount)
        var IBAN = intent.getStringExtra(ConstantValues.IBAN)
        var vat_trn = intent.getStringExtra(ConstantValues.VATTRN)
        var paymentMethod = intent.getStringExtra(ConstantValues.PaymentMethod)
        var paymentCurrency = intent.getStringExtra(ConstantValues.PaymentCurrency)
        var paymentTerms = intent.getStringExtra(ConstantValues.PaymentTerms)
        var procurementCategory = intent.getStringExtra(ConstantValues.ProcurementCategory)

        intent.getStringExtra(ConstantValues.DateTime)
        // Status codes used below: "1" means approved (green card, swipe row hidden, no edit on
        // tap), "0" means rejected (red card, reject icon shown, tap opens the edit form), and "2"
        // or a missing extra leaves the card swipeable. A missing extra becomes the string "null"
        // here.
        isApprovedStep1 = intent.getStringExtra(ConstantValues.IsApprovedStep1).toString()
        isApprovedStep2 = intent.getStringExtra(ConstantValues.IsApprovedStep2).toString()
        isApprovedStep3 = intent.getStringExtra(ConstantValues.IsApprovedStep3).toString()
        isApprovedStep4 = intent.getStringExtra(ConstantValues.IsApprovedStep4).toString()
        isApprovedStep5 = intent.getStringExtra(ConstantValues.IsApprovedStep5).toString()
        isApprovedStep6 = intent.getStringExtra(ConstantValues.IsApprovedStep6).toString()
        isApprovedStep7 = intent.getStringExtra(ConstantValues.IsApprovedStep7).toString()
        val Step1RejectReason = intent.getStringExtra(ConstantValues.Step1RejectReason)
        val Step2RejectReason = intent.getStringExtra(ConstantValues.Step2RejectReason)
        val Step3RejectReason = intent.getStringExtra(ConstantValues.Step3RejectReason)
        val Step4RejectReason = intent.getStringExtra(ConstantValues.Step4RejectReason)
        val Step5RejectReason = intent.getStringExtra(ConstantValues.Step5RejectReason)
        val Step6RejectReason = intent.getStringExtra(ConstantValues.Step6RejectReason)
        intent.getStringExtra(ConstantValues.Step7RejectReason)
        var ownerName = intent.getStringExtra(ConstantValues.OwnerName)
        var ownerEmail = intent.getStringExtra(ConstantValues.OwnerEmail)
        var ownerMobile = intent.getStringExtra(ConstantValues.OwnerMobile)
        var clientName1 = intent.getStringExtra(ConstantValues.ClientReferenceName)
        var clientMail1 = intent.getStringExtra(ConstantValues.ClientReferenceEmail)
        var clientMobile1 = intent.getStringExtra(ConstantValues.ClientReferenceMobile)
        var clientName2 = intent.getStringExtra(ConstantValues.ClientReferenceName2)
        var clientMail2 = intent.getStringExtra(ConstantValues.ClientReferenceEmail2)
        var clientMobile2 = intent.getStringExtra(ConstantValues.ClientReferenceMobile2)
        var clientName3 = intent.getStringExtra(ConstantValues.ClientReferenceName3)
        var clientMail3 = intent.getStringExtra(ConstantValues.ClientReferenceEmail3)
        var clientMobile3 = intent.getStringExtra(ConstantValues.ClientReferenceMobile3)
        intent.getStringExtra(ConstantValues.IsAllLevelOneApproved)
        intent.getStringExtra(ConstantValues.IsAllLevelTwoApproved)



        // Owner and client reference fields default to "" so that their views show blank rather
        // than depending on a null extra.
        if (ownerName == null) ownerName = ""
        if (ownerEmail == null) ownerEmail = ""
        if (ownerMobile == null) ownerMobile = ""
        if (clientName1 == null) clientName1 = ""
        if (clientMail1 == null) clientMail1 = ""
        if (clientMobile1 == null) clientMobile1 = ""
        if (clientName2 == null) clientName2 = ""
        if (clientMail2 == null) clientMail2 = ""
        if (clientMobile2 == null) clientMobile2 = ""
        if (clientName3 == null) clientName3 = ""
        if (clientMail3 == null) clientMail3 = ""
        if (clientMobile3 == null) clientMobile3 = ""


        // Without a VAT/TRN extra, neither the logo nor the attachment list is requested.
        // tv_fd_vat then shows empty.
        if (vat_trn != null) {
            getLogoDocument(vat_trn)
            callingAttachmentAPI(vat_trn)
        }

        // Org Types
        if (isApprovedStep1 == "1") {
            // Approved: all three info icons and the swipe row are hidden, so an approved step
            // offers no action. The row click listener below also ignores this status.
            flag_isApprovedStep1 = true
            findViewById<ImageView>(R.id.reject_info_org_types).visibility = GONE
            findViewById<ImageView>(R.id.approve_info_org_types).visibility = GONE
            findViewById<ImageView>(R.id.review_info_org_types).visibility = GONE

            findViewById<LinearLayout>(R.id.ll_swipe_org_type).visibility = GONE
            findViewById<CardView>(R.id.cv_org_types).setCardBackgroundColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green_va
                )
            )
            findViewById<TextView>(R.id.tv_org_type).setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green
                )
            )
            findViewById<ImageView>(R.id.show_org_types).setColorFilter(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green
                )
            )
            // A new GradientDrawable is built for each card. Sharing one instance would mean a
            // later colour change on one card restyles every card that uses it.
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.setColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green_50
                )
            )
            // setStroke and cornerRadius take pixel values, so the border stays one physical pixel
            // wide and the 20f radius shrinks visually on denser screens.
            background.setStroke(
                1,
                ContextCompat.getColor(
                    applicationContext, R.color.home_green
                )
            ) // 1px green border
            background.cornerRadius = 20f

            findViewById<CardView>(R.id.cv_org_types).setCardElevation(10f)
            findViewById<CardView>(R.id.cv_org_types).background = background

        } else if (isApprovedStep1 == "0") {
            flag_isApprovedStep1 = false
            // Rejected: only the reject icon is shown. The rejection reason is displayed only when
            // its extra is present.
            findViewById<ImageView>(R.id.reject_info_org_types).visibility = VISIBLE
            findViewById<ImageView>(R.id.approve_info_org_types).visibility = GONE
            findViewById<ImageView>(R.id.review_info_org_types).visibility = GONE

            findViewById<LinearLayout>(R.id.ll_swipe_org_type).visibility = GONE
            findViewById<CardView>(R.id.cv_org_types).setCardBackgroundColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2
                )
            )
            findViewById<TextView>(R.id.tv_org_type).setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2
                )
            )
            findViewById<ImageView>(R.id.show_org_types).setColorFilter(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2
                )
            )
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.setColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2_70
                )
            )
            background.setStroke(
                1,
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2_40
                )
            ) // 1px red border
            background.cornerRadius = 20f
            findViewById<CardView>(R.id.cv_org_types).background = background
            if (Step1RejectReason != null) {
                showRejectionDetails1(Step1RejectReason)
            }
        }

        // Org Procurement Category
        if (isApprovedStep2 == "1") {
            flag_isApprovedStep2 = true
            findViewById<ImageView>(R.id.iv_reject_info_pro_cat).visibility = GONE
            findViewById<ImageView>(R.id.iv_approve_info_pro_cat).visibility = GONE
            findViewById<ImageView>(R.id.iv_review_info_pro_cat).visibility = GONE

            findViewById<LinearLayout>(R.id.ll_swipe_pc).visibility = GONE
            findViewById<CardView>(R.id.cv_pro_cat).setCardBackgroundColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green_va
                )
            )
            findViewById<TextView>(R.id.tv_pro_cat).setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green
                )
            )
            findViewById<ImageView>(R.id.show_pro_cat).setColorFilter(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green
                )
            )
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.setColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green_50
                )
            )
            background.setStroke(
                1,
                ContextCompat.getColor(
                    applicationContext, R.color.home_green
                )
            ) // 1px green border
            background.cornerRadius = 20f

            findViewById<CardView>(R.id.cv_pro_cat).background = background

        } else if (isApprovedStep2 == "0") {
            flag_isApprovedStep2 = true
            findViewById<ImageView>(R.id.iv_reject_info_pro_cat).visibility = VISIBLE
            findViewById<ImageView>(R.id.iv_approve_info_pro_cat).visibility = GONE
            findViewById<ImageView>(R.id.iv_review_info_pro_cat).visibility = GONE

            findViewById<LinearLayout>(R.id.ll_swipe_pc).visibility = GONE
            findViewById<CardView>(R.id.cv_pro_cat).setCardBackgroundColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2
                )
            )
            findViewById<TextView>(R.id.tv_pro_cat).setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2
                )
            )
            findViewById<ImageView>(R.id.show_pro_cat).setColorFilter(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2
                )
            )
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.setColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2_70
                )
            )
            background.setStroke(
                1,
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2_40
                )
            ) // 1px red border
            background.cornerRadius = 20f

            findViewById<CardView>(R.id.cv_pro_cat).setCardElevation(10f)
            findViewById<CardView>(R.id.cv_pro_cat).background = background

            if (Step2RejectReason != null) {
                showRejectionDetails2(Step2RejectReason)
            }
        }

        // General Information
        if (isApprovedStep3 == "1") {
            flag_isApprovedStep3 = true
            findViewById<ImageView>(R.id.reject_info_gi).visibility = GONE
            findViewById<ImageView>(R.id.approve_info_gi).visibility = GONE
            findViewById<ImageView>(R.id.review_info_gi).visibility = GONE

            findViewById<LinearLayout>(R.id.ll_swipe_gi).visibility = GONE
            findViewById<CardView>(R.id.cv_gi).setCardBackgroundColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green_va
                )
            )
            findViewById<TextView>(R.id.tv_gi).setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green
                )
            )
            findViewById<ImageView>(R.id.show_gi).setColorFilter(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green
                )
            )
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.setColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green_50
                )
            )
            background.setStroke(
                1,
                ContextCompat.getColor(
                    applicationContext, R.color.home_green
                )
            ) // 1px green border
            background.cornerRadius = 20f

            findViewById<CardView>(R.id.cv_gi).background = background
        } else if (isApprovedStep3 == "0") {
            flag_isApprovedStep3 = true
            findViewById<ImageView>(R.id.reject_info_gi).visibility = VISIBLE
            findViewById<ImageView>(R.id.approve_info_gi).visibility = GONE
            findViewById<ImageView>(R.id.review_info_gi).visibility = GONE

            findViewById<LinearLayout>(R.id.ll_swipe_gi).visibility = GONE
            findViewById<CardView>(R.id.cv_gi).setCardBackgroundColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2
                )
            )
            findViewById<TextView>(R.id.tv_gi).setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2
                )
            )
            findViewById<ImageView>(R.id.show_gi).setColorFilter(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2
                )
            )
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.setColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2_70
                )
            )
            background.setStroke(
                1,
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2_40
                )
            ) // 1px red border
            background.cornerRadius = 20f

            findViewById<CardView>(R.id.cv_gi).background = background
            if (Step3RejectReason != null) {
                showRejectionDetails3(Step3RejectReason)
            }
        }

        // Contact Person Information
        if (isApprovedStep4 == "1") {
            flag_isApprovedStep4 = true
            findViewById<ImageView>(R.id.iv_reject_info_cp_info).visibility = GONE
            findViewById<ImageView>(R.id.iv_approve_info_cp_info).visibility = GONE
            findViewById<ImageView>(R.id.iv_review_info_cp_info).visibility = GONE

            findViewById<LinearLayout>(R.id.ll_swipe_cpi).visibility = GONE
            findViewById<CardView>(R.id.cv_cp_info).setCardBackgroundColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green_va
                )
            )
            findViewById<TextView>(R.id.tv_cp_info).setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green
                )
            )
            findViewById<ImageView>(R.id.show_cp_info).setColorFilter(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green
                )
            )
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.setColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green_50
                )
            )
            background.setStroke(
                1,
                ContextCompat.getColor(
                    applicationContext, R.color.home_green
                )
            ) // 1px green border
            background.cornerRadius = 20f

            findViewById<CardView>(R.id.cv_cp_info).background = background
        } else if (isApprovedStep4 == "0") {
            flag_isApprovedStep4 = true
            findViewById<ImageView>(R.id.iv_reject_info_cp_info).visibility = VISIBLE
            findViewById<ImageView>(R.id.iv_approve_info_cp_info).visibility = GONE
            findViewById<ImageView>(R.id.iv_review_info_cp_info).visibility = GONE

            findViewById<LinearLayout>(R.id.ll_swipe_cpi).visibility = GONE
            findViewById<CardView>(R.id.cv_cp_info).setCardBackgroundColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2
                )
            )
            findViewById<TextView>(R.id.tv_cp_info).setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2
                )
            )
            findViewById<ImageView>(R.id.show_cp_info).setColorFilter(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2
                )
            )
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.setColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2_70
                )
            )
            background.setStroke(
                1,
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2_40
                )
            ) // 1px red border
            background.cornerRadius = 20f
            findViewById<CardView>(R.id.cv_cp_info).background = background

            if (Step4RejectReason != null) {
                // The step 4 reason is displayed through showRejectionDetails5.
                showRejectionDetails5(Step4RejectReason)
            }
        }

        // Financial Details
        if (isApprovedStep5 == "1") {
            flag_isApprovedStep5 = true
            findViewById<ImageView>(R.id.iv_reject_info_fd).visibility = GONE
            findViewById<ImageView>(R.id.iv_approve_info_fd).visibility = GONE
            findViewById<ImageView>(R.id.iv_review_info_fd).visibility = GONE

            findViewById<LinearLayout>(R.id.ll_swipe_fd).visibility = GONE
            findViewById<TextView>(R.id.tv_fd).setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green
                )
            )
            findViewById<ImageView>(R.id.show_fd).setColorFilter(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green
                )
            )
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.setColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green_50
                )
            )
            background.setStroke(
                1,
                ContextCompat.getColor(
                    applicationContext, R.color.home_green
                )
            ) // 1px green border
            background.cornerRadius = 20f
            findViewById<CardView>(R.id.cv_fd).background = background


        } else if (isApprovedStep5 == "0") {

            flag_isApprovedStep5 = true
            findViewById<ImageView>(R.id.iv_reject_info_fd).visibility = VISIBLE
            findViewById<ImageView>(R.id.iv_approve_info_fd).visibility = GONE
            findViewById<ImageView>(R.id.iv_review_info_fd).visibility = GONE
            findViewById<LinearLayout>(R.id.ll_swipe_fd).visibility = GONE
            findViewById<TextView>(R.id.tv_fd).setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2
                )
            )
            findViewById<ImageView>(R.id.show_fd).setColorFilter(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2
                )
            )
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.setColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2_70
                )
            )
            background.setStroke(
                1,
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2_40
                )
            ) // 1px red border
            background.cornerRadius = 20f
            findViewById<CardView>(R.id.cv_fd).background = background

            if (Step5RejectReason != null) {
                // The step 5 reason is displayed through showRejectionDetails6.
                showRejectionDetails6(Step5RejectReason)
            }

        }


        // Document Attachment
        if (isApprovedStep6 == "1") {
            flag_isApprovedStep6 = true
            findViewById<ImageView>(R.id.iv_reject_info_doc_attach).visibility = GONE
            findViewById<ImageView>(R.id.iv_approve_info_doc_attach).visibility = GONE
            findViewById<ImageView>(R.id.iv_review_info_doc_attach).visibility = GONE
            findViewById<LinearLayout>(R.id.ll_swipe_doc_att).visibility = GONE
            findViewById<TextView>(R.id.tv_doc_attach).setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green
                )
            )
            findViewById<ImageView>(R.id.show_doc_attach).setColorFilter(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green
                )
            )
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.setColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_green_50
                )
            )
            background.setStroke(
                1,
                ContextCompat.getColor(
                    applicationContext, R.color.home_green
                )
            ) // 1px green border
            background.cornerRadius = 20f
            findViewById<CardView>(R.id.cv_doc_attach).background = background

        } else if (isApprovedStep6 == "0") {
            flag_isApprovedStep6 = true
            findViewById<ImageView>(R.id.iv_reject_info_doc_attach).visibility = VISIBLE
            findViewById<ImageView>(R.id.iv_approve_info_doc_attach).visibility = GONE
            findViewById<ImageView>(R.id.iv_review_info_doc_attach).visibility = GONE

            findViewById<LinearLayout>(R.id.ll_swipe_doc_att).visibility = GONE

            findViewById<TextView>(R.id.tv_doc_attach).setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2
                )
            )
            findViewById<ImageView>(R.id.show_doc_attach).setColorFilter(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2
                )
            )
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.setColor(
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2_70
                )
            )
            background.setStroke(
                1,
                ContextCompat.getColor(
                    applicationContext, R.color.home_red_2_40
                )
            ) // 1px red border
            background.cornerRadius = 20f
            findViewById<CardView>(R.id.cv_doc_attach).background = background
            if (Step6RejectReason != null) {
                // The step 6 reason is displayed through showRejectionDetails7.
                showRejectionDetails7(Step6RejectReason)
            }
        }


        try {

            // Organization Types
            findViewById<TextView>(R.id.tv_org_name).text = companyName1

            findViewById<TextView>(R.id.tv_org_location).text = location
            findViewById<TextView>(R.id.tv_org_sector).text = organizationSector

            // General Information
            findViewById<TextView>(R.id.tv_gi_com_name).text = companyName

            findViewById<TextView>(R.id.tv_gi_lang).text = languagePreference

            findViewById<TextView>(R.id.tv_gi_tlc).text = tradeLicense

            // Null dates skip parsing and go to setText as null, which a TextView shows as empty
            // text.
            if (issueDate != null) {
                issueDate = ConstantFunctions.parseDateToddMMyyyy2(issueDate)
            }
            findViewById<TextView>(R.id.tv_gi_issue_date).text = issueDate

            if (expiryDate != null) {
                expiryDate = ConstantFunctions.parseDateToddMMyyyy2(expiryDate)
            }
            findViewById<TextView>(R.id.tv_gi_expiry_date).text = expiryDate

            // Contact Information
            findViewById<TextView>(R.id.tv_gi_pm).text = primaryEmail

            findViewById<TextView>(R.id.tv_gi_se).text = secondaryEmail

            findViewById<TextView>(R.id.tv_gi_tel).text = telephone

            // Communication Details
            findViewById<TextView>(R.id.tv_gi_ia).text = internetAddress

            // toString() on a missing extra shows the literal text "null" in this view. The other
            // fields pass null straight to setText and show as empty.
            findViewById<TextView>(R.id.tv_gi_ycce).text = yearsOperateInUAE.toString()

            // Company Registration address details
            findViewById<TextView>(R.id.tv_gi_country).text = countryRegion

            findViewById<TextView>(R.id.tv_gi_city).text = city

            findViewById<TextView>(R.id.tv_gi_zip).text = zipCode

            findViewById<TextView>(R.id.tv_gi_street).text = street

            findViewById<TextView>(R.id.tv_gi_street_no).text = street_no

            findViewById<TextView>(R.id.tv_gi_building).text = building

            // Personal details
            findViewById<TextView>(R.id.tv_pd_fname).text = firstName

            findViewById<TextView>(R.id.tv_pd_job_title).text = jobTitle

            findViewById<TextView>(R.id.tv_pd_contact_number).text = primaryContactNumber

            findViewById<TextView>(R.id.tv_pd_scn).text = secondaryContactNumber

            findViewById<TextView>(R.id.tv_pd_pe).text = primaryEmail

            findViewById<TextView>(R.id.tv_pd_se).text = secondaryEmail

            // Owner Details
            findViewById<TextView>(R.id.tv_owner_name).text = ownerName
            findViewById<TextView>(R.id.tv_owner_email).text = ownerEmail
            findViewById<TextView>(R.id.tv_owner_mobile).text = ownerMobile

            // Client Ref 1
            findViewById<TextView>(R.id.tv_client_ref_name).text = clientName1
            findViewById<TextView>(R.id.tv_client_ref_email).text = clientMail1
            findViewById<TextView>(R.id.tv_client_ref_mobile).text = clientMobile1

            // Client Ref 2
            findViewById<TextView>(R.id.tv_client_ref_name_2).text = clientName2
            findViewById<TextView>(R.id.tv_client_ref_email2).text = clientMail2
            findViewById<TextView>(R.id.tv_client_ref_mobile2).text = clientMobile2

            // Client Ref 3
            findViewById<TextView>(R.id.tv_client_ref_name3).text = clientName3
            findViewById<TextView>(R.id.tv_client_ref_email3).text = clientMail3
            findViewById<TextView>(R.id.tv_client_ref_mobile3).text = clientMobile3

            // Bank Details
            findViewById<TextView>(R.id.tv_fd_country).text = bankCountry

            findViewById<TextView>(R.id.tv_fd_bank_name).text = bankName
            findViewById<TextView>(R.id.tv_fd_swift_code).text = bankKey
            findViewById<TextView>(R.id.tv_fd_bank_account).text = bankAccount
            findViewById<TextView>(R.id.tv_fd_iban).text = IBAN
            findViewById<TextView>(R.id.tv_fd_vat).text = vat_trn

            // Payment Details
            findViewById<TextView>(R.id.tv_fd_payment_method).text = paymentMethod

            findViewById<TextView>(R.id.tv_fd_currency).text = paymentCurrency


            // Procurement Categories, listed as bullet points
            if (procurementCategory != null && procurementCategory.length > 0) {
                // split does not trim, so "A, B" keeps a leading space on the second item. An
                // empty entry such as the one in "A,,B" produces a bullet with no text.
                val items = procurementCategory.split(",").toTypedArray()
                var flag = 0
                for (item in items) {
                    // The first item gets a " • " prefix and each later item gets a blank line
                    // plus "• ". Starting from an empty view, "A,B" becomes " • A \n\n• B". Text
                    // is appended to whatever the view already holds, so running this twice would
                    // repeat the list.
                    if (flag == 0) {
                        findViewById<TextView>(R.id.tv_pc_org_name).text =
                            findViewById<TextView>(R.id.tv_pc_org_name).text.toString() + " \u2022 " + item
                    } else {
                        findViewById<TextView>(R.id.tv_pc_org_name).text =
                            findViewById<TextView>(R.id.tv_pc_org_name).text.toString() + " " + "\n\n\u2022 " + item
                    }
                    flag++
                }
            }
            // These four procurement fields always show the fixed text "not available" whatever
            // the intent carries. Only payment terms come from the intent.
            findViewById<TextView>(R.id.tv_pc_sbiv).text = "not available"
            findViewById<TextView>(R.id.tv_pc_st).text = "not available"
            findViewById<TextView>(R.id.tv_pc_ra).text = "not available"

            findViewById<TextView>(R.id.tv_pc_pt).text = paymentTerms

            findViewById<TextView>(R.id.tv_pc_it).text = "not available"


        } catch (e: JSONException) {
            e.printStackTrace()
        }


        // Swipe Effect On Cards
        if (isApprovedStep1 == null || isApprovedStep1 == "null" || isApprovedStep1 == "2") {

            // The swipe listener is attached only here, to a card whose step is pending or
            // missing. Approved and rejected cards never receive touch swiping.
            val swipeTouchListener1 = SwipeTouchListener1(this)
            // Set the swipe touch listener on the CardView
            findViewById<CardView>(R.id.cv_org_types).setOnTouchListener(swipeTouchListener1)
        }

        if (isApprovedStep2 == null || isApprovedStep2 == "null" || isApprovedStep2 == "2") {

            val swipeTouchListener2 = SwipeTouchListener2(this)
            // Set the swipe touch listener on the CardView
            findViewById<CardView>(R.id.cv_pro_cat).setOnTouchListener(swipeTouchListener2)
        }

        if (isApprovedStep3 == null || isApprovedStep3 == "null" || isApprovedStep3 == "2") {

            val swipeTouchListener3 = SwipeTouchListener3(this)
            // Set the swipe touch listener on the CardView
            findViewById<CardView>(R.id.cv_gi).setOnTouchListener(swipeTouchListener3)
        }

        if (isApprovedStep4 == null || isApprovedStep4 == "null" || isApprovedStep4 == "2") {

            val swipeTouchListener4 = SwipeTouchListener4(this)
            // Set the swipe touch listener on the CardView
            findViewById<CardView>(R.id.cv_cp_info).setOnTouchListener(swipeTouchListener4)
        }

        if (isApprovedStep5 == null || isApprovedStep5 == "null" || isApprovedStep5 == "2") {

            val swipeTouchListener5 = SwipeTouchListener5(this)
            // Set the swipe touch listener on the CardView
            findViewById<CardView>(R.id.cv_fd).setOnTouchListener(swipeTouchListener5)
        }

        if (isApprovedStep6 == null || isApprovedStep6 == "null" || isApprovedStep6 == "2") {

            val swipeTouchListener6 = SwipeTouchListener6(this)
            // Set the swipe touch listener on the CardView
            findViewById<CardView>(R.id.cv_doc_attach).setOnTouchListener(swipeTouchListener6)
        }


        // cards listener
        val handler = Handler(Looper.getMainLooper())

        findViewById<RelativeLayout>(R.id.rl_org_type).setOnClickListener {

            if (isApprovedStep1 == "0") {
                // Disabling the row before startActivity and re-enabling it 1500 ms later stops a
                // quick double tap from opening the edit form twice. Every edit row below uses the
                // same pattern.
                findViewById<RelativeLayout>(R.id.rl_org_type).isClickable = false

                val startIntent = Intent(this, Form_VendorDetails::class.java)
                startIntent.putExtra("mUID", mUID)
                startIntent.putExtra("companyId", companyId)
                startIntent.putExtra("applicantEmail", getIntent().getStringExtra(ConstantValues.Email))
                startIntent.putExtra("passCode", getIntent().getStringExtra(ConstantValues.PassCode))
                // Every edit launch sends "edit" = "reject" along with mUID and companyId. The
                // forms are opened only from a rejected card.
                startIntent.putExtra("edit", "reject")
                startIntent.putExtra("organization", getIntent().getStringExtra(ConstantValues.Organization))
                startIntent.putExtra("location", getIntent().getStringExtra(ConstantValues.Location))
                startIntent.putExtra(
                    "organizationSector",
                    getIntent().getStringExtra(ConstantValues.OrganizationSector)
                )

                startActivity(startIntent)

                // handler is bound to the main looper, so this block already runs on the UI
                // thread. The runOnUiThread wrapper then runs its body at once.
                handler.postDelayed({
                    runOnUiThread {
                        // UI code goes here
                        findViewById<RelativeLayout>(R.id.rl_org_type).isClickable = true
                    }
                }, 1500)
            }

        }

        findViewById<RelativeLayout>(R.id.rl_pro_cat).setOnClickListener {

            if (isApprovedStep2 == "0") {
                findViewById<RelativeLayout>(R.id.rl_pro_cat).isClickable = false

                val startIntentType2 = Intent(this, Form_ProcurementCategory::class.java)
                startIntentType2.putExtra("mUID", mUID)
                startIntentType2.putExtra("companyId", companyId)
                startIntentType2.putExtra("edit", "reject")
                startIntentType2.putExtra(
                    "procurementCategory",
                    getIntent().getStringExtra(ConstantValues.ProcurementCategory)
                )
                startActivity(startIntentType2)

                handler.postDelayed({
                    runOnUiThread {
                        // UI code goes here
                        findViewById<RelativeLayout>(R.id.rl_pro_cat).isClickable = true
                    }
                }, 1500)
            }

        }

        findViewById<RelativeLayout>(R.id.rl_gi).setOnClickListener {

            if (isApprovedStep3 == "0") {
                findViewById<RelativeLayout>(R.id.rl_gi).isClickable = false

                val startIntent =
                    Intent(this@VRAprroveOrReject, Form_VendorGeneralInformation::class.java)
                startIntent.putExtra("mUID", mUID)
                startIntent.putExtra("companyId", companyId)
                startIntent.putExtra("edit", "reject")
                startIntent.putExtra("companyName", getIntent().getStringExtra(ConstantValues.CompanyName))
                startIntent.putExtra(
                    "languagePreference",
                    getIntent().getStringExtra(ConstantValues.LanguagePreference)
                )
                startIntent.putExtra("tradeLicense", getIntent().getStringExtra(ConstantValues.TradeLicense))
                // The form receives the raw IssueDate and ExpiryDate extras, not the text
                // reformatted by parseDateToddMMyyyy2 that is shown on this screen.
                startIntent.putExtra("IssueDate", getIntent().getStringExtra(ConstantValues.IssueDate))
                startIntent.putExtra("expiryDate", getIntent().getStringExtra(ConstantValues.ExpiryDate))
                startIntent.putExtra("primaryEmail", getIntent().getStringExtra(ConstantValues.PrimaryEmail))
                startIntent.putExtra(
                    "secondaryEmail",
                    getIntent().getStringExtra(ConstantValues.SecondaryEmail)
                )
                startIntent.putExtra("Telephone", getIntent().getStringExtra(ConstantValues.Telephone))
                startIntent.putExtra("Currency", getIntent().getStringExtra("Currency"))
                startIntent.putExtra("InternetAddress", getIntent().getStringExtra("InternetAddress"))
                startIntent.putExtra(
                    "stringernetAddress",
                    getIntent().getStringExtra(ConstantValues.StringernetAddress)
                )
                startIntent.putExtra(
                    "yearsOperateInUAE",
                    getIntent().getStringExtra(ConstantValues.YearsOperateInUAE)
                )
                startActivity(startIntent)

                handler.postDelayed({
                    runOnUiThread {
                        // UI code goes here
                        findViewById<RelativeLayout>(R.id.rl_gi).isClickable = true
                    }
                }, 1500)
            }
        }

        // The address card is gated by step 3, the same status as the general information card. A
        // rejected step 3 makes both rows open their own form.
        findViewById<RelativeLayout>(R.id.rl_com_address_details).setOnClickListener {

            // The address form receives all general information extras plus the address fields, so
            // the step 3 data travels with it as well as the address.
            if (isApprovedStep3 == "0") {
                findViewById<RelativeLayout>(R.id.rl_com_address_details).isClickable = false

                val startIntent =
                    Intent(
                        this@VRAprroveOrReject,
                        Form_VendorGeneralInformation_Address::class.java
                    )
                startIntent.putExtra("mUID", mUID)
                startIntent.putExtra("companyId", companyId)
                startIntent.putExtra("edit", "reject")
                startIntent.putExtra("companyName", getIntent().getStringExtra(ConstantValues.CompanyName))
                startIntent.putExtra(
                    "languagePreference",
                    getIntent().getStringExtra(ConstantValues.LanguagePreference)
                )
                startIntent.putExtra("tradeLicense", getIntent().getStringExtra(ConstantValues.TradeLicense))
                startIntent.putExtra("IssueDate", getIntent().getStringExtra(ConstantValues.IssueDate))
                startIntent.putExtra("expiryDate", getIntent().getStringExtra(ConstantValues.ExpiryDate))
                startIntent.putExtra("primaryEmail", getIntent().getStringExtra(ConstantValues.PrimaryEmail))
                startIntent.putExtra(
                    "secondaryEmail",
                    getIntent().getStringExtra(ConstantValues.SecondaryEmail)
                )
                startIntent.putExtra("Telephone", getIntent().getStringExtra(ConstantValues.Telephone))
                startIntent.putExtra("Currency", getIntent().getStringExtra("Currency"))
                startIntent.putExtra("InternetAddress", getIntent().getStringExtra("InternetAddress"))
                startIntent.putExtra(
                    "stringernetAddress",
                    getIntent().getStringExtra(ConstantValues.StringernetAddress)
                )
                startIntent.putExtra(
                    "yearsOperateInUAE",
                    getIntent().getStringExtra(ConstantValues.YearsOperateInUAE)
                )
                startIntent.putExtra("CountryRegion", getIntent().getStringExtra(ConstantValues.CountryRegion))
                startIntent.putExtra("city", getIntent().getStringExtra(ConstantValues.City))
                startIntent.putExtra("zipCode", getIntent().getStringExtra(ConstantValues.ZipCode))
                startIntent.putExtra("street", getIntent().getStringExtra(ConstantValues.Street))
                startIntent.putExtra("streetNo", getIntent().getStringExtra(ConstantValues.StreetNo))
                startIntent.putExtra("building", getIntent().getStringExtra(ConstantValues.Building))
                startActivity(startIntent)

                handler.postDelayed({
                    runOnUiThread {
                        // UI code goes here
                        findViewById<RelativeLayout>(R.id.rl_com_address_details).isClickable =
                            true
                    }
                }, 1500)
            }
        }

        findViewById<RelativeLayout>(R.id.rl_cp_info).setOnClickListener {

            if (isApprovedStep4 == "0") {
                findViewById<RelativeLayout>(R.id.rl_cp_info).isClickable = false

                val startIntent = Intent(
                    this@VRAprroveOrReject, Form_VendorApplicationDetails_Form::class.java
                )
                startIntent.putExtra("mUID", mUID)
                startIntent.putExtra("companyId", companyId)
                startIntent.putExtra("edit", "reject")
                startIntent.putExtra("firstName", getIntent().getStringExtra(ConstantValues.FirstName))
                startIntent.putExtra("lastName", getIntent().getStringExtra(ConstantValues.LastName))
                startIntent.putExtra("jobTitle", getIntent().getStringExtra(ConstantValues.JobTitle))
                startIntent.putExtra("otherJobTitle", getIntent().getStringExtra(ConstantValues.OtherJobTitle))
                startIntent.putExtra(
                    "PrimaryContactNumber",
                    getIntent().getStringExtra(ConstantValues.PrimaryContactNumber)
                )
                startIntent.putExtra(
                    "SecondaryContactNumber",
                    getIntent().getStringExtra(ConstantValues.SecondaryContactNumber)
                )
                // The key "PrimaryEmail" here carries the contact person's email
                // (ContactPersonPrimaryEmail), not the company PrimaryEmail. The same applies to
                // "SecondaryEmail".
                startIntent.putExtra(
                    "PrimaryEmail",
                    getIntent().getStringExtra(ConstantValues.ContactPersonPrimaryEmail)
                )
                startIntent.putExtra(
                    "SecondaryEmail",
                    getIntent().getStringExtra(ConstantValues.ContactPersonSecondaryEmail)
                )
                startIntent.putExtra("OwnerName", getIntent().getStringExtra(ConstantValues.OwnerName))
                startIntent.putExtra("OwnerEmail", getIntent().getStringExtra(ConstantValues.OwnerEmail))
                startIntent.putExtra("OwnerMobile", getIntent().getStringExtra(ConstantValues.OwnerMobile))
                startIntent.putExtra(
                    "ClientReferenceName",
                    getIntent().getStringExtra(ConstantValues.ClientReferenceName)
                )
                startIntent.putExtra(
                    "ClientReferenceEmail",
                    getIntent().getStringExtra(ConstantValues.ClientReferenceEmail)
                )
                startIntent.putExtra(
                    "ClientReferenceMobile",
                    getIntent().getStringExtra(ConstantValues.ClientReferenceMobile)
                )
                startIntent.putExtra(
                    "ClientReferenceName2",
                    getIntent().getStringExtra(ConstantValues.ClientReferenceName2)
                )
                startIntent.putExtra(
                    "ClientReferenceEmail2",
                    getIntent().getStringExtra(ConstantValues.ClientReferenceEmail2)
                )
                startIntent.putExtra(
                    "ClientReferenceMobile2",
                    getIntent().getStringExtra(ConstantValues.ClientReferenceMobile2)
                )
                startIntent.putExtra(
                    "ClientReferenceName3",
                    getIntent().getStringExtra(ConstantValues.ClientReferenceName3)
                )
                startIntent.putExtra(
                    "ClientReferenceEmail3",
                    getIntent().getStringExtra(ConstantValues.ClientReferenceEmail3)
                )
                startIntent.putExtra(
                    "ClientReferenceMobile3",
                    getIntent().getStringExtra(ConstantValues.ClientReferenceMobile3)
                )
                startActivity(startIntent)

                handler.postDelayed({
                    runOnUiThread {
                        // UI code goes here
                        findViewById<RelativeLayout>(R.id.rl_cp_info).isClickable = true
                    }
                }, 1500)
            }
        }

        findViewById<RelativeLayout>(R.id.rl_fd).setOnClickListener {

            if (isApprovedStep5 == "0") {
                findViewById<RelativeLayout>(R.id.rl_fd).isClickable = false

                val startIntent = Intent(this@VRAprroveOrReject, Form_VendorBankDetails::class.java)
                startIntent.putExtra("mUID", mUID)
                startIntent.putExtra("companyId", companyId)
                startIntent.putExtra("edit", "reject")
                startIntent.putExtra("CountryOfBank", getIntent().getStringExtra(ConstantValues.BankCountry))
                startIntent.putExtra("NameOfBank", getIntent().getStringExtra(ConstantValues.BankName))
                startIntent.putExtra("BankKey", getIntent().getStringExtra(ConstantValues.BankKey))
                startIntent.putExtra(
                    "BankAccountNumber",
                    getIntent().getStringExtra(ConstantValues.BankAccount)
                )
                startIntent.putExtra("iban", getIntent().getStringExtra(ConstantValues.IBAN))
                startIntent.putExtra("PaymentMethod", getIntent().getStringExtra(ConstantValues.PaymentMethod))
                startIntent.putExtra(
                    "PaymentCurrency",
                    getIntent().getStringExtra(ConstantValues.PaymentCurrency)
                )
                startActivity(startIntent)

                handler.postDelayed({
                    runOnUiThread {
                        // UI code goes here
                        findViewById<RelativeLayout>(R.id.rl_fd).isClickable = true
                    }
                }, 1500)
            }
        }

        findViewById<RelativeLayout>(R.id.rl_doc_attach).setOnClickListener {

            if (isApprovedStep6 == "0") {
                findViewById<RelativeLayout>(R.id.rl_doc_attach).isClickable = false

                val intent = Intent(this@VRAprroveOrReject, Form_VendorDocuments::class.java)
                intent.putExtra("mUID", mUID)
                intent.putExtra("companyId", companyId)
                intent.putExtra("edit", "reject")
                // The documents form is opened with from = "VRList" and empty MerchantName,
                // VATCertificate and TradeLicense extras. No document values from this screen are
                // passed.
                intent.putExtra("from", "VRList")
                intent.putExtra("MerchantName", "")
                intent.putExtra("VATCertificate", "")
                intent.putExtra("TradeLicense", "")
                startActivity(intent)

                handler.postDelayed({
                    runOnUiThread {
                        // UI code goes here
                        findViewById<RelativeLayout>(R.id.rl_doc_attach).isClickable = true
                    }
                }, 1500)
            }
        }

        // The submit button is shown only when steps 1 to 6 are all exactly "1". isApprovedStep7
        // is read but plays no part in this check. In every other case the button is removed from
        // the layout and made non-clickable.
        if (isApprovedStep1 == "1" && isApprovedStep2 == "1" && isApprovedStep3 == "1" && isApprovedStep4 == "1" && isApprovedStep5 == "1" && isApprovedStep6 == "1"
        ) {
            findViewById<RelativeLayout>(R.id.rl_submit_button).backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.home_green)
            findViewById<RelativeLayout>(R.id.rl_submit_button).isClickable = true
        } else {
            findViewById<RelativeLayout>(R.id.rl_submit_button).visibility = GONE
            findViewById<RelativeLayout>(R.id.rl_submit_button).backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.home_green_50)
            findViewById<RelativeLayout>(R.id.rl_submit_button).isClickable = false
        }

        // submit button click method
        submitClick(companyId)


        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // registration has to stay inside onCreate. If it moved to a click handler or a later
        // callback, it would throw.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            if (result.resultCode == RESULT_OK) {

                // A RESULT_OK from any launch through resultLauncher sends the user to
                // BottomMenuActivity. Other result codes leave this screen open.
                val i = Intent(this, BottomMenuActivity::class.java)
                startActivity(i)
            }

        }

        getPermissions()
        profilePic()

        // This is called last, after the views, listeners and result launcher exist. It receives
        // mUID after leading-zero removal and companyId, which may be "null".
        realTimeListenerForStepChange(mUID, companyId)

    }

}
