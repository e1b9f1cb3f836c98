package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.SingleAdapters.InboxAdapter.InboxAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import com.obridex.sam.R

// Inbox screen; the filter dialog handlers below toggle the selection state of the
// inbox items by type and refresh the selected-item count.
class InboxSingleScreen : BaseActivityForDrawer() {

    /**
     * The filter handlers mutate isSelected on these items in place, and the adapter is only told
     * to redraw afterwards.
     */
    private var mDataList = ArrayList<InboxModelSingle.Base>()
    private var adapter: InboxAdapter? = null
    private var detailsClick = false

    /**
     * Cancelling closes the dialog and resets detailsClick, so the flag does not stay set after
     * the dialog is gone.
     */
    private fun onCancelDialogClick(
        rl_cancel_bt_dialog: RelativeLayout,
        dialog: Dialog,
        screen: InboxSingleScreen,
        view: View?
    ) {
        ConstantFunctions.applyClickEffect(rl_cancel_bt_dialog)
        dialog.dismiss()
        screen.detailsClick = false
    }

    /**
     * Select-all drives all of the type icons to the same state as its own icon, then sets or
     * clears the selection flag on every item in the list.
     */
    private fun onSelectAllClick(
        ll_select_all: LinearLayout,
        iv_selected_select_all: ImageView,
        iv_select_all: ImageView,
        iv_selected_contract: ImageView,
        iv_contract: ImageView,
        iv_selected_hr: ImageView,
        iv_hr: ImageView,
        iv_selected_pr: ImageView,
        iv_pr: ImageView,
        iv_selected_po: ImageView,
        iv_po: ImageView,
        iv_selected_vr: ImageView,
        iv_vr: ImageView,
        screen: InboxSingleScreen,
        view: View?
    ) {
        ConstantFunctions.applyClickEffect(ll_select_all)
        // The toggle state lives only in the icon visibility, not in the data. The filled icon
        // being VISIBLE means "selected", and each filled/plain pair always has exactly one of the
        // two visible.
        if (iv_selected_select_all.visibility == View.VISIBLE) {
            iv_selected_select_all.visibility = View.GONE
            iv_select_all.visibility = View.VISIBLE
            iv_selected_contract.visibility = View.GONE
            iv_contract.visibility = View.VISIBLE
            iv_selected_hr.visibility = View.GONE
            iv_hr.visibility = View.VISIBLE
            iv_selected_pr.visibility = View.GONE
            iv_pr.visibility = View.VISIBLE
            iv_selected_po.visibility = View.GONE
            iv_po.visibility = View.VISIBLE
            iv_selected_vr.visibility = View.GONE
            iv_vr.visibility = View.VISIBLE

            // On an empty list the loop is skipped, and the recount below yields 0, which hides
            // the count and the bulk bar.
            if (!screen.mDataList.isNullOrEmpty()) {
                val size: Int = screen.mDataList.size
                var count = 0
                for (i in 0 until size) {
                    screen.mDataList?.get(i)?.isSelected = false
                    if (screen.mDataList?.get(i)?.isSelected!!) {
                        count++
                    }
                    if (count == 0) {
                        screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                            View.GONE
                        screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                            View.GONE
                    } else {
                        screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                            View.VISIBLE
                        screen.findViewById<TextView>(R.id.tv_selected_item_count).text =
                            "Total " + count + " Selected"
                        screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                            View.VISIBLE
                    }
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        } else {
            iv_selected_select_all.visibility = View.VISIBLE
            iv_select_all.visibility = View.GONE
            iv_selected_contract.visibility = View.VISIBLE
            iv_contract.visibility = View.GONE
            iv_selected_hr.visibility = View.VISIBLE
            iv_hr.visibility = View.GONE
            iv_selected_pr.visibility = View.VISIBLE
            iv_pr.visibility = View.GONE
            iv_selected_po.visibility = View.VISIBLE
            iv_po.visibility = View.GONE
            iv_selected_vr.visibility = View.VISIBLE
            iv_vr.visibility = View.GONE

            if (!screen.mDataList.isNullOrEmpty()) {
                val size: Int = screen.mDataList.size
                var count = 0
                for (i in 0 until size) {
                    // Select-all marks every item regardless of its type, including types that
                    // none of the filter buttons handle.
                    screen.mDataList?.get(i)?.isSelected = true
                    if (screen.mDataList?.get(i)?.isSelected!!) {
                        count++
                    }
                    if (count == 0) {
                        screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                            View.GONE
                        screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                            View.GONE
                    } else {
                        screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                            View.VISIBLE
                        screen.findViewById<TextView>(R.id.tv_selected_item_count).text =
                            "Total " + count + " Selected"
                        screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                            View.VISIBLE
                    }
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        }
        // Recount the selected items and show or hide the bulk approve/reject bar
        val count = screen.mDataList.count { it.isSelected }
        // The bar's final state is set here from the whole list, so it reflects every item's flag
        // after the branch above has run. For example, 4 of 7 items selected shows "Total 4
        // Selected", and 0 hides both the count and the bulk approve/reject bar.
        if (count > 0) {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.VISIBLE
            screen.findViewById<TextView>(R.id.tv_selected_item_count).text =
                "Total " + count + " Selected"
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.VISIBLE
        } else {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.GONE
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.GONE
        }
        // This runs after the flags and the bar are updated, so it sees the final selection.
        screen.makeTopSelectedData()
    }

    /**
     * This toggles the selection of "CO" items only. Other items keep their flags, and only the
     * contract icon pair changes, while the select-all icons keep their state.
     */
    private fun onContractFilterClick(
        ll_contract: LinearLayout,
        iv_selected_contract: ImageView,
        iv_contract: ImageView,
        screen: InboxSingleScreen,
        view: View?
    ) {
        ConstantFunctions.applyClickEffect(ll_contract)
        if (iv_selected_contract.visibility == View.VISIBLE) {
            iv_selected_contract.visibility = View.GONE
            iv_contract.visibility = View.VISIBLE

            val size: Int = screen.mDataList.size
            for (i in 0 until size) {
                // This is an exact, case-sensitive match, so an item whose type differs in any way
                // is left unchanged by this filter.
                if (screen.mDataList[i].type == "CO") {
                    screen.mDataList[i].isSelected = false
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        } else {
            iv_selected_contract.visibility = View.VISIBLE
            iv_contract.visibility = View.GONE

            val size: Int = screen.mDataList.size
            for (i in 0 until size) {
                if (screen.mDataList[i].type == "CO") {
                    screen.mDataList[i].isSelected = true
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        }
        // The count covers the whole list, not only "CO" items. With 2 "PR" items selected,
        // clearing 3 "CO" items still shows "Total 2 Selected".
        val count = screen.mDataList.count { it.isSelected }
        if (count > 0) {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.VISIBLE
            screen.findViewById<TextView>(R.id.tv_selected_item_count).text =
                "Total " + count + " Selected"
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.VISIBLE
        } else {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.GONE
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.GONE
        }
        // This runs after the flags and the bar are updated, so it sees the final selection.
        screen.makeTopSelectedData()

    }

    /**
     * The HR filter groups three item types, "AC", "PIPO" and "TO", and sets or clears them
     * together.
     */
    private fun onHrFilterClick(
        ll_hr: LinearLayout,
        iv_selected_hr: ImageView,
        iv_hr: ImageView,
        screen: InboxSingleScreen,
        view: View?
    ) {
        ConstantFunctions.applyClickEffect(ll_hr)
        if (iv_selected_hr.visibility == View.VISIBLE) {
            iv_selected_hr.visibility = View.GONE
            iv_hr.visibility = View.VISIBLE

            val size: Int = screen.mDataList.size
            for (i in 0 until size) {
                if (screen.mDataList[i].type == "AC" || screen.mDataList[i].type == "PIPO" || screen.mDataList[i].type == "TO") {
                    screen.mDataList[i].isSelected = false
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        } else {
            iv_selected_hr.visibility = View.VISIBLE
            iv_hr.visibility = View.GONE

            val size: Int = screen.mDataList.size
            for (i in 0 until size) {
                if (screen.mDataList[i].type == "AC" || screen.mDataList[i].type == "PIPO" || screen.mDataList[i].type == "TO") {
                    screen.mDataList[i].isSelected = true
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        }
        val count = screen.mDataList.count { it.isSelected }
        if (count > 0) {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.VISIBLE
            screen.findViewById<TextView>(R.id.tv_selected_item_count).text =
                "Total " + count + " Selected"
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.VISIBLE
        } else {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.GONE
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.GONE
        }
        screen.makeTopSelectedData()

    }

    /**
     * This toggles the selection of "PR" items only. Every other item keeps its current flag.
     */
    private fun onPrFilterClick(
        ll_pr: LinearLayout,
        iv_selected_pr: ImageView,
        iv_pr: ImageView,
        screen: InboxSingleScreen,
        view: View?
    ) {
        ConstantFunctions.applyClickEffect(ll_pr)
        if (iv_selected_pr.visibility == View.VISIBLE) {
            iv_selected_pr.visibility = View.GONE
            iv_pr.visibility = View.VISIBLE

            val size: Int = screen.mDataList.size
            for (i in 0 until size) {
                if (screen.mDataList[i].type == "PR") {
                    screen.mDataList[i].isSelected = false
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        } else {
            iv_selected_pr.visibility = View.VISIBLE
            iv_pr.visibility = View.GONE

            val size: Int = screen.mDataList.size
            for (i in 0 until size) {
                if (screen.mDataList[i].type == "PR") {
                    screen.mDataList[i].isSelected = true
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        }
        val count = screen.mDataList.count { it.isSelected }
        if (count > 0) {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.VISIBLE
            screen.findViewById<TextView>(R.id.tv_selected_item_count).text =
                "Total " + count + " Selected"
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.VISIBLE
        } else {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.GONE
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.GONE
        }
        screen.makeTopSelectedData()
    }

    /**
     * This toggles the selection of "PO" items only. Every other item keeps its current flag.
     */
    private fun onPoFilterClick(
        ll_po: LinearLayout,
        iv_selected_po: ImageView,
        iv_po: ImageView,
        screen: InboxSingleScreen,
        view: View?
    ) {
        ConstantFunctions.applyClickEffect(ll_po)
        if (iv_selected_po.visibility == View.VISIBLE) {
            iv_selected_po.visibility = View.GONE
            iv_po.visibility = View.VISIBLE

            val size: Int = screen.mDataList.size
            for (i in 0 until size) {
                if (screen.mDataList[i].type == "PO") {
                    screen.mDataList[i].isSelected = false
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        } else {
            iv_selected_po.visibility = View.VISIBLE
            iv_po.visibility = View.GONE

            val size: Int = screen.mDataList.size
            for (i in 0 until size) {
                if (screen.mDataList[i].type == "PO") {
                    screen.mDataList[i].isSelected = true
                    screen.adapter?.notifyDataSetChanged()
                }
            }
        }
        val count = screen.mDataList.count { it.isSelected }
        if (count > 0) {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.VISIBLE
            screen.findViewById<TextView>(R.id.tv_selected_item_count).text =
                "Total " + count + " Selected"
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.VISIBLE
        } else {
            screen.findViewById<TextView>(R.id.tv_selected_item_count).visibility =
                View.GONE
            screen.findViewById<LinearLayout>(R.id.ll_approve_reject_all).visibility =
                View.GONE
        }
        screen.makeTopSelectedData()
    }
}
