package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Models.Services.SingleScreens.InboxModelSingle
import com.obridex.sam.R

/**
 * Activity that shows a single inbox screen and its type filter dialog.
 */
class InboxSingleScreen : BaseActivityForDrawer() {
    private var detailsClick = false

    /**
     * Each item's isSelected flag is the filter state. The dialog changes these flags in place, so
     * a selection lasts until cancel or a later change clears it.
     */
    private var mDataList = ArrayList<InboxModelSingle.Base>()

    // Builds the filter dialog, hides the groups with no items, syncs the check marks
    // with the current selection and wires up the click handlers.
    private fun showFilterDialog(filteredDataList: ArrayList<InboxModelSingle.Base>) {
        val dialog = Dialog(this)
        // Must come before setContentView. A window feature cannot be requested once content has
        // been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_layout_inbox_filter_dialog)

        val ll_select_all = dialog.findViewById<LinearLayout>(R.id.ll_select_all)
        val contract_ll = dialog.findViewById<LinearLayout>(R.id.ll_contract)
        val hr_ll = dialog.findViewById<LinearLayout>(R.id.ll_hr)
        val pr_ll = dialog.findViewById<LinearLayout>(R.id.ll_pr)
        val po_ll = dialog.findViewById<LinearLayout>(R.id.ll_po)
        val vr_ll = dialog.findViewById<LinearLayout>(R.id.ll_vr)

        val ivSelectAllChecked = dialog.findViewById<ImageView>(R.id.iv_selected_select_all)
        val ivSelectAllUnchecked = dialog.findViewById<ImageView>(R.id.iv_select_all)
        val ivSelectContractChecked = dialog.findViewById<ImageView>(R.id.iv_selected_contract)
        val ivSelectContractUnchecked = dialog.findViewById<ImageView>(R.id.iv_contract)
        val ivSelectHrChecked = dialog.findViewById<ImageView>(R.id.iv_selected_hr)
        val ivSelectHrUnchecked = dialog.findViewById<ImageView>(R.id.iv_hr)
        val ivSelectPrChecked = dialog.findViewById<ImageView>(R.id.iv_selected_pr)
        val ivSelectPrUnchecked = dialog.findViewById<ImageView>(R.id.iv_pr)
        val ivSelectPoChecked = dialog.findViewById<ImageView>(R.id.iv_selected_po)
        val ivSelectPoUnchecked = dialog.findViewById<ImageView>(R.id.iv_po)
        val ivSelectVrChecked = dialog.findViewById<ImageView>(R.id.iv_selected_vr)
        val ivSelectVrUnchecked = dialog.findViewById<ImageView>(R.id.iv_vr)

        val isPrExist = mDataList.any { it.type == "PR" }
        val isPoExist = mDataList.any { it.type == "PO" }
        val isCoExist = mDataList.any { it.type == "CO" }
        val isAcExist = mDataList.any { it.type == "AC" }
        val isPipoExist = mDataList.any { it.type == "PIPO" }
        val isToExist = mDataList.any { it.type == "TO" }
        val isVrExist = mDataList.any { it.type == "VR" }

        if (!isPrExist) {
            pr_ll.visibility = View.GONE
        }
        if (!isPoExist) {
            po_ll.visibility = View.GONE
        }
        if (!isCoExist) {
            contract_ll.visibility = View.GONE
        }
        // The HR group covers the AC, PIPO and TO types
        if (!isAcExist && !isPipoExist && !isToExist) {
            hr_ll.visibility = View.GONE
        }
        if (!isVrExist) {
            vr_ll.visibility = View.GONE
        }

        val rlCancelBtDialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        // Cancel clears the selection on every item, not just the ones changed while the dialog
        // was open, so the earlier selection is lost.
        rlCancelBtDialog.setOnClickListener {
            mDataList.onEach {
                it.isSelected = false
            }
            dialog.dismiss()
            detailsClick = false
        }

        // When mDataList is empty the body never runs, so every check mark keeps the visibility
        // the layout gives it.
        for (i in 0 until mDataList.size) {
            // The all-selected branch sets every mark, but the per-group checks below then
            // overwrite the group marks. Only the select-all mark keeps the global result.
            val allSelected = mDataList.all { it.isSelected }

            if (allSelected) {
                ivSelectAllChecked.visibility = View.VISIBLE
                ivSelectAllUnchecked.visibility = View.GONE
                ivSelectContractChecked.visibility = View.VISIBLE
                ivSelectContractUnchecked.visibility = View.GONE
                ivSelectHrChecked.visibility = View.VISIBLE
                ivSelectHrUnchecked.visibility = View.GONE
                ivSelectPrChecked.visibility = View.VISIBLE
                ivSelectPrUnchecked.visibility = View.GONE
                ivSelectPoChecked.visibility = View.VISIBLE
                ivSelectPoUnchecked.visibility = View.GONE
                ivSelectVrChecked.visibility = View.VISIBLE
                ivSelectVrUnchecked.visibility = View.GONE

            } else {
                ivSelectAllChecked.visibility = View.GONE
                ivSelectAllUnchecked.visibility = View.VISIBLE
                ivSelectContractChecked.visibility = View.GONE
                ivSelectContractUnchecked.visibility = View.VISIBLE
                ivSelectHrChecked.visibility = View.GONE
                ivSelectHrUnchecked.visibility = View.VISIBLE
                ivSelectPrChecked.visibility = View.GONE
                ivSelectPrUnchecked.visibility = View.VISIBLE
                ivSelectPoChecked.visibility = View.GONE
                ivSelectPoUnchecked.visibility = View.VISIBLE
                ivSelectVrChecked.visibility = View.GONE
                ivSelectVrUnchecked.visibility = View.VISIBLE
            }

            val contractList = mDataList.filter { it.type == "CO" }
            // The isNotEmpty check is needed because all() on an empty list is true. Without it, a
            // type with no items would show as checked.
            val isAllContractSelected =
                contractList.all { it.isSelected } && contractList.isNotEmpty()

            val poList = mDataList.filter { it.type == "PO" }
            val isAllPoSelected =
                poList.all { it.isSelected } && poList.isNotEmpty()

            val prList = mDataList.filter { it.type == "PR" }
            val isAllPrSelected =
                prList.all { it.isSelected } && prList.isNotEmpty()

            val acList = mDataList.filter { it.type == "AC" }
            val isAllAcSelected =
                acList.all { it.isSelected } && acList.isNotEmpty()

            val pipoList = mDataList.filter { it.type == "PIPO" }
            val isAllPipoSelected =
                pipoList.all { it.isSelected } && pipoList.isNotEmpty()

            val toList = mDataList.filter { it.type == "TO" }
            val isAllToSelected =
                toList.all { it.isSelected } && toList.isNotEmpty()

            val vrList = mDataList.filter { it.type == "VR" }
            val isAllVrSelected =
                vrList.all { it.isSelected } && vrList.isNotEmpty()

            if (isAllContractSelected) {
                ivSelectContractChecked.visibility = View.VISIBLE
                ivSelectContractUnchecked.visibility = View.GONE
            } else {
                ivSelectContractChecked.visibility = View.GONE
                ivSelectContractUnchecked.visibility = View.VISIBLE
            }

            if (isAllPoSelected) {
                ivSelectPoChecked.visibility = View.VISIBLE
                ivSelectPoUnchecked.visibility = View.GONE
            } else {
                ivSelectPoChecked.visibility = View.GONE
                ivSelectPoUnchecked.visibility = View.VISIBLE
            }

            if (isAllPrSelected) {
                ivSelectPrChecked.visibility = View.VISIBLE
                ivSelectPrUnchecked.visibility = View.GONE
            } else {
                ivSelectPrChecked.visibility = View.GONE
                ivSelectPrUnchecked.visibility = View.VISIBLE
            }

            // The HR mark counts as checked when any one of its three types is fully selected. For
            // example, all AC items selected and no TO items selected still shows HR checked.
            if (isAllPipoSelected || isAllAcSelected || isAllToSelected) {
                ivSelectHrChecked.visibility = View.VISIBLE
                ivSelectHrUnchecked.visibility = View.GONE
            } else {
                ivSelectHrChecked.visibility = View.GONE
                ivSelectHrUnchecked.visibility = View.VISIBLE
            }

            if (isAllVrSelected) {
                ivSelectVrChecked.visibility = View.VISIBLE
                ivSelectVrUnchecked.visibility = View.GONE
            } else {
                ivSelectVrChecked.visibility = View.GONE
                ivSelectVrUnchecked.visibility = View.VISIBLE
            }
        }

        // Group clicks below never touch the select-all mark. It is only worked out again when the
        // dialog is built anew.
        ll_select_all.setOnClickListener {
            // The visibility of the checked image is the toggle state. Flipping the images without
            // updating the flags, or the other way round, puts the two out of step.
            if (ivSelectAllChecked.visibility == View.GONE) {
                ivSelectAllChecked.visibility = View.VISIBLE
                ivSelectAllUnchecked.visibility = View.GONE
                ivSelectContractChecked.visibility = View.VISIBLE
                ivSelectContractUnchecked.visibility = View.GONE
                ivSelectHrChecked.visibility = View.VISIBLE
                ivSelectHrUnchecked.visibility = View.GONE
                ivSelectPrChecked.visibility = View.VISIBLE
                ivSelectPrUnchecked.visibility = View.GONE
                ivSelectPoChecked.visibility = View.VISIBLE
                ivSelectPoUnchecked.visibility = View.GONE
                ivSelectVrChecked.visibility = View.VISIBLE
                ivSelectVrUnchecked.visibility = View.GONE
                mDataList.onEach {
                    it.isSelected = true
                }
            } else {
                ivSelectAllChecked.visibility = View.GONE
                ivSelectAllUnchecked.visibility = View.VISIBLE
                ivSelectContractChecked.visibility = View.GONE
                ivSelectContractUnchecked.visibility = View.VISIBLE
                ivSelectHrChecked.visibility = View.GONE
                ivSelectHrUnchecked.visibility = View.VISIBLE
                ivSelectPrChecked.visibility = View.GONE
                ivSelectPrUnchecked.visibility = View.VISIBLE
                ivSelectPoChecked.visibility = View.GONE
                ivSelectPoUnchecked.visibility = View.VISIBLE
                ivSelectVrChecked.visibility = View.GONE
                ivSelectVrUnchecked.visibility = View.VISIBLE
                mDataList.onEach {
                    it.isSelected = false
                }
            }
        }

        // Both marks are set inside onEach, so they change only if at least one CO item exists.
        // With none, a click changes nothing.
        contract_ll.setOnClickListener {
            if (ivSelectContractChecked.visibility == View.GONE) {
                mDataList.filter { it.type == "CO" }.onEach {
                    ivSelectContractChecked.visibility = View.VISIBLE
                    ivSelectContractUnchecked.visibility = View.GONE
                    it.isSelected = true
                }
            } else {
                mDataList.filter { it.type == "CO" }.onEach {
                    ivSelectContractChecked.visibility = View.GONE
                    ivSelectContractUnchecked.visibility = View.VISIBLE
                    it.isSelected = false
                }
            }
        }

        hr_ll.setOnClickListener {
            if (ivSelectHrChecked.visibility == View.GONE) {
                mDataList.filter { it.type == "AC" || it.type == "TO" || it.type == "PIPO" }.onEach {
                    ivSelectHrChecked.visibility = View.VISIBLE
                    ivSelectHrUnchecked.visibility = View.GONE
                    it.isSelected = true
                }
            } else {
                mDataList.filter { it.type == "AC" || it.type == "TO" || it.type == "PIPO" }.onEach {
                    ivSelectHrChecked.visibility = View.GONE
                    ivSelectHrUnchecked.visibility = View.VISIBLE
                    it.isSelected = false
                }
            }
        }

        pr_ll.setOnClickListener {
            if (ivSelectPrChecked.visibility == View.GONE) {
                mDataList.filter { it.type == "PR" }.onEach {
                    ivSelectPrChecked.visibility = View.VISIBLE
                    ivSelectPrUnchecked.visibility = View.GONE
                    it.isSelected = true
                }
            } else {
                mDataList.filter { it.type == "PR" }.onEach {
                    ivSelectPrChecked.visibility = View.GONE
                    ivSelectPrUnchecked.visibility = View.VISIBLE
                    it.isSelected = false
                }
            }
        }

        po_ll.setOnClickListener {
            if (ivSelectPoChecked.visibility == View.GONE) {
                mDataList.filter { it.type == "PO" }.onEach {
                    ivSelectPoChecked.visibility = View.VISIBLE
                    ivSelectPoUnchecked.visibility = View.GONE
                    it.isSelected = true
                }
            } else {
                mDataList.filter { it.type == "PO" }.onEach {
                    ivSelectPoChecked.visibility = View.GONE
                    ivSelectPoUnchecked.visibility = View.VISIBLE
                    it.isSelected = false
                }
            }
        }

        vr_ll.setOnClickListener {
            // Only VR items with a non-empty vr_number are toggled here, and the mark flips only
            // if at least one such item exists. Select all still selects VR items without a
            // number.
            if (ivSelectVrChecked.visibility == View.GONE) {
                mDataList.onEach {
                    if (it.type == "VR" && !(it.vr_number.isNullOrEmpty())) {
                        ivSelectVrChecked.visibility = View.VISIBLE
                        ivSelectVrUnchecked.visibility = View.GONE
                        it.isSelected = true
                    }
                }
            } else {
                mDataList.onEach {
                    if (it.type == "VR" && !(it.vr_number.isNullOrEmpty())) {
                        ivSelectVrChecked.visibility = View.GONE
                        ivSelectVrUnchecked.visibility = View.VISIBLE
                        it.isSelected = false
                    }
                }
            }
        }
        dialog.setCancelable(true)
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow()!!
            .setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog is sized from the screen. For example, a 1080 × 2340 px display gives 702 ×
        // 1053 px.
        val desiredWidth = ((resources.displayMetrics.widthPixels) * 0.65).toInt()
        val desiredHeight = ((resources.displayMetrics.heightPixels) * 0.45).toInt()
        dialog.getWindow()!!.setLayout(desiredWidth, desiredHeight)
        // With END gravity, layoutParams.x is an offset measured in from the right edge (or the
        // left edge in RTL). y is an offset from the top because no vertical gravity is set.
        dialog.getWindow()!!.setGravity(Gravity.END)
        val layoutParams = dialog.getWindow()!!.getAttributes()
        layoutParams.x = resources.getDimensionPixelSize(R.dimen.padding_left)
        layoutParams.y = resources.getDimensionPixelSize(R.dimen.sb44)
        dialog.getWindow()!!.setAttributes(layoutParams)
        dialog.show()
        // detailsClick is cleared both here and in the cancel handler.
        detailsClick = false
    }
}
