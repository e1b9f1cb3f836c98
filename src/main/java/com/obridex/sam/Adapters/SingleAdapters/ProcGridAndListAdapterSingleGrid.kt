/*
 * Shows a grid of service shortcuts from a list of ServiceModel items and opens the screen that
 * matches the item a user taps. onBindViewHolder picks each icon from a bundled drawable or a
 * remote image, depending on fromMostUsed, then sets padding and the trailing spacer. The same
 * method wires the click handler, which logs an analytics event, starts the activity that matches
 * the item's id or icon keyword, and reports the click under the user id read from the device
 * account. Rows are always drawn from NFFilterList; ValueFilter can replace that list with NFList,
 * the full list given at construction.
 */
package com.obridex.sam.Adapters.SingleAdapters

import android.accounts.AccountManager
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.obridex.sam.Activities.Services.CheckApproval.CheckApproval
import com.obridex.sam.Activities.Services.PaySlip.PaySlipsScreen
import com.obridex.sam.Activities.Services.SinglClasses.HR.DocumentRequet.DocumentRequeastHistorySingle
import com.obridex.sam.Activities.Services.SinglClasses.HR.DocumentRequet.DocumentRequestSingle
import com.obridex.sam.Activities.Services.SinglClasses.HR.LeaveRequest.LeaveRequestHistorySingle
import com.obridex.sam.Activities.Services.SinglClasses.HR.LeaveRequest.LeaveRequestSingle
import com.obridex.sam.Activities.Services.SinglClasses.HR.LeaveRequest.UpcomingHolidaysSingle
import com.obridex.sam.Activities.Services.SinglClasses.HR.LetterRequest.LetterRequestSingle
import com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.AttandanceSummary.MyAttendanceSummarySingle
import com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.AttandanceSummary.MyEmployeeAttancesSummarySingle
import com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.AttendaceCorrection.LateinEarlyoutHistorySingle
import com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.AttendaceCorrection.LateinEarlyoutSingle
import com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.MissingPIPO.MissingPIPOHistorySingle
import com.obridex.sam.Activities.Services.SinglClasses.HR.TimeNow.MissingPIPO.MissingPIPOSingle
import com.obridex.sam.Activities.Services.SinglClasses.Office365.CalendarSingle
import com.obridex.sam.Activities.Services.SinglClasses.Office365.ChatsSingle
import com.obridex.sam.Activities.Services.SinglClasses.Office365.TeamsSingle
import com.obridex.sam.Activities.Services.SinglClasses.Procurement.Contracts.ContractHistorySingle
import com.obridex.sam.Activities.Services.SinglClasses.Procurement.GRN.GRNAddSingle
import com.obridex.sam.Activities.Services.SinglClasses.Procurement.GRN.GRNHistorySingle
import com.obridex.sam.Activities.Services.SinglClasses.Procurement.PO.POHisotrySingle
import com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR.PRCreateSingle
import com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR.PRHistorySingleScreen
import com.obridex.sam.Activities.Services.SinglClasses.Procurement.SES.SESAddSingle
import com.obridex.sam.Activities.Services.SinglClasses.Procurement.SES.SESHisotrySingle
import com.obridex.sam.Activities.Services.SinglClasses.Vendor.VRApproveSingle
import com.obridex.sam.Activities.Services.SinglClasses.Vendor.VRHistorySingle
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.ServicesModel.ServiceModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.APIURLS

/**
 * mContext must be a live Activity: it starts every screen, supplies drawables and resources, and
 * is the Glide host. fromMostUsed selects bundled icons and 10dp padding when true, or remote
 * icons and 4dp padding when false.
 */
class ProcGridAndListAdapterSingleGrid(private val mContext: Activity, private val fromMostUsed: Boolean, list: List<ServiceModel>, customListItemClick: CustomListItemClick) : RecyclerView.Adapter<ProcGridAndListAdapterSingleGrid.MyViewHolder>(), Filterable {



    private val lastPosition = -1
    /**
     * The full list from the constructor; ValueFilter brings it back when the filter constraint is
     * empty.
     */
    var NFList: List<ServiceModel> = list
    /**
     * The list actually displayed: getItemCount, onBindViewHolder and getItemViewType all index
     * into it, and publishResults replaces it.
     */
    var NFFilterList: List<ServiceModel>
    /**
     * Read only by getItemViewType, where it decides whether the last position reports the LOADING
     * type.
     */
    private var isLoadingAdded = false
    var customListItemClick: CustomListItemClick
    /**
     * Created on the first getFilter call and reused after that, so every caller shares one filter
     * instance.
     */
    var valueFilter: ValueFilter? = null

    /**
     * Both lists start as the same list object, so until a filter result is published the
     * displayed rows are exactly the constructor's list.
     */
    init {
        NFFilterList = list
        this.customListItemClick = customListItemClick
    }


    /**
     * Every view type inflates the same grid cell layout; attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)


        val preferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(preferences, Prefs.themDark)


        val view = LayoutInflater.from(parent.context).inflate(R.layout.custome_layout_pro_grid, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Reads id, name and icon of the row at this position from NFFilterList, then sets label,
     * icon, padding, spacer visibility and the click listener in that order.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // One-based position, used only to detect the last row: with 5 items, position 4 gives
        // index 5.
        val index = position + 1

        val itemId:String? = NFFilterList[position].itemId
        val name:String? = NFFilterList[position].itemName
        val iconUrl:String? = NFFilterList[position].itemImage

        holder.tv_label.text = name



        // In the most-used grid the four icon keywords chat, team, email and calendar are checked
        // first; every other row is matched by itemId, and an id not listed here leaves the
        // ImageView with whatever image it already had.
        if (fromMostUsed) {
            if (iconUrl == "chat"){
                holder.iv_logo_icon.setImageResource(R.drawable.chat_365_m)
            } else if (iconUrl == "team") {
                holder.iv_logo_icon.setImageResource(R.drawable.teams_365_m)
            } else if (iconUrl == "email") {
                holder.iv_logo_icon.setImageResource(R.drawable.emails_365_m)
            } else if (iconUrl == "calendar") {
                holder.iv_logo_icon.setImageResource(R.drawable.calendar_365_m)
            } else if (iconUrl == "chat") {
                if (fromMostUsed){
                    holder.iv_logo_icon.setImageResource(R.drawable.chat_light_ms)
                }

            } else if (iconUrl == "team") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageResource(R.drawable.teams_light_ms)
                }

            } else if (iconUrl == "email") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageResource(R.drawable.emails_light_ms)
                }

            } else if (iconUrl == "calendar") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageResource(R.drawable.calendar_light_ms)
                }

            } else if (itemId == "407") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.apply_leave_request_light_ms))
                }

            } else if (itemId == "408") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.leave_request_history_light_ms))
                }

            } else if (itemId == "405") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.document_request_light_ms))
                }

            } else if (itemId == "406") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.document_request_history_light_ms))
                }

            } else if (itemId == "601") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.missing_punch_inout_light_ms))
                }

            } else if (itemId == "602") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.missing_punch_inout_history_light_ms))
                }

            } else if (itemId == "604") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.correct_missing_punch_inout_light_ms))
                }

            } else if (itemId == "605") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.correct_missing_punch_inout_history_light_ms))
                }

            } else if (itemId == "411") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.my_attendance_aummary_light_1_ms))
                }

            } else if (itemId == "412") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.my_employee_attendance_aummary_light_ms))
                }

            } else if (itemId == "402") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.payslips_sight_ms))
                }

            } else if (itemId == "410") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.upcoming_holidays_light_ms))
                }

            } else if (itemId == "503") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.cheque_approval_light_ms))
                }

            } else if (itemId == "501") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.approve_vendor_light_ms))
                }

            } else if (itemId == "502") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.approved_vendor_history_light_ms))
                }

            } else if (itemId == "301") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.create_purchase_request_light_ms))
                }

            } else if (itemId == "304") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.generate_service_entry_sheets_light_ms))
                }

            } else if (itemId == "305") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.service_entry_sheet_history_light_ms))
                }

            } else if (itemId == "306") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.generate_goods_received_note_light_ms))
                }

            } else if (itemId == "308") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.purchase_contract_history_light_ms))
                }

            } else if (itemId == "309") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.approve_purchase_request_light_ms))
                }

            } else if (itemId == "310") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.purchase_order_history_light_ms))
                }

            } else if (itemId == "311") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.approver_purchase_order_history_light_ms))
                }

            } else if (itemId == "313") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.purchase_contract_history_light_ms))
                }

            } else if (itemId == "314") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.purchase_contract_history_light_ms))
                }

            } else if (itemId == "315") {

                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.generate_goods_received_note_light_ms))
                }

            } else if (itemId == "413") {
                if (fromMostUsed){
                    holder.iv_logo_icon.setImageDrawable(mContext.getDrawable(R.drawable.letter_request_light_ms))
                }

            }



        } else {

            // Outside the most-used grid only the four keywords use bundled images; any other
            // iconUrl is treated as a server path.
            if (iconUrl == "chat"){
                holder.iv_logo_icon.setImageResource(R.drawable.chat_365_m)
            } else if (iconUrl == "team") {
                holder.iv_logo_icon.setImageResource(R.drawable.teams_365_m)
            } else if (iconUrl == "email") {
                holder.iv_logo_icon.setImageResource(R.drawable.emails_365_m)
            } else if (iconUrl == "calendar") {
                holder.iv_logo_icon.setImageResource(R.drawable.calendar_365_m)
            } else {

                // Glide refuses to start a load for a destroyed Activity, so the load is skipped
                // once the host is gone. The path is appended directly to APIURLS.BASEURL with no
                // separator added, so iconUrl must carry whatever separator the server path needs.
                if (!mContext.isDestroyed){
                    Glide.with(mContext).load(APIURLS.BASEURL + iconUrl).into(holder.iv_logo_icon)
                }

            }

        }

        // Most-used icons get 10dp on each side except item "405", whose padding is left as the
        // view already has it; the other grid always gets 4dp.
        if (fromMostUsed) {
            if (itemId != "405"){

                // Converted per side with dpToPx: on a density of 3.0, 10dp becomes 30 pixels.
                holder.iv_logo_icon.setPadding(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));

            }
        } else {
            holder.iv_logo_icon.setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4));

        }


        // Only the last row shows the spacer: with 5 items, position 4 gives index 5, which equals
        // the size, so it is VISIBLE, while positions 0 to 3 are GONE.
        if (index == NFFilterList.size) {
            holder.spaceView.visibility = View.VISIBLE
        } else {
            holder.spaceView.visibility = View.GONE
        }



        // The lambda captures itemId, name and iconUrl from this bind; when the holder is rebound
        // for another row, the listener is replaced, so a tap always acts on the row currently
        // shown.
        holder.ll_main.setOnClickListener{

            // The visual feedback runs before analytics and navigation, so it is applied even when
            // the tapped row matches no screen.
            ConstantFunctions.applyClickEffect(holder.ll_main)

            // Logs a select_content event with the row's label under feature_name; a null name is
            // passed into the bundle as null.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
            val bundle = Bundle()
            bundle.putString("feature_name", name)
            firebaseAnalytics.logEvent("select_content", bundle)



            // Each check is a separate if comparing against one fixed string, so an id can match
            // at most one of these id checks; a row whose id is not listed starts no activity here
            // but is still counted below.
            if (itemId == "407") {
                var leaveRequestSingle: Intent = Intent(mContext,LeaveRequestSingle::class.java)
                mContext.startActivity(leaveRequestSingle)
            }

            if (itemId == "408") {
                var leaveRequestHistorySingle: Intent = Intent(mContext,LeaveRequestHistorySingle::class.java)
                mContext.startActivity(leaveRequestHistorySingle)
            }

            if (itemId == "405") {
                var documentRequestSingle: Intent = Intent(mContext,DocumentRequestSingle::class.java)
                mContext.startActivity(documentRequestSingle)
            }

            if (itemId == "406") {
                var documentRequeastHistorySingle: Intent = Intent(mContext,DocumentRequeastHistorySingle::class.java)
                mContext.startActivity(documentRequeastHistorySingle)
            }

            if (itemId == "601") {
                var missingPIPOSingle: Intent = Intent(mContext,MissingPIPOSingle::class.java)
                mContext.startActivity(missingPIPOSingle)
            }

            if (itemId == "602") {
                var missingPIPOHistorySingle: Intent = Intent(mContext,MissingPIPOHistorySingle::class.java)
                mContext.startActivity(missingPIPOHistorySingle)
            }

            if (itemId == "604") {
                var lateinEarlyoutSingle: Intent = Intent(mContext,LateinEarlyoutSingle::class.java)
                mContext.startActivity(lateinEarlyoutSingle)
            }

            if (itemId == "605") {
                var lateinEarlyoutHistorySingle: Intent = Intent(mContext,LateinEarlyoutHistorySingle::class.java)
                mContext.startActivity(lateinEarlyoutHistorySingle)
            }

            if (itemId == "411") {
                var myAttendanceSummarySingle: Intent = Intent(mContext,MyAttendanceSummarySingle::class.java)
                mContext.startActivity(myAttendanceSummarySingle)
            }

            if (itemId == "412") {
                var myEmployeeAttancesSummarySingle: Intent = Intent(mContext,MyEmployeeAttancesSummarySingle::class.java)
                mContext.startActivity(myEmployeeAttancesSummarySingle)
            }

            if (itemId == "402") {
                var paySlipsScreen: Intent = Intent(mContext,PaySlipsScreen::class.java)
                mContext.startActivity(paySlipsScreen)
            }

            if (itemId == "410") {
                var upcomingHolidaysSingle: Intent = Intent(mContext,UpcomingHolidaysSingle::class.java)
                mContext.startActivity(upcomingHolidaysSingle)
            }

            if (itemId == "503") {
                var checkApproval: Intent = Intent(mContext,CheckApproval::class.java)
                mContext.startActivity(checkApproval)
            }

            if (itemId == "501") {
                var vRApproveSingle: Intent = Intent(mContext,VRApproveSingle::class.java)
                mContext.startActivity(vRApproveSingle)
            }


            if (itemId == "502") {
                var vRHistorySingle: Intent = Intent(mContext,VRHistorySingle::class.java)
                mContext.startActivity(vRHistorySingle)
            }


            if (iconUrl == "chat") {
                var intent: Intent = Intent(mContext,ChatsSingle::class.java)
                mContext.startActivity(intent)
            }

            if (iconUrl == "team") {
                var intent: Intent = Intent(mContext,TeamsSingle::class.java)
                mContext.startActivity(intent)
            }

            // Opens the mail app installed on the device when it is found, and otherwise sends the
            // user to its store page.
            if (iconUrl == "email") {

                var intent: Intent? = null
                try {
                    val packageManager: PackageManager = mContext.packageManager
                    // isPackageInstalled is tested first, so the explicit component below is built
                    // only when the package exists.
                    if (isPackageInstalled("com.microsoft.office.outlook", packageManager)){
                        intent = Intent()
                        intent.action = Intent.ACTION_MAIN
                        intent.addCategory(Intent.CATEGORY_LAUNCHER)
                        intent.setPackage("com.microsoft.office.outlook")
                        // Setting the component makes this an explicit intent for that package's
                        // main activity class, in addition to the MAIN and LAUNCHER markers.
                        val cn = ComponentName("com.microsoft.office.outlook", "com.microsoft.office.outlook.MainActivity")
                        intent.component = cn
                    }
                }catch (e: Exception){
                    intent = null
                }

                // A null intent means the package is missing or the lookup failed; ACTION_VIEW
                // with the store URI hands the choice of app to the system.
                if (intent == null){
                    mContext.startActivity(Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.microsoft.office.outlook")))
                }else{
                    // Started for a result with request code 11, so any result reaches the hosting
                    // Activity's onActivityResult and not this adapter.
                    mContext.startActivityForResult(intent,11)
                }

            }

            if (iconUrl == "calendar") {
                var intent: Intent = Intent(mContext,CalendarSingle::class.java)
                mContext.startActivity(intent)
            }

            // Procurement ids follow the same pattern: one id, one screen, started with a fresh
            // Intent on each tap.
            if (itemId == "301") {
                var intent: Intent = Intent(mContext,PRCreateSingle::class.java)
                mContext.startActivity(intent)
            }

            if (itemId == "304") {
                var intent: Intent = Intent(mContext,SESAddSingle::class.java)
                mContext.startActivity(intent)
            }

            if (itemId == "305") {
                var intent: Intent = Intent(mContext,SESHisotrySingle::class.java)
                mContext.startActivity(intent)
            }

            if (itemId == "306") {
                var intent: Intent = Intent(mContext,GRNAddSingle::class.java)
                mContext.startActivity(intent)
            }

            // Ids "308" and "309" open the same history screen and differ only in the for extra,
            // creator or approver; "310"/"311" and "313"/"314" use the same pairing for their
            // screens.
            if (itemId == "308") {
                var intent: Intent = Intent(mContext,PRHistorySingleScreen::class.java)
                intent.putExtra("for","creator")
                mContext.startActivity(intent)
            }

            if (itemId == "309") {
                var intent: Intent = Intent(mContext,PRHistorySingleScreen::class.java)
                intent.putExtra("for","approver")
                mContext.startActivity(intent)
            }

            if (itemId == "310") {
                var intent: Intent = Intent(mContext,POHisotrySingle::class.java)
                intent.putExtra("for","creator")
                mContext.startActivity(intent)
            }


            if (itemId == "311") {
                var intent: Intent = Intent(mContext,POHisotrySingle::class.java)
                intent.putExtra("for","approver")
                mContext.startActivity(intent)
            }


            if (itemId == "313") {
                var intent: Intent = Intent(mContext,ContractHistorySingle::class.java)
                intent.putExtra("for","creator")
                mContext.startActivity(intent)
            }


            if (itemId == "314") {
                var intent: Intent = Intent(mContext,ContractHistorySingle::class.java)
                intent.putExtra("for","approver")
                mContext.startActivity(intent)
            }

            if (itemId == "315") {
                var intent: Intent = Intent(mContext,GRNHistorySingle::class.java)
                mContext.startActivity(intent)
            }


            if (itemId == "413") {
                var intent: Intent = Intent(mContext,LetterRequestSingle::class.java)
                mContext.startActivity(intent)
            }


            // Stays "0" when no account or user-id value can be read, so the click is still
            // reported under that id.
            var userId:String = "0"

            // Uses the application context so the account lookup does not depend on the Activity's
            // lifetime.
            val mAccountManager = AccountManager.get(mContext.applicationContext)

            try {
                // Takes the first account of type com.obridex.sam; with no such account the [0]
                // index throws, and a null user-data value fails the non-null String assignment.
                // Both exceptions are caught below and leave userId as "0".
                val userData: String = mAccountManager.getUserData(mAccountManager.getAccountsByType("com.obridex.sam")[0], ConstantValues.userId)

                try{
                    // If removeLeadingZeros throws, the raw stored value is used unchanged.
                    userId = ConstantFunctions.removeLeadingZeros(userData)
                }catch (e:Exception){
                    userId = userData
                }



            } catch (e: Exception) {
            }

            // The click is reported under a fixed label for the four keywords, with both "teams"
            // and "team" counted as Teams; any other row reports its itemId, and toString turns a
            // null id into the text null.
            if (iconUrl == "chat") {
                ConstantFunctions.updateItemClick(userId,"Chat")
            } else if (iconUrl == "teams" || iconUrl == "team"){
                ConstantFunctions.updateItemClick(userId,"Teams")
            } else if (iconUrl == "email") {
                ConstantFunctions.updateItemClick(userId,"Emails")
            } else if (iconUrl == "calendar") {
                ConstantFunctions.updateItemClick(userId,"Calendar")
            } else {
                ConstantFunctions.updateItemClick(userId,itemId.toString())
            }


        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false; any other exception propagates to the caller's catch in the email path.
     */
    private fun isPackageInstalled(packagename: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packagename, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel for positive values: 4dp at density 2.75 gives 11.5, then 11; 10dp at 1.5 gives 15.5,
     * then 15.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * mContext.resources.displayMetrics.density + 0.5f).toInt()

    }

    /**
     * Looks each child view up once per inflated cell so binding does not search the layout again;
     * all four ids must exist in the grid cell layout or the lookups for the non-null fields fail.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ll_main = itemView.findViewById<LinearLayout>(R.id.ll_main)
        val tv_label: TextView = itemView.findViewById(R.id.tv_label)
        val iv_logo_icon: ImageView = itemView.findViewById(R.id.iv_logo_icon)
        val spaceView: View = itemView.findViewById(R.id.spaceView)

    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread, so
     * NFFilterList is only reassigned on the main thread.
     */
    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // An empty constraint returns the full NFList; any non-empty constraint returns the
            // currently displayed list unchanged, so the row count stays the same.
            var resultList = NFFilterList
            if (constraint.toString().isEmpty()) {
                resultList = NFList
            }

            // Count is taken from the chosen list so it always agrees with the values that
            // publishResults will cast back.
            val filterResults = FilterResults()
            filterResults.values = resultList
            filterResults.count = resultList.size

            return filterResults
        }

        /**
         * NFFilterList is assigned here on the main thread from the list that performFiltering
         * produced, then redrawn.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The cast holds because performFiltering always stores a List<ServiceModel> in
            // values.
            @Suppress("UNCHECKED_CAST")
            NFFilterList = results.values as List<ServiceModel>
            notifyDataSetChanged()
        }
    }

    /**
     * Counts the displayed list, not NFList, so the grid shrinks or grows with whatever the filter
     * last published.
     */
    override fun getItemCount(): Int {
        return NFFilterList.size
    }

    /**
     * Returns the cached filter, creating it on first use.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter as ValueFilter
    }

    /**
     * LOADING is reported only for the last position and only while isLoadingAdded is true;
     * otherwise every row is ITEM. onCreateViewHolder ignores the type, so both inflate the same
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == NFFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }


    /**
     * ITEM and LOADING are the two values getItemViewType can return; REQUEST_PERMISSION_CODE is a
     * public constant that other code can read.
     */
    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }


}
