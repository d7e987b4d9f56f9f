// Stand-in for the setAspectSize binding adapter of the renamed aspect-ratio library (not served):
// sizes an item's box to its ratio (a square when free).
package com.elvalia.aspectratiorecyclerviewlib.aspectratio.binding

import android.view.View
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioItemViewState

fun setAspectSize(view: View, viewState: AspectRatioItemViewState?) {
    val height = (40 * view.resources.displayMetrics.density).toInt()
    val ratio = viewState?.ratio ?: 0f
    view.layoutParams = view.layoutParams.apply {
        this.height = height
        width = if (ratio > 0f) (height * ratio).toInt() else height
    }
}
