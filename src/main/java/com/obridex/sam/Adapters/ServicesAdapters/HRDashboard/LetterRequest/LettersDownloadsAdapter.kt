/*
 * A RecyclerView adapter that lists downloaded letters, where each row is a string map read
 * through the keys Name, DownloadDate and isSelected. Rows are drawn from letterTypeFilterList,
 * which the filter swaps between the full letterTypeList and a subset holding only rows marked
 * isSelected "1". View and share taps are passed to the CustomListItemClickPIPO callback with the
 * row's current position. Deleting a row first removes the matching files from the app's external
 * Downloads folder, then removes the row from both lists before notifying the view.
 */
package com.obridex.sam.Adapters.ServicesAdapters.HRDashboard.LetterRequest

import android.app.Activity
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.CustomListItemClickPIPO
import com.obridex.sam.R

import java.io.File

class LettersDownloadsAdapter(
    private val mContext: Activity,
    var letterTypeList: MutableList<HashMap<String, String>>,
    var customListItemClick: CustomListItemClickPIPO
) :
    RecyclerView.Adapter<LettersDownloadsAdapter.MyViewHolder>(), Filterable {

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }

    private var isLoadingAdded = false
    private val lastPosition = -1
    var valueFilter: ValueFilter? = null
    /**
     * This starts as the same list object as letterTypeList. deleteItem removes a row from
     * letterTypeList too when a filter result has replaced this reference.
     */
    var letterTypeFilterList: MutableList<HashMap<String, String>> = letterTypeList

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_date: TextView
        val tv_file_name: TextView
        var ll_main: LinearLayout
        var ll_view_doc: LinearLayout
        var ll_share_doc: LinearLayout
        var spaceView: View

        init {
            tv_date = view.findViewById(R.id.tv_date)
            tv_file_name = view.findViewById(R.id.tv_file_name)
            ll_main = view.findViewById(R.id.ll_main)
            ll_view_doc = view.findViewById(R.id.ll_view_doc)
            ll_share_doc = view.findViewById(R.id.ll_share_doc)
            spaceView = view.findViewById(R.id.spaceView)
        }
    }

    /**
     * Every row uses one layout, and viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val sharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, Activity.MODE_PRIVATE)

        // The theme flag is read but both themes use the same layout
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val v = layoutInflater.inflate(R.layout.layout_adapter_letter_downloads_list, parent, false)

        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The spacer appears only under the last row; with 5 rows, position 4 shows it and
        // positions 0 to 3 hide it.
        if (position + 1 == letterTypeFilterList.size) {
            holder.spaceView.visibility = View.VISIBLE
        } else {
            holder.spaceView.visibility = View.GONE
        }

        var name = letterTypeFilterList.get(position)?.get("Name")
        var type = letterTypeFilterList.get(position)?.get("DownloadDate")
        var isSelected = letterTypeFilterList.get(position)?.get("isSelected")

        holder.tv_file_name.setText(name)
        holder.tv_date.setText(type)

        // The view and share buttons report the holder's current position. Share is routed
        // through onLongSingleItemClick.
        holder.ll_view_doc.setOnClickListener {
            // The position is read when the tap happens, not when the row was bound, so after a
            // removal the callback still gets the row's current index.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) customListItemClick.onSingleItemClick(it, pos)
        }

        holder.ll_share_doc.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) customListItemClick.onLongSingleItemClick(it, pos)
        }
    }

    override fun getItemCount(): Int {
        return letterTypeFilterList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == letterTypeFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getFilter(): Filter {
        // The filter is created on first request and the same instance is returned on later calls.
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter as ValueFilter
    }

    inner class ValueFilter : Filter() {
        // Invoked in a worker thread to filter the data according to the constraint
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterString = constraint.toString()
            val results = FilterResults()
            // An empty constraint hands back letterTypeList itself, not a copy, so publishing it
            // makes the filtered and full lists the same object again.
            if (filterString.isEmpty()) {
                val fullList = letterTypeList
                results.count = fullList.size
                results.values = fullList

                val filterResults = FilterResults()
                filterResults.values = fullList
                filterResults.count = fullList.size

                return filterResults
            }
            if (constraint.isNotEmpty()) {
                val filterItems: MutableList<HashMap<String, String>> = java.util.ArrayList<HashMap<String, String>>()
                // The constraint's text is never matched against row values: any non-empty text
                // keeps the rows whose isSelected is "1". Because it scans the current filtered
                // list, it can only narrow what is already shown.
                for (item in letterTypeFilterList) {
                    if (item["isSelected"].equals("1")) {
                        filterItems.add(item)
                    }
                }
                results.count = filterItems.size
                results.values = filterItems
            } else {
                results.count = letterTypeFilterList.size
                results.values = letterTypeFilterList
            }
            return results
        }


        // Invoked in the UI thread to publish the filtering results in the user interface.
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Replacing the reference here is what later lets deleteItem tell the filtered and
            // full lists apart.
            letterTypeFilterList = results.values as ArrayList<HashMap<String, String>>
            notifyDataSetChanged()
        }
    }

    /**
     * Positions at or beyond the filtered list's size are ignored.
     */
    fun deleteItem(position: Int) {
        if (position < letterTypeFilterList.size) {
            // The row's Name is used as the base file name to match in the Downloads folder.
            val characterString = letterTypeFilterList[position]["Name"]

            mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath?.let { filePath ->
                deleteItem(filePath, characterString!!)
            }

            // Remove the item from the list
            val removed = letterTypeFilterList.removeAt(position)
            // Rows are compared by identity, so only the exact removed map leaves the full list,
            // and another row with equal contents stays.
            if (letterTypeFilterList !== letterTypeList) {
                letterTypeList.removeAll { it === removed }
            }
            // Notify the adapter that the item has been removed
            notifyItemRemoved(position)
        }
    }

    /**
     * Deletes every plain file in directoryPath whose name, with its last underscore part dropped,
     * equals fName regardless of case. For example, "Offer_Letter_1699.pdf" splits into Offer,
     * Letter and 1699.pdf, loses 1699.pdf, and becomes "Offer_Letter". A name with no underscore,
     * such as "Report.pdf", is compared whole.
     */
    fun deleteItem(directoryPath: String, fName: String): MutableList<HashMap<String, String>> {
        val fileDetailsList: MutableList<HashMap<String, String>> = mutableListOf()
        val directory = File(directoryPath)

        // A missing path or a non-directory path deletes nothing, and listFiles returning null is
        // skipped as well.
        if (directory.exists() && directory.isDirectory) {
            val files = directory.listFiles()
            files?.forEach { file ->
                if (file.isFile) {
                    // Drop the last "_" suffix of the file name before comparing
                    var lastSix = file.name.split("_")
                    if (lastSix.size > 1) {
                        lastSix = lastSix.dropLast(1)
                    }

                    if (lastSix.joinToString("_").equals(fName, ignoreCase = true)) {
                        file.delete()
                    }

                }
            }
        }

        // The list is sorted newest first by the numeric timeStemp value, and entries whose value
        // does not parse as a number get a null key.
        if (fileDetailsList.size > 1) {
            fileDetailsList.sortByDescending { it["timeStemp"]?.toLongOrNull() }
        }

        return fileDetailsList
    }
}
