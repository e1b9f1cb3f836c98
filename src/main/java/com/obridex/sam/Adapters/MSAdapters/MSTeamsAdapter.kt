/*
 * Shows the user's joined teams in a RecyclerView and narrows them with a text search. The adapter
 * keeps two lists: teamsGroup is the full source, and teamsGroupFilterList is the one that is
 * bound and counted. ValueFilter reads the source, replaces the bound list, then asks for a full
 * rebind. Each row shows the team name with an avatar, adds a spacer under the last row, and has
 * three tap targets: a members screen, a view intent built from the team id, and the supplied
 * CustomListItemClick callback. mContext must be an Activity, because binding casts it for the row
 * animation.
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

import com.obridex.sam.Activities.MSActivities.MembersMSGroup
import com.obridex.sam.Helpers.CircleImageView
import com.obridex.sam.Helpers.ConstantFunctions
import com.obridex.sam.Interfaces.CustomListItemClick
import com.obridex.sam.Models.MSModel.MSJoinedTeamsModel
import com.obridex.sam.R

import java.util.Locale

class MSTeamsAdapter(
    private val mContext: Context,
    var teamsGroup: List<MSJoinedTeamsModel.Vale>,
    var customListItemClick: CustomListItemClick
) : RecyclerView.Adapter<MSTeamsAdapter.MyViewHolder>(), Filterable {

    /**
     * Starts as the same reference as teamsGroup, so every item shows until a filter result
     * replaces it.
     */
    var teamsGroupFilterList = teamsGroup
    var valueFilter: ValueFilter? = null
    private val lastPosition = -1
    private var isLoadingAdded = false
    companion object {
        const val REQUEST_PERMISSION_CODE = 300
        private const val ITEM = 0
        private const val LOADING = 1
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding only assigns values and
     * listeners.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val iv_chat_person_photo: CircleImageView = view.findViewById(R.id.iv_chat_person_photo)
        val avt_img_teams : AvatarView = view.findViewById(R.id.avt_img_teams)
        val tv_chat_person_name: TextView = view.findViewById(R.id.tv_chat_person_name)
        val ll_chat_main: LinearLayout = view.findViewById(R.id.ll_chat_main)
        val ll_team_chat: LinearLayout = view.findViewById(R.id.ll_team_chat)
        val ll_team_view_members: LinearLayout = view.findViewById(R.id.ll_team_view_members)
        val rl_view_for_marging: RelativeLayout = view.findViewById(R.id.rl_view_for_marging)
        var imageLoader : IImageLoader? = null
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView: View
        itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_ms_teams_list_adapter, parent, false);
        return MyViewHolder(itemView)
    }

    /**
     * Reads through the filtered list, so position indexes the filtered order, not teamsGroup.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // One-based index compared with the size to spot the last row, e.g. position 4 in a list
        // of 5 gives 5, which shows the spacer.
        val lt_count = position + 1
        val displayName = teamsGroupFilterList[position]?.displayName
        val id = teamsGroupFilterList[position]?.id
        val description = teamsGroupFilterList[position]?.description
        holder.tv_chat_person_name.text = displayName

        // A new loader is set on every bind, and the display name is passed to it together with
        // the image address.
        holder.imageLoader = PicassoLoader()
        (holder.imageLoader as PicassoLoader).loadImage(holder.avt_img_teams, "http:/example.com/user/someUserAvatar.png", displayName)

        // The bottom spacer is shown only under the last item
        if (lt_count == teamsGroupFilterList.size) {

            holder.rl_view_for_marging.visibility =View.VISIBLE
        }
        else {

            holder.rl_view_for_marging.visibility =View.GONE
        }

        // Listeners are set again on each bind, so a recycled row never keeps an earlier team's
        // name or id.
        holder.ll_team_view_members.setOnClickListener {

            val intent = Intent(mContext, MembersMSGroup::class.java)
            intent.putExtra("name", displayName)
            intent.putExtra("key", id)
            mContext.startActivity(intent)
        }

        holder.ll_team_chat.setOnClickListener {
            val uri =
                Uri.parse("https://teams.microsoft.com/l/teams/0/0?users=$id")
            val teamsIntent = Intent(Intent.ACTION_VIEW, uri)
            mContext.startActivity(teamsIntent)
        }




        // Hands the position captured at bind time, together with the clicked view, to the
        // caller's callback.
        holder.ll_chat_main.setOnClickListener {

            customListItemClick.onSingleItemClick(it,position)
        }



        // A context that is not an Activity throws ClassCastException at this cast.
        ConstantFunctions.setAnimationZoomOut(holder.itemView, position, mContext as Activity,lastPosition )
    }

    override fun getItemCount(): Int {
        return teamsGroupFilterList.size
    }

    override fun getItemViewType(position: Int): Int {

        // Gives LOADING only for the final row while isLoadingAdded is true. onCreateViewHolder
        // inflates the same layout for either type.
        return if (position == teamsGroupFilterList.size - 1 && isLoadingAdded) LOADING else ITEM


    }

    /**
     * Creates the filter on first request and returns that same instance afterwards.
     */
    override fun getFilter(): Filter {
        if (valueFilter == null) {
            valueFilter = ValueFilter()
        }
        return valueFilter!!
    }

    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
            val results = FilterResults()

            // An empty constraint restores the whole source list. Otherwise the match is a
            // case-insensitive substring test in the default locale, e.g. "eng" matches
            // "Engineering". An item with a null displayName throws here.
            val newFilterList = if (constraint.isEmpty()) teamsGroup else {
                val filtered =
                    ArrayList<MSJoinedTeamsModel.Vale>()
                for (item in teamsGroup) {
                    if (item.displayName!!.lowercase(
                            Locale.getDefault()
                        ).contains(constraint.toString().lowercase(Locale.getDefault()))
                    ) {
                        filtered.add(item)
                    }
                }
                filtered
            }
            results.values = newFilterList
            results.count = newFilterList.size
            return results
        }

        override fun publishResults(
            constraint: CharSequence,
            results: Filter.FilterResults
        ) {
            // Filter calls this on the main thread after performFiltering. Swapping the list
            // before notifyDataSetChanged makes getItemCount and binding use the new results.
            teamsGroupFilterList = results.values as List<MSJoinedTeamsModel.Vale>
            notifyDataSetChanged()
        }

    }

}
