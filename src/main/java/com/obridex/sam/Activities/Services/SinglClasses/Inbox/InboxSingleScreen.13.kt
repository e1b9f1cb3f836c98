package com.obridex.sam.Activities.Services.SinglClasses.Inbox

import android.app.Dialog
import android.content.res.ColorStateList
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.AttachedFilsListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest.SubItemsDetailsListAdapterApprover
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel
import com.obridex.sam.R
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Activity hosting the inbox detail screen. Only the purchase request details dialog is built
 * here; it draws on helpers inherited from BaseActivityForDrawer.
 */
class InboxSingleScreen : BaseActivityForDrawer() {
    /**
     * Set to true once the details dialog has been shown. Within this class nothing resets it.
     */
    private var detailsClick=false

    // Builds the PR details dialog, fills its views from the PR item, its attachments and its
    // material items, colours the approval steps and shows the dialog.
    private fun showPRDetailsDialog(item:PRPendingApprovalsModel.Results,date:String?,time:String?,status:String?,listOfAttachments:List<POAttachmentsModel.Results>?) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custome_layout_popup_pr_history_item)
        val tvCreatedBy = dialog.findViewById<TextView>(R.id.tv_created_by)
        val tvStatus = dialog.findViewById<TextView>(R.id.tv_status)
        val statusView = dialog.findViewById<View>(R.id.view_status)
        val tvDate = dialog.findViewById<TextView>(R.id.tv_date)
        val tvHeaderNote = dialog.findViewById<TextView>(R.id.tv_heater_note)
        val tvTime = dialog.findViewById<TextView>(R.id.tv_time)
        val tvPrNo = dialog.findViewById<TextView>(R.id.tv_pr_no)
        val tvPrice = dialog.findViewById<TextView>(R.id.tv_price)
        val tvShortText = dialog.findViewById<TextView>(R.id.tv_short_text)

        val tvDocType = dialog.findViewById<TextView>(R.id.tv_doc_type)
        val tvItemCategory = dialog.findViewById<TextView>(R.id.tv_item_category)
        val tvUom = dialog.findViewById<TextView>(R.id.tv_uom)
        val tvPlantNo = dialog.findViewById<TextView>(R.id.tv_plant_no)

        val tvPrOrganization = dialog.findViewById<TextView>(R.id.tv_pr_organization)
        val tvMaterialGroup = dialog.findViewById<TextView>(R.id.tv_material_group)
        val tvQuantity = dialog.findViewById<TextView>(R.id.tv_quantity)
        val tvQuantityUnitPrice = dialog.findViewById<TextView>(R.id.tv_quantity_unit_price)
        val tvAnnualBudge = dialog.findViewById<TextView>(R.id.tv_annual_budge)
        val ll_annual_budge = dialog.findViewById<LinearLayout>(R.id.ll_annual_budge)

        val tvFinance = dialog.findViewById<TextView>(R.id.tv_finance)
        val tvLineManager = dialog.findViewById<TextView>(R.id.tv_line_manager)
        val tvProcurementManager = dialog.findViewById<TextView>(R.id.tv_procurement_manager)
        val tv2D = dialog.findViewById<TextView>(R.id.tv_2_d)
        val tv3D = dialog.findViewById<TextView>(R.id.tv_3_d)
        val tv4D = dialog.findViewById<TextView>(R.id.tv_4_d)
        val tvAcAssignmentType = dialog.findViewById<TextView>(R.id.tv_ac_assignment_category)
        val rlCancelBtdialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val viewBgCreated = dialog.findViewById<View>(R.id.view_bg_created)
        val rlCircleCreated = dialog.findViewById<RelativeLayout>(R.id.rl_circle_created)
        val ivCreated = dialog.findViewById<ImageView>(R.id.iv_created)



        val viewBgFinance = dialog.findViewById<View>(R.id.view_bg_finance)
        val rlCircleFinance = dialog.findViewById<RelativeLayout>(R.id.rl_circle_finance)
        val llUnitPrice = dialog.findViewById<LinearLayout>(R.id.ll_unit_price)
        val ivFinance = dialog.findViewById<ImageView>(R.id.iv_finance)
        val ivFinanceCross = dialog.findViewById<ImageView>(R.id.iv_finance_c)


        val  tvCostCenterAndGlAcc= dialog.findViewById<TextView>(R.id.tv_cost_center_and_gl_acc)
        val  tvGLAcc= dialog.findViewById<TextView>(R.id.tv_gl_acc)
        val viewBgLineManager = dialog.findViewById<View>(R.id.view_bg_line_manager)
        val rlCircleLineManager = dialog.findViewById<RelativeLayout>(R.id.rl_circle_line_manager)
        val ivLineManager = dialog.findViewById<ImageView>(R.id.iv_line_manager)
        val ivLineManagerCross = dialog.findViewById<ImageView>(R.id.iv_line_manager_c)


        val viewBgProcurementManager = dialog.findViewById<View>(R.id.view_bg_pr_manager)
        val rlCircleProcurementManager = dialog.findViewById<RelativeLayout>(R.id.rl_circle_pr_manager)
        val ivProcurementManager = dialog.findViewById<ImageView>(R.id.iv_pr_manager)
        val ivProcurementManagerCross = dialog.findViewById<ImageView>(R.id.iv_pr_manager_c)

        val llUom = dialog.findViewById<LinearLayout>(R.id.ll_uom)
        val llCs = dialog.findViewById<LinearLayout>(R.id.ll_cs)
        val llGlAc = dialog.findViewById<LinearLayout>(R.id.ll_gl_ac)
        val llQty = dialog.findViewById<LinearLayout>(R.id.ll_qty)
        val llSliderItems = dialog.findViewById<LinearLayout>(R.id.ll_slider_items)
        val viewPager = dialog.findViewById<ViewPager2>(R.id.pr_item_materials_viewpager)
        val indicator = dialog.findViewById<ScrollingPagerIndicator>(R.id.indicator)
        val tabLayout = dialog.findViewById<TabLayout>(R.id.pr_material_item_tab_layout)
        val tvItemsCount = dialog.findViewById<TextView>(R.id.tv_selected)
        llSliderItems.visibility = View.VISIBLE
        dialog.findViewById<LinearLayout>(R.id.progress_status).visibility = View.VISIBLE
        val subItemsRecyclerView = dialog.findViewById<RecyclerView>(R.id.rc_sub_material_items)
        val llAttachements = dialog.findViewById<LinearLayout>(R.id.ll_attechements)
        val rcAttachment = dialog.findViewById<RecyclerView>(R.id.rc_attachments)
        val attachementLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rcAttachment.setLayoutManager(attachementLayoutManager)
        // A null attachment list is not treated as empty. It takes the else branch, where let
        // yields a null adapter, and the attachments section stays visible.
        if (listOfAttachments?.isEmpty() == true) {
            llAttachements.visibility=View.GONE
        } else {
            // The lambda can use listOfAttachments directly because a parameter cannot change
            // after the null check in let. pos indexes that same list.
            val adapter = listOfAttachments?.let { AttachedFilsListAdapter(this, it, object : CustomListItemClick {
                override fun onCustomListItemClick(pos: Int) {
                    val item =listOfAttachments.get(pos)
                    val documentId = item.DocumentId
                    val docuentVarient=item.DocumentVariant
                    val extension = document_variant_extension.get(docuentVarient)
                    // The local file name is the document id plus the extension for its variant.
                    // For example, id "123" with extension "pdf" gives "123.pdf".
                    val file = getFile(documentId+"."+extension)
                    // The attachment is downloaded only when no local copy exists; an existing
                    // file is opened without a network call.
                    if (!file.exists()) {
                        val entityName=7
                        var fileStoragePath=""

                        downloadAttachments(documentId,entityName,file, fileStoragePath)
                    }else{
                        openFile(file)
                    }
                }

            })}
            rcAttachment.adapter = adapter
        }
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val listPRItems = item.listOfPRItems
        // With no PR items the material pager, the sub-item list's layout manager and its adapter
        // are never set.
        if (listPRItems != null) {
            settingPRItemMaterialsAdapter(listPRItems,viewPager,tvPrice,tvShortText,indicator,tvItemsCount,subItemsRecyclerView,tvMaterialGroup, tvPlantNo, tvUom, tvCostCenterAndGlAcc, tvGLAcc, tvQuantity, tvQuantityUnitPrice, ll_annual_budge, tvAnnualBudge)
            subItemsRecyclerView.setLayoutManager(layoutManager)
            // Sub-items come from the first PR item only. The adapter is null when that item, its
            // sub-item results or its plant is null. This expects at least one item, since get(0)
            // is read without a size check.
            val adapter = listPRItems.get(0)?.inboxSubItemCollection?.results?.let {
                listPRItems.get(
                    0
                )?.plant?.let { it1 ->
                    SubItemsDetailsListAdapterApprover(this, it1,
                        it
                    )
                }
            }
            subItemsRecyclerView.adapter = adapter
        }


        var relDate2=listPRItems?.get(0)?.relDate2
        var relDate3=listPRItems?.get(0)?.relDate3
        var relDate4=listPRItems?.get(0)?.relDate4
        // Each release date is written only when present; otherwise the text view keeps what the
        // layout gives it.
        if(!relDate2.isNullOrEmpty()){
            val dateParsed = ConstantFunctions.parseDateToddMMMYYY(relDate2 ?: "")
            tv2D.setText(dateParsed)
        }
        if(!relDate3.isNullOrEmpty()){
            val dateParsed = ConstantFunctions.parseDateToddMMMYYY(relDate3 ?: "")
            tv3D.setText(dateParsed)
        }
        if(!relDate4.isNullOrEmpty()){
            val dateParsed = ConstantFunctions.parseDateToddMMMYYY(relDate4 ?: "")
            tv4D.setText(dateParsed)
        }
        var grossPrice=""
        // A null date becomes "" and is passed to the parser only when non-empty.
        var po_date=date?:""

        if(po_date.isNotEmpty()){
            po_date= ConstantFunctions.parseDateToddMMMYYY(po_date)
        }
        var PRNumber=item.PRNumber
        var plantNumber=listPRItems?.get(0)?.plantTxt
        var price=listPRItems?.get(0)?.price
        var totalPrice=listPRItems?.get(0)?.totalPrice
        // A missing total shows as zero and a missing currency as AED. For example, a null total
        // and a null currency display "0.0 AED".
        if(totalPrice.isNullOrEmpty()){
            totalPrice="0.0"
        }
        var currency=listPRItems?.get(0)?.currency
        if(currency.isNullOrEmpty()){
            currency="AED"
        }
        // Leading zeros are stripped only from non-empty values, so a null or empty PR number
        // reaches the view unchanged.
        if(!PRNumber.isNullOrEmpty()){
            PRNumber=ConstantFunctions.removeLeadingZeros(PRNumber)
        }
        if(!plantNumber.isNullOrEmpty()){
            plantNumber=ConstantFunctions.removeLeadingZeros(plantNumber)
        }
        var documentType=item.documentType?:""


        // Document type codes are replaced by display labels. Codes other than these three are
        // shown as received. A service request hides the unit, cost centre, G/L account, quantity
        // and unit price rows.
        if(documentType=="ZSER"){
            llUom.visibility = View.GONE
            llCs.visibility = View.GONE
            llGlAc.visibility = View.GONE
            llQty.visibility = View.GONE
            llUnitPrice.visibility = View.GONE
            documentType="Service"
        }
        if(documentType=="ZSTD"){
            documentType="Consumption"
        }
        if(documentType=="ZAST"){
            documentType="Asset"
        }
        // This passed-in status is overwritten by the summary checks below when any of steps 2 to
        // 4 matches. Otherwise it stays as shown.
        tvStatus.text=status
        tvQuantityUnitPrice.text=price + " " + currency
        tvPrice.text= totalPrice+" "+currency
        tvPrNo.text = PRNumber
        tvDate.text = po_date
        tvTime.text=time
        tvDocType.text=documentType
        // grossPrice is never reassigned, so a null plant shows as blank.
        tvPlantNo.text=plantNumber?:grossPrice
        tvItemCategory.text=item.itemCategory
        // This runs after settingPRItemMaterialsAdapter has received ll_annual_budge, so the row
        // ends up hidden whatever visibility that call set synchronously.
        ll_annual_budge.visibility = View.GONE
        tvCreatedBy.text=listPRItems?.get(0)?.processor
        tvAcAssignmentType.text=item.acctAssignCategory
        tvHeaderNote.text=listPRItems?.get(0)?.headerText
        tvMaterialGroup.text=listPRItems?.get(0)?.matGrp
        tvPrOrganization.text=listPRItems?.get(0)?.purOrg

        tvQuantity.text=listPRItems?.get(0)?.quantity
        tvUom.text=listPRItems?.get(0)?.unit
        tvShortText.text=listPRItems?.get(0)?.shortText

        tvGLAcc.text=listPRItems?.get(0)?.GLAccount

        tvCostCenterAndGlAcc.text = listPRItems?.get(0)?.costCentre


        val status2=item.status2
        val status3=item.status3
        val status4=item.status4
        val status5=item.status5
        // Summary status, case-insensitive. Precedence is fixed: a current approver at any step
        // wins over a rejection, and a rejection wins over a release. For example, status2
        // "released" with status3 "current approver" shows Pending. equals with ignoreCase gives
        // false for a null status rather than throwing.
        if(status2.equals("CURRENT APPROVER",true)||status3.equals("CURRENT APPROVER",true)||status4.equals("CURRENT APPROVER",true)){
            tvStatus.text = "Pending"
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
            statusView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
        }else if(status2.equals("REJECTED",true)||status3.equals("REJECTED",true)||status4.equals("REJECTED",true)){
            tvStatus.text = "Rejected"
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            statusView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
        }else if(status2.equals("RELEASED",true)||status3.equals("RELEASED",true)||status4.equals("RELEASED",true)){
            tvStatus.text = "Approved"
            tvStatus.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            statusView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green))
        }
        // Step colouring checks the steps in order, so the earliest current or rejected step
        // decides the whole timeline. These comparisons are case-sensitive, unlike the summary
        // above. A value in other case matches no branch and falls to the final one.
        if(status2=="CURRENT APPROVER"){

            // Status 2 is the current approver: only the creation step is marked done, and the
            // later steps are drawn as outlined, pending circles.
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility=View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_with_boundry)
            ivFinance.visibility = View.GONE
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))


            rlCircleLineManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivLineManager.visibility = View.GONE
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))


            rlCircleProcurementManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivProcurementManager.visibility = View.GONE
            viewBgProcurementManager.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))

        }else if(status2=="REJECTED"){
            // Step 2 rejected: the finance circle turns red with a cross, and its date and label
            // are drawn in red. The later steps stay pending.
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility=View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_red)
            ivFinance.visibility = View.GONE
            ivFinanceCross.visibility = View.VISIBLE

            tv2D.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tvFinance.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))



            rlCircleLineManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivLineManager.visibility = View.GONE
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))


            rlCircleProcurementManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivProcurementManager.visibility = View.GONE
            viewBgProcurementManager.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))

        }else if(status3=="CURRENT APPROVER"){
            // Step 3 is the current approver: creation and finance are done. The line manager
            // check icon is shown on an outlined circle.
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility=View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))


            rlCircleLineManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivLineManager.visibility = View.VISIBLE
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))


            rlCircleProcurementManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivProcurementManager.visibility = View.GONE
            viewBgProcurementManager.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))
        }else if(status3=="REJECTED"){
            // Step 3 rejected: creation and finance are done, and the line manager circle, date
            // and label turn red with a cross.
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility=View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))



            rlCircleLineManager.setBackgroundResource(R.drawable.circle_red)
            ivLineManager.visibility = View.GONE
            ivLineManagerCross.visibility = View.VISIBLE

            tv3D.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tvLineManager.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))


            rlCircleProcurementManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivProcurementManager.visibility = View.GONE
            viewBgProcurementManager.setBackgroundColor(ContextCompat.getColor(this, R.color.hintColor))

        }else if(status4=="CURRENT APPROVER"){
            // Step 4 is the current approver: every step before procurement is done. Procurement
            // keeps an outlined circle, but its connector is blue.
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility=View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))


            rlCircleLineManager.setBackgroundResource(R.drawable.circle_blue)
            ivLineManager.visibility = View.VISIBLE
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))


            rlCircleProcurementManager.setBackgroundResource(R.drawable.circle_with_boundry)
            ivProcurementManager.visibility = View.GONE
            viewBgProcurementManager.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))
        }else if(status4=="REJECTED"){
            // Step 4 rejected: earlier steps are done, and the procurement circle, date and label
            // turn red with a cross.
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility=View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleLineManager.setBackgroundResource(R.drawable.circle_blue)
            ivLineManager.visibility = View.VISIBLE
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleProcurementManager.setBackgroundResource(R.drawable.circle_red)
            ivProcurementManager.visibility = View.GONE
            ivProcurementManagerCross.visibility = View.VISIBLE

            tv4D.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tvProcurementManager.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            viewBgProcurementManager.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))
        }else{
            // No step is current or rejected, which covers all released and all null statuses.
            // Every step is drawn as complete.
            rlCircleCreated.setBackgroundResource(R.drawable.circle_blue)
            ivCreated.visibility=View.VISIBLE
            viewBgCreated.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))

            rlCircleFinance.setBackgroundResource(R.drawable.circle_blue)
            ivFinance.visibility = View.VISIBLE
            viewBgFinance.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))


            rlCircleLineManager.setBackgroundResource(R.drawable.circle_blue)
            ivLineManager.visibility = View.VISIBLE
            viewBgLineManager.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))


            rlCircleProcurementManager.setBackgroundResource(R.drawable.circle_blue)
            ivProcurementManager.visibility = View.VISIBLE
            viewBgProcurementManager.setBackgroundColor(ContextCompat.getColor(this, R.color.home_blue))
        }
        // Closing is handed to onCancelDialogClick together with the dialog and the clicked view.
        rlCancelBtdialog.setOnClickListener {
            onCancelDialogClick(rlCancelBtdialog,dialog,it)
        }

        dialog.setCancelable(true)

        // Set the dialog window properties
        val window = dialog.window!!
        // A transparent window background lets the layout's own shape show, instead of the default
        // dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem

        // Adjust the dialog size to the desired proportions
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.8).toInt()
        dialog.window!!.setLayout(width, height)


        // Show the custom dialog
        dialog.show()
        // Set only after show(), so the flag never marks a dialog that failed to build.
        detailsClick=true
    }
  
  
}
