/*
 * Binds a list of contract sub-item records to a RecyclerView, one row per record, using a single
 * row layout for every view type. onBindViewHolder reads each field of the record at the bound
 * position from prFilterList and turns null or empty values into empty strings. It passes
 * non-empty service and line numbers through ConstantFunctions.removeLeadingZeros and writes the
 * results into the text views that MyViewHolder looks up once per inflated row. Row count and view
 * type both come from prFilterList.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.ContractAdapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Models.Services.Procurement.Contract.ContractsPendingApprovalsModel
import com.obridex.sam.R

class COSubItemsDetailsListAdapterApprover(
    private val mContext: Activity,
    var prList: List<ContractsPendingApprovalsModel.SubItemsResults>
) : RecyclerView.Adapter<COSubItemsDetailsListAdapterApprover.MyViewHolder>() {

    private var isLoadingAdded = false

    private val lastPosition = -1

    /**
     * Set once to the list passed to the constructor. Assigning prList later does not change it,
     * so the displayed rows change only when prFilterList itself is reassigned.
     */
    var prFilterList = prList

    /**
     * Inflates the same sub-item layout whatever viewType is, so rows typed LOADING look the same
     * as ITEM rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        var viewHolder: MyViewHolder? = null

        val mInflater = LayoutInflater.from(parent.context)
        var themeDark = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val isDark: Boolean = Prefs.getBooleanPref(themeDark, Prefs.themDark)

        val contactView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_pr_history_details_sub_items, parent, false)

        viewHolder = MyViewHolder(contactView)

        return viewHolder
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val serialNo = prFilterList?.get(position)?.serialNo
        val currency = prFilterList?.get(position)?.currency
        var serviceNo = prFilterList?.get(position)?.serviceNo
        var line = prFilterList?.get(position)?.line
        val grossPrice = prFilterList?.get(position)?.grossPrice
        val costCentre = prFilterList?.get(position)?.costCentre
        val glAccount = prFilterList?.get(position)?.GLAccount
        val quantity = prFilterList?.get(position)?.quantity
        val unit = prFilterList?.get(position)?.unit
        val shortText = prFilterList?.get(position)?.shortText2


        // Null or empty values become empty strings so that no row shows the text null. For
        // example, a null currency with gross price 150.00 gives the price text 150.00 followed by
        // a space.
        val currency2 = if (currency.isNullOrEmpty()) "" else currency
        serviceNo = if (serviceNo.isNullOrEmpty()) "" else serviceNo
        line = if (line.isNullOrEmpty()) "" else line
        val costCentre2 = if (costCentre.isNullOrEmpty()) "" else costCentre
        val glAccount2 = if (glAccount.isNullOrEmpty()) "" else glAccount
        val grossPrice2 = if (grossPrice.isNullOrEmpty()) "" else grossPrice
        val quantity2 = if (quantity.isNullOrEmpty()) "" else quantity
        val unit2 = if (unit.isNullOrEmpty()) "" else unit
        val shortText2 = if (shortText.isNullOrEmpty()) "" else shortText



        // Leading-zero removal is applied only to non-empty numbers, so an absent service or line
        // number stays empty.
        var serviceNoNew = if (serviceNo.isNotEmpty()) ConstantFunctions.removeLeadingZeros(serviceNo) else serviceNo
        var lineNoNew = if (line.isNotEmpty()) ConstantFunctions.removeLeadingZeros(line) else line

        holder.tv_service_no.setText(serviceNoNew)
        holder.tv_line_no.setText(lineNoNew)
        holder.tv_uom.setText(unit2)
        holder.tv_gl_acc.setText(glAccount2)
        // The cost centre goes into tv_cost_center_and_gl_acc, while the GL account has its own
        // view, tv_gl_acc.
        holder.tv_cost_center_and_gl_acc.setText(costCentre2)
        holder.tv_quantity.setText(quantity2)
        holder.tv_price.setText(grossPrice2+" "+currency2)
        holder.tv_short_Text.setText(shortText2)





    }
    override fun getItemViewType(position: Int): Int {
        // With 5 rows and isLoadingAdded true, position 4 returns LOADING (1) and every other
        // position returns ITEM (0). With isLoadingAdded false, every row is ITEM.
        return if (position == prFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getItemCount(): Int {
        return prFilterList.size
    }

    // View Holder
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tv_service_no: TextView = view.findViewById(R.id.tv_service_no)
        val tv_line_no: TextView = view.findViewById(R.id.tv_line_no)
        val tv_uom: TextView = view.findViewById(R.id.tv_uom)
        val tv_cost_center_and_gl_acc: TextView = view.findViewById(R.id.tv_cost_center_and_gl_acc)
        val tv_gl_acc: TextView = view.findViewById(R.id.tv_gl_acc)
        val tv_quantity: TextView = view.findViewById(R.id.tv_quantity)
        val tv_price: TextView = view.findViewById(R.id.tv_price)
        val tv_short_Text: TextView = view.findViewById(R.id.tv_short_Text)

    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300;
    }

}
