/*
 * Reloads the inbox shown by InboxSingleScreen. It queues one load for each pending-approval
 * category that the ConstantValues flags allow, narrowed to the matching category when fromNF is
 * set, and waits for all of them. It then reads screen.responseDataArray, or falls back to the
 * list cached in InboxDataViewModel when that is empty. Selections from dataArray are carried over
 * by matching type and id. The result in mDataList is published, shown and passed to the
 * approve/reject-all setup. It touches views throughout, so it must run on the main thread.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.github.ybq.android.spinkit.SpinKitView
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Models.InboxDataViewModel
import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import com.obridex.sam.R

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

/**
 * isFirtTimeLoad skips the loading UI. isRefreshInBG keeps the current list visible. fromNF with
 * type restricts loading to one category. dataArray is the previous list whose selections are
 * restored.
 */
suspend fun callingAPIs(
    screen: InboxSingleScreen,
    isFirtTimeLoad: Boolean,
    isRefreshInBG: Boolean,
    fromNF: Boolean,
    type: String,
    dataArray: ArrayList<InboxModelSingle.Base>
) {

    val apiDeferredList = ArrayList<Deferred<*>>()
    // On later loads the filter stays disabled until the end of this function. A background
    // refresh shows no spinner and keeps the list on screen.
    if (!isFirtTimeLoad) {
        screen.isFilterClickEnable = false
        if (!isRefreshInBG) {
            screen.findViewById<ProgressBar>(R.id.pr_loading).visibility = View.VISIBLE
            screen.findViewById<LinearLayout>(R.id.ll_grid_list).visibility = View.GONE
        }
    }
    screen.responseDataArray.clear()

    screen.responseDataArray.clear()

    // Each block queues a load only when the user holds the matching flag. With fromNF, only the
    // block whose type matches runs. For example, type "tm" with isManagerTN queues just the AC
    // and PIPO loads. Leave requests accept three spellings of the type.
    if (ConstantValues.canApproveLeaveRequest || ConstantValues.isManagerTN || ConstantValues.isManagerSS) {
        if (fromNF) {
            if ((type.equals("leave_request") || type.equals("Leave_Request") || type.equals(
                    "Leave Request Approval"
                ))
            ) {
                apiDeferredList.add(screen.gettingPendingTimeOff("1"))
            }
        } else {
            apiDeferredList.add(screen.gettingPendingTimeOff("1"))
        }
    }
    if (ConstantValues.isManagerTN || ConstantValues.canApproveLeaveRequest || ConstantValues.isManagerSS) {
        if (fromNF) {
            if (type.equals("tm")) {
                apiDeferredList.add(screen.gettingPendingAC())
            }
        } else {
            apiDeferredList.add(screen.gettingPendingAC())
        }

        if (fromNF) {
            if (type.equals("tm")) {
                apiDeferredList.add(screen.gettingPendingPIPO())
            }
        } else {
            apiDeferredList.add(screen.gettingPendingPIPO())
        }
    }
    if (ConstantValues.canApproveCO) {
        if (fromNF) {
            if (type.equals("Contract")) {
                apiDeferredList.add(screen.gettingContractPendingApprovals())
            }
        } else {
            apiDeferredList.add(screen.gettingContractPendingApprovals())
        }
    }
    if (ConstantValues.canApprovePO) {
        if (fromNF) {
            if (type.equals("PO")) {
                apiDeferredList.add(screen.gettingPOPendingApprovals())
            }
        } else {
            apiDeferredList.add(screen.gettingPOPendingApprovals())
        }

    }
    if (ConstantValues.canApprovePR) {
        if (fromNF) {
            if (type.equals("PR")) {
                apiDeferredList.add(screen.gettingPRPendingApprovals())
            }
        } else {
            apiDeferredList.add(screen.gettingPRPendingApprovals())
        }
    }
    if (ConstantValues.isVendorRols) {
        if (fromNF) {
            if (type.equals("VR")) {
                apiDeferredList.add(screen.gettingVendorCompanies())
            }
        } else {
            apiDeferredList.add(screen.gettingVendorCompanies())
        }
    }



    // Wait for each request in the order it was added
    for (i in 0 until apiDeferredList.size) {
        awaitAll(apiDeferredList[i])
    }
    // Nothing came back. On a first load, or when no cached list exists, the not-found panel is
    // shown and the list is emptied. Otherwise the last list held by the view model stays on
    // screen.
    if (screen.responseDataArray.isEmpty()) {
        // A copy, as the view model may hold mDataList itself, which is cleared below.
        val inboxList = ArrayList(InboxDataViewModel.getInstance().getDataList())
        if (isFirtTimeLoad || inboxList.isEmpty()) {
            screen.findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.VISIBLE
            screen.findViewById<SpinKitView>(R.id.spin_kit).visibility = View.GONE
            screen.findViewById<RelativeLayout>(R.id.rl_bg).visibility =
                View.GONE
            screen.mDataList.clear()
        } else {
            screen.mDataList.clear()
            screen.mDataList.addAll(inboxList)
        }
        screen.adapter?.notifyDataSetChanged()
    } else {
        // Restores selections. Each selected old item takes its id from the field its type uses,
        // and a response item with the same type and id is marked selected. For example, a
        // selected PO with poNumber 4501 marks the new PO whose poNumber is 4501. Ids are compared
        // as strings, so a missing id reads as "null".
        if (!dataArray.isEmpty()) {
            for (modelLoacl in dataArray) {
                if (modelLoacl.isSelected) {
                    var idLocal: String
                    val type = modelLoacl.type
                    idLocal = ""
                    if (type == "PR") {
                        idLocal = "" + modelLoacl.resultsPR?.prNumber
                    }
                    if (type == "PO") {
                        idLocal = "" + modelLoacl.resultsPO?.poNumber
                    }
                    if (type == "CO") {
                        idLocal = "" + modelLoacl.resultContract?.coNumber
                    }
                    if (type == "AC") {
                        idLocal = "" + modelLoacl.resultTimeNowAC?.requestid
                    }
                    if (type == "PIPO") {
                        idLocal = "" + modelLoacl.resultTimeNowMPIPO?.requestid
                    }
                    if (type == "TO") {
                        // TO items are identified by the first workflow result only.
                        idLocal =
                            "" + modelLoacl.resultTimeOff?.workFlow?.d?.results?.get(0)?.workflowRequestId
                    }
                    if (type == "VR") {
                        idLocal = "" + modelLoacl.resultsVR?.registration?.id
                    }
                    for (responseModel in screen.responseDataArray) {
                        var idResponse: String
                        val responseModelType = responseModel.type
                        idResponse = ""
                        if (responseModelType == "PR") {
                            idResponse = "" + responseModel.resultsPR?.prNumber
                        }
                        if (responseModelType == "PO") {
                            idResponse = "" + responseModel.resultsPO?.poNumber
                        }
                        if (responseModelType == "CO") {
                            idResponse = "" + responseModel.resultContract?.coNumber
                        }
                        if (responseModelType == "AC") {
                            idResponse = "" + responseModel.resultTimeNowAC?.requestid
                        }
                        if (responseModelType == "PIPO") {
                            idResponse = "" + responseModel.resultTimeNowMPIPO?.requestid
                        }
                        if (responseModelType == "TO") {
                            idResponse =
                                "" + responseModel.resultTimeOff?.workFlow?.d?.results?.get(0)?.workflowRequestId
                        }
                        if (responseModelType == "VR") {
                            idResponse = "" + responseModel.resultsVR?.registration?.id
                        }
                        if (idLocal == idResponse && responseModel.type == type) {
                            responseModel.isSelected = true
                            // The search stops at the first match, so each selected item marks at
                            // most one response item.
                            break
                        }
                    }

                }
            }
        }
        screen.mDataList.clear()
        screen.mDataList.clear()
        screen.mDataList.addAll(screen.responseDataArray)

        screen.findViewById<LinearLayout>(R.id.ll_data_not_found).visibility = View.GONE

        // The count text and the approve/reject-all bar are reset here. They are shown again below
        // only if some item is selected.
        screen.findViewById<TextView>(R.id.tv_selected_item_count).text = ""
        screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.VISIBLE
        screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.GONE
    }

    // For example, two restored selections give "Total 2 Selected" and reveal the
    // approve/reject-all bar.
    val isSelecteditemAva = screen.mDataList.any { it.isSelected == true }
    if (isSelecteditemAva) {
        screen.findViewById<TextView>(R.id.tv_selected_item_count).text =
            "Total " + screen.mDataList.count { it.isSelected == true } + " Selected"
        screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility = View.VISIBLE
        screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility = View.VISIBLE
    }

    screen.isFilterClickEnable = true
    screen.findViewById<ProgressBar>(R.id.pr_loading).visibility = View.GONE
    // When opened from a notification, the grid stays hidden.
    screen.findViewById<LinearLayout>(R.id.ll_grid_list).visibility =
        if (fromNF) View.GONE else View.VISIBLE

    // The list published here feeds the cached-list fallback above on a later load that returns
    // nothing.
    InboxDataViewModel.getInstance().setDataList(screen.mDataList)
    screen.settingAdapter(screen.mDataList)
    screen.approveAllRequests(screen.mDataList)
    screen.rejectAllRequests(screen.mDataList)
}
