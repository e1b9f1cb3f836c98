package com.obridex.sam.Models

import com.google.gson.annotations.SerializedName

class ServicesModel {

    // Main structure to hold a list of services
    data class Services(
        @SerializedName("services")
        val services: MutableList<ServiceListModel>? = null
    )

    data class ServiceListModel(
        @SerializedName("serviceTitle")
        val serviceTitle:String?=null,
        @SerializedName("serviceId")
        val serviceId:String?=null,
        @SerializedName("ServiceColorCode")
        val serviceColorCode:String?=null,
        @SerializedName("servicesItems")
        val servicesItems:MutableList<ServiceModel>?=null,
    )
    /**
     * Each item has a name, an id and an image, and itemImage alone is var, so it can change after
     * parsing.
     */
    data class ServiceModel(
        @SerializedName("itemName")
        val itemName:String?=null,
        @SerializedName("itemId")
        val itemId:String?=null,
        @SerializedName("itemImage")
        var itemImage:String?=null,
    )
}
