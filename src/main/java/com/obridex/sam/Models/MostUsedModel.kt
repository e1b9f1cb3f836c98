package com.obridex.sam.Models

class MostUsedModel {


    /**
     * clickCount is a String; compared as text, "10" sorts before "9".
     */
    data class ItemClickData(
        val itemsId: String,
        val clickCount: String,
    )
}
