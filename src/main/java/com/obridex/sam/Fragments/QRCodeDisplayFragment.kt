/*
 * Shows the signed-in user's profile as contact details and a QR code built from a vCard. When the
 * view is created, the fragment binds its views, starts a GET request for the profile, and shows a
 * profile photo stored as Base64 in shared preferences. When the response arrives, it fills the
 * text views, hides empty rows, and builds a vCard 3.0 string. That string is encoded as a QR
 * bitmap and also used by the share action. The share and save click handlers are attached only
 * after a successful, non-null response. A spinner and overlay stay visible from the start of the
 * request until either listener runs.
 */
package com.obridex.sam.Fragments

import android.accounts.AccountManager
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.MSModel.MSProfileModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingletonWithoutCert

import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.VCardVersion
import ezvcard.parameter.TelephoneType
import ezvcard.property.Address

import java.io.File
import java.io.FileWriter
import java.util.HashMap

class QRCodeDisplayFragment : Fragment() {
    /**
     * Assigned first in onCreateView; qrCodeDialog and the response listener read it later, so
     * neither may run before onCreateView.
     */
    lateinit var sharedPreferences: SharedPreferences
    lateinit var iv_profile_qr_code: ImageView
    lateinit var iv_pr_photo: ImageView
    lateinit var ll_qr_fragment_share: LinearLayout
    lateinit var ll_qr_fragment_save_to_gallery: LinearLayout
    lateinit var rl_qr_fragment: RelativeLayout
    lateinit var rl_telephone: LinearLayout
    lateinit var rl_mobile: LinearLayout
    lateinit var rl_website: LinearLayout
    lateinit var rl_email: LinearLayout
    lateinit var rl_location: LinearLayout
    lateinit var iv_view: ImageView
    lateinit var tv_name_title: TextView
    lateinit var tv_job_title: TextView
    lateinit var tv_email: TextView
    lateinit var tv_phone_1: TextView
    lateinit var tv_phone_1_office: TextView
    /**
     * rl_bg_qr and spin_kit_qr together form the loading state: getProfileFromMS shows both, and
     * each listener hides both.
     */
    lateinit var rl_bg_qr: RelativeLayout
    lateinit var spin_kit_qr: SpinKitView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order matters here: preferences must be loaded and init must bind the views before
        // getProfileFromMS touches the spinner and overlay.
        sharedPreferences = requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // response listener later reaches this same view through the fragment's view property.
        val view = inflater.inflate(R.layout.layout_fragment_profile_qr, container, false)

        init(view)

        getProfileFromMS()


        // The photo is kept as Base64 text, so it is decoded to bytes and then to a bitmap;
        // BitmapFactory returns null when the bytes are not an image.
        val profile_image = Prefs.getStringPref(sharedPreferences,Prefs.profileImage)
        val decodedString: ByteArray = Base64.decode(profile_image, Base64.DEFAULT)
        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        // Null and empty strings both fall back to the default person drawable; only a non-empty
        // string leaves the decoded bitmap in place.
        if (profile_image != null) {
            iv_pr_photo.setImageBitmap(decodedByte)
            if (profile_image.isEmpty()) {
                iv_pr_photo.setImageResource(R.drawable.default_person)
            } else {
                iv_pr_photo.setImageBitmap(decodedByte)

            }
        }
        else {
            iv_pr_photo.setImageResource(R.drawable.default_person)
        }

        return view
    }

    /**
     * Binds every lateinit view field from the inflated layout; reading any of them before this
     * runs throws UninitializedPropertyAccessException.
     */
    fun init(view: View) {
        iv_profile_qr_code = view.findViewById(R.id.iv_profile_qr_code)
        iv_pr_photo =view.findViewById(R.id.iv_pr_photo)
        ll_qr_fragment_share = view.findViewById(R.id.ll_qr_fragment_share)
        ll_qr_fragment_save_to_gallery = view.findViewById(R.id.ll_qr_fragment_save_to_gallery)
        rl_qr_fragment = view.findViewById(R.id.rl_qr_fragment)
        rl_telephone = view.findViewById(R.id.rl_telephone)
        rl_mobile = view.findViewById(R.id.rl_mobile)
        rl_website = view.findViewById(R.id.rl_website)
        rl_email = view.findViewById(R.id.rl_email)
        rl_location = view.findViewById(R.id.rl_location)
        iv_view = view.findViewById(R.id.iv_view)
        tv_name_title = view.findViewById(R.id.tv_name_title)
        tv_job_title = view.findViewById(R.id.tv_job_title)
        tv_email = view.findViewById(R.id.tv_email)
        tv_phone_1 = view.findViewById(R.id.tv_phone_1)
        tv_phone_1_office = view.findViewById(R.id.tv_phone_1_office)
        rl_bg_qr = view.findViewById(R.id.rl_bg_qr)
        spin_kit_qr = view.findViewById(R.id.spin_kit_qr)
    }

    /**
     * Fetches the profile JSON from APIURLS.MSProfile, and the response then drives the rest of
     * the screen. Building and queueing the request sit in one try block, so an exception there is
     * only printed.
     */
    private fun getProfileFromMS() {

        try {
            spin_kit_qr.visibility = View.VISIBLE
            rl_bg_qr.visibility = View.VISIBLE

            val url: String = APIURLS.MSProfile
            // Volley delivers this on the main thread, so the views can be updated directly from
            // here.
            val `responseListener` = Response.Listener<String> { response ->
                spin_kit_qr.visibility = View.GONE
                rl_bg_qr.visibility = View.GONE
                // Gson maps the body to MSProfileModel.Base, and null fields become empty strings
                // below; an empty body yields null, so only the loading state changes.
                val base: MSProfileModel.Base? =
                    Gson().fromJson(response.toString(), MSProfileModel.Base::class.java)
                if (base != null) {
                    val displayName = base.displayName ?: ""
                    base.givenName
                    val jobTitle = base.jobTitle ?: ""
                    val mail = base.mail ?: ""

                    val mobilePhone = base.mobilePhone ?: ""

                    // Only the first business phone is used. An empty list hides the telephone
                    // row, while a null list leaves the row visible with an empty number.
                    var businessPhones = ""
                    if (base.businessPhones != null) {
                        if (!base.businessPhones!!.isEmpty()) {
                            businessPhones = base.businessPhones!![0]!!
                        } else {
                            rl_telephone.visibility = View.GONE
                        }
                    }
                    val officeLocation = base.officeLocation ?: ""
                    base.preferredLanguage
                    base.surname
                    val userPrincipalName: String = base.userPrincipalName ?: ""
                    base.id

                    // Writing the full name to the account needs a context, so the write is
                    // skipped when the fragment is no longer attached to an activity.
                    if (activity != null) {
                        ConstantFunctions.addDataInAccount(
                            requireContext(),
                            "com.obridex.sam",
                            ConstantValues.fullName, displayName
                        )
                    }


                    // The job title is also saved under Prefs.designation, so other screens can
                    // read it without a new request.
                    Prefs.StoreStringPref(sharedPreferences,Prefs.designation,jobTitle)

                    tv_name_title.setText(displayName)
                    tv_job_title.setText(jobTitle)
                    // The address view is not bound in init; it is looked up here, and the safe
                    // calls skip it when the fragment has no view.
                    view?.findViewById<TextView>(R.id.tv_address)?.setText(officeLocation)
                    tv_email.setText(mail)
                    tv_phone_1.setText(mobilePhone)
                    tv_phone_1_office.setText(businessPhones)


                    if (displayName!!.equals(null))
                    {
                        val displayName=""

                    }
                    if (jobTitle!!.equals(null))
                    {
                        val jobTitle=""

                    }
                    if (mobilePhone!!.equals(null)){
                        val mobilePhone=""
                    }

                    if (officeLocation!!.equals(null)){
                        val officeLocation=""
                    }

                    if (userPrincipalName!!.equals(null)){
                        val userPrincipalName=""
                    }

                    // Only the mobile and location rows are hidden when empty; nothing in this
                    // code changes rl_email or rl_website.
                    if (mobilePhone.isEmpty()) {
                        rl_mobile.visibility = View.GONE
                    }
                    if (officeLocation.isEmpty()) {
                        rl_location.visibility = View.GONE
                    }

                    // The vCard mixes profile data with fixed organisation, website and country
                    // values. Its email is userPrincipalName rather than mail, and both phone
                    // numbers are typed WORK.
                    val vcard = VCard()
                    vcard.setFormattedName(displayName)
                    vcard.addEmail(userPrincipalName)
                    vcard.addTelephoneNumber(mobilePhone, TelephoneType.WORK)
                    vcard.addTelephoneNumber(businessPhones, TelephoneType.WORK)
                    vcard.setOrganization("Northwind Holdings")
                    vcard.addTitle(jobTitle)
                    vcard.addUrl("https://www.northwind.example")
                    vcard.addUrl("https://instagram.com/northwindholdings")
                    vcard.addUrl("https://www.facebook.com/NorthwindHoldings/")
                    vcard.addUrl("https://twitter.com/NorthwindHoldings")
                    vcard.addUrl("https://www.linkedin.com/company/northwind-holdings/")
                    val address = Address()
                    address.streetAddress = officeLocation
                    address.country = "United Arab Emirates"
                    vcard.addAddress(address)
                    // Serialised as vCard 3.0, this one string feeds both the QR code and the
                    // shared .vcf file, so the two always match.
                    val vCardString =
                        Ezvcard.write(vcard).version(VCardVersion.V3_0).go()
                    val mBitmap = ConstantFunctions.generateQRCode(vCardString)
                    // A null bitmap leaves the image view unchanged and without a click handler,
                    // so no enlarged dialog can be opened.
                    if (mBitmap != null) {
                        iv_profile_qr_code.setImageBitmap(mBitmap)
                        iv_profile_qr_code.setOnClickListener(View.OnClickListener {
                            qrCodeDialog(
                                requireActivity(),
                                mBitmap
                            )
                        })
                    }

                    // Each tap rewrites from_sam_app.vcf in the app-specific external files
                    // directory and then exposes it as a content URI. FileProvider throws
                    // IllegalArgumentException if no provider is registered for this authority.
                    ll_qr_fragment_share.setOnClickListener {
                        if (activity != null) {
                            val vCardFile: File = File(
                                requireActivity().getExternalFilesDir(null),
                                "from_sam_app.vcf"
                            )
                            val fileWriter = FileWriter(vCardFile)
                            fileWriter.write(vCardString)
                            fileWriter.close()
                            val vCardUri: Uri = FileProvider.getUriForFile(
                                requireContext(),
                                "com.obridex.sam.provider",
                                vCardFile
                            )
                            val shareIntent = Intent()
                            shareIntent.action = Intent.ACTION_SEND
                            shareIntent.type = "text/x-vcard"
                            shareIntent.putExtra(Intent.EXTRA_STREAM, vCardUri)
                            // The send intent is started directly with the text/x-vcard type, so
                            // the system picks or asks for the receiving app.
                            startActivity(shareIntent)
                        }
                    }

                    // Renders the whole rl_qr_fragment layout to a bitmap and inserts it into the
                    // shared image collection under the title "title".
                    ll_qr_fragment_save_to_gallery.setOnClickListener(View.OnClickListener {
                        val result: Bitmap = ConstantFunctions.getViewBitmap(rl_qr_fragment!!)
                        val path =
                            MediaStore.Images.Media.insertImage(
                                activity?.getContentResolver(),
                                result,
                                "title",
                                null
                            )
                        Uri.parse(path)
                        Toast.makeText(
                            activity,
                            "Saved to gallery Successfully",
                            Toast.LENGTH_LONG
                        ).show()
                    })
                }
            }
            // On any network or HTTP error, only the loading state is cleared. The fields keep
            // their layout defaults, and the share and save handlers are never attached.
            val errorListener = Response.ErrorListener { error ->
                Log.d(
                    "TAG",
                    "the string response is $error"
                )
                spin_kit_qr.visibility = View.GONE
                rl_bg_qr.visibility = View.GONE
            }
            // An anonymous subclass is used so the Authorization header is built when Volley sends
            // the request, not when the request is created.
            val stringRequest: StringRequest = object : StringRequest(
                Method.GET, url,
                responseListener, errorListener
            ) {
                // Volley calls this when the request is sent. The token is read from the first
                // account of type com.obridex.sam. If there is no activity, no account, or any
                // error, the token stays empty and the request still goes out with "Bearer "
                // alone.
                override fun getHeaders(): Map<String, String> {
                    var accessToken = ""
                    if (activity != null) {
                        val accountManager: AccountManager = AccountManager.get(
                            requireContext()
                        )
                        try {
                            accessToken = accountManager.getUserData(
                                accountManager.getAccountsByType(
                                    "com.obridex.sam"
                                )[0],
                                ConstantValues.msToken
                            )
                        } catch (e: Exception) {
                        }
                    }
                    val headers: MutableMap<String, String> = HashMap()
                    headers["Authorization"] = "Bearer $accessToken"
                    return headers
                }
            }
            // A timeout of 100000 ms with 0 retries means the request goes out once and waits up
            // to 100 seconds before the error listener runs; with no retries, the backoff
            // multiplier has no effect.
            stringRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            // The queue comes from the AppSingletonWithoutCert instance for the attached activity.
            // Without an activity, the !! below throws, the outer catch prints it, no request is
            // sent, and the spinner stays visible.
            val requestQueue = activity?.let {
                AppSingletonWithoutCert.getInstance(
                    it
                )
            }
            requestQueue!!.addToRequestQueue(stringRequest)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the QR bitmap enlarged in a dialog without a title. The OK and cancel areas both just
     * dismiss it, and setCancelable lets the back key close it too.
     */
    fun qrCodeDialog(activity: Activity, qrCode: Bitmap) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_qr_code_popup)
        // Each cast throws if the popup layout lacks that id, because findViewById then returns
        // null.
        val tv_ok = dialog.findViewById(R.id.rl_ok) as RelativeLayout
        val tv_message1 = dialog.findViewById(R.id.iv_qr_code) as ImageView
        val rl_header = dialog.findViewById(R.id.rl_header) as RelativeLayout
        val rl_cancel_bt_dialog = dialog.findViewById(R.id.rl_cancel_bt_dialog) as RelativeLayout
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        rl_header.background = ContextCompat.getDrawable(requireActivity(), R.drawable.dialog_layout_drawable)

        tv_message1.setImageBitmap(qrCode)
        tv_ok.setOnClickListener {
            dialog.dismiss()
        }
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        // The transparent window background lets only the layout's own drawables show, and the
        // animation style applies when the dialog opens and closes.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }
}
