// Stand-in for com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioItemViewState of the
// renamed aspect-ratio library (not served): one aspect ratio in the list (0:0 = free) and whether it
// is the chosen one, as item_aspect_ratio shows it.
package com.elvalia.aspectratiorecyclerviewlib.aspectratio

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class AspectRatioItemViewState(val widthRatio: Int, val heightRatio: Int, val isSelected: Boolean) {

    /** width / height; 0 when free. */
    val ratio: Float
        get() = if (heightRatio == 0) 0f else widthRatio.toFloat() / heightRatio

    val itemTextColor: Int
        get() = Color.WHITE

    val socialMediaImageColorTint: Int
        get() = Color.WHITE

    fun getItemText(context: Context): String = if (heightRatio == 0) "Free" else "$widthRatio:$heightRatio"

    fun getItemBackground(context: Context): Drawable = GradientDrawable().apply {
        setColor(if (isSelected) 0xFF1E88E5.toInt() else 0xFF424242.toInt())
        cornerRadius = 4 * context.resources.displayMetrics.density
    }

    fun getSocialMediaImageDrawable(context: Context): Drawable? = null
}
