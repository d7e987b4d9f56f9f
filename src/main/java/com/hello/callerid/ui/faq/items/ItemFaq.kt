package com.hello.callerid.ui.faq.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.data.remote.models.Faq
import com.hello.callerid.databinding.ItemFaqBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/**
 * A FastAdapter list row showing one FAQ's question and answer, with the answer expanded or
 * collapsed. Callers set the data and expanded state through withData before the item is bound.
 * bindView then copies them onto the ItemFaqBinding views.
 */
class ItemFaq : AbstractBindingItem<ItemFaqBinding>() {
    var faq:Faq?=null
    var answerIsShown=false

    /**
     * Returns the same item so it can be created and configured in one expression, e.g.
     * ItemFaq().withData(faq, true).
     */
    fun withData(faq:Faq?,answerIsShown:Boolean):ItemFaq{
        this.faq=faq
        this.answerIsShown=answerIsShown
        return this
    }
    override fun bindView(binding: ItemFaqBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        // When faq is null, nothing is written to the views.
        faq?.apply {
            binding.tvQuestion.text=this.question
            binding.tvAnswer.text=this.answer
            // Both branches set the answer visibility and the arrow icon. True shows the answer
            // with the up arrow, and false hides it with the down arrow.
            if (answerIsShown) {
                binding.tvAnswer.setVisible()
                binding.btnShowQuestion.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24)
            }else{
                binding.tvAnswer.setGone()
                binding.btnShowQuestion.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)

            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemFaqBinding {
        return ItemFaqBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_faq
}
