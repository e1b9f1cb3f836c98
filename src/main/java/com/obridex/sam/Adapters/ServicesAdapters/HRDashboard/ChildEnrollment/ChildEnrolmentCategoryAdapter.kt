/*
 * Lists category results by their external code and passes row taps to a CustomListItemClick with
 * the adapter position. The filter searches categoriesList for a case-insensitive substring of the
 * external code and publishes the matches into categoriesFilterList, which binding and the item
 * count read. An empty constraint publishes the full categoriesList again.
 */
package com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.ChildEnrollment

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
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.HR.ChildEnrollment.GetCategoriesModel
import com.obridex.sam.R
import java.util.ArrayList
import java.util.Locale

class ChildEnrolmentCategoryAdapter(
    private val mContext: Activity,
    var categoriesList: List<GetCategoriesModel.Results>,
    var customListItemClick: CustomListItemClick
) : RecyclerView.Adapter<ChildEnrolmentCategoryAdapter.MyViewHolder?>(), Filterable {
    private var isLoadingAdded = false

    /**
     * Starts as the same list as categoriesList; publishResults replaces it as a whole.
     */
    var categoriesFilterList: List<GetCategoriesModel.Results> =
        categoriesList
    var valueFilter: ValueFilter? = null
    private val lastPosition = -1

    /**
     * Keeps the label and the clickable row container found once per inflated view.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_leave_type: TextView
        var ll_main: RelativeLayout


        init {
            tv_leave_type = view.findViewById(R.id.tv_leave_type)
            ll_main = view.findViewById(R.id.ll_main_leave_type)

        }
    }

    /**
     * Both branches of the dark-theme check inflate the same layout, so the stored flag does not
     * change how the row looks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val itemView: View

        val prefs: SharedPreferences =
            mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        if (Prefs.getBooleanPref(prefs, Prefs.themDark)) {
            itemView = inflater.inflate(
                R.layout.layout_adapter_leave_types_list,
                parent,
                false
            )
        } else {
            itemView = inflater.inflate(
                R.layout.layout_adapter_leave_types_list,
                parent,
                false
            )
        }
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Position indexes the filtered list, so a click reports its position in
        // categoriesFilterList, not in categoriesList.
        val dto: GetCategoriesModel.Results = categoriesFilterList.get(position)


        val category = dto.externalCode

        holder.tv_leave_type.setText(category)

        holder.ll_main.setOnClickListener {
            customListItemClick.onSingleItemClick(
                it,
                position
            )
        }


    }

    override fun getItemCount(): Int {
        return categoriesFilterList.size
    }

    /**
     * Returns LOADING only for the last position while isLoadingAdded is set; every other position
     * is ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((position == categoriesFilterList.size - 1 && isLoadingAdded)) LOADING else ITEM
    }

    /**
     * Creates the filter on the first call and returns that same instance afterwards.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
            return valueFilter as ValueFilter
        }
        return valueFilter as ValueFilter
    }

    inner class ValueFilter : Filter() {
        protected override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterString = constraint.toString()
            var results: FilterResults = FilterResults()
            // An empty constraint returns a new result that holds the whole categoriesList; the
            // inner results variable shadows the outer one.
            if (filterString.length == 0) {
                val fullList = categoriesList
                var results = FilterResults()
                results.values = fullList
                results.count = fullList.size
                return results

            } else if (constraint.length > 0) {
                val filterSkillSetList: MutableList<GetCategoriesModel.Results> =
                    ArrayList()


                // Case-insensitive match on the external code, always against the full list
                for (workExperiance in categoriesList) {

                    val category = workExperiance.externalCode

                    // Both sides are upper-cased with the default locale, so the constraint "ab"
                    // matches the code "XABY"; null codes are skipped.
                    if (category != null && category.uppercase(Locale.getDefault())
                            .contains(constraint.toString().uppercase(Locale.getDefault()))
                    ) {
                        filterSkillSetList.add(workExperiance)
                    }
                }
                results.count = filterSkillSetList.size
                results.values = filterSkillSetList
            } else {
                results.count = categoriesFilterList.size
                results.values = categoriesFilterList
            }

            return results
        }

        protected override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Swaps in the published list and redraws all rows; the cast is unchecked, so it
            // depends on performFiltering always storing a List of category results.
            categoriesFilterList = results.values as List<GetCategoriesModel.Results>
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE: Int = 300
    }
}
