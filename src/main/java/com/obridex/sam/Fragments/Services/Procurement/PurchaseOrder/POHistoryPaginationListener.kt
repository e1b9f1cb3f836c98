/*
 * Drives paging of the purchase order history list through POHistory's flags. The first
 * loadMoreItems call only sets isFirstLoad and fetches nothing. Later calls mark the last page,
 * show the progress bar and request the next batch.
 */
package com.obridex.sam.Fragments.Services.Procurement.PurchaseOrder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obridex.sam.Helpers.PaginationListener

class POHistoryPaginationListener(private val history: POHistory, LayoutManager: LinearLayoutManager): PaginationListener(LayoutManager) {
    override fun loadMoreItems() {
        // The first call arrives with isFirstLoad false, so it is skipped.
        if (history.isFirstLoad){
            // Set before the fetch, so isLastPage() reports true until POHistory changes the flag.
            history.isLastPage = true
            history.load_more_prg_bar.visibility = View.VISIBLE
            history.gettingPOHistory(history.sessionID, history.TOKEN)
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
