/*
 * Shows the files a user has picked as rows in a RecyclerView, each with its name, a preview and a
 * remove button. onCreateViewHolder inflates layout_selected_file_view into a MyViewHolder, and
 * onBindViewHolder fills it in: image content gets a 120 by 120 thumbnail, and other files get an
 * icon chosen from the name's extension. Taps on a row and on its cancel icon go to the
 * SelectedFileClick callback with the row's position, so any change to the list is up to the
 * caller. The adapter reads the list it was given and never changes it; getFilter hands out a
 * single ValueFilter, which only triggers a redraw.
 */
package com.obridex.sam.Adapters.ServicesAdapters.WhistleblowingAdapters

import android.app.Activity
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Helpers.Prefs
import com.obridex.sam.Interfaces.SelectedFileClick
import com.obridex.sam.Models.SelectedFiles
import com.obridex.sam.R

import java.io.IOException

/**
 * The list is kept by reference, not copied, so changes the caller makes to it show up after the
 * next notify call.
 */
class FilesSelectedAdapter(
    private val mContext: Activity,
    private val resultList: List<SelectedFiles.selectedFile>,
    var customListItemClick: SelectedFileClick
) : RecyclerView.Adapter<FilesSelectedAdapter.MyViewHolder>(), Filterable {

    /**
     * Holds the same object as resultList; every count, bind and filter result reads it.
     */
    private val resultFilterList: List<SelectedFiles.selectedFile>
    private val lastPosition = -1

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }

    private var isLoadingAdded = false
    var valueFilter: FilesSelectedAdapter.ValueFilter? = null

    init {
        resultFilterList = resultList
    }

    /**
     * Returns LOADING only for the last position while isLoadingAdded is true; isLoadingAdded
     * stays false here, so each row reports ITEM, and onCreateViewHolder ignores viewType in any
     * case.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == resultFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun getItemCount(): Int {
        return resultFilterList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val sharedPreferences = mContext.getSharedPreferences(Prefs.PREF_NAME, AppCompatActivity.MODE_PRIVATE)
        // The theme flag is read but the same layout is used either way
        Prefs.getBooleanPref(sharedPreferences, Prefs.themDark)
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_selected_file_view, parent, false)
        return MyViewHolder(view)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Only the last row shows its spacer: with 3 files, position 2 gives 2+1==3 and is
        // VISIBLE, while positions 0 and 1 are GONE. Both branches are needed because recycled
        // holders would otherwise keep their old state.
        if(position+1==resultFilterList.size)
            holder.spaceView.visibility=View.VISIBLE
        else
        holder.spaceView.visibility=View.GONE

        val fileName = resultFilterList[position].fileName

        holder.tv_file_name.text = fileName
        try {
            // The file's uri is opened through the ContentResolver to decode a bitmap; if it
            // cannot be opened, control goes to the IOException handler below.
            val bitmap =
                MediaStore.Images.Media.getBitmap(mContext.contentResolver, resultFilterList[position].uri)
            if (bitmap != null) {
                // Scales and crops the decoded image to a 120 by 120 pixel preview before showing
                // it.
                val thumbImage = ThumbnailUtils.extractThumbnail(bitmap, 120, 120)
                holder.tv_thumbnail.setImageBitmap(thumbImage)
            } else {
                // Not an image: pick an icon from the file extension
                if (fileName?.contains(".pdf") == true || fileName?.contains(".PDF") == true) {
                    holder.tv_thumbnail.setImageResource(R.drawable.pdf)
                } else if (fileName?.contains(".docx") == true || fileName?.contains(".DOCX") == true) {
                    holder.tv_thumbnail.setImageResource(R.drawable.docx)
                } else if (fileName?.contains(".ppt") == true || fileName?.contains(".PPT") == true) {
                    holder.tv_thumbnail.setImageResource(R.drawable.ppt)
                }
                else if (fileName?.contains(".xls") == true
                    || fileName?.contains(".XLS") == true
                    || fileName?.contains(".xlsx") == true
                    || fileName?.contains(".XLSX") == true
                ) {
                    holder.tv_thumbnail.setImageResource(R.drawable.xls)
                }
                else if(fileName?.contains(".msg") == true ||
                    fileName?.contains(".MSG") == true)
                {
                    holder.tv_thumbnail.setImageResource(R.drawable.attachment)
                }
                else {
                    holder.tv_thumbnail.setImageResource(R.drawable.attachment)
                }
            }
        } catch (e: IOException) {
            // Clearing the image keeps a recycled holder from still showing the previous file's
            // preview.
            holder.tv_thumbnail.setImageDrawable(null)
            Log.e("FilesSelectedAdapter", "Could not open selected file", e)
        }

        // Both listeners pass the position captured when this row was bound; the callback decides
        // what a tap does.
        holder.rl_main.setOnClickListener {
            customListItemClick.onSingleItemClick(
                holder.rl_main,
                position
            )
        }

        // A remove tap sends the tapped view, that position and an empty string as the third
        // argument.
        holder.iv_cancel.setOnClickListener {
            customListItemClick.onRemoveItemClick(
                it,
                position,
                ""
            )
        }
    }


    /**
     * The filter is created on the first call and the same instance is returned afterwards.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter as ValueFilter
    }

    inner class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val rl_main: RelativeLayout =
            view.findViewById(R.id.rl_main) as RelativeLayout
        val iv_cancel: ImageView =
            view.findViewById(R.id.iv_cancel) as ImageView
        val tv_thumbnail = view.findViewById(R.id.tv_thumbnail) as ImageView
        val tv_file_name: TextView =
            view.findViewById(R.id.tv_file_name) as TextView
         val spaceView: View =
            view.findViewById(R.id.spaceView) as View
    }

    // Does not narrow the list; it always returns every selected file
    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            results.values = resultFilterList
            results.count = resultFilterList.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // notifyDataSetChanged rebinds every row, so each thumbnail is decoded again from its
            // uri.
            this@FilesSelectedAdapter.notifyDataSetChanged()
        }
    }



}
