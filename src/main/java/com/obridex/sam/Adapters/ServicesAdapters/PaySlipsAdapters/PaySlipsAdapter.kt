/*
 * Shows pay slips in a RecyclerView, each with its pay date, price with currency and pay period,
 * and makes them searchable through a Filter. PSList keeps the full data, and PSFilterList is the
 * list that binding, counting and click indices all read. getFilter reuses one ValueFilter. That
 * filter matches the search text against several text fields of every slip in PSList, and
 * publishResults replaces PSFilterList and redraws. A tap on a row is reported to
 * customListItemClick with the row's index.
 */
package com.obridex.sam.Adapters.ServicesAdapters.PaySlipsAdapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.PaySlips.PaySlipsModel
import com.obridex.sam.R

import java.util.Locale

/**
 * PSList is the full data set that both an empty search and every new query start from.
 */
class PaySlipsAdapter(private val mContext: Activity, var PSList: List<PaySlipsModel.Results>, var customListItemClick: CustomListItemClick) :
    RecyclerView.Adapter<PaySlipsAdapter.MyViewHolder>(), Filterable {
    private val lastPosition = -1
    /**
     * Rows currently displayed; it starts equal to PSList.
     */
    var PSFilterList: List<PaySlipsModel.Results>
    var valueFilter: ValueFilter? = null
    private var isLoadingAdded: Boolean = false

    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        private const val ITEM = 0
        private const val LOADING = 1
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The row's tap target and background, assigned in the holder's init block.
         */
        var ll_main: LinearLayout
        val spaceView: View = view.findViewById(R.id.spaceView)
        private val bottom_separated: View = view.findViewById(R.id.bottom_separated)
        val tv_date_ps: TextView = view.findViewById(R.id.tv_date_ps)
        val tv_amount_ps: TextView = view.findViewById(R.id.tv_amount_ps)
        val tv_regular_ps: TextView = view.findViewById(R.id.tv_regular_ps)

        init {
            ll_main = view.findViewById(R.id.ll_main)
        }

    }


    init {
        this.PSFilterList = PSList

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val sharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        var isDarkMode = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        // The comparison with true means only a true theme flag takes the first branch.
        val v = if (isDarkMode == true) {
            inflater.inflate(R.layout.layout_adapter_ps_list, parent, false)
        } else {
            inflater.inflate(R.layout.layout_adapter_ps_list, parent, false)
        }
        return MyViewHolder(v)

    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // All five values come from the same PSFilterList entry, and any of them may be null.
        val startDate = PSFilterList?.get(position)?.startDate
        val endDate = PSFilterList?.get(position)?.endDate
        val amount = PSFilterList?.get(position)?.amount
        val currency = PSFilterList?.get(position)?.currency
        val paydate = PSFilterList?.get(position)?.payDate


        // Every row gets the same background colour, so a recycled holder never keeps a different
        // one.
        holder.ll_main.setBackgroundColor(
            ContextCompat.getColor(mContext, R.color.home_blue_80)
        )


        var date = paydate
        // Only non-empty dates go through parseDateToddMMyyyy; a null date is passed on unchanged
        // and setText shows it as empty text.
        if (date != null && date.isNotEmpty()) {
            date = ConstantFunctions.parseDateToddMMyyyy(date)
        }

        holder.tv_date_ps.setText(date)

        var amount_p = amount
        if (amount_p != null && amount_p.isNotEmpty()) {
            amount_p = ConstantFunctions.currencyFormat(amount_p)
        }
        // String concatenation prints a null currency or amount as the text null, e.g. currency
        // EUR with a null amount gives "Price: EUR null".
        holder.tv_amount_ps.setText("Price: "+currency + " " + amount_p)

        var fromDate = startDate
        if (fromDate != null && fromDate.isNotEmpty()) {
            fromDate = ConstantFunctions.parseDateToddMMyyyy(fromDate)
        }
        var toDate = endDate
        if (toDate != null && toDate.isNotEmpty()) {
            toDate = ConstantFunctions.parseDateToddMMyyyy(toDate)
        }
        // Both ends of the period are formatted separately, and a missing end is printed as null
        // by the concatenation.
        holder.tv_regular_ps.setText(fromDate + " to " + toDate)


        // Only the last row shows spaceView, e.g. position 9 of 10. The else branch is needed
        // because a recycled holder keeps its previous visibility.
        if((position+1)==PSFilterList.size){
            holder.spaceView.visibility = View.VISIBLE
        }else{
            holder.spaceView.visibility = View.GONE
        }

        // The captured position is the row's PSFilterList index at bind time.
        holder.ll_main.setOnClickListener { customListItemClick.onSingleItemClick(it, position) }
        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)
    }


    override fun getItemCount(): Int {
        return PSFilterList.size
    }


    override fun getItemViewType(position: Int): Int {
        // LOADING is returned only for the last row while isLoadingAdded is true; otherwise ITEM.
        return if (position == PSFilterList.size - 1 && isLoadingAdded)
            LOADING
        else
            ITEM
    }

    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }


    inner class ValueFilter : Filter() {
        /**
         * An empty constraint returns PSList itself, restoring every pay slip.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterString = constraint.toString()
            val results = FilterResults()

            //STEP 2: SEARCH CONDITION:
            if (filterString.isEmpty()) {
                val filterResults = FilterResults()
                filterResults.values = PSList
                filterResults.count = PSList.size
                return filterResults
            }
            if (constraint.isNotEmpty()) {
                val filterList = ArrayList<PaySlipsModel.Results>()

                // this loop will iterate the filter of search element.
                var flag = false
                // The search runs over PSList, not the current rows. Both sides are uppercased
                // with the default locale, so matching is a case-insensitive substring test. A
                // null field yields null rather than true and is skipped, and the first matching
                // field ends the chain. For example, the text 50 matches a slip whose amount is
                // 1500.
                for (ml in PSList) {
                    flag = false
                    if (ml.amount?.uppercase(Locale.getDefault())?.contains(constraint.toString().uppercase(Locale.getDefault())) == true) {
                        flag = true
                    } else if (ml.grossPay?.uppercase(Locale.getDefault())?.contains(constraint.toString().uppercase(Locale.getDefault())) == true) {
                        flag = true
                    } else if (ml.payDate?.uppercase(Locale.getDefault())?.contains(constraint.toString().uppercase(Locale.getDefault())) == true) {
                        flag = true
                    } else if (ml.payrollType?.uppercase(Locale.getDefault())?.contains(constraint.toString().uppercase(Locale.getDefault())) == true) {
                        flag = true
                    }
                    // Each slip is added at most once, and the results keep PSList order.
                    if (flag) {
                        //add the matching pay slip to the filtered List.
                        filterList.add(ml)
                    }
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = PSFilterList.size
                results.values = PSFilterList
            }
            return results
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {

            //STEP 4: LAUNCH FILTERED RESULTS:
            PSFilterList = results.values as List<PaySlipsModel.Results>
            // A full refresh is used because the number and order of rows may both change.
            notifyDataSetChanged()

        }

    }

}
