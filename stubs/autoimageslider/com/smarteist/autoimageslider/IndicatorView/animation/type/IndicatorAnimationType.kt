// Stand-in for the auto image slider's IndicatorAnimationType (com.github.smarteist:autoimageslider, not served): how
// the page indicator moves its selection; WORM stretches the selected dot towards the next one while paging.
package com.smarteist.autoimageslider.IndicatorView.animation.type

enum class IndicatorAnimationType {
    WORM
}
