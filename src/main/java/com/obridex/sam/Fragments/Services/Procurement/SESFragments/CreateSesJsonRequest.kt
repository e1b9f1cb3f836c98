package com.obridex.sam.Fragments.Services.Procurement.SESFragments

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.obridex.sam.Fragments.Services.Procurement.GRNFragments.sapHeaders
import com.obridex.sam.Helpers.ConstantValues
import com.obridex.sam.Models.Services.Procurement.SES.RaiseSESItemsModel
import com.obridex.sam.Models.Services.Procurement.SES.RaiseSESRequestBodyModel
import org.json.JSONObject

/**
 * POST CreateSES for the service lines of the PO open in SESFragmentAdd (body: see [body]).
 */
class CreateSesJsonRequest(
    private val poDataList: ArrayList<HashMap<String, String>>,
    private val postingDate: String,
    private val documentDate: String,
    private val fragment: SESFragmentAdd,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {
    override fun getBody(): ByteArray = body(poDataList, postingDate, documentDate)

    override fun getHeaders(): MutableMap<String, String> = sapHeaders(fragment.context)

    companion object {
        /**
         * {"RaiseSESHeaderItem":{Service, Items:[{Material, PO, POItem, Quantity, StorageLocation,
         * Unit, Plant}], PONumber, Plant, PostingDate, DocumentDate}}. A line goes in with the
         * quantity in its box (selectedQTY); a line whose quantity is 0 or empty is left out.
         */
        fun body(rows: List<HashMap<String, String>>, postingDate: String, documentDate: String): ByteArray {
            val items = ArrayList<RaiseSESItemsModel.Items>()
            for (row in rows) {
                if ((row["selectedQTY"]?.toDoubleOrNull() ?: 0.0) <= 0.0) continue
                items.add(RaiseSESItemsModel.Items(row["Material"], row["PONumber"], row["POItem"], row["selectedQTY"],
                    row["StorageLocation"], row["Unit"], row["Plant"]))
            }
            val header = RaiseSESRequestBodyModel.Base(ConstantValues.SES, items, rows.firstOrNull()?.get("PONumber"),
                rows.firstOrNull()?.get("Plant"), postingDate, documentDate)
            return JSONObject().put("RaiseSESHeaderItem", JSONObject(Gson().toJson(header))).toString().toByteArray()
        }
    }
}
