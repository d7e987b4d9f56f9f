/*
 * Shows one call-log entry as a FastAdapter row. withData stores a CallLogInfo and returns the
 * same item for chaining. bindView then sets an icon from the call type, an avatar label from the
 * caller name, and a title from the name, the number or an unknown placeholder. It also builds a
 * summary from the call type label, the formatted duration and a day or date stamp, and remembers
 * the summary view in numberView.
 */
package com.hello.callerid.ui.home.fragments.dialer.items

import android.content.res.Resources
import android.provider.CallLog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hello.callerid.R
import com.hello.callerid.application.BaseApplication
import com.hello.callerid.application.extinsions.changeWidth
import com.hello.callerid.application.extinsions.firstTwo
import com.hello.callerid.application.extinsions.formatSeconds
import com.hello.callerid.application.extinsions.getDateFromLong
import com.hello.callerid.application.extinsions.getTimeFromLong
import com.hello.callerid.application.extinsions.isToday
import com.hello.callerid.application.extinsions.isYesterday
import com.hello.callerid.application.helpers.callLog.CallLogInfo
import com.hello.callerid.databinding.ItemCallLogBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class ItemCallLog : AbstractBindingItem<ItemCallLogBinding>() {
    /**
     * While this is null, bindView stops after super and leaves the views untouched.
     */
    var logObject: CallLogInfo? = null
    /**
     * Set on each bind to the summary view, and null until the first bind.
     */
    var numberView: View? = null

    fun withData(logObject: CallLogInfo?): ItemCallLog {
        this.logObject = logObject

        return this
    }

    override val type: Int
        get() = R.id.item_call_log

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemCallLogBinding {
        return ItemCallLogBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemCallLogBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)

        // Strings are read from the application context, not from the view's context.
        val context = BaseApplication.getInstance()

        // Returning here skips every view update, so a recycled row keeps whatever it showed
        // before.
        if (logObject == null) return

        numberView = binding.tvSummery

        // A null callType makes every comparison false, so it falls through to the else branch.
        when {
            logObject!!.callType?.toInt() == CallLog.Calls.INCOMING_TYPE -> {
                binding.tvSummery.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_incoming_call, 0, 0, 0
                )
            }
            logObject!!.callType?.toInt() == CallLog.Calls.OUTGOING_TYPE -> {
                binding.tvSummery.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_outgoing_call, 0, 0, 0
                )
            }
            logObject!!.callType?.toInt() == CallLog.Calls.MISSED_TYPE -> {
                binding.tvSummery.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_missed_call, 0, 0, 0
                )
            }
            logObject!!.callType?.toInt() == CallLog.Calls.REJECTED_TYPE -> {
                binding.tvSummery.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_rejected_call, 0, 0, 0
                )
            }
            logObject!!.callType?.toInt() == CallLog.Calls.VOICEMAIL_TYPE -> {
                binding.tvSummery.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_voicemail, 0, 0, 0
                )
            }
            logObject!!.callType?.toInt() == CallLog.Calls.BLOCKED_TYPE -> {
                binding.tvSummery.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_baseline_block_24, 0, 0, 0
                )
            }
            else -> {
                // Clears the icon so a recycled view does not keep one from an earlier entry.
                binding.tvSummery.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        val userName = logObject!!.name
        // A null or empty name shows "?" in place of the firstTwo result.
        binding.tvUser.text = if (userName != null && userName.length > 0) {
            firstTwo(userName)
        } else {
            "?"
        }

        // The name wins if present; otherwise the number is shown, and with neither, the unknown
        // text. For example, name null and number "12345" gives the title "12345".
        binding.tvName.text = when {
            userName.isNullOrEmpty() -> {
                if (logObject!!.number.isNullOrEmpty()) {
                    binding.tvName.textDirection = View.TEXT_DIRECTION_LOCALE
                    binding.tvName.changeWidth(false)

                    context.getString(R.string.text_unknown)
                } else {
                    // Forcing left-to-right keeps the digits of a number in order under
                    // right-to-left locales; changeWidth gets true only in this branch.
                    binding.tvName.textDirection = View.TEXT_DIRECTION_LTR
                    binding.tvName.changeWidth(true)

                    logObject!!.number.toString()
                }
            }
            else -> {
                binding.tvName.textDirection = View.TEXT_DIRECTION_LOCALE
                binding.tvName.changeWidth(false)

                userName
            }
        }

        // Entries from today or yesterday get the matching word plus the time from
        // getTimeFromLong; older ones get the full date from getDateFromLong.
        val date = when {
            isToday(logObject!!.date) -> {
                "${context.getString(R.string.text_today)} ${getTimeFromLong(logObject!!.date)}"
            }
            isYesterday(logObject!!.date) -> {
                "${context.getString(R.string.text_yesterday)} ${getTimeFromLong(logObject!!.date)}"
            }
            else -> {
                getDateFromLong(logObject!!.date)
            }
        }

        // callTypeStr is read as a string resource id; if no resource matches, getString throws
        // NotFoundException and the catch below writes the literal "Unknown" label.
        try {
            binding.tvSummery.text = "${context.getString(logObject!!.callTypeStr)} " +
                    "• ${formatSeconds(logObject!!.duration)} " +
                    "• $date"
        } catch (not_found_exception: Resources.NotFoundException) {
            binding.tvSummery.text = "Unknown " +
                    "• ${formatSeconds(logObject!!.duration)} " +
                    "• $date"
        }
    }
}
