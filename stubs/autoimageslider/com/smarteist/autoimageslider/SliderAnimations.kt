// Stand-in for the auto image slider's SliderAnimations (com.github.smarteist:autoimageslider, not served): how a
// page moves in; SIMPLETRANSFORMATION is the plain side-by-side slide.
package com.smarteist.autoimageslider

enum class SliderAnimations {
    SIMPLETRANSFORMATION
}
