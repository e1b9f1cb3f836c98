package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SingleAdapters.InboxAdapter.InboxAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Interfaces.CustomListItemClickInbox
import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import com.obridex.sam.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Screen that lists inbox items of several kinds (PO, CO, PR, AC, PIPO, TO, VR). From each row the
 * user can approve or reject an item, open a popup for it, or long-press to select it.
 * settingAdapter rebuilds the whole list from scratch each time it is called.
 */
class InboxSingleScreen : BaseActivityForDrawer() {

    /**
     * Replaced on every settingAdapter call. The scroll listener and the later filter and search
     * steps always reach the newest instance through this field.
     */
    var adapter: InboxAdapter? = null
    /**
     * When true, settingAdapter sets up the filter and select-all buttons again on a non-empty
     * list.
     */
    var isFilterClickEnable: Boolean = false
    /**
     * Sent as the email when an Attendance Correction is rejected. Approval sends the record's own
     * userdetail email instead.
     */
    var mEmail: String = ""
    /**
     * When not empty, this text is put in the search box after the list loads, and the select-all
     * and grid rows are hidden for that step.
     */
    private var title: String = ""
    /**
     * Only used when title is also set. It becomes the adapter filter query, so the list can be
     * filtered by this code while the box shows title.
     */
    private var toExternalCode: String = ""

    /**
     * Resets every loading and state view first, then shows either the not-found view or the list.
     * Both paths build a new adapter, so rows from a previous call are always cleared, even when
     * dataList is empty.
     */
    fun settingAdapter(dataList: ArrayList<InboxModelSingle.Base>) {
        //Swipe to refresh ------------------------
        findViewById<SwipeRefreshLayout>(R.id.swipe_pro_gl).isRefreshing = false
        //-----------------------------------------

        findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
        // Hide the loaders before branching. Otherwise an empty result would leave the spinner
        // over the not-found view.
        findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE

        findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_grid_list).visibility = View.GONE
        findViewById<LinearLayout>(R.id.rl_select_all).visibility = View.GONE

        // An empty list still goes on to build an adapter below. Only the date sort and grouping
        // steps are skipped.
        if (dataList.isEmpty()) {
            findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.VISIBLE
        } else {

            //Sort by Date-----------------------------------------------------------------------
            val format = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
            dataList.sortWith(compareByDescending<InboxModelSingle.Base> { it.date }
                .thenByDescending { format.parse(it.date) })
            //-----------------------------------------------------------------------------------

            // Mark the first item of each date status group with its header name
            var previousStatus = ""
            for (element in dataList) {
                // Only the first element of each consecutive run with the same status gets
                // dateStatusName. Later elements in the run keep their existing value. For
                // example, if statuses come out as Today, Today, Yesterday, only elements 0 and 2
                // are set. previousStatus starts as "", so element 0 is set whenever its status is
                // not "".
                val status = ConstantFunctions.formatDateStatus(element.date)
                if (previousStatus != status) {
                    element.dateStatusName = status
                    previousStatus = status
                }
            }
            //---------------------------------------------------------------------------------------------------------------
        }

        // In every callback below, dataList is the list the adapter passes in, not the function
        // parameter, and position indexes that list.
        adapter = InboxAdapter(this, dataList, object : CustomListItemClickInbox {
            override fun onSingleItemClick(
                view: View?, position: Int, dataList: ArrayList<InboxModelSingle.Base>?
            ) {

                // A tap opens the popup only when no item in the list is selected. While any item
                // is selected, taps are ignored here and only long-presses change the selection.
                var clickEnabled = false
                if (dataList != null && dataList.isNotEmpty()) {
                    dataList.forEach {
                        if (it.isSelected) {
                            clickEnabled = true
                        }
                    }
                }

                if (!clickEnabled) {
                    if (dataList != null) {
                        showSingleItemPopup(dataList, position)
                    }
                }

            }

            // Long-press toggles the selection of one row, then updates the selected-count label
            // and the approve/reject-all bar.
            override fun onLongSingleItemClick(
                view: View?, position: Int, dataList: ArrayList<InboxModelSingle.Base>?
            ) {
                // Selection changes are ignored while pr_loading is visible, or when
                // ConstantValues.isInboxFilterRols is set.
                if (findViewById<ProgressBar>(R.id.pr_loading).visibility == View.GONE) {
                if (!ConstantValues.isInboxFilterRols) {

                    val textViewItemCount =
                        view?.findViewById(R.id.tv_item_type) as TextView?
                    val imageViewItemTick =
                        view?.findViewById(R.id.iv_selected_tick) as ImageView?

                    if (dataList?.get(position)?.isSelected!!) {
                        // The row's views are switched right away for feedback. The tick replaces
                        // the item-type text while the row is selected. The rows are redrawn again
                        // at the notifyDataSetChanged call below.
                        dataList?.get(position)?.isSelected = false
                        textViewItemCount?.visibility = View.VISIBLE
                        imageViewItemTick?.visibility = View.GONE
                    } else {
                        dataList?.get(position)?.isSelected = true
                        textViewItemCount?.visibility = View.GONE
                        imageViewItemTick?.visibility = View.VISIBLE
                    }


                    // Counts selected items across the whole list passed in, not only the visible
                    // rows.
                    var selectedCount = 0

                    dataList!!.forEach {
                        if (it.isSelected) {

                            selectedCount++
                        }
                    }

                    // At zero the count label and the bulk bar are both hidden. At, say, 3 the
                    // label reads "Total 3 Selected" and the bar is shown.
                    if (selectedCount == 0) {
                        findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                            View.GONE

                    } else {
                        findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_selected_item_count).text =
                            "Total $selectedCount Selected"
                        findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                            View.VISIBLE

                    }


                    // Redraws every row so all of them reflect the new isSelected values.
                    adapter?.notifyDataSetChanged()
                }

            }

            }

            // Each type check is a separate if, so at most one branch runs for an item's type. An
            // unknown type does nothing. Slot 3 of dialogAlert is "A" here and "R" in
            // onItemRejectClick.
            override fun onItemApproveClick(
                view: View?, position: Int, dataList: ArrayList<InboxModelSingle.Base>?
            ) {

                //PO
                if (dataList?.get(position)?.type == "PO") {
                    //PO Flow check---------------------------------------------------------------
                    if (dataList?.get(position)?.resultsPO?.listOfPOItems.isNullOrEmpty()) {
                        // An item with no PO lines shows a toast and opens no dialog. This also
                        // guards the get(0) reads below.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {

                        // Only the first PO line feeds the dialog. Local names follow the
                        // dialogAlert slot they go to, not the field read. For example, timestamp
                        // goes in as profileImage and shortText as plantID.
                        val pOrderNumberID =
                            dataList?.get(position)?.resultsPO?.poNumber
                        val wfRequestID =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.wrkId
                        val modifiedByID =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.userName
                        val versionId =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.taskId
                        val price =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.price
                        val subject =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.subject
                        val profileImage =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.timestamp
                        val productServiceName =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.poItem
                        val productServiceID =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.material
                        val productQuantity =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.plant
                        val plantTitle =
                            dataList?.get(position)?.resultsPO?.date
                        val plantID =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.shortText

                        // Every argument is a positional String, so swapping two of them still
                        // compiles. PO puts its number in slot 5 and poItem in slot 11.
                        dialogAlert(
                            "",
                            "",
                            "A",
                            "PO",
                            pOrderNumberID,
                            wfRequestID,
                            modifiedByID,
                            versionId,
                            subject,
                            profileImage,
                            productServiceName,
                            price,
                            productServiceID,
                            productQuantity,
                            plantTitle,
                            plantID,
                            "Approving PO",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Approve Purchase Order"
                        )
                    }
                    //----------------------------------------------------------------------------
                }

                //CO
                if (dataList?.get(position)?.type == "CO") {
                    //CO Flow check--------------------------------------------------------------
                    if (dataList?.get(position)?.resultContract?.listOfPOItems.isNullOrEmpty()) {
                        // A contract with no lines shows a toast and opens no dialog. This also
                        // guards the get(0) reads below.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //CO Flow---------------------------------------------------------------
                        val pOrderNumberID =
                            dataList?.get(position)?.resultContract?.coNumber
                        val wfRequestID =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.wrkId
                        val modifiedByID =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.userName
                        val versionId =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.taskId
                        val price =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.price
                        val subject =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.subject
                        val profileImage =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.timestamp
                        val productServiceName =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.prItem
                        val productServiceID =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.material
                        val productQuantity =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.plant
                        val date =
                            dataList?.get(position)?.resultContract?.date
                        val shortDiscription =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.shortText

                        // CO leaves slots 5 and 11 empty. It passes coNumber in slot 18 and prItem
                        // in slot 19, which is a different layout from PO.
                        dialogAlert(
                            "",
                            "",
                            "A",
                            "CO",
                            "",
                            wfRequestID,
                            modifiedByID,
                            versionId,
                            subject,
                            profileImage,
                            "",
                            price,
                            productServiceID,
                            productQuantity,
                            date,
                            shortDiscription,
                            "Approving CO",
                            pOrderNumberID,
                            productServiceName,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Approve Purchase Contract"
                        )
                    }
                    //----------------------------------------------------
                }

                //PR
                if (dataList?.get(position)?.type == "PR") {
                    //PR Flow check-------------------------------------------------------
                    if (dataList?.get(position)?.resultsPR?.listOfPRItems.isNullOrEmpty()) {
                        // A request with no PR lines shows a toast and opens no dialog. This also
                        // guards the get(0) reads below.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //PR Flow---------------------------------------------------------------------
                        val pOrderNumberID =
                            dataList?.get(position)?.resultsPR?.prNumber
                        val wfRequestID =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.wrkId
                        val modifiedByID =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.userName
                        val versionId =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.taskId
                        val price =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.price
                        val subject =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.subject
                        val profileImage =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.timestamp
                        val productServiceName =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.prItem
                        val productServiceID =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.material
                        val productQuantity =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.plant
                        val date =
                            dataList?.get(position)?.resultsPR?.date
                        val shortDescription =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.shortText

                        // PR puts prItem in slot 19 and prNumber in slot 20. Slot 18 stays empty.
                        dialogAlert(
                            "",
                            "",
                            "A",
                            "PR",
                            "",
                            wfRequestID,
                            modifiedByID,
                            versionId,
                            subject,
                            profileImage,
                            "",
                            price,
                            productServiceID,
                            productQuantity,
                            date,
                            shortDescription,
                            "Approving PR",
                            "",
                            productServiceName,
                            pOrderNumberID,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Approve Purchase Request"
                        )
                    }
                    //----------------------------------------------
                }

                //AC
                if (dataList?.get(position)?.type == "AC") {

                    // AC has no emptiness check. Any missing field is read as null through ?. and
                    // passed to dialogAlert as is.
                    val requestId = dataList?.get(position)?.resultTimeNowAC?.requestid
                    val modifiedBy = dataList?.get(position)?.resultTimeNowAC?.modified_by
                    val email = dataList?.get(position)?.resultTimeNowAC?.userdetail?.email
                    val name = dataList?.get(position)?.resultTimeNowAC?.userdetail?.name
                    val empId = dataList?.get(position)?.resultTimeNowAC?.empid


                    // AC data goes only in slots 21 to 25. Slot 26 repeats the title text.
                    dialogAlert(
                        "", "", "A", "AC", "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "Approving  Attendance Correction",
                        "",
                        "",
                        "",
                        requestId,
                        modifiedBy,
                        email,
                        name,
                        empId,
                        "Approving  Attendance Correction",
                        "Do you want to Approve Attendance Correction"
                    )
                }

                //PIPO
                if (dataList?.get(position)?.type == "PIPO") {

                    // PIPO also has no emptiness check. date goes in slot 15, requestId in slot
                    // 21, empId in slot 25, and remarks in slot 26.
                    val requestId = dataList?.get(position)?.resultTimeNowMPIPO?.requestid
                    val remarks = dataList?.get(position)?.resultTimeNowMPIPO?.remarks
                    val date = dataList?.get(position)?.resultTimeNowMPIPO?.date
                    val empId = dataList?.get(position)?.resultTimeNowMPIPO?.empid


                    dialogAlert(
                        "",
                        "",
                        "A",
                        "PIPO",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        date,
                        "",
                        "",
                        "",
                        "",
                        "",
                        requestId,
                        "",
                        "",
                        "",
                        empId,
                        remarks,
                        "Do you want to Approve Missing Punch In/Out"
                    )
                }

                //TO
                if (dataList?.get(position)?.type == "TO") {
                    //TO Check--------------------------------------------------
                    if (dataList?.get(position)?.resultTimeOff?.workFlow?.d?.results.isNullOrEmpty()) {
                        // A leave item with no workflow results shows a toast and opens no dialog.
                        // This also guards results.get(0) below.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //TO Flow---------------------------------------------------
                        val workFlowId =
                            dataList?.get(position)?.resultTimeOff?.workFlow?.d?.results?.get(0)?.workflowRequestId
                        val emailId =
                            dataList?.get(position)?.resultTimeOff?.workFlow?.d?.results?.get(0)?.userIdNav?.email

                        // "L" is appended to the workflow id. String?.plus writes a null id as the
                        // text "null", so a null id still produces a non-empty first argument.
                        dialogAlert(
                            workFlowId + "L",
                            emailId,
                            "A",
                            "TO",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Approve Leave Request"
                        )
                    }

                    //--------------------------------------------------
                }

                //VR
                if (dataList?.get(position)?.type == "VR") {
                    //VR Check--------------------------------------------
                    if (dataList?.get(position)?.resultsVR?.registration?.id.isNullOrEmpty()) {
                        // The registration id must be neither null nor empty. That id is the only
                        // value VR sends.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //VR Flow---------------------------------------------
                        val registrationId = dataList?.get(position)?.resultsVR?.registration?.id

                        dialogAlert(
                            registrationId,
                            "",
                            "A",
                            "VR",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Approving Vendor Registration",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Approve Vendor Registration"
                        )
                    }
                    //--------------------------------------------
                }


            }

            // Mirrors onItemApproveClick with "R" in slot 3. The argument layout per type must
            // stay in step with the approve path.
            override fun onItemRejectClick(
                view: View?, position: Int, dataList: ArrayList<InboxModelSingle.Base>?
            ) {

                //PO
                if (dataList?.get(position)?.type == "PO") {
                    //Flow Check-------------------------------------------------------------------------
                    if (dataList?.get(position)?.resultsPO?.listOfPOItems.isNullOrEmpty()) {
                        // An item with no PO lines shows a toast and opens no dialog. This also
                        // guards the get(0) reads below.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //Flow----------------------------------------------------------------------------
                        val pOrderNumberID =
                            dataList?.get(position)?.resultsPO?.poNumber
                        val wfRequestID =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.wrkId
                        val modifiedByID =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.userName
                        val versionId =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.taskId
                        val price =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.price
                        val subject =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.subject
                        val profileImage =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.timestamp
                        val productServiceName =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.poItem
                        val productServiceID =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.material
                        val productQuantity =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.plant
                        val plantTitle =
                            dataList?.get(position)?.resultsPO?.date
                        val plantID =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.shortText

                        // Same slot layout as the PO approve call. Only slot 3 and the texts
                        // differ.
                        dialogAlert(
                            "",
                            "",
                            "R",
                            "PO",
                            pOrderNumberID,
                            wfRequestID,
                            modifiedByID,
                            versionId,
                            subject,
                            profileImage,
                            productServiceName,
                            price,
                            productServiceID,
                            productQuantity,
                            plantTitle,
                            plantID,
                            "Rejecting PO",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Reject Purchase Order"
                        )
                    }
                    //--------------------------
                }

                //CO
                if (dataList?.get(position)?.type == "CO") {
                    //CO Flow Check------------------------------------------------------
                    if (dataList?.get(position)?.resultContract?.listOfPOItems.isNullOrEmpty()) {
                        // A contract with no lines shows a toast and opens no dialog. This also
                        // guards the get(0) reads below.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //COFlow-------------------------------------------------------------
                        val pOrderNumberID =
                            dataList?.get(position)?.resultContract?.coNumber
                        val wfRequestID =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.wrkId
                        val modifiedByID =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.userName
                        val versionId =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.taskId
                        val price =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.price
                        val subject =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.subject
                        val profileImage =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.timestamp
                        val productServiceName =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.prItem
                        val productServiceID =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.material
                        val productQuantity =
                            dataList?.get(position)?.resultContract?.listOfPOItems?.get(0)?.plant
                        val date =
                            dataList?.get(position)?.resultContract?.date
                        val shortDiscription =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.shortText

                        // Same slot layout as the CO approve call: coNumber in slot 18 and prItem
                        // in slot 19.
                        dialogAlert(
                            "",
                            "",
                            "R",
                            "CO",
                            "",
                            wfRequestID,
                            modifiedByID,
                            versionId,
                            subject,
                            profileImage,
                            "",
                            price,
                            productServiceID,
                            productQuantity,
                            date,
                            shortDiscription,
                            "Rejecting CO",
                            pOrderNumberID,
                            productServiceName,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Reject Purchase Contract"
                        )
                    }
                    //------------------------------------------------
                }

                //PR
                if (dataList?.get(position)?.type == "PR") {
                    //PR Flow check------------------------------------------
                    if (dataList?.get(position)?.resultsPR?.listOfPRItems.isNullOrEmpty()) {
                        // A request with no PR lines shows a toast and opens no dialog. This also
                        // guards the get(0) reads below.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //PR Flow----------------------------------------------------
                        val pOrderNumberID =
                            dataList?.get(position)?.resultsPR?.prNumber
                        val wfRequestID =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.wrkId
                        val modifiedByID =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.userName
                        val versionId =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.taskId
                        val price =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.price
                        val subject =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.subject
                        val profileImage =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.timestamp
                        val productServiceName =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.prItem
                        val productServiceID =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.material
                        val productQuantity =
                            dataList?.get(position)?.resultsPR?.listOfPRItems?.get(0)?.plant
                        val date =
                            dataList?.get(position)?.resultsPR?.date
                        val shortDescription =
                            dataList?.get(position)?.resultsPO?.listOfPOItems?.get(0)?.shortText

                        // Same slot layout as the PR approve call: prItem in slot 19 and prNumber
                        // in slot 20.
                        dialogAlert(
                            "",
                            "",
                            "R",
                            "PR",
                            "",
                            wfRequestID,
                            modifiedByID,
                            versionId,
                            subject,
                            profileImage,
                            "",
                            price,
                            productServiceID,
                            productQuantity,
                            date,
                            shortDescription,
                            "Rejecting PR",
                            "",
                            productServiceName,
                            pOrderNumberID,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Reject Purchase Request"
                        )
                    }
                    //---------------------------------------
                }

                //AC
                if (dataList?.get(position)?.type == "AC") {

                    val requestId = dataList?.get(position)?.resultTimeNowAC?.requestid
                    val modifiedBy = dataList?.get(position)?.resultTimeNowAC?.modified_by
                    // Rejection takes the email from mEmail, not from the record's userdetail as
                    // approval does.
                    val email = mEmail
                    val name = dataList?.get(position)?.resultTimeNowAC?.userdetail?.name
                    val empId = dataList?.get(position)?.resultTimeNowAC?.empid


                    dialogAlert(
                        "", "", "R", "AC", "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "Rejecting Attendance Correction",
                        "",
                        "",
                        "",
                        requestId,
                        modifiedBy,
                        email,
                        name,
                        empId,
                        "Rejecting Attendance Correction",
                        "Do you want to Reject Attendance Correction"
                    )
                }

                //PIPO
                if (dataList?.get(position)?.type == "PIPO") {

                    val requestId = dataList?.get(position)?.resultTimeNowMPIPO?.requestid
                    val remarks = dataList?.get(position)?.resultTimeNowMPIPO?.remarks
                    val date = dataList?.get(position)?.resultTimeNowMPIPO?.date
                    val empId = dataList?.get(position)?.resultTimeNowMPIPO?.empid


                    // Same slot layout as the PIPO approve call.
                    dialogAlert(
                        "",
                        "",
                        "R",
                        "PIPO",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        date,
                        "",
                        "",
                        "",
                        "",
                        "",
                        requestId,
                        "",
                        "",
                        "",
                        empId,
                        remarks,
                        "Do you want to Reject Missing Punch In/Out"
                    )
                }


                //TO
                if (dataList?.get(position)?.type == "TO") {
                    //TO Flow check---------------------------------------------------
                    if (dataList?.get(position)?.resultTimeOff?.workFlow?.d?.results.isNullOrEmpty()) {
                        // A leave item with no workflow results shows a toast and opens no dialog.
                        // This also guards results.get(0) below.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //TO Flow--------------------------------------------------------
                        val workFlowId =
                            dataList?.get(position)?.resultTimeOff?.workFlow?.d?.results?.get(0)?.workflowRequestId
                        val emailId =
                            dataList?.get(position)?.resultTimeOff?.workFlow?.d?.results?.get(0)?.userIdNav?.email

                        dialogAlert(
                            workFlowId + "L",
                            emailId,
                            "R",
                            "TO",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Reject Leave Request"
                        )
                    }
                    //------------------------------------------------------
                }

                //VR
                if (dataList?.get(position)?.type == "VR") {
                    //VR Flow check---------------------------------------------
                    if (dataList?.get(position)?.resultsVR?.registration?.id.isNullOrEmpty()) {
                        // The registration id must be neither null nor empty before a rejection
                        // dialog opens.
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong while processing your request",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        //VR Flow---------------------------------------------------
                        val registrationId = dataList?.get(position)?.resultsVR?.registration?.id

                        dialogAlert(
                            registrationId,
                            "",
                            "R",
                            "VR",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Rejecting Vendor Registration",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Do you want to Reject Vendor Registration"
                        )


                    }
                    //-----------------------------------------------------------
                }

            }

            // Only true hides the loaders. false or null leaves them as they are.
            override fun onSearchResultFound(value: Boolean?) {
                if (value == true) {
                    findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_bg).visibility = View.GONE
                }
            }

        })

        findViewById<RecyclerView>(R.id.rc_inbox).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // lastDisplayedDate is cleared on every scroll while any row is visible.
            // findFirstVisibleItemPosition returns -1 (NO_POSITION) only when no row is visible.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast assumes rc_inbox uses a LinearLayoutManager. Any other manager throws
                // ClassCastException here.
                if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() >= 0) {
                    adapter?.lastDisplayedDate = null
                }
            }
        })
        findViewById<RecyclerView>(R.id.rc_inbox).adapter = adapter
        // Redraws the rows of the adapter just attached.
        adapter?.notifyDataSetChanged()
        // The two visibility lines just below are overwritten by the isInboxFilterRols block
        // further down. That block decides the final state of ll_grid_list and rl_select_all.
        if (dataList.isNotEmpty()) {
            if (isFilterClickEnable) {
                // Both buttons are given the adapter's filtered list, so they act on the filtered
                // items.
                filterClick(adapter!!.getPersonFilterList())
                selectAllButtonClick(adapter!!.getPersonFilterList())
            }
            findViewById<LinearLayout>(R.id.ll_grid_list).visibility = View.GONE
            findViewById<LinearLayout>(R.id.rl_select_all).visibility = View.VISIBLE
            // Search is wired up before the search box is preset, so the adapter it receives is
            // the new one.
            search(adapter!!)

            // Preset the search box with the given title
            if (title.isNotEmpty()) {
                // The box shows title, while the actual filter query is toExternalCode. With no
                // toExternalCode, the list is not filtered here.
                findViewById<AppCompatEditText>(R.id.et_search_name).setText(title)
                if (toExternalCode.isNotEmpty()) {
                    adapter!!.filter.filter(toExternalCode)
                }
                findViewById<ImageView>(R.id.iv_password_hid_show).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_cancel_show).visibility = View.VISIBLE
                // These two settings last only until the isInboxFilterRols block below sets both
                // rows again.
                findViewById<LinearLayout>(R.id.rl_select_all).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_grid_list).visibility = View.GONE
            }


            // When isInboxFilterRols is set, select-all is shown instead of the grid row.
            // Long-press selection is also ignored in that mode.
            if (ConstantValues.isInboxFilterRols) {
                findViewById<LinearLayout>(R.id.ll_grid_list).visibility = View.GONE
                findViewById<LinearLayout>(R.id.rl_select_all).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.ll_grid_list).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.rl_select_all).visibility = View.GONE
            }

        } else {
            // With no items, neither the grid nor the select-all row is shown. Only
            // ll_data_not_found is visible.
            findViewById<LinearLayout>(R.id.ll_grid_list).visibility = View.GONE
            findViewById<LinearLayout>(R.id.rl_select_all).visibility = View.GONE
        }
    }

}
