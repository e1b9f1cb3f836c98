/*
 * Shows a searchable list of people as RecyclerView rows, each with chat, email and call actions.
 * The constructor keeps the full list in personList and starts personFilterList as that same list.
 * Binding, counting and clicks all read personFilterList, so the screen shows the latest filter
 * result. getFilter creates one ValueFilter lazily, and its results replace personFilterList and
 * trigger a full redraw. Row taps go to the caller's CustomListItemClick, and the action buttons
 * start outside activities through mContext.
 */
package com.obridex.sam.Adapters.MSAdapters

import agency.tango.android.avatarview.IImageLoader
import agency.tango.android.avatarview.views.AvatarView
import agency.tango.android.avatarviewpicasso.PicassoLoader
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.MSModel.MSChatModel
import com.obridex.sam.R
import java.util.Locale

/**
 * mContext must be an Activity, because onBindViewHolder casts it for the row animation and would
 * throw a ClassCastException otherwise.
 */
class MSChatsListAdapter(
    private val mContext: Context,
    var personList: List<MSChatModel.Vale>,
    customListItemClick: CustomListItemClick
) : RecyclerView.Adapter<MSChatsListAdapter.MyViewHolder>(), Filterable {
    private var isLoadingAdded = false
    private val lastPosition = -1
    /**
     * The filter is cached here, so every getFilter call after the first returns the same
     * ValueFilter.
     */
    var valueFilter: ValueFilter? = null
    /**
     * Holds the rows currently shown. init sets it to personList, and publishResults replaces it
     * after each filter run.
     */
    var personFilterList: List<MSChatModel.Vale>
    var customListItemClick: CustomListItemClick
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_ms_chat_person_list_adapter, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // pos equals the list size only on the last row. For example, with 5 people, position 4
        // gives pos 5, so only that row shows the extra bottom space.
        val pos = position + 1
        if (pos == personFilterList.size) {
            holder.spaceView.visibility = View.VISIBLE
        } else {
            // Views are recycled, so the spacer is reset on every bind. Otherwise a view reused
            // from the last row would keep its spacer in the middle of the list.
            holder.spaceView.visibility = View.GONE
        }
        // The display name sets the row title and is also
        // passed to the avatar loader alongside a fixed image URL.
        val displayName = personFilterList[position]?.displayName
        val designation = personFilterList[position]?.jobTitle
        holder.tv_chat_person_name.text = displayName
        holder.imageLoader = PicassoLoader()
        (holder.imageLoader as PicassoLoader).loadImage(
            holder.avt_img,
            "http:/example.com/user/someUserAvatar.png",
            displayName
        )
        holder.tv_chat_person_designation.text = designation
        // This uses the same last-row test as the spacer above, applied to the margin layout.
        if (pos == personFilterList.size) {
            holder.rl_view_for_marging.visibility = View.VISIBLE
        } else {
            holder.rl_view_for_marging.visibility = View.GONE
        }
        // The chat link takes the person's userPrincipalName as its users parameter. ACTION_VIEW
        // lets the system choose an app for the URL, and startActivity throws if no app can handle
        // it.
        holder.ll_chat_chat.setOnClickListener {
            val u = Uri.parse("https://teams.microsoft.com/l/chat/0/0?users=" + personFilterList[position]?.userPrincipalName)
            val intent = Intent(Intent.ACTION_VIEW, u)
            mContext.startActivity(intent)
        }
        holder.ll_chat_send_email.setOnClickListener {
            // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle mailto
            // links. The recipient comes from the same userPrincipalName.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:" + personFilterList[position]?.userPrincipalName)
            intent.putExtra(Intent.EXTRA_SUBJECT, "From SAM App")
            mContext.startActivity(intent)
        }
        holder.ll_chat_call.setOnClickListener {
            val u = Uri.parse("https://teams.microsoft.com/l/call/0/0?users=" + personFilterList[position]?.userPrincipalName)
            val intent = Intent(Intent.ACTION_VIEW, u)
            mContext.startActivity(intent)
        }
        holder.ll_chat_main.setOnClickListener { view: View? ->
            customListItemClick.onSingleItemClick(
                view,
                position
            )
        }
        // lastPosition is fixed at -1 and passed on each bind, so the helper gets the same value
        // every time.
        ConstantFunctions.setAnimationZoomOut(
            holder.itemView,
            position,
            mContext as Activity,
            lastPosition
        )
    }

    override fun getItemCount(): Int {
        return personFilterList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns LOADING only for the last row and only while isLoadingAdded is true. Every other
        // row gets ITEM.
        return if (position == personFilterList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        val spaceView: View
        var imageLoader: IImageLoader? = null
        val ll_chat_main: LinearLayout
        val ll_chat_chat: LinearLayout
        val rl_view_for_marging: RelativeLayout
        val ll_chat_send_email: LinearLayout
        val ll_chat_call: LinearLayout
        val tv_chat_person_name: TextView
        val tv_chat_person_designation: TextView
        private val iv_chat_person_photo: CircleImageView
        val avt_img: AvatarView

        init {
            spaceView = view.findViewById(R.id.spaceView)
            ll_chat_main = view.findViewById(R.id.ll_chat_main)
            ll_chat_chat = view.findViewById(R.id.ll_chat_chat)
            rl_view_for_marging = view.findViewById(R.id.rl_view_for_marging)
            ll_chat_send_email = view.findViewById(R.id.ll_chat_send_email)
            ll_chat_call = view.findViewById(R.id.ll_chat_call)
            tv_chat_person_name = view.findViewById(R.id.tv_chat_person_name)
            tv_chat_person_designation = view.findViewById(R.id.tv_chat_person_designation)
            iv_chat_person_photo = view.findViewById(R.id.iv_chat_person_photo)
            avt_img = view.findViewById(R.id.avt_img)
        }
    }

    inner class ValueFilter : Filter() {
        /**
         * Filter runs this method on a worker thread. It only reads personList and builds a new
         * list, and leaves personFilterList for publishResults.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterString = constraint.toString()
            val results = FilterResults()
            // An empty constraint returns personList itself, which restores the full list.
            val filterList: List<MSChatModel.Vale> = if (filterString.length == 0) {
                personList
            } else {
                val filteredList: MutableList<MSChatModel.Vale> = ArrayList()
                for (item in personList) {
                    // The match is a case-insensitive substring test in the default locale. For
                    // example, "an" matches both "Anna" and "Dan". A null displayName throws here
                    // because of the !!.
                    if (item.displayName!!.lowercase(Locale.getDefault()).contains(
                            filterString.lowercase(
                                Locale.getDefault()
                            )
                        )
                    ) {
                        filteredList.add(item)
                    }
                }
                filteredList
            }
            results.values = filterList
            results.count = filterList.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Filter calls this on the UI thread, so swapping the list and calling
            // notifyDataSetChanged happen together before the next layout.
            personFilterList = results.values as List<MSChatModel.Vale>
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    companion object {
        private const val ITEM = 0

        private const val LOADING = 1

        const val REQUEST_PERMISSION_CODE = 300
    }

    /**
     * init runs after the property initializers, so the list starts unfiltered and every person
     * shows until a filter is applied.
     */
    init {
        personFilterList = personList
        this.customListItemClick = customListItemClick
    }
}
