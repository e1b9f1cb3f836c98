package com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRN

import android.content.Context
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.ListOfPOByDate

/**
 * Purchase orders by date (ListOfPOByDate) for the autocompletes of GRNFragment and SESFragment:
 * "PO: number", with the document date below.
 */
class PONByDateAdapter(context: Context, list: List<ListOfPOByDate.Results>) : PONAutoCompleteAdapter<ListOfPOByDate.Results>(context, list) {
    override fun title(item: ListOfPOByDate.Results) = "PO: ${item.Ebeln.orEmpty()}"

    override fun detail(item: ListOfPOByDate.Results) = "Date: ${item.Bedat.orEmpty()}"

    override fun id(item: ListOfPOByDate.Results) = item.Ebeln.orEmpty()
}
