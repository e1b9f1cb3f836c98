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
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter.COSubItemsDetailsListAdapterApprover
import com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder.AttachedFilsListAdapter
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel
import com.obridex.sam.Models.Services.Procurement.PO.POAttachmentsModel
import com.obridex.sam.R
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class InboxSingleScreen : BaseActivityForDrawer() {
    /**
     * Set to true once the details dialog has been shown and back to false by its close button.
     */
    private var detailsClick: Boolean = false
    /**
     * Chooses between the dark and light hint colours when approval rows are coloured.
     */
    private var isDarkTheme: Boolean = false

    // Shows the details of a contract order: its material items, sub-items, attachments and approval statuses.
    private fun showCODetailsDialog(
        item: ContractsPendingApprovalsModel.Results,
        materialItemPosistion: Int,
        pOAttachmentsModel: List<POAttachmentsModel.Results>?
    ) {
        val dialog = Dialog(this@InboxSingleScreen)
        // Window features must be requested before setContentView; Android throws if content has
        // already been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // This is read from shared preferences on every call, separately from the isDarkTheme
        // field. Of the colouring branches below, only the status4 pending branch uses it.
        val isDarkThemePref = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // The content must be set before the findViewById calls below. Before that, they return
        // null and the later property writes fail.
        dialog.setContentView(R.layout.custome_layout_popup_contract_history)
        val indicator = dialog.findViewById<ScrollingPagerIndicator>(R.id.indicator)
        val tv_01 = dialog.findViewById<TextView>(R.id.tv_01)
        val tv_02 = dialog.findViewById<TextView>(R.id.tv_02)
        val tv_03 = dialog.findViewById<TextView>(R.id.tv_03)
        val tv_04 = dialog.findViewById<TextView>(R.id.tv_04)
        val tv_05 = dialog.findViewById<TextView>(R.id.tv_05)

        val pager = dialog.findViewById<ViewPager2>(R.id.pr_item_materials_viewpager)




        val tv_status = dialog.findViewById<TextView>(R.id.tv_status)
        val view_status = dialog.findViewById<View>(R.id.view_status)
        val tv_material = dialog.findViewById<TextView>(R.id.tv_material)
        val tv_plant_no = dialog.findViewById<TextView>(R.id.tv_plant_no)
        val tv_contract_start_date = dialog.findViewById<TextView>(R.id.tv_contract_start_date)
        val tv_contract_end_date = dialog.findViewById<TextView>(R.id.tv_contract_end_date)
        val tv_date = dialog.findViewById<TextView>(R.id.tv_date)
        val tv_pr_number = dialog.findViewById<TextView>(R.id.pr_number)
        val tv_pr_no = dialog.findViewById<TextView>(R.id.tv_pr_no)

        val tv_price = dialog.findViewById<TextView>(R.id.tv_price)
        val tv_short_text = dialog.findViewById<TextView>(R.id.tv_short_text)
        val tv_purchase_organization = dialog.findViewById<TextView>(R.id.tv_purchase_organization)
        val tv_purchasing_group = dialog.findViewById<TextView>(R.id.tv_purchasing_group)
        val tv_company_code = dialog.findViewById<TextView>(R.id.tv_company_code)
        val tv_terms_of_payment = dialog.findViewById<TextView>(R.id.tv_terms_of_payment)
        val tv_incoterms = dialog.findViewById<TextView>(R.id.tv_incoterms)
        val tv_incoters_part_2 = dialog.findViewById<TextView>(R.id.tv_incoters_part_2)
        val tv_address = dialog.findViewById<TextView>(R.id.tv_address)
        val tv_email_address = dialog.findViewById<TextView>(R.id.tv_email_address)
        val tv_phone = dialog.findViewById<TextView>(R.id.tv_phone)
        val tv_mobile_phone = dialog.findViewById<TextView>(R.id.tv_mobile_phone)

        val tv_supplier_name = dialog.findViewById<TextView>(R.id.tv_supplier_name)

        val iv_info = dialog.findViewById<ImageView>(R.id.iv_info)
        val tv_approval_1 = dialog.findViewById<TextView>(R.id.tv_approval_1)
        val tv_status_1 = dialog.findViewById<TextView>(R.id.tv_status_1)
        val tv_approval_2 = dialog.findViewById<TextView>(R.id.tv_approval_2)
        val tv_status_2 = dialog.findViewById<TextView>(R.id.tv_status_2)
        val tv_approval_3 = dialog.findViewById<TextView>(R.id.tv_approval_3)
        val tv_status_3 = dialog.findViewById<TextView>(R.id.tv_status_3)
        val tv_approval_4 = dialog.findViewById<TextView>(R.id.tv_approval_4)
        val tv_status_4 = dialog.findViewById<TextView>(R.id.tv_status_4)
        val tv_approval_5 = dialog.findViewById<TextView>(R.id.tv_approval_5)
        val tv_status_5 = dialog.findViewById<TextView>(R.id.tv_status_5)
        val tv_quantity = dialog.findViewById<TextView>(R.id.tv_quantity)
        val tv_quantity_unit_price = dialog.findViewById<TextView>(R.id.tv_quantity_unit_price)

        val ll_status_1 = dialog.findViewById<LinearLayout>(R.id.ll_status_1)
        val ll_status_2 = dialog.findViewById<LinearLayout>(R.id.ll_status_2)
        val ll_status_3 = dialog.findViewById<LinearLayout>(R.id.ll_status_3)
        val ll_status_4 = dialog.findViewById<LinearLayout>(R.id.ll_status_4)
        val ll_status_5 = dialog.findViewById<LinearLayout>(R.id.ll_status_5)
        val ll_qty = dialog.findViewById<LinearLayout>(R.id.ll_qty)
        val ll_unit_price = dialog.findViewById<LinearLayout>(R.id.ll_unit_price)
        val tv_status_1_d = dialog.findViewById<TextView>(R.id.tv_status_1_d)
        val tv_status_2_d = dialog.findViewById<TextView>(R.id.tv_status_2_d)
        val tv_status_3_d = dialog.findViewById<TextView>(R.id.tv_status_3_d)
        val tv_status_4_d = dialog.findViewById<TextView>(R.id.tv_status_4_d)
        val tv_status_5_d = dialog.findViewById<TextView>(R.id.tv_status_5_d)
        val rl_cancel_bt_dialog = dialog.findViewById<RelativeLayout>(R.id.rl_cancel_bt_dialog)
        val ll_attachments = dialog.findViewById<LinearLayout>(R.id.ll_attachments)
        val rv_attachments = dialog.findViewById<RecyclerView>(R.id.rv_attachments)
        val ll_views = dialog.findViewById<LinearLayout>(R.id.ll_views)
        val ll_slider_items = dialog.findViewById<LinearLayout>(R.id.ll_slider_items)

        // The layout holds two alternative sections. This dialog always shows the slider section
        // and hides ll_views.
        ll_slider_items.visibility = View.VISIBLE
        ll_views.visibility = View.GONE

        //-------- attachment Start -------
        rv_attachments.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // A null list does not count as empty. It takes the else branch, where let yields null, so
        // the section stays visible and the recycler gets a null adapter. Only a non-null empty
        // list hides the section.
        if (pOAttachmentsModel != null && pOAttachmentsModel.isEmpty()) {
            ll_attachments.visibility = View.GONE
        } else {

            // Inside let the list is known non-null, so the !! in the click handler cannot throw.
            val attachedFilsListAdapter = pOAttachmentsModel?.let {
                AttachedFilsListAdapter(
                    this@InboxSingleScreen, it
                    , InboxSingleScreenAttachmentClick(pOAttachmentsModel!!, this@InboxSingleScreen)
                )
            }
            rv_attachments.adapter = attachedFilsListAdapter
        }

        //-------- attachment end -------


        val rc_sub_material_items = dialog.findViewById<RecyclerView>(R.id.rc_sub_material_items)
        // This manager is attached only when materialItemPosistion is in range. Otherwise the
        // sub-item recycler keeps no layout manager and no adapter.
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val materialItemsSize = item.listOfPOItems?.size

        // Precondition: listOfPOItems must be non-null, or the !! throws before anything is shown.
        // The item-specific parts run only while materialItemPosistion < size. For example, with 3
        // items, positions 0 to 2 are filled and position 3 leaves them untouched.
        if (materialItemsSize!! > materialItemPosistion) {
            rc_sub_material_items.layoutManager = linearLayoutManager
            // The adapter is null when the chosen item, its collection or its results are null. In
            // that case the sub-item list stays empty.
            rc_sub_material_items.adapter = item.listOfPOItems!![materialItemPosistion]?.inboxSubItemCollection?.results?.let {
                COSubItemsDetailsListAdapterApprover(
                    this, it!!
                )
            }



            // When the chosen item has sub-items, the single quantity and unit-price rows are
            // hidden. Otherwise they keep the visibility the layout gives them.
            if (item.listOfPOItems!![materialItemPosistion]?.inboxSubItemCollection?.results != null && item.listOfPOItems!![materialItemPosistion]?.inboxSubItemCollection?.results!!.isNotEmpty()) {
                ll_qty.visibility = View.GONE
                ll_unit_price.visibility = View.GONE
            }
        }

        //Material Adapter
        if (item.listOfPOItems != null) {
            // Every view passed here is also written directly further down for
            // materialItemPosistion. Those later assignments run after this call returns.
            settingCOItemMaterialsAdapter(
                item.listOfPOItems!!,
                pager,
                tv_price,
                tv_short_text,
                indicator,
                rc_sub_material_items,
                tv_purchase_organization,
                tv_purchasing_group,
                tv_company_code,
                tv_terms_of_payment,
                tv_incoterms,
                tv_incoters_part_2,
                tv_address,
                tv_email_address,
                tv_phone,
                tv_mobile_phone,
                tv_quantity,
                tv_quantity_unit_price
            )
        }

        // A null date becomes an empty string, and empty dates are never passed to the parser, so
        // the date text is left blank.
        var date = item.date ?: ""
        if (date.isNotEmpty()) {
            date = ConstantFunctions.parseDateToddMMMYYY(date)
        }
        var pr_no = item.cONumber
        var pr_number = item.pRNumber
        var material_no: String
        var plant_no: String


        // By this point listOfPOItems is known to be non-null, because the earlier size check
        // would already have thrown. Out-of-range positions get blank material and plant numbers.
        if (item.listOfPOItems?.size!! > materialItemPosistion) {
            // Kotlin's toString on a null receiver gives the text "null". A null element or field
            // therefore becomes the non-empty string "null" and still passes through
            // removeLeadingZeros below.
            material_no = item.listOfPOItems!![materialItemPosistion]?.material.toString()
            plant_no = item.listOfPOItems!![materialItemPosistion]?.plantTxt.toString()
        } else {
            material_no = ""
            plant_no = ""
        }



        // Release dates always come from the first item, whatever materialItemPosistion is. An
        // empty list makes get(0) throw here, because the size checks above only skip work and do
        // not return.
        var reldate2 = item.listOfPOItems?.get(0)?.relDate2
        var reldate3 = item.listOfPOItems?.get(0)?.relDate3
        var reldate4 = item.listOfPOItems?.get(0)?.relDate4
        var reldate5 = item.listOfPOItems?.get(0)?.relDate5
        var reject_date = item.listOfPOItems?.get(0)?.rejectDate

        // Dates are shifted by one: relDate2 fills row 1, relDate3 row 2, relDate4 row 3 and
        // relDate5 row 4. Nothing here writes tv_status_5_d. A null or empty date leaves the row's
        // date text as the layout has it.
        if (reldate2 != null && reldate2.isNotEmpty()) {
            tv_status_1_d.text = ConstantFunctions.parseDateToddMMMYYY(reldate2)
        }
        if (reldate3 != null && reldate3.isNotEmpty()) {
            tv_status_2_d.text = ConstantFunctions.parseDateToddMMMYYY(reldate3)
        }
        if (reldate4 != null && reldate4.isNotEmpty()) {
            tv_status_3_d.text = ConstantFunctions.parseDateToddMMMYYY(reldate4)
        }
        if (reldate5 != null && reldate5.isNotEmpty()) {
            tv_status_4_d.text = ConstantFunctions.parseDateToddMMMYYY(reldate5)
        }


        // Null validity dates become empty strings, and only non-empty values are parsed. Both
        // text views are always assigned, so a missing date shows as blank.
        var contractStartDate = item.vALStart ?: ""
        var contractEndDate = item.vALEnd ?: ""

        if (contractStartDate.isNotEmpty()) {
            contractStartDate =
                ConstantFunctions.parseDateToddMMMYYY(contractStartDate)
        }
        if (contractEndDate.isNotEmpty()) {
            contractEndDate =
                ConstantFunctions.parseDateToddMMMYYY(contractEndDate)
        }

        tv_contract_start_date.text = contractStartDate
        tv_contract_end_date.text = contractEndDate



        // Leading zeros are stripped only from non-empty values. A null cONumber or pRNumber is
        // assigned to its view as null.
        if (pr_no != null && pr_no.isNotEmpty()) {
            pr_no = ConstantFunctions.removeLeadingZeros(pr_no)
        }
        if (pr_number != null && pr_number.isNotEmpty()) {
            pr_number = ConstantFunctions.removeLeadingZeros(pr_number)
        }
        if (material_no.isNotEmpty()) {
            material_no = ConstantFunctions.removeLeadingZeros(material_no)
        }
        if (plant_no.isNotEmpty()) {
            plant_no = ConstantFunctions.removeLeadingZeros(plant_no)
        }


        // cONumber goes to tv_pr_no and pRNumber goes to tv_pr_number.
        tv_pr_no.text = pr_no
        tv_pr_number.text = pr_number
        tv_material.text = material_no
        tv_plant_no.text = plant_no
        tv_date.text = date


        tv_supplier_name.text = item.supplier

        // Same range guard as above. Out-of-range positions leave the price, text and contact
        // views as they were set before this point.
        if (item.listOfPOItems!!.size > materialItemPosistion) {
            var price = item.listOfPOItems!![materialItemPosistion]?.totalPrice
            // Missing values get defaults before formatting. For example, totalPrice "1500" with
            // an empty currency shows "1500 AED", and a null totalPrice with currency "USD" shows
            // "0.0 USD".
            if (price == null || price.isEmpty()) {
                price = "0.0"
            }
            var currency = item.listOfPOItems!![materialItemPosistion]?.currency
            if (currency == null || currency.isEmpty()) {
                currency = "AED"
            }

            tv_price.text = "${price} ${currency}"
            tv_short_text.text = item.listOfPOItems!![materialItemPosistion]?.shortText
            tv_purchase_organization.text = item.listOfPOItems!![materialItemPosistion]?.purOrg
            tv_purchasing_group.text = item.listOfPOItems!![materialItemPosistion]?.purGrp
            tv_company_code.text = item.listOfPOItems!![materialItemPosistion]?.coCode
            tv_terms_of_payment.text = item.listOfPOItems!![materialItemPosistion]?.pOPayTerms
            tv_incoterms.text = item.listOfPOItems!![materialItemPosistion]?.incoterm1
            tv_incoters_part_2.text = item.listOfPOItems!![materialItemPosistion]?.incoterm2
            tv_address.text = item.listOfPOItems!![materialItemPosistion]?.address
            tv_email_address.text = item.listOfPOItems!![materialItemPosistion]?.eMail
            tv_phone.text = item.listOfPOItems!![materialItemPosistion]?.phone
            tv_mobile_phone.text = item.listOfPOItems!![materialItemPosistion]?.mobile

            tv_quantity.text = item.listOfPOItems!![materialItemPosistion]?.quantity
            // This has no "0.0" fallback like totalPrice. A null price field prints as "null"
            // followed by the currency, for example "null AED".
            tv_quantity_unit_price.text =
                "${item.listOfPOItems!![materialItemPosistion]?.price} ${currency}"


        }

        tv_status.text = item.status
        // Approval rows take the next-numbered fields. Row 1 shows progress2/status2 and so on, up
        // to row 4 with progress5/status5. Row 5 repeats progress5/status5, but it is hidden below
        // in every case.
        tv_approval_1.text = item.progress2
        tv_status_1.text = item.status2
        tv_approval_2.text = item.progress3
        tv_status_2.text = item.status3
        tv_approval_3.text = item.progress4
        tv_status_3.text = item.status4
        tv_approval_4.text = item.progress5
        tv_status_4.text = item.status5
        tv_approval_5.text = item.progress5
        tv_status_5.text = item.status5

        // Only a non-null, empty status hides its row; a null status leaves the row visible. Both
        // the overall status and status2 control ll_status_1, so either being empty hides row 1.
        if (item.status != null && item.status!!.isEmpty()) {
            ll_status_1.visibility = View.GONE
        }
        if (item.status2 != null && item.status2!!.isEmpty()) {
            ll_status_1.visibility = View.GONE
        }
        if (item.status3 != null && item.status3!!.isEmpty()) {
            ll_status_2.visibility = View.GONE
        }
        if (item.status4 != null && item.status4!!.isEmpty()) {
            ll_status_3.visibility = View.GONE
        }
        if (item.status5 != null && item.status5!!.isEmpty()) {
            ll_status_4.visibility = View.GONE
        }

        // Row 5 is hidden unconditionally, after the emptiness checks above. The texts and colours
        // later set on its views are never visible.
        ll_status_5.visibility = View.GONE

        // Processing1
        if (item.status == "CURRENT APPROVER" || item.status == "TO APPROVE") {
            // The header shows the fixed word "Pending" in place of the raw status value. Colour
            // changes here affect only the header, the status bar and the info icon.
            tv_status.text = "Pending"
            tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
            view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
            iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_orange))

        } else if (item.status == "REJECTED") {
            tv_status.text = "REJECTED"
            // With a reject date present, the parsed value is discarded and only the clearing of
            // tv_status_1_d takes effect. The row then shows no date, and the red colour is
            // applied to an empty text.
            if (reject_date != null && reject_date.isNotEmpty()) {
                ConstantFunctions.parseDateToddMMMYYY(
                    reject_date
                ).also { tv_status_1_d.text = "" }
            }

            tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            view_status.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
            iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_red_2))

            tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
            tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
        } else
        // Processing2
            if (item.status2 == "CURRENT APPROVER" || item.status2 == "TO APPROVE") {
                tv_status.text = "Pending"
                tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                view_status.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
                iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_orange))
                // The theme flag only changes the colour of rows not yet reached: color_text_hint
                // for dark, hintColorW for light. The colours of the current and completed steps
                // are the same in both themes.
                if (isDarkTheme) {
                    tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_orange))

                    tv_02.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                    tv_03.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                    tv_04.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                    tv_05.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_5_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))


                } else {
                    tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_orange))

                    tv_02.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))

                    tv_03.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))

                    tv_04.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))

                    tv_05.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_5_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                }


            } else if (item.status2 == "REJECTED") {
                tv_status.text = "REJECTED"
                if (reject_date != null && reject_date.isNotEmpty()) {
                    ConstantFunctions.parseDateToddMMMYYY(
                        reject_date
                    ).also { tv_status_1_d.text = "" }
                }

                tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                view_status.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
                iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_red_2))

                if (isDarkTheme) {
                    tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))


                    tv_02.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                    tv_03.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                    tv_04.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_05.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_approval_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    tv_status_5_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                } else {
                    tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))


                    tv_02.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))

                    tv_03.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))

                    tv_04.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_05.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_approval_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    tv_status_5_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                }

            } else
            // Processing3
                if (item.status3 == "CURRENT APPROVER" || item.status3 == "TO APPROVE") {
                    tv_status.text = "Pending"
                    tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                    view_status.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
                    iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_orange))
                    if (isDarkTheme) {
                        tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_green))


                        tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                        tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                        tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                        tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.home_orange))

                        tv_03.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                        tv_04.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                        tv_05.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_approval_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_5_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    } else {
                        tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_green))


                        tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                        tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                        tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                        tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.home_orange))

                        tv_03.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))

                        tv_04.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))

                        tv_05.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_approval_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_5_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    }
                } else if (item.status3 == "REJECTED") {
                    tv_status.text = "REJECTED"
                    if (reject_date != null && reject_date.isNotEmpty()) {
                        ConstantFunctions.parseDateToddMMMYYY(
                            reject_date
                        ).also { tv_status_2_d.text = "" }
                    }

                    tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                    view_status.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
                    iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_red_2))
                    if (isDarkTheme) {
                        tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_green))


                        tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))

                        tv_03.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                        tv_04.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))

                        tv_05.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_approval_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                        tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                    } else {
                        tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_green))


                        tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))

                        tv_03.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))

                        tv_04.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))

                        tv_05.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_approval_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                        tv_status_5_d.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                    }

                } else
                // Processing4
                    if (item.status4 == "CURRENT APPROVER" || item.status4 == "TO APPROVE") {
                        tv_status.text = "Pending"
                        tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                        view_status.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
                        iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_orange))
                        // This branch chooses its hint colour from the preference read at the top
                        // of the method. The other branches use the isDarkTheme field.
                        if (isDarkThemePref) {
                            tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_1.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_1_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )


                            tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_2.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_2_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_03.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                            tv_approval_3.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_orange
                                )
                            )
                            tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                            tv_status_3_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_orange
                                )
                            )

                            tv_04.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_approval_4.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                            tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_status_4_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )

                            tv_05.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_approval_5.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                            tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_status_5_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                        } else {
                            tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_1.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_1_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )


                            tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_2.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_2_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_03.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                            tv_approval_3.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_orange
                                )
                            )
                            tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                            tv_status_3_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_orange
                                )
                            )

                            tv_04.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_approval_4.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                            tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_status_4_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )

                            tv_05.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_approval_5.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                            tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_status_5_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                        }
                    } else if (item.status4 == "REJECTED") {
                        tv_status.text = "REJECTED"
                        if (reject_date != null && reject_date.isNotEmpty()) {
                            ConstantFunctions.parseDateToddMMMYYY(
                                reject_date
                            ).also { tv_status_3_d.text = "" }
                        }

                        tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        view_status.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
                        iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_red_2))
                        if (isDarkTheme) {
                            tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_1.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_1_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )


                            tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_2.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_2_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_03.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))

                            tv_04.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_approval_4.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                            tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_status_4_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )

                            tv_05.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_approval_5.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                            tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_status_5_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                        } else {
                            tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_1.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_1_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )


                            tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_2.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_2_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_03.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))

                            tv_04.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_approval_4.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                            tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_status_4_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )

                            tv_05.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_approval_5.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                            tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_status_5_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                        }

                    } else if (item.status5 == "CURRENT APPROVER" || item.status5 == "TO APPROVE") {
                        tv_status.text = "Pending"
                        tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                        view_status.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_orange))
                        iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_orange))
                        if (isDarkTheme) {
                            tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_1.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_1_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )


                            tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_2.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_2_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_03.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_3.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_3_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_04.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                            tv_approval_4.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_orange
                                )
                            )
                            tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                            tv_status_4_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_orange
                                )
                            )

                            tv_05.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_approval_5.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                            tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_status_5_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                        } else {
                            tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_1.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_1_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )


                            tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_2.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_2_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_03.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_3.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_3_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_04.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                            tv_approval_4.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_orange
                                )
                            )
                            tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.home_orange))
                            tv_status_4_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_orange
                                )
                            )

                            tv_05.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_approval_5.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                            tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_status_5_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                        }
                    } else if (item.status5 == "REJECTED") {
                        tv_status.text = "REJECTED"
                        if (reject_date != null && reject_date.isNotEmpty()) {
                            ConstantFunctions.parseDateToddMMMYYY(
                                reject_date
                            ).also { tv_status_4_d.text = "" }
                        }

                        tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                        view_status.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_red_2))
                        iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_red_2))
                        if (isDarkTheme) {
                            tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_1.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_1_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )


                            tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_2.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_2_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_03.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_3.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_3_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_04.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))

                            tv_05.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_approval_5.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                            tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.color_text_hint))
                            tv_status_5_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_text_hint
                                )
                            )
                        } else {
                            tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_1.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_1_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )


                            tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_2.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_2_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_03.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_approval_3.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )
                            tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                            tv_status_3_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.home_green
                                )
                            )

                            tv_04.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))
                            tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.home_red_2))

                            tv_05.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_approval_5.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                            tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.hintColorW))
                            tv_status_5_d.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.hintColorW
                                )
                            )
                        }
                    } else {
                        tv_status.text = "APPROVED"
                        tv_status_1_d.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_2_d.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_3_d.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_4_d.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_5_d.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        view_status.backgroundTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.home_green))
                        iv_info.setColorFilter(ContextCompat.getColor(this, R.color.home_green))

                        tv_01.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_approval_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_1.setTextColor(ContextCompat.getColor(this, R.color.home_green))

                        tv_02.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_approval_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_2.setTextColor(ContextCompat.getColor(this, R.color.home_green))

                        tv_03.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_approval_3.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_3.setTextColor(ContextCompat.getColor(this, R.color.home_green))

                        tv_04.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_approval_4.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_4.setTextColor(ContextCompat.getColor(this, R.color.home_green))

                        tv_05.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_approval_5.setTextColor(ContextCompat.getColor(this, R.color.home_green))
                        tv_status_5.setTextColor(ContextCompat.getColor(this, R.color.home_green))

                    }

        // Closing through this button is the only path in this method that sets detailsClick back
        // to false.
        rl_cancel_bt_dialog.setOnClickListener {
            dialog?.dismiss()
            detailsClick = false

        }

        // The back key can also cancel the dialog. That path does not run the close-button
        // listener, so detailsClick is not reset there.
        dialog.setCancelable(true)
        // Replaces the window's default background with a transparent one, so only the layout's
        // own background is drawn.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DilaogItem

        // The size is a share of the screen. For example, a 1080 x 2340 pixel display gives a 972
        // x 1872 pixel dialog.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.8).toInt()

        // Applied before show so the first layout pass already uses this size.
        dialog.window!!.setLayout(width, height)
        dialog.show()


        // Set after show, so the flag is true only while a shown dialog is open.
        detailsClick = true
    }

}
