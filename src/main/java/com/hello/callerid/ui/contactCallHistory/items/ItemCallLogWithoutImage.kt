/*
 * Binds one CallLogInfo to a text-only FastAdapter row. bindView sets a start-side call-type icon
 * on tvSummery, builds a relative or absolute time label, and writes a bullet-separated summary of
 * type, duration and time. When logObject is null, the row's views are left untouched.
 */
package com.hello.callerid.ui.contactCallHistory.items

import android.provider.CallLog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.formatSeconds
import com.hello.callerid.application.extinsions.getDateFromLong
import com.hello.callerid.application.extinsions.getTimeFromLong
import com.hello.callerid.application.extinsions.isToday
import com.hello.callerid.application.extinsions.isYesterday
import com.hello.callerid.application.helpers.callLog.CallLogInfo
import com.hello.callerid.databinding.ItemCallLogWithoutImageBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemCallLogWithoutImage : AbstractBindingItem<ItemCallLogWithoutImageBinding>() {
    var logObject: CallLogInfo? = null
    /**
     * FastAdapter uses this id as the view type when it recycles holders for this item.
     */
    override val type: Int
        get() = R.id.item_call_log_without_image

    /**
     * Returns this so the call can be chained where the item is created; the entry may be null.
     */
    fun withData(logObject: CallLogInfo?): ItemCallLogWithoutImage {
        this.logObject = logObject
        return this
    }

    override fun bindView(binding: ItemCallLogWithoutImageBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        val application = BaseApplication.getInstance()
        if (logObject != null) {
            // Branches are checked in order and the first match wins. The relative setter puts the
            // icon at the start edge, which is the left in left-to-right layouts and the right in
            // right-to-left ones.
            when {
                logObject?.callType != null && logObject!!.callType!!.toInt() == CallLog.Calls.INCOMING_TYPE -> {
                    binding.tvSummery.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_incoming_call,
                        0,
                        0,
                        0
                    )
                }
                logObject?.callType != null && logObject!!.callType!!.toInt() == CallLog.Calls.OUTGOING_TYPE -> {
                    binding.tvSummery.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_outgoing_call,
                        0,
                        0,
                        0
                    )
                }
                logObject?.callType != null && logObject!!.callType!!.toInt() == CallLog.Calls.MISSED_TYPE -> {
                    binding.tvSummery.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_missed_call,
                        0,
                        0,
                        0
                    )
                }
                logObject?.callType != null && logObject!!.callType!!.toInt() == CallLog.Calls.REJECTED_TYPE -> {
                    binding.tvSummery.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_rejected_call,
                        0,
                        0,
                        0
                    )
                }
                logObject?.callType != null && logObject!!.callType!!.toInt() == CallLog.Calls.VOICEMAIL_TYPE -> {
                    binding.tvSummery.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_voicemail,
                        0,
                        0,
                        0
                    )
                }
                logObject?.callType != null && logObject!!.callType!!.toInt() == CallLog.Calls.BLOCKED_TYPE -> {
                    binding.tvSummery.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_baseline_block_24,
                        0,
                        0,
                        0
                    )
                }
                else -> {
                    // Passing 0 for every side removes any icon, so a recycled row that showed an
                    // icon does not keep it for an unknown or null call type.
                    binding.tvSummery.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
            }
            // Today and yesterday get a localized label plus getTimeFromLong, giving "<today
            // label> <time>". Any older date falls back to getDateFromLong alone, with no label
            // added.
            var formattedTime = ""
            if (isToday(logObject!!.date)) {

                formattedTime = String.format(
                    "%s %s",
                    application.getString(R.string.text_today),
                    getTimeFromLong(logObject!!.date)
                )

            } else if (isYesterday(logObject!!.date)) {

                formattedTime = String.format(
                    "%s %s",
                    application.getString(R.string.text_yesterday),
                    getTimeFromLong(logObject!!.date)
                )
            } else {
                formattedTime = getDateFromLong(logObject!!.date)
            }

            // The result has the shape "<type> • <duration> • <time>", for example an incoming
            // call made today reads "<incoming text> • <formatted seconds> • <today label>
            // <time>". callTypeStr is passed to getString, so it must be a string resource id.
            binding.tvSummery.text = String.format(
                "%s \u2022 %s \u2022 %s",
                application.getString(logObject!!.callTypeStr),
                formatSeconds(logObject!!.duration),
                formattedTime
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemCallLogWithoutImageBinding {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params are resolved.
        return ItemCallLogWithoutImageBinding.inflate(inflater, parent, false)
    }

    class CallLogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
