/*
 * Lets the user pick the system, light or dark theme and stores the choice in pref.styleMode. The
 * saved mode decides which of the three tick marks is shown. Choosing a different option saves it,
 * updates the ticks, sets it as the AppCompat default night mode and recreates the activity.
 * Choosing the option that is already saved does nothing. For example, with styleMode at
 * MODE_NIGHT_NO, tapping consDark stores MODE_NIGHT_YES, shows only ivCheckDark, applies dark mode
 * and recreates the activity.
 */
package com.hello.callerid.ui.appearance

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.databinding.ActivityAppearanceBinding

class AppearanceActivity : BaseActivity<ActivityAppearanceBinding>(ActivityAppearanceBinding::inflate), View.OnClickListener {


    private fun setListeners() {
        binding.btnBack.setOnClickListener(this)
        binding.consSystem.setOnClickListener(this)
        binding.consLight.setOnClickListener(this)
        binding.consDark.setOnClickListener(this)
    }

    /**
     * Exactly one tick is made visible and the other two are hidden. A mode other than these three
     * leaves the ticks unchanged.
     */
    private fun updateUi(mode: Int) {
        when (mode) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                setVisible(binding.ivCheckSystem)
                setGone(binding.ivCheckLight, binding.ivCheckDark)
            }
            AppCompatDelegate.MODE_NIGHT_NO -> {
                setVisible(binding.ivCheckLight)
                setGone(binding.ivCheckDark, binding.ivCheckSystem)
            }
            AppCompatDelegate.MODE_NIGHT_YES -> {
                setVisible(binding.ivCheckDark)
                setGone(binding.ivCheckLight, binding.ivCheckSystem)
            }
        }
    }

    override fun bindView(bundle: Bundle?) {
        // The ticks are set from the saved mode before any click can change it, so a recreated
        // activity shows the new choice.
        updateUi(pref.styleMode)
        setListeners()
    }

    override fun onClick(view: View?) {
        // A null view matches no branch and is ignored.
        when (view?.id) {
            binding.btnBack.id -> {
                onBackPressed()
            }

            binding.consSystem.id -> {
                // Returning early keeps a tap on the current option from recreating the activity
                // for no change.
                if (pref.styleMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    return
                // The mode is saved before recreate, so bindView in the recreated activity reads
                // the new value.
                pref.styleMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                updateUi(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                // Recreating rebuilds the screen so that it uses the resources for the new night
                // mode.
                recreate()
            }

            binding.consLight.id -> {
                if (pref.styleMode == AppCompatDelegate.MODE_NIGHT_NO)
                    return
                pref.styleMode = AppCompatDelegate.MODE_NIGHT_NO
                updateUi(AppCompatDelegate.MODE_NIGHT_NO)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                recreate()
            }

            binding.consDark.id -> {
                if (pref.styleMode == AppCompatDelegate.MODE_NIGHT_YES)
                    return
                pref.styleMode = AppCompatDelegate.MODE_NIGHT_YES
                updateUi(AppCompatDelegate.MODE_NIGHT_YES)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                recreate()
            }
        }
    }
}
