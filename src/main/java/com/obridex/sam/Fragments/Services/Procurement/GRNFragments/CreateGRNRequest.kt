/*
 * Builds the CreateGRN body when Volley asks for it, with one JSON line per row of
 * mDataListDetails, and sends the shared procurement headers. The user name is read from shared
 * preferences at that moment, so it is empty if the fragment is detached.
 */
package com.obridex.sam.Fragments.Services.Procurement.GRNFragments

import android.content.Context
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.obridex.sam.Helpers.Prefs
import org.json.JSONArray
import org.json.JSONObject

/**
 * POST CreateGRN for the ticked rows of GRNFragmentAdd: {"GRN":[...]} with one entry per row, in the
 * form GRNAddSingle sends (user, plant, storage location, both dates, PO number and item, material,
 * the row's selectedQTY as Qty, QtyUE and unit).
 */
class CreateGRNRequest(
    private val mDataListDetails: ArrayList<HashMap<String, String>>,
    private val postingDate: String,
    private val documentDate: String,
    private val fragment: GRNFragmentAdd,
    url: String,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener,
    private val poNumber: String
) : JsonObjectRequest(Method.POST, url, null, listener, errorListener) {
    override fun getBody(): ByteArray {
        val userName = fragment.context?.let { Prefs.getStringPref(it.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE), Prefs.Username) } ?: ""
        val lines = JSONArray()
        // An empty row list still sends {"GRN":[]}.
        for (item in mDataListDetails) {
            val line = JSONObject()
            line.put("Name", userName)
            // A key missing from the row yields null, and org.json's put removes a field given
            // null, so that line is sent without the field.
            line.put("PlantCode", item["Plant"])
            line.put("StoLocation", item["StorageLocation"])
            line.put("DocDate", documentDate)
            // HEADERTXT, VendorCode, MatDoc and MatDocItem are sent empty, and GRNBlock as a
            // single space, on every line.
            line.put("HEADERTXT", "")
            line.put("PostDate", postingDate)
            line.put("GRNBlock", " ")
            line.put("VendorCode", "")
            line.put("PONumber", poNumber)
            line.put("PoItem", item["POItem"])
            line.put("Material", item["Material"])
            line.put("MatDoc", "")
            line.put("MatDocItem", "")
            // Qty is the row's selectedQTY, the value set when a quantity is typed for that row.
            line.put("Qty", item["selectedQTY"])
            line.put("QtyUE", item["QtyUE"])
            line.put("Unit", item["Unit"])
            lines.put(line)
        }
        return JSONObject().put("GRN", lines).toString().toByteArray()
    }

    override fun getHeaders(): MutableMap<String, String> = sapHeaders(fragment.context)
}
