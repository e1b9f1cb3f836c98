/*
 * Runs the screen for filing a leave request. onCreate places the layout in the base activity's
 * drawer and starts three independent requests: the manager's email, the leave types and the two
 * leave balances. Every network call goes through post, which counts calls in flight in
 * pendingCalls to show or hide the loading overlay, and sends only successful envelopes on to its
 * callback. Submitting chains up to three calls: the attachment upload (when a file was picked),
 * the leave request, then the manager notification. The notification reads whatever manager email
 * gettingManager last stored in the shared preferences.
 */
package com.obridex.sam.Activities.Services.SinglClasses.HR.LeaveRequest

import android.accounts.AccountManager
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Activities.Profile.Profile
import com.obridex.sam.Activities.QRProfileScreen
import com.obridex.sam.Activities.Services.HRDashboard.LeaveTypeSearchWatcher
import com.obridex.sam.Activities.Services.SinglClasses.Inbox.InboxSingleScreen
import com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.TimeOff.LeaveTypes.LeaveTypesAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.HR.TimeOff.LeaveHistory.GetAnnualAndSickAccuralLeavesModel
import com.obridex.sam.Models.Services.HR.TimeOff.LeaveRequest.GetAllLeaveTypesModel
import com.obridex.sam.Models.Services.HR.TimeOff.Manager.GetManagerModel
import com.obridex.sam.Models.Services.HR.TimeOff.Manager.GetRolesByIdModel
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.POListByUserModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS
import com.obridex.sam.VolleyLibraryFiles.AppSingleton
import com.obridex.sam.databinding.ActivityLeaveReuestSingleBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * Leave request of the "Single" screens (HR tile 407), the job of the LeaveRequest fragment: the
 * annual and sick balances, a leave type, a date range, a comment and an optional attachment. A
 * picked file is uploaded first and the request carries its metadata URI; after the request the
 * SuccessFactors manager is notified and a success dialog closes the screen.
 */
class LeaveRequestSingle : BaseActivityForDrawer() {

    /**
     * Set first in onCreate; every request callback writes through it, so nothing may run before
     * inflation.
     */
    lateinit var binding: ActivityLeaveReuestSingleBinding

    /** timeType sent with the request; "2001" (sick leave) is refused without an attachment. */
    var leaveType = "2001"

    /** Base64 of the picked attachment; empty means none. */
    var encodedFile = ""
    /**
     * Request code that ties the document picker's result back to onActivityResult.
     */
    private val SELECT_REQUEST = 777
    /**
     * The account's userId with leading zeros removed; it is the UserId or userId of every request
     * body.
     */
    private var employeeId = ""
    /**
     * Count of post calls still in flight. The three calls from onCreate raise it to 3, and the
     * overlay hides only after all three have answered with success or error.
     */
    private var pendingCalls = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeaveReuestSingleBinding.inflate(layoutInflater)
        // Index 0 puts this screen under the drawer's other children, so the drawer still opens
        // over it.
        findViewById<DrawerLayout>(R.id.drawerLayout).addView(binding.root, 0)
        employeeId = ConstantFunctions.removeLeadingZeros(accountData(ConstantValues.userId))
        // Matches the starting leaveType, so label and timeType agree until a type is picked.
        binding.tvLeaveType.text = "Sick Leave"
        // These three calls are not ordered against each other; each callback handles only its own
        // part of the screen.
        gettingManager()
        gettingLeavesType()
        gettingBalances()
        datesClick()
        binding.llAddAttachement.setOnClickListener {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "image/*"))
            startActivityForResult(intent, SELECT_REQUEST)
        }
        binding.llSubmnit.setOnClickListener { submitClick() }
        binding.ivBackArrow.setOnClickListener { finish() }
        binding.crdviewQrLogo.setOnClickListener { startActivity(Intent(this, QRProfileScreen::class.java)) }
        onBottomMenuClick()
    }

    /** The SuccessFactors manager, who is notified of the request (as the HR dashboard stores it). */
    private fun gettingManager() {
        post(APIURLS.GetManager, JSONObject().put("UserId", employeeId)) { response ->
            val manager = Gson().fromJson(response.toString(), GetManagerModel.Base::class.java)
            // The preference is written only when the answer has an email; otherwise the value
            // stored earlier stays.
            manager.result?.d?.email?.let { Prefs.StoreStringPref(sharedPreferences, Prefs.userManagerEmailSS, it) }
        }
    }

    /** The user's time type profile (as the TimeOff tab reads it), then the leave types of that profile. */
    private fun gettingLeavesType() {
        post(APIURLS.GetRolesById, JSONObject().put("UserId", employeeId)) { response ->
            val roles = Gson().fromJson(response.toString(), GetRolesByIdModel.Base::class.java)
            // Only the first profile is used; with none, the previously stored global code is kept
            // and still used below.
            roles.result?.timeProfileCode?.d?.results?.firstOrNull()?.timeTypeProfileCode?.let {
                ConstantValues.timeTypeProfileCode = it
            }
            gettingLeavesTypeOfProfile()
        }
    }

    private fun gettingLeavesTypeOfProfile() {
        post(APIURLS.GetAllLeaveTypes, JSONObject().put("timeTypeProfileCode", ConstantValues.timeTypeProfileCode)) { response ->
            val types = Gson().fromJson(response.toString(), GetAllLeaveTypesModel.Base::class.java).result?.d?.results
            // The leave type row gets this listener only after the types arrive.
            if (types != null) binding.rlLeaveType.setOnClickListener { leaveTypesDialog(types) }
        }
    }

    private fun leaveTypesDialog(types: List<GetAllLeaveTypesModel.Results>) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_layout_popup_leavetypes)
        val list = dialog.findViewById<RecyclerView>(R.id.rc_leave_types)
        list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Declared before assignment so the click callback can reach the adapter it is passed to.
        lateinit var adapter: LeaveTypesAdapter
        adapter = LeaveTypesAdapter(this, types, object : CustomListItemClick {
            override fun onSingleItemClick(view: View?, position: Int) {
                // The position is looked up in the adapter's leaveTypesFilterList, not in types.
                val type = adapter.leaveTypesFilterList[position]
                binding.tvLeaveType.text = type.externalCode
                leaveType = "${type.timeType}"
                dialog.dismiss()
            }

            override fun onLongSingleItemClick(view: View?, position: Int) {}

            override fun onSingleItemClickGRN(view: View?, position: Int, listOfPOList: MutableList<POListByUserModel.Results>) {}
        })
        list.adapter = adapter
        // Each edit of the search field refilters the adapter.
        dialog.findViewById<AppCompatEditText>(R.id.et_search_name).addTextChangedListener(LeaveTypeSearchWatcher(adapter))
        dialog.show()
    }

    /**
     * Balances as the LeaveRequest fragment counts them: the total sums the ACCRUAL bookings (and
     * PERIOD_END_PROCESSING for annual leave), the balance every booking dated today or earlier.
     */
    private fun gettingBalances() {
        post(APIURLS.GetAnnualAndSickAccuralLeaves, JSONObject().put("userId", employeeId)) { response ->
            val accounts = Gson().fromJson(response.toString(), GetAnnualAndSickAccuralLeavesModel.Base::class.java).result?.d?.results
            // Only the annual and sick accounts are shown; any other account type is skipped.
            for (account in accounts ?: emptyList()) {
                val annual = account.accountType == "Annual_Account_type"
                if (!annual && account.accountType != "SickLeave_Account_Type") continue
                var total = 0
                var balance = 0
                for (booking in account.timeAccountDetails?.results ?: emptyList()) {
                    // A booking with no amount counts toward neither sum.
                    val amount = booking.bookingAmount?.toInt() ?: continue
                    if (booking.bookingType == "ACCRUAL" || (annual && booking.bookingType == "PERIOD_END_PROCESSING")) total += amount
                    // A booking with an amount but no date still adds to total but never to
                    // balance.
                    val date = booking.bookingDate ?: continue
                    val days = ConstantFunctions.daysBetweenTwoDates(ConstantFunctions.parseDateToddMMyyyy(date), ConstantFunctions.currentDateMMM())
                    if (days <= 0) balance += amount
                }
                // Integer percent, 0 unless both sums are positive, so total is never a zero
                // divisor. Accruals of 10 (past) and 5 (future) plus a past booking of -3 give
                // total 15, balance 7, percent 700 / 15 = 46.
                val percent = if (balance > 0 && total > 0) balance * 100 / total else 0
                if (annual) {
                    binding.tvAnnualLeaveDays.text = balance.toString()
                    binding.tvTotalAnnualLeaves.text = "Total $total Days"
                    binding.timer1.secondaryProgress = percent
                    binding.timer1.animate()
                } else {
                    binding.tvSickLeaveDays.text = balance.toString()
                    binding.totalSickLeave.text = "Total $total Days"
                    binding.timer2.secondaryProgress = percent
                    binding.timer2.animate()
                }
            }
        }
    }

    /** Both dates start at today; a picked start also moves the end, and the days are recounted. */
    private fun datesClick() {
        // Each call gets its own Calendar, so both dates start at the current day.
        setDate(true, Calendar.getInstance())
        setDate(false, Calendar.getInstance())
        binding.tvReturnOnDate.text = ConstantFunctions.currentDate()
        binding.llStartDate.setOnClickListener { pickDate(true) }
        binding.llEndDate.setOnClickListener { pickDate(false) }
    }

    private fun pickDate(start: Boolean) {
        val calendar = Calendar.getInstance()
        DatePickerDialog(this, R.style.datepicker, { _, year, month, day ->
            calendar.set(year, month, day)
            setDate(start, calendar)
            // Picking a start also copies it to the end; picking an end leaves the start
            // untouched.
            if (start) setDate(false, calendar)
            // Both dates are read back from the fields as dd/MM/yyyy strings for the helper
            // functions.
            val end = "${binding.etEndDateDay.text}/${binding.etEndDateMonth.text}/${binding.etEndDateYear.text}"
            val from = "${binding.etStartDateDay.text}/${binding.etStartDateMonth.text}/${binding.etStartDateYear.text}"
            // Working days are the inclusive day count minus the Saturdays and Sundays in the
            // range: Friday to Monday gives 4 - 2 = 2.
            val days = ConstantFunctions.daysBetweenTwoDatesIncludeStartDate(end, from) -
                ConstantFunctions.calcuatingSatAndSundayOccurrence(end, from)
            // A zero count, as for a single weekend day (1 - 1), is shown as 1.
            binding.etRequestingDays.setText(if (days == 0L) "1" else days.toString())
            // The return date is the day after the end date.
            binding.tvReturnOnDate.text = ConstantFunctions.add1DayInSelectedDate(end)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun setDate(start: Boolean, calendar: Calendar) {
        // Locale.US keeps the day, month and year digits in the form the date helpers parse.
        val day = SimpleDateFormat("dd", Locale.US).format(calendar.time)
        val month = SimpleDateFormat("MM", Locale.US).format(calendar.time)
        val year = SimpleDateFormat("yyyy", Locale.US).format(calendar.time)
        if (start) {
            binding.etStartDateDay.setText(day); binding.etStartDateMonth.setText(month); binding.etStartDateYear.setText(year)
        } else {
            binding.etEndDateDay.setText(day); binding.etEndDateMonth.setText(month); binding.etEndDateYear.setText(year)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick or a missing URI keeps any earlier file name and encoded content.
        if (requestCode == SELECT_REQUEST && resultCode == Activity.RESULT_OK && uri != null) {
            binding.tvFileName.text = fileName(uri)
            // Replaces the content that submitClick will upload.
            encodedFile = ConstantFunctions.encodeFileToBase64Binary(this, uri)
        }
    }

    /**
     * The display name comes from the content resolver; any failure, such as a missing column,
     * falls back to the URI's last path segment, then to "attachment".
     */
    private fun fileName(uri: Uri): String = runCatching {
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            cursor.moveToFirst()
            cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
        }
    }.getOrNull() ?: uri.lastPathSegment ?: "attachment"

    /** Dates go out as /Date(ms)/ of yyyy-MM-ddT23:00:00Z, as the LeaveRequest fragment sends them. */
    private fun submitClick() {
        // Both dates are built from the fields at click time, not from the pickers.
        val startDate = dateTime(binding.etStartDateYear.text, binding.etStartDateMonth.text, binding.etStartDateDay.text)
        val endDate = dateTime(binding.etEndDateYear.text, binding.etEndDateMonth.text, binding.etEndDateDay.text)
        val comment = binding.etComment.text.toString()
        // A picked file is uploaded first whatever the leave type, and the request is sent only
        // from the upload callback.
        if (encodedFile.isNotEmpty()) {
            val body = JSONObject().put("fileName", binding.tvFileName.text.toString()).put("fileContent", encodedFile)
            post(APIURLS.RequestForLeaveAttachment, body) { response ->
                val uri = response.optJSONObject("Result")?.optJSONObject("d")?.optJSONObject("__metadata")?.optString("uri")
                if (uri != null) submitRequest(startDate, endDate, comment, uri)
            }
        } else if (leaveType == "2001") {
            Toast.makeText(this, "Attachment is Required for Sick Leave", Toast.LENGTH_LONG).show()
        } else {
            submitRequest(startDate, endDate, comment, "")
        }
    }

    /**
     * Builds "year-month-dayT23:00:00Z" from the three fields and wraps the helper's timestamp in
     * /Date(...)/.
     */
    private fun dateTime(year: CharSequence, month: CharSequence, day: CharSequence): String =
        "/Date(${ConstantFunctions.dateTimeToTimeStemp2("$year-$month-${day}T23:00:00Z")})/"

    private fun submitRequest(startDate: String, endDate: String, comment: String, attachmentUri: String) {
        val body = JSONObject().put("userId", employeeId).put("timeType", leaveType).put("startDate", startDate)
            .put("endDate", endDate).put("comment", comment).put("attachmentUri", attachmentUri)
        post(APIURLS.RequestForLeave, body) { response ->
            encodedFile = ""
            // The request's externalCode becomes the notification payload; "" when the answer
            // lacks Result.d.
            val externalCode = response.optJSONObject("Result")?.optJSONObject("d")?.optString("externalCode") ?: ""
            val notification = JSONObject().put("Title", "Leave Request Approval")
                .put("Message", "${accountData(ConstantValues.fullName)} Requesting you for Leave on ${binding.etStartDateDay.text}/" +
                    "${binding.etStartDateMonth.text}/${binding.etStartDateYear.text} - ${binding.etEndDateDay.text}/" +
                    "${binding.etEndDateMonth.text}/${binding.etEndDateYear.text}")
                .put("PayLoad", externalCode).put("NotificationType", "leave_request")
                .put("email", Prefs.getStringPref(sharedPreferences, Prefs.userManagerEmailSS))
            // The success dialog and finish wait for the notification call; if it fails, the error
            // dialog shows and the screen stays open although the request was already accepted.
            post(APIURLS.SendNotificationToSingleUser, notification) {
                AlertDialog.Builder(this).setMessage("Leave Request Submitted")
                    .setPositiveButton("OK") { _, _ -> finish() }.setCancelable(false).show()
            }
        }
    }

    /**
     * A POST with the SuccessFactors headers and the envelope rules of the other HR screens:
     * StatusCode 200 or 201 is success, 401 ends the session, anything else shows the message.
     */
    private fun post(url: String, body: JSONObject, onSuccess: (JSONObject) -> Unit) {
        // Raised before the request is queued; both listeners lower it again, so each call changes
        // the count by exactly +1 and -1.
        progress(1)
        val request = object : JsonObjectRequest(Method.POST, url, null, { response ->
            progress(-1)
            // opt returns the raw JSON value, so only numeric 200, 201 or 401 match; a quoted
            // "200" falls to the error branch.
            val code = response.opt("StatusCode")
            if (code == 200 || code == 201) {
                onSuccess(response)
            } else if (code == 401) {
                ConstantFunctions.showLoginSessionExpiredDialog(this)
            } else {
                // Uses Result.error.message.value when present, else the envelope's ErrorMessage,
                // else null.
                val message = response.optJSONObject("Result")?.optJSONObject("error")?.optJSONObject("message")?.optString("value")
                ConstantFunctions.showLoginErrorDialog(message ?: response.opt("ErrorMessage")?.toString(), this)
            }
        }, { error ->
            progress(-1)
            ConstantFunctions.showLoginErrorDialog(error.message ?: "Network error, please try again", this)
        }) {
            // The body passed in is serialized afresh each time Volley asks for it.
            override fun getBody(): ByteArray = body.toString().toByteArray()

            // Headers are read from the account each time Volley asks for them, so an empty value
            // goes out when no account exists.
            override fun getHeaders(): MutableMap<String, String> = hashMapOf(
                ConstantValues.Email to accountData(ConstantValues.EAMIL),
                "X-AppApiKey" to accountData(ConstantValues.xapiKey),
                "Token" to accountData(ConstantValues.sfToken)
            )
        }
        // Volley's retry policy here allows a 100000 ms timeout with zero retries, so each call is
        // sent once.
        request.retryPolicy = DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        AppSingleton.getInstance(this)?.addToRequestQueue(request)
    }

    private fun progress(change: Int) {
        pendingCalls += change
        // The overlay stays visible while any call is pending and hides when the count is zero or
        // below.
        val visibility = if (pendingCalls > 0) View.VISIBLE else View.GONE
        binding.spinKit.visibility = visibility
        binding.rlBg.visibility = visibility
    }

    /** A value of the app's account, "" when there is none. */
    private fun accountData(key: String): String = try {
        val accountManager = AccountManager.get(applicationContext)
        // Reads from the first account of the app's type; no account, or a missing value, gives
        // "".
        accountManager.getUserData(accountManager.getAccountsByType("com.obridex.sam")[0], key) ?: ""
    } catch (e: Exception) {
        ""
    }

    private fun onBottomMenuClick() {
        binding.rlMenuHome.setOnClickListener {
            // Sets the shared flag before closing, so code that checks it can tell the home button
            // was used.
            ConstantValues.REQUEST_CODE_ACTIVITYS = true
            finish()
        }
        binding.rlMenuServices.setOnClickListener {
            // The services button opens InboxSingleScreen with screen 1 and closes this screen.
            startActivity(Intent(this, InboxSingleScreen::class.java).putExtra("screen", 1))
            finish()
        }
        binding.rlMenuNotifications.setOnClickListener {
            // The notifications button opens Profile with screen 2 and closes this screen.
            startActivity(Intent(this, Profile::class.java).putExtra("screen", 2))
            finish()
        }
        binding.rlMenuSettings.setOnClickListener {
            // The settings button only opens the drawer; this screen stays.
            findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
        }
    }
}
