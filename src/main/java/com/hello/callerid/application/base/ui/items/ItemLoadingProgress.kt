/*
 * A list row for FastAdapter that only shows the layout behind RowLoadingProgressBinding. It holds
 * no data and does not override bindView.
 */
package com.hello.callerid.application.base.ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.databinding.RowLoadingProgressBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemLoadingProgress : AbstractBindingItem<RowLoadingProgressBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RowLoadingProgressBinding {
        return RowLoadingProgressBinding.inflate(inflater, parent, false)
    }

    /**
     * Its own view type keeps it from sharing recycled views with other row types.
     */
    override val type: Int
        get() = R.id.item_loading_progress
}
