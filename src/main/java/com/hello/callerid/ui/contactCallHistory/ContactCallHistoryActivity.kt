/*
 * Shows a call history screen in one of three modes chosen by intent extras: the whole call log,
 * one contact, or one number and name. bindView reads the extras into number and name, sets up the
 * list and listeners, and attaches itself as the view model's navigator before asking for data.
 * Loading is gated on the READ_CALL_LOG permission. The view model answers through
 * showCallLogHistory, which fills the list, the counters and four day/night bars whose split is
 * set by guideline percentages. A granted permission result or the refresh button repeats the same
 * load.
 */
package com.hello.callerid.ui.contactCallHistory

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.extinsions.CALL_LOG_PERMISSION
import com.hello.callerid.application.extinsions.formatSeconds
import com.hello.callerid.application.extinsions.isPermissionsGranted
import com.hello.callerid.application.extinsions.setFabScrollListener
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setShouldShowStatus
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.application.extinsions.startCall
import com.hello.callerid.application.helpers.callLog.CallLogInfo
import com.hello.callerid.application.helpers.callLog.CallLogUtils
import com.hello.callerid.data.remote.models.response.ContactSearch
import com.hello.callerid.databinding.ActivityContactCallHistoryBinding
import com.hello.callerid.ui.contactCallHistory.items.ItemCallLogWithoutImage
import com.hello.callerid.ui.search.dialogs.action.ActionDialog
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the CallHistoryNavigator, so the view model calls back into this activity once data is
 * ready.
 */
class ContactCallHistoryActivity :
    BaseActivity<ActivityContactCallHistoryBinding>(ActivityContactCallHistoryBinding::inflate),
    CallHistoryNavigator {

    /**
     * Holds one row per CallLogInfo; showCallLogHistory replaces its contents and
     * showCallLogHistoryNextPage appends to them.
     */
    private val fastItemAdapter: FastItemAdapter<ItemCallLogWithoutImage> = FastItemAdapter()
    private val viewModel: CallHistoryViewModel<CallHistoryNavigator> by viewModel()
    private var callLogUtils: CallLogUtils? = null
    /**
     * Set only in contact mode; when it stays null, the options dialog is built from number and
     * name instead.
     */
    private var contact: ContactSearch? = null
    /**
     * Selects which entry of contact.names gives the title and is also passed on to the action
     * dialog.
     */
    private var indexOfName = 0
    /**
     * Order matters: getBundleData must fill number and initViewModel must attach the navigator
     * before getCallLogData, or the query would use the empty default number and the results would
     * have no screen to reach. Premium users get the ad container hidden instead of a banner.
     */
    override fun bindView(savedInstanceState: Bundle?) {
        if (pref.userData?.isUserPremium() == true) {
            binding.adviewContainer.setGone()
        } else {
            adsManager.loadBannerAdMob(binding.adviewContainer)
        }
        getBundleData()
        initAdapter()
        setListeners()
        initViewModel()
        getCallLogData()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onCleared()
    }

    /**
     * Filled by getBundleData and read later by the call button, the options dialog and every data
     * load.
     */
    private var number = ""
    private var name = ""
    /**
     * The all-call-log extra is checked first, so it wins even when contact extras are also
     * present; that mode hides the options button and number line and leaves number and name at
     * their empty defaults.
     */
    private fun getBundleData() {
        if (intent.hasExtra(BUNDLE_ALL_CALL_LOG)) {
            binding.tvTitle.text = getString(R.string.text_call_log)
            binding.btnOptions.setGone()
            binding.tvNumber.setGone()
        } else {
            if (intent.hasExtra(BUNDLE_CONTACT)) {
                // Contact mode needs a non-null contact and an indexOfName within contact.names,
                // or the lines below throw.
                contact = intent.getSerializableExtra(BUNDLE_CONTACT) as ContactSearch?
                indexOfName = intent.getIntExtra(BUNDLE_INDEX_OF_NAME, 0)
                number = contact!!.international
                // Newlines become spaces so a multi-line name fits the one-line title.
                name = contact!!.names[indexOfName].name.replace("\n", " ")
                // The title falls back to the number when the name is empty.
                val title = if (name.isNotEmpty()) {
                    name
                } else {
                    number
                }
                binding.tvTitle.text = title
            } else {
                // Missing extras become empty strings rather than null.
                number = intent.getStringExtra(BUNDLE_NUMBER) ?: ""
                name = intent.getStringExtra(BUNDLE_NAME) ?: ""
                val title = if (name.isNotEmpty()) {
                    name
                } else {
                    number
                }
                binding.tvTitle.text = title
            }
            binding.tvNumber.text = number
        }

    }

    /**
     * Without READ_CALL_LOG nothing is fetched; the call button is hidden and the permission panel
     * shown, from which the grant or refresh buttons call back into this method.
     */
    private fun getCallLogData() {
        if (!isPermissionsGranted(this, arrayOf(Manifest.permission.READ_CALL_LOG))) {
            binding.fabCall.setGone()
            binding.layoutPermissionRequired.setVisible()
            return
        }
        viewModel.getCallLogData(number)
    }


    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Item animations are turned off and the list is given a fixed size, and the call button's
     * visibility follows scrolling of the outer scroll view.
     */
    private fun initAdapter() {
        binding.rvCallLog.apply {
            adapter = fastItemAdapter
            linearLayoutManager = LinearLayoutManager(this@ContactCallHistoryActivity)
            layoutManager = linearLayoutManager
            itemAnimator = null
            setHasFixedSize(true)
            setItemViewCacheSize(20)
        }
        binding.scrollView.setFabScrollListener(binding.fabCall)
        initOnScrollListener()
    }

    private var currentPage = 1
    private var isLoading = false
    private fun initOnScrollListener() {
    }

    private fun initViewModel() {
        viewModel.attachNavigator(this)
    }

    /**
     * The grant button goes through permReqLauncher, whose result handler reloads on success.
     */
    private fun setListeners() {
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.fabCall.setOnClickListener { startCall(number) }
        binding.btnRefresh.setOnClickListener { getCallLogData() }
        binding.btnOptions.setOnClickListener { showActionsDialog(contact, number, name) }
        binding.btnGrant.setOnClickListener {
            permReqLauncher.launch(
                CALL_LOG_PERMISSION
            )
        }
    }

    /**
     * Hides progress and the permission panel and shows the content, then clears the adapter
     * before adding rows so that a refresh replaces the list instead of doubling it. A null list
     * gives an empty list and a total of 0.
     */
    override fun showCallLogHistory(
        list: List<CallLogInfo>?,
        rejectedNumber: Int,
        incomingNumber: Int,
        outGoingNumber: Int,
        missedNumber: Int,
        voicemailNumber: Int,
        blockedNumber: Int,
        totalDuration: Long,
        totalDurationInComing: Long,
        totalDurationOutGoing: Long,
        incomingDayPercent: Int,
        incomingNightPercent: Int,
        outGoingDayPercent: Int,
        outGoingNightPercent: Int,
        missedDayPercent: Int,
        missedNightPercent: Int,
        rejectedDayPercent: Int,
        rejectedNightPercent: Int,
        incomingDayCount: Int,
        incomingNightCount: Int,
        outGingDayCount: Int,
        outGoingNightCount: Int,
        missedDayCount: Int,
        missedNightCount: Int,
        rejectedDayCount: Int,
        rejectedNightCount: Int,
    ) {
        Log.d(
            "TestTaq",
            "showCallLogHistory"
        )
        binding.progress.setGone()
        binding.layoutPermissionRequired.setGone()
        binding.rvCallLog.setVisible()
        binding.fabCall.setVisible()
        binding.scrollView.setVisible()
        fastItemAdapter.clear()

        list?.map {
            fastItemAdapter.add(ItemCallLogWithoutImage().withData(it))
        }

        binding.tvRejectedNumber.text = rejectedNumber.toString()
        binding.tvIncomingNumber.text = incomingNumber.toString()
        binding.tvOutgoingNumber.text = outGoingNumber.toString()
        binding.tvMissedNumber.text = missedNumber.toString()
        binding.tvVoicemailNumber.text = voicemailNumber.toString()
        binding.tvBlockedNumber.text = blockedNumber.toString()


        // Each value is shown as a whole percentage, for example 40 becomes "40%".
        binding.tvIncomingDayPercentage.text = "%s%%".format(incomingDayPercent)
        binding.tvIncomingNightPercentage.text = "%s%%".format(incomingNightPercent)

        // The guideline position is the clamped day percentage over 100
        binding.guideline1.setGuidelinePercent(
            (0.01f *
                    if (incomingDayPercent == 100) {
                        // All incoming calls by day: the night segment is hidden and the guideline
                        // goes to 1.0.
                        binding.lnIncomingNight.setGone()
                        100
                    } else if (incomingNightPercent == 100) {
                        // All incoming calls by night: the day segment is hidden and the guideline
                        // goes to 0.0.
                        binding.lnIncomingDay.setGone()
                        0
                    } else if (incomingDayPercent == 0 && incomingNightPercent == 0) {
                        // No incoming calls at all: the bar is split evenly at 0.5.
                        50
                    } else if (incomingDayPercent != 0 && incomingNightPercent != 0) {
                        // With both sides non-zero each keeps at least 17 percent of the width;
                        // for example day 95 and night 5 gives 83, so the guideline sits at 0.83.
                        if (incomingNightPercent < 17) {
                            83
                        } else if (incomingDayPercent < 17) {
                            // For example day 10 and night 90 gives 17, so the guideline sits at
                            // 0.17.
                            17
                        } else {
                            incomingDayPercent
                        }
                    } else {
                        // One side is zero but neither is 100, so the day percentage is used as it
                        // is.
                        incomingDayPercent
                    }).toFloat())

        binding.tvOutGoingDayPercentage.text = "%s%%".format(outGoingDayPercent)
        binding.tvOutGoingNightPercentage.text = "%s%%".format(outGoingNightPercent)

        // Outgoing calls use the same rules as incoming: 100 percent hides the other segment, zero
        // on both sides gives 0.5, and a non-zero side keeps at least 17 percent.
        binding.guideline2.setGuidelinePercent(
            (0.01f *
                    if (outGoingDayPercent == 100) {
                        binding.lnOutGoingNight.setGone()
                        100
                    } else if (outGoingNightPercent == 100) {
                        binding.lnOutGoingDay.setGone()
                        0
                    } else if (outGoingNightPercent == 0 && outGoingDayPercent == 0) {
                        50
                    } else if (outGoingNightPercent != 0 && outGoingDayPercent != 0) {
                        if (outGoingNightPercent < 17) {
                            83
                        } else if (outGoingDayPercent < 17) {
                            17
                        } else {
                            outGoingDayPercent
                        }
                    } else {
                        outGoingDayPercent
                    }).toFloat())


        binding.tvMissedDayPercentage.text = "%s%%".format(missedDayPercent)
        binding.tvMissedNightPercentage.text = "%s%%".format(missedNightPercent)

        // Missed calls follow the same clamping rules, for example day 3 and night 97 puts the
        // guideline at 0.17.
        binding.guideline3.setGuidelinePercent(
            (0.01f *
                    if (missedDayPercent == 100) {
                        binding.lnMissedNight.setGone()
                        100
                    } else if (missedNightPercent == 100) {
                        binding.lnMissedDay.setGone()
                        0
                    } else if (missedDayPercent == 0 && missedNightPercent == 0) {
                        50
                    } else if (missedDayPercent != 0 && missedNightPercent != 0) {
                        if (missedNightPercent < 17) {
                            83
                        } else if (missedDayPercent < 17) {
                            17
                        } else {
                            missedDayPercent
                        }
                    } else {
                        missedDayPercent
                    }).toFloat())


        binding.tvRejectedDayPercentage.text = "%s%%".format(rejectedDayPercent)
        binding.tvRejectedNightPercentage.text = "%s%%".format(rejectedNightPercent)

        // Rejected calls follow the same clamping rules, for example day 50 and night 50 puts the
        // guideline at 0.5.
        binding.guideline4.setGuidelinePercent(
            (0.01f *
                    if (rejectedDayPercent == 100) {
                        binding.lnRejectedNight.setGone()
                        100
                    } else if (rejectedNightPercent == 100) {
                        binding.lnRejectedDay.setGone()
                        0
                    } else if (rejectedDayPercent == 0 && rejectedNightPercent == 0) {
                        50
                    } else if (rejectedDayPercent != 0 && rejectedNightPercent != 0) {
                        if (rejectedNightPercent < 17) {
                            83
                        } else if (rejectedDayPercent < 17) {
                            17
                        } else {
                            rejectedDayPercent
                        }
                    } else {
                        rejectedDayPercent
                    }).toFloat())


        // The total comes from the list size, not from the sum of the counters above.
        binding.tvTotalCalls.text = getString(R.string.text_total_calls, (list?.size ?: 0).toString())
        // The durations arrive in seconds and are formatted for display.
        binding.tvTotalDuration.text = totalDuration.formatSeconds()
        binding.tvTotalDurationInComing.text = totalDurationInComing.formatSeconds()
        binding.tvTotalDurationOutGoing.text = totalDurationOutGoing.formatSeconds()

        Log.d(
            "TestTaq",
            "Display data Done"
        )
    }
    /**
     * Adds rows without clearing, so earlier pages stay, and clears the loading flag for the next
     * request.
     */
    override fun showCallLogHistoryNextPage(list: List<CallLogInfo>?) {
        list?.map { callLog ->
            fastItemAdapter.add(ItemCallLogWithoutImage().withData(callLog))
        }
        isLoading = false
    }

    /**
     * The spinner is shown only while the content is not on screen, so a refresh over data already
     * shown shows no spinner.
     */
    override fun showLoading() {
        super.showLoading()
        if (!binding.scrollView.isShown) binding.progress.setVisible()
    }

    /**
     * Returns early if a dialog with the same tag is already attached, so repeated taps open only
     * one. An IllegalStateException from showing, as after the state is saved, is ignored.
     */
    private fun showActionsDialog(searchContact: ContactSearch?, number: String, name: String) {
        try {
            if (supportFragmentManager.findFragmentByTag(ActionDialog.TAG) != null) return

            val ft = supportFragmentManager.beginTransaction()
            // With a contact the dialog also gets indexOfName; otherwise it is built from the
            // plain number and name.
            val fragment = searchContact?.let {
                ActionDialog.newInstance(it, indexOfName, true)
            } ?: let {
                ActionDialog.newInstance(number, name, true)
            }
            fragment.show(ft, ActionDialog.TAG)
        } catch (ignored: IllegalStateException) {
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API needs. An empty result map counts as denied; on denial each requested permission is
     * passed to setShouldShowStatus.
     */
    private val permReqLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val granted = permissions.isNotEmpty() && permissions.entries.all {
                it.value
            }
            if (granted) {
                getCallLogData()
            } else {
                permissions.entries.forEach {
                    setShouldShowStatus(it.key)
                }
            }
        }

    /**
     * Each newIntent fills only the extras read by getBundleData and sets no target component.
     */
    companion object {
        private const val BUNDLE_CONTACT = "bundle_contact"
        private const val BUNDLE_NUMBER = "bundle_number"
        private const val BUNDLE_NAME = "bundle_name"
        private const val BUNDLE_ALL_CALL_LOG = "bundle_all_call_log"
        private const val BUNDLE_INDEX_OF_NAME = "index_of_name"
        fun newIntent(contact: ContactSearch?, indexOfName: Int = 0): Intent {
            val intent = Intent()
            intent.putExtra(BUNDLE_CONTACT, contact)
            intent.putExtra(BUNDLE_INDEX_OF_NAME, indexOfName)
            return intent
        }

        fun newIntent(number: String, name: String): Intent {
            val intent = Intent()
            intent.putExtra(BUNDLE_NUMBER, number)
            intent.putExtra(BUNDLE_NAME, name)
            return intent
        }

        /**
         * getBundleData checks only that this extra is present, so newIntent(false) also opens the
         * whole-call-log mode.
         */
        fun newIntent(allCallLog: Boolean): Intent {
            val intent = Intent()
            intent.putExtra(BUNDLE_ALL_CALL_LOG, allCallLog)
            return intent
        }
    }
}
