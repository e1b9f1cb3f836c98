/*
 * Shows a group's members from a list of string maps, one row per map, and writes each map's
 * "name" entry into the row title. Row taps pass the bound position to the caller's
 * CustomListItemClick. The holder looks up several views, but binding fills only the name text.
 * mContext is cast to Activity for the zoom-out row animation, so an Activity context is required.
 */
package com.obridex.sam.Adapters.MSAdapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.R

/**
 * dataArray and customListItemClick are public vars and are read at each bind and count. A
 * different list assigned here shows up only after the adapter is notified.
 */
class MSGroupMemberAdapter(private val mContext: Context, var dataArray:ArrayList<HashMap<String, String>>, var customListItemClick: CustomListItemClick
) : RecyclerView.Adapter<MSGroupMemberAdapter.MyViewHolder>() {
    private val lastPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_ms_group_members_list_adapter, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Reads the "name" key from the row's map. A map without that key gives null for the title
        // text.
        var photo_url = dataArray.get(position).get("name")
        holder.tv_chat_person_name.text = photo_url


        holder.ll_chat_chat.setOnClickListener({
        })

        holder.ll_chat_send_email.setOnClickListener({
        })


        // The listener captures the position from bind time, and that value is what goes to
        // onSingleItemClick.
        holder.ll_chat_main.setOnClickListener { view: View? ->
            customListItemClick.onSingleItemClick(
                view,
                position
            )
        }



        // This is the same zoom-out helper and fixed lastPosition of -1 as in the chats adapter.
        // The cast throws if mContext is not an Activity.
        ConstantFunctions.setAnimationZoomOut(
            holder.itemView,
            position,
            mContext as Activity,
            lastPosition
        )
    }

    override fun getItemCount(): Int {
        // The count is always the full size of dataArray, because this adapter has no filtering.
        return dataArray.size
    }

    override fun getItemViewType(position: Int): Int {
        // The last row is LOADING only while isLoadingAdded is true. Every other row is ITEM.
        return if (position == dataArray.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {


        val ll_chat_main: LinearLayout
        val ll_chat_chat: LinearLayout
        val ll_chat_send_email: LinearLayout
        val tv_chat_person_name: TextView
        private val tv_ms_group_member_designation: TextView
        private val tv_ms_group_member_email: TextView
        private val iv_chat_person_photo: CircleImageView



        init {

            ll_chat_main = view.findViewById(R.id.ll_chat_main)
            ll_chat_chat = view.findViewById(R.id.ll_chat_chat)
            ll_chat_send_email = view.findViewById(R.id.ll_chat_send_email)
            tv_chat_person_name = view.findViewById(R.id.tv_chat_person_name)
            tv_ms_group_member_designation = view.findViewById(R.id.tv_ms_group_member_designation)
            tv_ms_group_member_email = view.findViewById(R.id.tv_ms_group_member_email)
            iv_chat_person_photo = view.findViewById(R.id.iv_chat_person_photo)

        }


    }



    /**
     * This is declared after the holder but is still a property of the adapter, so getItemViewType
     * reads it.
     */
    private var isLoadingAdded = false
    companion object {
        private const val ITEM = 0
        private const val LOADING = 1
        const val REQUEST_PERMISSION_CODE = 300
    }


}
