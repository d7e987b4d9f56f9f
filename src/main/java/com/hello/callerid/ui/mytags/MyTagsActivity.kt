/*
 * Shows the names attached to the signed-in user's contact as a list of tags and lets the user ask
 * to add a new name. On bind it sets up the adapter, the listeners and the view model in that
 * order, then the view model fetches the contact and answers through the navigator methods here.
 * showContactDetails fills the list and stores the contact id that later add-name requests use.
 * Loading, error and success callbacks switch between the full-screen progress layout and dialogs.
 */
package com.hello.callerid.ui.mytags

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.extinsions.copy
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.data.remote.models.response.ContactSearch
import com.hello.callerid.databinding.ActivityMyTagsBinding
import com.hello.callerid.ui.contactDetails.dialogs.AddNameOrEmailDialog
import com.hello.callerid.ui.mytags.items.ItemTag
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyTagsActivity : BaseActivity<ActivityMyTagsBinding>(ActivityMyTagsBinding::inflate),
    View.OnClickListener, MyTagsNavigator, AddNameOrEmailDialog.AddingDataListener,
    AlertDialog.AlertDialogListener {

    private val viewModel: MyTagsViewModel<MyTagsNavigator> by viewModel()
    /**
     * Attaches the adapter and a vertical layout manager to the list and registers both event
     * hooks, so it must run before any items arrive.
     */
    private fun initAdapter(): Unit = fastItemAdapter.run {
        binding.rvMyTags.apply {
            adapter = fastItemAdapter
            layoutManager = LinearLayoutManager(this@MyTagsActivity)
        }
        addEventHooks(
            arrayListOf(
                onDeleteClick,
                onLongPress
            )
        )
    }

    private val fastItemAdapter = FastItemAdapter<ItemTag>()

    private val onDeleteClick = object : ClickEventHook<ItemTag>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.lnDelete)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemTag>,
            item: ItemTag
        ) {
        }
    }

    /**
     * Both hooks bind to the same lnDelete view of each row, so a tap and a long press there go to
     * different handlers.
     */
    private val onLongPress = object : LongClickEventHook<ItemTag>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            return viewHolder.itemView.findViewById(R.id.lnDelete)
        }

        // Copies the tag's name on long press
        override fun onLongClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<ItemTag>,
            item: ItemTag
        ): Boolean {
            // A tag without a name copies nothing, yet the long press is still reported as handled
            // by returning true.
            item.name?.name?.let {
                copy(it)
            }
            return true
        }
    }

    /**
     * The navigator is attached before the fetch so the result has somewhere to go; with no stored
     * contact id no request is made.
     */
    private fun initViewModel() {
        viewModel.attachNavigator(this@MyTagsActivity)
        pref.userData?.contact?.id?.let { id->
            viewModel.getContactDetails(id)
        }
    }

    override fun bindView(savedInstanceState: Bundle?) {
        initAdapter()
        setListeners()
        initViewModel()
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener(this)
        binding.btnAddTag.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.btnBack.id -> onBackPressed()
            binding.btnAddTag.id -> showAddDataDialog()
        }
    }

    private fun showAddDataDialog() {
        // The IllegalStateException that FragmentManager throws when a dialog is shown after state
        // is saved is caught and ignored, so the tap does nothing.
        try {
            with(supportFragmentManager) {
                // Returns early while the dialog is already showing, so repeated taps do not stack
                // copies.
                if (findFragmentByTag(AddNameOrEmailDialog.TAG) != null) return
                this.beginTransaction()
                    .let {
                        AddNameOrEmailDialog.newInstance(false)
                            .setAddingDataListener(this@MyTagsActivity)
                            .show(
                                it,
                                AddNameOrEmailDialog.TAG
                            )
                    }
            }
        } catch (e: IllegalStateException) {
        }
    }

    override fun onReachToMaximumAdding(message: String, addingName: Boolean) {
        hideProgress()
        // At most one alert is shown; its text depends on whether a name or an email was being
        // added.
        if (supportFragmentManager.findFragmentByTag(AlertDialog.TAG) != null) return
        supportFragmentManager.let { it1 ->
            AlertDialog.newInstance(
                1,
                getString(R.string.title_oops),
                getString(
                    if (addingName) R.string.text_reach_maximum_adding_name
                    else R.string.text_reach_maximum_adding_email
                ),
                getString(R.string.btn_okay),
                null
            ).show(it1, AlertDialog.TAG)
        }
    }

    override fun showContactDetails(contact: ContactSearch) {
        binding.progressLayout.showContent()
        // Used by onAddName; until this runs the id stays 0.
        contactId = contact.id
        binding.btnAddTag.setVisible()
        // Every row gets the largest count among the names, or 1 when there are none; counts 3, 7
        // and 2 give 7 to all three rows.
        val numbersCount = (contact.names.maxOfOrNull { it.count } ?: 1)
        // The adapter is cleared before the items are added.
        fastItemAdapter.clear()
        contact.names.forEach {
            fastItemAdapter.add(ItemTag().withData(it, numbersCount))
        }
    }
    private var contactId = 0
    override fun onAddEmail(email: String) {
    }

    override fun onAddName(name: String) {
        viewModel.addName(contactId, name)
    }

    override fun onAlertSubmitClick() {
    }

    override fun showError(message: String) {
        super.showError(message)
        // A message equal, ignoring case, to the English no-connection text is replaced by the
        // localized string; retry refetches the contact when an id is stored.
        binding.progressLayout.showError(
            R.drawable.ic_error,
            getString(R.string.title_oops),
            if (message.equals("No internet connection. Make sure that Wi-Fi or mobile data is turned on, then try again", true))
                getString(R.string.text_no_network_found) else message,
            getString(R.string.btn_try_again)) {
            pref.userData?.contact?.id?.let {
                viewModel.getContactDetails(it)
            }
        }
    }

    override fun showSuccessAddingData() {
        hideProgress()
        with(supportFragmentManager) {
            AlertDialog.newInstance(
                0,
                getString(R.string.title_success),
                getString(R.string.we_recieved_your_adding_request),
                getString(R.string.btn_okay),
                null
            ).setAlertDialogSubmitListener(this@MyTagsActivity)
                .show(this, AlertDialog.TAG)
        }
    }

    override fun showLoading() {
        super.showLoading()
        // isShown stays false until showContactDetails makes the button visible, so the first load
        // covers the screen while later requests, such as adding a name, show a small progress
        // dialog.
        if (binding.btnAddTag.isShown)
            showProgress(R.string.text_please_wait)
        else
            binding.progressLayout.showLoading()
    }

    override fun onCancelClick() {
        super.onCancelClick()
    }

    override fun onWatchAdClick(isWillingToWatchAd: Boolean) {
        super.onWatchAdClick(isWillingToWatchAd)
    }

}
