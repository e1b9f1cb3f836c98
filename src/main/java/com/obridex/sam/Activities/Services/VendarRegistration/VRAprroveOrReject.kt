/*
 * Runs a drawer screen where a reviewer approves or rejects a vendor registration in six steps.
 * The vendor's details and each step's status come from the launching intent: "1" means approved,
 * "0" means rejected, and "2" or an absent value is left open to swipe gestures. onCreate paints
 * each step card green or red, fills the detail text, attaches swipe listeners to open cards and
 * wires taps on rejected cards to the matching edit form. It then starts the logo, attachment and
 * permission requests, which all share the spin_kit and rl_bg loading overlay, and begins watching
 * the vendor's Firebase session node. Approve and reject calls go through
 * callingApprovalOrRejectApi, whose response handler repaints the step, writes "approved" or
 * "rejected" under that node and decides whether the submit button shows. The GetPermissions reply
 * can later strip controls from cards the user may not act on and show or hide submit again, so
 * the button's final state depends on which response ran last.
 */
package com.obridex.sam.Activities.Services.VendarRegistration

import android.accounts.AccountManager
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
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
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.auxilii.msgparser.Message
import com.auxilii.msgparser.MsgParser
import com.auxilii.msgparser.attachment.Attachment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.github.barteksc.pdfviewer.PDFView
import com.github.ybq.android.spinkit.SpinKitView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.VendarRegistration.VendorAttachmentPopupAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.VRDataModel.GetLogoDocuments
import com.obridex.sam.Models.Services.VRDataModel.VRAttachmentModel
import com.obridex.sam.Models.Services.VRDataModel.VRUserPermissionModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.Utilities.ZoomableImageView
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import kotlin.Result

// VRAprroveOrReject activity: the top-bar back arrow, the bottom menu navigation,
// and loading and displaying the attachment list for a vendor request.
/**
 * Shows a vendor registration split into six step cards, each styled by its approval status from
 * the launching intent. A rejected card reopens the matching form for editing, and submit is
 * offered only when all six steps are approved.
 *
 * Drawer activity holding collapsible detail cards and the approve or reject call for a vendor
 * registration step.
 *
 * Activity where each of six registration steps can be approved or rejected. Each outcome is
 * reflected in that step's card colours and icons, and stored as the step's status in Firebase.
 *
 * Screen for approving or rejecting a vendor registration section by section. Section ids arrive
 * as the strings "1" to "6", and each section has its own info icon for rejection comments.
 *
 * Screen for approving or rejecting a vendor registration step by step. Each step has a card with
 * reject, approve and review icons and a swipe row.
 *
 * Screen that shows a vendor's company logo, opens attachment dialogs filtered by document
 * category, and listens to the vendor's session node in Firebase.
 */
class VRAprroveOrReject : BaseActivityForDrawer() {
    /**
     * Set only by realTimeListenerForStepChange, which onCreate calls as its last step. onStop
     * reads it to detach valueEventListener, so both fields must be assigned before the activity
     * first stops.
     */
    private lateinit var databaseReference: DatabaseReference
    /**
     * Records whether step 1 counts as approved in the six-flag submit check inside
     * handleApprovalOrRejectResponse. onCreate seeds it from the intent status ("1" gives true,
     * "0" gives false), and each approve or reject response for step 1 overwrites it.
     * isApprovedStep1 keeps the launch value throughout.
     */
    var flag_isApprovedStep1: Boolean = false

    /**
     * Read from the "Id" extra. toString turns a missing extra into the text "null", and that text
     * then appears in every Firebase path, edit-form extra and the submit request.
     */
    lateinit var companyId: String
    /**
     * Becomes true once viewFile has handed a file to an outside viewer through resultLauncher.
     * onTempFileResult finishes the screen only while it is set, and nothing here resets it to
     * false.
     */
    var isLunchCalled = false
    /**
     * Each of steps 1 to 7 has a String here, a Boolean flag_isApprovedStep field and an isEnable
     * field, all initially false or empty.
     *
     * Approval state for each step, stored as text. "1" counts as approved for the submit button.
     * "0" shows the reject icon when the permission result is missing.
     */
    var isApprovedStep1 = ""
    var isApprovedStep2 = ""
    var isApprovedStep3 = ""
    var isApprovedStep4 = ""
    var isApprovedStep5 = ""
    var isApprovedStep6 = ""
    var isApprovedStep7 = ""
    /**
     * onCreate seeds flags 2 to 6 from the intent strings just as it does flag 1. A step already
     * approved before the screen opened therefore still counts when a later approval re-checks all
     * six flags.
     */
    var flag_isApprovedStep2: Boolean = false
    var flag_isApprovedStep3: Boolean = false
    var flag_isApprovedStep4: Boolean = false
    var flag_isApprovedStep5: Boolean = false
    var flag_isApprovedStep6: Boolean = false
    var flag_isApprovedStep7: Boolean = false

    /**
     * Holds the most recent temp file written by viewFile, including .msg files that are never
     * launched. Each new file replaces the reference, and onTempFileResult deletes only the file
     * held here at that moment.
     */
    var mFile: File? = null

    internal var firstTimeLoad: Boolean = false
    /**
     * Filled from the GetPermissions result only when that result carries a non-null userId.
     * Otherwise this field, mRoleName and mRoleId all stay empty.
     */
    var mUserId: String = ""
    var mRoleName: String = ""
    /**
     * The account user id after removeLeadingZeros. It forms the user segment of every Firebase
     * path this screen writes or watches, and it is passed as "mUID" to each edit form.
     */
    var mUID: String = ""
    /**
     * Chooses the submit endpoint in submitClick. "1" and "2" select role-specific endpoints; any
     * other value, including the empty value held before GetPermissions answers, uses
     * ApproveRegistration.
     */
    var mRoleId: String = ""
    /**
     * Kept as a field so that onStop can pass the same instance to removeEventListener. Firebase
     * removes a listener only by that exact instance.
     */
    private lateinit var valueEventListener: ValueEventListener
    /**
     * Set by getPermissions from the comma-separated permission ids and read right after the loop
     * to hide controls. Ids 1, 2 and 3 set is1Enable to is3Enable. Ids 4, 5 and 6 set is5Enable,
     * is6Enable and is7Enable, which govern the contact person, financial and document cards.
     */
    var is1Enable: Boolean = false
    var is2Enable: Boolean = false
    var is3Enable: Boolean = false
    var is4Enable: Boolean = false
    var is5Enable: Boolean = false
    var is6Enable: Boolean = false
    var is7Enable: Boolean = false
    /**
     * Registered in onCreate, before the activity starts, as registerForActivityResult requires.
     * viewFile and writeBytesAsPdf launch outside viewers through it. A RESULT_OK from the
     * launched activity opens BottomMenuActivity on top of this screen.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Builds the whole screen in one pass. It reads the account id and the launch extras, paints
     * each step card from its status and fills the detail text. It then attaches swipe listeners
     * and edit-form taps, sets the initial submit state, fires the three network requests and
     * starts the Firebase listener. Every later change on this screen comes from those request
     * callbacks or from user taps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setDefaultNightMode is a global AppCompat setting. Forcing the light theme here
        // therefore applies to every AppCompat activity in the process, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // The content is inflated without a parent and then inserted at index 0 of the drawer
        // layout provided by BaseActivityForDrawer, so it sits beneath the drawer's existing
        // children. Every findViewById below depends on this insertion happening first.
        val contentView = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.activity_vraprrove_or_reject, null, false)
        // This changes the default Locale for the whole process. Later String.format calls, date
        // parsing and case conversion elsewhere in the app also use English rules after this
        // screen opens.
        val defaultLocale = Locale.ENGLISH
        Locale.setDefault(defaultLocale)
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
        drawerLayout.addView(contentView, 0)
        // The base-class preferences field is filled here. profilePic, the dialogs and the
        // Authorization headers of GetPermissions and GetLogoDocuments read it later, so it must
        // be set before any of those run.
        sharedPreferences = this.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val am = AccountManager.get(applicationContext)
        var userId_user_Id = ""
        // With no account of type "com.obridex.sam", accounts[0] throws. The empty catch then
        // leaves mUID as "", and that value is passed to every edit form and to
        // realTimeListenerForStepChange.
        try {
            // The account type string must match the type the app registers accounts under. Only
            // the first account of that type is used if there are several.
            val accounts = am.getAccountsByType("com.obridex.sam")
            val account = accounts[0]

            userId_user_Id = am.getUserData(account, ConstantValues.userId)
            // mUID is first assigned the raw account value. If removeLeadingZeros throws, the
            // catch leaves that unstripped id in place rather than an empty one.
            mUID = userId_user_Id
            userId_user_Id = ConstantFunctions.removeLeadingZeros(userId_user_Id)
            mUID = userId_user_Id
        } catch (_: Exception) {
        }
        // These three calls only attach click listeners to views in the inflated content, which is
        // why they must follow the addView call.
        onBackArrowClick()
        onBottomMenuClick()
        onQRLogoClick()

        val intent = intent
        // Many extras below are read only so that the values are available to the edit forms,
        // which read them again from getIntent at tap time rather than from these locals.
        companyId = intent.getStringExtra("Id").toString()
        val companyName1 = intent.getStringExtra(ConstantValues.Name)
        intent.getStringExtra(ConstantValues.Email)
        intent.getStringExtra(ConstantValues.PassCode)
        intent.getStringExtra(ConstantValues.Organization)
        // Most details stay nullable. A missing value reaches its TextView as null, and TextView
        // shows that as empty text.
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
        // Holds a comma-separated list. It is turned into bullet lines further down, and the edit
        // form receives the raw string unchanged.
        var procurementCategory = intent.getStringExtra(ConstantValues.ProcurementCategory)

        intent.getStringExtra(ConstantValues.DateTime)
        // toString converts an absent extra into the text "null". That value matches neither "1"
        // nor "0", so the card keeps its layout styling, and the swipe check further down treats
        // it as open.
        isApprovedStep1 = intent.getStringExtra(ConstantValues.IsApprovedStep1).toString()
        isApprovedStep2 = intent.getStringExtra(ConstantValues.IsApprovedStep2).toString()
        isApprovedStep3 = intent.getStringExtra(ConstantValues.IsApprovedStep3).toString()
        isApprovedStep4 = intent.getStringExtra(ConstantValues.IsApprovedStep4).toString()
        isApprovedStep5 = intent.getStringExtra(ConstantValues.IsApprovedStep5).toString()
        isApprovedStep6 = intent.getStringExtra(ConstantValues.IsApprovedStep6).toString()
        isApprovedStep7 = intent.getStringExtra(ConstantValues.IsApprovedStep7).toString()
        // The reasons stay nullable. A rejected step with no reason shows its info icon but gets
        // no click listener, so tapping that icon does nothing.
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

        // Only the owner and client reference values are defaulted to empty text here. The other
        // extras reach their TextViews exactly as they arrived.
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

        // Both calls need the VAT/TRN value: getLogoDocument sends it as the TrnNumber header, and
        // callingAttachmentAPI passes it to the GetDocuments request. Without the extra neither
        // request runs, and the logo and all attachment slots stay as the layout defines them.
        if (vat_trn != null) {
            getLogoDocument(vat_trn)
            callingAttachmentAPI(vat_trn)
        }

        // Org Types
        if (isApprovedStep1 == "1") {
            // Seeds the flag that the approval handler's six-flag submit check reads.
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
            // A new GradientDrawable is built for every card because a drawable holds its own
            // colour and stroke state. Sharing one instance across cards would make a later colour
            // change on one card repaint all of them.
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
            // GradientDrawable takes stroke width and corner radius in pixels. On denser screens
            // the 1 px border and 20 px corners therefore look thinner and tighter.
            background.cornerRadius = 20f

            // In onCreate, only step 1's approved branch and step 2's rejected branch raise card
            // elevation to 10. The other cards keep the elevation the layout gives them.
            findViewById<CardView>(R.id.cv_org_types).setCardElevation(10f)
            findViewById<CardView>(R.id.cv_org_types).background = background

        } else if (isApprovedStep1 == "0") {
            flag_isApprovedStep1 = false
            findViewById<ImageView>(R.id.reject_info_org_types).visibility = VISIBLE
            findViewById<ImageView>(R.id.approve_info_org_types).visibility = GONE
            findViewById<ImageView>(R.id.review_info_org_types).visibility = GONE

            // The swipe row is hidden for both approved and rejected cards. Only open cards keep
            // it, together with the swipe listener attached further down.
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
            flag_isApprovedStep2 = false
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

            // Binds the step 2 reason to iv_reject_info_pro_cat through showRejectionDetails2.
            // Step numbers and function numbers match for steps 1 to 3.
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
            flag_isApprovedStep3 = false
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
            flag_isApprovedStep4 = false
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

            flag_isApprovedStep5 = false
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
            flag_isApprovedStep6 = false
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
                showRejectionDetails7(Step6RejectReason)
            }
        }

        // Fills the detail text. The catch handles only JSONException, so any other exception
        // raised while filling these views ends onCreate before the swipe and click wiring below.
        try {

            // Organization Types
            findViewById<TextView>(R.id.tv_org_name).text = companyName1

            findViewById<TextView>(R.id.tv_org_location).text = location
            findViewById<TextView>(R.id.tv_org_sector).text = organizationSector

            // General Information
            findViewById<TextView>(R.id.tv_gi_com_name).text = companyName

            findViewById<TextView>(R.id.tv_gi_lang).text = languagePreference

            findViewById<TextView>(R.id.tv_gi_tlc).text = tradeLicense

            // The date formatter is called only when the date is present. A missing date reaches
            // the TextView as null and shows no text.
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

            // toString on a missing value writes the literal text "null" into this field. The
            // neighbouring fields receive null instead and show nothing.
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

            // The personal details section reuses the company-level PrimaryEmail and
            // SecondaryEmail extras, which the contact information rows above also show. The
            // contact person email extras are only forwarded to the step 4 edit form.
            findViewById<TextView>(R.id.tv_pd_pe).text = primaryEmail

            findViewById<TextView>(R.id.tv_pd_se).text = secondaryEmail

            // Owner Details
            findViewById<TextView>(R.id.tv_owner_name).text = ownerName
            // Owner and client values were defaulted to empty text earlier, so these rows show
            // blank rather than null when the extras are absent.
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
            // The VAT/TRN shown here is the same value that keyed the logo and attachment
            // requests.
            findViewById<TextView>(R.id.tv_fd_vat).text = vat_trn

            // Payment Details
            findViewById<TextView>(R.id.tv_fd_payment_method).text = paymentMethod

            findViewById<TextView>(R.id.tv_fd_currency).text = paymentCurrency

            // Procurement Categories, listed as bullet points
            if (procurementCategory != null && procurementCategory.length > 0) {
                val items = procurementCategory.split(",").toTypedArray()
                // flag counts items only to tell the first bullet, which gets no leading blank
                // line, from the rest.
                var flag = 0
                for (item in items) {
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
            findViewById<TextView>(R.id.tv_pc_sbiv).text = "not available"
            findViewById<TextView>(R.id.tv_pc_st).text = "not available"
            findViewById<TextView>(R.id.tv_pc_ra).text = "not available"

            // Payment terms come straight from the launch extra. The other rows in this block
            // receive fixed text.
            findViewById<TextView>(R.id.tv_pc_pt).text = paymentTerms

            findViewById<TextView>(R.id.tv_pc_it).text = "not available"

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Swipe Effect On Cards
        if (isApprovedStep1 == null || isApprovedStep1 == "null" || isApprovedStep1 == "2") {

            // Each card gets its own numbered listener class, constructed with this activity.
            val swipeTouchListener1 = VRAprroveOrRejectSwipeTouchListener1(this)
            // Set the swipe touch listener on the CardView
            findViewById<CardView>(R.id.cv_org_types).setOnTouchListener(swipeTouchListener1)
        }

        if (isApprovedStep2 == null || isApprovedStep2 == "null" || isApprovedStep2 == "2") {

            val swipeTouchListener2 = VRAprroveOrRejectSwipeTouchListener2(this)
            // Set the swipe touch listener on the CardView
            findViewById<CardView>(R.id.cv_pro_cat).setOnTouchListener(swipeTouchListener2)
        }

        if (isApprovedStep3 == null || isApprovedStep3 == "null" || isApprovedStep3 == "2") {

            val swipeTouchListener3 = VRAprroveOrRejectSwipeTouchListener3(this)
            // Set the swipe touch listener on the CardView
            findViewById<CardView>(R.id.cv_gi).setOnTouchListener(swipeTouchListener3)
        }

        if (isApprovedStep4 == null || isApprovedStep4 == "null" || isApprovedStep4 == "2") {

            val swipeTouchListener4 = VRAprroveOrRejectSwipeTouchListener4(this)
            // Set the swipe touch listener on the CardView
            findViewById<CardView>(R.id.cv_cp_info).setOnTouchListener(swipeTouchListener4)
        }

        if (isApprovedStep5 == null || isApprovedStep5 == "null" || isApprovedStep5 == "2") {

            val swipeTouchListener5 = VRAprroveOrRejectSwipeTouchListener5(this)
            // Set the swipe touch listener on the CardView
            findViewById<CardView>(R.id.cv_fd).setOnTouchListener(swipeTouchListener5)
        }

        if (isApprovedStep6 == null || isApprovedStep6 == "null" || isApprovedStep6 == "2") {

            val swipeTouchListener6 = VRAprroveOrRejectSwipeTouchListener6(this)
            // Set the swipe touch listener on the CardView
            findViewById<CardView>(R.id.cv_doc_attach).setOnTouchListener(swipeTouchListener6)
        }

        // cards listener
        val handler = Handler(Looper.getMainLooper())

        // A tap opens the step 1 edit form only when the launch status is "0". Approve and reject
        // responses do not change that string, so a card rejected during this visit does not open
        // its form until the screen is reopened with new extras.
        findViewById<RelativeLayout>(R.id.rl_org_type).setOnClickListener {

            if (isApprovedStep1 == "0") {
                // Turning clickability off stops further taps from reaching the listener, so fast
                // repeated taps cannot start the form twice. The delayed post turns it back on
                // after 1500 ms. The posted block already runs on the main thread, so
                // runOnUiThread executes it at once.
                findViewById<RelativeLayout>(R.id.rl_org_type).isClickable = false

                val startIntent = Intent(this, Form_VendorDetails::class.java)
                startIntent.putExtra("mUID", mUID)
                startIntent.putExtra("companyId", companyId)
                startIntent.putExtra("applicantEmail", getIntent().getStringExtra(ConstantValues.Email))
                startIntent.putExtra("passCode", getIntent().getStringExtra(ConstantValues.PassCode))
                // Every edit form launched from this screen gets "edit" set to "reject" along with
                // mUID and companyId. Most of the remaining extras are copied from this screen's
                // own launch intent at tap time.
                startIntent.putExtra("edit", "reject")
                startIntent.putExtra("organization", getIntent().getStringExtra(ConstantValues.Organization))
                startIntent.putExtra("location", getIntent().getStringExtra(ConstantValues.Location))
                startIntent.putExtra(
                    "organizationSector",
                    getIntent().getStringExtra(ConstantValues.OrganizationSector)
                )

                startActivity(startIntent)

                handler.postDelayed({
                    runOnUiThread {
                        // UI code goes here
                        findViewById<RelativeLayout>(R.id.rl_org_type).isClickable = true
                    }
                }, 1500)
            }

        }

        findViewById<RelativeLayout>(R.id.rl_pro_cat).setOnClickListener {

            // The procurement form receives only the raw comma-separated category list, not the
            // bullet text shown on this card.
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

        // Both the general information card and the address card open on step 3 being "0", because
        // the address details have no status of their own.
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
                // The form receives the raw launch values, not the dates reformatted for display
                // above.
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

        // Opens the address form with the same general information extras plus the six address
        // fields, so either form entry receives the full step 3 data.
        findViewById<RelativeLayout>(R.id.rl_com_address_details).setOnClickListener {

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

            // The "PrimaryEmail" and "SecondaryEmail" extras sent to this form carry the contact
            // person emails. The general information form receives the company emails under
            // similar lowercase keys.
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

            // Bank extras are renamed on the way: BankCountry becomes "CountryOfBank", BankName
            // becomes "NameOfBank", BankAccount becomes "BankAccountNumber" and IBAN becomes
            // "iban".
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

            // The documents form gets no document data from this screen. The name and certificate
            // extras are empty strings, and "from" is "VRList".
            if (isApprovedStep6 == "0") {
                findViewById<RelativeLayout>(R.id.rl_doc_attach).isClickable = false

                // The local name shadows the activity's intent only inside this listener. The
                // other listeners read extras through getIntent.
                val intent = Intent(this@VRAprroveOrReject, Form_VendorDocuments::class.java)
                intent.putExtra("mUID", mUID)
                intent.putExtra("companyId", companyId)
                intent.putExtra("edit", "reject")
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

        // Sets the initial submit state from the launch strings alone: all six must be exactly
        // "1". getPermissions and each later approve or reject response may change the button
        // again.
        if (isApprovedStep1 == "1" && isApprovedStep2 == "1" && isApprovedStep3 == "1" && isApprovedStep4 == "1" && isApprovedStep5 == "1" && isApprovedStep6 == "1"
        ) {
            findViewById<RelativeLayout>(R.id.rl_submit_button).backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.home_green)
            findViewById<RelativeLayout>(R.id.rl_submit_button).isClickable = true
        } else {
            // Hiding the button, retinting it and making it unclickable together means the
            // listener bound by submitClick cannot fire until a later check shows the button
            // again.
            findViewById<RelativeLayout>(R.id.rl_submit_button).visibility = GONE
            findViewById<RelativeLayout>(R.id.rl_submit_button).backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.home_green_50)
            findViewById<RelativeLayout>(R.id.rl_submit_button).isClickable = false
        }

        // submit button click method
        submitClick(companyId)

        // The callback ignores the result data. Any RESULT_OK from the launched activity opens
        // BottomMenuActivity, while other result codes leave this screen as it is.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            if (result.resultCode == RESULT_OK) {

                val i = Intent(this, BottomMenuActivity::class.java)
                startActivity(i)
            }

        }

        // The permission reply arrives after onCreate returns. It then overrides the submit state
        // set above and may strip icons and swipe listeners from cards.
        getPermissions()
        // Shows the signed-in user's stored picture in the header.
        profilePic()

        // Must stay in onCreate because it assigns databaseReference and valueEventListener, which
        // onStop reads unconditionally.
        realTimeListenerForStepChange(mUID, companyId)

    }

    // Each card collapses through a repeating timer task and expands right away.
    private fun toggleOrgTypes(handler: Handler, view: View?) {
        // Collapse path, taken when the group is visible. The arrow flips at once, and the hiding
        // is left to OrgTypesSwipeTask, which the Timer runs on its own background thread first
        // after 100 ms and then every 100 ms. The task receives this handler, the activity and its
        // own timer.
        if (findViewById<Group>(R.id.card_group_org_types).visibility
            == View.VISIBLE
        ) {
            // beginDelayedTransition records the card's current layout, so the next layout change
            // inside the card is animated by AutoTransition.
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_org_types), autoTransition
            )
            val timer = Timer()
            timer.schedule(OrgTypesSwipeTask(handler, this, timer), 100, 100)
            findViewById<ImageView>(R.id.show_org_types)
                .setImageResource(R.drawable.ic_arrow)
        } else {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_org_types), autoTransition
            )
            // Expand path: the group is made visible immediately, and the transition begun just
            // before animates it in.
            findViewById<Group>(R.id.card_group_org_types).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.show_org_types)
                .setImageResource(R.drawable.ic_arrow_d)
        }
    }

    /**
     * Same collapse and expand pattern as toggleOrgTypes, applied to the procurement category
     * card, with ProCatSwipeTask doing the collapse.
     */
    private fun toggleProCat(handler: Handler, view: View?) {
        if (findViewById<Group>(R.id.card_group_pro_cat).visibility
            == View.VISIBLE
        ) {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_pro_cat), autoTransition
            )
            val timer = Timer()
            timer.schedule(ProCatSwipeTask(handler, this, timer), 100, 100)
            findViewById<ImageView>(R.id.show_pro_cat)
                .setImageResource(R.drawable.ic_arrow)
        } else {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_pro_cat), autoTransition
            )
            findViewById<Group>(R.id.card_group_pro_cat).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.show_pro_cat)
                .setImageResource(R.drawable.ic_arrow_d)
        }
    }

    /**
     * Same pattern for the general information card, collapsed through GiSwipeTask.
     */
    private fun toggleGi(handler: Handler, view: View?) {
        if (findViewById<Group>(R.id.card_group_gi).visibility
            == View.VISIBLE
        ) {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_gi), autoTransition
            )
            val timer = Timer()
            timer.schedule(GiSwipeTask(handler, this, timer), 100, 100)
            findViewById<ImageView>(R.id.show_gi)
                .setImageResource(R.drawable.ic_arrow)
        } else {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_gi), autoTransition
            )
            findViewById<Group>(R.id.card_group_gi).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.show_gi)
                .setImageResource(R.drawable.ic_arrow_d)
        }
    }

    /**
     * Same pattern for the address details card, collapsed through ComAddressDetailsSwipeTask.
     */
    private fun toggleComAddressDetails(handler: Handler, view: View?) {
        if (findViewById<Group>(R.id.card_group_com_address_details).visibility
            == View.VISIBLE
        ) {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_com_address_details), autoTransition
            )
            val timer = Timer()
            timer.schedule(ComAddressDetailsSwipeTask(handler, this, timer), 100, 100)
            findViewById<ImageView>(R.id.show_com_address_details)
                .setImageResource(R.drawable.ic_arrow)
        } else {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_com_address_details), autoTransition
            )
            findViewById<Group>(R.id.card_group_com_address_details).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.show_com_address_details)
                .setImageResource(R.drawable.ic_arrow_d)
        }
    }

    /**
     * Same pattern for the contact person card, collapsed through CpInfoSwipeTask.
     */
    private fun toggleCpInfo(handler: Handler, view: View?) {
        if (findViewById<Group>(R.id.card_group_cp_info).visibility
            == View.VISIBLE
        ) {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_cp_info), autoTransition
            )
            val timer = Timer()
            timer.schedule(CpInfoSwipeTask(handler, this, timer), 100, 100)
            findViewById<ImageView>(R.id.show_cp_info)
                .setImageResource(R.drawable.ic_arrow)
        } else {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_cp_info), autoTransition
            )
            findViewById<Group>(R.id.card_group_cp_info).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.show_cp_info)
                .setImageResource(R.drawable.ic_arrow_d)
        }
    }

    /**
     * Same pattern for the financial details card, collapsed through FdSwipeTask.
     */
    private fun toggleFd(handler: Handler, view: View?) {
        if (findViewById<Group>(R.id.card_group_fd).visibility
            == View.VISIBLE
        ) {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_fd), autoTransition
            )
            val timer = Timer()
            timer.schedule(FdSwipeTask(handler, this, timer), 100, 100)
            findViewById<ImageView>(R.id.show_fd)
                .setImageResource(R.drawable.ic_arrow)
        } else {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_fd), autoTransition
            )
            findViewById<Group>(R.id.card_group_fd).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.show_fd)
                .setImageResource(R.drawable.ic_arrow_d)
        }
    }

    /**
     * Same pattern for the document attachment card, collapsed through VRAprroveOrRejectSwipeTask.
     */
    private fun toggleDocAttach(handler: Handler, view: View?) {
        if (findViewById<Group>(R.id.card_group_doc_attach).visibility
            == View.VISIBLE
        ) {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_doc_attach), autoTransition
            )
            val timer = Timer()
            timer.schedule(VRAprroveOrRejectSwipeTask(handler, this, timer), 100, 100)
            findViewById<ImageView>(R.id.show_doc_attach)
                .setImageResource(R.drawable.ic_arrow)
        } else {
            val autoTransition = AutoTransition()

            TransitionManager.beginDelayedTransition(
                findViewById<CardView>(R.id.cv_doc_attach), autoTransition
            )
            findViewById<Group>(R.id.card_group_doc_attach).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.show_doc_attach)
                .setImageResource(R.drawable.ic_arrow_d)
        }
    }

    /**
     * Deletes the last temp file written by viewFile and closes this screen if a viewer had been
     * launched. Copying the field into a local val lets Kotlin smart-cast it after the null check.
     * deleteTempFiles deletes a plain file directly because the file is not a directory.
     */
    private fun onTempFileResult(result: ActivityResult?) {
        val mFile = mFile
        if (mFile != null) {

            deleteTempFiles(mFile)
            if (isLunchCalled) {
                finish()
            }

        }
    }

    /**
     * Shows the overlay, picks the approve or reject endpoint and queues a request. Its success
     * callback is handleApprovalOrRejectResponse and its error callback is onApprovalError.
     * reasonOfRejectionDialog calls this method with the company id in the comment position and
     * the typed reason as rejectionsDescription. selectedItem is the step id, "1" to "6".
     */
    fun callingApprovalOrRejectApi(
        selectedItem: String?,
        comment: String?,
        ifApproveElseReject: Boolean,
        rejectionsDescription: String?
    ) {
        try {
            // The overlay shown here is hidden by whichever callback runs first. The same overlay
            // is shared with the logo, attachment, permission and submit requests.
            val spinKitView = findViewById<SpinKitView>(R.id.spin_kit)
            spinKitView.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE

            var url = ""
            // true selects ApproveStepRegistration and false selects RejectStepRegistration, both
            // under the same VendorRegistration base URL.
            url = if (ifApproveElseReject) {

                APIURLS.VendorRegistration + "ApproveStepRegistration"
            } else {

                APIURLS.VendorRegistration + "RejectStepRegistration"

            }

            // A null selectedItem or reason becomes an empty string before reaching the handler.
            // An empty step id matches no step branch, so only the submit handling at the end of
            // either branch runs.
            val postRequest0: JsonObjectRequest = ApprovalOrRejectRequest(
                url,
                this,
                comment,
                selectedItem,
                rejectionsDescription,
                { response: JSONObject? ->
                    handleApprovalOrRejectResponse(
                        this,
                        ifApproveElseReject,
                        selectedItem ?: "",
                        rejectionsDescription ?: "",
                        response
                    )
                }) { error: VolleyError? -> onApprovalError(error) }
            // 100000 ms timeout, zero retries and a backoff multiplier of 1. A slow server
            // therefore gets exactly one attempt lasting up to 100 seconds.
            postRequest0.retryPolicy =
                DefaultRetryPolicy(100000, 0, 1f)

            // getInstance may return null, and the safe call then queues nothing. The overlay then
            // stays visible, because no callback will run to hide it.
            AppSingleton.getInstance(this)?.addToRequestQueue(postRequest0)
        } catch (e: Exception) {
            // Only failures while building or queueing the request land here. Response handling
            // runs later in the callbacks, outside this try.
            e.printStackTrace()
        }
    }

    // Handles the server's answer to an approve or reject request for one registration step:
    // updates that step's views and stores its status in Firebase.
    private fun handleApprovalOrRejectResponse(
        activity: VRAprroveOrReject,
        isApprove: Boolean,
        stepNo: String,
        rejectionsDescription: String,
        response: JSONObject?
    ) {
        // The overlay is hidden before any checks, so it goes away even when the response is null
        // or not recognised.
        activity.findViewById<SpinKitView>(R.id.spin_kit).visibility = GONE
        activity.findViewById<RelativeLayout>(R.id.rl_bg).visibility = GONE

        // A response is accepted only if its text contains "StatusCode" and then "Timestamp". A
        // null response, or one without "StatusCode", changes nothing and shows no message. One
        // without "Timestamp" shows the session-expired dialog.
        if (response != null && response.toString().contains("StatusCode")) {
            val jsonStr = JSONObject(response.toString())
            if (jsonStr.toString().contains("Timestamp")) {
                // JSONObject.get throws JSONException when a key is absent. A response that passes
                // the substring checks must therefore still have both the ErrorMessage and
                // StatusCode keys.
                val message = jsonStr["ErrorMessage"]
                val status = jsonStr["StatusCode"]
                // The status comes back as a boxed value. A numeric 200 in the JSON compares
                // equal, but a string "200" does not and is handled as an error.
                if (status == 200) {

                    if (isApprove) {

                        // Step ids "1" to "6" map to the six cards in display order. Any other id
                        // skips the repaint and the Firebase write but still reaches the submit
                        // check below.
                        when (stepNo) {
                            "1" -> {
                                              activity.findViewById<ImageView>(R.id.reject_info_org_types).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.approve_info_org_types).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.review_info_org_types).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_org_type).visibility = GONE

                                // The step flags are set to true here and back to false by the
                                // reject branch, so a step approved earlier in this session loses
                                // its flag after a later reject response for it.
                                activity.flag_isApprovedStep1 = true
                                activity.findViewById<TextView>(R.id.tv_org_type).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                activity.findViewById<ImageView>(R.id.show_org_types).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_green))

                                        val c1b1 = GradientDrawable()
                                        c1b1.shape = GradientDrawable.RECTANGLE
                                        c1b1.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green_50))
                                        c1b1.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                        c1b1.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_org_types).background = c1b1

                                // Records the outcome for the vendor. For example, with mUID "123"
                                // and companyId "45" it writes "approved" to
                                // MK/VendorSession/123/Vendors/45/step1Status. setValue runs
                                // asynchronously and its result is not awaited, so the card is
                                // already green whatever the write's outcome.
                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step1Status")
                                myRef.setValue("approved")
                            }
                            "2" -> {
                                            activity.findViewById<ImageView>(R.id.iv_reject_info_pro_cat).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_approve_info_pro_cat).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_review_info_pro_cat).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_pc).visibility = GONE

                                activity.flag_isApprovedStep2 = true
                                activity.findViewById<TextView>(R.id.tv_pro_cat).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                activity.findViewById<ImageView>(R.id.show_pro_cat).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_green))

                                        val c2b2 = GradientDrawable()
                                        c2b2.shape = GradientDrawable.RECTANGLE
                                        c2b2.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green_50))
                                        c2b2.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                        c2b2.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_pro_cat).background = c2b2

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step2Status")
                                myRef.setValue("approved")
                            }
                            "3" -> {
                                          activity.findViewById<ImageView>(R.id.reject_info_gi).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.approve_info_gi).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.review_info_gi).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_gi).visibility = GONE

                                activity.flag_isApprovedStep3 = true
                                activity.findViewById<TextView>(R.id.tv_gi).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                activity.findViewById<ImageView>(R.id.show_gi).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_green))

                                        val c3b3 = GradientDrawable()
                                        c3b3.shape = GradientDrawable.RECTANGLE
                                        c3b3.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green_50))
                                        c3b3.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                        c3b3.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_gi).background = c3b3

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step3Status")
                                myRef.setValue("approved")
                            }
                            "4" -> {
                                         activity.findViewById<ImageView>(R.id.iv_reject_info_cp_info).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_approve_info_cp_info).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_review_info_cp_info).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_cpi).visibility = GONE

                                activity.flag_isApprovedStep4 = true
                                activity.findViewById<TextView>(R.id.tv_cp_info).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                activity.findViewById<ImageView>(R.id.show_cp_info).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_green))

                                        val c4b4 = GradientDrawable()
                                        c4b4.shape = GradientDrawable.RECTANGLE
                                        c4b4.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green_50))
                                        // Step 4's approved border here is 2 px wide. Every other
                                        // card, and onCreate's own step 4 styling, use 1 px.
                                        c4b4.setStroke(2, ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                        c4b4.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_cp_info).background = c4b4

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step4Status")
                                myRef.setValue("approved")
                            }
                            "5" -> {
                                            activity.findViewById<ImageView>(R.id.iv_reject_info_fd).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_approve_info_fd).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_review_info_fd).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_fd).visibility = GONE
                                activity.flag_isApprovedStep5 = true

                                activity.findViewById<TextView>(R.id.tv_fd).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                activity.findViewById<ImageView>(R.id.show_fd).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_green))

                                        val c5b5 = GradientDrawable()
                                        c5b5.shape = GradientDrawable.RECTANGLE
                                        c5b5.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green_50))
                                        c5b5.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                        c5b5.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_fd).background = c5b5

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step5Status")
                                myRef.setValue("approved")
                            }
                            "6" -> {
                                        activity.findViewById<ImageView>(R.id.iv_reject_info_doc_attach).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_approve_info_doc_attach).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_review_info_doc_attach).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_doc_att).visibility = GONE

                                activity.flag_isApprovedStep6 = true

                                activity.findViewById<TextView>(R.id.tv_doc_attach).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                activity.findViewById<ImageView>(R.id.show_doc_attach).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_green))

                                        val c6b6 = GradientDrawable()
                                        c6b6.shape = GradientDrawable.RECTANGLE
                                        c6b6.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_green_50))
                                        c6b6.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_green))
                                        c6b6.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_doc_attach).background = c6b6

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step6Status")
                                myRef.setValue("approved")
                            }
                        }

                        // The button shows only once all six flags are true, whether from launch
                        // statuses of "1", from approvals in this session, or from a mix. For
                        // example, steps 1 to 5 approved at launch plus approving step 6 now shows
                        // the button.
                        if (activity.flag_isApprovedStep1 && activity.flag_isApprovedStep2 && activity.flag_isApprovedStep3 && activity.flag_isApprovedStep4 && activity.flag_isApprovedStep5 && activity.flag_isApprovedStep6) {
                            activity.findViewById<RelativeLayout>(R.id.rl_submit_button).backgroundTintList =
                                ContextCompat.getColorStateList(activity, R.color.home_green)
                            activity.findViewById<RelativeLayout>(R.id.rl_submit_button).isClickable = true
                            activity.findViewById<RelativeLayout>(R.id.rl_submit_button).visibility = VISIBLE
                        }
                        else {
                            // Any step still not approved hides the button and makes it
                            // unclickable.
                            activity.findViewById<RelativeLayout>(R.id.rl_submit_button).visibility = GONE
                            activity.findViewById<RelativeLayout>(R.id.rl_submit_button).backgroundTintList =
                                ContextCompat.getColorStateList(activity, R.color.home_green_45)
                            activity.findViewById<RelativeLayout>(R.id.rl_submit_button).isClickable = false
                        }

                    }
                    else {
                        // The reject branch mirrors the approve branch with red styling. It also
                        // clears the step flag, rebinds the info icon to the new reason and writes
                        // "rejected" to the same Firebase path.
                        when (stepNo) {
                            "1" -> {
                                            activity.findViewById<ImageView>(R.id.reject_info_org_types).visibility = VISIBLE
                                        activity.findViewById<ImageView>(R.id.approve_info_org_types).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.review_info_org_types).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_org_type).visibility = GONE

                                activity.findViewById<TextView>(R.id.tv_org_type).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2))
                                activity.findViewById<ImageView>(R.id.show_org_types).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_red_2))

                                        val c1r1 = GradientDrawable()
                                        c1r1.shape = GradientDrawable.RECTANGLE
                                        c1r1.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_70))
                                        c1r1.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_40))
                                        c1r1.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_org_types).background = c1r1

                                activity.flag_isApprovedStep1 = false
                                // Replaces any click listener the icon had from onCreate. The
                                // balloon then shows the reason just entered, not the one from the
                                // launch extras.
                                activity.showRejectionDetails1(rejectionsDescription)
                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step1Status")
                                myRef.setValue("rejected")
                            }
                            "2" -> {
                                          activity.findViewById<ImageView>(R.id.iv_reject_info_pro_cat).visibility = VISIBLE
                                        activity.findViewById<ImageView>(R.id.iv_approve_info_pro_cat).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_review_info_pro_cat).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_pc).visibility = GONE

                                activity.findViewById<TextView>(R.id.tv_pro_cat).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2))
                                activity.findViewById<ImageView>(R.id.show_pro_cat).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_red_2))

                                        val c2r2 = GradientDrawable()
                                        c2r2.shape = GradientDrawable.RECTANGLE
                                        c2r2.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_70))
                                        c2r2.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_40))
                                        c2r2.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_pro_cat).background = c2r2

                                activity.flag_isApprovedStep2 = false
                                activity.showRejectionDetails2(rejectionsDescription)

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step2Status")
                                myRef.setValue("rejected")
                            }
                            "3" -> {
                                         activity.findViewById<ImageView>(R.id.reject_info_gi).visibility = VISIBLE
                                        activity.findViewById<ImageView>(R.id.approve_info_gi).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.review_info_gi).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_gi).visibility = GONE

                                activity.findViewById<TextView>(R.id.tv_gi).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2))
                                activity.findViewById<ImageView>(R.id.show_gi).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_red_2))

                                        val c3r3 = GradientDrawable()
                                        c3r3.shape = GradientDrawable.RECTANGLE
                                        c3r3.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_70))
                                        c3r3.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_40))
                                        c3r3.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_gi).background = c3r3

                                activity.flag_isApprovedStep3 = false
                                activity.showRejectionDetails3(rejectionsDescription)

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step3Status")
                                myRef.setValue("rejected")
                            }
                            "4" -> {
                                          activity.findViewById<ImageView>(R.id.iv_reject_info_cp_info).visibility = VISIBLE
                                        activity.findViewById<ImageView>(R.id.iv_approve_info_cp_info).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_review_info_cp_info).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_cpi).visibility = GONE

                                activity.findViewById<TextView>(R.id.tv_cp_info).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2))
                                activity.findViewById<ImageView>(R.id.show_cp_info).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_red_2))

                                        val c4r4 = GradientDrawable()
                                        c4r4.shape = GradientDrawable.RECTANGLE
                                        c4r4.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_70))
                                        c4r4.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_40))
                                        c4r4.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_cp_info).background = c4r4

                                activity.flag_isApprovedStep4 = false
                                // Step 4 uses showRejectionDetails5, which targets the contact
                                // person icon, matching the numbering used in onCreate.
                                activity.showRejectionDetails5(rejectionsDescription)

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step4Status")
                                myRef.setValue("rejected")
                            }
                            "5" -> {
                                            activity.findViewById<ImageView>(R.id.iv_reject_info_fd).visibility = VISIBLE
                                        activity.findViewById<ImageView>(R.id.iv_approve_info_fd).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_review_info_fd).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_fd).visibility = GONE

                                activity.findViewById<TextView>(R.id.tv_fd).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2))
                                activity.findViewById<ImageView>(R.id.show_fd).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_red_2))

                                        val c5r5 = GradientDrawable()
                                        c5r5.shape = GradientDrawable.RECTANGLE
                                        c5r5.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_70))
                                        c5r5.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_40))
                                        c5r5.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_fd).background = c5r5

                                activity.flag_isApprovedStep5 = false
                                activity.showRejectionDetails6(rejectionsDescription)

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step5Status")
                                myRef.setValue("rejected")
                            }
                            "6" -> {
                                         activity.findViewById<ImageView>(R.id.iv_reject_info_doc_attach).visibility = VISIBLE
                                        activity.findViewById<ImageView>(R.id.iv_approve_info_doc_attach).visibility = GONE
                                        activity.findViewById<ImageView>(R.id.iv_review_info_doc_attach).visibility = GONE
                                        activity.findViewById<LinearLayout>(R.id.ll_swipe_doc_att).visibility = GONE

                                activity.findViewById<TextView>(R.id.tv_doc_attach).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2))
                                activity.findViewById<ImageView>(R.id.show_doc_attach).setColorFilter(ContextCompat.getColor(activity.applicationContext, R.color.home_red_2))

                                        val c6r6 = GradientDrawable()
                                        c6r6.shape = GradientDrawable.RECTANGLE
                                        c6r6.setColor(ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_70))
                                        c6r6.setStroke(1, ContextCompat.getColor(activity.applicationContext,R.color.home_red_2_40))
                                        c6r6.cornerRadius = 20f
                                        activity.findViewById<CardView>(R.id.cv_doc_attach).background = c6r6

                                activity.flag_isApprovedStep6 = false
                                activity.showRejectionDetails7(rejectionsDescription)

                                val database = FirebaseDatabase.getInstance()
                                val myRef = database.getReference("MK/VendorSession/${activity.mUID}/Vendors/${activity.companyId}/step6Status")
                                myRef.setValue("rejected")
                            }
                        }
                        // A rejected step withdraws the submit button until it is approved again.
                        activity.findViewById<RelativeLayout>(R.id.rl_submit_button).visibility = GONE
                        activity.findViewById<RelativeLayout>(R.id.rl_submit_button).isClickable = false
                    }
                } else {
                    if (Result == null){
                        ConstantFunctions.showLoginErrorDialog(message.toString(), activity)
                    }else{
                        // Parses the whole response as ErrorModel.Base and shows its nested
                        // message value. A message containing "No Records Found" is suppressed,
                        // and a missing value shows the session-expired text instead.
                        val errorModel = Gson().fromJson(
                            response.toString(), ErrorModel.Base::class.java
                        )
                        val errorValue = errorModel?.result?.error?.message?.value

                        if (errorValue != null) {
                            if (!errorValue.contains("No Records Found"))
                                ConstantFunctions.showLoginErrorDialog(
                                errorValue,
                                activity
                            )
                        } else ConstantFunctions.showLoginErrorDialog(
                            "Session has been expired please login again",
                            activity
                        )
                    }

                }
            } else {
                // Reached when the response contains "StatusCode" but no "Timestamp".
                ConstantFunctions.showLoginErrorDialog(
                    "Session has been expired please login again",
                    activity
                )
            }
        }
    }

    /**
     * Shows the confirmation dialog asking whether to reject the section.
     * Yes opens the rejection reason dialog; No and close just dismiss the dialog.
     */
    fun dialogAlert(selectedItem: String, companyId: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custom_alert_dialog)
        val rlNo = dialog.findViewById(R.id.rl_no) as RelativeLayout
        val rlYes = dialog.findViewById(R.id.rl_yes) as RelativeLayout
        val rlClose = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
        val text_desc = dialog.findViewById(R.id.text_desc) as TextView
        // The confirmation dialog shares custom_alert_dialog with successAlert; only the text and
        // the button wiring differ.
        text_desc.text = resources.getString(R.string.vr_reject_alert)

        /**
         * Close the dialog on Yes click and ask for the rejection reason.
         */
        rlYes.setOnClickListener {
            dialog.dismiss()
            // The company id travels on to callingApprovalOrRejectApi in its comment parameter.
            // The reason typed in the next dialog becomes the rejection description.
            reasonOfRejectionDialog(selectedItem, companyId)
        }
        rlNo.setOnClickListener {
            dialog.dismiss()
        }
        rlClose.setOnClickListener {
            dialog.dismiss()
        }
        // Cancelable, so tapping outside or pressing back closes the dialog like No, without
        // rejecting anything.
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Shows the success dialog after an approval. The OK and close buttons
     * dismiss the dialog and close this screen.
     */
    private fun successAlert() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custom_alert_dialog)
        val rlNo = dialog.findViewById(R.id.rl_no) as RelativeLayout
        val rlYes = dialog.findViewById(R.id.rl_yes) as RelativeLayout
        val rlClose = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
        val text_desc = dialog.findViewById(R.id.text_desc) as TextView
        text_desc.text = resources.getString(R.string.approved_successfully)

        // Hides No, leaving only buttons that both dismiss the dialog and finish the screen.
        rlNo.visibility = View.GONE
        rlYes.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        rlClose.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        // Not cancelable, so back or an outside tap cannot close it. The user must press OK or
        // close, and both finish this activity.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        if (!dialog.isShowing) dialog.show()
    }

    /**
     * Rejection form dialog. Collects the rejection reason and calls the reject API.
     * The dialog title is chosen by the rejected section id.
     */
    private fun reasonOfRejectionDialog(selectedItem: String, companyId: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // Uses a separate layout with a comment field, distinct from the yes/no alert layout.
        dialog.setContentView(R.layout.custom_dialog_taking_commnets_vr)

        val tvTitle = dialog.findViewById(R.id.tv_title_text) as TextView
        val etComments = dialog.findViewById(R.id.et_description) as EditText
        val rlSubmit = dialog.findViewById(R.id.rl_submit) as RelativeLayout
        val rlClose = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout

        // Ids outside "1" to "6" leave the title the layout defines.
        when (selectedItem) {
            "1" -> {
                tvTitle.text = resources.getString(R.string.com_types)
            }

            "2" -> {
                tvTitle.text = resources.getString(R.string.pro_cat)
            }

            "3" -> {
                tvTitle.text = resources.getString(R.string.gi_ad)
            }

            "4" -> {
                tvTitle.text = resources.getString(R.string.cpi)
            }

            "5" -> {
                tvTitle.text = resources.getString(R.string.finance_details)
            }

            "6" -> {
                tvTitle.text = resources.getString(R.string.da)
            }
        }

        rlSubmit.setOnClickListener {
            dialog.dismiss()
            val comments: String = etComments.text.toString()
            // Both branches pass the text as typed. An empty field sends "", so the rejection
            // still goes through with an empty reason and the balloon later shows no text.
            if (comments.length == 0) {
                callingApprovalOrRejectApi(selectedItem, companyId, false, "")
            } else {
                callingApprovalOrRejectApi(selectedItem, companyId, false, comments)
            }
        }
        // Closing here aborts the rejection: no request is sent and the card keeps its current
        // state.
        rlClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        // Shown without the isShowing check that the other dialogs use. Each call builds a new
        // Dialog in any case.
        dialog.show()
    }

    /**
     * Shows the rejection comments for the organization types section in a balloon
     * when its info icon is tapped.
     */
    private fun showRejectionDetails1(rejectionComments: String) {
        val myBtn = findViewById(R.id.reject_info_org_types) as ImageView
        // Each tap builds a fresh Balloon centred under the icon and aligned below it.
        // setTextIsHtml makes the reason render as HTML, so markup such as <b>text</b> appears
        // bold. The balloon uses the application context and fades in.
        myBtn.setOnClickListener { v ->
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18F)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(ContextCompat.getColor(applicationContext, R.color.dark_white))
                .setTextIsHtml(true)
                .setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.home_red_2))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()
            balloon.showAlignBottom(myBtn)
        }
    }

    /**
     * Shows the rejection comments for the product categories section in a balloon
     * when its info icon is tapped.
     */
    private fun showRejectionDetails2(rejectionComments: String) {
        // Bound for step 2 by onCreate when the launch status is "0", and by the reject handler
        // after a step 2 rejection. It uses the same balloon settings as showRejectionDetails1.
        val myBtn = findViewById(R.id.iv_reject_info_pro_cat) as ImageView
        myBtn.setOnClickListener { v ->
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18F)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(ContextCompat.getColor(applicationContext, R.color.dark_white))
                .setTextIsHtml(true)
                .setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.home_red_2))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()
            balloon.showAlignBottom(myBtn)
        }
    }

    /**
     * Shows the rejection comments for the general information section in a balloon
     * when its info icon is tapped.
     */
    private fun showRejectionDetails3(rejectionComments: String) {
        // Bound for step 3 in the same two places, on the general information icon.
        val myBtn = findViewById(R.id.reject_info_gi) as ImageView
        myBtn.setOnClickListener { v ->
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18F)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(ContextCompat.getColor(applicationContext, R.color.dark_white))
                .setTextIsHtml(true)
                .setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.home_red_2))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()
            balloon.showAlignBottom(myBtn)
        }
    }

    /**
     * Shows the rejection comments for the address details section in a balloon
     * when its info icon is tapped.
     */
    private fun showRejectionDetails4(rejectionComments: String) {
        // Targets the address details reject icon with the same balloon settings. getPermissions
        // hides that icon whenever a permission list arrives.
        val myBtn = findViewById(R.id.iv_reject_info_com_address_details) as ImageView
        myBtn.setOnClickListener { v ->
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18F)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(ContextCompat.getColor(applicationContext, R.color.dark_white))
                .setTextIsHtml(true)
                .setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.home_red_2))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()
            balloon.showAlignBottom(myBtn)
        }
    }

    /**
     * Shows the rejection comments for the contact person section in a balloon
     * when its info icon is tapped.
     */
    private fun showRejectionDetails5(rejectionComments: String) {
        // Bound for step 4, not step 5: onCreate and the reject handler call it for the contact
        // person card.
        val myBtn = findViewById(R.id.iv_reject_info_cp_info) as ImageView
        myBtn.setOnClickListener { v ->
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18F)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(ContextCompat.getColor(applicationContext, R.color.dark_white))
                .setTextIsHtml(true)
                .setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.home_red_2))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()
            balloon.showAlignBottom(myBtn)
        }
    }

    /**
     * Shows the rejection comments for the financial details section in a balloon
     * when its info icon is tapped.
     */
    private fun showRejectionDetails6(rejectionComments: String) {
        // Bound for step 5, the financial details card.
        val myBtn = findViewById(R.id.iv_reject_info_fd) as ImageView
        myBtn.setOnClickListener { v ->
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18F)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(ContextCompat.getColor(applicationContext, R.color.dark_white))
                .setTextIsHtml(true)
                .setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.home_red_2))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()
            balloon.showAlignBottom(myBtn)
        }
    }

    /**
     * Shows the rejection comments for the document attachment section in a balloon
     * when its info icon is tapped.
     */
    private fun showRejectionDetails7(rejectionComments: String) {
        // Bound for step 6, the document attachment card.
        val myBtn = findViewById(R.id.iv_reject_info_doc_attach) as ImageView
        myBtn.setOnClickListener { v ->
            val balloon = Balloon.Builder(applicationContext)
                .setArrowSize(10)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setHeight(BalloonSizeSpec.WRAP)
                .setTextSize(18F)
                .setCornerRadius(8f)
                .setAlpha(0.9f)
                .setPadding(5)
                .setText(rejectionComments)
                .setTextColor(ContextCompat.getColor(applicationContext, R.color.dark_white))
                .setTextIsHtml(true)
                .setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.home_red_2))
                .setBalloonAnimation(BalloonAnimation.FADE)
                .build()
            balloon.showAlignBottom(myBtn)
        }
    }

    /**
     * Sets RESULT_OK with "result" set to "okay" before the default back handling finishes the
     * screen. The top-bar back arrow sets the same result.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("result", "okay")
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    //Method is used to perform back arrow click
    private fun onBackArrowClick() {
        // Sets the same OK result as onBackPressed, so the caller sees one outcome for both ways
        // back.
        findViewById<ImageView>(R.id.iv_back_arrow).setOnClickListener {
            val intent = Intent()
            intent.putExtra("result", "okay")
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    //Method is used to perform bottom menu items
    private fun onBottomMenuClick() {
        // Home sets the shared static flag REQUEST_CODE_ACTIVITYS to true and only finishes this
        // screen. Unlike the other tabs, it starts no new activity.
        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            ConstantValues.REQUEST_CODE_ACTIVITYS=true
            // overridePendingTransition is called right after finish so that the exit uses the
            // fade pair instead of the default animation.
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )

        };
        // Each bottom tab opens its target with a "screen" extra: services opens InboxSingleScreen
        // with 1, notifications opens Profile with 2, and settings opens HomePageSingle with 3.
        // This screen then finishes.
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("screen", 1)
            startActivity(intent)
            // finish after startActivity removes this screen from the back stack, so back from the
            // new tab does not return here.
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {
            val intent = Intent(this, Profile::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("screen", 2)
            startActivity(intent)
            finish()
            overridePendingTransition(
                R.anim.fade_balloon_library,
                R.anim.fade_out_balloon_library
            )
        }
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {
            val intent = Intent(this, HomePageSingle::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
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
     * Loads the vendor's documents for the VAT/TRN and fills up to nine attachment slots in result
     * order; items past the ninth are ignored by the when. A slot without an extension shows only
     * its name. With an extension it gets a thumbnail, and when its data is present, a tap opens
     * the file. Some slots also bind a category button to selectAttachmentDiloag: slot 1
     * commercial, slots 3 and 9 finance, slots 4 and 8 company, slots 5 and 6 owner.
     */
    private fun callingAttachmentAPI(vatTRN: String) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE

            val URL = APIURLS.VendorRegistration + "GetDocuments"

            // The request carries the VAT/TRN and this activity. Both callbacks hide the shared
            // overlay.
            val volleyCall = AttachmentRequest(URL, vatTRN, this,
                { response ->
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE;
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE;
                    // Same checks as the approval response: no "StatusCode" means no change and no
                    // message, and no "Timestamp" means the session-expired dialog.
                    if (response != null && response.toString().contains("StatusCode")) {
                        val jsonResponse = JSONObject(response.toString());
                        if (jsonResponse.toString().contains("Timestamp")) {
                            // get throws JSONException if either key is missing, even after the
                            // substring checks pass.
                            var errorMessage = jsonResponse.get("ErrorMessage");
                            var errorCode = jsonResponse.get("StatusCode");

                            if (errorCode == 200) {
                                // Parses the whole response into VRAttachmentModel.Base. A null or
                                // empty result list leaves every slot hidden.
                                val base = Gson().fromJson(
                                    response.toString(),
                                    VRAttachmentModel.Base::class.java
                                );
                                val result = base?.result

                                if (result != null && result.isNotEmpty()) {
                                    // Each attachment fills its numbered slot (1 to 9) in the layout
                                    for (data in 1..result.size) {
                                        // The loop counts from 1 so that the counter matches the
                                        // slot number. result[data - 1] is the item for that slot;
                                        // for example, the third item fills ll_at_3.
                                        val fileName = result[data - 1].fileName;
                                        val fileExt = result[data - 1].fileext;
                                        when (data) {
                                            1 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_1).visibility =
                                                    View.VISIBLE

                                                // Name and extension are joined as given: "Trade
                                                // Licence" and ".pdf" show as "Trade Licence.pdf". A
                                                // null name shows "null" before the extension.
                                                findViewById<TextView>(R.id.tv_at_1).text =
                                                    fileName + fileExt;

                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById<ImageView>(R.id.iv_at_1),
                                                        fileExt
                                                    )

                                                    // Without file data the slot is listed but has no
                                                    // click listener, and the commercial button is not
                                                    // bound either.
                                                    if (result[data - 1].files != null) {
                                                        if (fileName != null) {
                                                            // The commercial button is bound only here. With no
                                                            // first item, or none with data, this screen never
                                                            // gives it a listener.
                                                            findViewById<ImageView>(R.id.iv_tl_at).setOnClickListener {
                                                                selectAttachmentDiloag(
                                                                    base.result,
                                                                    "commercial"
                                                                )
                                                            }
                                                        }
                                                        // Kotlin creates a fresh data value on each loop
                                                        // pass, so each slot's click opens its own item
                                                        // rather than the last one.
                                                        findViewById<LinearLayout>(R.id.ll_at_1).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    result[data - 1].files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }
                                                    }
                                                }

                                            }
                                            2 -> {
                                                findViewById<LinearLayout>(R.id.ll_at_2).visibility =
                                                    View.VISIBLE

                                                findViewById<TextView>(R.id.tv_at_2).text =
                                                    fileName + fileExt;

                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById<ImageView>(R.id.iv_at_2),
                                                        fileExt
                                                    )

                                                    if (result[data - 1].files != null) {
                                                        findViewById<LinearLayout>(R.id.ll_at_2).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    result[data - 1].files,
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
                                                    fileName + fileExt;

                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById<ImageView>(R.id.iv_at_3),
                                                        fileExt
                                                    )

                                                    if (result[data - 1].files != null) {

                                                        // Slots 3 and 9 both bind the finance button to the
                                                        // same full result list, so whichever binds last
                                                        // behaves identically. The dialog filters by file
                                                        // name, not by slot.
                                                        findViewById<LinearLayout>(R.id.ll_finance_att).setOnClickListener {

                                                            selectAttachmentDiloag(
                                                                base.result,
                                                                "finance"
                                                            )
                                                        }

                                                        findViewById<LinearLayout>(R.id.ll_at_3).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    result[data - 1].files,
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
                                                    fileName + fileExt;

                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById<ImageView>(R.id.iv_at_4),
                                                        fileExt
                                                    )

                                                    if (result[data - 1].files != null) {
                                                        // Slots 4 and 8 both bind the company button to the
                                                        // full list in the same way.
                                                        findViewById<LinearLayout>(R.id.ll_company_att).setOnClickListener {

                                                            selectAttachmentDiloag(
                                                                base.result,
                                                                "company"
                                                            )
                                                        }
                                                        findViewById<LinearLayout>(R.id.ll_at_4).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    result[data - 1].files,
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
                                                    fileName + fileExt;

                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById<ImageView>(R.id.iv_at_5),
                                                        fileExt
                                                    )

                                                    if (result[data - 1].files != null) {
                                                        // Slots 5 and 6 both bind the owner icon to the
                                                        // owner dialog over the full list. The extra
                                                        // fileName check decides whether the tap does
                                                        // anything.
                                                        findViewById<ImageView>(R.id.iv_owner_at).setOnClickListener {
                                                            if (fileName != null) {
                                                                selectAttachmentDiloag(
                                                                    base.result,
                                                                    "owner"
                                                                )
                                                            }
                                                        }

                                                        findViewById<LinearLayout>(R.id.ll_at_5).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    result[data - 1].files,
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
                                                    fileName + fileExt;

                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById<ImageView>(R.id.iv_at_6),
                                                        fileExt
                                                    )

                                                    if (result[data - 1].files != null) {
                                                        findViewById<ImageView>(R.id.iv_owner_at).setOnClickListener {
                                                            if (fileName != null) {
                                                                selectAttachmentDiloag(
                                                                    base.result,
                                                                    "owner"
                                                                )
                                                            }
                                                        }
                                                        findViewById<LinearLayout>(R.id.ll_at_6).setOnClickListener {
                                                            // Clicking this slot also rebinds the owner attachment icon
                                                            findViewById<ImageView>(R.id.iv_owner_at).setOnClickListener {
                                                                // After one tap on slot 6, the owner icon stops
                                                                // opening the filtered owner dialog and instead
                                                                // opens slot 6's file directly for the rest of this
                                                                // screen's life.
                                                                if (fileName != null) {
                                                                    viewBase64File(
                                                                        result[data - 1].files,
                                                                        fileExt,
                                                                        fileName
                                                                    )
                                                                }
                                                            }

                                                            // The slot tap itself opens the file, separately
                                                            // from the icon rebinding above.
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    result[data - 1].files,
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
                                                    fileName + fileExt;

                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById<ImageView>(R.id.iv_at_7),
                                                        fileExt
                                                    )

                                                    if (result[data - 1].files != null) {

                                                        findViewById<LinearLayout>(R.id.ll_at_7).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    result[data - 1].files,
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
                                                    fileName + fileExt;

                                                if (fileExt != null) {
                                                    settingThumbnail(
                                                        findViewById<ImageView>(R.id.iv_at_8),
                                                        fileExt
                                                    )

                                                    if (result[data - 1].files != null) {
                                                        findViewById<LinearLayout>(R.id.ll_company_att).setOnClickListener {
                                                            selectAttachmentDiloag(
                                                                base.result,
                                                                "company"
                                                            )
                                                        }

                                                        findViewById<LinearLayout>(R.id.ll_at_8).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    result[data - 1].files,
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
                                                    fileName + fileExt;

                                                if (fileExt != null) {

                                                    settingThumbnail(
                                                        findViewById<ImageView>(R.id.iv_at_9),
                                                        fileExt
                                                    )

                                                    if (result[data - 1].files != null) {

                                                        findViewById<LinearLayout>(R.id.ll_finance_att).setOnClickListener {

                                                            selectAttachmentDiloag(
                                                                base.result,
                                                                "finance"
                                                            )
                                                        }

                                                        findViewById<LinearLayout>(R.id.ll_at_9).setOnClickListener {
                                                            if (fileName != null) {
                                                                viewBase64File(
                                                                    result[data - 1].files,
                                                                    fileExt,
                                                                    fileName
                                                                )
                                                            }
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                            else if (Result == null) {
                                ConstantFunctions.showLoginErrorDialog(
                                    errorMessage.toString(),
                                    this
                                );
                            }
                            else {
                                // Parses the error body. A message containing "No Records Found"
                                // is not shown, and a missing message falls back to the
                                // session-expired text.
                                var error: ErrorModel.Base? = null
                                error = Gson().fromJson(
                                    response.toString(),
                                    ErrorModel.Base::class.java
                                )

                                var errorMessage: String? = null;

                                if (error != null) {
                                    errorMessage =
                                        error.result?.error?.message?.value;
                                } else {
                                    errorMessage =
                                        "Session has been expired please login again"
                                }
                                if (errorMessage != null) {
                                    if (!errorMessage.contains("No Records Found")) {
                                        ConstantFunctions.showLoginErrorDialog(
                                            errorMessage,
                                            this
                                        );
                                    }
                                } else {
                                    ConstantFunctions.showLoginErrorDialog(
                                        "Session has been expired please login again",
                                        this
                                    );
                                }

                            }
                        } else {
                            // Reached when "StatusCode" is present but "Timestamp" is not.
                            ConstantFunctions.showLoginErrorDialog(
                                "Session has been expired please login again",
                                this
                            );
                        }
                    }
                },
                { error ->
                    //Failure Callback
                    ConstantFunctions.showLoginErrorDialog(
                        "Error ${error.networkResponse}",
                        this
                    );
                    // The dialog shows Volley's networkResponse. That value is null when no
                    // response arrived, for example on a timeout, so the user then sees "Error
                    // null".
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE;
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE;

                }
                )

            /*
             * Request timeout of 100 seconds, without retries
             */
            volleyCall.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0, 1f
                )
            )

            /*
             * Adding request to volley singleton request queue
             */
            AppSingleton.getInstance(this)?.addToRequestQueue(volleyCall)

        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Picks an icon by substring match on the extension, checking only the spellings listed:
     * ".Pdf" falls through to the generic files icon. Because of overlaps, ".xlsx" contains ".xls"
     * and ".pptx" contains ".ppt", so they get those icons. ".doc" without the x falls to the
     * generic icon.
     */
    private fun settingThumbnail(iv : ImageView, fileExt: String) {
        when {
            fileExt.contains(".jpg") || fileExt.contains(".JPG") -> {
                iv.setImageResource(R.drawable.picture)
            }
            fileExt.contains(".png") || fileExt.contains(".PNG") -> {
                iv.setImageResource(R.drawable.picture)
            }
            fileExt.contains(".jpeg") || fileExt.contains(".JPEG") -> {
                iv.setImageResource(R.drawable.picture)
            }
            fileExt.contains(".bmp") || fileExt.contains(".BMP") -> {
                iv.setImageResource(R.drawable.picture)
            }
            fileExt.contains(".pdf") || fileExt.contains(".PDF") -> {
                iv.setImageResource(R.drawable.pdf)
            }
            fileExt.contains(".docx") || fileExt.contains(".DOCX") -> {
                iv.setImageResource(R.drawable.docx)
            }
            fileExt.contains(".ppt") || fileExt.contains(".PPT}") -> {
                iv.setImageResource(R.drawable.ppt)
            }
            fileExt.contains(".xls") || fileExt.contains(".XLS") || fileExt.contains(".xlsx") || fileExt.contains(
                ".XLSX"
            ) -> {
                iv.setImageResource(R.drawable.xls)
            }
            // Outlook message files get the attachment icon. In viewFile they are parsed instead
            // of being opened in another app.
            fileExt.contains(".msg") ||fileExt.contains(".MSG")->{
                iv.setImageResource(R.drawable.attachment)
            }
            else -> {
                // Any unlisted extension, such as ".txt", gets the generic files icon.
                iv.setImageResource(R.drawable.files)
            }
        }
    }

    /**
     * Binds the submit button once. The listener itself checks no step state and relies on the
     * button being hidden or unclickable until the required steps are approved. The endpoint is
     * chosen from mRoleId at tap time, and the request carries the company id.
     */
    private fun submitClick(id : String) {

        findViewById<RelativeLayout>(R.id.rl_submit_button).setOnClickListener {

            try {
                var apiUrl = APIURLS.VendorRegistration + "ApproveRegistration"
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE

                // Roles "1" and "2" override the default endpoint. Both checks run, but at most
                // one can match because mRoleId holds a single value.
                if(mRoleId=="1"){

                    apiUrl = APIURLS.VendorRegistration + "ApproveRegistrationByProcurementAll"

                }
                if(mRoleId=="2"){

                    apiUrl = APIURLS.VendorRegistration + "ApproveRegistrationByFinanceAll"

                }

                // The request is built with the endpoint, this activity and the company id. The
                // success and error callbacks below both hide the overlay.
                val submitEvaluationRequest = VRAprroveOrRejectRequest(apiUrl, this@VRAprroveOrReject,id,
                    { response ->

                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

                        // A null response, or one without "StatusCode", just hides the overlay and
                        // shows no message.
                        if (response != null) {

                            if(response.toString().contains("StatusCode")){

                                val jObject= JSONObject(response.toString())

                                // A response with "StatusCode" but no "Timestamp" shows the
                                // session-expired dialog.
                                if(jObject.toString().contains("Timestamp")){
                                    val jsonError = jObject["ErrorMessage"]
                                    val statuscode = jObject["StatusCode"]

                                    // A 200 opens successAlert, whose buttons finish this screen.
                                    if (statuscode == 200){
                                        successAlert()
                                    }else if(Result.runCatching {  }.isFailure){
                                        ConstantFunctions.showLoginErrorDialog(jsonError.toString(),this)
                                    }else{

                                        val gson= Gson()
                                        val modelErrorResponse = gson.fromJson(response.toString(), ErrorModel.Base::class.java)
                                        val value= modelErrorResponse?.result?.error?.message?.value
                                        if (value!=null){
                                            // A "No Records Found" message is deliberately not
                                            // shown. Any other message appears in the error
                                            // dialog.
                                            if(value.contains("No Records Found"))
                                            {}else{
                                                ConstantFunctions.showLoginErrorDialog(value, this)
                                            }
                                        }else{
                                            ConstantFunctions.showLoginErrorDialog("Session has been expired please login again",this)
                                        }

                                    }

                                }else{
                                    ConstantFunctions.showLoginErrorDialog("Session has been expired please login again",this)
                                }

                            }

                        }

                    },
                    { error ->
                        Log.d("TAG", "the string response is "+error)
                        // Network failures are only logged. The overlay is hidden and the button
                        // stays visible and clickable, so the user can tap it again.
                        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

                    }

                )
                // Same 100-second, single-attempt policy as the other requests here.
                submitEvaluationRequest.retryPolicy = DefaultRetryPolicy(
                    100000,
                    0, 1.0f
                )
                AppSingleton.getInstance(this)?.addToRequestQueue(submitEvaluationRequest)

            }catch (ex:Exception){
                ex.printStackTrace()
            }

        }

    }

    /**
     * Entry point that takes base64 text. It delegates to viewAttachmentDialog, which chooses
     * between the in-dialog viewers and an outside app.
     */
    internal fun viewBase64File(finalBase64: String, fileExt: String, fileName: String) {
        viewAttachmentDialog(finalBase64, fileExt, fileName)
    }

    /**
     * Writes the decoded bytes to a temp file in the app's external Downloads directory and opens
     * it with an outside viewer through FileProvider. The empty catch swallows every failure, so
     * the user sees nothing when something goes wrong. File.createTempFile needs a prefix of at
     * least three characters, so a name such as "ab.pdf" (prefix "ab") throws and no viewer opens.
     */
    private fun viewFile(
        byteArray: ByteArray,
        minType: String?,
        fileName: String,
        fileExt: String
    ) {

        try {
            //cut the file name from extension
            val cutName = fileName.substringBeforeLast('.')
            // create a temp file
            val file = File.createTempFile(
                cutName,
                fileExt,
                getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            )
            //initiate file stream
            val fos = FileOutputStream(file)
            //write bytes into the temp file
            fos.write(byteArray)
            //flush the file
            fos.flush()
            //close the file fire stream
            fos.close()
            // create an intent to view the file
            val intent = Intent(Intent.ACTION_VIEW)
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // this directory. Otherwise getUriForFile throws, and the outer catch hides the
            // failure.
            val uri = FileProvider.getUriForFile(this, "com.obridex.sam.provider", file)

            // For .msg files, the file is parsed with MsgParser, and attachments whose string form
            // does not start with "image" are gathered into a local list. The file itself is never
            // passed to a viewer.
            if(fileExt.contains(".msg")){
                //Get the attachments on the MSG FILE's
                val msgp = MsgParser()
                msgp.parseMsg(file)
                val msg: Message = msgp.parseMsg(file)
                val lmanager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)
                val list: List<Attachment> = msg.attachments
                val AllAttachments_: ArrayList<Attachment> = ArrayList()

                for(attachment in list) {
                    if(!attachment.toString().startsWith("image")){
                        AllAttachments_.add(attachment)
                    }

                }

            }

            // The read grant on the content URI lets the receiving app open the file without
            // needing storage access of its own.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(uri, minType)
            try {
                // isLunchCalled is set only after launch returns without throwing. mFile is
                // recorded for .msg files too.
                if (!fileExt.contains(".msg")) {
                    resultLauncher.launch(intent)
                    isLunchCalled = true
                }
                mFile = file
            } catch (e: ActivityNotFoundException) {
                ConstantFunctions.Log("No Activity to handle activity")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Follows the same temp-file and FileProvider route as viewFile, but always with a ".pdf"
     * suffix and the caller's MIME type. Creation and write errors propagate to the caller, as the
     * Throws annotation declares for Java callers.
     */
    @Throws(IOException::class)
    fun writeBytesAsPdf(bytes: ByteArray, mimeType: String) {
        val tempPdfFile = File.createTempFile(
            "my_file",
            ".pdf",
            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        )
        val fos = FileOutputStream(tempPdfFile)
        fos.write(bytes)
        fos.close()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val uri = FileProvider.getUriForFile(this, "com.obridex.sam.provider", tempPdfFile)
        intent.setDataAndType(uri, mimeType)
        resultLauncher.launch(intent)
    }

    /**
     * Recursive delete that returns whether root itself was removed. A plain file skips the
     * directory branch and is deleted directly. A directory is emptied depth first, since
     * File.delete fails on a non-empty directory. A null root returns false.
     */
    private fun deleteTempFiles(root: File?): Boolean {
        if (root != null && root.isDirectory) {
            // listFiles returns null when the directory cannot be read, and that case skips
            // straight to deleting root, which then fails for a non-empty directory.
            val fileList = root.listFiles()
            if (fileList != null) {
                for (item in fileList) {
                    if (item.isDirectory) {
                        deleteTempFiles(item)
                    } else {
                        item.delete()
                    }
                }
            }
        }
        return root != null && root.delete()
    }

    /**
     * Shows the attachment in a full-screen dialog. PDFs render in PDFView from the decoded bytes
     * and images in ZoomableImageView. Everything else goes to viewFile while the dialog opens
     * empty behind the outside viewer. The PDF check is case-sensitive, so ".PDF" reaches viewFile
     * with MIME "application/pdf"; the image check ignores case.
     */
    private fun viewAttachmentDialog(base64: String, fileExt: String, fileName: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_dialog_file_viwer)
        val pdfViewer: PDFView = dialog.findViewById(R.id.pdf_viewer)
        val docViewer: ZoomableImageView = dialog.findViewById(R.id.doc_viewer)
        val rlCancel = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_fileName)
        tvTitle.text = fileName + fileExt
        if (fileExt.contains("pdf")) {
            pdfViewer.visibility = View.VISIBLE
            // Base64.decode throws IllegalArgumentException on malformed input, and nothing in
            // this method catches it.
            val byteArray = Base64.decode(base64, Base64.DEFAULT)
            val pdfView = pdfViewer.fromBytes(byteArray).load()
        } else if (fileExt.contains("jpg", true) || fileExt.contains("JPG", true) || fileExt.contains("png", true)
            || fileExt.contains("PNG", true) || fileExt.contains("jpeg", true) || fileExt.contains("JPEG", true)
            || fileExt.contains("bmp", true) || fileExt.contains("BMP", true)) {
            docViewer.visibility = View.VISIBLE
            val decodedString = Base64.decode(base64, Base64.DEFAULT)
            // decodeByteArray returns null for bytes it cannot decode. The let then leaves the
            // image viewer visible but empty.
            val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            decodedByte?.let { docViewer.setImageBitmap(it) }
        } else {
            val decodedString = Base64.decode(base64, Base64.DEFAULT)
            viewFile(
                decodedString,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt.removePrefix(".").lowercase()) ?: "*/*",
                fileName,
                fileExt
            )
        }
        rlCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Cancelable, so back or an outside tap closes the dialog as well as the close button.
        dialog.setCancelable(true)

        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val widthPixels = (resources.displayMetrics.widthPixels)
        val heightPixels = (resources.displayMetrics.heightPixels)

        // MATCH_PARENT on both axes makes the dialog window fill the screen.
        dialog.window!!.setLayout(layoutParams.width, layoutParams.height)
        if (!dialog.isShowing)
            dialog.show()
    }

    private fun onQRLogoClick() {

        val rlContinueButton = findViewById<CardView>(R.id.crdview_qr_logo)

        // Each tap opens QRProfileScreen without finishing this screen, so back returns here.
        rlContinueButton.setOnClickListener {
           startActivity(Intent(this,
                QRProfileScreen::class.java
            )
                .also {})
        }
    }

    /**
     * Sends a GET to GetPermissions with the stored bearer token. On a valid 200 reply it records
     * the user's role fields and narrows the card controls. A null result strips approve and
     * review icons, swipe rows and touch listeners from all six cards, keeping only the reject
     * icons of "0" steps. A permission list hides the controls of steps not listed and decides the
     * submit button. Other replies only show an error dialog.
     */
    private fun getPermissions() {
    try{
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
        val url = APIURLS.VendorRegistration + "GetPermissions"

        val responseListener = Response.Listener<JSONObject?> { response ->
                findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                // Same "StatusCode" and "Timestamp" checks as the other responses on this screen.
                if (response?.toString() != null && response.toString().contains("StatusCode")) {
                    val jsonObject = JSONObject(response.toString())
                    if (jsonObject.toString().contains("Timestamp")) {
                        val msg = jsonObject["ErrorMessage"]
                        if (jsonObject["StatusCode"] == 200) {
                            val responseModel = Gson().fromJson(
                                response.toString(),
                                VRUserPermissionModel.Base::class.java
                            )
                            val permissions = responseModel?.result?.permissions

                            // The role fields are filled only when userId is present. A result
                            // without userId leaves all three empty, and submit then uses the
                            // generic endpoint.
                            responseModel?.result?.let { result ->
                                result.userId?.let { userId ->
                                    mUserId = userId.toString()
                                    mRoleName = result.roleName.toString()
                                    mRoleId = result.roleId.toString()
                                }
                            }
                            // With no result, no card keeps its swipe gesture or its approve and
                            // review icons. The screen becomes read-only apart from the edit taps
                            // on rejected cards.
                            if (responseModel?.result == null) {
                                if (isApprovedStep1 == "0") {
                                    findViewById<ImageView>(R.id.reject_info_org_types).visibility =
                                        View.VISIBLE
                                } else {
                                    findViewById<ImageView>(R.id.reject_info_org_types).visibility =
                                        View.GONE
                                }

                                findViewById<ImageView>(R.id.approve_info_org_types).visibility =
                                    View.GONE
                                findViewById<ImageView>(R.id.review_info_org_types).visibility =
                                    View.GONE

                                findViewById<LinearLayout>(R.id.ll_swipe_org_type).visibility =
                                    View.GONE
                                // A null touch listener removes the swipe handler attached in
                                // onCreate, so the card no longer reacts to swipes.
                                findViewById<CardView>(R.id.cv_org_types).setOnTouchListener(
                                    null
                                )

                                if (isApprovedStep2 == "0") {
                                    findViewById<ImageView>(R.id.iv_reject_info_pro_cat).visibility =
                                        View.VISIBLE
                                } else {
                                    findViewById<ImageView>(R.id.iv_reject_info_pro_cat).visibility =
                                        View.GONE
                                }

                                findViewById<ImageView>(R.id.iv_approve_info_pro_cat).visibility =
                                    View.GONE
                                findViewById<ImageView>(R.id.iv_review_info_pro_cat).visibility =
                                    View.GONE

                                findViewById<LinearLayout>(R.id.ll_swipe_pc).visibility =
                                    View.GONE
                                findViewById<CardView>(R.id.cv_pro_cat).setOnTouchListener(null)

                                if (isApprovedStep3 == "0") {
                                    findViewById<ImageView>(R.id.reject_info_gi).visibility =
                                        View.VISIBLE
                                } else {
                                    findViewById<ImageView>(R.id.reject_info_gi).visibility =
                                        View.GONE
                                }
                                findViewById<ImageView>(R.id.approve_info_gi).visibility =
                                    View.GONE
                                findViewById<ImageView>(R.id.review_info_gi).visibility =
                                    View.GONE

                                findViewById<LinearLayout>(R.id.ll_swipe_gi).visibility =
                                    View.GONE

                                findViewById<CardView>(R.id.cv_gi).setOnTouchListener(null)

                                if (isApprovedStep4 == "0") {
                                    findViewById<ImageView>(R.id.iv_reject_info_cp_info).visibility =
                                        View.VISIBLE
                                } else {
                                    findViewById<ImageView>(R.id.iv_reject_info_cp_info).visibility =
                                        View.GONE
                                }

                                findViewById<ImageView>(R.id.iv_approve_info_cp_info).visibility =
                                    View.GONE
                                findViewById<ImageView>(R.id.iv_review_info_cp_info).visibility =
                                    View.GONE

                                findViewById<LinearLayout>(R.id.ll_swipe_cpi).visibility =
                                    View.GONE

                                findViewById<CardView>(R.id.cv_cp_info).setOnTouchListener(null)

                                if (isApprovedStep5 == "0") {
                                    findViewById<ImageView>(R.id.iv_reject_info_fd).visibility =
                                        View.VISIBLE

                                } else {
                                    findViewById<ImageView>(R.id.iv_reject_info_fd).visibility =
                                        View.GONE

                                }
                                findViewById<ImageView>(R.id.iv_approve_info_fd).visibility =
                                    View.GONE
                                findViewById<ImageView>(R.id.iv_review_info_fd).visibility =
                                    View.GONE
                                findViewById<LinearLayout>(R.id.ll_swipe_fd).visibility =
                                    View.GONE
                                findViewById<CardView>(R.id.cv_fd).setOnTouchListener(null)

                                if (isApprovedStep6 == "0") {
                                    findViewById<ImageView>(R.id.iv_reject_info_doc_attach).visibility =
                                        View.VISIBLE
                                } else {
                                    findViewById<ImageView>(R.id.iv_reject_info_doc_attach).visibility =
                                        View.GONE
                                }

                                findViewById<ImageView>(R.id.iv_approve_info_doc_attach).visibility =
                                    View.GONE
                                findViewById<ImageView>(R.id.iv_review_info_doc_attach).visibility =
                                    View.GONE

                                findViewById<LinearLayout>(R.id.ll_swipe_doc_att).visibility =
                                    View.GONE

                                findViewById<CardView>(R.id.cv_doc_attach).setOnTouchListener(
                                    null
                                )

                            } else if(permissions!= null){

                                // An empty permission string skips this whole block, leaving
                                // icons, swipe listeners and the submit button as onCreate set
                                // them.
                                if (permissions!!.isNotEmpty()) {

                                    // Reset first so that only ids present in this reply enable a
                                    // card.
                                    is1Enable = false
                                    is2Enable = false
                                    is3Enable = false
                                    is4Enable = false
                                    is5Enable = false
                                    is6Enable = false
                                    is7Enable = false

                                    // convertToIntArray runs before the loop and throws
                                    // NumberFormatException on any item that is not a plain
                                    // integer. Examples are " 3" from "1, 3", or the empty item
                                    // that Kotlin's split keeps from "1,". The exception is raised
                                    // inside the Volley listener, outside the try around the
                                    // request setup.
                                    val permittedItems = permissions.split(",").toTypedArray()
                                    val permittedItemsInt = convertToIntArray(permittedItems)

                                    // The loop compares the raw strings. "1,3" enables steps 1 and
                                    // 3 and leaves every other flag false.
                                    for (permissionId in permittedItems) {
                                        if (permissionId == "1") {
                                            is1Enable = true
                                            if (isApprovedStep1 == "1") {

                                            }
                                        } else if (permissionId == "2") {
                                            is2Enable = true
                                            if (isApprovedStep1 == "2") {

                                            }
                                        } else if (permissionId == "3") {
                                            is3Enable = true
                                            if (isApprovedStep3 == "3") {

                                            }
                                        } else if (permissionId == "4") {
                                            is5Enable = true
                                            if (isApprovedStep4 == "4") {

                                            }

                                        }  else if (permissionId == "5") {
                                            is6Enable = true
                                            if (isApprovedStep5 == "5") {

                                            }
                                        }  else if (permissionId == "6") {
                                            is7Enable = true
                                            if (isApprovedStep6 == "6") {

                                            }
                                        }
                                    }

                                    // Each unset flag hides every icon on its card, including a
                                    // reject info icon that onCreate showed, along with the swipe
                                    // row, and clears the card's touch listener. With "1,3", the
                                    // procurement, address, contact person, financial and document
                                    // cards all lose their controls.
                                    if (!is1Enable) {

                                        findViewById<ImageView>(R.id.reject_info_org_types).visibility =
                                            View.GONE

                                        findViewById<ImageView>(R.id.approve_info_org_types).visibility =
                                            View.GONE
                                        findViewById<ImageView>(R.id.review_info_org_types).visibility =
                                            View.GONE

                                        findViewById<LinearLayout>(R.id.ll_swipe_org_type).visibility =
                                            View.GONE
                                        findViewById<CardView>(R.id.cv_org_types).setOnTouchListener(
                                            null
                                        )

                                    }
                                    if (!is2Enable) {

                                        findViewById<ImageView>(R.id.iv_reject_info_pro_cat).visibility =
                                            View.GONE

                                        findViewById<ImageView>(R.id.iv_approve_info_pro_cat).visibility =
                                            View.GONE
                                        findViewById<ImageView>(R.id.iv_review_info_pro_cat).visibility =
                                            View.GONE

                                        findViewById<LinearLayout>(R.id.ll_swipe_pc).visibility =
                                            View.GONE
                                        findViewById<CardView>(R.id.cv_pro_cat).setOnTouchListener(
                                            null
                                        )

                                    }
                                    if (!is3Enable) {

                                        findViewById<ImageView>(R.id.reject_info_gi).visibility =
                                            View.GONE
                                        findViewById<ImageView>(R.id.approve_info_gi).visibility =
                                            View.GONE
                                        findViewById<ImageView>(R.id.review_info_gi).visibility =
                                            View.GONE

                                        findViewById<LinearLayout>(R.id.ll_swipe_gi).visibility =
                                            View.GONE

                                        findViewById<CardView>(R.id.cv_gi).setOnTouchListener(
                                            null
                                        )

                                    }
                                    // The address card depends on is4Enable, which no id in the
                                    // loop above sets. Its controls are therefore cleared whenever
                                    // a non-empty permission list arrives.
                                    if (!is4Enable) {

                                        findViewById<ImageView>(R.id.iv_reject_info_com_address_details).visibility =
                                            View.GONE
                                        findViewById<ImageView>(R.id.iv_approve_info_com_address_details).visibility =
                                            View.GONE
                                        findViewById<ImageView>(R.id.iv_review_info_com_address_details).visibility =
                                            View.GONE
                                        findViewById<LinearLayout>(R.id.ll_swipe_add_details).visibility =
                                            View.GONE
                                        findViewById<CardView>(R.id.cv_com_address_details).setOnTouchListener(
                                            null
                                        )

                                    }
                                    if (!is5Enable) {

                                        findViewById<ImageView>(R.id.iv_reject_info_cp_info).visibility =
                                            View.GONE

                                        findViewById<ImageView>(R.id.iv_approve_info_cp_info).visibility =
                                            View.GONE
                                        findViewById<ImageView>(R.id.iv_review_info_cp_info).visibility =
                                            View.GONE

                                        findViewById<LinearLayout>(R.id.ll_swipe_cpi).visibility =
                                            View.GONE
                                        findViewById<CardView>(R.id.cv_cp_info).setOnTouchListener(
                                            null
                                        )

                                    }
                                    if (!is6Enable) {

                                        findViewById<ImageView>(R.id.iv_reject_info_fd).visibility =
                                            View.GONE

                                        findViewById<ImageView>(R.id.iv_approve_info_fd).visibility =
                                            View.GONE
                                        findViewById<ImageView>(R.id.iv_review_info_fd).visibility =
                                            View.GONE

                                        findViewById<LinearLayout>(R.id.ll_swipe_fd).visibility =
                                            View.GONE
                                        findViewById<CardView>(R.id.cv_fd).setOnTouchListener(
                                            null
                                        )

                                    }
                                    if (!is7Enable) {

                                        findViewById<ImageView>(R.id.iv_reject_info_doc_attach).visibility =
                                            View.GONE

                                        findViewById<ImageView>(R.id.iv_approve_info_doc_attach).visibility =
                                            View.GONE
                                        findViewById<ImageView>(R.id.iv_review_info_doc_attach).visibility =
                                            View.GONE

                                        findViewById<LinearLayout>(R.id.ll_swipe_doc_att).visibility =
                                            View.GONE
                                        findViewById<CardView>(R.id.cv_doc_attach).setOnTouchListener(
                                            null
                                        )

                                    }

                                    // Approved steps are taken from the launch strings, not from
                                    // the flags changed by approvals during this session.
                                    val enabledItems = mutableListOf<Int>() // List to store enabled items

                                    // Logic to determine which items should be enabled
                                    if (isApprovedStep1 == "1" ) {
                                        enabledItems.add(1)
                                    }
                                    if (isApprovedStep2 == "1") {
                                        enabledItems.add(2)
                                    }
                                    if (isApprovedStep3 == "1") {
                                        enabledItems.add(3)
                                    }
                                    if (isApprovedStep4 == "1") {
                                        enabledItems.add(4)
                                    }
                                    if (isApprovedStep5 == "1") {
                                        enabledItems.add(5)
                                    }
                                    if (isApprovedStep6 == "1") {
                                        enabledItems.add(6)
                                    }
                                    val enabledItemsInt = enabledItems.toIntArray()

                                    // The button shows when every permitted step is approved. For
                                    // example, permissions "1,3" with steps 1 and 3 at "1" shows
                                    // it even while other steps are open or rejected; with step 3
                                    // at "0" it is hidden. This decision overrides onCreate's
                                    // six-step rule, and a later approval response can override it
                                    // in turn.
                                    val isVisible = isButtonVisible(permittedItemsInt, enabledItemsInt)

                                    // A green tint plus clickable, shown again after onCreate hid
                                    // it, marks the button as ready to submit.
                                    if (isVisible) {
                                        // Show the button
                                        findViewById<RelativeLayout>(R.id.rl_submit_button).backgroundTintList =
                                            ContextCompat.getColorStateList(
                                                this,
                                                R.color.home_green
                                            )

                                        findViewById<RelativeLayout>(R.id.rl_submit_button).isClickable =
                                            true
                                        findViewById<RelativeLayout>(R.id.rl_submit_button).visibility =
                                            View.VISIBLE
                                    } else {
                                        // Hide the button
                                        findViewById<RelativeLayout>(R.id.rl_submit_button).visibility =
                                            View.GONE
                                    }

                                }

                            }

                        } else if (Result.Companion == null) {
                            ConstantFunctions.showLoginErrorDialog(
                                msg.toString(),
                                this@VRAprroveOrReject
                            )
                        } else {
                            val responseModel =
                                Gson().fromJson(
                                    response.toString(),
                                    ErrorModel.Base::class.java
                                )
                            val errormsg = responseModel?.result?.error?.message?.value
                            if (errormsg != null) {
                                if (!errormsg.contains("No Records Found")){
                                    ConstantFunctions.showLoginErrorDialog(errormsg, this)
                                }

                            } else {
                                ConstantFunctions.showLoginErrorDialog(
                                    "Session has been expired please login again",
                                    this
                                )

                            }

                        }
                    } else {
                        ConstantFunctions.showLoginErrorDialog(
                            "Session has been expired please login again",
                            this
                        )
                    }

                }
        }

        // On failure the overlay is hidden and the role fields stay empty. The cards keep
        // onCreate's controls, and submit uses the generic endpoint.
        val errorListener = Response.ErrorListener { error ->
            Log.d("TAG", "the string response is $error")
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
        }

        // An anonymous JsonObjectRequest subclass adds the Authorization header. The token is read
        // from preferences each time Volley asks for headers, not when the request is built.
        val stringRequest = object : JsonObjectRequest(
            Request.Method.GET,
            url,
            null,
            responseListener,
            errorListener
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] =
                    "Bearer " + Prefs.getStringPref(sharedPreferences, Prefs.accessToken)
                return headers
            }
        }

        stringRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
        AppSingleton.getInstance(this)?.addToRequestQueue(stringRequest)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

    /**
     * Maps each string with toInt, so ["1","3"] becomes [1, 3]. Any item containing spaces or
     * letters, or an empty item, throws NumberFormatException.
     */
    fun convertToIntArray(stringArray: Array<String>): IntArray {
        return stringArray.map { it.toInt() }.toIntArray()
    }

    // True only when every permitted step is also among the approved steps.
    fun isButtonVisible(permittedItems: IntArray, enabledItems: IntArray): Boolean {
        // An empty permitted list returns true because the loop never runs. Permitted [1, 3] with
        // approved [1, 2] returns false as soon as 3 is checked. Duplicates in either array do not
        // change the result.
        for (permissionId in permittedItems) {
            if (!enabledItems.contains(permissionId)) {
                return false
            }
        }
        return true
    }

    /**
     * Shows the profile image stored in preferences as base64 text. The string is decoded before
     * the checks below. An empty string decodes to no bytes, decodeByteArray gives null, and the
     * default person image is set instead.
     */
    private fun profilePic () {

        val imageString: String? = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val decodedString: ByteArray = Base64.decode(imageString, Base64.DEFAULT)
        val decodedByte: Bitmap? = BitmapFactory.decodeByteArray(decodedString, 0,
            decodedString.size
        )

        if (imageString != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            if (imageString == "") {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)

            } else {
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
            }

        } else {
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)

        }

    }

    /**
     * Sends a GET to GetLogoDocuments with the bearer token and the VAT/TRN in a TrnNumber header.
     * onLogoDocumentResponse handles the reply and onLogoDocumentError handles failures; both hide
     * the overlay.
     */
    private fun getLogoDocument(TrnNumber:String){
        try {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.VISIBLE
            val url = APIURLS.VendorRegistration + "GetLogoDocuments"
            val responseListener = Response.Listener<JSONObject?> { response ->
                onLogoDocumentResponse(response)
            }
            val errorListener = Response.ErrorListener { error ->
                onLogoDocumentError(error)
            }
            val stringRequest = object : JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                responseListener,
                errorListener
            ) {
                override fun getHeaders(): MutableMap<String, String> {
                    val headers = HashMap<String, String>()
                    headers["Authorization"] =
                        "Bearer " + Prefs.getStringPref(sharedPreferences, Prefs.accessToken)
                    // The VAT/TRN is sent as the header value exactly as received from the intent,
                    // without any encoding.
                    headers["TrnNumber"] = TrnNumber
                    return headers
                }
            }

            stringRequest.retryPolicy = DefaultRetryPolicy(100000, 0, 1.0f)
            AppSingleton.getInstance(this)?.addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The screen changes only on a 200 reply that has "Timestamp" in its text and base64 file data
     * in its result. Every other reply just hides the overlay, shows no error dialog and leaves
     * the layout's logo in place.
     */
    private fun onLogoDocumentResponse(response: JSONObject?) {
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

        if (response != null)
            if (response.toString().contains("StatusCode")) {
                val jsonObject = JSONObject(response.toString())
                if (jsonObject.toString().contains("Timestamp") && jsonObject.get("StatusCode") == 200) {
                    var getLogoDocuments = Gson().fromJson(
                            response.toString(),
                            GetLogoDocuments.Base::class.java
                    )
                    if (getLogoDocuments?.result != null) {
                        var source = getLogoDocuments?.result?.files
                        if (source != null) {
                            var imageData: ByteArray =
                                    Base64.decode(source, Base64.DEFAULT)
                            // Data that is not a decodable image yields null, and the logo stays
                            // as it was. Glide rounds the corners by 16 px and cross-fades the new
                            // image in.
                            var bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
                            if (bmp != null)
                                Glide
                                        .with(applicationContext)
                                        .load(bmp)
                                        .transform(RoundedCorners(16))
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(findViewById<ImageView>(R.id.iv_company_logo));
                        }
                    }
                }

            }
    }

    /**
     * A failed approve or reject call only logs and hides the overlay. The card keeps its previous
     * styling, and nothing is written to Firebase.
     */
    private fun onApprovalError(error: VolleyError?) {
        Log.d("TAG", "the approval error is $error")
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
    }

    /**
     * Logo failures are only logged. The shared overlay is hidden even if the attachment or
     * permission request is still running.
     */
    private fun onLogoDocumentError(error: VolleyError) {
        Log.d("TAG", "the string response is $error")
        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
    }

    /**
     * Opens a dialog listing the attachments whose names match the category, ignoring case.
     * "commercial" keeps names containing "licen"; "owner" keeps "passport" or "EID"; "finance"
     * keeps "financial", "tax file" or "statement"; "company" keeps "profile" or "logo". For
     * example, "Trade Licence" appears under commercial. A matching item must have a non-null
     * extension and data, or !! throws NullPointerException. An unknown type yields an empty list.
     */
    fun selectAttachmentDiloag(result: MutableList<VRAttachmentModel.Result>, type: String) {
        // Initialize a new dialog
        val dialog = Dialog(this)
        // Remove the dialog title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.layout_vendor_doc_attachment_dialog)
        var rlcancel = dialog?.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
        var rcAttachment = dialog?.findViewById(R.id.rc_attachment) as RecyclerView
        rcAttachment.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val listPdfAndImageFileName = mutableListOf<HashMap<String, String?>>()

        // Each call handles a single type, so an item enters the list at most once. A name
        // matching none of the keywords never appears in any category dialog.
        for (i in result.indices) {
            if (type.equals("commercial", true)) {
                if (result.get(i).fileName?.contains("licen", true) == true) {
                    val pdfImageMap = HashMap<String, String?>()
                    pdfImageMap["fileName"] = result[i].fileName
                    pdfImageMap["fileExt"] = result[i].fileext!!
                    pdfImageMap["files"] = result[i].files!!

                    listPdfAndImageFileName.add(pdfImageMap)
                }
            }
            if (type.equals("owner", true)) {
                if (result.get(i).fileName?.contains("passport", true) == true || result.get(i).fileName?.contains("EID", true) == true) {
                    val pdfImageMap = HashMap<String, String?>()
                    pdfImageMap["fileName"] = result[i].fileName
                    pdfImageMap["fileExt"] = result[i].fileext!!
                    pdfImageMap["files"] = result[i].files!!

                    listPdfAndImageFileName.add(pdfImageMap)
                }
            }
            if (type.equals("finance", true)) {
                if (result.get(i).fileName?.contains("financial", true) == true ||
                        result.get(i).fileName?.contains("tax file", true) == true ||
                        result.get(i).fileName?.contains("statement", true) == true) {
                    val pdfImageMap = HashMap<String, String?>()
                    pdfImageMap["fileName"] = result[i].fileName
                    pdfImageMap["fileExt"] = result[i].fileext!!
                    pdfImageMap["files"] = result[i].files!!

                    listPdfAndImageFileName.add(pdfImageMap)
                }
            }
            if (type.equals("company", true)) {
                if (result.get(i).fileName?.contains("profile", true) == true || result.get(i).fileName?.contains("logo", true) == true) {
                    val pdfImageMap = HashMap<String, String?>()
                    pdfImageMap["fileName"] = result[i].fileName
                    pdfImageMap["fileExt"] = result[i].fileext!!
                    pdfImageMap["files"] = result[i].files!!

                    listPdfAndImageFileName.add(pdfImageMap)
                }
            }
        }

        // The adapter and AttachmentItemClickListener receive the same filtered list instance.
        rcAttachment.adapter =
            VendorAttachmentPopupAdapter(
                this,listPdfAndImageFileName,AttachmentItemClickListener(listPdfAndImageFileName,this)

            )

        rlcancel.setOnClickListener { dialog?.dismiss() }

        // Cancelable, so back or an outside tap closes the list as well as the cancel button.
        dialog?.setCancelable(true)
        dialog?.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent);

        dialog?.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen

        dialog?.show()

    }

    /**
     * Attaches a value listener to the vendor's session node, the parent of the stepNStatus values
     * written by the response handler. It fires for the initial value and for every later change,
     * including this screen's own writes. The snapshot value is stored in a local variable inside
     * the listener and updates no view.
     */
    private fun realTimeListenerForStepChange(userId: String, companyId: String) {
        var key: Any? = null
        databaseReference =
            FirebaseDatabase.getInstance().getReference("MK/VendorSession/${userId}/Vendors/${companyId}")
        valueEventListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Keep the latest value of the vendor session node
                key = snapshot.value
            }

            // Cancellation of the listener, for example when the database rules deny the read, is
            // ignored.
            override fun onCancelled(error: DatabaseError) {
            }
        }
        databaseReference.addValueEventListener(valueEventListener)
    }

    /**
     * Detaches the listener when the activity stops. It is attached only in onCreate, so after the
     * user returns from another screen the node is no longer watched.
     */
    override fun onStop() {
        super.onStop()
        databaseReference?.removeEventListener(valueEventListener)
    }
}
