/*
 * Builds a Volley POST request that creates a purchase request, assembling its JSON body from the
 * item views of a PRCreate fragment when Volley asks for the body. getBody reads each child of
 * ll_main_item_views and picks one of two shapes from the shared PRCreate.documentSelected value:
 * "Service" items each carry a nested list of service lines taken from their sub rows, and any
 * other value gives flat material or asset lines. Constructor values such as the PR number,
 * purchasing group and tracking number are copied into every item. getHeaders reads an API key and
 * email from the Android account store and adds session values kept on the fragment.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseRequest

import android.accounts.AccountManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.R
import java.util.HashMap
import kotlin.text.Charsets
import org.json.JSONArray
import org.json.JSONObject

/**
 * The url and listeners go to JsonObjectRequest with a null JSON body, because getBody below
 * supplies the payload.
 */
class PRCreateJsonRequest(url: String, private val prCreate: PRCreate, private val prNumber: String, private val acctAssignCategory: String, private val purGrp: String, private val trackingNo: String, private val itemCategory: String, private val serialNo: String, private val prType: String, listener: Response.Listener<JSONObject?>?, errorListener: Response.ErrorListener?) :
    JsonObjectRequest(Request.Method.POST, url, null, listener, errorListener) {

    /**
     * The top-level object holds empty PRNumber and DocumentType plus one array of items. That
     * array sits under PRHeadCollection in Service mode and under PRItemCollection otherwise, and
     * the per-item values carry the real document data.
     */
    override fun getBody(): ByteArray {

        val HeaderText = prCreate.et_doc_header.getText().toString()
        val parameters = JSONObject()
        val ItemColl = JSONArray()
        // The !! throws NullPointerException if the container is null. A container with zero
        // children yields an empty item array.
        val itemCount = prCreate.ll_main_item_views!!.getChildCount()
        for (i in 0 until itemCount) {
             if (PRCreate.documentSelected == "Service") {
                 val itemView = prCreate.ll_main_item_views!!.getChildAt(i)
                 var ServiceTab = itemView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material)
                 var MatGrp = itemView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                 var Plant = itemView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant)
                 var PurOrg = itemView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org)
                 var StorageLocation = itemView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)

                 var subRows = itemView.findViewById<LinearLayout>(R.id.ll_main_item_views_sub)

                 val ServiceTab2  = ServiceTab.getText()
                 val MatGrp2 = MatGrp.getText()
                 val Plant2 = Plant.getText()
                 val PurOrg2 = PurOrg.getText()
                 val StorageLocation2 = StorageLocation.getText()
                 val parameters2 = JSONObject()
                 // The item number is "000" glued to the 1-based index, not padded to a fixed
                 // width. i=0 gives "0001", but i=9 gives "00010".
                 var pr_item = "000"+(i+1)
                 // JSONObject.put returns the same object, so each of these calls stores
                 // parameters2 again at index i. The array ends with one fully filled object per
                 // item.
                 ItemColl.put(i,parameters2.put("PRNumber", prNumber))
                 ItemColl.put(i, parameters2.put("PRItem", pr_item))
                 // Service items always get DocumentType ZSER, ItemCategory D and an empty
                 // Material. The constructor's itemCategory is not used in this branch.
                 ItemColl.put(i,parameters2.put("DocumentType", "ZSER"))
                 ItemColl.put(i,parameters2.put("ItemCategory", "D"))
                 ItemColl.put(i,parameters2.put("AcctAssignCategory", acctAssignCategory))
                 ItemColl.put(i,parameters2.put("Material", ""))
                 // These values are the Editable objects themselves, not Strings, so their text is
                 // turned into a string when the body is serialized.
                 ItemColl.put(i,parameters2.put("Plant", Plant2))
                 ItemColl.put(i,parameters2.put("ShortText", ServiceTab2))
                 ItemColl.put(i,parameters2.put("MaterialGroup", MatGrp2))
                 ItemColl.put(i,parameters2.put("PurGroup", purGrp))
                 ItemColl.put(i,parameters2.put("PurOrg", PurOrg2))
                 ItemColl.put(i,parameters2.put("StorageLocation", StorageLocation2))
                 ItemColl.put(i,parameters2.put("TrackingNo", trackingNo))
                 ItemColl.put(i,parameters2.put("HeaderText", HeaderText))

                 // one service line per sub row of the item
                 var ja_obj_child = JSONArray()
                // Each sub row becomes one service line under this item. A row with no sub rows
                // sends an empty PRItemCollection.
                val subRowCount = subRows.childCount
                 for (j in 0 until subRowCount) {

                     val subRow = subRows.getChildAt(j)
                     var ServiceNumber = subRow.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                     var ShortDec = subRow.findViewById<EditText>(R.id.et_pr_short_description)
                     var UOM = subRow.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)
                     var CostCtr1 = subRow.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                     var GlAcnt1 = subRow.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                     var ValPrice2 = subRow.findViewById<EditText>(R.id.et_pr_valuation_price)
                     var Qty = subRow.findViewById<TextView>(R.id.tv_qty)

                     var Quant = Qty.text.toString().toInt()

                     val ServiceNumber1 = ServiceNumber.text
                     val ShortDesc1 = ShortDec.text
                     val UOM1 = UOM.text
                     val CostCtr123 = CostCtr1.text.toString()
                     val GlAcnt123 = GlAcnt1.text.toString()
                     val ValPrice123 = ValPrice2.text.toString().toDouble()

                     // left-pad cost centre and G/L account with zeros to 10 digits
                     var CostCtr2 = CostCtr123.toString()
                     // The loop prepends one zero per missing digit, so "4500" becomes
                     // "0000004500". Text of 10 or more characters gives an empty range and is
                     // left as is. The loop's own i does not change the outer item index.
                     for (i in 0 until 10-CostCtr1.text.length){
                         CostCtr2 = "0$CostCtr2"
                     }

                     var GlAcnt2 = GlAcnt123.toString()
                     for (i in 0 until 10-GlAcnt1.text.length){
                         GlAcnt2 = "0$GlAcnt2"
                     }

                     // This local serialNo hides the constructor property inside the loop. Line is
                     // ten times it, so sub row j=0 gives "10" and j=2 gives "30".
                     val serialNo = j+1

                     var ja_obj_child1 = JSONObject()
                     ja_obj_child1.put("PRItem",pr_item)
                     ja_obj_child1.put("Line",(serialNo*10).toString())
                     ja_obj_child1.put("ServiceNo",ServiceNumber1)
                     ja_obj_child1.put("ShortText2",ShortDesc1)
                     ja_obj_child1.put("Quantity",Quant)
                     ja_obj_child1.put("Unit",UOM1)
                     // GrossPrice and NetPrice both come from the same valuation price via
                     // Double.toString, so an entry of "150" is sent as "150.0". Currency is fixed
                     // to AED.
                     ja_obj_child1.put("GrossPrice",ValPrice123.toString())
                     ja_obj_child1.put("Currency","AED")
                     ja_obj_child1.put("SerialNo",serialNo.toString())
                     ja_obj_child1.put("CostCentre",CostCtr2)
                     ja_obj_child1.put("GLAccount",GlAcnt2)
                     ja_obj_child1.put("NetPrice",ValPrice123.toString())
                     ja_obj_child.put(ja_obj_child1)
                 }

                 // The service lines hang under PRItemCollection on the item object itself, one
                 // level below the PRHeadCollection array.
                 ItemColl.put(i,parameters2.put("PRItemCollection", ja_obj_child))

            } else {
                val itemView = prCreate.ll_main_item_views!!.getChildAt(i)

                var ma_et_pr_material = itemView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material)
                var ma_et_pr_uom = itemView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_uom)


                var ma_et_pr_service_tab = itemView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_service_tab)
                var ma_et_pr_asset_tab = itemView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_asset_tab)
                var ma_et_pr_material_group = itemView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_material_group)
                var ma_et_pr_plant = itemView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_plant)
                var ma_et_pr_cost_centr = itemView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_cost_centr)
                var ma_et_pr_gl_ac = itemView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_gl_ac)
                var ma_et_pr_purchase_org = itemView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_purchase_org)
                var ma_et_pr_storage_location = itemView.findViewById<AppCompatAutoCompleteTextView>(R.id.et_pr_storage_location)
                var ma_et_pr_valuation_price = itemView.findViewById<EditText>(R.id.et_pr_valuation_price)
                var ma_et_pr_short_description = itemView.findViewById<EditText>(R.id.et_pr_short_description)
                var ma_et_pr_qty = itemView.findViewById<TextView>(R.id.tv_qty)

                // Quantity and valuation price are parsed up front, so a blank field throws before
                // any key of this item is written.
                var ma_et_pr_qty1 = ma_et_pr_qty.text.toString().toInt()
                var ma_et_pr_valuation_price1 = ma_et_pr_valuation_price.text.toString().toDouble()

                var pr_item = "000"+(i+1)

                val parameters2 = JSONObject()

                // DocType is ZAST when documentSelected is "Asset" and ZSTD for any other
                // non-service value.
                var DocType = "ZSTD"

                if (PRCreate.documentSelected == "Asset") {
                    DocType = "ZAST"
                } else {
                    DocType = "ZSTD"
                }

                val costCntr = ma_et_pr_cost_centr.text.toString().toString()
                val gl_account = ma_et_pr_gl_ac.text.toString()

                // left-pad cost centre and G/L account with zeros to 10 digits
                var costCntr1 = costCntr.toString()
                for (i in 0 until 10-ma_et_pr_cost_centr.text.toString().length){
                    costCntr1 = "0$costCntr1"
                }

                var gl_account1 = gl_account.toString()
                for (i in 0 until 10-ma_et_pr_gl_ac.text.toString().length){
                    gl_account1 = "0$gl_account1"
                }

                ItemColl.put(i,parameters2.put("PRNumber", prNumber))
                ItemColl.put(i, parameters2.put("PRItem", pr_item))
                ItemColl.put(i,parameters2.put("DocumentType", DocType))
                ItemColl.put(i,parameters2.put("Material", ma_et_pr_material.text.toString()))
                ItemColl.put(i,parameters2.put("ShortText",ma_et_pr_short_description.text.toString()))
                ItemColl.put(i,parameters2.put("MaterialGroup", ma_et_pr_material_group.text.toString()))
                ItemColl.put(i,parameters2.put("PurGroup", purGrp))
                // Here Quantity is sent as a string, for example "05" parses to 5 and is sent as
                // "5". Service lines send it as a number instead.
                ItemColl.put(i,parameters2.put("Quantity", ma_et_pr_qty1.toString()))
                ItemColl.put(i,parameters2.put("Unit", ma_et_pr_uom.text.toString()))
                ItemColl.put(i,parameters2.put("ItemCategory", itemCategory))
                ItemColl.put(i,parameters2.put("AcctAssignCategory", acctAssignCategory))
                ItemColl.put(i,parameters2.put("Plant", ma_et_pr_plant.text.toString()))
                // This is the constructor's serialNo, the same for every item, unlike the per-line
                // counter in the service branch.
                ItemColl.put(i,parameters2.put("SerialNo", serialNo))
                ItemColl.put(i,parameters2.put("CostCentre", costCntr1))
                ItemColl.put(i,parameters2.put("GLAccount", gl_account1))
                ItemColl.put(i,parameters2.put("PurOrg", ma_et_pr_purchase_org.text.toString()))
                ItemColl.put(i,parameters2.put("ValPrice", ma_et_pr_valuation_price1.toString()))
                ItemColl.put(i,parameters2.put("StorageLocation", ma_et_pr_storage_location.text.toString().toString()))
                ItemColl.put(i,parameters2.put("TrackingNo", trackingNo))
                ItemColl.put(i,parameters2.put("HeaderText", HeaderText))

                // AssetNo is added when either prType or the shared selection is "Asset". It is
                // read from the fragment's single et_pr_asset_tab, not the item row, so every item
                // gets the same asset number, padded to 12 digits: "123" becomes "000000000123".
                if (prType == "Asset" || PRCreate.documentSelected == "Asset") {
                    // asset number is left-padded with zeros to 12 digits
                    var asset_number = prCreate.et_pr_asset_tab.text.toString()
                    for (i in 0 until 12-prCreate.et_pr_asset_tab.text.length){
                        asset_number = "0$asset_number"
                    }

                    ItemColl.put(i,parameters2.put("AssetNo", asset_number))
                }
            }
        }
        parameters.put("PRNumber", "")
        parameters.put("DocumentType", "")
        if (PRCreate.documentSelected == "Service") {
            parameters.put("PRHeadCollection", ItemColl)
        } else {
            parameters.put("PRItemCollection", ItemColl)
        }
        // Serializing here also turns the stored Editables into their current text, and the result
        // is encoded as UTF-8 bytes.
        val requestBody = parameters.toString()
        return requestBody.toByteArray(Charsets.UTF_8)
    }


    /**
     * Headers are filled only while the fragment is attached to an activity, because
     * requireContext is called inside. Otherwise an empty map is returned and the request carries
     * none of these headers.
     */
    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {

        var EmailUser: String = ""


        val authenticationHeader: MutableMap<String, String> = HashMap()
        if(prCreate.activity != null){
            var xapiKey: String = ""

            val accountManager = AccountManager.get(prCreate.requireContext())
            try {
                // Only the first account of this type is used. If there is none, the index throws,
                // the outer catch swallows it, and the API key header goes out as an empty string.
                val account = accountManager.getAccountsByType("com.obridex.sam")[0]
                // The cast throws when getUserData returns null. That is caught by the outer
                // handler for the key and by the inner one for the email, which then stays empty.
                xapiKey = accountManager.getUserData(account, ConstantValues.xapiKey) as String
                try {
                    EmailUser = accountManager.getUserData(account, ConstantValues.EAMIL) as String
                }catch (e:Exception){

                }
            } catch (error: java.lang.Exception) {
            }


            authenticationHeader["X-AppApiKey"] = xapiKey.toString()
            // The session ID and CSRF token are read from the fragment each time the headers are
            // requested, so they must be set on it before the request is sent.
            authenticationHeader["SessionID"] = prCreate.sessionID
            authenticationHeader["x-csrf-token"] = prCreate.TOKEN
            authenticationHeader[ConstantValues.Email] = EmailUser
            authenticationHeader["X-Requested-With"] = "application/xml"
        }
        return authenticationHeader
    }
}
