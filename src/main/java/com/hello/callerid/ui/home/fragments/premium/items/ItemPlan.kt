/*
 * Shows one selectable subscription plan as a card in a FastAdapter list. withData stores the plan
 * and its position, and createBinding inflates the card. bindView then fills the card from the
 * plan: the plan's type string decides whether the discount label and the recommended badge show,
 * and the description supplies the total and monthly prices. The card's background follows the
 * item's selection state as it stood at the most recent bind.
 */
package com.hello.callerid.ui.home.fragments.premium.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.data.remote.models.response.SubscriptionRes
import com.hello.callerid.databinding.ItemPlanBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemPlan: AbstractBindingItem<ItemPlanBinding>() {

    var subscription: SubscriptionRes?=null
    var position: Int=0

    override val type: Int
        get() = R.id.item_plan

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemPlanBinding =
        ItemPlanBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ItemPlanBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        val context= BaseApplication.instance
        subscription?.let { subscriptionRes ->
            binding.tvDiscount.run {
                if (subscriptionRes.discount()==0) setGone() else setVisible()
            }

            // Only "recommended" and "promotion" show the discount label. For example, a
            // "recommended" plan whose discount() is 20 passes "20%" into text_off. Only
            // "recommended" also shows both badge views. Any other type hides the label and both
            // badges.
            when (subscriptionRes.type) {
                "recommended" -> {
                    binding.tvDiscount.text =context.getString(R.string.text_off,"${subscriptionRes.discount()}%")
                    binding.ivRecommended.setVisible()
                    binding.ivRecommendedShape.setVisible()
                    binding.tvDiscount.setVisible()

                }
                "promotion" -> {
                    binding.tvDiscount.text =context.getString(R.string.text_off,"${subscriptionRes.discount()}%")
                    binding.tvDiscount.setVisible()
                    binding.ivRecommended.setGone()
                    binding.ivRecommendedShape.setGone()
                }
                else -> {
                    binding.ivRecommended.setGone()
                    binding.ivRecommendedShape.setGone()
                    binding.tvDiscount.setGone()
                }
            }


            binding.tvName.text=subscriptionRes.title
            // First space-separated part is the total price, the second the monthly price
            if (subscriptionRes.description.split(" ").size>=2) {
                binding.tvTotalPrice.text=subscriptionRes.description.split(" ")[0]
                binding.tvMonthlyPrice.text=subscriptionRes.description.split(" ")[1]
            }
            else {
                binding.tvTotalPrice.text=subscriptionRes.description
                binding.tvMonthlyPrice.text=""
            }


            // isSelected is the FastAdapter item's selection flag. The card gets the blue rounded
            // shape when selected and the grey one otherwise.
            binding.consContainerPlan.setBackgroundResource(
                 if(isSelected) R.drawable.shape_blue_corner_12dp else R.drawable.shape_grey_corner_12dp
            )

        }

    }

    fun withData(
        subscription: SubscriptionRes,
        pos: Int,
    ): ItemPlan {
        this.position=pos
        this.subscription = subscription
        return this
    }

}
