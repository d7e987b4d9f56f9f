/*
 * Shows the FAQ list. bindView sets up the RecyclerView with a single FastItemAdapter, attaches
 * the activity to the view model as its navigator and requests the FAQs. The navigator callbacks
 * showLoading, showFaqs and showError switch the progress layout between its loading, content and
 * error states. Each FAQ becomes a collapsed ItemFaq, and a contact row is appended after them.
 * Click hooks either toggle an answer or open ContactUsActivity.
 */
package com.hello.callerid.ui.faq

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.data.remote.models.Faq
import com.hello.callerid.databinding.ActivityFaqBinding
import com.hello.callerid.ui.contactUs.ContactUsActivity
import com.hello.callerid.ui.faq.items.ItemContactUs
import com.hello.callerid.ui.faq.items.ItemFaq
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import org.koin.androidx.viewmodel.ext.android.viewModel

class FaqActivity : BaseActivity<ActivityFaqBinding>(ActivityFaqBinding::inflate), FaqNavigator {

    private val viewModel: FaqViewModel<FaqNavigator> by viewModel()

    private val fastItemAdapter = FastItemAdapter<IItem<out RecyclerView.ViewHolder>>()

    /**
     * Hook for the contact row: onBind names the button that receives the click, and a click opens
     * ContactUsActivity.
     */
    private val onContactUsClick =
        object : ClickEventHook<ItemContactUs>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return viewHolder.itemView.findViewById(R.id.btnContactUs)
            }

            override fun onClick(
                view: View,
                i: Int,
                fastAdapter: FastAdapter<ItemContactUs>,
                item: ItemContactUs
            ) {
                startActivity(Intent(this@FaqActivity, ContactUsActivity::class.java))
            }
        }

    private val onShowAnswerClick =
        object : ClickEventHook<ItemFaq>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return viewHolder.itemView.findViewById(R.id.btnShowQuestion)
            }

            override fun onClick(
                view: View,
                i: Int,
                fastAdapter: FastAdapter<ItemFaq>,
                item: ItemFaq
            ) {
                // Flips answerIsShown and keeps the same Faq, then notifyItemChanged(i) rebinds
                // only that row. For example, a collapsed item at position 2 becomes expanded and
                // only row 2 redraws.
                item.withData(item.faq, !item.answerIsShown)
                fastItemAdapter.notifyItemChanged(i)
            }
        }

    /**
     * Does the same toggle as onShowAnswerClick but is attached to the question text, so tapping
     * the question also opens or closes the answer.
     */
    private val onAnswerClick =
        object : ClickEventHook<ItemFaq>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return viewHolder.itemView.findViewById(R.id.tvQuestion)
            }

            override fun onClick(
                view: View,
                i: Int,
                fastAdapter: FastAdapter<ItemFaq>,
                item: ItemFaq
            ) {
                item.withData(item.faq, !item.answerIsShown)
                fastItemAdapter.notifyItemChanged(i)
            }
        }

    private fun initAdapter() {
        binding.rvFaqs.apply {
            adapter = fastItemAdapter
            layoutManager = LinearLayoutManager(this@FaqActivity)
            // Removing the animator means the rebind after a toggle runs without a change
            // animation.
            itemAnimator = null
        }
        fastItemAdapter.addEventHooks(
            arrayListOf(onContactUsClick, onShowAnswerClick, onAnswerClick)
        )
    }

    private fun initViewModel() {
        viewModel.attachNavigator(this)
        viewModel.getFaqs()
    }

    private fun setListeners() {
        binding.apply {
            btnBack.setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun bindView(savedInstanceState: Bundle?) {
        isActive = true
        initAdapter()
        initViewModel()
        setListeners()
    }

    override fun showLoading() {
        super.showLoading()
        binding.progressLayout.showLoading()
    }

    override fun showFaqs(faqs: ArrayList<Faq>) {
        binding.progressLayout.showContent()
        // Every FAQ starts collapsed. New items go after any already in the adapter, so the
        // contact row added next ends up last.
        faqs.map { fastItemAdapter.add(ItemFaq().withData(it, false)) }
        fastItemAdapter.add(ItemContactUs())
    }

    override fun showError(message: String) {
        super.showError(message)
        // Shows a retry button that calls getFaqs again. Only a message exactly equal to the
        // connectivity text below is replaced by the localized no-network string; any other
        // message is shown as given.
        binding.progressLayout.showError(R.drawable.ic_error,
            getString(R.string.title_oops),
            if (message.equals(
                    "No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again"
                )
            ) getString(R.string.text_no_network_found) else message,
            getString(R.string.btn_try_again),
            {
                viewModel.getFaqs()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
        viewModel.onCleared()
    }

    companion object {
        /**
         * Set true in bindView and false in onDestroy, so it is true only while this activity is
         * alive.
         */
        var isActive = false
    }
}
