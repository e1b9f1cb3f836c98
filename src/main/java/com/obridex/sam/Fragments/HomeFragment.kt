/*
 * Builds the home screen: it inflates the layout, fills a two-slide image carousel, wires four
 * tiles to other screens and starts the profile network calls. onCreateView reads the user id and
 * name from the app's AccountManager account, then wires the click helpers and queues
 * fetchingProfilePhotoData and getProfileFromMS. When the screen was opened from login, the
 * Microsoft profile reply goes on to call pushToMidleWare. getProfileFromMS and pushToMidleWare
 * share the spinner and dim overlay: each shows them before queueing and hides them in both
 * listeners. The photo request caches the Base64 photo in shared preferences, and onResume draws
 * from that cache.
 */
package com.obridex.sam.Fragments

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.MSActivities.MicrosoftChatActivity
import com.obridex.sam.Activities.News.NewsActivity
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.Services.Whistleblowing.WhistleblowingActivity
import com.obridex.sam.Adapters.SliderAdapter
import com.obridex.sam.Helpers.AuthenticationHelper
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.MSModel.MSProfileModel
import com.obridex.sam.Models.Profile.GetUserPhotoModel
import com.obridex.sam.Models.SliderItem
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import com.obridex.sam.VolleyLibraryFiles.AppSingletonWithoutCert
import com.smarteist.autoimageslider.IndicatorView.PageIndicatorView
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

import java.nio.charset.StandardCharsets

import org.json.JSONException
import org.json.JSONObject

/**
 * Home tab fragment. All of its lateinit view fields are assigned in onCreateView, so any listener
 * or lifecycle method that touches them relies on that method having run first.
 */
class HomeFragment : Fragment() {
    /**
     * Assigned only when the future from AuthenticationHelper.getInstance completes successfully.
     * It stays null until then, and for good if creation fails.
     */
    private var mAuthHelper: AuthenticationHelper? = null
    /**
     * Assigned only when an activity is attached during onCreateView. onResume and the request
     * listeners read it afterwards.
     */
    lateinit var sharedPreferences: SharedPreferences
    lateinit var spin_kit: SpinKitView
    lateinit var v_sv: ScrollView
    lateinit var iv_person: ImageView
    lateinit var rl_bg: RelativeLayout
    lateinit var tv_user_full_name: TextView
    lateinit var rl_edit_profile: RelativeLayout
    lateinit var home_rl_chats_home_fragment: RelativeLayout
    lateinit var home_rl_news_home_fragment: RelativeLayout
    lateinit var home_rl_notifications_home_fragment: RelativeLayout
    lateinit var ll_top_profile_view_home_fragment: LinearLayout
    lateinit var pageind: PageIndicatorView
    lateinit var adapter: SliderAdapter
    /**
     * Builds the view, sets up the carousel and starts the auth helper. When attached, it also
     * loads account data, wires the tiles and queues the photo and Microsoft profile requests.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Starts empty, so the name label stays blank when no account data can be read.
        var fullName = ""
        if (activity != null) {
            sharedPreferences =
                requireActivity().getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        }
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        val view: View = inflater.inflate(R.layout.layout_home_fragment, container, false)
        spin_kit = view.findViewById(R.id.spin_kit)
        rl_bg = view.findViewById(R.id.rl_bg)
        pageind = view.findViewById(R.id.pageind)
        // The adapter must exist before addNewItem runs, because that method adds its slides to
        // this adapter.
        adapter = SliderAdapter(activity)
        addNewItem()
        val sliderView: SliderView = view.findViewById(R.id.imageSlider_home_fragment)
        home_rl_chats_home_fragment = view.findViewById(R.id.home_rl_chats_home_fragment)
        home_rl_notifications_home_fragment =
            view.findViewById(R.id.home_rl_notifications_home_fragment)
        ll_top_profile_view_home_fragment = view.findViewById(R.id.ll_top_profile_view_home_fragment)
        home_rl_news_home_fragment = view.findViewById(R.id.home_rl_news_home_fragment)
        tv_user_full_name = view.findViewById(R.id.tv_user_full_name)
        rl_edit_profile = view.findViewById(R.id.rl_edit_profile)
        v_sv = view.findViewById(R.id.v_sv)
        iv_person = view.findViewById(R.id.iv_person)
        sliderView.setSliderAdapter(adapter)
        // Dynamic count lets the indicator follow the number of adapter items, which is two after
        // addNewItem.
        pageind.setDynamicCount(true)
        sliderView.setPageIndicatorView(pageind)
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM)
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
        // With two slides, back-and-forth cycling moves from slide 0 to slide 1 and then back
        // again, rather than wrapping around.
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH)
        // Needs an attached activity to resolve the colour, because the !! throws when activity is
        // null.
        sliderView.setIndicatorSelectedColor(activity?.let { ContextCompat.getColor(it, R.color.home_dark) }!!)
        sliderView.setIndicatorUnselectedColor(Color.GRAY)
        // Each slide stays on screen for two seconds before the auto cycle moves on.
        sliderView.setScrollTimeInSec(2)
        sliderView.startAutoCycle()
        sliderView.startAutoCycle()
        sliderView.setOnIndicatorClickListener {
            Log.i(
                "GGG",
                "onIndicatorClicked: " + sliderView.currentPagePosition
            )
        }
        // Creation is asynchronous. onCreateView does not wait, so mAuthHelper may still be null
        // when the view is returned.
        AuthenticationHelper.getInstance(activity as Context)
            .thenAccept { authHelper -> mAuthHelper = authHelper }
            .exceptionally { exception ->
                Log.e("AUTH", "Error creating auth helper", exception)
                // Returning null from exceptionally lets the future complete normally after the
                // error is logged.
                null
            }
        if (activity != null) {
            var userIdFromSF = ""
            // Account lookups in this class all use the first account of the app's type. With no
            // such account, the index throws, the empty catch swallows it and the empty defaults
            // are kept.
            val am = AccountManager.get(requireContext())
            try {
                val account = am.getAccountsByType("com.obridex.sam")[0]
                userIdFromSF = am.getUserData(account, ConstantValues.userId)
                // If this read throws after the user id was set, the id is kept and fullName stays
                // empty.
                fullName = am.getUserData(account, ConstantValues.fullName)
            } catch (e: java.lang.Exception) {
            }
            // This converted id is the value the photo request later sends as UserId.
            val useIDAfterRemovingZeros = ConstantFunctions.removeLeadingZeros(userIdFromSF)
            // Shows the name stored in the account right away. getProfileFromMS replaces it with
            // the Microsoft display name when its reply arrives.
            tv_user_full_name!!.text = fullName
            suggestionsClick()
            newsClick()
            officeClick()
            openProfile()
            // The photo request and the Microsoft profile request are queued one after the other
            // and run independently, so their replies can arrive in either order.
            fetchingProfilePhotoData(useIDAfterRemovingZeros)
            getProfileFromMS()
        }
        return view
    }


    /**
     * Adds two slides to the adapter, using larger images on tablets and phone images otherwise.
     * When no activity is attached, the phone branch is taken.
     */
    fun addNewItem() {
        var s1 = 0
        var s2 = 0
        val sliderItem = SliderItem()
        val sliderItem2 = SliderItem()
        sliderItem.description = "Procurement"
        sliderItem2.description = "Human Resources"
        // The descriptions set here are the same as the ones above, so only the drawable choice
        // depends on the tablet check.
        if (activity != null && ConstantFunctions.isTablet(requireActivity())) {
            sliderItem.description = "Procurement"
            sliderItem2.description = "Human Resources"
            s1 = R.drawable.procurement_slider
            s2 = R.drawable.hr_slider
        } else {
            s1 = R.drawable.procurement_phone
            s2 = R.drawable.hr_phone
        }
        // imageUrl receives a drawable resource id, not a web address.
        sliderItem.imageUrl = s1
        sliderItem2.imageUrl = s2
        adapter.addItem(sliderItem)
        adapter.addItem(sliderItem2)
    }

    /**
     * Wires the chats tile. The Microsoft token is read at click time, so a token stored in the
     * account after the view was built is the one passed on.
     */
    private fun officeClick() {
        home_rl_chats_home_fragment.setOnClickListener(View.OnClickListener {
            if (activity != null) {
                val am = AccountManager.get(requireContext())
                var msToken = ""
                try {
                    val account = am.getAccountsByType("com.obridex.sam")[0]
                    // If no account exists, msToken stays empty and the chat activity still
                    // starts, with an empty "accessToken" extra.
                    msToken = am.getUserData(account, ConstantValues.msToken)

                } catch (e: Exception) {
                }
                val intent = Intent(activity, MicrosoftChatActivity::class.java)
                intent.putExtra("accessToken", msToken)
                startActivity(intent)
            }
        })
    }

    /**
     * Wires the notifications tile so that it opens WhistleblowingActivity.
     */
    private fun suggestionsClick() {
        home_rl_notifications_home_fragment.setOnClickListener(View.OnClickListener {
            val intent =
                Intent(requireActivity(), WhistleblowingActivity::class.java)
            startActivity(intent)
        })
    }

    /**
     * Wires the news tile so that it opens NewsActivity.
     */
    private fun newsClick() {
        home_rl_news_home_fragment.setOnClickListener(View.OnClickListener {
                var intent = Intent(requireActivity(), NewsActivity::class.java)
                startActivity(intent)

        })
    }


    /**
     * This POSTs the Microsoft profile together with this device's ANDROID_ID, push token and
     * Microsoft token to APIURLS.UserData. The spinner and background overlay stay visible until
     * either listener hides them.
     */
    private fun pushToMidleWare(
        displayName: String?,
        givenName: String?,
        jobTitle: String?,
        mail: String?,
        mobilePhone: String?,
        officeLocation: String?,
        preferredLanguage: String?,
        surname: String?,
        userPrincipalName: String?,
        id: String?,
        deviceToken: String?,
        msToken: String?
    ) {
        // The outer try only covers building and queueing the request. Exceptions thrown later
        // inside the listeners are not caught here.
        try {
            spin_kit!!.visibility = View.VISIBLE
            rl_bg!!.visibility = View.VISIBLE
            val url = APIURLS.UserData
            val jsonObjectRequest: JsonObjectRequest =
                object : JsonObjectRequest(Method.POST, url, null, Response.Listener { response ->
                    spin_kit!!.visibility = View.GONE
                    rl_bg!!.visibility = View.GONE

                    // A reply counts as structured only if its text contains "StatusCode". Any
                    // other reply hides the overlay and shows nothing.
                    val successFlag: Boolean
                    successFlag = if (response != null && response.toString()
                            .contains("StatusCode")
                    ) true else false
                    if (successFlag) {
                            val object1 = JSONObject(response.toString())
                            val strCode = object1["StatusCode"]
                            // strCode comes back from JSONObject as an untyped value and is
                            // compared with Int values. A numeric 201 sets the flag, but a string
                            // "201" falls through to the error branch.
                            if (strCode == 200 || strCode == 201) {
                                // Sets a flag held in ConstantValues that other screens can read
                                // after a successful registration.
                                ConstantValues.firstLogin=true
                            } else {
                                val errorModel =
                                    Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                var strError: String? = null
                                // When the reply has no nested result, the top-level ErrorMessage
                                // is shown. optString gives an empty string if that key is
                                // missing.
                                if (errorModel.result == null) {

                                    strError = object1.optString("ErrorMessage")
                                    ConstantFunctions.showLoginErrorDialog(strError, requireActivity())
                                }else {
                                    // Walks result.error.message.value one level at a time. The
                                    // dialog appears only if the whole chain is present.
                                    if (errorModel != null) {
                                        if (errorModel.result != null) {
                                            if (errorModel.result!!.error != null) {
                                                if (errorModel.result!!.error!!.message != null) {
                                                    strError =
                                                        errorModel.result!!.error!!.message!!.value
                                                }
                                            }
                                        }
                                    }
                                    if (strError != null) {
                                        ConstantFunctions.showLoginErrorDialog(strError, requireActivity())
                                    }
                                }

                            }
                        }

                }, Response.ErrorListener { error ->
                    spin_kit!!.visibility = View.GONE
                    rl_bg!!.visibility = View.GONE
                }) {
                    // Volley calls this when it sends the request. If the fragment has been
                    // detached by then, the body is just "{}".
                    override fun getBody(): ByteArray {
                        val jsonBody = JSONObject()
                        try {
                            if (activity != null) {
                                // ANDROID_ID identifies this device in the registration body.
                                val deviceID = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
                                Prefs.getStringPref(
                                    sharedPreferences,
                                    Prefs.Username
                                )
                                // Keys are sent exactly as written here, mixing camelCase
                                // Graph-style names with the capitalised keys Email, MSId,
                                // DeviceId, DeviceTocken and MSToken.
                                jsonBody.put("displayName", displayName)
                                jsonBody.put("givenName", givenName)
                                jsonBody.put("jobTitle", jobTitle)
                                jsonBody.put("Email", mail)
                                jsonBody.put("mobilePhone", mobilePhone)
                                jsonBody.put("officeLocation", officeLocation)
                                jsonBody.put("preferredLanguage", preferredLanguage)
                                jsonBody.put("surname", surname)
                                jsonBody.put("userPrincipalName", userPrincipalName)
                                jsonBody.put("MSId", id)
                                jsonBody.put("DeviceId", deviceID)
                                jsonBody.put("DeviceTocken", deviceToken)
                                jsonBody.put("MSToken", msToken)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        val mRequestBody = jsonBody.toString()
                        // The body is encoded as UTF-8, so non-ASCII names survive the trip.
                        return mRequestBody.toByteArray(StandardCharsets.UTF_8)
                    }

                    // Sends only X-AppApiKey, read from the account. The key is empty without an
                    // account, and when detached no headers are sent at all.
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val params: MutableMap<String, String> = HashMap()
                        if (activity != null) {
                            var xApiKey = ""
                            val am = AccountManager.get(requireContext())
                            try {
                                val account = am.getAccountsByType("com.obridex.sam")[0]
                                xApiKey = am.getUserData(account, ConstantValues.xapiKey)
                            } catch (e: java.lang.Exception) {
                            }
                            params["X-AppApiKey"] = xApiKey.toString()
                        }
                        return params
                    }
                }
            // Allows a 100000 ms timeout with zero retries. The multiplier of 1 therefore never
            // comes into play.
            jsonObjectRequest.setRetryPolicy(DefaultRetryPolicy(100000, 0, 1f))
            // Uses the AppSingleton queue, while getProfileFromMS uses AppSingletonWithoutCert.
            activity?.let { AppSingleton.getInstance(it) }!!.addToRequestQueue(jsonObjectRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Wires the edit-profile area so that it opens the Profile screen.
     */
    fun openProfile() {
        rl_edit_profile!!.setOnClickListener(View.OnClickListener {
            val intent = Intent(activity, Profile::class.java)
            startActivity(intent)
        })
    }

    /**
     * This POSTs the user id to APIURLS.GetUserPhoto and shows the Base64 photo in the result.
     * Only a numeric 200 shows the photo, and any other StatusCode shows the default avatar.
     */
    private fun fetchingProfilePhotoData(userId: String) {
        // Does nothing when detached, so no request is queued.
        if (activity != null) {
            try {
                val url = APIURLS.GetUserPhoto
                val jsonObjectRequest: JsonObjectRequest =
                    object : JsonObjectRequest(Method.POST, url, null, Response.Listener { response ->

                        val successFlag: Boolean
                        // The reply is checked for the text "StatusCode" before any field is read.
                        successFlag = if (response.toString().contains("StatusCode")) true else false
                        if (successFlag) {
                            val object1 = JSONObject(response.toString())
                            object1["ErrorMessage"]
                            val strCode = object1["StatusCode"]
                            if (activity != null) {
                                // Only a numeric 200 reaches the decoding path. For example, a
                                // numeric 201 or 404 shows default_person instead.
                                if (strCode == 200) {
                                    val getUserPhotoModel =
                                        Gson().fromJson(response.toString(), GetUserPhotoModel.Base::class.java)
                                    val getUserPhotoImage = getUserPhotoModel?.result
                                    if (getUserPhotoImage != null) {
                                        val d = getUserPhotoImage.d
                                        var encodedImage:String? = null
                                        // A 200 reply without result.d.photo leaves the current
                                        // image unchanged, which is usually the image onResume
                                        // drew from the cache.
                                        if (d != null) {
                                            encodedImage = d.photo
                                        }

                                        if (encodedImage!=null) {
                                            // The photo is cached before decoding, so onResume can
                                            // redraw it later without a request.
                                            Prefs.StoreStringPref(sharedPreferences, Prefs.profileImage, encodedImage)
                                            // BitmapFactory.decodeByteArray returns null for bytes
                                            // it cannot decode, and setImageBitmap(null) then
                                            // clears the image view.
                                            val decodedImage = Base64.decode(encodedImage, Base64.DEFAULT)
                                            val decodedByte = BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.size)
                                            iv_person!!.setImageBitmap(decodedByte)
                                        }
                                    }



                                } else {
                                    iv_person!!.setImageResource(R.drawable.default_person)
                                }
                            }
                        } else {
                            // A reply without StatusCode is treated as an error object, and its
                            // "Message" field is shown in a dialog.
                            val object1 = JSONObject(response.toString())
                            if (activity != null) {
                                ConstantFunctions.showLoginErrorDialog(
                                    object1["Message"].toString(),
                                    requireActivity()
                                )
                            }
                        }
                    }, Response.ErrorListener { error -> }) {
                        // The body carries a single UserId field holding the id passed in.
                        override fun getBody(): ByteArray {
                            val jsonBody = JSONObject()
                            try {
                                    jsonBody.put("UserId", userId)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            val mRequestBody = jsonBody.toString()
                            return mRequestBody.toByteArray(StandardCharsets.UTF_8)
                        }

                        // Sends three headers read from the account: the API key, the stored token
                        // and the email, the last under the header name held in
                        // ConstantValues.Email. All three are empty strings when the account is
                        // missing.
                        @Throws(AuthFailureError::class)
                        override fun getHeaders(): Map<String, String> {
                            val params: MutableMap<String, String> = HashMap()
                            if (activity != null) {
                                var xApiKey = ""
                                var sfToken = ""
                                var email = ""
                                val am = AccountManager.get(requireContext())
                                try {
                                    val account = am.getAccountsByType("com.obridex.sam")[0]
                                    sfToken = am.getUserData(account, ConstantValues.sfToken)
                                    xApiKey = am.getUserData(account, ConstantValues.xapiKey)
                                    email = am.getUserData(account, ConstantValues.EAMIL)

                                } catch (e: java.lang.Exception) {
                                }
                                params["X-AppApiKey"] = xApiKey
                                params["Token"] = sfToken
                                params[ConstantValues.Email] = email
                            }
                            return params
                        }
                    }
                // Same policy as the other requests in this class: a 100000 ms timeout and no
                // retries.
                jsonObjectRequest.setRetryPolicy(DefaultRetryPolicy(100000, 0, 1f))
                activity?.let { AppSingleton.getInstance(it) }!!
                    .addToRequestQueue(jsonObjectRequest)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Loads the signed-in user's Microsoft profile, shows the name and, after a fresh login,
     * sends the profile to the middleware.
     */
    private fun getProfileFromMS() {
        try {
            // The overlay stays up until this GET answers. If the reply then calls
            // pushToMidleWare, that call shows the overlay again.
            spin_kit!!.visibility = View.VISIBLE
            rl_bg!!.visibility = View.VISIBLE
            // A GET to the Microsoft profile endpoint, authorised by the bearer header built in
            // getHeaders below.
            val strURL = APIURLS.MSProfile
            val request: StringRequest =
                object : StringRequest(Request.Method.GET, strURL, Response.Listener { response ->
                    spin_kit!!.visibility = View.GONE
                    rl_bg!!.visibility = View.GONE
                    var displayName: String
                    var givenName: String
                    var jobTitle: String
                    var mail: String
                    var mobilePhone: String
                    var officeLocation: String
                    var preferredLanguage: String
                    var surname: String
                    var userPrincipalName: String
                    var id: String
                    // Parses the raw reply with Gson. Each field goes through orEmpty, so a
                    // missing profile field becomes "" rather than null.
                    val modelMsProfile = Gson().fromJson(response.toString(), MSProfileModel.Base::class.java)
                    if (activity != null) {
                        if (modelMsProfile != null) {
                            displayName = modelMsProfile.displayName.orEmpty()
                            givenName = modelMsProfile.givenName.orEmpty()
                            jobTitle = modelMsProfile.jobTitle.orEmpty()
                            mail = modelMsProfile.mail.orEmpty()
                            mobilePhone = modelMsProfile.mobilePhone.orEmpty()
                            officeLocation = modelMsProfile.officeLocation.orEmpty()
                            preferredLanguage = modelMsProfile.preferredLanguage.orEmpty()
                            surname = modelMsProfile.surname.orEmpty()
                            userPrincipalName = modelMsProfile.userPrincipalName.orEmpty()
                            id = modelMsProfile.id.orEmpty()
                            // The push token comes from shared preferences and is forwarded as
                            // deviceToken.
                            val fcmToken = Prefs.getStringPref(
                                sharedPreferences,
                                Prefs.DeviceFCM
                            ).toString()
                            var msToken = ""
                            //getToken from account
                            val am = AccountManager.get(requireContext())
                            try {
                                val account = am.getAccountsByType("com.obridex.sam")[0]
                                msToken = am.getUserData(account, ConstantValues.msToken)
                            } catch (e: java.lang.Exception) {
                            }
                            // Reads "fLogin" from the hosting activity's intent, defaulting to
                            // false. Only a launch that sets it to true registers with the
                            // middleware.
                            val fromLogin = requireActivity().intent.getBooleanExtra("fLogin", false)
                            // Stores the job title in shared preferences as the designation.
                            Prefs.StoreStringPref(
                                sharedPreferences,
                                Prefs.designation,
                                jobTitle
                            )
                            // Saves the display name into the account, so the next onCreateView
                            // shows it before any network reply arrives.
                            ConstantFunctions.addDataInAccount(
                                requireContext(),
                                "com.obridex.sam",
                                ConstantValues.fullName,
                                displayName
                            )
                            tv_user_full_name!!.text = displayName
                            if (fromLogin) {
                                // mobilePhone is always sent as "", whatever the profile holds.
                                pushToMidleWare(
                                    displayName,
                                    givenName,
                                    jobTitle,
                                    mail,
                                    "",
                                    officeLocation,
                                    preferredLanguage,
                                    surname,
                                    userPrincipalName,
                                    id,
                                    fcmToken,
                                    msToken
                                )
                            }

                        }
                    }
                }, Response.ErrorListener { error ->
                    Log.d("TAG", "the string response is $error")
                    spin_kit!!.visibility = View.GONE
                    rl_bg!!.visibility = View.GONE
                }) {
                    // Builds the Authorization header from the account's Microsoft token. Without
                    // an account, the header is just "Bearer " with nothing after it.
                    @Throws(AuthFailureError::class)
                    override fun getHeaders(): Map<String, String> {
                        val params: MutableMap<String, String> = HashMap()
                        if (activity != null) {
                            var msToken = ""
                            val am = AccountManager.get(requireContext())
                            try {
                                val account = am.getAccountsByType("com.obridex.sam")[0]
                                msToken = am.getUserData(account, ConstantValues.msToken)
                            } catch (e: java.lang.Exception) {
                            }
                            params["Authorization"] = "Bearer $msToken"
                        }
                        return params
                    }
                }
            request.setRetryPolicy(DefaultRetryPolicy(100000, 0, 1f))
            // Queued on AppSingletonWithoutCert, unlike the other two requests, which use
            // AppSingleton.
            activity?.let { AppSingletonWithoutCert.getInstance(it) }!!.addToRequestQueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs after onCreateView on every resume. It draws the cached photo, which may be an older
     * cache if the photo request has not answered yet.
     */
    override fun onResume() {
        super.onResume()
        var encodedImage =
            Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        // The literal text "null" is treated the same as a missing value, so it falls back to the
        // default avatar.
        if (encodedImage == null || encodedImage == "null") {
            encodedImage = ""
        }
        // Only a non-empty cached string is decoded. For example, "" shows default_person.
        if (encodedImage.length > 0) {
            val decodedImage = Base64.decode(encodedImage, Base64.DEFAULT)
            val decodedByte = BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.size)
            iv_person!!.setImageBitmap(decodedByte)

        } else {
            iv_person!!.setImageResource(R.drawable.default_person)
        }
    }
}
