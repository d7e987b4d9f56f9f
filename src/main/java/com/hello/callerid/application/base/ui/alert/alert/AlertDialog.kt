/*
 * A non-cancelable dialog fragment that shows a title, a message and up to four buttons, styled by
 * an integer alert type. newInstance packs every value into the arguments Bundle. bindView then
 * has updateUi read those values and style the views, and setListeners wire the clicks. Button
 * presses dismiss the dialog and report to an optional listener, which is set through a chainable
 * setter. Type 10 can run a CountDownTimer that keeps the ad button disabled until a given number
 * of seconds has passed. A companion isShown flag is shared by all instances: it is set on bind
 * and cleared on destroy.
 */
package com.hello.callerid.application.base.ui.alert.alert

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseDialogFragment
import com.hello.callerid.application.extinsions.secondsToMinutes
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.databinding.DialogAlertBinding
import com.hello.callerid.ui.contactUs.ContactUsActivity

import java.util.concurrent.TimeUnit

/**
 * AlertDialog can be used to create custom Alert dialog according to the requirements.
 *
 */
class AlertDialog : BaseDialogFragment<DialogAlertBinding>(DialogAlertBinding::inflate),
    View.OnClickListener {

    /**
     * Optional callback target. If it is never set, the buttons still dismiss the dialog but
     * nothing is reported. It lives only in this field, not in the arguments, so an instance the
     * framework recreates has no listener until the setter is called again.
     */
    private var alertDialogSubmitListener: AlertDialogListener? = null

    //for watching Ad and for showing remaining duration on the button
    private var countDownTimer: CountDownTimer? = null
    /**
     * For type 10 this starts from the Bundle value and becomes true when the countdown finishes.
     * It is passed as-is to onWatchAdClick.
     */
    private var watchAd = false

    /**
     * Returns this so the call can be chained directly after newInstance.
     */
    fun setAlertDialogSubmitListener(alertDialogSubmitListener: AlertDialogListener): AlertDialog {
        this.alertDialogSubmitListener = alertDialogSubmitListener
        return this
    }

    /**
     * Only onAlertSubmitClick must be implemented. The other two have empty default bodies, so
     * callers override just the buttons they care about.
     */
    interface AlertDialogListener {
        fun onAlertSubmitClick()
        fun onCancelClick() {}

        //If watchAd is true it means user can watch Ad now or it will be in countdown
        fun onWatchAdClick(watchAd: Boolean) {}
    }

    /**
     * btnSubmit2 is not registered here. Type 6 gives it its own click lambda inside updateUi.
     */
    private fun setListeners() {
        binding.btnSubmit.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnShowAd.setOnClickListener(this)
    }

    /**
     * Does nothing if arguments is null. Title, message and submit label are always set first, and
     * the type branch then changes colours and visibility. A type with no matching branch keeps
     * the layout defaults.
     */
    private fun updateUi() {
        arguments?.apply {
            binding.tvTitle.text = getString(BUNDLE_ALERT_TITLE)
            binding.tvMessage.text = getString(BUNDLE_ALERT_MESSAGE)
            binding.btnSubmit.text = getString(BUNDLE_POSITIVE_BUTTON)

            // A null negative label hides the cancel button. Types 2, 4 and 11 hide it anyway.
            // Type 6 makes it visible again even when hidden here, and then it keeps its layout
            // text.
            if (getString(BUNDLE_NEGATIVE_BUTTON) == null) binding.btnCancel.setGone()
            else
                binding.btnCancel.text = getString(BUNDLE_NEGATIVE_BUTTON)

            // Bundle.getInt returns 0 for a missing key, so a Bundle without a type would be
            // styled as type 0. newInstance always writes the key.
            when (getInt(BUNDLE_ALERT_TYPE)) {
                0 -> {
                    binding.btnSubmit.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.colorPrimaryDialogButton)
                    binding.btnSubmit.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))

                    binding.ivAlertIcon.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.colorGreen)
                    binding.ivAlertIcon.setImageResource(R.drawable.ic_baseline_check_24)
                }
                1 -> {
                    binding.btnSubmit.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.yellowColorDialogButton)
                    binding.btnSubmit.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))

                    binding.ivAlertIcon.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.yellowColor)
                    binding.ivAlertIcon.setImageResource(R.drawable.ic_info)
                }
                2 -> {
                    binding.btnCancel.setGone()
                    binding.btnSubmit.backgroundTintList =
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.redColorDialogButton
                        )
                    binding.btnSubmit.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))

                    binding.ivAlertIcon.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.redColor)
                    binding.ivAlertIcon.setImageResource(R.drawable.ic_baseline_close_24)

                }
                3 -> {
                    binding.btnSubmit.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.redColorDialogButton)
                    binding.btnSubmit.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))

                    binding.ivAlertIcon.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.yellowColor)
                    binding.ivAlertIcon.setImageResource(R.drawable.ic_question)
                }
                4 -> {
                    binding.btnCancel.setGone()
                    binding.btnSubmit.backgroundTintList =
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.redColorDialogButton
                        )
                    binding.btnSubmit.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))

                    // Clears any image tint so the warning drawable keeps its own colours while
                    // only the background is tinted grey.
                    ImageViewCompat.setImageTintList(binding.ivAlertIcon, null)
                    binding.ivAlertIcon.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.grey100Light)
                    binding.ivAlertIcon.setImageResource(R.drawable.ic_warning)

                }
                5 -> {
                    binding.btnSubmit.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.colorPrimaryDialogButton)
                    binding.btnSubmit.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))

                    binding.ivAlertIcon.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.colorPrimaryStatic)
                    binding.ivAlertIcon.setImageResource(R.drawable.ic_info)
                }

                // Unlike most types, this one leaves the submit button's background tint as the
                // layout sets it.
                6 -> {
                    binding.btnSubmit.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))

                    binding.btnCancel.setVisible()
                    binding.btnSubmit2.setVisible()
                    // Opens the contact screen and closes the dialog
                    binding.btnSubmit2.setOnClickListener {
                        // The activity is used as the Context to start the contact screen, because
                        // the dialog is dismissed right after. requireActivity throws if the
                        // fragment is not attached.
                        val context: Context = requireActivity()
                        context.startActivity(Intent(context, ContactUsActivity::class.java))
                        dismiss()
                    }
                    binding.ivAlertIcon.setImageResource(R.drawable.ic_question)
                    binding.ivAlertIcon.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.yellowColor)
                }
                7 -> {
                    binding.btnSubmit.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.colorPrimaryDialogButton)
                    binding.btnSubmit.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))

                    binding.ivAlertIcon.setGone()

                }
                8 -> {
                    binding.ivLogo.setVisible()
                    binding.ivAlertIcon.setGone()
                    binding.btnSubmit.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.colorPrimaryStatic)
                }
                9 -> {
                    binding.ivRating.setVisible()
                    binding.tvTitle.setGone()
                    binding.ivLogo.setGone()
                    binding.ivAlertIcon.setGone()
                    binding.btnSubmit.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.colorPrimaryStatic)
                }

                // Example: with showAddButton true, watchAd false and duration "90", the button
                // shows secondsToMinutes(90), is dimmed to 0.2 and disabled, and a 90000 ms timer
                // ticks every 1000 ms. With showAddButton false the button is hidden and no timer
                // starts. With watchAd true it is shown without a countdown, keeping its layout
                // text and state.
                10 -> {
                    watchAd = getBoolean(BUNDLE_WATCH_AD, false)
                    if (getBoolean(BUNDLE_SHOW_ADD_BUTTON, false)) {
                        if (!watchAd) {
                            // The duration is a String of whole seconds that is parsed with toInt
                            // and toLong. If it is null, the label is formatted with null and the
                            // timer runs for 0 ms, so onFinish enables the button almost at once.
                            val adRemainingDuration = getString(BUNDLE_AD_REMAINING_DURATION)
                            binding.btnShowAd.text =
                                getString(R.string.text_watch_video_ad_in, adRemainingDuration?.toInt()?.secondsToMinutes())

                            // The low alpha together with isEnabled false marks the button as
                            // unavailable until onFinish restores both.
                            binding.btnShowAd.alpha = 0.2F
                            binding.btnShowAd.isEnabled = false

                            countDownTimer =
                                object : CountDownTimer(
                                    TimeUnit.SECONDS.toMillis(adRemainingDuration?.toLong() ?: 0),
                                    1000
                                ) {
                                    // Integer division truncates, so 89999 ms remaining displays
                                    // as 89 seconds.
                                    override fun onTick(timeToFinish: Long) {
                                        binding.btnShowAd.text = this@AlertDialog.getString(
                                            R.string.text_watch_video_ad_in,
                                            (timeToFinish / 1000).toInt().secondsToMinutes()
                                        )
                                    }

                                    // Setting watchAd here makes a later tap report true to
                                    // onWatchAdClick.
                                    override fun onFinish() {
                                        watchAd = true
                                        binding.btnShowAd.alpha = 1F
                                        binding.btnShowAd.isEnabled = true
                                        binding.btnShowAd.text =
                                            this@AlertDialog.getString(R.string.text_watch_video_ad)
                                    }
                                }.start()
                        }
                        // Shown whether or not a countdown is running; only its enabled state
                        // differs.
                        binding.btnShowAd.setVisible()
                    } else
                        binding.btnShowAd.setGone()

                    binding.ivLogo.setVisible()
                    binding.ivAlertIcon.setGone()
                    binding.btnSubmit.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary)
                }
                11 -> {
                    binding.btnSubmit.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.colorPrimaryDialogButton)
                    binding.btnSubmit.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))

                    binding.ivAlertIcon.backgroundTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.colorPrimaryStatic)
                    binding.ivAlertIcon.setImageResource(R.drawable.ic_info)

                    binding.btnCancel.setGone()
                }
            }

        }
    }

    /**
     * isShown is raised before the views are filled. Styling runs before the listeners are
     * attached.
     */
    override fun bindView(savedInstanceState: Bundle?) {
        isShown = true
        updateUi()
        setListeners()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnSubmit.id -> {
                // Types 2 and 11 only dismiss on submit and never call onAlertSubmitClick. Neither
                // type starts the timer, so there is nothing to cancel.
                if ((arguments?.getInt(BUNDLE_ALERT_TYPE) == 2).not() && (arguments?.getInt(BUNDLE_ALERT_TYPE) == 11).not()) {
                    countDownTimer?.cancel()
                    dismiss()
                    // Order is: stop the timer, dismiss, then notify the listener.
                    alertDialogSubmitListener?.onAlertSubmitClick()
                } else
                    dismiss()


            }
            binding.btnShowAd.id -> {
                countDownTimer?.cancel()
                dismiss()
                // Reports false while the countdown is still running and true once it has
                // finished. This lets the listener tell whether the ad may be played now.
                alertDialogSubmitListener?.onWatchAdClick(watchAd)
            }
            // Stops the countdown, dismisses, and then reports the click.
            binding.btnCancel.id -> {
                countDownTimer?.cancel()
                dismiss()
                alertDialogSubmitListener?.onCancelClick()
            }
        }

    }

    /**
     * Cancelling here stops onTick and onFinish from touching the binding after the dialog is
     * gone. It also covers the exits that do not cancel the timer themselves.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        isShown = false
    }

    companion object {
        /**
         * Tag string for this dialog.
         */
        val TAG: String = "AlertDialog"

        private const val BUNDLE_ALERT_TYPE = "bundle_alert_type"
        private const val BUNDLE_AD_REMAINING_DURATION = "bundle_ad_remaining_duration"
        private const val BUNDLE_WATCH_AD = "bundle_watch_ad"
        private const val BUNDLE_ALERT_TITLE = "bundle_alert_title"
        private const val BUNDLE_ALERT_MESSAGE = "bundle_alert_message"
        private const val BUNDLE_POSITIVE_BUTTON = "bundle_positive_button"
        private const val BUNDLE_NEGATIVE_BUTTON = "bundle_negative_button"
        private const val BUNDLE_SHOW_ADD_BUTTON = "bundle_show_add_button"

        /**
         * Shared by every instance. bindView sets it to true and onDestroy sets it to false.
         */
        var isShown: Boolean = false

        /**
         * Only the alert type, title, message and positive label are required. With the defaults,
         * type 10 shows no ad button. A null negativeButton hides the cancel button.
         */
        fun newInstance(
            alertType: Int,
            title: String,
            message: String,
            positiveButton: String,
            negativeButton: String?,
            adRemainingDuration: String? = null,
            watchAd: Boolean = false,
            showAddButton: Boolean = false
        ): AlertDialog {
            return AlertDialog().apply {
                //Add Bundle
                val bundle = Bundle()
                bundle.putInt(BUNDLE_ALERT_TYPE, alertType)
                bundle.putString(BUNDLE_ALERT_TITLE, title)
                bundle.putString(BUNDLE_ALERT_MESSAGE, message)
                bundle.putString(BUNDLE_POSITIVE_BUTTON, positiveButton)
                bundle.putString(BUNDLE_NEGATIVE_BUTTON, negativeButton)
                bundle.putString(BUNDLE_AD_REMAINING_DURATION, adRemainingDuration)
                bundle.putBoolean(BUNDLE_WATCH_AD, watchAd)
                bundle.putBoolean(BUNDLE_SHOW_ADD_BUTTON, showAddButton)

                //Set Cancelable false and Arguments to created Object
                isCancelable = false
                // The arguments are attached before the fragment is shown, so bindView can read
                // them. isCancelable false, set just above, stops back presses and outside taps
                // from closing the dialog, leaving the buttons as the only way out.
                arguments = bundle
            }
        }
    }

}
