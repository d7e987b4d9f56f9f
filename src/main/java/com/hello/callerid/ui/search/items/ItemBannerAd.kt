/*
 * List row that hosts an externally supplied ad view inside the binding's adView container.
 * withAdView stores the view. Each bindView detaches it from any old parent, adds it to the
 * container and picks a background, and with no view the container is emptied instead. The holder
 * is marked non-recyclable, and showLine, fixed at construction, toggles the divider.
 */
package com.hello.callerid.ui.search.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdView
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.setInvisible
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.databinding.ItemBannerAdBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemBannerAd(private val showLine: Boolean = true) : AbstractBindingItem<ItemBannerAdBinding>() {
    private var view: View? = null

    override val type: Int get() {
        return R.id.item_banner_ad
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemBannerAdBinding {
        return ItemBannerAdBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemBannerAdBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        // Keeps RecyclerView from reusing this holder for another position, so the hosted ad view
        // stays in its container.
        getViewHolder(binding).setIsRecyclable(false)

        val application = BaseApplication.getInstance()
        // Detach the ad view from any previous parent before re-adding it
        if (view?.parent is ViewGroup) {
            (view?.parent as? ViewGroup)?.removeView(view)
        }
        // The let block ends in the Unit of the if/else, so the run branch executes only when view
        // is null.
        view?.let {
            binding.adView.addView(it)
            if (view is AdView) {
                // An AdView gets no container background, because resource 0 clears it. Any other
                // view sits on the accent colour.
                binding.adView.setBackgroundResource(0)
            } else {
                binding.adView.setBackgroundColor(ContextCompat.getColor(application, R.color.colorAccentOps))
            }
        } ?: run {
            binding.adView.removeAllViews()
            binding.adView.setBackgroundColor(ContextCompat.getColor(application, R.color.colorAccentOps))
        }
        if (showLine) binding.viewLine.setVisible()
        else binding.viewLine.setInvisible()
    }

    fun withAdView(view: View?): ItemBannerAd {
        this.view = view
        return this
    }
}
