/*
 * Forwards the pagination callbacks to flags kept on the shared ContractHistory. isLastPage and
 * isLoading only read those flags, and loadMoreItems triggers the next fetch.
 */
package com.obridex.sam.Fragments.Services.Procurement.ContractFragments

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obridex.sam.Helpers.PaginationListener

class ContractHistoryPaginationListener(
    manager: LinearLayoutManager,
    private val history: ContractHistory
) : PaginationListener(manager) {

    override fun loadMoreItems() {
        // The first callback only marks the initial load as done
        if (history.isFirstLoad) {
            // This is set before fetching, so isLastPage reports true and holds back further loads
            // while this page is being fetched.
            history.isLastPage = true
            history.load_more_prg_bar.visibility = View.VISIBLE
            history.gettingContractHistory(history.sessionID, history.TOKEN)
        }
        history.isFirstLoad = true
    }

    override fun isLastPage(): Boolean {
        return history.isLastPage
    }

    override fun isLoading(): Boolean {
       return history.isLoading
    }

}
