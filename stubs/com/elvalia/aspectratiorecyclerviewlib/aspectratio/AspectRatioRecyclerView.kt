// Stand-in for com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView of the
// renamed aspect-ratio library (not served): a horizontal list of aspect ratios to crop at.
package com.elvalia.aspectratiorecyclerviewlib.aspectratio

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AspectRatioRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /** The listener gets width / height of the chosen ratio, 0 for free. */
    fun setOnItemSelectedListener(listener: (Float) -> Unit) {
        adapter = AspectRatioListAdapter(listener)
    }
}
