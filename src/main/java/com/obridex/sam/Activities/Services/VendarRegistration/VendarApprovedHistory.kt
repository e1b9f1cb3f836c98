/*
 * Shows one vendor registration as a read-only page built from Intent extras. Each section card is
 * coloured green or red from its approval string, and rejection comments are wired to tappable
 * balloons. It then fetches the company logo and the document list from the vendor registration
 * API by VAT TRN; the document list fills up to nine attachment rows and binds category icons that
 * open filtered pick lists. Every way of opening a file goes through viewBase64File into a dialog
 * that shows PDFs and images itself and otherwise hands the bytes to viewFile. viewFile either
 * renders a .msg mail into this page or launches another app. viewFile and the result callback in
 * onCreate share resultLauncher, mFile and isLunchCalled to delete the temp file and close the
 * screen once an external viewer returns.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import agency.tango.android.avatarview.views.AvatarView
import agency.tango.android.avatarviewpicasso.PicassoLoader

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.MimeTypeMap
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.auxilii.msgparser.Message
import com.auxilii.msgparser.MsgParser
import com.auxilii.msgparser.attachment.Attachment
import com.auxilii.msgparser.attachment.FileAttachment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.github.barteksc.pdfviewer.PDFView
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.HomeScreen
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.EmailAttachmentAdapter
import com.obridex.sam.Adapters.ServicesAdapters.VendarRegistration.VendorAttachmentPopupAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.VRDataModel.GetLogoDocuments
import com.obridex.sam.Models.Services.VRDataModel.VRAttachmentModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.Utilities.ZoomableImageView
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import kotlin.Result

import org.bbottema.rtftohtml.RTF2HTMLConverter
import org.bbottema.rtftohtml.impl.RTF2HTMLConverterRFCCompliant
import org.json.JSONException
import org.json.JSONObject

/**
 * Activity behind the vendor approval history detail layout. Its state is filled during onCreate
 * from the launching Intent and later by the two network responses. Nothing is restored from
 * savedInstanceState, which is only passed to super.
 */
class VendarApprovedHistory : AppCompatActivity() {

    /**
     * Opened in onCreate with Prefs.PREF_NAME in private mode. It is read once, for the profile
     * image shown in the header.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Taken from the "Id" extra. A missing extra becomes the text "null" through toString rather
     * than a Kotlin null.
     */
    lateinit var companyId: String
    /**
     * Each flag is set during onCreate only when its matching step string is "1" or "0"; for any
     * other value it keeps its initial false.
     */
    var flag_isApprovedStep1: Boolean = false
    var flag_isApprovedStep2: Boolean = false
    var flag_isApprovedStep3: Boolean = false
    var flag_isApprovedStep4: Boolean = false
    var flag_isApprovedStep5: Boolean = false
    var flag_isApprovedStep6: Boolean = false
    var flag_isApprovedStep7: Boolean = false

    /**
     * Raw approval strings for steps 1 to 7, as delivered in the extras. "1" selects the green
     * approved styling and "0" selects the red rejected styling. A missing extra turns into "null"
     * and matches neither branch.
     */
    var isApprovedStep1: String = ""
    var isApprovedStep2: String = ""
    var isApprovedStep3: String = ""
    var isApprovedStep4: String = ""
    var isApprovedStep5: String = ""
    var isApprovedStep6: String = ""
    var isApprovedStep7: String = ""

    /**
     * Last temp file recorded by viewFile. The activity result callback deletes it when an
     * external viewer returns.
     */
    var mFile: File? = null
    /**
     * Registered in onCreate and used by viewFile and writeBytesAsPdf to open files in other apps.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Set true right after viewFile launches an external viewer. It tells the result callback to
     * finish this screen after deleting the temp file.
     */
    var isLunchCalled = false

    /**
     * Runs in a fixed order: layout and navigation listeners, extras, the two network requests,
     * per-step card styling, field text, section toggles, the result launcher and the profile
     * icon. Volley posts its responses to the main thread, so they are handled only after this
     * method returns and every view they touch already holds its initial state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setDefaultNightMode is process-wide in AppCompat. Forcing MODE_NIGHT_NO here therefore
        // keeps every AppCompat screen opened afterwards in light mode as well.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_vendar_approved_history_single)
        // The prefs are needed at the end of onCreate to load the signed-in user's profile image.
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        // These three helpers only attach click listeners through findViewById. They must run
        // after setContentView, or the lookups would return null and setting a listener would
        // throw.
        onBackArrowClick()
        onBottomMenuClick()
        onQRLogoClick()

        val intent = intent
        // getStringExtra returns null for a missing key, and calling toString on that null gives
        // the text "null". So companyId is never Kotlin-null, but it can hold "null".
        companyId = intent.getStringExtra("Id").toString()
        val name = intent.getStringExtra(ConstantValues.Name)
        val email = intent.getStringExtra(ConstantValues.Email)
        val passCode = intent.getStringExtra(ConstantValues.PassCode)
        val organization = intent.getStringExtra(ConstantValues.Organization)
        val location = intent.getStringExtra(ConstantValues.Location)
        val organizationSector = intent.getStringExtra(ConstantValues.OrganizationSector)
        val companyName = intent.getStringExtra(ConstantValues.CompanyName)
        val languagePreference = intent.getStringExtra(ConstantValues.LanguagePreference)
        val tradeLicense = intent.getStringExtra(ConstantValues.TradeLicense)
        val issueDate = intent.getStringExtra(ConstantValues.IssueDate)
        val expiryDate = intent.getStringExtra(ConstantValues.ExpiryDate)
        val primaryEmail = intent.getStringExtra(ConstantValues.PrimaryEmail)
        val secondaryEmail = intent.getStringExtra(ConstantValues.SecondaryEmail)
        val telephone = intent.getStringExtra(ConstantValues.Telephone)
        val currency = intent.getStringExtra("Currency")
        val internetAddress = intent.getStringExtra("InternetAddress")
        val stringernetAddress = intent.getStringExtra(ConstantValues.StringernetAddress)
        val yearsOperateInUAE = intent.getStringExtra(ConstantValues.YearsOperateInUAE)
        val countryRegion = intent.getStringExtra(ConstantValues.CountryRegion)
        val city = intent.getStringExtra(ConstantValues.City)
        val zipCode = intent.getStringExtra(ConstantValues.ZipCode)
        val street = intent.getStringExtra(ConstantValues.Street)
        val streetNo = intent.getStringExtra(ConstantValues.StreetNo)
        val building = intent.getStringExtra(ConstantValues.Building)
        val firstName = intent.getStringExtra(ConstantValues.FirstName)
        val lastName = intent.getStringExtra(ConstantValues.LastName)
        val jobTitle = intent.getStringExtra(ConstantValues.JobTitle)
        val otherJobTitle = intent.getStringExtra(ConstantValues.OtherJobTitle)
        val primaryContactNumber = intent.getStringExtra(ConstantValues.PrimaryContactNumber)
        val secondaryContactNumber = intent.getStringExtra(ConstantValues.SecondaryContactNumber)
        val contactPersonPrimaryEmail = intent.getStringExtra(ConstantValues.ContactPersonPrimaryEmail)
        val contactPersonSecondaryEmail = intent.getStringExtra(ConstantValues.ContactPersonSecondaryEmail)
        val bankName = intent.getStringExtra(ConstantValues.BankName)
        val bankCountry = intent.getStringExtra(ConstantValues.BankCountry)
        val bankKey = intent.getStringExtra(ConstantValues.BankKey)
        val bankAccount = intent.getStringExtra(ConstantValues.BankAccount)
        val iban = intent.getStringExtra(ConstantValues.IBAN)
        val vatTRN = intent.getStringExtra(ConstantValues.VATTRN)
        val paymentMethod = intent.getStringExtra(ConstantValues.PaymentMethod)
        val paymentCurrency = intent.getStringExtra(ConstantValues.PaymentCurrency)
        val paymentTerms = intent.getStringExtra(ConstantValues.PaymentTerms)
        val procurementCategory = intent.getStringExtra(ConstantValues.ProcurementCategory)
        val vrDateTime = intent.getStringExtra(ConstantValues.DateTime)
        // The same toString rule applies to the seven step values. A missing step extra becomes
        // "null", matches neither "1" nor "0" below, and leaves that card exactly as the layout
        // defines it.
        isApprovedStep1 = intent.getStringExtra(ConstantValues.IsApprovedStep1).toString()
        isApprovedStep2 = intent.getStringExtra(ConstantValues.IsApprovedStep2).toString()
        isApprovedStep3 = intent.getStringExtra(ConstantValues.IsApprovedStep3).toString()
        isApprovedStep4 = intent.getStringExtra(ConstantValues.IsApprovedStep4).toString()
        isApprovedStep5 = intent.getStringExtra(ConstantValues.IsApprovedStep5).toString()
        isApprovedStep6 = intent.getStringExtra(ConstantValues.IsApprovedStep6).toString()
        isApprovedStep7 = intent.getStringExtra(ConstantValues.IsApprovedStep7).toString()

        // rejection comments
        val rejectionComment1 = intent.getStringExtra(ConstantValues.Step1RejectReason)
        val rejectionComment2 = intent.getStringExtra(ConstantValues.Step2RejectReason)
        val rejectionComment3 = intent.getStringExtra(ConstantValues.Step3RejectReason)
        val rejectionComment4 = intent.getStringExtra(ConstantValues.Step4RejectReason)
        val rejectionComment5 = intent.getStringExtra(ConstantValues.Step5RejectReason)
        val rejectionComment6 = intent.getStringExtra(ConstantValues.Step6RejectReason)
        val rejectionComment7 = intent.getStringExtra(ConstantValues.Step7RejectReason)


        // The owner and client reference values are declared var so the checks below can replace a
        // missing extra with an empty string before display.
        var ownerName = intent.getStringExtra(ConstantValues.OwnerName)
        var ownerEmail = intent.getStringExtra(ConstantValues.OwnerEmail)
        var ownerMobile = intent.getStringExtra(ConstantValues.OwnerMobile)

        var clientRefName = intent.getStringExtra(ConstantValues.ClientReferenceName)
        var clientRefEmail = intent.getStringExtra(ConstantValues.ClientReferenceEmail)
        var clientRefMobile = intent.getStringExtra(ConstantValues.ClientReferenceMobile)

        // A missing extra becomes "". For example, no OwnerName extra gives ownerName = "", and
        // tv_owner_name then shows nothing.
        ownerName = if (ownerName == null) "" else ownerName
        ownerEmail = if (ownerEmail == null) "" else ownerEmail
        ownerMobile = if (ownerMobile == null) "" else ownerMobile

        clientRefName = if (clientRefName == null) "" else clientRefName
        clientRefEmail = if (clientRefEmail == null) "" else clientRefEmail
        clientRefMobile = if (clientRefMobile == null) "" else clientRefMobile

        // Fetching logo and attachments using vat-TRN
        if (vatTRN != null) {
            // Both requests are queued back to back, and each one shows and later hides the same
            // spin_kit and rl_bg overlay. The overlay therefore disappears when the first of the
            // two responses arrives. Without a VAT TRN neither request is sent, and the attachment
            // rows and the server logo stay as the layout defines them.
            getLogoDocument(vatTRN)
            callingAttachmentAPI(vatTRN)
        }


        // The logo carried in the extras is shown at once. If GetLogoDocuments later returns a
        // file, it is loaded into the same iv_company_logo and replaces this image.
        var vrCompanyLogo = intent.getStringExtra(ConstantValues.vrCompanyLogo)
        if (vrCompanyLogo != null) {
            // Base64.DEFAULT accepts the standard alphabet with line breaks. Text that is not
            // valid Base64 throws IllegalArgumentException out of onCreate.
            val decodedString: ByteArray = Base64.decode(
                vrCompanyLogo,
                Base64.DEFAULT
            )

            // decodeByteArray returns null when the bytes are not an image format the platform can
            // decode.
            val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

            // Glide is tied to applicationContext, so this load follows the application's
            // lifecycle rather than this activity's. RoundedCorners(16) rounds the bitmap by 16
            // pixels before it cross-fades into the view.
            Glide.with(applicationContext)
                .load(bitmap)
                .transform(RoundedCorners(16))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(findViewById<ImageView>(R.id.iv_company_logo))
        }


        // Step 1 controls the organisation types card. "1" hides the reject, approve and review
        // icons and the swipe row, then applies the green text, arrow tint and background.
        if (isApprovedStep1 == "1") {  /////// show/unshow  reject infronmation /////////////////////
            flag_isApprovedStep1 = true
            findViewById<ImageView>(R.id.reject_info_org_types).visibility = View.GONE
            findViewById<ImageView>(R.id.approve_info_org_types).visibility = View.GONE
            findViewById<ImageView>(R.id.review_info_org_types).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_swipe_org_type).visibility = View.GONE
            findViewById<CardView>(R.id.cv_org_types).setCardBackgroundColor(
                ContextCompat.getColor(applicationContext, R.color.home_green_va)
            )
            findViewById<TextView>(R.id.tv_org_type).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.home_green)
            )
            findViewById<ImageView>(R.id.show_org_types).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.home_green)
            )

            // The shape is a rectangle with a 1-pixel stroke and a 20-pixel corner radius,
            // assigned as the card background after setCardBackgroundColor. The same recipe
            // repeats for every card, with only the colour resources changing between approved and
            // rejected.
            val bgShape = GradientDrawable()
            bgShape.shape = GradientDrawable.RECTANGLE
            bgShape.setColor(ContextCompat.getColor(applicationContext, R.color.home_green_50))
            bgShape.setStroke(1, ContextCompat.getColor(applicationContext, R.color.home_green))
            bgShape.cornerRadius = 20f
            // Among the approved branches, only step 1 raises the card elevation to 10. Among the
            // rejected branches, only step 2 does.
            findViewById<CardView>(R.id.cv_org_types).cardElevation = 10F
            findViewById<CardView>(R.id.cv_org_types).background = bgShape
        } else if (isApprovedStep1 == "0") {
            flag_isApprovedStep1 = false
            findViewById<ImageView>(R.id.reject_info_org_types).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.approve_info_org_types).visibility = View.GONE
            findViewById<ImageView>(R.id.review_info_org_types).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_swipe_org_type).visibility = View.GONE
            findViewById<CardView>(R.id.cv_org_types).setCardBackgroundColor(
                ContextCompat.getColor(applicationContext, R.color.home_red_2)
            )
            findViewById<TextView>(R.id.tv_org_type).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.home_red_2)
            )
            findViewById<ImageView>(R.id.show_org_types).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.home_red_2)
            )

            val bgShape = GradientDrawable()
            bgShape.shape = GradientDrawable.RECTANGLE
            bgShape.setColor(ContextCompat.getColor(applicationContext, R.color.home_red_2_70))
            bgShape.setStroke(1, ContextCompat.getColor(applicationContext, R.color.home_red_2_40))
            bgShape.cornerRadius = 20f
            findViewById<CardView>(R.id.cv_org_types).background = bgShape

            // Without a rejection comment the red icon stays visible, but this screen sets no
            // listener on it, so tapping it shows nothing.
            if (rejectionComment1 != null)
                showRejectionDetails1(rejectionComments = rejectionComment1)
        }


        // Step 2 drives the procurement category card with the same approve and reject pattern as
        // step 1.
        if (isApprovedStep2 == "1") {     /////// show/unshow  reject infronmation /////////////////////
            flag_isApprovedStep2 = true
            findViewById<ImageView>(R.id.iv_reject_info_pro_cat).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_approve_info_pro_cat).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_review_info_pro_cat).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_swipe_pc).visibility = View.GONE
            findViewById<CardView>(R.id.cv_pro_cat).setCardBackgroundColor(
                ContextCompat.getColor(applicationContext, R.color.home_green_va)
            )
            findViewById<TextView>(R.id.tv_pro_cat).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.home_green)
            )
            findViewById<ImageView>(R.id.show_pro_cat).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.home_green)
            )

            val bgShape = GradientDrawable()
            bgShape.shape = GradientDrawable.RECTANGLE
            bgShape.setColor(ContextCompat.getColor(applicationContext, R.color.home_green_50))
            bgShape.setStroke(1, ContextCompat.getColor(applicationContext, R.color.home_green))
            bgShape.cornerRadius = 20f
            findViewById<CardView>(R.id.cv_pro_cat).background = bgShape
        } else if (isApprovedStep2 == "0") {
            flag_isApprovedStep2 = true
            findViewById<ImageView>(R.id.iv_reject_info_pro_cat).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_approve_info_pro_cat).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_review_info_pro_cat).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_swipe_pc).visibility = View.GONE
            findViewById<CardView>(R.id.cv_pro_cat).setCardBackgroundColor(
                ContextCompat.getColor(applicationContext, R.color.home_red_2)
            )
            findViewById<TextView>(R.id.tv_pro_cat).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.home_red_2)
            )
            findViewById<ImageView>(R.id.show_pro_cat).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.home_red_2)
            )

            val bgShape = GradientDrawable()
            bgShape.shape = GradientDrawable.RECTANGLE
            bgShape.setColor(ContextCompat.getColor(applicationContext, R.color.home_red_2_70))
            bgShape.setStroke(1, ContextCompat.getColor(applicationContext, R.color.home_red_2_40))
            bgShape.cornerRadius = 20f
            findViewById<CardView>(R.id.cv_pro_cat).cardElevation = 10F
            findViewById<CardView>(R.id.cv_pro_cat).background = bgShape
            // showRejectionDetails2 binds the balloon to iv_reject_info_pro_cat, the icon made
            // visible just above.
            if (rejectionComment2 != null)
                showRejectionDetails2(rejectionComments = rejectionComment2)

        }


        // Step 3 drives the general information card, the views whose ids end in gi.
        if (isApprovedStep3 == "1") {   /////// show/unshow  reject infronmation /////////////////////
            flag_isApprovedStep3 = true
            findViewById<ImageView>(R.id.reject_info_gi).visibility = View.GONE
            findViewById<ImageView>(R.id.approve_info_gi).visibility = View.GONE
            findViewById<ImageView>(R.id.review_info_gi).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_swipe_gi).visibility = View.GONE
            findViewById<CardView>(R.id.cv_gi).setCardBackgroundColor(
                ContextCompat.getColor(applicationContext, R.color.home_green_va)
            )
            findViewById<TextView>(R.id.tv_gi).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.home_green)
            )
            findViewById<ImageView>(R.id.show_gi).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.home_green)
            )

            val bgShape = GradientDrawable()
            bgShape.shape = GradientDrawable.RECTANGLE
            bgShape.setColor(ContextCompat.getColor(applicationContext, R.color.home_green_50))
            bgShape.setStroke(1, ContextCompat.getColor(applicationContext, R.color.home_green))
            bgShape.cornerRadius = 20f
            findViewById<CardView>(R.id.cv_gi).background = bgShape

        } else if (isApprovedStep3 == "0") {
            flag_isApprovedStep3 = true
            findViewById<ImageView>(R.id.reject_info_gi).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.approve_info_gi).visibility = View.GONE
            findViewById<ImageView>(R.id.review_info_gi).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_swipe_gi).visibility = View.GONE
            findViewById<CardView>(R.id.cv_gi).setCardBackgroundColor(
                ContextCompat.getColor(applicationContext, R.color.home_red_2)
            )
            findViewById<TextView>(R.id.tv_gi).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.home_red_2)
            )
            findViewById<ImageView>(R.id.show_gi).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.home_red_2)
            )

            val bgShape = GradientDrawable()
            bgShape.shape = GradientDrawable.RECTANGLE
            bgShape.setColor(ContextCompat.getColor(applicationContext, R.color.home_red_2_70))
            bgShape.setStroke(1, ContextCompat.getColor(applicationContext, R.color.home_red_2_40))
            bgShape.cornerRadius = 20f
            findViewById<CardView>(R.id.cv_gi).background = bgShape
            if (rejectionComment3 != null)
                showRejectionDetails3(rejectionComments = rejectionComment3)
        }


        // Step 4 drives the contact person card, the views whose ids contain cp_info.
        if (isApprovedStep4 == "1") {   /////// show/unshow  reject infronmation /////////////////////
            flag_isApprovedStep4 = true
            findViewById<ImageView>(R.id.iv_reject_info_cp_info).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_approve_info_cp_info).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_review_info_cp_info).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_swipe_cpi).visibility = View.GONE
            findViewById<CardView>(R.id.cv_cp_info).setCardBackgroundColor(
                ContextCompat.getColor(applicationContext, R.color.home_green_va)
            )
            findViewById<TextView>(R.id.tv_cp_info).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.home_green)
            )
            findViewById<ImageView>(R.id.show_cp_info).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.home_green)
            )

            val bgShape = GradientDrawable()
            bgShape.shape = GradientDrawable.RECTANGLE
            bgShape.setColor(ContextCompat.getColor(applicationContext, R.color.home_green_50))
            bgShape.setStroke(1, ContextCompat.getColor(applicationContext, R.color.home_green))
            bgShape.cornerRadius = 20f
            findViewById<CardView>(R.id.cv_cp_info).background = bgShape

        } else if (isApprovedStep4 == "0") {
            flag_isApprovedStep4 = true
            findViewById<ImageView>(R.id.iv_reject_info_cp_info).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_approve_info_cp_info).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_review_info_cp_info).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_swipe_cpi).visibility = View.GONE
            findViewById<CardView>(R.id.cv_cp_info).setCardBackgroundColor(
                ContextCompat.getColor(applicationContext, R.color.home_red_2)
            )

            findViewById<TextView>(R.id.tv_cp_info).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.home_red_2)
            )
            findViewById<ImageView>(R.id.show_cp_info).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.home_red_2)
            )

            val bgShape = GradientDrawable()
            bgShape.shape = GradientDrawable.RECTANGLE
            bgShape.setColor(ContextCompat.getColor(applicationContext, R.color.home_red_2_70))
            bgShape.setStroke(1, ContextCompat.getColor(applicationContext, R.color.home_red_2_40))
            bgShape.cornerRadius = 20f
            findViewById<CardView>(R.id.cv_cp_info).background = bgShape
            // Step 4's comment goes through showRejectionDetails5, because that helper is the one
            // bound to iv_reject_info_cp_info. The helper numbers follow the icons, not the steps.
            if (rejectionComment4 != null)
                showRejectionDetails5(rejectionComments = rejectionComment4)
        }


        // Step 5 drives the finance details card. Unlike steps 1 to 4, neither branch calls
        // setCardBackgroundColor, so only the text colour, arrow tint and background shape change.
        if (isApprovedStep5 == "1") {   /////// show/unshow  reject infronmation /////////////////////
            flag_isApprovedStep5 = true
            findViewById<ImageView>(R.id.iv_reject_info_fd).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_approve_info_fd).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_review_info_fd).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_swipe_fd).visibility = View.GONE

            findViewById<TextView>(R.id.tv_fd).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.home_green)
            )
            findViewById<ImageView>(R.id.show_fd).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.home_green)
            )

            val bgShape = GradientDrawable()
            bgShape.shape = GradientDrawable.RECTANGLE
            bgShape.setColor(ContextCompat.getColor(applicationContext, R.color.home_green_50))
            bgShape.setStroke(1, ContextCompat.getColor(applicationContext, R.color.home_green))
            bgShape.cornerRadius = 20f
            findViewById<CardView>(R.id.cv_fd).background = bgShape
        } else if (isApprovedStep5 == "0") {
            flag_isApprovedStep5 = true
            findViewById<ImageView>(R.id.iv_reject_info_fd).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_approve_info_fd).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_review_info_fd).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_swipe_fd).visibility = View.GONE
            findViewById<TextView>(R.id.tv_fd).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.home_red_2)
            )
            findViewById<ImageView>(R.id.show_fd).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.home_red_2)
            )

            val bgShape = GradientDrawable()
            bgShape.shape = GradientDrawable.RECTANGLE
            bgShape.setColor(ContextCompat.getColor(applicationContext, R.color.home_red_2_70))
            bgShape.setStroke(1, ContextCompat.getColor(applicationContext, R.color.home_red_2_40))
            bgShape.cornerRadius = 20f
            findViewById<CardView>(R.id.cv_fd).background = bgShape
            // Step 5's comment uses showRejectionDetails6, which listens on iv_reject_info_fd.
            if (rejectionComment5 != null)
                showRejectionDetails6(rejectionComments = rejectionComment5)
        }


        // Step 6 drives the document attachments card with the same pattern as step 5, again
        // without setCardBackgroundColor.
        if (isApprovedStep6 == "1") {        /////// show/unshow  reject infronmation /////////////////////
            flag_isApprovedStep6 = true
            findViewById<ImageView>(R.id.iv_reject_info_doc_attach).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_approve_info_doc_attach).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_review_info_doc_attach).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_swipe_doc_att).visibility = View.GONE

            findViewById<TextView>(R.id.tv_doc_attach).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.home_green)
            )
            findViewById<ImageView>(R.id.show_doc_attach).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.home_green)
            )

            val bgShape = GradientDrawable()
            bgShape.shape = GradientDrawable.RECTANGLE
            bgShape.setColor(ContextCompat.getColor(applicationContext, R.color.home_green_50))
            bgShape.setStroke(1, ContextCompat.getColor(applicationContext, R.color.home_green))
            bgShape.cornerRadius = 20f
            findViewById<CardView>(R.id.cv_doc_attach).background = bgShape
        } else if (isApprovedStep6 == "0") {
            flag_isApprovedStep6 = true
            findViewById<ImageView>(R.id.iv_reject_info_doc_attach).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_approve_info_doc_attach).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_review_info_doc_attach).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_swipe_doc_att).visibility = View.GONE

            findViewById<TextView>(R.id.tv_doc_attach).setTextColor(
                ContextCompat.getColor(applicationContext, R.color.home_red_2)
            )
            findViewById<ImageView>(R.id.show_doc_attach).setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.home_red_2)
            )

            val bgShape = GradientDrawable()
            bgShape.shape = GradientDrawable.RECTANGLE
            bgShape.setColor(ContextCompat.getColor(applicationContext, R.color.home_red_2_70))
            bgShape.setStroke(1, ContextCompat.getColor(applicationContext, R.color.home_red_2_40))
            bgShape.cornerRadius = 20f
            findViewById<CardView>(R.id.cv_doc_attach).background = bgShape
            // Step 6's comment uses showRejectionDetails7, bound to iv_reject_info_doc_attach.
            if (rejectionComment6 != null)
                showRejectionDetails7(rejectionComments = rejectionComment6)
        }

        // TextView.setText treats null as an empty string, so any missing extra in this block
        // simply leaves its field blank.
        try {
            findViewById<TextView>(R.id.tv_org_name).text = name            // step 1
            findViewById<TextView>(R.id.tv_org_location).text = location
            findViewById<TextView>(R.id.tv_org_sector).text = organizationSector

            findViewById<TextView>(R.id.tv_gi_com_name).text = companyName    // step 3
            findViewById<TextView>(R.id.tv_gi_lang).text = languagePreference
            findViewById<TextView>(R.id.tv_gi_tlc).text = tradeLicense
            // Dates are reformatted by ConstantFunctions.parseDateToddMMyyyy2 only when present. A
            // null date passes through unchanged and its field shows blank.
            val issDate = if (issueDate != null) ConstantFunctions.parseDateToddMMyyyy2(issueDate) else issueDate
            findViewById<TextView>(R.id.tv_gi_issue_date).text = issDate
            val exDate = if (expiryDate != null) ConstantFunctions.parseDateToddMMyyyy2(expiryDate) else expiryDate
            findViewById<TextView>(R.id.tv_gi_expiry_date).text = exDate
            findViewById<TextView>(R.id.tv_gi_pm).text = primaryEmail
            findViewById<TextView>(R.id.tv_gi_se).text = secondaryEmail
            findViewById<TextView>(R.id.tv_gi_tel).text = telephone
            findViewById<TextView>(R.id.tv_gi_ia).text = internetAddress
            // yearsOperateInUAE goes through toString, so a missing extra shows the literal text
            // "null" here, unlike the neighbouring fields.
            findViewById<TextView>(R.id.tv_gi_ycce).text = yearsOperateInUAE.toString()

            findViewById<TextView>(R.id.tv_gi_country).text = countryRegion
            findViewById<TextView>(R.id.tv_gi_city).text = city
            findViewById<TextView>(R.id.tv_gi_zip).text = zipCode
            findViewById<TextView>(R.id.tv_gi_street).text = street
            findViewById<TextView>(R.id.tv_gi_street_no).text = streetNo
            findViewById<TextView>(R.id.tv_gi_building).text = building


            findViewById<TextView>(R.id.tv_pd_fname).text = firstName
            findViewById<TextView>(R.id.tv_pd_job_title).text = jobTitle
            findViewById<TextView>(R.id.tv_pd_contact_number).text =
                primaryContactNumber
            findViewById<TextView>(R.id.tv_pd_scn).text = secondaryContactNumber
            findViewById<TextView>(R.id.tv_pd_pe).text = primaryEmail
            findViewById<TextView>(R.id.tv_pd_se).text = secondaryEmail

            // These six fields receive the values already normalised to "" above.
            findViewById<TextView>(R.id.tv_owner_name).text = ownerName
            findViewById<TextView>(R.id.tv_owner_email).text = ownerEmail
            findViewById<TextView>(R.id.tv_owner_mobile).text = ownerMobile
            findViewById<TextView>(R.id.tv_client_ref_name).text = clientRefName
            findViewById<TextView>(R.id.tv_client_ref_email).text = clientRefEmail
            findViewById<TextView>(R.id.tv_client_ref_mobile).text = clientRefMobile

            findViewById<TextView>(R.id.tv_fd_country).text = bankCountry
            findViewById<TextView>(R.id.tv_fd_bank_name).text = bankName
            findViewById<TextView>(R.id.tv_fd_swift_code).text = bankKey
            findViewById<TextView>(R.id.tv_fd_bank_account).text = bankAccount
            findViewById<TextView>(R.id.tv_fd_iban).text = iban
            findViewById<TextView>(R.id.tv_fd_vat).text = vatTRN
            findViewById<TextView>(R.id.tv_fd_payment_method).text = paymentMethod
            findViewById<TextView>(R.id.tv_fd_currency).text = paymentCurrency

            // Each comma-separated category is appended to whatever text tv_pc_org_name already
            // holds from the layout: the first after " • " on the same line, each later one after
            // a blank line. Over an empty view, "IT,Logistics" becomes " • IT \n\n• Logistics".
            // split does not trim, so "IT, Logistics" keeps a space before Logistics. An empty
            // string skips the loop.
            if (procurementCategory != null && procurementCategory.isNotEmpty()) {   // step 2
                val array = procurementCategory.split(",")
                var index = 0
                for (element in array) {
                    // index only tells the first element apart from the rest; it selects the
                    // separator and nothing else.
                    if (index == 0) {
                        findViewById<TextView>(R.id.tv_pc_org_name).text =
                            findViewById<TextView>(R.id.tv_pc_org_name).text.toString() + " \u2022 " + element // dot character
                    } else {
                        findViewById<TextView>(R.id.tv_pc_org_name).text =
                            findViewById<TextView>(R.id.tv_pc_org_name).text.toString() + " \n\n" + "\u2022 " + element // dot character
                    }
                    index++
                }
            }

            // These four procurement fields take nothing from the extras and are fixed to "not
            // available"; of this group, only payment terms comes from the Intent.
            findViewById<TextView>(R.id.tv_pc_sbiv).text = "not available"
            findViewById<TextView>(R.id.tv_pc_st).text = "not available"
            findViewById<TextView>(R.id.tv_pc_ra).text = "not available"
            findViewById<TextView>(R.id.tv_pc_pt).text = paymentTerms
            findViewById<TextView>(R.id.tv_pc_it).text = "not available"
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        // The Timer tasks below run on a background thread. They post their visibility changes
        // through this main-looper Handler, because touching views off the main thread throws
        // CalledFromWrongThreadException.
        val handler = Handler(Looper.getMainLooper())

        // Each header row toggles its section group. When expanded, it starts an AutoTransition on
        // the card, swaps the arrow to ic_arrow and hides the group about 100 ms later. When
        // collapsed, it shows the group at once inside the transition and swaps the arrow to
        // ic_arrow_d. The six sections below repeat this shape.
        findViewById<RelativeLayout>(R.id.rl_org_type).setOnClickListener(View.OnClickListener {
            if (findViewById<Group>(R.id.card_group_org_types).visibility == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(
                    findViewById<CardView>(R.id.cv_org_types),
                    AutoTransition()
                )

                // collapse the section shortly after the transition has started
                val timer = Timer()
                // A new Timer, and with it a new background thread, is created on every collapse
                // tap.
                val swipeTask = object : TimerTask() {
                    override fun run() {
                        handler.post {
                            findViewById<Group>(R.id.card_group_org_types).visibility = View.GONE
                        }
                        // Cancelling inside run makes the task fire only once, even though it was
                        // scheduled with a 100 ms period. Without the cancel, the timer would keep
                        // posting GONE every 100 ms.
                        timer.cancel()
                    }
                }
                // The first run comes after 100 ms, while the delayed transition begun above is
                // already under way.
                timer.schedule(swipeTask, 100L, 100L)
                findViewById<ImageView>(R.id.show_org_types).setImageResource(R.drawable.ic_arrow)
            } else {
                TransitionManager.beginDelayedTransition(
                    findViewById<CardView>(R.id.cv_org_types),
                    AutoTransition()
                )
                findViewById<Group>(R.id.card_group_org_types).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.show_org_types).setImageResource(R.drawable.ic_arrow_d)
            }
        })


        // Same toggle for the procurement category section.
        findViewById<RelativeLayout>(R.id.rl_pro_cat).setOnClickListener(View.OnClickListener {
            if (findViewById<Group>(R.id.card_group_pro_cat).visibility == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(
                    findViewById<CardView>(R.id.cv_pro_cat),
                    AutoTransition()
                )
                val timer = Timer()
                val swipeTask = object : TimerTask() {
                    override fun run() {
                        handler.post {
                            findViewById<Group>(R.id.card_group_pro_cat).visibility = View.GONE
                        }
                        timer.cancel()
                    }
                }
                timer.schedule(swipeTask, 100L, 100L)
                findViewById<ImageView>(R.id.show_pro_cat).setImageResource(R.drawable.ic_arrow)
            } else {
                TransitionManager.beginDelayedTransition(
                    findViewById<CardView>(R.id.cv_pro_cat),
                    AutoTransition()
                )
                findViewById<Group>(R.id.card_group_pro_cat).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.show_pro_cat).setImageResource(R.drawable.ic_arrow_d)
            }
        })


        // Same toggle for general information. Here the arrow is swapped before the timer is
        // created, which looks the same because the hide is delayed anyway.
        findViewById<RelativeLayout>(R.id.rl_gi).setOnClickListener(View.OnClickListener {
            if (findViewById<Group>(R.id.card_group_gi).visibility == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(
                    findViewById<CardView>(R.id.cv_gi),
                    AutoTransition()
                )
                findViewById<ImageView>(R.id.show_gi).setImageResource(R.drawable.ic_arrow)

                val timer = Timer()
                val swipeTask = object : TimerTask() {
                    override fun run() {
                        handler.post {
                            findViewById<Group>(R.id.card_group_gi).visibility = View.GONE
                        }
                        timer.cancel()
                    }
                }
                timer.schedule(swipeTask, 100L, 100L)
            } else {
                TransitionManager.beginDelayedTransition(
                    findViewById<CardView>(R.id.cv_gi),
                    AutoTransition()
                )
                findViewById<Group>(R.id.card_group_gi).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.show_gi).setImageResource(R.drawable.ic_arrow_d)
            }
        })


        // Same toggle for the company address details section, the one card whose colours onCreate
        // does not set.
        findViewById<RelativeLayout>(R.id.rl_com_address_details).setOnClickListener(View.OnClickListener {
            if (findViewById<Group>(R.id.card_group_com_address_details).visibility == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(
                    findViewById<CardView>(R.id.cv_com_address_details),
                    AutoTransition()
                )
                val timer = Timer()
                val swipeTask = object : TimerTask() {
                    override fun run() {
                        handler.post {
                            findViewById<Group>(R.id.card_group_com_address_details).visibility = View.GONE
                        }
                        timer.cancel()
                    }
                }
                timer.schedule(swipeTask, 100L, 100L)

                findViewById<ImageView>(R.id.show_com_address_details).setImageResource(R.drawable.ic_arrow)
            } else {
                TransitionManager.beginDelayedTransition(
                    findViewById<CardView>(R.id.cv_com_address_details),
                    AutoTransition()
                )
                findViewById<Group>(R.id.card_group_com_address_details).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.show_com_address_details).setImageResource(R.drawable.ic_arrow_d)

            }
        })


        // Same toggle for the contact person section.
        findViewById<RelativeLayout>(R.id.rl_cp_info).setOnClickListener(View.OnClickListener {
            if (findViewById<Group>(R.id.card_group_cp_info).visibility == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(
                    findViewById<CardView>(R.id.cv_cp_info),
                    AutoTransition()
                )
                val timer = Timer()
                val swipeTask = object : TimerTask() {
                    override fun run() {
                        handler.post {
                            findViewById<Group>(R.id.card_group_cp_info).visibility = View.GONE
                        }
                        timer.cancel()
                    }
                }
                timer.schedule(swipeTask, 100L, 100L)

                findViewById<ImageView>(R.id.show_cp_info).setImageResource(R.drawable.ic_arrow)
            } else {
                TransitionManager.beginDelayedTransition(
                    findViewById<CardView>(R.id.cv_cp_info),
                    AutoTransition()
                )
                findViewById<Group>(R.id.card_group_cp_info).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.show_cp_info).setImageResource(R.drawable.ic_arrow_d)
            }
        })


        // Same toggle for the finance details section.
        findViewById<RelativeLayout>(R.id.rl_fd).setOnClickListener(View.OnClickListener {
            if (findViewById<Group>(R.id.card_group_fd).visibility == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(
                    findViewById<CardView>(R.id.cv_fd),
                    AutoTransition()
                )
                val timer = Timer()
                val swipeTask = object : TimerTask() {
                    override fun run() {
                        handler.post {
                            findViewById<Group>(R.id.card_group_fd).visibility = View.GONE
                        }
                        timer.cancel()
                    }
                }
                timer.schedule(swipeTask, 100L, 100L)

                findViewById<ImageView>(R.id.show_fd).setImageResource(R.drawable.ic_arrow)
            } else {
                TransitionManager.beginDelayedTransition(
                    findViewById<CardView>(R.id.cv_fd),
                    AutoTransition()
                )
                findViewById<Group>(R.id.card_group_fd).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.show_fd).setImageResource(R.drawable.ic_arrow_d)
            }
        })
        // Same toggle for the document attachments section.
        findViewById<RelativeLayout>(R.id.rl_doc_attach).setOnClickListener(View.OnClickListener {
            if (findViewById<Group>(R.id.card_group_doc_attach).visibility == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(
                    findViewById<CardView>(R.id.cv_doc_attach),
                    AutoTransition()
                )
                val timer = Timer()
                val swipeTask = object : TimerTask() {
                    override fun run() {
                        handler.post {
                            findViewById<Group>(R.id.card_group_doc_attach).visibility = View.GONE
                        }
                        timer.cancel()
                    }
                }
                timer.schedule(swipeTask, 100L, 100L)

                findViewById<ImageView>(R.id.show_doc_attach).setImageResource(R.drawable.ic_arrow)
            } else {
                TransitionManager.beginDelayedTransition(
                    findViewById<CardView>(R.id.cv_doc_attach),
                    AutoTransition()
                )
                findViewById<Group>(R.id.card_group_doc_attach).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.show_doc_attach).setImageResource(R.drawable.ic_arrow_d)
            }
        })


        // Registered here because the Activity Result API requires launchers to be registered
        // before the activity reaches STARTED. The callback ignores the result code. Whenever a
        // launched viewer returns with mFile set, it deletes that file (emptying it recursively if
        // it were a directory), and it finishes this screen only if isLunchCalled shows that
        // viewFile made the launch.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->

            if (mFile != null) {
                deleteTempFiles(mFile)
                if (isLunchCalled) {
                    finish()
                }
            }
        }

        //////////////////     for person icon     /////////////////////////////////////////
        val image = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)

        // An empty pref decodes to an empty byte array, which holds no image. That is why the
        // empty case below swaps in default_person.
        val decodedString: ByteArray = Base64.decode(image, Base64.DEFAULT)
        val decodedByte: Bitmap? =
            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

        // The first setImageBitmap is overridden straight away by one of the two inner branches,
        // which choose between the decoded bitmap and default_person.
        if (image != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            if (image.isEmpty()) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            }
        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
        }
    }


    /**
     * The back arrow only finishes; no extra or result is returned to the caller.
     */
    private fun onBackArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            finish()
        }
    }

    /**
     * Home only finishes this screen, after setting REQUEST_CODE_ACTIVITYS. The other buttons
     * start a screen with a "screen" extra and then finish: services opens InboxSingleScreen with
     * 1, notifications opens HomeScreen with 2, and settings opens HomeScreen with 3.
     */
    private fun onBottomMenuClick() {
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val intent = Intent(
                this,
                InboxSingleScreen::class.java
            )
            // With CLEAR_TOP, if the target screen is already in the task, the screens above it
            // are removed. The "screen" extra is what picks the tab, and the finish() that follows
            // closes this screen in either case.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            val intent = Intent(
                this,
                HomeScreen::class.java
            )
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }


        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            val intent = Intent(
                this,
                HomeScreen::class.java
            )
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 3)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
    }

    /**
     * Posts {"VatTRN": vatTRN} to the GetDocuments endpoint. On a 200 envelope it walks the result
     * list in order, revealing row N (ll_at_N) for the Nth attachment with its label, a thumbnail
     * and a click handler, and binds the category icons to selectAttachmentDiloag. The try here
     * only covers building and queuing the request; the listeners run later, outside it.
     */
    private fun callingAttachmentAPI(vatTRN: String) {
        try {
            // The overlay stays up until one of the listeners hides it. getLogoDocument shows and
            // hides the same two views.
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            val url = APIURLS.VendorRegistration + "GetDocuments"
            // The JSON body argument is null, so the payload comes only from the getBody override
            // below, which Volley calls when it sends the request.
            val getDataRequest: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null as JSONObject?,
                Response.Listener { response: JSONObject? ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

                    val gson = Gson()
                    // Both checks are plain substring tests on the serialised JSON, so the key
                    // name appearing anywhere in the text passes. A response without "StatusCode"
                    // does nothing beyond hiding the overlay.
                    if (response != null && response.toString().contains("StatusCode")) {

                        val jsonObject = JSONObject(response.toString())
                        if (jsonObject.toString().contains("Timestamp")) {
                            // get returns Any and throws JSONException when the key is absent, so
                            // a missing StatusCode or ErrorMessage throws inside the listener. ==
                            // uses equals: a numeric 200, parsed as Integer, matches HTTP_OK,
                            // while the string "200" does not and goes to the error path.
                            val statusCode = jsonObject.get("StatusCode")
                            val message = jsonObject.get("ErrorMessage")
                            val responseCode = HttpURLConnection.HTTP_OK
                            if (statusCode == responseCode) {
                                val apiResponse =
                                    gson.fromJson(
                                        response.toString(),
                                        VRAttachmentModel.Base::class.java
                                    )
                                // A missing or empty result list leaves every attachment row as
                                // the layout defines it, and no error is shown.
                                if (apiResponse != null && apiResponse.result != null && apiResponse.result.isNotEmpty()) {
                                    // imageIndex is 1-based and matches the row ids: the first
                                    // result fills ll_at_1, the second ll_at_2, and so on. A tenth
                                    // or later entry matches no branch and is skipped.
                                    var imageIndex = 1

                                    for (attach in apiResponse.result) {
                                        val fileName = attach.fileName
                                        val fileExt = attach.fileext

                                        when (imageIndex) {
                                            1 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_1).visibility =
                                                    View.VISIBLE
                                                // The row label joins two nullable strings, so a
                                                // missing name shows as "null" before the extension;
                                                // null with ".pdf" gives "null.pdf".
                                                findViewById<TextView>(R.id.tv_at_1).text =
                                                    fileName + fileExt
                                                // Without an extension the row is shown with its
                                                // label but gets neither a thumbnail nor a click
                                                // handler. With an extension but no files it gets
                                                // only the thumbnail.
                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById(R.id.iv_at_1),
                                                        fileExt
                                                    )
                                                    if (attach.files != null) {

                                                        if (fileName != null) {
                                                            // Row 1 also makes iv_tl_at open the pick list
                                                            // filtered to the "commercial" entries.
                                                            findViewById<ImageView>(R.id.iv_tl_at).setOnClickListener {
                                                                selectAttachmentDiloag(
                                                                    apiResponse.result,
                                                                    "commercial"
                                                                )
                                                            }
                                                        }

                                                        // Tapping row 1 opens that file and rebinds
                                                        // iv_tl_at. From then on the icon opens this single
                                                        // file directly instead of the filtered list.
                                                        findViewById<LinearLayout>(R.id.ll_at_1).setOnClickListener {
                                                            if (fileName != null) {
                                                                findViewById<ImageView>(R.id.iv_tl_at).setOnClickListener {
                                                                    viewBase64File(
                                                                        attach.files,
                                                                        fileExt,
                                                                        fileName
                                                                    )
                                                                }

                                                                viewBase64File(
                                                                    attach.files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Rows 2 and 7 open only their own file and bind no
                                            // category icon.
                                            2 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_2).visibility =
                                                    View.VISIBLE
                                                findViewById<TextView>(R.id.tv_at_2).text =
                                                    fileName + fileExt
                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById(R.id.iv_at_2),
                                                        fileExt
                                                    )
                                                    if (attach.files != null) {
                                                        findViewById<LinearLayout>(R.id.ll_at_2).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    attach.files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            3 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_3).visibility =
                                                    View.VISIBLE
                                                findViewById<TextView>(R.id.tv_at_3).text =
                                                    fileName + fileExt
                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById(R.id.iv_at_3),
                                                        fileExt
                                                    )
                                                    if (attach.files != null) {
                                                        // Rows 3 and 9 both bind ll_finance_att, rows 4 and
                                                        // 8 bind ll_company_att, and rows 5 and 6 bind
                                                        // iv_owner_at. The later row replaces the listener,
                                                        // but every binding passes the full result list, so
                                                        // the popup shows the same entries.
                                                        findViewById<LinearLayout>(R.id.ll_finance_att).setOnClickListener {
                                                            selectAttachmentDiloag(
                                                                apiResponse.result,
                                                                "finance"
                                                            )
                                                        }
                                                        findViewById<LinearLayout>(R.id.ll_at_3).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    attach.files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            4 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_4).visibility =
                                                    View.VISIBLE
                                                findViewById<TextView>(R.id.tv_at_4).text =
                                                    fileName + fileExt
                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById(R.id.iv_at_4),
                                                        fileExt
                                                    )
                                                    if (attach.files != null) {
                                                        findViewById<LinearLayout>(R.id.ll_company_att).setOnClickListener {
                                                            selectAttachmentDiloag(
                                                                apiResponse.result,
                                                                "company"
                                                            )
                                                        }
                                                        findViewById<LinearLayout>(R.id.ll_at_4).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    attach.files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            5 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_5).visibility =
                                                    View.VISIBLE
                                                findViewById<TextView>(R.id.tv_at_5).text =
                                                    fileName + fileExt
                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById(R.id.iv_at_5),
                                                        fileExt
                                                    )
                                                    if (attach.files != null) {
                                                        // This icon listener is installed even when fileName
                                                        // is null, but then it does nothing on tap. If a
                                                        // sixth entry exists, row 6 replaces the listener.
                                                        findViewById<ImageView>(R.id.iv_owner_at).setOnClickListener {
                                                            if (fileName != null) {
                                                                selectAttachmentDiloag(
                                                                    apiResponse.result,
                                                                    "owner"
                                                                )
                                                            }
                                                        }
                                                        findViewById<LinearLayout>(R.id.ll_at_5).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    attach.files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            6 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_6).visibility =
                                                    View.VISIBLE
                                                findViewById<TextView>(R.id.tv_at_6).text =
                                                    fileName + fileExt
                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById(R.id.iv_at_6),
                                                        fileExt
                                                    )
                                                    if (attach.files != null) {
                                                        findViewById<ImageView>(R.id.iv_owner_at).setOnClickListener {
                                                            if (fileName != null) {
                                                                selectAttachmentDiloag(
                                                                    apiResponse.result,
                                                                    "owner"
                                                                )
                                                            }
                                                        }
                                                        findViewById<LinearLayout>(R.id.ll_at_6).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    attach.files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            7 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_7).visibility =
                                                    View.VISIBLE
                                                findViewById<TextView>(R.id.tv_at_7).text =
                                                    fileName + fileExt
                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById(R.id.iv_at_7),
                                                        fileExt
                                                    )
                                                    if (attach.files != null) {
                                                        findViewById<LinearLayout>(R.id.ll_at_7).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    attach.files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            8 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_8).visibility =
                                                    View.VISIBLE
                                                findViewById<TextView>(R.id.tv_at_8).text =
                                                    fileName + fileExt
                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById(R.id.iv_at_8),
                                                        fileExt
                                                    )
                                                    if (attach.files != null) {
                                                        findViewById<LinearLayout>(R.id.ll_company_att).setOnClickListener {
                                                            selectAttachmentDiloag(
                                                                apiResponse.result,
                                                                "company"
                                                            )
                                                        }
                                                        findViewById<LinearLayout>(R.id.ll_at_8).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    attach.files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            9 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_9).visibility =
                                                    View.VISIBLE
                                                findViewById<TextView>(R.id.tv_at_9).text =
                                                    fileName + fileExt
                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById(R.id.iv_at_9),
                                                        fileExt
                                                    )
                                                    if (attach.files != null) {
                                                        findViewById<LinearLayout>(R.id.ll_finance_att).setOnClickListener {
                                                            selectAttachmentDiloag(
                                                                apiResponse.result,
                                                                "finance"
                                                            )
                                                        }
                                                        findViewById<LinearLayout>(R.id.ll_at_9).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    attach.files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Incremented after every entry, including entries left
                                        // without handlers for lacking an extension, so row
                                        // numbers always follow list positions.
                                        imageIndex++
                                    }
                                }
                            } else if (Result.Companion == null) {
                                ConstantFunctions.showLoginErrorDialog(message.toString(), this)
                            } else {
                                // Non-200 envelopes are parsed as ErrorModel. A message containing
                                // "No Records Found" is ignored silently, any other message is
                                // shown in a dialog, and no message at all shows the
                                // session-expired dialog.
                                val errorModel = gson.fromJson(
                                    response.toString(),
                                    ErrorModel.Base::class.java
                                )
                                val errorMessage = errorModel?.result?.error?.message?.value
                                if (errorMessage != null) {
                                    // The test is case-sensitive, so a message reading "no records
                                    // found" would still be shown.
                                    if (!errorMessage.contains("No Records Found")) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            errorMessage,
                                            this
                                        )
                                    }
                                } else {
                                    ConstantFunctions.showLoginErrorDialog(
                                        "Session has been expired please login again",
                                        this
                                    )
                                }
                            }
                        } else {
                            // A response that has StatusCode but no Timestamp is treated as an
                            // expired session.
                            ConstantFunctions.showLoginErrorDialog(
                                "Session has been expired please login again",
                                this
                            )
                        }
                    }
                },
                Response.ErrorListener { error: VolleyError ->
                    Log.d("TAG", "the string response is " + error)
                    // Network errors and timeouts only log and hide the overlay. The user sees no
                    // message, and the attachment rows stay hidden.
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                }) {
                override fun getBodyContentType(): String {
                    return "application/json; charset=utf-8"
                }

                // Kotlin's toByteArray encodes as UTF-8, matching the charset declared in
                // getBodyContentType.
                override fun getBody(): ByteArray {
                    val body = JSONObject()
                    body.put("VatTRN", vatTRN)
                    return body.toString().toByteArray()
                }
            }
            // A 100000 ms socket timeout with 0 retries: a slow server gets up to 100 seconds, and
            // a failure is reported once rather than resent.
            val socketTimeout = 100000
            val policy: RetryPolicy =
                DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            getDataRequest.retryPolicy = policy
            // getInstance is nullable here. A null queue means the request is never sent and the
            // overlay shown above stays visible.
            AppSingleton.getInstance(this)?.addToRequestQueue(getDataRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses a row thumbnail by substring match on the extension, checked top to bottom and only
     * in all-lower or all-upper case. ".pptx" matches ".ppt", and ".xlsx" is caught by ".xls".
     * Mixed case such as ".Jpg", or an unlisted type such as ".doc", falls through to the generic
     * files icon.
     */
    private fun settingThumbnail(iv: ImageView, fileExt: String) {
        if (fileExt.contains(".jpg") || fileExt.contains(".JPG")) {
            iv.setImageResource(R.drawable.picture)
        } else if (fileExt.contains(".png") || fileExt.contains(".PNG")) {
            iv.setImageResource(R.drawable.picture)
        } else if (fileExt.contains(".jpeg") || fileExt.contains(".JPEG")) {
            iv.setImageResource(R.drawable.picture)
        } else if (fileExt.contains(".bmp") || fileExt.contains(".BMP")) {
            iv.setImageResource(R.drawable.picture)
        } else if (fileExt.contains(".pdf") || fileExt.contains(".PDF")) {
            iv.setImageResource(R.drawable.pdf)
        } else if (fileExt.contains(".docx") || fileExt.contains(".DOCX")) {
            iv.setImageResource(R.drawable.docx)
        } else if (fileExt.contains(".ppt") || fileExt.contains(".PPT")) {
            iv.setImageResource(R.drawable.ppt)
        } else if (fileExt.contains(".xls") || fileExt.contains(".XLS") || fileExt.contains(".xlsx") || fileExt.contains(
                ".XLSX"
            )
        ) {
            // Spreadsheet extensions share one icon, whichever of the four spellings matches.
            iv.setImageResource(R.drawable.xls)
        } else if (fileExt.contains(".msg") || fileExt.contains(".MSG")) {
            // .msg rows get the attachment icon; tapping one renders the mail inside this page
            // through viewFile.
            iv.setImageResource(R.drawable.attachment)
        } else {
            iv.setImageResource(R.drawable.files)
        }
    }

    /**
     * Single entry point for opening Base64 content from attachment rows, the pick-list popup and
     * attachments of a rendered .msg; it forwards to viewAttachmentDialog unchanged.
     */
    fun viewBase64File(finalBase64: String?, fileExt: String?, fileName: String?) {
        viewAttachmentDialog(finalBase64, fileExt, fileName)
    }

    /**
     * Writes the bytes to a temp file in the app's external Downloads folder, then either renders
     * it here (.msg) or opens it in another app. minType goes straight into setDataAndType. suffix
     * is used as-is for the temp file, so no dot is added if it lacks one. Any exception raised
     * inside is reported.
     */
    private fun viewFile(byteArray: ByteArray, minType: String, fileName: String, suffix: String) {
        try {
            // The prefix drops only the last extension: "report.final.pdf" gives "report.final",
            // and "scan" with no dot stays "scan". createTempFile needs a prefix of at least three
            // characters, so "ab.pdf" throws and the outer catch reports it.
            val dotIndex = fileName.lastIndexOf('.')
            val name = if (dotIndex >= 0) fileName.substring(0, dotIndex) else fileName

            //Create a file to save the recieved file
            val file = File.createTempFile(
                name, suffix,
                getExternalFilesDir(
                    Environment.DIRECTORY_DOWNLOADS
                )
            )
            // The stream is flushed and closed before the file is handed on, so a viewer or the
            // parser reads the complete bytes.
            val fos = FileOutputStream(file)
            fos.write(byteArray)
            fos.flush()
            fos.close()

            //Work out which file viewer to launch
            val intent = Intent(Intent.ACTION_VIEW)
            // getUriForFile accepts only files under the paths configured for this authority,
            // which must match this app's provider declaration. Any other file throws
            // IllegalArgumentException, which the outer catch reports.
            val uri =
                FileProvider.getUriForFile(this, "com.obridex.sam.provider", file)

            // A .msg is not sent to another app. It is parsed and drawn into views of this
            // activity (ll_view, the web view and the attachment list) from msgparser's Message
            // fields.
            if (suffix.contains(".msg")) {

                // The parser reads the temp file written above, not the Base64 string.
                val msgp = MsgParser()
                msgp.parseMsg(file)
                val msg: Message = msgp.parseMsg(file)

                val pLoader = PicassoLoader()
                val av =     // to add circle image from picaso
                    pLoader.loadImage(
                        findViewById<AvatarView>(R.id.av_tar),
                        "http:/example.com/user/someUserAvatar.png",
                        msg.fromName
                    )

                val tvSenderName = findViewById<TextView>(R.id.tv_sender_name).setText(msg.fromName)

                // recipient collects every recipient's display name, each followed by ", ", so
                // recipients A and B give "A, B, " in the Cc field, while the To field shows
                // msg.toName.
                var recipient = ""
                for (r in msg.recipients) {
                    recipient += r.toName.toString() + ", "
                }

                val tvTo = findViewById<TextView>(R.id.tv_to).setText(msg.toName)
                val tvCc = findViewById<TextView>(R.id.tv_cc).setText(recipient)
                val tvSubject = findViewById<TextView>(R.id.tv_subject).setText(msg.subject)
                val layoutManager = LinearLayoutManager(
                    this, LinearLayoutManager.HORIZONTAL,
                    false
                )
                // Attachments whose string form starts with "image" are treated as inline
                // pictures. They are left out of this list and used further down to resolve cid
                // references in the body.
                val att = msg.attachments
                var addList = ArrayList<Attachment>()

                for (i in att) {

                    if (!i.toString().startsWith("image")) {
                        addList.add(i)
                    }
                }

                // With no remaining attachments, the ll_att strip is hidden; the adapter is still
                // set, on an empty list.
                if (addList.isEmpty()) {
                    findViewById<LinearLayout>(R.id.ll_att).visibility = View.GONE
                }
                findViewById<RecyclerView>(R.id.rc_attachments).layoutManager = layoutManager
                // The adapter reports positions into addList, which is why the click handler
                // indexes that same list.
                val emailAttachmentAdapter = EmailAttachmentAdapter(
                    this,
                    addList,
                    object : CustomListItemClick {
                        override fun onItemClick(position: Int) {
                            val attachment = addList[position]
                            // Only FileAttachment entries open. Each is re-encoded to Base64 and
                            // passed back through viewBase64File, so it follows the same dialog
                            // and viewFile rules as a top-level attachment.
                            if (attachment is FileAttachment) {
                                viewBase64File(
                                    Base64.encodeToString(attachment.data, Base64.DEFAULT),
                                    attachment.extension,
                                    attachment.filename
                                )
                            }
                        }
                    }
                )
                findViewById<RecyclerView>(R.id.rc_attachments).adapter = emailAttachmentAdapter

                val outputFiles: MutableList<*> = ArrayList<Any?>()
                // A shared converter instance from the RTF-to-HTML library turns the message's RTF
                // body into HTML.
                val converter: RTF2HTMLConverter = RTF2HTMLConverterRFCCompliant.INSTANCE

                findViewById<LinearLayout>(R.id.ll_view).visibility = View.VISIBLE
                // the mail body is untrusted content, so scripts stay off
                findViewById<WebView>(R.id.web_view).settings.javaScriptEnabled = false
                // useWideViewPort lets the mail HTML lay itself out at its own width. File and
                // content access let the web view load the content URIs substituted into the body
                // below.
                findViewById<WebView>(R.id.web_view).settings.useWideViewPort = true
                findViewById<WebView>(R.id.web_view).settings.allowFileAccess = true
                findViewById<WebView>(R.id.web_view).settings.domStorageEnabled =
                    true  //to support automatic Cookies/storage

                findViewById<WebView>(R.id.web_view).settings.allowContentAccess = true
                findViewById<WebView>(R.id.web_view).settings.mixedContentMode =
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                findViewById<WebView>(R.id.web_view).settings.loadsImagesAutomatically = true
                val loadData: String
                // The body is converted from RTF to HTML; inline pictures are still cid references
                // at this point.
                var html = converter.rtf2html(msg.bodyRTF)

                // Inline images are resolved only when the HTML has at least one src attribute.
                if (html.contains("src=\"")) {
                    val attaches = msg.attachments

                    for (i in attaches) {

                        // Only FileAttachment entries with an image-like string form and a mime
                        // tag containing "image" are written out. Any other cid reference stays in
                        // the HTML unchanged.
                        if (i.toString().startsWith("image") && i is FileAttachment) {

                            val mime = i.mimeTag

                            if (mime != null) {
                                if (mime.contains("image")) {
                                    // Each inline image is written to its own temp .png in the
                                    // external Downloads folder and exposed through the same
                                    // FileProvider authority as the main file.
                                    val outFile = File.createTempFile(
                                        "temp", ".png",
                                        getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                                    )
                                    val fs = FileOutputStream(outFile)
                                    fs.write(i.getData())
                                    fs.close()
                                    val attUri = FileProvider.getUriForFile(
                                        this,
                                        "com.obridex.sam.provider",
                                        outFile
                                    )

                                    // replace the inline "cid:" reference with the local image uri
                                    if (html.contains("src=\"cid:" + i.filename)) {

                                        val oldString =
                                            html.removeSurrounding("cid:", "\"")
                                        // The replacement starts at "cid:" itself, so the opening
                                        // quote before it is kept and the whole reference is
                                        // swapped for the content URI.
                                        val startIndex =
                                            html.indexOf(string = "cid:" + i.filename, startIndex = 0)
                                        var endIndex: Int = 0
                                        // Searches forward from the end of the file name for the
                                        // quote that closes the src value, trying at most 50
                                        // characters. For src="cid:a.png" with "cid:" at index s
                                        // and the 5-character name "a.png", the quote is at s+9
                                        // and is found when j is 4, so endIndex is s+9. If no
                                        // quote turns up within 50 characters, the last index
                                        // tried is kept. Reading past the end of the HTML throws,
                                        // and the outer catch reports it.
                                        for (j in 1..50) {
                                            endIndex = (startIndex + i.filename.toString().length) + j
                                            if (html.elementAt(endIndex).toString() == "\"") break
                                        }

                                        // StringBuffer.replace treats endIndex as exclusive, so
                                        // the closing quote survives: src="cid:a.png" becomes
                                        // src="<content URI>" with both quotes intact.
                                        val build = StringBuffer(html)
                                        val newHtml = build.replace(
                                            startIndex,
                                            endIndex,
                                            attUri.toString()
                                        ).toString()
                                        // Only the first occurrence of each cid reference is
                                        // replaced, because indexOf is called once per attachment
                                        // starting from 0.
                                        html = newHtml
                                    }
                                }
                            }
                        }
                    }
                }
                loadData = html
                // Loaded with an empty base URL as UTF-8 HTML; images resolve through the content
                // URIs put into the img tags above.
                findViewById<WebView>(R.id.web_view).loadDataWithBaseURL(
                    "",
                    loadData,
                    "text/html",
                    "UTF-8",
                    ""
                )
            }

            // The grant lets the receiving app read the FileProvider URI, which it could not open
            // otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, minType)
            try {
                // For a .msg nothing is launched and isLunchCalled is untouched, yet the file is
                // still recorded in mFile. It is therefore deleted only when a later external
                // viewer returns.
                if (!suffix.contains(".msg")) {
                    resultLauncher.launch(intent)
                    // Set only after launch returns. If launch throws ActivityNotFoundException,
                    // this assignment and the mFile one are both skipped.
                    isLunchCalled = true
                }
                mFile = file
            } catch (e: ActivityNotFoundException) {
                // A missing handler is logged through ConstantFunctions.Log only; no toast is
                // shown in this case.
                ConstantFunctions.Log("No Activity to handle activity")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Unable to open attachment", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Writes the bytes to a temp file with prefix "my_file" and suffix ".pdf" and opens it with
     * mimeType through resultLauncher. It has no catch, so write, provider or missing-viewer
     * exceptions reach the caller. It sets neither mFile nor isLunchCalled, so the result callback
     * deletes only whatever file mFile last held.
     */
    fun writeBytesAsPdf(bytes: ByteArray, mimeType: String) {
        val file =
            File.createTempFile(
                "my_file", ".pdf",
                getExternalFilesDir(
                    Environment.DIRECTORY_DOWNLOADS
                )
            )
        val fos = FileOutputStream(file)
        fos.write(bytes)
        fos.close()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(
            FileProvider.getUriForFile(this, "com.obridex.sam.provider", file),
            mimeType
        )
        resultLauncher.launch(intent)
    }

    /**
     * Deletes a file, or a directory after recursively deleting its contents, and returns whether
     * the final delete succeeded. A null argument returns false without touching the disk.
     */
    private fun deleteTempFiles(file: File?): Boolean {
        if (file != null) {

            // For the plain temp files viewFile records, this branch is skipped and only the
            // single delete below runs.
            if (file.isDirectory) {
                val files = file.listFiles()
                if (files != null) {
                    for (child in files) if (child.isDirectory) deleteTempFiles(child) else child.delete()
                }
            }
        }
        // For a directory, the delete succeeds only if every child was removed first.
        return file != null && file.delete()
    }

    /**
     * Shows a full-screen dialog titled with name plus extension. Extensions containing "pdf"
     * (case-sensitive) render in its PDFView, and image extensions render in its
     * ZoomableImageView. Anything else goes to viewFile while the dialog still opens, showing only
     * the title. ".PDF" fails both tests, so it reaches viewFile with MIME type application/pdf
     * and opens in another app.
     */
    private fun viewAttachmentDialog(base64: String?, fileExt: String?, fileName: String?) {
        val dialog =
            Dialog(this)
        // The title bar is dropped before setContentView, as requestWindowFeature must be called
        // before the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_dialog_file_viwer)
        val pdfView = dialog.findViewById<PDFView>(R.id.pdfView)
        val imageView = dialog.findViewById<ZoomableImageView>(R.id.image_view)
        val crossBt = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val tvName = dialog.findViewById<TextView>(R.id.tv_name)
        tvName.text = fileName + fileExt

        val extension = fileExt ?: ""
        if (extension.contains("pdf")) {
            pdfView.visibility = View.VISIBLE

            // The Base64 text is decoded fully into memory before the PDF view loads it.
            pdfView.fromBytes(Base64.decode(base64, Base64.DEFAULT)).load()
        } else if (extension.contains("jpg", true) ||
            extension.contains("JPG", true) ||
            extension.contains("png", true) ||
            extension.contains("PNG", true) ||
            extension.contains("jpeg", true) ||
            extension.contains("JPEG", true) ||
            extension.contains("bmp", true) ||
            extension.contains("BMP", true)
        ) {
            // The image test ignores case, so any extension containing jpg, png, jpeg or bmp in
            // any case lands here.
            imageView.visibility = View.VISIBLE
            val decodedString: ByteArray = Base64.decode(base64, Base64.DEFAULT)
            val decodedByte: Bitmap? =
                BitmapFactory.decodeByteArray(
                    decodedString,
                    0,
                    decodedString.size
                )

            // Bytes that are not a decodable image leave the image view visible but empty.
            if (decodedByte != null) {
                imageView.setImageBitmap(decodedByte)
            }
        } else {
            val byteData = Base64.decode(base64, Base64.DEFAULT)
            // The not-null assertions throw on a null extension or name. The attachment-row
            // callers check both before calling. minType is looked up from the extension, which
            // is also passed as the suffix.
            viewFile(
                byteData,
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(fileExt!!.removePrefix(".").lowercase()) ?: "*/*",
                fileName!!,
                fileExt
            )
        }
        crossBt.setOnClickListener {
            dialog.dismiss()
        }

        // Back or an outside tap dismisses the dialog, as does the close button above.
        dialog.setCancelable(true)
        // The transparent window background lets the layout's own shape show at the dialog edges;
        // DialogAnimationTooDouen supplies the enter and exit animation.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen

        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // Both layout params are MATCH_PARENT, so the dialog window fills the screen.
        dialog.window!!.setLayout(params.width, params.height)

        // The guard prevents a second show call on a dialog that is already up.
        if (!dialog.isShowing) dialog.show()

    }

    /**
     * Opens the QR profile on top of this screen, which stays in the back stack.
     */
    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            startActivity(
                Intent(this, QRProfileScreen::class.java)
            )
        }
    }


    /**
     * Posts {"VatTRN": trnNumber} to GetLogoDocuments. On a 200 envelope with a non-null
     * result.files, it decodes the Base64 image and replaces iv_company_logo. Any other response,
     * or a network failure, leaves the current logo and shows no dialog; only the loading overlay
     * is hidden.
     */
    private fun getLogoDocument(trnNumber: String) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            val url = APIURLS.VendorRegistration + "GetLogoDocuments"
            val getDataRequest: JsonObjectRequest = object : JsonObjectRequest(
                Request.Method.POST,
                url,
                null as JSONObject?,
                Response.Listener { response: JSONObject? ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

                    val gson = Gson()
                    // Uses the same substring checks on "StatusCode" and "Timestamp" as the
                    // documents request.
                    if (response != null && response.toString().contains("StatusCode")) {

                        val jsonObject = JSONObject(response.toString())
                        if (jsonObject.toString().contains("Timestamp")) {
                            val statusCode = jsonObject.get("StatusCode")

                            val responseCode = HttpURLConnection.HTTP_OK
                            // Only a numeric 200 is handled; there is no error branch for this
                            // request.
                            if (statusCode == responseCode) {
                                val apiResponse =
                                    gson.fromJson(
                                        response.toString(),
                                        GetLogoDocuments.Base::class.java
                                    )

                                // A null result or a null files value keeps the logo already set
                                // from the Intent extra.
                                if (apiResponse != null && apiResponse.result != null) {
                                    val image = apiResponse.result?.files
                                    if (image != null) {
                                        val decodedString: ByteArray =
                                            Base64.decode(image, Base64.DEFAULT)
                                        val bitmap =
                                            BitmapFactory.decodeByteArray(
                                                decodedString,
                                                0,
                                                decodedString.size
                                            )

                                        // The same rounded, cross-faded Glide load as in onCreate,
                                        // so the replacement looks identical in shape.
                                        Glide.with(
                                            applicationContext
                                        )
                                            .load(bitmap)
                                            .transform(RoundedCorners(16))
                                            .transition(DrawableTransitionOptions.withCrossFade())
                                            .into(findViewById<ImageView>(R.id.iv_company_logo))

                                    }
                                }
                            }
                        }
                    }
                },
                Response.ErrorListener { error: VolleyError ->
                    Log.d("TAG", "the string response is " + error)
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                }) {
                override fun getBodyContentType(): String {
                    return "application/json; charset=utf-8"
                }

                override fun getBody(): ByteArray {
                    val body = JSONObject()
                    body.put("VatTRN", trnNumber)
                    return body.toString().toByteArray()
                }
            }
            // The same 100-second timeout and no-retry policy as the documents request.
            val socketTimeout = 100000
            val policy: RetryPolicy =
                DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            getDataRequest.retryPolicy = policy
            AppSingleton.getInstance(this)?.addToRequestQueue(getDataRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a pick list of attachments whose fileName contains, ignoring case, the keywords for
     * type. "commercial" uses "licen"; "owner" uses "passport" or "EID"; "finance" uses
     * "financial", "tax file" or "statement"; "company" uses "profile" or "logo". "Bank Statement"
     * lands in finance and "Trade Licence" in commercial. Any other type yields an empty list.
     */
    fun selectAttachmentDiloag(result: List<VRAttachmentModel.Result>, type: String) {
        val dialog =
            Dialog(this)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_vendor_doc_attachment_dialog)

        val imageBt = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val rc = dialog.findViewById<RecyclerView>(R.id.rc_attachment)

        rc.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // Each map holds the keys "fileName", "fileExt" and "files", which the click handler below
        // reads back to open the entry.
        val attList = ArrayList<HashMap<String, String?>>()
        for (i in result) {
            if (type == "commercial") {
                // The ?. call gives null for a nameless entry, and null == true is false, so that
                // entry is skipped.
                if (i.fileName?.contains("licen", true) == true) {
                    val hash = HashMap<String, String?>()
                    hash["fileName"] = i.fileName
                    // A matched entry must have fileext and files. The !! asserts throw
                    // NullPointerException otherwise, and the dialog is then never shown.
                    hash["fileExt"] = i.fileext!!
                    hash["files"] = i.files!!
                    attList.add(hash)
                }
            }
            if (type == "owner") {
                if (i.fileName?.contains("passport", true) == true ||
                    i.fileName?.contains("EID", true) == true
                ) {
                    val hash = HashMap<String, String?>()
                    hash["fileName"] = i.fileName
                    hash["fileExt"] = i.fileext!!
                    hash["files"] = i.files!!
                    attList.add(hash)
                }
            }
            if (type == "finance") {
                if (i.fileName?.contains("financial", true) == true ||
                    i.fileName?.contains("tax file", true) == true ||
                    i.fileName?.contains("statement", true) == true
                ) {
                    val hash = HashMap<String, String?>()
                    hash["fileName"] = i.fileName
                    hash["fileExt"] = i.fileext!!
                    hash["files"] = i.files!!
                    attList.add(hash)
                }
            }
            if (type == "company") {
                if (i.fileName?.contains("profile", true) == true ||
                    i.fileName?.contains("logo", true) == true
                ) {

                    val hash = HashMap<String, String?>()
                    hash["fileName"] = i.fileName
                    hash["fileExt"] = i.fileext!!
                    hash["files"] = i.files!!
                    attList.add(hash)
                }
            }
        }

        rc.adapter = VendorAttachmentPopupAdapter(
            this,
            attList,
            object : CustomListItemClick {
                override fun onItemClick(position: Int) {
                    val item = attList[position]
                    // Positions match attList, so tapping position p opens attList[p] through
                    // viewBase64File with its stored Base64, extension and name.
                    viewBase64File(item["files"], item["fileExt"], item["fileName"])
                }
            }
        )

        // The close button dismisses only this pick list; a file dialog opened from it stays on
        // screen.
        imageBt.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen

        // Unlike viewAttachmentDialog, this dialog keeps its layout size because no setLayout call
        // is made.
        dialog.show()
    }


    /**
     * Attaches a tap handler to the step 1 reject icon that builds and shows a new balloon below
     * it on every tap. The comment is rendered as HTML through setTextIsHtml, so markup in the
     * server text, such as <b>, is applied. The balloon is built with applicationContext, fades
     * in, and shows white text on the red home_red_2 background.
     */
    private fun showRejectionDetails1(rejectionComments: String) {
        findViewById<ImageView>(R.id.reject_info_org_types).setOnClickListener {
            // Prepare the text to display
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18f)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(
                    ContextCompat.getColor(
                        this.applicationContext,
                        R.color.dark_white
                    )
                )
                .setTextIsHtml(true)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        this.applicationContext,
                        R.color.home_red_2
                    )
                )
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()

            // showAlignBottom places the balloon under the icon, with its top arrow centred on the
            // icon at position 0.5.
            val view = findViewById<ImageView>(R.id.reject_info_org_types)
            balloon.showAlignBottom(view)
        }
    }

    /**
     * The same balloon as showRejectionDetails1, bound to the procurement category reject icon,
     * which onCreate reaches from step 2.
     */
    private fun showRejectionDetails2(rejectionComments: String) {
        findViewById<ImageView>(R.id.iv_reject_info_pro_cat).setOnClickListener {
            // Prepare the text to display
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18f)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(
                    ContextCompat.getColor(
                        this.applicationContext,
                        R.color.dark_white
                    )
                )
                .setTextIsHtml(true)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        this.applicationContext,
                        R.color.home_red_2
                    )
                )
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()

            val view = findViewById<ImageView>(R.id.iv_reject_info_pro_cat)
            balloon.showAlignBottom(view)
        }
    }

    /**
     * The same balloon for the general information reject icon, reached from step 3.
     */
    private fun showRejectionDetails3(rejectionComments: String) {
        findViewById<ImageView>(R.id.reject_info_gi).setOnClickListener {
            // Prepare the text to display
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18f)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(
                    ContextCompat.getColor(
                        this.applicationContext,
                        R.color.dark_white
                    )
                )
                .setTextIsHtml(true)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        this.applicationContext,
                        R.color.home_red_2
                    )
                )
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()

            val view = findViewById<ImageView>(R.id.reject_info_gi)
            balloon.showAlignBottom(view)
        }
    }

    /**
     * The same balloon for iv_reject_info_com_address_details, the company address section's
     * reject icon.
     */
    private fun showRejectionDetails4(rejectionComments: String) {
        findViewById<ImageView>(R.id.iv_reject_info_com_address_details).setOnClickListener {
            // Prepare the text to display
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18f)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(
                    ContextCompat.getColor(
                        this.applicationContext,
                        R.color.dark_white
                    )
                )
                .setTextIsHtml(true)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        this.applicationContext,
                        R.color.home_red_2
                    )
                )
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()

            val view = findViewById<ImageView>(R.id.iv_reject_info_com_address_details)
            balloon.showAlignBottom(view)
        }
    }

    /**
     * The same balloon for iv_reject_info_cp_info, which onCreate reaches from step 4.
     */
    private fun showRejectionDetails5(rejectionComments: String) {
        findViewById<ImageView>(R.id.iv_reject_info_cp_info).setOnClickListener {
            // Prepare the text to display
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18f)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(
                    ContextCompat.getColor(
                        this.applicationContext,
                        R.color.dark_white
                    )
                )
                .setTextIsHtml(true)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        this.applicationContext,
                        R.color.home_red_2
                    )
                )
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()

            val view = findViewById<ImageView>(R.id.iv_reject_info_cp_info)
            balloon.showAlignBottom(view)
        }
    }

    /**
     * The same balloon for iv_reject_info_fd, reached from step 5.
     */
    private fun showRejectionDetails6(rejectionComments: String) {
        findViewById<ImageView>(R.id.iv_reject_info_fd).setOnClickListener {
            // Prepare the text to display
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18f)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(
                    ContextCompat.getColor(
                        this.applicationContext,
                        R.color.dark_white
                    )
                )
                .setTextIsHtml(true)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        this.applicationContext,
                        R.color.home_red_2
                    )
                )
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()

            val view = findViewById<ImageView>(R.id.iv_reject_info_fd)
            balloon.showAlignBottom(view)
        }
    }

    /**
     * The same balloon for iv_reject_info_doc_attach, reached from step 6.
     */
    private fun showRejectionDetails7(rejectionComments: String) {
        findViewById<ImageView>(R.id.iv_reject_info_doc_attach).setOnClickListener {
            // Prepare the text to display
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18f)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(
                    ContextCompat.getColor(
                        this.applicationContext,
                        R.color.dark_white
                    )
                )
                .setTextIsHtml(true)
                .setBackgroundColor(
                    ContextCompat.getColor(
                        this.applicationContext,
                        R.color.home_red_2
                    )
                )
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()

            val view = findViewById<ImageView>(R.id.iv_reject_info_doc_attach)
            balloon.showAlignBottom(view)
        }
    }
}
