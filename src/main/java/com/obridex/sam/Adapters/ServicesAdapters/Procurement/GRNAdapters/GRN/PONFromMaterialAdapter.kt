package com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRN

import android.content.Context
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.ListOfPOByMaterialAndPlant

/**
 * Purchase orders of the materials (ListOfPOByMaterialAndPlant) for the PO-number autocompletes of
 * GRNFragment and SESFragment: "PO: number", with the PO item and material below.
 */
class PONFromMaterialAdapter(context: Context, list: List<ListOfPOByMaterialAndPlant.Results>) :
    PONAutoCompleteAdapter<ListOfPOByMaterialAndPlant.Results>(context, list) {
    override fun title(item: ListOfPOByMaterialAndPlant.Results) = "PO: ${item.Ebeln.orEmpty()}"

    override fun detail(item: ListOfPOByMaterialAndPlant.Results) = "Item: ${item.Ebelp.orEmpty()} - Material: ${item.Matnr.orEmpty()}"

    override fun id(item: ListOfPOByMaterialAndPlant.Results) = item.Ebeln.orEmpty()
}
