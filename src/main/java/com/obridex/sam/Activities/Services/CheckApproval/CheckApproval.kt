/*
 * Loads a server-supplied page into a WebView and lets the user leave it through a back arrow, a
 * bottom menu or dialogs. On create it reads an email from the first device account of the app's
 * type and notes whether it was opened from a notification. It then posts a Volley request whose
 * JSON reply either gives a token URL for the WebView or an error message for a dialog. A
 * default-network callback is registered in onCreate and released in onDestroy, and it warns the
 * user when connectivity drops. The back arrow walks WebView history before it leaves the screen.
 */
package com.obridex.sam.Activities.Services.CheckApproval

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.google.gson.Gson
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.ErrorModel
import com.obridex.sam.Models.Services.CheckApproval.CheckApprovalModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import kotlinx.android.synthetic.main.activity_check_approval_single.*

import org.json.JSONObject

class CheckApproval : AppCompatActivity() {
    /**
     * Pending file-chooser callback. onActivityResult hands it the parsed picker result when the
     * request code is REQUEST_SELECT_FILE, then clears it so one pick is delivered only once.
     */
    var uploadMessage: ValueCallback<Array<Uri>>? = null
    val REQUEST_SELECT_FILE = 100
    val FILECHOOSER_RESULTCODE = 134
    var mUploadMessage: ValueCallback<Uri>? = null
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Set only when opened from a notification. Once WebView history is used up, it makes the back
     * arrow open HomePageSingle as a cleared task instead of simply finishing.
     */
    private var backStack:Boolean=false
    /**
     * Kept so that onDestroy can unregister the same callback instance that onCreate registered.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    @SuppressLint("NewApi", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        setContentView(R.layout.activity_check_approval_single)
        // Tablets get sensor landscape, which allows either landscape direction; every other
        // device is fixed to portrait.
        if (ConstantFunctions.isTablet(this)) requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        else requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Forces light mode app-wide, whatever the stored dark-theme preference holds.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        backArrowClick()

        var email: String
        val mAccountManager = AccountManager.get(applicationContext)
        // Email lookup. Any failure, such as having no account of this type so that accounts[0]
        // throws, leaves email as an empty string, and that empty string is still sent in the
        // request.
        try {
            val accounts = mAccountManager.getAccountsByType("com.obridex.sam")
            val acc = accounts[0]
            email = mAccountManager.getUserData(acc, ConstantValues.EAMIL)

        } catch (e: Exception) {
            email = ""
        }
        val intent: Intent = intent
        var emailFromNotification = ""
        // The "fromNF" extra marks a notification launch; its "payload" extra is kept and
        // backStack is set.
        if (intent.getBooleanExtra("fromNF", false))
        {
            emailFromNotification = "${intent.getStringExtra("payload")}"
            backStack = true
        }

        // The request is posted before the connectivity check below, so with no network it still
        // goes out and its error listener hides the spinner while the warning dialog shows.
        loadCheckApprovalURL(email, emailFromNotification)
        onQRLogoClick()
        onBottomMenuClick()
        // This check warns only once, at start-up; later drops are reported by the callback below.
        if (!ConstantFunctions.isConnectedToInternet(this@CheckApproval)) {
            ConstantFunctions.showLoginErrorDialog(
                "No Internet Connection Found",
                this@CheckApproval
            )
        }
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        networkCallback = object :
            ConnectivityManager.NetworkCallback() {

            // Runs on a ConnectivityManager thread rather than the main thread, so the dialog is
            // shown through runOnUiThread.
            override fun onLost(network: Network) {
                runOnUiThread {
                    ConstantFunctions.showLoginErrorDialog(
                        "No Internet Connection Found",
                        this@CheckApproval
                    )
                }
            }

            // Call when a network is available i.e internet
            // is back on call onAvailable
            override fun onAvailable(network: Network) {}
        }
        // Follows only the system default network. It stays registered, holding this activity,
        // until onDestroy unregisters it.
        connectivityManager.registerDefaultNetworkCallback(networkCallback!!)

        // This function will prohibits to taking
        // the screenshot of this application
        if (ConstantValues.canTakeScreenshot) {
            // FLAG_SECURE also blanks this window in the recent-apps thumbnail and on non-secure
            // displays.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // The profile image is stored as a Base64 string. A null or empty value shows
        // R.drawable.default_person; otherwise the decoded bitmap is shown, which is null when the
        // bytes do not form an image.
        val basee = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)
        val imageBytes: ByteArray =
            Base64.decode(basee, Base64.DEFAULT)
        val decodedImage: Bitmap? = BitmapFactory
            .decodeByteArray(imageBytes, 0, imageBytes.size)
        if (basee != null) {
            iv_person.setImageBitmap(decodedImage)
            if(basee.isEmpty())iv_person.setImageResource(R.drawable.default_person)
            else {
                iv_person.setImageBitmap(decodedImage)
            }
        } else {
            iv_person.setImageResource(R.drawable.default_person)
        }


        ConstantFunctions.changeTopBottomColor(this@CheckApproval)
    }

    override fun onDestroy() {
        // Unregisters, then nulls the field, so the callback is released once and no longer keeps
        // the destroyed activity referenced.
        networkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .unregisterNetworkCallback(it)
        }
        networkCallback = null
        super.onDestroy()
    }

    private fun backArrowClick() {
        iv_back_arrow_cp.setOnClickListener {


            // Back order: WebView history first, then either a fresh home task (after a
            // notification launch) or a plain finish.
            if (v_webview.canGoBack()) {
                v_webview.goBack();
            }
            else
            {
                if(backStack)
                {
                    val intent = Intent(this, HomePageSingle::class.java)
                    // Clears the existing activities above Home so that Home is the screen left to
                    // return to.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                }
                else
                {
                    finish()
                }
            }
        }

    }

    /**
     * Only REQUEST_SELECT_FILE results are handled. parseResult yields null on cancel, and passing
     * that null still answers the WebView's pending chooser request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SELECT_FILE) {
            if (uploadMessage == null) return
            uploadMessage!!.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    resultCode,
                    data
                )
            )
            uploadMessage = null;
        }

    }

    /**
     * The API 23+ error overload forwards the request's error code, description and URL to the
     * older overload. That overload's body is empty, so load errors are ignored wherever this
     * client is used.
     */
    class myWebClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView,
            req: WebResourceRequest,
            rerr: WebResourceError,
        ) {
            // Redirect to deprecated method, so you can use it in all SDK versions
            onReceivedError(
                view,
                rerr.errorCode,
                rerr.description.toString(),
                req.url.toString()
            )
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String,
        ) {

        }
    }

    /**
     * Shows the spinner and dim background, then posts a CheckApprovalRequest built from email.
     * The reply decides between loading the returned token URL and showing an error. Any exception
     * while building or queuing the request is only printed.
     */
    private fun loadCheckApprovalURL(email: String, emailFromNotification: String) {


        try {
            spin_kit.visibility = View.VISIBLE
            rl_bg.visibility = View.VISIBLE
            val urlChecks: String = APIURLS.CheckApproval
            val repsListener: Response.Listener<JSONObject> =
                Response.Listener<JSONObject> { response ->
                    val myInfo = JSONObject(response.toString())
                    if (response != null) {
                        // A reply without a "StatusCode" key does nothing. StatusCode 200 is
                        // parsed as CheckApprovalModel and any other value as ErrorModel. The
                        // check compares the raw JSON value to the Int 200, so it matches the
                        // number 200 but not the string "200".
                        if (response.toString().contains("StatusCode")) {
                            if (myInfo.get("StatusCode") == 200) {
                                val res: CheckApprovalModel.Base? =
                                    Gson().fromJson(response.toString(), CheckApprovalModel.Base::class.java)
                                if (res != null) {
                                    val result: CheckApprovalModel.Result? = res.result
                                    if (result != null) {
                                        val statusCode: String? = result.code
                                        // Code "0000" grants access and loads the page. Any other
                                        // code shows a dialog whose buttons close this screen. A
                                        // null Base or Result does nothing at all.
                                        if (statusCode == "0000") {
                                            val tokenUrl: String? = result.tokenURL

                                            // JavaScript, DOM storage and file access are switched
                                            // on before loading, so the token page can run its
                                            // scripts and use local storage.
                                            v_webview?.getSettings()
                                                ?.setJavaScriptEnabled(true)
                                            v_webview?.getSettings()
                                                ?.setLoadWithOverviewMode(false)

                                            v_webview?.getSettings()?.setDomStorageEnabled(true)
                                            v_webview?.getSettings()?.setAllowFileAccess(true)

                                            v_webview?.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                                            v_webview?.setScrollbarFadingEnabled(true);

                                            // Downloads started by the page go through
                                            // DownloadManager. The WebView's cookies for that URL
                                            // are copied into the request header, so a download
                                            // that needs the page's session is sent with the same
                                            // cookies.
                                            v_webview?.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                                                var request = DownloadManager.Request(
                                                    Uri.parse(
                                                        url
                                                    )
                                                )
                                                request?.addRequestHeader(
                                                    "cookie",
                                                    CookieManager.getInstance().getCookie(url)
                                                )
                                                request?.setDescription("Downloading file...")
                                                // The name is guessed from the URL and
                                                // Content-Disposition; for example, "attachment;
                                                // filename=report.pdf" gives report.pdf. It serves
                                                // both as the notification title and as the file
                                                // name under public Downloads.
                                                request?.setTitle(
                                                    URLUtil.guessFileName(
                                                        url,
                                                        contentDisposition,
                                                        "*"
                                                    )
                                                )

                                                request?.allowScanningByMediaScanner()
                                                // The notification is visible while downloading and
                                                // stays after completion.
                                                request?.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                                request?.setDestinationInExternalPublicDir(
                                                    Environment.DIRECTORY_DOWNLOADS,
                                                    URLUtil.guessFileName(url, contentDisposition, "*")
                                                )
                                                val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                                                dm.enqueue(request)
                                                Toast.makeText(getApplicationContext(), "Downloading File", Toast.LENGTH_LONG)
                                                    .show()
                                            }

                                            // Both clients are set after the settings and before
                                            // loadUrl, so they receive the first page's events;
                                            // each one gets this activity.
                                            v_webview?.setWebViewClient(CheckApprovalWebClient(this@CheckApproval))
                                            v_webview?.setWebChromeClient(CheckApprovalChromeClient(this@CheckApproval))

                                            // A null tokenUrl loads nothing, and the WebView stays
                                            // blank.
                                            tokenUrl?.let {
                                                v_webview?.loadUrl(it)
                                            }

                                        } else {
                                            showErrorDialog(
                                                "User not have Access",
                                                this@CheckApproval
                                            )

                                        }
                                    }
                                }

                            } else {
                                // Non-200 reply: when result is null, the top-level errorMessage
                                // is shown. Otherwise result.error.message.value is shown, and a
                                // null anywhere on that path shows nothing.
                                val res =
                                    Gson().fromJson(response.toString(), ErrorModel.Base::class.java)
                                if (res.result==null){
                                    ConstantFunctions.showLoginErrorDialog(
                                        res.errorMessage,
                                        this@CheckApproval
                                    )
                                }else{
                                    val statusCode = res?.result?.error?.message?.value
                                    statusCode?.let {
                                        ConstantFunctions.showLoginErrorDialog(
                                            statusCode,
                                            this@CheckApproval
                                        )
                                    }
                                }


                            }

                        }
                    }
                }
            // On a network failure or timeout, only the spinner and background are hidden; no
            // message is shown here.
            val errorListener = Response.ErrorListener { volleyError ->
                spin_kit.visibility = View.GONE
                rl_bg.visibility = View.GONE
            }

            val editLoginRequest: CheckApprovalRequest =
                CheckApprovalRequest(email, this@CheckApproval, urlChecks, repsListener, errorListener)

            // With 0 retries, DefaultRetryPolicy makes a single attempt of up to 100000 ms. The
            // backoff multiplier only grows the timeout on a retry, so it never takes effect here.
            val socketTimeout = 100000 // 100 seconds, no retries
            val policy: RetryPolicy = DefaultRetryPolicy(
                socketTimeout,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            editLoginRequest.setRetryPolicy(policy)
            // The request runs asynchronously on the shared AppSingleton queue, and Volley calls
            // the listeners above on the main thread.
            AppSingleton.getInstance(this@CheckApproval)!!
                .addToRequestQueue(editLoginRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    private fun onQRLogoClick() {
        crdview_qr_logo_cp.setOnClickListener {
            val intent = Intent(this, QRProfileScreen::class.java)
            startActivity(intent)
        }
    }

    /**
     * Each tab clears the task and passes a "screen" index. Home gets 0, services 1
     * (InboxSingleScreen), notifications 2 and settings 0, with every target except services being
     * HomePageSingle.
     */
    private fun onBottomMenuClick() {
        //menuBottom clicks
        rl_menu_home_cp.setOnClickListener {
            val intent = Intent(this, HomePageSingle::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 0);
            startActivity(intent)
            finish()
        }

        rl_menu_services_cp.setOnClickListener {
            val intent = Intent(this, InboxSingleScreen::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 1);
            startActivity(intent)
            finish()
        }


        rl_menu_notifications_cp.setOnClickListener {
            val intent = Intent(this, HomePageSingle::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 2);
            startActivity(intent)
            finish()

        }

        rl_menu_settings_cp.setOnClickListener {
            val intent = Intent(this, HomePageSingle::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("screen", 0);
            startActivity(intent)
            finish()
        }


    }

    /**
     * Both buttons dismiss the dialog and finish this activity. Because the dialog is cancelable,
     * the back key only dismisses it and leaves the screen open.
     */
    fun showErrorDialog(message: String?, activity: Activity) {


        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val sharedPreferences: SharedPreferences =
            activity.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custome_login_error_dialog)


        val tvEror = dialog.findViewById<TextView>(R.id.tv_error_text)
        val tv_in_button = dialog.findViewById<TextView>(R.id.tv_button_text)
        val rl_in_mc_create_button_ =
            dialog.findViewById<RelativeLayout>(R.id.rl_mc_create_button_)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)


        tv_in_button.text = "OK"
        tvEror.text = message
        rl_in_mc_create_button_.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            finish()


        })
        rl_cancel_bt_dialog.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            finish()

        })

        dialog.setCancelable(true)
        // A transparent window background leaves only the layout's own background drawn. window is
        // non-null here because setContentView has already run.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()
    }


    private fun dialogAlert() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custom_dialog_taking_commnets)
        val etDescrObj: EditText = dialog.findViewById(R.id.et_description)

        etDescrObj.hint = "Enter Testing Email"
        val btnOkobj: RelativeLayout = dialog.findViewById(R.id.rl_mc_create_button_)
        val btnCancelobj: RelativeLayout = dialog.findViewById(R.id.rl_cancel_bt_dialog)


        // if button is clicked, close the custom dialog
        btnOkobj.setOnClickListener {
            val email: String = etDescrObj.text.toString()
            if (email.isNotEmpty()) {
                dialog.dismiss()
                etDescrObj.setError(resources.getString(R.string.should_not_empty))

                loadCheckApprovalURL(email, "")

            } else {
                Toast.makeText(this, "Please Enter Test Email", Toast.LENGTH_LONG).show()
            }

        }

        btnCancelobj.setOnClickListener {
            dialog.dismiss()
        }



        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        dialog.show()


    }
}
