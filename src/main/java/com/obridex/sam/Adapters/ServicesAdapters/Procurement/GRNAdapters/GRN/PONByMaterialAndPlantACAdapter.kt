package com.obridex.sam.Adapters.ServicesAdapters.Procurement.GRNAdapters.GRN

import android.content.Context
import com.obridex.sam.Models.Services.Procurement.GRN.SearchHelp.ListOfPOByMaterialAndPlant

/**
 * Materials of the purchase orders (ListOfPOByMaterialAndPlant) for the material autocompletes of
 * GRNFragment and SESFragment: "Material: number", with the plant below.
 */
class PONByMaterialAndPlantACAdapter(context: Context, list: List<ListOfPOByMaterialAndPlant.Results>) :
    PONAutoCompleteAdapter<ListOfPOByMaterialAndPlant.Results>(context, list) {
    override fun title(item: ListOfPOByMaterialAndPlant.Results) = "Material: ${item.Matnr.orEmpty()}"

    override fun detail(item: ListOfPOByMaterialAndPlant.Results) = "Plant: ${item.Werks.orEmpty()}"

    override fun id(item: ListOfPOByMaterialAndPlant.Results) = item.Matnr.orEmpty()
}
