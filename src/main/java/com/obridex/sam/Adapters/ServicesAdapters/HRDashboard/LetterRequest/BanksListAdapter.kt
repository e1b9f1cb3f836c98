/*
 * Shows banks in a RecyclerView, labelling each row with the Arabic or English bank name depending
 * on isArabic, and lets the user narrow the rows with a text query. banksList stays as the full
 * source, while banksFilterList starts as the same list and is what gets counted, bound and passed
 * to the click callback. ValueFilter matches a query against the English name, the country and the
 * Arabic name, and publishResults swaps the matches into banksFilterList and refreshes.
 */
package com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.LetterRequest

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClickGeneric
import com.obridex.sam.Models.Services.HR.LetterRequest.GetBankListModel
import com.obridex.sam.R
import java.util.ArrayList
import java.util.Locale

class BanksListAdapter(private val mContext: Activity,
                       private val isArabic : Boolean,
                       var banksList: List<GetBankListModel.Results>,
                       var customListItemClick : CustomListItemClickGeneric) : RecyclerView.Adapter<BanksListAdapter.MyViewHolder>(),
    Filterable {

    private var isLoadingAdded = false
    private val lastPosition = -1
    var valueFilter: ValueFilter? = null

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }

    var banksFilterList : List<GetBankListModel.Results>

    init {
        this.banksFilterList = banksList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BanksListAdapter.MyViewHolder {
        LayoutInflater.from(parent.context)
        val sharedPreferences : SharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        val themeDark: Boolean = Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)

        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_adapter_leave_types_list, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // If the name in the chosen language is null, the row shows empty text rather than the
        // other language.
        if (isArabic){
            holder.tv_leave_type.setText(banksFilterList[position]?.bankNameAr ?: "")
        }else {
            holder.tv_leave_type.setText(banksFilterList[position]?.bankNameEn ?: "")
        }
        holder.ll_main.setOnClickListener {
            // banksFilterList is read when the click happens. Because publishResults rebinds all
            // rows, the captured position matches that list.
            customListItemClick.onSingleItemClick(it,position,banksFilterList)
        }
    }

    override fun getItemCount(): Int {
        return if (banksFilterList.isEmpty()) 0 else banksFilterList.size

    }


    override fun getItemViewType(position: Int): Int {
        // Only the last row can report LOADING, and only while isLoadingAdded is true.
        return if (position == banksFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tv_leave_type    = view.findViewById(R.id.tv_leave_type) as TextView
        var ll_main       = view.findViewById(R.id.ll_main) as RelativeLayout

    }

    override fun getFilter(): Filter {
        // One filter is created lazily and reused on every later call.
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterString = constraint.toString()
            val results = FilterResults()
            // An empty query returns the whole banksList, which clears any earlier filter.
            if (filterString.isEmpty()) {
                val fullList = banksList
                val filterResultData = FilterResults()
                filterResultData.values = fullList
                filterResultData.count = fullList.size
                return filterResultData
            }
            if (constraint.isNotEmpty()) {

                val tempList: MutableList<GetBankListModel.Results> = ArrayList()
                for (filterableString in banksList) {
                    // Each field is tested only when it is non-null. A null field counts as no
                    // match instead of throwing.
                    val isCountry: Boolean = if (filterableString.bankNameEn != null) {
                        // Uppercasing both sides with Locale.ROOT makes the test case-insensitive.
                        // For example, "nat" against "National Bank" compares "NATIONAL BANK" with
                        // "NAT" and matches.
                        filterableString.bankNameEn.uppercase(Locale.ROOT).contains(constraint.toString().uppercase(Locale.ROOT))
                    }else false
                    val isCity: Boolean = if (filterableString.country != null) {
                        filterableString.country.uppercase(Locale.ROOT).contains(constraint.toString().uppercase(Locale.ROOT))
                    }else false
                    val isArCountry: Boolean = if (filterableString.bankNameAr != null) {
                        // Arabic script has no letter case, so for the Arabic name this works as a
                        // plain substring test.
                        filterableString.bankNameAr.uppercase(Locale.ROOT).contains(constraint.toString().uppercase(Locale.ROOT))
                    }else false
                    // A bank is kept if any of the three fields contains the query, and it is
                    // added at most once.
                    if (isCountry || isCity || isArCountry) {
                        tempList.add(filterableString)
                    }
                }
                results.count = tempList.size
                results.values = tempList
            } else {
                results.count = banksFilterList.size
                results.values = banksFilterList
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // This runs on the main thread after performFiltering. The cast expects the Results
            // list set above, and notifyDataSetChanged redraws every row.
            banksFilterList = results.values as List<GetBankListModel.Results>
            notifyDataSetChanged()
        }

    }

}
