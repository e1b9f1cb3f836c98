package com.obridex.sam.Models

/**
 * One page of the home screen's image slider: a caption over a drawable (imageUrl holds its resource id).
 */
class SliderItem {
    var description: String? = null
    var imageUrl: Int = 0
}
