/*
 * Shows a list of service entries, each with a label and an icon, and turns a tap on an entry into
 * navigation plus usage reporting. onBindViewHolder picks the icon from itemImage: four keywords
 * map to bundled drawables, and anything else is fetched with Glide. It also attaches a click
 * handler that logs an analytics event, starts the screen matched by itemId or itemImage, then
 * reports the click with the user id read from the device account. NFList keeps the list passed
 * in, while NFFilterList is the one bound and counted; ValueFilter switches between them and
 * refreshes the view. The host must be an Activity because one branch starts an activity for a
 * result.
 */
package com.obridex.sam.Adapters.SingleAdapters

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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
 * mContext serves as the Glide context, the analytics context, the package manager source and the
 * launcher for every screen opened from a tap.
 */
class ProGridAndListAdapterSingleList(
    private val mContext: Activity,
    list: List<ServiceModel>,
    var customListItemClick: CustomListItemClick
) : RecyclerView.Adapter<ProGridAndListAdapterSingleList.MyViewHolder>(),
    Filterable {

    /**
     * Read only by getItemViewType; while it is false, every position reports ITEM.
     */
    private var isLoadingAdded: Boolean = false
    /**
     * Created on the first getFilter call and reused for every later call.
     */
    var valueFilter: ValueFilter? = null
    /**
     * Full list as supplied to the constructor; performFiltering falls back to it when the
     * constraint is empty.
     */
    var NFList: List<ServiceModel> = list
    private val lastPosition = -1
    /**
     * Starts as the same list as NFList. getItemCount, getItemViewType and binding all read this
     * list, and publishResults replaces it.
     */
    var NFFilterList: List<ServiceModel> = list

    /**
     * ITEM and LOADING are the two values getItemViewType can return.
     */
    companion object {
        private val ITEM = 0
        private val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflates the list item layout and creates its holder
        val localInflater: LayoutInflater = LayoutInflater.from(parent.context)

        val shared_preferences: SharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val darkTheme = Prefs.getBooleanPref(shared_preferences, Prefs.themDark)


        // The same layout is inflated whatever viewType is passed, so a LOADING position still
        // gets an ordinary item holder.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custome_layout_pro_list, parent, false)

        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Sets the data to the views according to their id's and set the complete work to them....
        val itemId = NFFilterList[position].itemId
        val itemName = NFFilterList[position].itemName
        val itemImage = NFFilterList[position].itemImage

        holder.tv_label.text = itemName

        // Only the last row shows the spacer. For example, with 5 items, position 4 gives 4+1 ==
        // 5, so it is visible, and positions 0 to 3 hide it. GONE must be set explicitly because
        // recycled holders keep their old visibility.
        if (position+1 == NFFilterList.size) {
            holder.spaceView.visibility = View.VISIBLE
        }else{
            holder.spaceView.visibility = View.GONE
        }

        // Only these four exact strings use bundled drawables; any other value is treated as a
        // path on the server.
        if (itemImage == "chat") {

            holder.iv_logo_icon.setImageResource(R.drawable.chat_365_m);


        } else if (itemImage == "team" ) {
            holder.iv_logo_icon.setImageResource(R.drawable.teams_365_m);
        } else if (itemImage == "email") {
            holder.iv_logo_icon.setImageResource(R.drawable.emails_365_m);
        } else if (itemImage == "calendar") {
            holder.iv_logo_icon.setImageResource(R.drawable.calendar_365_m);
        } else {
            // The image path is appended to BASEURL with nothing between them, so itemImage must
            // already carry any separator the URL needs.
            Glide.with(mContext).load(APIURLS.BASEURL + itemImage)
                .into(holder.iv_logo_icon)

        }


        // On each tap the order is: click effect, analytics event, screen launch, then click
        // reporting. Starting an activity does not block, so the reporting steps below still run
        // after a launch.
        holder.ll_main.setOnClickListener {
            ConstantFunctions.applyClickEffect(holder.ll_main)

            // Logs the standard select_content event with the item's label as feature_name, before
            // any navigation happens.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
            val params = Bundle()
            params.putString("feature_name", itemName)
            firebaseAnalytics.logEvent("select_content", params)


            // The itemId checks are separate if statements, not an else-if chain, and compare ids
            // as strings. An id matching none of them starts nothing here, although it is still
            // reported below.
            if (itemId == "407") {

                val intent = Intent(mContext, LeaveRequestSingle::class.java)
                mContext.startActivity(intent)

            }
            if (itemId == "408") {
                val intent = Intent(mContext, LeaveRequestHistorySingle::class.java)
                mContext.startActivity(intent)

            }
            if (itemId == "405") {

                val intent = Intent(mContext, DocumentRequestSingle::class.java)
                mContext.startActivity(intent)

            }
            if (itemId == "406") {

                val intent = Intent(mContext, DocumentRequeastHistorySingle::class.java)
                mContext.startActivity(intent)

            }

            if (itemId == "601") {

                val intent = Intent(mContext, MissingPIPOSingle::class.java)
                mContext.startActivity(intent)

            }
            if (itemId == "602") {

                val intent = Intent(mContext, MissingPIPOHistorySingle::class.java)
                mContext.startActivity(intent)

            }
            if (itemId == "604") {

                val intent = Intent(mContext, LateinEarlyoutSingle::class.java)
                mContext.startActivity(intent)

            }
            if (itemId == "605") {

                val intent = Intent(mContext, LateinEarlyoutHistorySingle::class.java)
                mContext.startActivity(intent)

            }
            if (itemId == "411") {

                val intent = Intent(mContext, MyAttendanceSummarySingle::class.java)
                mContext.startActivity(intent)

            }
            if (itemId == "412") {

                val intent = Intent(mContext, MyEmployeeAttancesSummarySingle::class.java)
                mContext.startActivity(intent)

            }
            if (itemId == "402") {


                val intent = Intent(mContext, PaySlipsScreen::class.java)
                mContext.startActivity(intent)

            }
            if (itemId == "410") {

                val intent = Intent(mContext, UpcomingHolidaysSingle::class.java)
                mContext.startActivity(intent)
            }
            if (itemId == "503") {

                val intent = Intent(mContext, CheckApproval::class.java)
                mContext.startActivity(intent)
            }

            if (itemId == "501") {

                val intent = Intent(mContext, VRApproveSingle::class.java)
                mContext.startActivity(intent)
            }
            if (itemId == "502") {

                val intent = Intent(mContext, VRHistorySingle::class.java)
                mContext.startActivity(intent)
            }

            // This else-if chain tests itemImage independently of the itemId checks, so an item
            // matching both an id and a keyword would start two activities.
            if (itemImage == "chat") {
                val intent = Intent(mContext, ChatsSingle::class.java)
                mContext.startActivity(intent)

            } else if (itemImage == "team") {

                val intent = Intent(mContext, TeamsSingle::class.java)
                mContext.startActivity(intent)


            } else if (itemImage == "email") {

                // Stays null when the package is not found or building the intent throws. The null
                // case falls through to opening the store page.
                var launchIntent: Intent? = null

                 try {


                    val packageManager: PackageManager = mContext.packageManager
                     // The check and the package name below use the same hard-coded string, so
                     // both must change together.
                     if (isPackageInstalled("com.microsoft.office.outlook" ,packageManager)) {


                         val packageName = "com.microsoft.office.outlook"
                         val activityName = "com.microsoft.office.outlook.MainActivity"
                         val intent = Intent()
                         intent.action = Intent.ACTION_MAIN
                         intent.addCategory(Intent.CATEGORY_LAUNCHER)
                         intent.setPackage(packageName)

                         // Setting an explicit component targets this named activity class inside
                         // the package, instead of letting the system resolve the launcher entry.
                         val componentName = ComponentName(packageName, activityName)
                         intent.component = componentName
                         launchIntent = intent


                    }
                } catch (e: Exception) {

                }


                // Without a launch intent for Outlook, open its store page instead
                if (launchIntent == null) {
                    mContext.startActivity(
                        Intent(Intent.ACTION_VIEW).setData(
                            Uri.parse("https://play.google.com/store/apps/details?id=com.microsoft.office.outlook")
                        )
                    )

                } else {


                    // Request code 11 sends any result back to the hosting Activity's
                    // onActivityResult, which is why mContext is typed as Activity rather than
                    // Context.
                    mContext.startActivityForResult(launchIntent, 11)
                }

            } else if (itemImage == "calendar") {

                val intent = Intent(mContext, CalendarSingle::class.java)
                mContext.startActivity(intent)
            }
            if (itemId == "301") {

                val intent = Intent(mContext, PRCreateSingle::class.java)
                mContext.startActivity(intent)
            }
            if (itemId == "304") {

                val intent = Intent(mContext, SESAddSingle::class.java)
                mContext.startActivity(intent)
            }
            if (itemId == "305") {

                val intent = Intent(mContext, SESHisotrySingle::class.java)
                mContext.startActivity(intent)
            }
            if (itemId == "306") {

                val intent = Intent(mContext, GRNAddSingle::class.java)
                mContext.startActivity(intent)
            }
            // The same history screen serves two roles through the "for" extra. For example, id
            // 308 opens it with "creator" and id 309 with "approver"; the PO and contract pairs
            // below follow the same pattern.
            if (itemId == "308") {

                val intent = Intent(mContext, PRHistorySingleScreen::class.java)
                intent.putExtra("for", "creator")
                mContext.startActivity(intent)
            }
            if (itemId == "309") {


                val intent = Intent(mContext, PRHistorySingleScreen::class.java)
                intent.putExtra("for", "approver")
                mContext.startActivity(intent)
            }
            if (itemId == "310") {

                val intent = Intent(mContext, POHisotrySingle::class.java)
                intent.putExtra("for", "creator")
                mContext.startActivity(intent)
            }
            if (itemId == "311") {


                val intent = Intent(mContext, POHisotrySingle::class.java)
                intent.putExtra("for", "approver")
                mContext.startActivity(intent)
            }
            if (itemId == "313") {

                val intent = Intent(mContext, ContractHistorySingle::class.java)
                intent.putExtra("for", "creator")
                mContext.startActivity(intent)
            }
            if (itemId == "314") {


                val intent = Intent(mContext, ContractHistorySingle::class.java)
                intent.putExtra("for", "approver")
                mContext.startActivity(intent)
            }
            if (itemId == "315") {


                val intent = Intent(mContext, GRNHistorySingle::class.java)
                mContext.startActivity(intent)
            }
            if (itemId == "413") {


                val intent = Intent(mContext, LetterRequestSingle::class.java)
                mContext.startActivity(intent)
            }


            // Stays "0" when no account exists or its user data cannot be read, so reporting still
            // runs with that default.
            var userId: String = "0"

            val accountManager = AccountManager.get(mContext.applicationContext)

            var addedAccount: Account? = null
            try {
                // Only the first account of this type is used. An empty array makes accounts[0]
                // throw, which the outer catch absorbs, leaving userId at "0".
                val accounts = accountManager.getAccountsByType("com.obridex.sam")
                addedAccount = accounts[0]
                if (addedAccount != null) {
                    try {
                        // The !! turns a missing value into an exception that the catch below
                        // swallows, keeping the default "0".
                        userId = accountManager.getUserData(addedAccount, ConstantValues.userId)!!

                        try {
                            // If stripping throws, userId keeps the raw stored value read just
                            // above.
                            userId = ConstantFunctions.removeLeadingZeros(userId)
                        } catch (e: Exception) {

                        }
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {



            }

            // Keyword items are reported under fixed names, and every other item is reported by
            // its itemId. Both "teams" and "team" count as Teams here, while the icon and launch
            // branches above match only "team".
            if (itemImage == "chat") {
                ConstantFunctions.updateItemClick(userId, "Chat");
            } else if (itemImage == "teams" || itemImage == "team") {

                ConstantFunctions.updateItemClick(userId, "Teams");
            } else if (itemImage == "email") {
                ConstantFunctions.updateItemClick(userId, "Email");
            } else if (itemImage == "calendar") {
                ConstantFunctions.updateItemClick(userId, "Calendar");
            } else {

                ConstantFunctions.updateItemClick(userId, itemId);
            }
        }

    }

    /**
     * Counts the shown list, not NFList, so after filtering RecyclerView sees only the published
     * results.
     */
    override fun getItemCount(): Int {
        return NFFilterList.size
    }

    /**
     * Returns LOADING only for the last position and only while isLoadingAdded is true. For
     * example, with 5 items and the flag set, position 4 is LOADING and positions 0 to 3 are ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == NFFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed or not visible
     * to this app, and that maps to false. Any other exception reaches the caller's catch, which
     * also leaves launchIntent null.
     */
    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Used to create the references for views which used....
        val ll_main: LinearLayout
        val tv_label: TextView
        val iv_logo_icon: ImageView
        val spaceView: View

        init {
            // used to initialize the views according to their id's of the view

            ll_main = view.findViewById(R.id.ll_main)
            tv_label = view.findViewById(R.id.tv_label)
            iv_logo_icon = view.findViewById(R.id.iv_logo_icon)
            spaceView = view.findViewById(R.id.spaceView)
        }
    }

    /**
     * Lazily creates one filter and hands back the same instance afterwards, so repeated calls
     * share it.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter as ValueFilter
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread, so
     * NFFilterList is only reassigned on the main thread.
     */
    inner class ValueFilter : Filter() {
        @SuppressLint("DefaultLocale")
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Starts from the list currently shown, so a non-empty constraint returns that list
            // unchanged. Only an empty constraint, such as "", swaps in the full NFList.
            var resultList = NFFilterList
            if (constraint.toString().length == 0) {
                resultList = NFList
            }
            val filterResults = FilterResults()

            // The results carry the list to show. publishResults assigns it and refreshes the
            // view.
            filterResults.values = resultList;
            filterResults.count = resultList.size;

            return filterResults
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The cast is unchecked; it holds because performFiltering only ever stores a
            // List<ServiceModel> in values.
            @Suppress("UNCHECKED_CAST")
            NFFilterList = results.values as List<ServiceModel>
            // A full refresh rebinds every row, which also updates which row counts as last for
            // the spacer and for getItemViewType.
            notifyDataSetChanged()

        }
    }

}
