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
import com.obridex.sam.Activities.BaseActivityForDrawer
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.AttachedFilsListAdapter
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.POSubItemsDetailsListAdapterApprover
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel
import com.obridex.sam.R
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class InboxSingleScreen : BaseActivityForDrawer() {
    /**
     * Set to true once the details dialog has been shown.
     */
    private var detailsClick = false
    /**
     * Shows one purchase order from the inbox in a popup dialog on top of the drawer base
     * activity.
     */
    private var isDarkTheme = false

    // Shows the purchase order details dialog with its approval levels, attachments and material items.
    private fun showPODetailsDialog(
        item: POPendingApprovalsModel.Results,
        materialItemspostion: Int,
        attachments: List<POAttachmentsModel.Results>?
    ) {
        var dialogWidth = 0
        var dialogHeight = 0
        val dialog: Dialog
        var shownDate: String
        val attchbtDone: RelativeLayout

        dialog = Dialog(this)
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The stored dark-theme preference. Only the status4 pending branch checks it.
        val currentTheme = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        dialog.setContentView(R.layout.custome_layout_popup_po_history)
        val tv01 = dialog.findViewById<View>(R.id.tv_01) as TextView
        val tv02 = dialog.findViewById<View>(R.id.tv_02) as TextView
        val tv03 = dialog.findViewById<View>(R.id.tv_03) as TextView
        val tv04 = dialog.findViewById<View>(R.id.tv_04) as TextView
        val tv05 = dialog.findViewById<View>(R.id.tv_05) as TextView
        val tv_Status = dialog.findViewById<View>(R.id.tv_status) as TextView
        val view_status = dialog.findViewById<View>(R.id.view_status) as View
        val tv_Date = dialog.findViewById<View>(R.id.tv_date) as TextView
        val tv_PrNo = dialog.findViewById<View>(R.id.tv_pr_no) as TextView
        val tv_PoNo = dialog.findViewById<View>(R.id.tv_po_no) as TextView
        val tv_PlantNo = dialog.findViewById<View>(R.id.tv_plant_no) as TextView
        val tv_Material = dialog.findViewById<View>(R.id.tv_material) as TextView
        val tv_Price = dialog.findViewById<View>(R.id.tv_price) as TextView
        val tv_Approval_1 = dialog.findViewById<View>(R.id.tv_approval_1) as TextView
        val tv_Status_1 = dialog.findViewById<View>(R.id.tv_status_1) as TextView
        val tv_Approval_2 = dialog.findViewById<View>(R.id.tv_approval_2) as TextView
        val tv_Status_2 = dialog.findViewById<View>(R.id.tv_status_2) as TextView
        val tv_Approval_3 = dialog.findViewById<View>(R.id.tv_approval_3) as TextView
        val tv_Status_3 = dialog.findViewById<View>(R.id.tv_status_3) as TextView
        val tv_Approval_4 = dialog.findViewById<View>(R.id.tv_approval_4) as TextView
        val tv_Status_4 = dialog.findViewById<View>(R.id.tv_status_4) as TextView
        val tv_Approval_5 = dialog.findViewById<View>(R.id.tv_approval_5) as TextView
        val tv_Status_5 = dialog.findViewById<View>(R.id.tv_status_5) as TextView
        val tv_Quantity = dialog.findViewById<View>(R.id.tv_quantity) as TextView
        val tv_QuantityUnitPrice = dialog.findViewById<View>(R.id.tv_quantity_unit_price) as TextView
        val llStatus1 = dialog.findViewById<View>(R.id.ll_status_1) as LinearLayout
        val llStatus2 = dialog.findViewById<View>(R.id.ll_status_2) as LinearLayout
        val llStatus3 = dialog.findViewById<View>(R.id.ll_status_3) as LinearLayout
        val llStatus4 = dialog.findViewById<View>(R.id.ll_status_4) as LinearLayout
        val llStatus5 = dialog.findViewById<View>(R.id.ll_status_5) as LinearLayout
        val llQuantity = dialog.findViewById<View>(R.id.ll_qty) as LinearLayout
        val llUnitPrice = dialog.findViewById<View>(R.id.ll_unit_price) as LinearLayout
        val tv_ShortText = dialog.findViewById<View>(R.id.tv_shortText) as TextView
        val tv_SupplierName = dialog.findViewById<View>(R.id.tv_supplier_name) as TextView
        val tv_TermsOfPayment  = dialog.findViewById<View>(R.id.tv_terms_of_payment) as TextView
        val tv_Incoterms  = dialog.findViewById<View>(R.id.tv_incoterms) as TextView
        val tv_incotersPart2  = dialog.findViewById<View>(R.id.tv_incoters_part_2) as TextView
        val tv_CompanyCode  = dialog.findViewById<View>(R.id.tv_company_code) as TextView
        val tv_PurchasingGroup  = dialog.findViewById<View>(R.id.tv_purchasing_group) as TextView
        val tv_PurchaseOrganization  = dialog.findViewById<View>(R.id.tv_purchase_organization) as TextView
        val tv_CreatedBy  = dialog.findViewById<View>(R.id.tv_created_by) as TextView
        val tv_Status1Date  = dialog.findViewById<View>(R.id.tv_status_1_d) as TextView
        val tv_Status2Date  = dialog.findViewById<View>(R.id.tv_status_2_d) as TextView
        val tv_Status3Date  = dialog.findViewById<View>(R.id.tv_status_3_d) as TextView
        val tv_Status4Date  = dialog.findViewById<View>(R.id.tv_status_4_d) as TextView
        val tv_Status5Date  = dialog.findViewById<View>(R.id.tv_status_5_d) as TextView
        val llAttachments  = dialog.findViewById<View>(R.id.ll_attachments) as LinearLayout
        val rvAttachments  = dialog.findViewById<View>(R.id.rv_attachments) as RecyclerView
        val llTagPo  = dialog.findViewById<View>(R.id.ll_tag_po) as LinearLayout
        val llSliderItems  = dialog.findViewById<View>(R.id.ll_slider_items) as LinearLayout

        val viewpager = dialog.findViewById<View>(R.id.po_item_materials_viewpager) as ViewPager2
        val indicator = dialog.findViewById<View>(R.id.indicator) as ScrollingPagerIndicator
        // The PO tag row is hidden and the material slider is shown.
        llTagPo.visibility = View.GONE
        llSliderItems.visibility = View.VISIBLE
        // Attachments scroll horizontally in a single row.
        rvAttachments.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        // Only an empty non-null list hides the attachments row. A null list reaches the else
        // branch, where let yields null. The RecyclerView then gets a null adapter and the row
        // stays visible.
        if (attachments!=null && attachments.isEmpty()){
            llAttachments.visibility = View.GONE
        }else {
            val atListAdapter = attachments?.let {
                AttachedFilsListAdapter(
                    this,
                    it,
                    object : CustomListItemClick {
                        override fun onCustomItemClick(position: Int, title: String?) {
                            if (title.equals("start")) {
                                // Copying is capped. A list longer than five takes indices 0 to 5,
                                // so eight attachments yield six files. Five or fewer are copied
                                // whole.
                                val attachmentsFileList = ArrayList<POAttachmentsModel.Results>()
                                if (it.size > 5) {
                                    for (i in 0 until it.size) {
                                        if (i <= 5) {
                                            attachmentsFileList.add(it[i])
                                        }
                                    }
                                } else {
                                    for (i in 0 until it.size) {
                                        attachmentsFileList.add(it[i])
                                    }
                                }
                                // The download starts at index 0 only when the permission check
                                // passes; otherwise the tap does nothing.
                                if (mRequestListHandler.checkAttachmentPermission()) mAttachmentDownloadTask!!.start(
                                    attachmentsFileList,
                                    0
                                )
                            } else if (title.equals("destroy")) {
                                mAttachmentDownloadTask!!.stopDownloadTask()
                                hideProgressNew()
                            }
                        }
                    }
                )
            }
            rvAttachments.adapter = atListAdapter

        }

        val ivInfo = dialog.findViewById<View>(R.id.iv_info) as ImageView
        attchbtDone = dialog.findViewById<View>(R.id.rl_cancel_bt_dialog) as RelativeLayout
        val rc_SubMaterialItems = dialog.findViewById<View>(R.id.rc_sub_material_items) as RecyclerView

        // Setting Sub items
        val subItemslayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // materialItemspostion selects the material item. Every read of it below is guarded by
        // size > materialItemspostion, so an out-of-range position leaves those fields at their
        // layout defaults.
        val materialItems = item.listOfPOItems
        if (materialItems!=null && materialItems.size > materialItemspostion){
            val inboxSubItemCollection = materialItems[materialItemspostion]?.inboxSubItemCollection
            var subItemsAdapter: POSubItemsDetailsListAdapterApprover? = null
            // When sub-items exist, the single quantity and unit price rows are hidden.
            if (inboxSubItemCollection?.results?.isNotEmpty() == true){
                llQuantity.visibility = View.GONE
                llUnitPrice.visibility = View.GONE
            }
            rc_SubMaterialItems.layoutManager = subItemslayoutManager
            // A null results list leaves the adapter null. An empty list still gets an adapter.
            subItemsAdapter =  inboxSubItemCollection?.results?.let { POSubItemsDetailsListAdapterApprover(this, it) }
            rc_SubMaterialItems.adapter = subItemsAdapter
        }

        // Several of the text views passed here are assigned again further down from the item at
        // materialItemspostion, which sets their final text.
        materialItems?.let { settingPOItemMaterialsAdapter(it,
            viewpager,
            tv_ShortText,
            indicator,
            rc_SubMaterialItems,
            tv_SupplierName,
            tv_TermsOfPayment,
            tv_Incoterms,
            tv_incotersPart2,
            tv_CompanyCode,
            tv_PurchasingGroup,
            tv_PurchaseOrganization,
            tv_CreatedBy,
            tv_Quantity,
            tv_QuantityUnitPrice
        ) }
        // A null date counts as empty and is shown blank, without parsing.
        val dt = item.date ?: ""
        if(dt.isNotEmpty()) {
            shownDate = ConstantFunctions.parseDateToddMMMYYY(dt)
        } else {
            shownDate = dt

        }

        // Approval dates are taken from the first material item, not the one at
        // materialItemspostion. relDate2 to relDate5 fill the dates of rows 1 to 4, matching the
        // offset of the status rows. No date is set for row 5.
        val status1Date: String?= materialItems?.get(0)?.relDate2
        val status2Date: String?= materialItems?.get(0)?.relDate3
        val status3Date: String?= materialItems?.get(0)?.relDate4
        val status4Date: String?= materialItems?.get(0)?.relDate5
        // When a level is rejected, rejectDate is written into that row's date field, replacing
        // its release date.
        val rejectedDate: String?= materialItems?.get(0)?.rejectDate

        // A null or empty date leaves the date field with the text it already has.
        if (!status1Date.isNullOrEmpty()) {
            tv_Status1Date.text = ConstantFunctions.parseDateToddMMMYYY(status1Date)
        }

        if (!status2Date.isNullOrEmpty()) {
            tv_Status2Date.text = ConstantFunctions.parseDateToddMMMYYY(status2Date)
        }

        if (!status3Date.isNullOrEmpty()) {
            tv_Status3Date.text = ConstantFunctions.parseDateToddMMMYYY(status3Date)
        }

        if (!status4Date.isNullOrEmpty()) {
            tv_Status4Date.text = ConstantFunctions.parseDateToddMMMYYY(status4Date)
        }

        // invoiceDate holds item.prNumber and posting_date holds item.poNumber. They are shown in
        // tv_PrNo and tv_PoNo.
        var invoiceDate: String? = item.prNumber
        var posting_date: String? = item.poNumber
        var plantNumber: String = ""
        var materialNumber: String = ""
        if (materialItems!=null && materialItems.size > materialItemspostion){
            plantNumber = materialItems[materialItemspostion]?.plantTxt.toString()
            materialNumber = materialItems[materialItemspostion]?.material.toString()
        }


        // Only non-empty values are passed to removeLeadingZeros.
        if (!posting_date.isNullOrEmpty()) {
            posting_date = ConstantFunctions.removeLeadingZeros(posting_date)
        }
        if (!invoiceDate.isNullOrEmpty()) {
            invoiceDate = ConstantFunctions.removeLeadingZeros(invoiceDate)
        }
        if (plantNumber.isNotEmpty()) {
            plantNumber = ConstantFunctions.removeLeadingZeros(plantNumber)
        }
        if (materialNumber.isNotEmpty()) {
            materialNumber = ConstantFunctions.removeLeadingZeros(materialNumber)
        }

        // Price Qunatity Set
      if (materialItems!=null && materialItems.size > materialItemspostion){
          var totalamount = materialItems[materialItemspostion]?.totalPrice
          if (totalamount.isNullOrEmpty()) {
              totalamount = "0.0"
          }
          var currencySymbol = materialItems[materialItemspostion]?.currency
          if (currencySymbol.isNullOrEmpty()) {
              currencySymbol = "AED"
          }
          tv_Price.text =  "$totalamount $currencySymbol"
          tv_ShortText!!.text = materialItems[materialItemspostion]?.shortText
          tv_SupplierName!!.text = materialItems[materialItemspostion]?.supplier
          tv_TermsOfPayment!!.text = materialItems[materialItemspostion]?.pOPayTerms
          tv_Incoterms!!.text = materialItems[materialItemspostion]?.incoterm1
          tv_incotersPart2!!.text = materialItems[materialItemspostion]?.incoterm2
          tv_CompanyCode!!.text = materialItems[materialItemspostion]?.coCode
          tv_PurchasingGroup!!.text = materialItems[materialItemspostion]?.purGrp
          tv_PurchaseOrganization!!.text = materialItems[materialItemspostion]?.purOrg
          tv_CreatedBy!!.text = materialItems[materialItemspostion]?.processor
          tv_Quantity.text = materialItems[materialItemspostion]?.quantity
          // The unit price uses the same currency as the total, including the "AED" fallback.
          tv_QuantityUnitPrice.text = "${materialItems[materialItemspostion]?.price} $currencySymbol"
      }

        tv_PrNo.text = invoiceDate
        tv_PoNo.text = posting_date
        tv_Date.text = shownDate
        tv_PlantNo.text = plantNumber
        tv_Material.text = materialNumber

        // Approval rows are offset by one from the level fields: progress2/status2 fill row 1, and
        // so on up to progress5/status5 in row 4. Row 5 is given progress5/status5 again and is
        // then hidden below.
        tv_Approval_1.text = item.progress2
        tv_Status_1.text = item.status2
        tv_Approval_2.text = item.progress3
        tv_Status_2.text = item.status3
        tv_Approval_3.text = item.progress4
        tv_Status_3.text = item.status4
        tv_Approval_4.text = item.progress5
        tv_Status_4.text = item.status5
        tv_Approval_5.text = item.progress5
        tv_Status_5.text = item.status5


        // Hide approval levels whose status is empty
        if(item.status2?.isEmpty() == true) {
            llStatus1.visibility = View.GONE
        }
        if(item.status3?.isEmpty() == true) {
            llStatus2.visibility = View.GONE
        }
        if(item.status4?.isEmpty() == true) {
            llStatus3.visibility = View.GONE
        }
        if(item.status5?.isEmpty() == true) {
            llStatus4.visibility = View.GONE
        }
        // Row 5 is hidden in every case.
        llStatus5.visibility = View.GONE

        //Status
        if(item.status == "CURRENT APPROVER" || item.status == "TO APPROVE") {

            tv_Status.text = "Pending"
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_orange))
        } else if(item.status == "REJECTED") {
            tv_Status.text = "REJECTED"
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_red_2))
            tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
        } else if(item.status2 == "CURRENT APPROVER" || item.status2 == "TO APPROVE") {
            tv_Status.text = "Pending"
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this,R.color.home_orange))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_orange))
            if (isDarkTheme){
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
            }else{
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
            }
        }  else if(item.status2 == "REJECTED") {
            tv_Status.text = "REJECTED"
            // rejectDate replaces row 1's date, and that date is coloured red.
            if (!rejectedDate.isNullOrEmpty()) {
                tv_Status1Date.text = ConstantFunctions.parseDateToddMMMYYY(rejectedDate)
            }
            tv_Status1Date.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_red_2))

            if (isDarkTheme){
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
            }else{
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
            }
        }

        else if(item.status3 == "CURRENT APPROVER" || item.status3 == "TO APPROVE") {
            tv_Status.text = "Pending"
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_orange))
            if (isDarkTheme){
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
            }else{
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
            }
        }  else if(item.status3 == "REJECTED") {
            tv_Status.text = "REJECTED"
            if (!rejectedDate.isNullOrEmpty()) {
                // rejectDate replaces row 2's date, and that date is coloured red.
                tv_Status2Date.text = ConstantFunctions.parseDateToddMMMYYY(rejectedDate)
            }
            tv_Status2Date.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_red_2))
            if (isDarkTheme){
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
            }else{
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
            }
        }

        else if(item.status4 == "CURRENT APPROVER" || item.status4 == "TO APPROVE") {
            tv_Status.text = "Pending"
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_orange))
            // Unlike the other level branches, this one picks the hint colour from the stored
            // preference rather than isDarkTheme.
            if (currentTheme==true){
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
            }else{
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
            }
        }  else if(item.status4 == "REJECTED") {
            tv_Status.text = "REJECTED"
            if (!rejectedDate.isNullOrEmpty()) {
                // rejectDate replaces row 3's date, and that date is coloured red.
                tv_Status3Date.text = ConstantFunctions.parseDateToddMMMYYY(rejectedDate)
            }

            tv_Status3Date.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_red_2))
            if (isDarkTheme){
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
            }else{
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
            }
        }

        else if(item.status5 == "CURRENT APPROVER" || item.status5 == "TO APPROVE") {
            tv_Status.text = "Pending"
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_orange))
            if (isDarkTheme){
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
            }else{
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_orange))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
            }
        }  else if(item.status5 == "REJECTED") {
            tv_Status.text = "REJECTED"
            if (!rejectedDate.isNullOrEmpty()) {
                // rejectDate replaces row 4's date, and that date is coloured red.
                tv_Status4Date.text = ConstantFunctions.parseDateToddMMMYYY(rejectedDate)
            }

            tv_Status4Date.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_red_2))
            if (isDarkTheme){
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.color_text_hint))
            }else{
                tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv03.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
                tv04.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_red_2))
                tv05.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
                tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.hintColorW))
            }
        }

        else if(item.status != "") {
            tv_Status.text = "APPROVED"
            tv_Status.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            view_status.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green))
            ivInfo.setColorFilter(ContextCompat.getColor(this,R.color.home_green))
            tv01.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv_Approval_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv_Status_1!!.setTextColor(ContextCompat.getColor(this, R.color.home_green))
            tv02.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv_Approval_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv_Status_2!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv03.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv_Approval_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv_Status_3!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv04.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv_Approval_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv_Status_4!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv05.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv_Approval_5!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
            tv_Status_5!!.setTextColor(ContextCompat.getColor(this,  R.color.home_green))
        }

        // The done button dismisses the dialog. setCancelable below also lets the back key close
        // it.
        attchbtDone.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(true)
        // A transparent window background means only the layout's own background is drawn.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem

        // The dialog takes 90% of the screen width and 80% of its height, truncated to whole
        // pixels. For example, a 1080×2400 screen gives 972×1920.
        dialogWidth = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialogHeight = (resources.displayMetrics.heightPixels * 0.8).toInt()
        dialog.window!!.setLayout(dialogWidth, dialogHeight)
        dialog.show()
        // Set only after show().
        detailsClick = true
    }

}
