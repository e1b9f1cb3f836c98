/*
 * Connects PaginationListener to the paging state kept on ContractApprove. The fragment's
 * isFirstLoad, isLastPage and isLoading flags decide when another page of pending approvals is
 * fetched.
 */
package com.obridex.sam.Fragments.Services.Procurement.ContractFragments

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obridex.sam.Helpers.PaginationListener

class ContractApprovePaginationListener(
    layoutManager: LinearLayoutManager,
    private val approve: ContractApprove
) :
    PaginationListener(layoutManager) {
    override fun loadMoreItems() {
        // Loads the next page only once an earlier call has set isFirstLoad.
        if (approve.isFirstLoad) {
            // isLastPage is raised before the fetch starts, and isLastPage() reports it back to
            // the base listener.
            approve.isLastPage = true
            approve.load_more_prg_bar.visibility = View.VISIBLE
            approve.gettingContractPendingApprovals(
                approve.sessionID,
                approve.TOKEN
            )
        }
        // This is set after the check, so the first call only arms the flag. Call one skips
        // loading and call two fetches.
        approve.isFirstLoad = true
    }

    override fun isLastPage(): Boolean {
        return approve.isLastPage
    }

    override fun isLoading(): Boolean {
        return approve.isLoading
    }

}
