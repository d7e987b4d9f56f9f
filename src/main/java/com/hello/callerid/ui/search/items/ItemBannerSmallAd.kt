/*
 * Small-banner variant of the ad row: it hosts a View passed to withAdView inside
 * ItemSmallBannerAdBinding's adView container, under its own view type. Binding first removes the
 * view from whichever ViewGroup last held it, because an Android view can have only one parent,
 * then adds it here. An AdView leaves the container without a background. Other views, and a
 * missing view, get the accent colour, and a missing view also clears the container.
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
import com.hello.callerid.databinding.ItemSmallBannerAdBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemBannerSmallAd(private val showLine: Boolean = true) : AbstractBindingItem<ItemSmallBannerAdBinding>() {
    private var view: View? = null

    override val type: Int get() {
        return R.id.item_banner_small_ad
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemSmallBannerAdBinding {
        return ItemSmallBannerAdBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemSmallBannerAdBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        val app = BaseApplication.getInstance()
        // Marks the holder non-recyclable so the adapter does not rebind it elsewhere and move the
        // ad view between containers.
        getViewHolder(binding).setIsRecyclable(false)

        // Detach the ad view from any previous parent before re-adding it
        if (view?.parent is ViewGroup) {
            (view?.parent as? ViewGroup)?.removeView(view)
        }
        view?.let {
            binding.adView.addView(it)
            if (view is AdView) {
                binding.adView.setBackgroundResource(0)
            } else {
                binding.adView.setBackgroundColor(ContextCompat.getColor(app, R.color.colorAccentOps))
            }
        } ?: run {
            // No view was supplied, so anything a previous bind added is dropped.
            binding.adView.removeAllViews()
            binding.adView.setBackgroundColor(ContextCompat.getColor(app, R.color.colorAccentOps))
        }
        if (showLine) binding.viewLine.setVisible()
        else binding.viewLine.setInvisible()
    }

    fun withAdView(view: View?): ItemBannerSmallAd {
        this.view = view
        return this
    }
}
