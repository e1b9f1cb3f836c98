/*
 * Binds child benefit results into cards that show a one-based child label and the entitlement
 * amount in AED, and passes card taps to a CustomListItemClick with the adapter position. Binding
 * and the item count both read childFilterList, which starts as the same list object as childList;
 * the filter reassigns that reference and then calls notifyDataSetChanged. The dark-theme flag
 * stored under Prefs.themDark is read twice: when a row is created, to pick its layout, and when
 * it is bound, to pick the card tint.
 */
package com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.ChildEnrollment

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.Services.HR.ChildEnrollment.GetChildBenefitsModel
import com.obridex.sam.R

class ChildEnrollmentDialogItemAdapter(
    private val mContext: Activity,
    var childList: MutableList<GetChildBenefitsModel.Results>,
    var customListItemClick: CustomListItemClick
) : RecyclerView.Adapter<ChildEnrollmentDialogItemAdapter.MyViewHolder?>(), Filterable {
    /**
     * Marks a trailing loading row; only getItemViewType reads it.
     */
    private var isLoadingAdded: Boolean = false

    /**
     * Holds the same list instance as childList, not a copy, so a change made through either name
     * shows in both until the filter reassigns this property.
     */
    var childFilterList: MutableList<GetChildBenefitsModel.Results> =
        childList
    /**
     * Created lazily by getFilter and reused afterwards.
     */
    var valueFilter: ValueFilter? = null
    /**
     * Fixed at -1 and handed to ConstantFunctions.setAnimationZoomOut on every bind.
     */
    private val lastPosition = -1

    /**
     * Looks up the row's views by id once per inflated layout, so binding does not search the view
     * tree again.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cv_en_item: CardView
        private val rl_enroll_now: RelativeLayout
        val tv_child_count: TextView
        val tv_benefits: TextView
        var view_status: View? = null
        val tv_enroll_now: TextView

        init {
            cv_en_item = view.findViewById(R.id.cv_en_item)
            rl_enroll_now = view.findViewById(R.id.rl_enroll_now)
            tv_child_count = view.findViewById(R.id.tv_child_count)
            tv_benefits = view.findViewById(R.id.tv_benefits)
            tv_enroll_now = view.findViewById(R.id.tv_enroll_now)
        }
    }

    /**
     * Inflates the dark or light row layout, depending on the stored dark-theme flag.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View

        val prefs: SharedPreferences =
            mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
        if (Prefs.getBooleanPref(prefs, Prefs.themDark)) {
            view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_open_enrollment_dialog_list_item_dark,
                    parent, false
                )
        } else {
            view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_open_enrollment_dialog_list_item,
                    parent, false
                )
        }
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Labels are one-based, so position 0 shows "Child 1" and position 2 shows "Child 3".
        val k = position + 1
        val dto: GetChildBenefitsModel.Results? = childFilterList[position]

        val amount = dto?.benefitEntitlementAmount

        val isBenefitEligibilityAdded = "no"

        holder.tv_child_count.text = "Child $k"

        // A null dto or null amount is rendered by the string template as "null AED".
        holder.tv_benefits.text = "$amount AED"

        if (isBenefitEligibilityAdded.equals("no", ignoreCase = true)) {
            val prefs: SharedPreferences =
                mContext.getSharedPreferences(Prefs.PREF_NAME, Context.MODE_PRIVATE)
            val themeDark = Prefs.getBooleanPref(prefs, Prefs.themDark)

            // The card first gets the light home tint and is re-tinted when the dark flag is set,
            // so in dark theme the dark colour is the one that stays.
            holder.cv_en_item.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.home_dark
                    )
                )
            )
            if (themeDark)
                holder.cv_en_item.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            mContext,
                            R.color.home_dark_mode
                        )
                    )
                )
            holder.tv_enroll_now.text = mContext.resources.getString(R.string.enroll_now)
        } else {
            // Any value other than "no" tints the card light blue and labels the action with the
            // view string instead of enroll now.
            holder.cv_en_item.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext,
                        R.color.light_blue
                    )
                )
            )
            holder.tv_enroll_now.text = mContext.resources.getString(R.string.view)
        }
        // The lambda captures the position at bind time, so the callback gets the index into
        // childFilterList as it was when the row was bound.
        holder.cv_en_item.setOnClickListener { view ->
            customListItemClick.onSingleItemClick(
                view,
                position
            )
        }

        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext, lastPosition)
    }

    override fun getItemCount(): Int {
        return childFilterList.size
    }

    /**
     * Returns LOADING only for the last position, and only while isLoadingAdded is set; with five
     * items that is position 4. Every other position is ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((position == childFilterList.size - 1 && isLoadingAdded)) LOADING else ITEM
    }

    /**
     * Every call after the first returns the same ValueFilter instance.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
            return valueFilter as ValueFilter
        }
        return valueFilter as ValueFilter
    }

    inner class ValueFilter : Filter() {
        // Only an empty constraint has an effect: it restores the full list.
        protected override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            if (constraint.toString().length == 0) {
                childFilterList = childList
            } else {
                val filterSkillSetList: List<GetChildBenefitsModel.Results> =
                    ArrayList()
            }

            // The results carry whatever childFilterList holds at this point; for a non-empty
            // constraint that is the list that was already on screen.
            results.count = childFilterList.size
            results.values = childFilterList

            return results
        }

        /**
         * Redraws every row from childFilterList; the results object is not read because
         * performFiltering already reassigned the list.
         */
        protected override fun publishResults(constraint: CharSequence, results: FilterResults) {
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE: Int = 300
    }
}
