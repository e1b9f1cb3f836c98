/*
 * Shows a post's attachment images as a RecyclerView list, with a zoom popup and a text filter.
 * Each bind reads the row from resultFilterList. A base64 attachment is decoded into a bitmap and
 * loaded with Glide using center-crop and rounded corners. Tapping the image opens a zoom dialog,
 * and tapping the row reports its position through CustomListItemClick. The filter replaces
 * resultFilterList and then calls notifyDataSetChanged, so getItemCount and onBindViewHolder read
 * the new list on the next layout pass.
 */
package com.obridex.sam.Adapters.SingleAdapters.NewsAdaptersSingle

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.NewsFeed.GeneraMixModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.ZoomableImageView

class MultiPhotoAdapterForSamPostSingle(
    private val mContext: Activity,
    private val resultList: List<GeneraMixModel.Attachment>,
    var customListItemClick: CustomListItemClick

) : RecyclerView.Adapter<MultiPhotoAdapterForSamPostSingle.MyViewHolder>(), Filterable {

    /**
     * Starts as the same list as resultList. Filtering reassigns this reference and leaves
     * resultList untouched, so an empty query can restore every row.
     */
    private var resultFilterList: List<GeneraMixModel.Attachment> = resultList
    private var isLoadingAdded = false
    /**
     * Declared as val, so it stays -1 on every call to setAnimationZoomOut.
     */
    private val lastPosition = -1
    var valueFilter: ValueFilter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_adapter_new_for_multiple_photos_single, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Only the last row shows the spacer. For example, with 3 items, position 2 gives 2+1 ==
        // 3, so the spacer is visible.
        if(position+1==resultFilterList.size){
            holder.spaceView.visibility= View.VISIBLE
        }else{
            holder.spaceView.visibility= View.GONE
        }
        var url = resultFilterList[position]?.url
        var attachmentType = resultFilterList[position]?.attachmentType
        // Kotlin's String?.equals accepts a null receiver, so a null attachmentType matches
        // neither branch and the image view is left as it is.
        if (attachmentType.equals("base64", ignoreCase = true)) {
            // With the base64 type, the url field holds encoded image data rather than an address.
            // BitmapFactory returns null when the bytes are not a decodable image.
            val byteArray: ByteArray = Base64.decode(url, Base64.DEFAULT)
            val bitmap1 = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            // The raw bitmap is shown straight away. The Glide request below then replaces it with
            // a cropped, rounded copy.
            holder.iv_post_m_image.setImageBitmap(bitmap1)

            // Glide.with throws for a destroyed Activity, so the load is skipped once the screen
            // is gone.
            if (!mContext.isDestroyed) {
                Glide.with(mContext).
                load(bitmap1).
                override(SIZE_ORIGINAL, SIZE_ORIGINAL).
                transform(CenterCrop(), RoundedCorners(16)).
                transition(DrawableTransitionOptions.withCrossFade()).
                into(holder.iv_post_m_image)
            }


            holder.iv_post_m_image.setOnClickListener {
                // The let skips the popup when decoding returned null.
                bitmap1?.let { it1 -> imageViewZoomPopup(it1) }
            }

        } else if (attachmentType.equals("url", ignoreCase = true)) {
        }

        holder.ll_main.setOnClickListener {
            // Reports the position captured when this row was bound, not its current adapter
            // position.
            customListItemClick.onSingleItemClick(holder.ll_main, position)
        }

        ConstantFunctions.setAnimationZoomOut(
            holder.itemView,
            position, mContext,
            lastPosition
        )

    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ll_main = itemView.findViewById<View>(R.id.ll_main) as LinearLayout
        val iv_post_m_image = itemView.findViewById<View>(R.id.iv_post_m_image) as ImageView
        val spaceView = itemView.findViewById<View>(R.id.spaceView) as View

    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return resultFilterList.size
    }

    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }

    override fun getItemViewType(position: Int): Int {
        // LOADING is returned only for the last position, and only while isLoadingAdded is true.
        // onCreateViewHolder inflates the same layout for both types.
        return if (position == resultFilterList.size - 1 && isLoadingAdded) {
            LOADING
        } else ITEM
    }

    override fun getFilter(): Filter {
        // Created lazily and then reused, so every getFilter call returns the same instance.
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!

    }

    inner class ValueFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val charString = charSequence.toString()
            if (charString.isEmpty()) {
                resultFilterList = resultList
            } else {
                // Entries with a field that contains the query are added to the filtered list
                val filteredList: MutableList<GeneraMixModel.Attachment> = ArrayList()
                // Searches the current filtered list rather than resultList, so each non-empty
                // query narrows the previous result. Only an empty query brings back the full
                // list.
                for (generateActivitiesResult in resultFilterList) {
                    // A row matches if any of the first five component values contains the query,
                    // ignoring case, or if any item in the sixth component has a url containing
                    // it.
                    if (generateActivitiesResult.component1()?.contains(charString, ignoreCase = true) == true ||
                        generateActivitiesResult.component2()?.contains(charString, ignoreCase = true) == true ||
                        generateActivitiesResult.component3()?.contains(charString, ignoreCase = true) == true ||
                        generateActivitiesResult.component4()?.contains(charString, ignoreCase = true) == true ||
                        generateActivitiesResult.component5()?.contains(charString, ignoreCase = true) == true ||
                        generateActivitiesResult.component6()?.any { it.url?.contains(charString, ignoreCase = true) == true } == true
                    ) {
                        filteredList.add(generateActivitiesResult)
                    }
                }
                resultFilterList = filteredList
            }
            val filterResults = FilterResults()
            // resultFilterList has already been replaced above. publishResults never reads these
            // values and only triggers a rebind.
            filterResults.values = resultFilterList
            filterResults.count = resultFilterList.size
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            notifyDataSetChanged()
        }


    }


    /**
     * Shows the decoded bitmap in a zoomable dialog sized to 90% of the screen width and 80% of
     * its height. For example, a 1080×2340 screen gives a 972×1872 window.
     */
    private fun imageViewZoomPopup(byteArray: Bitmap) {
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_dialog_for_zoom_image)
        val ivZoom = dialog.findViewById<View>(R.id.iv_zoom) as ZoomableImageView
        val rlCancel = dialog.findViewById<View>(R.id.rl_cancel_bt_dialog) as RelativeLayout
        ivZoom.setImageBitmap(byteArray)
        rlCancel.setOnClickListener {
            dialog.dismiss()
        }
        val window: Window = dialog.window!!
        // A transparent window background keeps the dialog layout's own background as the only
        // visible surface.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        val width = (mContext.resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = (mContext.resources.displayMetrics.heightPixels * 0.8).toInt()
        window.setLayout(width, height)
        dialog.setCancelable(true)
        dialog.show()
    }
}
