/*
 * Connects scrolling of the PO approval list to paging through POApprove's isLastPage, isLoading
 * and isFirstLoad flags. PaginationListener queries the first two and calls loadMoreItems to fetch
 * the next batch.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseOrder

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.obridex.sam.Helpers.PaginationListener

/**
 * For load more items in scroll and assign TRUE or FALSE for pagination
 */
class POApproveScrollListener(
        layoutManager: LinearLayoutManager,
        private val approve: POApprove,
) : PaginationListener(layoutManager) {

    override fun isLastPage(): Boolean {
        return approve.isLastPage
    }

    override fun isLoading(): Boolean {
        return approve.isLoading
    }

    override fun loadMoreItems() {
        // While isFirstLoad is false, a call only sets it to true. Later calls set isLastPage
        // before gettingPOPendingApprovals runs with the stored session and token, so isLastPage()
        // reports true until POApprove changes it.
        if (approve.isFirstLoad) {
            approve.isLastPage = true
            approve.load_more_prg_bar.visibility = View.VISIBLE
            approve.gettingPOPendingApprovals(approve.sessionID, approve.TOKEN)
        }
        approve.isFirstLoad = true
    }
}
