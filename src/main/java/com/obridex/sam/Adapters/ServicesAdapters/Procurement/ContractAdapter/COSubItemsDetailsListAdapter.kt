/*
 * Shows a list of contract sub-items as RecyclerView rows, one row per
 * ListOfContractsModel.ResultsCO. Each row shows the service number, line, unit, G/L account, cost
 * centre, quantity, price with currency and short text. The constructor list becomes prFilterList
 * in init, and getItemCount and onBindViewHolder read only prFilterList. onCreateViewHolder
 * inflates one row layout, and MyViewHolder looks up its TextViews once. onBindViewHolder then
 * fills them from the item at the bound position, turning null fields into empty text.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Services.Procurement.Contract.ListOfContractsModel
import com.obridex.sam.R

class COSubItemsDetailsListAdapter(private val mContext: Activity, var prList: List<ListOfContractsModel.ResultsCO>) : RecyclerView.Adapter<COSubItemsDetailsListAdapter.MyViewHolder>() {
    private val lastPosition = -1
    private var isLoadingAdded: Boolean = false
    /**
     * Holds the same list reference as prList after init; since it is a public var, assigning a
     * new list changes what is shown once RecyclerView is notified.
     */
    var prFilterList: List<ListOfContractsModel.ResultsCO>

    init {

        prFilterList = prList
    }

    /**
     * Every view type gets the same row layout, so viewType does not change the inflated view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val prefs: SharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(prefs, Prefs.themDark)
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_adapter_pr_history_details_sub_items, parent, false)
        return MyViewHolder(v)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


        prFilterList?.get(position)?.serialNo

        // Each field falls back to an empty string when the item's property is null, so missing
        // data shows as blank text rather than failing.
        val currency = prFilterList?.get(position)?.currency ?: ""
        val serviceNo = prFilterList?.get(position)?.serviceNo ?: ""
        val line = prFilterList?.get(position)?.line ?: ""
        val costCentre = prFilterList?.get(position)?.costCentre ?: ""
        val glAccount = prFilterList?.get(position)?.GLAccount ?: ""
        val grossPrice = prFilterList?.get(position)?.grossPrice ?: ""
        val quantity = prFilterList?.get(position)?.quantity ?: ""
        val uom = prFilterList?.get(position)?.unit ?: ""
       var shordText = prFilterList?.get(position)?.shortText2 ?: ""


        var serviceNo1:String
        // Only non-empty service numbers go through ConstantFunctions.removeLeadingZeros; an empty
        // value is shown unchanged, and the line number below follows the same rule.
        if (serviceNo != ""){
           serviceNo1 =    ConstantFunctions.removeLeadingZeros(serviceNo!!)
        }
        else {
            serviceNo1 = serviceNo!!
        }
        var line1:String
        if (line != ""){
            line1 =    ConstantFunctions.removeLeadingZeros(line!!)
        }
        else {
            line1 = line!!
        }
        holder.tv_service_no.text = serviceNo1
        holder.tv_line_no.text = line1
        holder.tv_uom.text = uom
        holder.tv_gl_acc.text =  glAccount
        // The cost-centre view gets only the cost centre; the G/L account goes to its own view
        // above.
        holder.tv_cost_center_and_gl_acc.text = costCentre
        holder.tv_quantity.text = quantity
        // Joins price and currency with one space, e.g. "150.00" and "EUR" give "150.00 EUR"; with
        // both missing the text is a single space.
        holder.tv_price.text = grossPrice + " " + currency
        holder.tv_short_Text.text =  shordText

    }

    override fun getItemCount(): Int {
        return prFilterList!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Reports LOADING only for the last position while isLoadingAdded is true; nothing in this
        // class sets that private flag, so it stays false and every position is ITEM.
        return if (position == prFilterList!!.size - 1) {
            if (isLoadingAdded) LOADING else ITEM
        } else ITEM
    }

    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        private const val ITEM = 0
        private const val LOADING = 1

    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_service_no: TextView
        val tv_line_no: TextView
        val tv_uom: TextView
        val tv_cost_center_and_gl_acc: TextView
        val tv_gl_acc:TextView
        val tv_quantity:TextView
        val tv_price: TextView
        val tv_short_Text:TextView

        init {
            tv_service_no = itemView.findViewById(R.id.tv_service_no)
            tv_line_no = itemView.findViewById(R.id.tv_line_no)
            tv_uom = itemView.findViewById(R.id.tv_uom)
            tv_cost_center_and_gl_acc = itemView.findViewById(R.id.tv_cost_center_and_gl_acc)
            tv_gl_acc = itemView.findViewById(R.id.tv_gl_acc)
            tv_quantity = itemView.findViewById(R.id.tv_quantity)
            tv_price = itemView.findViewById(R.id.tv_price)
            tv_short_Text = itemView.findViewById(R.id.tv_short_Text)

        }
    }

}
