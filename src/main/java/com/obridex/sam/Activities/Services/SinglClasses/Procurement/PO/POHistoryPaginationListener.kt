/*
 * Drives RecyclerView paging from POHisotrySingle's flags: the last-page and loading checks read
 * the activity's state, and loadMoreItems asks the activity to fetch the next history page.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.PO

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.obridex.sam.Helpers.PaginationListener

class POHistoryPaginationListener(layoutManager: LinearLayoutManager, private val activity: POHisotrySingle) : PaginationListener(layoutManager) {

    override fun isLastPage(): Boolean {
        return activity.isLastPage
    }

    override fun isLoading(): Boolean {
        return activity.isLoading
    }

    override fun loadMoreItems() {
        // While isFirstLoad is false, a trigger only sets it to true; each later trigger fetches.
        if (activity.isFirstLoad) {
            // Set before the request starts, so isLastPage() reports true while it runs.
            activity.isLastPage = true
            activity.load_more_prg_bar.visibility = View.VISIBLE
            activity.gettingPOHistory(activity.sessionID, activity.TOKEN)
        }
        activity.isFirstLoad = true
    }
}
