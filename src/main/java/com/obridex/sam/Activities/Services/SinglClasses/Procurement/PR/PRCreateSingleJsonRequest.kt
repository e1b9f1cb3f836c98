/*
 * Builds the POST request that submits a purchase request from the PRCreateSingle screen.
 * getHeaders reads an API key and an email from the first account of type com.obridex.sam in
 * AccountManager, and adds the activity's session ID and CSRF token. getBody walks every row in
 * ll_main_item_views and chooses its shape from PRCreate.documentSelected. For "Service" it builds
 * header objects, each holding nested service lines; for any other value it builds flat material
 * or asset items. Nothing is cached, so each getBody call rereads the views and the body matches
 * what the screen holds at that moment.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PR

import android.accounts.AccountManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest.PRCreate
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.R

import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor's strings give values shared by every row. The null request JSON passed to
 * JsonObjectRequest is never sent, because getBody below replaces the body.
 */
class PRCreateSingleJsonRequest(
    private val activity: PRCreateSingle,
    url: String,
    private val prNumber: String,
    private val acctAssignCategory: String,
    private val purGrp: String,
    private val trackingNo: String,
    private val itemCategory: String,
    private val serialNo: String,
    private val prType: String,
    listener: Response.Listener<JSONObject?>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Request.Method.POST, url, null, listener, errorListener) {

    /**
     * Each account lookup falls back to an empty string, so a missing account or missing user data
     * never stops the request. The headers are still sent with empty values.
     */
    override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        val am = AccountManager.get(activity.applicationContext)
        var xapikeyDB = ""
        var EmailDB = ""
        try {
            // accounts[0] throws when no account of this type exists. The outer catch then sets
            // both the key and the email to empty strings.
            val accounts = am.getAccountsByType("com.obridex.sam")
            val `object` = accounts[0]
            xapikeyDB = am.getUserData(`object`, ConstantValues.xapiKey)
            // The email lookup has its own try, so a failure here leaves the API key already read.
            try {
                EmailDB = am.getUserData(`object`, ConstantValues.EAMIL)
            } catch (e: Exception) {
                EmailDB = ""
            }
        } catch (e: Exception) {
            xapikeyDB = ""
            EmailDB = ""
        }
        // SessionID and x-csrf-token come straight from the activity's fields. They must already
        // be set before Volley asks for the headers.
        headers["X-AppApiKey"] = xapikeyDB.toString()
        headers["SessionID"] = activity.sessionID
        headers["x-csrf-token"] = activity.TOKEN
        headers[ConstantValues.Email] = EmailDB
        headers["X-Requested-With"] = "application/xml"
        return headers
    }

    /**
     * Returns the UTF-8 bytes of one JSON object. Its collection key and the shape of each entry
     * depend on PRCreate.documentSelected. That value is read again for every row and once more
     * for the outer key, so it should not change while the body is built.
     */
    override fun getBody(): ByteArray {

        var PRNumber = prNumber

        val AcctAssignCategory = acctAssignCategory

        val PurGroup = purGrp

        val TrackingNo = trackingNo
        val ItemCategory = itemCategory
        val SerialNo = serialNo


        val jsonObject = JSONObject()
        val jsonArrayvalues = JSONArray()

        // The one document header text is copied into every row's HeaderText.
        val headerText = activity.findViewById<EditText>(R.id.et_doc_header).text.toString()

        // Each child of ll_main_item_views is one item row. With zero children the loop below does
        // not run, and the collection is sent as an empty array.
        val DocItems = activity.findViewById<LinearLayout>(R.id.ll_main_item_views).childCount


        for (x in 0..DocItems - 1) {



            // "Service" rows become header objects that hold their own service lines. Any other
            // value, such as "Asset", takes the flat item path in the else branch.
            if (PRCreate.documentSelected == "Service") {

                //Header item values
                val vmainView = (activity.findViewById<View>(R.id.ll_main_item_views) as LinearLayout).getChildAt(
                    x
                )
                val mainItems = vmainView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material)
                val et_pr_Mat_id = vmainView.findViewById<TextView>(R.id.tv_pr_material_id)
                val mainItemID = et_pr_Mat_id.text

                val mainUom = vmainView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                val et_pr_Mat_Grp_id = vmainView.findViewById<TextView>(R.id.tv_pr_material_group_id)
                val materialGroupId = et_pr_Mat_Grp_id.text

                val plant = vmainView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant)
                val et_plant_id = activity.findViewById<TextView>(R.id.tv_pr_plant_id)
                val plant_id = et_plant_id.text


                val purchase_org = vmainView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org)
                val purchase_org_val = purchase_org.text
                val et_purchase_org_id = vmainView.findViewById<TextView>(R.id.tv_pr_purchase_org_id)
                val purchase_org_id = et_purchase_org_id.text


                val rm_loc = vmainView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)
                val rm_loc_val = rm_loc.text

                // This currency is read from the row itself and becomes the header's Currency.
                // Each service line below reads its own tv_pr_currency.
                val etCurrency123 = vmainView.findViewById<TextView>(R.id.tv_pr_currency)

                // Each child of ll_main_item_views_sub is one service line under this row.
                val mainItemViewsSub = vmainView.findViewById<LinearLayout>(R.id.ll_main_item_views_sub)
                val childCount = mainItemViewsSub.childCount

                // The prefix is fixed, so the length grows with the row number. Row 1 gives "0001"
                // and row 10 gives "00010".
                var itemNumber = "000" + (x + 1)
                val itemObject = JSONObject()
                val jsonInnerItemvalues = JSONArray()

                // If a row has no sub views, its PRItemCollection is an empty array.
                for (y in 0..childCount - 1) {
                    val vmainView1 = mainItemViewsSub.getChildAt(y)


                    val materialName = vmainView1.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab).text
                    val material_id = vmainView1.findViewById<TextView>(R.id.tv_pr_service_tab_id).text

                    val materialShortdescription = vmainView1.findViewById<EditText>(R.id.et_pr_short_description).text

                    val materialUom = vmainView1.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                    val material_Uom_id = vmainView1.findViewById<TextView>(R.id.tv_pr_uom_id).text.toString()

                    val costcentre = vmainView1.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                    val costcentre_id = vmainView1.findViewById<TextView>(R.id.tv_pr_cost_centr_id).text.toString()

                    val costcentre_iv = vmainView1.findViewById<ImageView>(R.id.iv_arrow_cc_list)

                    val glaccount = vmainView1.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                    val glaccount_id = vmainView1.findViewById<TextView>(R.id.tv_pr_gl_ac_id).text.toString()

                    val materialPrice = vmainView1.findViewById<EditText>(R.id.et_pr_valuation_price).text.toString().toDouble()

                    val etCurrency = vmainView1.findViewById<RelativeLayout>(R.id.rl_pr_currency)

                    val etCurrency1 = vmainView1.findViewById<TextView>(R.id.tv_pr_currency)

                    val etAnnulaBudget = vmainView1.findViewById<LinearLayout>(R.id.ll_pr_annula_budget)

                    val etAnnualBudget1 = vmainView1.findViewById<TextView>(R.id.tv_pr_annula_budget)

                    // The quantity must be an integer; empty text or text like "1.5" throws here.
                    val etQuantity = vmainView1.findViewById<TextView>(R.id.tv_qty).text.toString().toInt()


                    // Cost centre and G/L account are left-padded with zeros to 10 digits
                    var paddedCostCentre = costcentre_id.toString()
                    val costCentreLength = paddedCostCentre.length
                    // The loop runs 10 − length times, or not at all when the length is 10 or
                    // more. For example, "4100" (length 4) runs for i = 4..9, which is six passes,
                    // giving "0000004100". Empty text becomes ten zeros.
                    for (i in costCentreLength..9) {
                        paddedCostCentre = "0$paddedCostCentre"
                    }

                    var paddedGlAccount = glaccount_id.toString()
                    val glAccountLength = paddedGlAccount.length
                    for (i in glAccountLength..9) {
                        paddedGlAccount = "0$paddedGlAccount"
                    }


                    val jsonObjectvalues = JSONObject()

                    // a is the line's 1-based position. It gives SerialNo directly and the Line
                    // value through ×10. The first three lines get Line "10", "20", "30" and
                    // SerialNo "1", "2", "3".
                    val a = y + 1

                    val lineNumber = a * 10
                    val  lineNumberText =  lineNumber.toString()




                    jsonObjectvalues.put("PRItem", itemNumber)
                    jsonObjectvalues.put("Line", lineNumberText)
                    // material_id and the short description are the views' CharSequence objects,
                    // not copied strings. JSONObject writes their text when postItem is serialised
                    // at the end.
                    jsonObjectvalues.put("ServiceNo", material_id)
                    jsonObjectvalues.put("ShortText2", materialShortdescription)
                    // Quantity is put as a number here, while the flat item path below puts it as
                    // a string.
                    jsonObjectvalues.put("Quantity", etQuantity)
                    jsonObjectvalues.put("Unit", material_Uom_id)
                    jsonObjectvalues.put("GrossPrice", materialPrice.toString())
                    jsonObjectvalues.put("Currency", etCurrency1.text.toString())
                    jsonObjectvalues.put("SerialNo", a.toString())
                    jsonObjectvalues.put("CostCentre", paddedCostCentre)
                    jsonObjectvalues.put("GLAccount", paddedGlAccount)
                    // NetPrice and GrossPrice both carry the same valuation price, formatted by
                    // Double.toString. For example, 250 becomes "250.0".
                    jsonObjectvalues.put("NetPrice", materialPrice.toString())


                    jsonInnerItemvalues.put(jsonObjectvalues)

                }


                // JSONObject.put returns the same object it changes. Each of these calls therefore
                // stores the same itemObject at index x again, and index x ends up holding the
                // fully built header.
                jsonArrayvalues.put(x, itemObject.put("PRNumber", PRNumber))
                jsonArrayvalues.put(x, itemObject.put("PRItem", itemNumber))
                // Service headers always send document type "ZSER" and item category "D". The
                // itemCategory and serialNo constructor arguments are not used on this path.
                jsonArrayvalues.put(x, itemObject.put("DocumentType", "ZSER"))
                jsonArrayvalues.put(x, itemObject.put("ItemCategory", "D"))
                jsonArrayvalues.put(x, itemObject.put("AcctAssignCategory", AcctAssignCategory))
                jsonArrayvalues.put(x, itemObject.put("Material", mainItemID.toString()))
                jsonArrayvalues.put(x, itemObject.put("Plant", plant_id))
                // ShortText carries the same material ID text as Material, not the short
                // description.
                jsonArrayvalues.put(x, itemObject.put("ShortText", mainItemID.toString()))
                jsonArrayvalues.put(x, itemObject.put("MaterialGroup", materialGroupId))
                jsonArrayvalues.put(x, itemObject.put("PurGroup", PurGroup))
                jsonArrayvalues.put(x, itemObject.put("PurOrg", purchase_org_id))
                jsonArrayvalues.put(x, itemObject.put("StorageLocation", rm_loc_val))
                jsonArrayvalues.put(x, itemObject.put("TrackingNo", TrackingNo))
                jsonArrayvalues.put(x, itemObject.put("HeaderText", headerText))
                jsonArrayvalues.put(x, itemObject.put("Currency", etCurrency123.text.toString()))
                // The service lines collected above are nested under their header. This is the
                // only place they enter the request.
                jsonArrayvalues.put(x, itemObject.put("PRItemCollection", jsonInnerItemvalues))


            } else {

                //Header item values
                val vmainView = (activity.findViewById<View>(R.id.ll_main_item_views) as LinearLayout).getChildAt(
                    x
                )
                val mainItems = vmainView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material)
                val et_pr_Mat_id = vmainView.findViewById<TextView>(R.id.tv_pr_material_id)
                val mainItemID = et_pr_Mat_id.text

                val mainUom1 = vmainView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                val mainUomid1 = vmainView.findViewById<TextView>(R.id.tv_pr_uom_id)
                val mainUomvalid1 = mainUomid1.text

                val materialServiceTab = vmainView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                val materialServiceTabId = vmainView.findViewById<TextView>(R.id.tv_pr_service_tab_id)

                val materialAssetTab = vmainView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_asset_tab)
                val materialAssetTabId = vmainView.findViewById<TextView>(R.id.tv_pr_asset_tab_id)

                val mainUom = vmainView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                val et_pr_Mat_Grp_id = vmainView.findViewById<TextView>(R.id.tv_pr_material_group_id)
                val materialGroupId = et_pr_Mat_Grp_id.text.toString()

                val plant = vmainView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant)
                val et_plant_id = vmainView.findViewById<TextView>(R.id.tv_pr_plant_id)
                val plant_id = et_plant_id.text.toString()

                val mainUom5 = vmainView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                val et_pr_cost_centr_id = vmainView.findViewById<TextView>(R.id.tv_pr_cost_centr_id)
                var costCentreId = et_pr_cost_centr_id.text.toString()

                val mainUom0 = vmainView.findViewById<ImageView>(R.id.iv_arrow_cc_list)

                val mainUom7 = vmainView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                val et_pr_gl_ac_id = vmainView.findViewById<TextView>(R.id.tv_pr_gl_ac_id)
                var glAccountId = et_pr_gl_ac_id.text.toString()

                val purchase_org = vmainView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org)
                val et_purchase_org_id = vmainView.findViewById<TextView>(R.id.tv_pr_purchase_org_id)
                val purchase_org_id = et_purchase_org_id.text.toString()

                val storageLocation = vmainView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)

                val valuationPrice = vmainView.findViewById<EditText>(R.id.et_pr_valuation_price)

                val etCurrency = vmainView.findViewById<RelativeLayout>(R.id.rl_pr_currency)

                val etCurrency1 = vmainView.findViewById<TextView>(R.id.tv_pr_currency)

                val etAnnulaBudget = vmainView.findViewById<LinearLayout>(R.id.ll_pr_annula_budget)

                val etAnnualBudget1 = vmainView.findViewById<TextView>(R.id.tv_pr_annula_budget)

                val shortDescription = vmainView.findViewById<EditText>(R.id.et_pr_short_description)

                val etQuantity = vmainView.findViewById<TextView>(R.id.tv_qty)

                // Like the service path, empty or non-numeric quantity or price text throws here
                // and stops the body from being built.
                val qty1: Int = etQuantity.text.toString().toInt()

                val MaterialPrice1 = valuationPrice.text.toString().toDouble()


                // Uses the same numbering as the service path: "000" followed by the 1-based row
                // number.
                var itemNumber = "000" + (x + 1)

                var itemject = JSONObject()

                var DocType = ""
                // "Asset" maps to "ZAST" and every other value to "ZSTD". The branch condition
                // above has already ruled out "Service".
                if (PRCreate.documentSelected == "Asset") {
                    DocType = "ZAST"
                } else {
                    DocType = "ZSTD"
                }

                // Cost centre and G/L account are left-padded with zeros to 10 digits
                val cc1 = costCentreId.length
                // Same 10-digit left padding as the service lines. For example, G/L "40010"
                // becomes "0000040010", and values of 10 or more characters are left as they are.
                for (i in cc1..9) costCentreId = "0$costCentreId"

                val gl1 = glAccountId.length
                for (i in gl1..9) glAccountId = "0$glAccountId"

                // As in the service path, each put returns itemject, so index x is overwritten
                // with the same object until all fields are set.
                jsonArrayvalues.put(x, itemject.put("PRNumber", PRNumber))
                jsonArrayvalues.put(x, itemject.put("PRItem", itemNumber))
                jsonArrayvalues.put(x, itemject.put("DocumentType", DocType))
                jsonArrayvalues.put(x, itemject.put("Material", mainItemID.toString()))
                jsonArrayvalues.put(x, itemject.put("ShortText", shortDescription.text.toString()))
                jsonArrayvalues.put(x, itemject.put("MaterialGroup", materialGroupId))
                jsonArrayvalues.put(x, itemject.put("PurGroup", PurGroup))
                jsonArrayvalues.put(x, itemject.put("Quantity", qty1.toString()))
                jsonArrayvalues.put(x, itemject.put("Unit", mainUomvalid1.toString()))
                // On this path, ItemCategory and SerialNo come from the constructor and are the
                // same for every row, unlike the per-line serial numbers of service lines.
                jsonArrayvalues.put(x, itemject.put("ItemCategory", ItemCategory))
                jsonArrayvalues.put(x, itemject.put("AcctAssignCategory", AcctAssignCategory))
                jsonArrayvalues.put(x, itemject.put("Plant", plant_id))
                jsonArrayvalues.put(x, itemject.put("SerialNo", SerialNo))
                jsonArrayvalues.put(x, itemject.put("Currency", etCurrency1.text.toString()))
                jsonArrayvalues.put(x, itemject.put("CostCentre", costCentreId))
                jsonArrayvalues.put(x, itemject.put("GLAccount", glAccountId))
                jsonArrayvalues.put(x, itemject.put("PurOrg", purchase_org_id))
                // ValPrice is the Double.toString form of the price, so "12" is sent as "12.0".
                jsonArrayvalues.put(x, itemject.put("ValPrice", MaterialPrice1.toString()))
                jsonArrayvalues.put(x, itemject.put("StorageLocation", storageLocation.text.toString()))
                jsonArrayvalues.put(x, itemject.put("TrackingNo", TrackingNo))
                jsonArrayvalues.put(x, itemject.put("HeaderText", headerText))


                // AssetNo is added when either the constructor's prType or the global selection is
                // "Asset". A non-asset document type can therefore still carry an asset number
                // when prType says "Asset".
                if (prType == "Asset" || PRCreate.documentSelected == "Asset") {
                    // Asset number is left-padded with zeros to 12 digits
                    var assetval = vmainView.findViewById<TextView>(R.id.tv_pr_asset_tab_id)
                    var assetId = assetval.text.toString()
                    val assetIdLength = assetId.length
                    // The asset ID is padded to 12 characters: "1234" runs for i = 4..11, which is
                    // eight passes, giving "000000001234". IDs of 12 or more characters are left
                    // unchanged.
                    for (i in assetIdLength..11) assetId = "0$assetId"

                    jsonArrayvalues.put(x, itemject.put("AssetNo", assetId))
                }
            }
        }

        // The top-level PRNumber and DocumentType are always empty strings. Each row carries its
        // own PRNumber and DocumentType.
        val postItem = JSONObject()
        postItem.put("PRNumber", "")
        postItem.put("DocumentType", "")

        // Service headers go under PRHeadCollection, and all other items go under
        // PRItemCollection. This matches the key each entry was built for.
        if (PRCreate.documentSelected == "Service") {
            postItem.put("PRHeadCollection", jsonArrayvalues)
        } else {
            postItem.put("PRItemCollection", jsonArrayvalues)
        }

        val requestJason = postItem.toString()
        // Kotlin's toByteArray encodes as UTF-8 by default.
        return requestJason.toByteArray()

    }
}
