/*
 * Shows the signed-in user's pay slips in a pull-to-refresh list, and on a row tap fetches that
 * slip as Base64 PDF data and swaps the list for a PDF preview with a download button. Loading
 * starts in onCreate through init and swipListLoader, and each pull calls gettingPaySlips again.
 * Both requests show the same spinner, backdrop and refresh indicator, and hide them in their
 * success and error listeners. The row click listener calls gettingPaySlipsById, whose success
 * path calls downloadPaySlip; that writes the file to Downloads and posts a notification that
 * opens it. A network callback registered in onCreate reports lost connectivity until onDestroy
 * unregisters it.
 */
package com.obridex.sam.Activities.Services.PaySlip

import android.accounts.AccountManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.github.barteksc.pdfviewer.PDFView
import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.SinglClasses.HomePageSingle
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.PaySlipsAdapters.PaySlipsAdapter
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Services.PaySlips.PaySlipByNumberModel
import com.obridex.sam.Models.Services.PaySlips.PaySlipsModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import java.io.File
import java.io.FileOutputStream
import java.util.HashMap
import org.json.JSONObject

/**
 * The activity is also the refresh listener of its own swipe container, so a pull on the list
 * calls onRefresh.
 */
class PaySlipsScreen : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Opened in onCreate before the theme flag and profile image are read, so nothing may use it
     * earlier.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Bound in init. Later code swaps its visibility with ll_download_view to switch between the
     * list and the PDF preview.
     */
    lateinit var rc_ps: RecyclerView
    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered; it is null
     * after destroy.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones are locked to portrait; tablets keep the system orientation.
        if (!ConstantFunctions.isTablet(this@PaySlipsScreen)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        sharedPreferences = this@PaySlipsScreen.getSharedPreferences(
            Prefs.PREF_NAME,
            Context.MODE_PRIVATE
        )
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // The layout must be set before init and the click wiring below, since every findViewById
        // call depends on it.
        setContentView(R.layout.activity_pay_slips_screen_single)

        ConstantFunctions.changeTopBottomColor(this@PaySlipsScreen)

        init()

        onBackArrowClick()

        onBottomMenuClick()
        onQRLogoClick()

        // Returns from the PDF preview by sliding the preview out and the list in, the reverse of
        // what the by-id success path does.
        findViewById<LinearLayout>(R.id.ll_paystubs_bt).setOnClickListener {
            val onTransitionOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_right_out)
            val onTransitionIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_right_in)

            findViewById<LinearLayout>(R.id.ll_download_view).setAnimation(onTransitionOut)
            findViewById<LinearLayout>(R.id.ll_download_view).visibility = View.GONE

            rc_ps.setAnimation(onTransitionIn)
            rc_ps.visibility = View.VISIBLE
        }
        // Only warns. init has already started the first load, so the request still goes out and
        // its error listener clears the loaders.
        if (!ConstantFunctions.isConnectedToInternet(this@PaySlipsScreen)) {
            ConstantFunctions.showLoginErrorDialog(
                "No Internet Connection Found",
                this@PaySlipsScreen
            )
        }
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // onLost runs on a ConnectivityManager thread, so the dialog is posted to the UI thread.
        // onAvailable is empty, so a regained connection shows nothing.
        networkCallback = object :
            ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                runOnUiThread {
                    ConstantFunctions.showLoginErrorDialog(
                        "No Internet Connection Found",
                        this@PaySlipsScreen
                    )
                }
            }

            override fun onAvailable(network: Network) {
            }
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
        // The stored profile image is Base64 text. An empty value shows the default avatar, and
        // any other value is decoded into a bitmap.
        var bas64ImageString = Prefs.getStringPref(sharedPreferences, Prefs.profileImage)

        val decodedString = Base64.decode(bas64ImageString, Base64.DEFAULT)

        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        if (bas64ImageString != null) {
            findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)

            if (bas64ImageString.length == 0) {
                findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)
            } else
                findViewById<CircleImageView>(R.id.iv_person).setImageBitmap(decodedByte)
        } else
            findViewById<CircleImageView>(R.id.iv_person).setImageResource(R.drawable.default_person)

        // When this flag is true, the window gets FLAG_SECURE, which blocks screenshots and hides
        // the content in the recents preview.
        if (ConstantValues.canTakeScreenshot) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    /**
     * Unregisters the callback from onCreate. Without this, the system keeps calling into the
     * finished activity and keeps a reference to it.
     */
    override fun onDestroy() {
        networkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        networkCallback = null
        super.onDestroy()
    }

    /**
     * Must run after setContentView; it binds rc_ps and starts the first load through
     * swipListLoader.
     */
    fun init() {
        rc_ps = findViewById(R.id.rc_ps)
        val linearLayoutManager =
            LinearLayoutManager(this@PaySlipsScreen, LinearLayoutManager.VERTICAL, false)
        rc_ps.layoutManager = linearLayoutManager
        swipListLoader()
    }

    private fun onBackArrowClick() {
        findViewById<ImageView>(R.id.iv_back_arrow_ps).setOnClickListener {
            finish()
        }
    }

    /**
     * Each tab finishes this screen. The three non-home tabs start their target with a "screen"
     * extra of 1, 2 or 3 and clear-top and clear-task flags.
     */
    private fun onBottomMenuClick() {

        findViewById<RelativeLayout>(R.id.rl_menu_home).setOnClickListener {
            // Home starts no activity. It only sets the shared flag and finishes, returning to
            // whatever is below this screen in the back stack.
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_services).setOnClickListener {

            val intent = Intent(this@PaySlipsScreen, InboxSingleScreen::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("screen", 1)
            startActivity(intent)

            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_notifications).setOnClickListener {

            val intent = Intent(this@PaySlipsScreen, Profile::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("screen", 2)
            startActivity(intent)

            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }
        findViewById<RelativeLayout>(R.id.rl_menu_settings).setOnClickListener {

            val intent = Intent(this@PaySlipsScreen, HomePageSingle::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("screen", 3)
            startActivity(intent)

            finish()
            overridePendingTransition(R.anim.fade_balloon_library, R.anim.fade_out_balloon_library)
        }

    }

    private fun onQRLogoClick() {
        findViewById<CardView>(R.id.crdview_qr_logo).setOnClickListener {
            startActivity(Intent(this@PaySlipsScreen, QRProfileScreen::class.java))
        }
    }

    /**
     * Wires the swipe container to this activity and starts the first load; any exception here is
     * only printed.
     */
    private fun swipListLoader() {
        try {
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_ps).setOnRefreshListener(this);
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_ps).setColorSchemeResources(
                R.color.home_red_2,
                R.color.home_orange,
                R.color.home_green,
                R.color.home_blue
            );
            // Posting defers the work until the container is attached and laid out, so
            // setRefreshing(true) visibly shows the indicator on the first load.
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_ps).post(
                Runnable {
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_ps).setRefreshing(
                        true
                    )

                    findViewById<LinearLayout>(R.id.ll_data_not_found_ps).visibility =
                        View.GONE
                    gettingPaySlips()
                }
            );
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Called by the swipe container on a pull, and reloads the whole list.
     */
    override fun onRefresh() {
        gettingPaySlips()
    }

    /**
     * Shows all three loading indicators, hides the not-found view and queues a POST with a null
     * body to APIURLS.PaySlips. Volley delivers the reply to the listener below on the main
     * thread.
     */
    private fun gettingPaySlips() {
        try {
            findViewById<SpinKitView>(R.id.spin_kit_ps).setVisibility(View.VISIBLE)
            findViewById<RelativeLayout>(R.id.rl_bg_ps).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_ps).setRefreshing(true)

            findViewById<LinearLayout>(R.id.ll_data_not_found_ps).visibility = View.GONE

            var paySlipssUrl = APIURLS.PaySlips

            // An anonymous subclass, so getHeaders can add the account headers; it repeats the
            // header logic of PaySlipByIdRequest.
            var getPaySlipsRequest = object : JsonObjectRequest(Request.Method.POST,
                paySlipssUrl, null, Response.Listener { jsonObject ->

                    findViewById<SpinKitView>(R.id.spin_kit_ps).setVisibility(View.GONE)
                    findViewById<RelativeLayout>(R.id.rl_bg_ps).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_ps).setRefreshing(false)

                    // If the reply text lacks "StatusCode" or "Timestamp", the reply is ignored
                    // after the loaders are hidden, and the screen stays as it was.
                    if (jsonObject != null && jsonObject.toString().contains("StatusCode")) {
                        var objectJSONObject = JSONObject(jsonObject.toString())
                        if (objectJSONObject.toString().contains("Timestamp")) {
                            var errorMessage = objectJSONObject.get("ErrorMessage")
                            var statusCode = objectJSONObject.get("StatusCode")
                            // JSONObject.get returns a boxed number, so this matches only an
                            // integer 200. A status sent as the string "200" takes the last branch
                            // and shows ErrorMessage.
                            if (statusCode == 200) {
                                var paySlipsModel = Gson().fromJson(
                                    jsonObject.toString(),
                                    PaySlipsModel.Base::class.java
                                )

                                // A 200 reply with no results array changes nothing. An empty
                                // array shows the not-found view, and a non-empty one replaces the
                                // adapter.
                                if (paySlipsModel?.result?.d?.results != null) {
                                    if (!paySlipsModel?.result?.d?.results.isNullOrEmpty()) {
                                        settingAdapter(paySlipsModel?.result?.d?.results!!)
                                    } else {
                                        findViewById<LinearLayout>(R.id.ll_data_not_found_ps).visibility =
                                            View.VISIBLE
                                    }
                                }
                            } else if (statusCode == 401) {
                                // A 401 shows the session-expired dialog. Every other status shows
                                // ErrorMessage as given; for example, a 500 shows its message
                                // text.
                                ConstantFunctions.showLoginSessionExpiredDialog(this@PaySlipsScreen)
                            } else {
                                ConstantFunctions.showLoginErrorDialog(
                                    errorMessage.toString(),
                                    this@PaySlipsScreen
                                )
                            }
                        }
                    }
                },
                Response.ErrorListener { error ->
                    findViewById<SpinKitView>(R.id.spin_kit_ps).setVisibility(View.GONE)
                    // Network or server errors only hide the loaders. No message is shown, and the
                    // current list stays.
                    findViewById<RelativeLayout>(R.id.rl_bg_ps).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_ps).setRefreshing(false)
                }
            ) {
                // Volley reads this on its network thread each time it sends the request. If no
                // account of the app's type exists, accounts[0] throws, the catch swallows it and
                // the four headers are sent empty.
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()

                    val accountManager = AccountManager.get(applicationContext)
                    var sessionID = ""
                    var csrfToken = ""
                    var apiKEY = ""
                    var EMAIL = ""
                    try {
                        val accounts = accountManager.getAccountsByType("com.obridex.sam")

                        val account = accounts[0]
                        sessionID =
                            accountManager.getUserData(account, ConstantValues.sessionId)
                        csrfToken =
                            accountManager.getUserData(account, ConstantValues.csrfToken)
                        apiKEY =
                            accountManager.getUserData(account, ConstantValues.xapiKey)
                        EMAIL =
                            accountManager.getUserData(account, ConstantValues.EAMIL)

                    } catch (e: Exception) {
                    }
                    headers.put("X-AppApiKey", apiKEY)
                    headers.put("SessionID", sessionID)
                    headers.put("x-csrf-token", csrfToken)
                    headers.put(ConstantValues.Email, EMAIL)
                    return headers
                }
            }
            // Sets a 100000 ms (100 s) timeout with 0 retries, so a slow server gets one long
            // attempt before the error listener runs.
            getPaySlipsRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            // The !! throws if the singleton is null, and the outer catch only prints that.
            // Otherwise the shared queue sends the request off the main thread.
            AppSingleton.getInstance(this@PaySlipsScreen)!!.addToRequestQueue(getPaySlipsRequest)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a fresh adapter for each load. The click listener gets the same psList, so a tapped
     * position indexes the row that was shown.
     */
    private fun settingAdapter(psList: List<PaySlipsModel.Results>) {
        try {
            val paySlipsAdapter = PaySlipsAdapter(
                this@PaySlipsScreen,
                psList,
                PaySlipItemClickListener(psList, this@PaySlipsScreen)
            )
            rc_ps.adapter = paySlipsAdapter
            paySlipsAdapter.notifyDataSetChanged()
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Internal, so PaySlipItemClickListener can call it. It shows the loaders, then posts both
     * values through PaySlipByIdRequest to APIURLS.PaySlipsById.
     */
    internal fun gettingPaySlipsById(
        sequencenumber: String,
        personnelAssignment: String
    ) {
        try {
            findViewById<SpinKitView>(R.id.spin_kit_ps).setVisibility(View.VISIBLE)
            findViewById<RelativeLayout>(R.id.rl_bg_ps).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_container_ps).setRefreshing(true)

            findViewById<LinearLayout>(R.id.ll_data_not_found_ps).visibility = View.GONE

            val paySlipByIdUrl = APIURLS.PaySlipsById

            val paySlipRequest = PaySlipByIdRequest(sequencenumber, personnelAssignment, this@PaySlipsScreen,
                paySlipByIdUrl, { jsonObject ->

                    findViewById<SpinKitView>(R.id.spin_kit_ps).setVisibility(View.GONE)
                    findViewById<RelativeLayout>(R.id.rl_bg_ps).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_ps).setRefreshing(false)

                    // Uses the same StatusCode and Timestamp gate as the list reply. Here the
                    // status comes from the Gson model, and 401 has no special case, so any
                    // non-200 status shows errorMessage.
                    if (jsonObject != null && jsonObject.toString().contains("StatusCode")) {
                        val objectJSONObject = JSONObject(jsonObject.toString())
                        if (objectJSONObject.toString().contains("Timestamp")) {

                            val paySlipModel = Gson().fromJson(
                                jsonObject.toString(),
                                PaySlipByNumberModel.Base::class.java
                            )

                            if (paySlipModel.statusCode != null && paySlipModel.statusCode == 200) {
                                // result holds the PDF as Base64 text. A 200 reply with no result
                                // shows the not-found view instead.
                                val pdfStream = paySlipModel?.result
                                if (pdfStream != null) {
                                    val animationBITransitionOut = AnimationUtils.loadAnimation(
                                        this@PaySlipsScreen.applicationContext,
                                        R.anim.push_left_out
                                    )
                                    val animationBITransitionIn = AnimationUtils.loadAnimation(
                                        this@PaySlipsScreen.applicationContext,
                                        R.anim.push_left_in
                                    )
                                    // Slides the list out to the left and the preview in, the
                                    // mirror of the ll_paystubs_bt handler in onCreate.
                                    rc_ps.setAnimation(animationBITransitionOut)
                                    rc_ps.visibility = View.GONE


                                    findViewById<LinearLayout>(R.id.ll_download_view).setAnimation(animationBITransitionIn)
                                    findViewById<LinearLayout>(R.id.ll_download_view).visibility = View.VISIBLE
                                    // PDFView renders straight from the decoded bytes, so no file
                                    // is written until the user taps download.
                                    val decodedString = Base64.decode(paySlipModel.result, Base64.DEFAULT)
                                    findViewById<PDFView>(R.id.pdfView)
                                        .fromBytes(decodedString)
                                        .load()

                                    // Re-arms the download button with this slip's data, replacing
                                    // any listener set for an earlier slip.
                                    downloadPaySlip(pdfStream)

                                } else {
                                    findViewById<LinearLayout>(R.id.ll_data_not_found_ps).visibility =
                                        View.VISIBLE
                                }
                            } else {
                                ConstantFunctions.showLoginErrorDialog(
                                    paySlipModel.errorMessage,
                                    this@PaySlipsScreen
                                )
                            }
                        }
                    }
                }, { error ->
                    findViewById<SpinKitView>(R.id.spin_kit_ps).setVisibility(View.GONE)
                    // A failure only clears the loaders. The list stays visible and no message is
                    // shown.
                    findViewById<RelativeLayout>(R.id.rl_bg_ps).visibility = View.GONE
                    findViewById<SwipeRefreshLayout>(R.id.swipe_container_ps).setRefreshing(false)

                })

            paySlipRequest.setRetryPolicy(
                DefaultRetryPolicy(
                    100000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
            AppSingleton.getInstance(this@PaySlipsScreen)!!.addToRequestQueue(paySlipRequest)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Only sets the click handler; the write happens when ll_donwload is tapped, so the data
     * written is that of the slip loaded last.
     */
    private fun downloadPaySlip(pfdStream: String){
        findViewById<LinearLayout>(R.id.ll_donwload).setOnClickListener {
            val decodedString = Base64.decode(pfdStream, Base64.DEFAULT)
            // createTempFile puts a generated part between "paySlip" and ".pdf", so each tap
            // writes a separate file in the public Downloads folder instead of overwriting the
            // last one.
            val pdfFile = File.createTempFile("paySlip", ".pdf", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
            val outputStream = FileOutputStream(pdfFile)
            outputStream.write(decodedString)
            outputStream.close()

            ConstantFunctions.showLoginErrorDialog("PaySlip has been Downloaded in Download Directory of your phone",
                this@PaySlipsScreen)

            val pdfUri = Intent()
            pdfUri.setAction(Intent.ACTION_SEND)
            pdfUri.putExtra(Intent.EXTRA_STREAM, Uri.parse(pdfFile.toString()))
            pdfUri.setType("application/pdf")

            // The notification is posted only if the written file is found on disk.
            if (pdfFile.exists()) {
                showNotification(pdfFile)
            }
            ConstantFunctions.base64toPDF(pfdStream, this@PaySlipsScreen)
        }
    }

    /**
     * Posts a notification whose tap opens the file in a PDF viewer through a FileProvider content
     * URI. The authority is the package name plus ".provider"; getUriForFile throws if no provider
     * with that authority is declared for the app or the file is outside its configured paths.
     */
    private fun showNotification(file: File) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The read grant lets the app that receives the intent open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(
                FileProvider.getUriForFile(
                    this@PaySlipsScreen, "${this@PaySlipsScreen.packageName}.provider",
                    file
                ), "application/pdf"
            )
        }
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "download_channel"
        val channelName = "Download Channel"
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Creating a channel with an id that already exists does nothing, so calling this on every
        // download still leaves one channel.
        notificationManager.createNotificationChannel(channel)
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions. With request
        // code 0, FLAG_UPDATE_CURRENT reuses a matching PendingIntent and updates its extras.
        val pendingIntent = PendingIntent.getActivity(
            this@PaySlipsScreen,
            0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this@PaySlipsScreen, channelId)
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle("Payslip Downloaded")
            .setContentText("Tap to open downloaded Payslip")
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        // The fixed id 0 means each later download's notification replaces the earlier one instead
        // of stacking.
        notificationManager.notify(0, notification)
    }

}
