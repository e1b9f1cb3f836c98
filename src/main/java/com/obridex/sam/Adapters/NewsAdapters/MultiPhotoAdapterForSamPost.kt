/*
 * Shows a post's attachments as a scrolling list of photos, drawing each row from
 * resultFilterList, which starts as the same list object as resultList. Each bind chooses how to
 * load the image from the attachment's type. Base64 text is decoded to a Bitmap in place, and
 * tapping it opens a zoomable popup dialog; a url is handed straight to Glide. Taps on a row go to
 * the CustomListItemClick callback with the bound position. getFilter hands out one ValueFilter,
 * whose results replace resultFilterList before the whole list is redrawn.
 */
package com.obridex.sam.Adapters.NewsAdapters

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

import com.aghajari.zoomhelper.ZoomHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.NewsFeed.GeneraMixModel
import com.obridex.sam.R
import com.obridex.sam.Utilities.ZoomableImageView

class MultiPhotoAdapterForSamPost(private val mContext: Activity,
                                  private val resultList: MutableList<GeneraMixModel.Attachment>,
                                  var customListItemClick: CustomListItemClick) :
    RecyclerView.Adapter<MultiPhotoAdapterForSamPost.MyViewHolder>(), Filterable{

    private val ITEM = 0
    private val LOADING = 1
    private var isLoadingAdded = false
    companion object {
        const val REQUEST_PERMISSION_CODE = 300
    }

    private var resultFilterList: MutableList<GeneraMixModel.Attachment> = resultList

    /**
     * Created on the first getFilter call and reused after that, so every caller shares one filter
     * instance.
     */
    var valueFilter: ValueFilter? = null

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ll_main = view.findViewById<View>(R.id.ll_main) as LinearLayout
        val iv_post_m_image = view.findViewById<View>(R.id.iv_post_m_image) as ImageView
        val spaceView = view.findViewById<View>(R.id.spaceView) as View
    }

    private val lastPosition = -1
    /**
     * Inflates the same row layout whatever viewType is, so a LOADING row from getItemViewType
     * draws like an ordinary one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
       return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_adapter_new_for_multiple_photos, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.apply {

            // Only the last row shows spaceView: with three items, position 2 shows it and
            // positions 0 and 1 hide it. Both branches set the visibility because recycled rows
            // keep their old one.
            if(position+1 == resultFilterList.size){
                spaceView.visibility = View.VISIBLE
            }else{
                spaceView.visibility = View.GONE
            }

            val url = resultFilterList[position]?.url
            val attachmentType = resultFilterList[position]?.attachmentType
            // Attachments typed "base64" or "url", in any letter case, get an image here.
            if(attachmentType.equals("base64",true)) {
                // For base64 attachments the url field carries the encoded image itself.
                // decodeByteArray returns null when the bytes are not an image, and the click
                // handler below then does nothing.
                val decodedString: ByteArray = Base64.decode(url, Base64.DEFAULT)
                val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                ZoomHelper.addZoomableView(iv_post_m_image,"")
                // Glide.with fails for an Activity that is already destroyed, so the load is
                // skipped in that case.
                if (!mContext.isDestroyed)
                // SIZE_ORIGINAL keeps the bitmap's own dimensions instead of scaling it down to
                // the view.
                Glide.with(mContext).load(decodedByte).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(iv_post_m_image)

                iv_post_m_image.setOnClickListener {
                    decodedByte?.let { imageViewZoomPopup(it) }
                }
            }else if(attachmentType.equals("url",true)){
                // Clears any listener a recycled row still holds from a base64 attachment, so
                // tapping a url image cannot open an earlier bitmap.
                iv_post_m_image.setOnClickListener(null)
                if (!mContext.isDestroyed)
                Glide.with(mContext).load(url).into(iv_post_m_image)
            }
            // The position passed is the one captured at bind time; it is not read again when the
            // tap happens.
            ll_main.setOnClickListener{
                customListItemClick.onSingleItemClick(ll_main, position)
            }
            ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext,lastPosition)
        }
    }

    override fun getItemCount(): Int {
      // Counts the filtered list, so after a non-empty constraint the adapter reports zero rows.
      return resultFilterList.size
    }

    /**
     * The last row is LOADING only while isLoadingAdded is true; every other row is ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == resultFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }



    override fun getFilter(): Filter {
        if (valueFilter == null) valueFilter = ValueFilter()
        return valueFilter!!
    }

    inner class ValueFilter : Filter() {
        /**
         * Filter calls this off the main thread. An empty constraint restores the full resultList,
         * while any other constraint filters the list currently shown rather than the full one.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
             val filteredList: MutableList<GeneraMixModel.Attachment> = if (constraint.isEmpty()) {
                resultList
            } else {
                 resultFilterList.filterTo(ArrayList()) {post->
                     val (id, type, groupId, url, fifth, sixth) = post
                     // No field is compared, so a non-empty constraint matches nothing
                     false
                }
              }

            // values carries the list and count its size; publishResults reads the list back from
            // values.
            val filterResults = FilterResults()
            filterResults.values = filteredList
            filterResults.count = filteredList.size
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The filtered list replaces resultFilterList on the main thread before notifying.
            @Suppress("UNCHECKED_CAST")
            resultFilterList = results.values as MutableList<GeneraMixModel.Attachment>
            notifyDataSetChanged()
        }
    }



    // This function popup for zoom image
    private fun imageViewZoomPopup(byteArray: Bitmap) {
        // Builds a fresh dialog on each tap. requestWindowFeature has to come before
        // setContentView, because Android rejects window features requested after content is set.
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custome_dialog_for_zoom_image)
        val iv_zoom = dialog.findViewById<View>(R.id.iv_zoom) as ZoomableImageView
        val rl_cancel_bt_dialog = dialog.findViewById<View>(R.id.rl_cancel_bt_dialog) as RelativeLayout
        iv_zoom.setImageBitmap(byteArray)
        rl_cancel_bt_dialog.setOnClickListener {
            dialog.dismiss()
        }
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationTooDouen
        // Sizes the window from the screen: on a 1080 by 2340 pixel display it becomes 972 by 1872
        // pixels.
        val width = (mContext.resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (mContext.resources.displayMetrics.heightPixels * 0.80).toInt()
        dialog.window!!.setLayout(width, height)
        // Being cancelable, the dialog can also be closed with the back button, as well as with
        // the cancel button wired above.
        dialog.setCancelable(true)
        dialog.show()
    }
}
