/*
 * Lists the service sub-items of a purchase order awaiting approval, from
 * POPendingApprovalsModel.SubServices, as RecyclerView rows. Each row inflates the shared
 * sub-items layout, and MyViewHolder holds its eight TextViews. Binding takes one element of
 * prFilterList, replaces null fields with empty text, trims service and line numbers through
 * ConstantFunctions, and fills the views. Both getItemCount and binding read prFilterList, so the
 * adapter must be notified after that list is replaced.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseOrder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Services.Procurement.PO.POPendingApprovalsModel
import com.obridex.sam.R

class POSubItemsDetailsListAdapterApprover(private val mContext: Activity, var prList: List<POPendingApprovalsModel.SubServices>) :
    RecyclerView.Adapter<POSubItemsDetailsListAdapterApprover.MyViewHolder>()
{
    private val lastPosition = -1
    /**
     * Begins as the very list passed in as prList; the two vars are independent afterwards.
     */
    var prFilterList:List<POPendingApprovalsModel.SubServices> =prList

    /**
     * Every view type receives this one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val sharedPref =
            mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        Prefs.getBooleanPref(sharedPref, Prefs.themDark)

        // The row is not attached here; RecyclerView attaches it, and parent supplies layout
        // params.
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.layout_adapter_pr_history_details_sub_items,
                    parent,
                    false
                )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        if (prFilterList!= null) {
            val prPosition = prFilterList.get(position)?.serialNo
        }

        // A null element yields null fields through the safe calls, while an out-of-range position
        // still throws from get.
        val currency =  prFilterList.get(position)?.currency
        var serviceNo =  prFilterList.get(position)?.serviceNo
        val lineNo =  prFilterList.get(position)?.line
        val grossPrice =  prFilterList.get(position)?.grossPrice
        val costCentre =  prFilterList.get(position)?.costCentre
        val glAccount =  prFilterList.get(position)?.gLAccount
        val quantity =  prFilterList.get(position)?.quantity
        val unit =  prFilterList.get(position)?.unit
        val shortText =  prFilterList.get( position)?.shortText2


        // The empty-string defaults keep "null" out of the price text and let the checks below
        // skip empty numbers.
        val globalCurrency = if (currency == null) "" else currency
        var globalServiceNo = if (serviceNo == null) "" else serviceNo
        var globalLineNo = if (lineNo == null) "" else lineNo
        val globalGrossPrice = if (grossPrice == null) "" else grossPrice
        val globalCostCentre = if (costCentre == null) "" else costCentre
        val globalGlAccount = if (glAccount == null) "" else glAccount
        val globalQuantity = if (quantity == null) "" else quantity
        val globalUnit = if (unit == null) "" else unit
        val globalShortText = if (shortText == null) "" else shortText

        // Only nonempty service and line numbers go through removeLeadingZeros.
        if (globalServiceNo.isNotEmpty()){
            globalServiceNo = ConstantFunctions.removeLeadingZeros(globalServiceNo)
        }

        if (globalLineNo.isNotEmpty()){
            globalLineNo = ConstantFunctions.removeLeadingZeros(globalLineNo)
        }

        holder.tv_service_no.text = globalServiceNo
        holder.tv_line_no.text = globalLineNo
        holder.tv_uom.text = globalUnit
        holder.tv_gl_acc.text = globalGlAccount
        holder.tv_cost_center_and_gl_acc.text = globalCostCentre
        holder.tv_quantity.text = globalQuantity
        // Shows gross price, a space, then currency; with only a price such as "75" it reads "75
        // ".
        holder.tv_price.text = "$globalGrossPrice $globalCurrency"
        holder.tv_short_Text.text = globalShortText
    }

    override fun getItemCount(): Int {
        // Uses prFilterList, not prList, for the row count.
        return prFilterList.size
    }

    /**
     * Finds each TextView once per inflated row; a missing id makes init throw, since these
     * properties cannot hold null.
     */
    inner class MyViewHolder
        (view: View) : RecyclerView.ViewHolder(view) {
        val tv_service_no: TextView
        val tv_line_no: TextView
        val tv_uom: TextView
        val tv_cost_center_and_gl_acc: TextView
        val tv_gl_acc: TextView
        val tv_quantity: TextView
        val tv_price: TextView
        val tv_short_Text: TextView

        init {
            tv_service_no = view.findViewById(R.id.tv_service_no)
            tv_line_no = view.findViewById(R.id.tv_line_no)
            tv_uom = view.findViewById(R.id.tv_uom)
            tv_cost_center_and_gl_acc = view.findViewById(R.id.tv_cost_center_and_gl_acc)


            tv_gl_acc = view.findViewById(R.id.tv_gl_acc)

            tv_quantity = view.findViewById(R.id.tv_quantity)

            tv_price = view.findViewById(R.id.tv_price)

            tv_short_Text = view.findViewById(R.id.tv_short_Text)
        }
    }

    /**
     * Private flag whose only reader in this class is getItemViewType.
     */
    private var isLoadingAdded = false

    override fun getItemViewType(position: Int): Int {
        // Returns LOADING only for index size-1 while the flag is true, e.g. index 2 of 3 rows;
        // with no rows, size-1 is -1 and every call returns ITEM.
        return if (position == prFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        /**
         * Public value not referenced anywhere in this class.
         */
        const val REQUEST_PERMISSION_CODE = 300
    }
}
