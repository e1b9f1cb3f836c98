/*
 * Drives paging of the contract history list from scroll events. The base listener queries
 * isLastPage and isLoading through this class, which reads them straight from the activity, and
 * calls loadMoreItems when more should be fetched.
 */
package com.obridex.sam.Activities.Services.SinglClasses.Procurement.Contracts

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obridex.sam.Helpers.PaginationListener

class ContractHistoryPageListener(layoutManager: LinearLayoutManager, var single : ContractHistorySingle) : PaginationListener(layoutManager) {

    override fun loadMoreItems() {
        // the first call only marks the initial load; later calls fetch the next page
        if (single.isFirstLoad) {
            // Set before the fetch, so isLastPage() reports true and stops further paging triggers
            // until the flag is changed again.
            single.isLastPage = true
            single.load_more_prg_bar.visibility = View.VISIBLE
            single.gettingContractHistory(single.sessionID, single.TOKEN)
        }

        // Set after the check, so the call that finds the flag false fetches nothing.
        single.isFirstLoad = true
    }

    override fun isLastPage(): Boolean {
        return single.isLastPage
    }

    override fun isLoading(): Boolean {
        return single.isLoading
    }
}
