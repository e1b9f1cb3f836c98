/*
 * Keeps eleven mutable lists of lookup results, such as currencies, materials, plants, cost
 * centers and units of measure, inside an androidx ViewModel, so the data outlives configuration
 * changes and can be shared by any code that gets the same instance. Each list starts empty, and
 * nothing here fills, clears or reads the lists, so callers handle loading and must expect empty
 * lists.
 */
package com.obridex.sam.Models

import androidx.lifecycle.ViewModel
import com.obridex.sam.Models.SearchHelpModel.ListOfAssetsModel
import com.obridex.sam.Models.SearchHelpModel.ListOfGLAccountModel
import com.obridex.sam.Models.SearchHelpModel.ListOfMaterialGroupModel
import com.obridex.sam.Models.SearchHelpModel.ListOfMaterialModel
import com.obridex.sam.Models.SearchHelpModel.ListOfPlantModel
import com.obridex.sam.Models.SearchHelpModel.ListOfPurchaseOrganizationModel
import com.obridex.sam.Models.SearchHelpModel.ListOfServicesModel
import com.obridex.sam.Models.SearchHelpModel.ListOfStoragLocations
import com.obridex.sam.Models.SearchHelpModel.ListOfUOMModel
import com.obridex.sam.Models.Services.Procurement.Contract.UserCostCenterListModel
import com.obridex.sam.Models.Services.Procurement.PR.ListOfCurrencyModel

class DataViewModel : ViewModel() {

    /**
     * Each field is a var holding a MutableList, so callers can change it in place or replace it
     * outright. Code that kept the old list reference does not see a replacement.
     */
    var mListOfCurrencies:MutableList<ListOfCurrencyModel.Results>
    var mListOfMaterials:MutableList<ListOfMaterialModel.Results>
    var mListOfPlant:MutableList<ListOfPlantModel.Results>
    var mListOfCostCenter:MutableList<UserCostCenterListModel.Results>
    var mListOfGLAccount:MutableList<ListOfGLAccountModel.Results>
    var mListOfPurchaseOrganization:MutableList<ListOfPurchaseOrganizationModel.Results>
    var mListOfMaterialGroup:MutableList<ListOfMaterialGroupModel.Results>
    var mListOfAssets:MutableList<ListOfAssetsModel.Results>
    var mListOfServices:MutableList<ListOfServicesModel.Results>
    var mListOfStoragLocations:MutableList<ListOfStoragLocations.Results>
    var mListOfUOM:MutableList<ListOfUOMModel.Results>


    /**
     * Kotlin requires every property without an initializer to be assigned here. ArrayList keeps
     * insertion order and allows duplicate entries.
     */
    init {

        mListOfCurrencies = ArrayList<ListOfCurrencyModel.Results>()
        mListOfMaterials =  ArrayList<ListOfMaterialModel.Results>()
        mListOfPlant =   ArrayList<ListOfPlantModel.Results>()
        mListOfCostCenter =  ArrayList<UserCostCenterListModel.Results>()
        mListOfGLAccount =   ArrayList<ListOfGLAccountModel.Results>()
        mListOfPurchaseOrganization =   ArrayList<ListOfPurchaseOrganizationModel.Results>()
        mListOfMaterialGroup =  ArrayList<ListOfMaterialGroupModel.Results>()
        mListOfAssets =   ArrayList<ListOfAssetsModel.Results>()
        mListOfServices =   ArrayList<ListOfServicesModel.Results>()
        mListOfStoragLocations =   ArrayList<ListOfStoragLocations.Results>()
        mListOfUOM =  ArrayList<ListOfUOMModel.Results>()
    }
}
