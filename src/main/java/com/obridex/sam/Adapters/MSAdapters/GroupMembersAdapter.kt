/*
 * Shows a filterable list of team members, with each row's name, job title, mail and avatar, plus
 * buttons that open a Teams chat, a Teams call or a mail app for that member's mail address. The
 * adapter keeps the full list in personList and the rows it shows in personFilterList, and every
 * count, bind and lookup reads personFilterList. The inner ValueFilter builds a subset of
 * personList off the main thread and swaps it into personFilterList when it publishes. Taps on the
 * row body are passed to the CustomListItemClick the caller supplies.
 */
package com.obridex.sam.Adapters.MSAdapters

import agency.tango.android.avatarview.IImageLoader
import agency.tango.android.avatarview.views.AvatarView
import agency.tango.android.avatarviewpicasso.PicassoLoader

import android.annotation.SuppressLint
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
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.MSModel.MSJoinedTeamsModel
import com.obridex.sam.R

import java.util.Locale

class GroupMembersAdapter(
    private val mContext: Context,
    var personList: List<MSJoinedTeamsModel.Vale>,
    var customListItemClick: CustomListItemClick
)
    : RecyclerView.Adapter<GroupMembersAdapter.MyViewHolder>(), Filterable {

    /**
     * Created on the first getFilter call and reused after that, so every filter request shares
     * one ValueFilter.
     */
    var valueFilter: ValueFilter? = null
    private val lastPosition = -1
    /**
     * Starts as the same list reference as personList, so the adapter shows everyone until a
     * filter result replaces it.
     */
    var personFilterList: List<MSJoinedTeamsModel.Vale> = personList
    private var isLoadingAdded = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {


        val layoutInflater = LayoutInflater.from(parent.context)
        val convertView = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_ms_group_members_list_adapter, parent, false)

        return MyViewHolder(convertView)

    }

    /**
     * Each bind sets the row's text, avatar and four click listeners from personFilterList at this
     * position, so the data follows the current filter result.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Shows the spacer only under the last row. With 5 visible members, position 4 gives 4 + 1
        // == 5 and shows it, and positions 0 to 3 hide it.
        if (position + 1 == personFilterList.size){

            holder.spaceView.visibility  = View.VISIBLE
        }else{
            holder.spaceView.visibility  = View.GONE

        }

        val personDisplayName = personFilterList[position]?.displayName
        val jobTitle = personFilterList[position]?.jobTitle
        val mail = personFilterList[position]?.mail

        holder.tv_chat_person_name.text = personDisplayName
        holder.tv_ms_group_member_designation.text = jobTitle
        holder.tv_ms_group_member_email.text = mail

        // A new PicassoLoader is set on every bind. The AvatarView gets the display name as well
        // as the image address.
        holder.imageLoader= PicassoLoader()

        (holder.imageLoader as PicassoLoader).loadImage(holder.avt_img_team_member,"http:/example.com/user/someUserAvatar.png",personDisplayName)

        // Opens a Teams chat deep link for this member's mail as an ACTION_VIEW intent, which lets
        // the system choose the handling app.
        holder.ll_chat_chat.setOnClickListener {

            val webpage = Uri.parse("https://teams.microsoft.com/l/chat/0/0?users=$mail")
            val openTeamsSingleConversationIntent =
                Intent(Intent.ACTION_VIEW, webpage)

            mContext.startActivity(openTeamsSingleConversationIntent)


        }


        holder.ll_chat_send_email.setOnClickListener {

            val recipient = mail
            val subject = "From SAM App"

            // ACTION_SENDTO with a mailto: URI targets apps that handle mail, with the member's
            // mail as recipient and a fixed subject.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:$recipient")
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)

            mContext.startActivity(intent)
        }

        // Passes the bound position to the caller's listener. It is captured when the row is
        // bound, so it refers to the position in personFilterList at that time.
        holder.ll_chat_main.setOnClickListener {
            customListItemClick.onSingleItemClick(it, position)
        }

        holder.ll_single_person_call.setOnClickListener {

            val webpage = Uri.parse("https://teams.microsoft.com/l/call/0/0?users=$mail")
            val openTeamsSingleConversationIntent =
                Intent(Intent.ACTION_VIEW, webpage)

            mContext.startActivity(openTeamsSingleConversationIntent)

        }


        // mContext is cast to Activity here, so the adapter must be built with an Activity context
        // or binding throws ClassCastException.
        ConstantFunctions.setAnimationZoomOut(
            holder.itemView,
            position,
            mContext as Activity,
            lastPosition
        );
    }

    override fun getItemCount(): Int {
        return personFilterList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == personFilterList.size -1 && isLoadingAdded) LOADING else ITEM
    }



    /**
     * Lazily creates the single ValueFilter instance and returns it on later calls.
     */
    override fun getFilter(): Filter {

        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }

        return valueFilter!!
    }

    /**
     * Filters the full personList, not the current visible subset, so each new query starts again
     * from everyone.
     */
    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val stringFilter = constraint.toString()
            // An empty query returns the full list unchanged.
            val resultList: List<MSJoinedTeamsModel.Vale> = if (stringFilter.isNullOrEmpty()) {
                personList
            } else {
                val filteredList: MutableList<MSJoinedTeamsModel.Vale> = ArrayList()
                for (judgement in personList) {
                    // A member matches when the lowercased query appears in the lowercased
                    // displayName, mail or jobTitle. Null fields turn into a null comparison and
                    // do not match. For example, the query "ANN" matches a displayName of
                    // "Joanne".
                    if (judgement.displayName?.toLowerCase(Locale.getDefault())?.contains(
                            stringFilter.lowercase(
                                Locale.getDefault()
                            )
                        ) == true
                        || judgement.mail?.toLowerCase(Locale.getDefault())?.contains(
                            stringFilter.lowercase(
                                Locale.getDefault()
                            )
                        ) == true
                        || judgement.jobTitle?.lowercase(
                            Locale.getDefault()
                        )?.contains(
                            stringFilter.lowercase(
                                Locale.getDefault()
                            )
                        ) == true
                    ) {
                        filteredList.add(judgement)
                    }
                }
                filteredList
            }
            // The count is set from the chosen list, so it is the full size for an empty query and
            // the number of matches otherwise.
            val filterResults = FilterResults()
            filterResults.values = resultList
            filterResults.count = resultList.size
            return filterResults
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Replaces the visible list and redraws all rows, because the change can add or remove
            // rows anywhere.
            personFilterList = results.values as List<MSJoinedTeamsModel.Vale>
            notifyDataSetChanged()
        }
    }

    /**
     * Looks up every row view once when the holder is created, so onBindViewHolder can reuse these
     * references instead of searching the layout again.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ll_chat_main: LinearLayout
        val ll_chat_chat: LinearLayout
        val ll_chat_send_email: LinearLayout
        val tv_chat_person_name: TextView

        val tv_ms_group_member_designation: TextView
        val tv_ms_group_member_email: TextView
        var imageLoader: IImageLoader? = null

        private val iv_chat_person_photo: CircleImageView
        val ll_single_person_call: LinearLayout
        val avt_img_team_member: AvatarView
        val spaceView: View


        init {
            ll_chat_main = itemView.findViewById(R.id.ll_chat_main)
            ll_chat_chat = itemView.findViewById(R.id.ll_chat_chat)
            ll_chat_send_email = itemView.findViewById(R.id.ll_chat_send_email)
            tv_chat_person_name = itemView.findViewById(R.id.tv_chat_person_name)
            iv_chat_person_photo = itemView.findViewById(R.id.iv_chat_person_photo)
            ll_single_person_call = itemView.findViewById(R.id.ll_single_person_call)
            tv_ms_group_member_designation =
                itemView.findViewById(R.id.tv_ms_group_member_designation)
            tv_ms_group_member_email = itemView.findViewById(R.id.tv_ms_group_member_email)
            avt_img_team_member = itemView.findViewById(R.id.avt_img_team_member)
            spaceView = itemView.findViewById(R.id.spaceView)

        }


    }

    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        private const val ITEM = 0
        private const val LOADING = 1


    }


}
