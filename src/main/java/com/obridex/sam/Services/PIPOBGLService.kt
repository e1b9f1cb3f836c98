/*
 * Runs a foreground service that watches the device location and, when a fix lands within 5 m of a
 * gate listed in shared preferences under "LC", posts a punch in/out request for that gate.
 * onCreate puts the service in the foreground, then each onStartCommand rebuilds the location
 * client, request and callback, starts updates and registers a default-network callback. Each fix
 * is checked against every stored gate, and lastPunchGateId keeps a gate from firing again until
 * the device has moved away. When the device is offline, the gate id and time go into a separate
 * preferences file, and the network callback sends them on the next connection. A 200 StatusCode
 * reply clears that file.
 */
package com.obridex.sam.Services

import android.Manifest
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.net.ConnectivityManager
import android.net.Network
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.util.Log

import androidx.core.app.ActivityCompat

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.obridex.sam.Activities.HomeScreen
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.DeviceInfoHelper
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Services.TimeNow.PIPO.LocationCoordinatesModel
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton

import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlin.text.Charsets

import org.json.JSONException
import org.json.JSONObject

class PIPOBGLService : Service() {
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest
    /**
     * Filled from the account in getHeaders on each request; they stay fields so a failed account
     * read keeps the values of the last successful one.
     */
    var sessionID: String = ""
    var TOKEN: String = ""
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Only one gate id is remembered. After punching gate B, coming back within 5 m of gate A
     * punches A again even if the device never went more than 11 m from A.
     */
    private var lastPunchGateId: String? = null
    /**
     * Binding is not supported: any bind that reaches here gets UnsupportedOperationException, so
     * the service is driven only through start commands.
     */
    override fun onBind(intent: Intent): IBinder? {

        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()

        // The service enters the foreground in onCreate with notification id 1, before
        // onStartCommand starts any location work. createNotification also creates the channel
        // that this notification needs.
        startForeground(1, createNotification())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // On the first start locationCallback is still unset, and stopLocationUpdates reads it, so
        // this check avoids an UninitializedPropertyAccessException.
        if (::locationCallback.isInitialized) stopLocationUpdates()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // This must come before startLocationUpdates, which reads the lateinit locationRequest and
        // locationCallback set here.
        getLocationUpdates()
        startLocationUpdates()
        gettingInternetConnectivity()
        // START_STICKY has the system restart the service after it is killed, calling this again
        // with a null intent. Each call removes the previous callback and rebuilds the client,
        // request and callback.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        stopSelf()
        // Removing updates and unregistering the network callback stops both sources of punches
        // once the service is destroyed. Clearing the field afterwards keeps a later start from
        // unregistering it twice.
        stopLocationUpdates()
        networkCallback?.let { (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it) }
        networkCallback = null
    }

    private fun getLocationUpdates() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationRequest = LocationRequest()

        // Both intervals are 9000 ms, so fixes arrive about every 9 seconds and never faster.
        locationRequest.interval = 9000
        locationRequest.fastestInterval = 9000
        locationRequest.smallestDisplacement = 0.004f //smallest displacement change in radius in meter
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {

                // A null result returns at once, and an empty location list does nothing, so no
                // gate is checked without a real fix.
                locationResult ?: return
                if (locationResult.locations.isNotEmpty()) {
                    // get latest location
                    val location3 =
                        locationResult.lastLocation
                    // The gate list is read and parsed again on every fix, so a change to "LC"
                    // takes effect at the next fix without a restart. A missing result list counts
                    // as empty, which means no gate can trigger.
                    val sharedPreferences = getSharedPreferences(Prefs.PREF_NAME, MODE_PRIVATE)
                    val gsonData = Gson()
                    val jsonData = Prefs.getStringPref(sharedPreferences, "LC")
                    val jsonObjec = gsonData.fromJson(jsonData, LocationCoordinatesModel.Base::class.java)
                    if (jsonData != null) {
                        if (jsonObjec != null) {
                            for (value in jsonObjec.result ?: emptyList()) {
                                val location1 = Location("locationA")
                                // A gate whose lat or lon is null throws here, and text that is
                                // not a number throws NumberFormatException. Either one leaves the
                                // callback for this fix.
                                location1.latitude = value.lat!!.toDouble()
                                location1.longitude = value.lon!!.toDouble()

                                val location2 = Location("locationC")
                                location2.latitude = location3.latitude
                                location2.longitude = location3.longitude


                                val distance = location1.distanceTo(location2)
                                // Within 5 m of a gate, this pushes a punch when online, or else
                                // stores the gate id and time for onAvailable to send later. A gate
                                // is handled once on entering range, and again only after a fix
                                // more than 11 m away from it.
                                if (distance > 11 && value.id == lastPunchGateId) {
                                    lastPunchGateId = null
                                }
                                // Worked case: a fix 3 m from gate G with lastPunchGateId null
                                // punches and stores G. A fix at 8 m changes nothing. A fix at 12
                                // m clears the id. A later fix at 4 m punches G again.
                                if (distance <= 5 && value.id != lastPunchGateId) {
                                    val gateId = value.id
                                    lastPunchGateId = gateId
                                    Log.d("TAga", "punch in/out data Triggers")
                                    if (ConstantFunctions.isConnectedToInternet(applicationContext)) {

                                        // The timestamp uses the device's default time zone with
                                        // millisecond precision, and the same pattern is used for
                                        // offline entries so that both reach the server in one
                                        // format.
                                        val timeStemp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Date())
                                        if (gateId != null) {
                                            pushPunchInOut(gateId, timeStemp.toString())
                                        }

                                    } else {
                                        // The offline store holds a single gate and time pair, so
                                        // a newer offline punch overwrites an older unsent one.
                                        // commit writes synchronously on the main thread, where
                                        // this callback runs.
                                        val sharedPreferences2 =
                                            getSharedPreferences(Prefs.PREF_TEMP_OFFLINE_PIPO, MODE_PRIVATE).edit()
                                        sharedPreferences2.putString(Prefs.gateLocationId, gateId)

                                        val timeStemp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Date())
                                        sharedPreferences2.putString(Prefs.timeStemp, timeStemp.toString()).commit()
                                    }
                                }
                                // While offline, each fix within 5 m of a gate overwrites the
                                // offline store with that gate and the current time.
                                if (distance <= 5 && !ConstantFunctions.isConnectedToInternet(applicationContext)) {
                                    val sharedPreferences2 =
                                        getSharedPreferences(Prefs.PREF_TEMP_OFFLINE_PIPO, MODE_PRIVATE).edit()
                                        val gateId = value.id
                                        sharedPreferences2.putString(Prefs.gateLocationId, gateId)
                                        val timeStemp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Date())
                                        sharedPreferences2.putString(Prefs.timeStemp, timeStemp.toString()).commit()
                                }

                            }

                        }
                    }
                    }
               }

            }

        }
    @SuppressLint("MissingPermission")
   private fun startLocationUpdates() {
       // If neither fine nor coarse location is granted, this returns with no updates requested
       // and nothing logged. It is tried again only on the next start command.
       if (ActivityCompat.checkSelfPermission(
               this,
               Manifest.permission.ACCESS_FINE_LOCATION
           ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
               this,
               Manifest.permission.ACCESS_COARSE_LOCATION
           ) != PackageManager.PERMISSION_GRANTED
       ) {
           return
       }
       // Callbacks are delivered on the main looper, so the gate parsing and preference writes in
       // onLocationResult all run on the main thread.
       fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
   }

    @SuppressLint("MissingPermission")
   private fun stopLocationUpdates(){
        // Callers have to make sure fusedLocationClient and locationCallback are already set.
        // onStartCommand checks this, and onDestroy assumes a start has run.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
    private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val theta = lon1 - lon2
        var dist = sin(deg2rad(lat1)) * sin(deg2rad(lat2)) + cos(deg2rad(lat1)) * cos(deg2rad(lat2)) * cos(deg2rad(theta))
        dist = acos(dist)
        dist = rad2deg(dist)
        dist *= 60 * 1.1515
        return dist
    }

    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / Math.PI
    }

    /**
     * NotificationChannel and Notification.Builder with a channel id need API level 26. Creating a
     * channel whose id already exists does not change its importance.
     */
    private fun createNotification(): Notification {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannelId = "ENDLESS SERVICE CHANNEL"
        val channel1 = NotificationChannel(
            notificationChannelId,
            "Endless Service notifications channel",
            NotificationManager.IMPORTANCE_HIGH
        ).let {
            it.description = "Endless Service channel"
            it.enableLights(true)
            it.lightColor = Color.RED
            it.enableVibration(true)
            it.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            it
        }
        notificationManager.createNotificationChannel(channel1)

        val builder = Notification.Builder(
            this,
            notificationChannelId
        )

        // Tapping the notification opens HomeScreen; FLAG_IMMUTABLE keeps the wrapped intent from
        // being filled in by others.
        val pendingIntent: PendingIntent = Intent(this, HomeScreen::class.java).let { notificationIntent ->
            PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        }

        return builder
            .setContentTitle("Location Feature")
            .setContentText("Punch in/ Punch Out Location Featured Enabaled")
            .setContentIntent(pendingIntent)
            .setTicker("Ticker text")
            .setPriority(Notification.PRIORITY_HIGH)
            .build()
    }

    /**
     * Called from the location callback when online, and from onAvailable with a stored offline
     * punch. Volley calls getHeaders and getBody when it sends the request, so account data is
     * read at send time, not here. Only a reply whose StatusCode equals 200 clears the offline
     * store. Any other reply or error is only logged, which leaves a stored entry for the next
     * reconnection.
     */
    fun pushPunchInOut(gateLocationId: String, timeStemp:String) {
        val sharedPreferences2 = getSharedPreferences(Prefs.PREF_NAME, MODE_PRIVATE)

        try {
            val endpoint = APIURLS.PunchInOrOut
            val `object` = Response.Listener<JSONObject> { response ->
                var res = false
                // A reply is only parsed when its text contains "StatusCode"; any other reply is
                // ignored without a log.
                if (response != null && response.toString().contains("StatusCode")) {
                    res = true
                }
                if (res) {
                    val strRes = JSONObject(response.toString()
                    )
                    val errMsgGet = strRes.opt("ErrorMessage")
                    val statusCodeCreate = strRes.get("StatusCode")

                    // get returns Any, so this matches only a numeric 200. A StatusCode sent as
                    // the string "200" goes to the else branch.
                    if (statusCodeCreate == 200) {
                        Log.d("Tag", "the puunpunchch in/out  automatic request is success")
                        // Clearing on success stops onAvailable from sending the same stored punch
                        // again. Any successful punch clears the whole file, even an entry saved
                        // for a different gate.
                        val sharedPreferences2 = getSharedPreferences(Prefs.PREF_TEMP_OFFLINE_PIPO, MODE_PRIVATE).edit()
                        sharedPreferences2.clear()
//                        removing old offline data
                        sharedPreferences2.clear().commit()
                    } else {
                        if (errMsgGet == null) {
                            Log.d("Tag", "the punch in/out automatic request is error "+ errMsgGet)
                        } else {
                            Log.d("Tag", "the punch in/out  automatic request is error $response.toString()")
                         }
                    }
               }
            }
            // Network, timeout and HTTP errors are only logged. Nothing retries here, and a stored
            // offline entry stays in place.
            val errorListener = Response.ErrorListener { error ->
                Log.d("TAG", "the string response is $error")
            }

            // The request body is null here because getBody below supplies the JSON.
            val jsonLoginObject: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST, endpoint, null, `object`, errorListener) {
                @Throws(com.android.volley.AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> = HashMap()

                    val accountManager = AccountManager.get(applicationContext)
                    var xApiKey = ""
                    try {
                        // The first account of this type is used. With no account, accounts[0]
                        // throws and the empty catch leaves xApiKey empty, while sessionID and
                        // TOKEN keep whatever an earlier request stored.
                        val accounts = accountManager.getAccountsByType("com.obridex.sam")
                        val account = accounts[0]
                        sessionID = accountManager.getUserData(account, ConstantValues.sessionId)
                        TOKEN = accountManager.getUserData(account, ConstantValues.csrfToken)
                        xApiKey = accountManager.getUserData(account, ConstantValues.xapiKey)
                    } catch (e: Exception) {
                    }
                    headers["X-AppApiKey"] = xApiKey.toString()
                    headers["SessionID"] = sessionID
                    headers["x-csrf-token"] = TOKEN
                    return headers
                }

                override fun getBody(): ByteArray {
                    val callbackJsonObject = JSONObject()
                    var email = ""
                    var tocken = ""
                    val accountManager = AccountManager.get(applicationContext)
                    try {
                        val accounts = accountManager.getAccountsByType("com.obridex.sam")
                        val account = accounts[0]
                        tocken = accountManager.getUserData(account, ConstantValues.msToken)
                        try {
                            // The email read has its own try, so a failure there still keeps the
                            // token that was already read.
                            email = accountManager.getUserData(account, ConstantValues.EAMIL)
                        } catch (e: Exception) {
                            email = ""
                        }
                    } catch (e: Exception) {
                        email = ""
                        tocken = ""
                    }
                    try {
                        val deviceModel = DeviceInfoHelper(applicationContext)
                        // ANDROID_ID identifies the device to the server alongside the gate and
                        // time.
                        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

                        val ApiAddressIp = getLocalIpAddress()
                        callbackJsonObject.put("email", email.toString())
                        callbackJsonObject.put("tocken", tocken.toString())
                        callbackJsonObject.put("LocationId", gateLocationId)
                        callbackJsonObject.put("deviceId", deviceId)
                        callbackJsonObject.put("deviceName", deviceModel.model)
                        callbackJsonObject.put("deviceModel", deviceModel.id.toString())
                        // deviceIP is always sent, as an empty string when no non-loopback IPv4
                        // address is found.
                        if (ApiAddressIp != null) {
                            callbackJsonObject.put("deviceIP", ApiAddressIp)
                        } else {
                            callbackJsonObject.put("deviceIP", "")
                        }
                        callbackJsonObject.put("TimeInOrOut", timeStemp)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    val mRequestBody: String = callbackJsonObject.toString()
                    return mRequestBody.toByteArray(Charsets.UTF_8)
                }
            }
            // A 100000 ms timeout with 0 retries means each call sends the punch at most once.
            // Resending comes only from a later onAvailable while the offline entry is still
            // stored.
            jsonLoginObject.retryPolicy = DefaultRetryPolicy(
                100000,
                0,
                1.0f
            )
            // If getInstance returns null, nothing is queued and nothing is logged.
            AppSingleton.getInstance(applicationContext)?.addToRequestQueue(jsonLoginObject)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    private fun gettingInternetConnectivity(){
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The default network callback fires on registration if a network is already up, and again
        // on each new default network, so a stored punch is resent at start and on every
        // reconnect.
        // Each start command replaces the callback of the one before, so only one stays registered.
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // resend a punch stored while offline
                    Log.d("TAg", "Connectivity available")
                    val sharedPreferences2 = getSharedPreferences(Prefs.PREF_TEMP_OFFLINE_PIPO, MODE_PRIVATE)
                    // An empty default means nothing is stored. A stored entry is sent with its
                    // saved timestamp, so the server gets the time the gate was reached, not the
                    // time the connection came back. It stays stored until a 200 reply, so each
                    // onAvailable before then sends it again.
                    val gateId = sharedPreferences2.getString(Prefs.gateLocationId, "")
                    val timeStemp = sharedPreferences2.getString(Prefs.timeStemp, "").toString()
                    if (gateId != null) {
                        if (gateId.length > 0) {
                            pushPunchInOut(gateId, timeStemp)
                        }
                    }
                }

                // Losing the network only logs. The location callback finds out it is offline
                // through its own isConnectedToInternet check.
                override fun onLost(network: Network) {
                    Log.d("TAg", "Connectivity Lost")
                }
            }
        connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
    }
    /**
     * Walks every interface in enumeration order and returns the text of the first IPv4 address
     * that is not loopback. It returns null when there is none or when the interfaces cannot be
     * listed.
     */
    fun getLocalIpAddress(): String? {
        try {
            val en =
                NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf = en.nextElement()
                val enumIpAddr = intf.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.getHostAddress()
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        return null
    }
}
