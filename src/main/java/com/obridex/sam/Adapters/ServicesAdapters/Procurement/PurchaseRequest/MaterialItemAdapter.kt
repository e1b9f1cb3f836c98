/*
 * Shows the items of one purchase requisition, read from either a pending-approval list or a
 * history list depending on which constructor was used. The isPending flag picks the source in
 * both binding and counting. Dates are reformatted and material and plant numbers pass through
 * removeLeadingZeros before display. A tap reports the item position to the listener.
 */
package com.obridex.sam.Adapters.ServicesAdapters.Procurement.PurchaseRequest

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Interfaces.CustomInerListItemClick
import com.obridex.sam.Models.Services.Procurement.PR.PRListModel
import com.obridex.sam.Models.Services.Procurement.PR.PRPendingApprovalsModel
import com.obridex.sam.R

/**
 * The material pages of one purchase requisition row: date, material and plant of each item, from
 * the pending-approval model or the history model. The row's price and description views are
 * kept by the caller's page callback.
 */
class MaterialItemAdapter : RecyclerView.Adapter<MaterialItemAdapter.MyViewHolder> {
    private val mContext: Activity
    private var prListPending: List<PRPendingApprovalsModel.ListOfPRItems?>? = null
    private var prList: List<PRListModel.ListOfPRItems?>? = null
    private val isPending: Boolean
    private val customListItemClick: CustomInerListItemClick
    val tv_price: TextView
    val tv_description: TextView

    /**
     * Pending-approval source: isPending is fixed to true, so binding and counting read
     * prListPending.
     */
    constructor(
        context: Activity,
        prListPending: List<PRPendingApprovalsModel.ListOfPRItems?>?,
        customListItemClick: CustomInerListItemClick,
        tv_price: TextView,
        tv_description: TextView
    ) {
        mContext = context
        this.prListPending = prListPending
        this.isPending = true
        this.customListItemClick = customListItemClick
        this.tv_price = tv_price
        this.tv_description = tv_description
    }

    /**
     * History source: the caller's isPending picks the list. Passing true leaves prListPending
     * null, so getItemCount returns 0 and no row is bound.
     */
    constructor(
        context: Activity,
        prList: List<PRListModel.ListOfPRItems?>?,
        isPending: Boolean,
        customListItemClick: CustomInerListItemClick,
        tv_price: TextView,
        tv_description: TextView
    ) {
        mContext = context
        this.prList = prList
        this.isPending = isPending
        this.customListItemClick = customListItemClick
        this.tv_price = tv_price
        this.tv_description = tv_description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_adapter_pr_history_material_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        var date: String?
        var material: String?
        var plant: String?
        if (isPending) {
            // The ?. chain turns a null list or a null item into null fields, which end up as
            // empty text.
            date = prListPending?.get(position)?.date
            material = prListPending?.get(position)?.material
            plant = prListPending?.get(position)?.plant
        } else {
            date = prList?.get(position)?.date
            material = prList?.get(position)?.material
            plant = prList?.get(position)?.plant
        }
        // Each helper runs only on non-empty text, so null or empty values skip the conversion and
        // are bound as empty strings.
        if (!date.isNullOrEmpty()) date = ConstantFunctions.parseDateToddMMMYYY(date)
        if (!material.isNullOrEmpty()) material = ConstantFunctions.removeLeadingZeros(material)
        if (!plant.isNullOrEmpty()) plant = ConstantFunctions.removeLeadingZeros(plant)
        holder.tv_date.text = date ?: ""
        holder.tv_material.text = material ?: ""
        holder.tv_plant_no.text = plant ?: ""
        // Both position arguments carry the same item index, because this list has no inner level.
        holder.ll_main.setOnClickListener { v: View ->
            customListItemClick.onSingleItemClick(v, position, position)
        }
    }

    override fun getItemCount(): Int {
        // A null source list counts as zero rows instead of failing.
        return (if (isPending) prListPending?.size else prList?.size) ?: 0
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ll_main: LinearLayout = view.findViewById(R.id.ll_main)
        val tv_date: TextView = view.findViewById(R.id.tv_date)
        val tv_material: TextView = view.findViewById(R.id.tv_material)
        val tv_plant_no: TextView = view.findViewById(R.id.tv_plant_no)
    }
}
