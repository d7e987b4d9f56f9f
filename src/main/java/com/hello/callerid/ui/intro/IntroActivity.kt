/*
 * Runs a three-page onboarding pager and then sends the user on to the next screen. bindView
 * registers the click and page listeners, fills the pager with one IntroFragment per page, and
 * attaches this activity to IntroViewModel as its navigator. Page changes update selectPosition,
 * which decides whether Next moves forward a page or leaves the intro. To leave, the activity
 * either calls viewModel.login with an empty token, and the view model then calls back showLoading
 * and later showHomeScreen or showError, or it opens VerifyActivity or HomeActivity directly,
 * depending on whether a user token is already stored.
 */
package com.hello.callerid.ui.intro

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.hello.callerid.R
import com.hello.callerid.application.base.ui.BaseActivity
import com.hello.callerid.application.base.ui.BasePagerAdapter
import com.hello.callerid.application.base.ui.alert.alert.AlertDialog
import com.hello.callerid.application.extinsions.setShortCuts
import com.hello.callerid.databinding.ActivityIntroBinding
import com.hello.callerid.ui.home.HomeActivity
import com.hello.callerid.ui.intro.fragment.IntroFragment
import com.hello.callerid.ui.permissions.PermissionsActivity
import com.hello.callerid.ui.verify.VerifyActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntroActivity : BaseActivity<ActivityIntroBinding>(ActivityIntroBinding::inflate),
    View.OnClickListener, ViewPager.OnPageChangeListener, IntroNavigator {

    /**
     * Index of the selected page, changed only in onPageSelected; it starts at 0 to match the
     * pager's first page.
     */
    private var selectPosition: Int = 0
    private val viewModel by viewModel<IntroViewModel<IntroNavigator>>()

    override fun bindView(savedInstanceState: Bundle?) {
        setListeners()
        initPagerAdapter()
        initViewModel()
    }

    /**
     * Page i takes entry i of title_intro, desc_intro and the drawable array, so both string
     * arrays need at least three entries or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private fun fragmentList(): MutableList<Fragment> {
        val title = resources.getStringArray(R.array.title_intro)
        val description = resources.getStringArray(R.array.desc_intro)
        val imageIntroFragment = intArrayOf(
            R.drawable.intro_1,
            R.drawable.intro_2,
            R.drawable.intro_3
        )
        val fragmentList = ArrayList<Fragment>()
        repeat(3) { pos ->
            fragmentList.add(IntroFragment.newInstance(title[pos], description[pos], imageIntroFragment[pos]))
        }
        return fragmentList
    }

    private fun initPagerAdapter() {
        binding.pagerIntro.adapter = BasePagerAdapter(fragmentList(), supportFragmentManager)
        binding.indicator.setViewPager(binding.pagerIntro)
    }

    private fun initViewModel() {
        // Lets the view model call showLoading, showHomeScreen and showError on this activity.
        viewModel.attachNavigator(this)
    }

    private fun setListeners() {
        binding.btnSkip.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.pagerIntro.addOnPageChangeListener(this)
    }

    override fun showLoading() {
        super.showLoading()
        // The progress dialog stays up until showHomeScreen or showError hides it.
        showProgress(R.string.text_please_wait)
    }

    override fun showHomeScreen() {
        hideProgress()

        // Shortcuts depend on whether a token is stored; on this path the view model has just
        // saved the token from the login response.
        setShortCuts(this@IntroActivity, pref.userToken.isNotEmpty())

        startActivity(
            Intent(
                this@IntroActivity,
                PermissionsActivity::class.java
            )
        )
        // Finishing removes the intro from the back stack, so Back from PermissionsActivity does
        // not return here.
        finish()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.btnSkip.id -> {
                // Skip leaves from any page. With isStartLogin false, navigation waits for the
                // login callback. Otherwise the stored token picks Verify when it is empty and
                // Home when it is not, and finishAffinity closes this task's activities.
                if (!pref.isStartLogin) {
                    viewModel.login("")
                } else {
                    val intent = if (pref.userToken.isEmpty()) Intent(
                        this@IntroActivity,
                        VerifyActivity::class.java
                    ) else Intent(
                        this@IntroActivity,
                        HomeActivity::class.java
                    )
                    startActivity(intent)
                    finishAffinity()
                }
            }

            binding.btnNext.id -> {
                // Pages are numbered 0 to 2, so Next on page 2 leaves the same way Skip does. On
                // earlier pages it moves forward one page, for example from 0 to 1, and
                // onPageSelected then stores the new index.
                if (selectPosition == 2) {
                    if (!pref.isStartLogin) {
                        viewModel.login("")
                    } else {
                        val intent = if (pref.userToken.isEmpty()) Intent(
                            this@IntroActivity,
                            VerifyActivity::class.java
                        ) else Intent(
                            this@IntroActivity,
                            HomeActivity::class.java
                        )
                        startActivity(intent)
                        finishAffinity()
                    }
                } else {
                    binding.pagerIntro.currentItem = selectPosition + 1
                }
            }
        }

        // Set after every click on Skip or Next, including a Next press that only turns the page.
        pref.isFirstTimeOpenApp = false
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        selectPosition = position
        // The last page labels the button continue instead of next.
        binding.btnNext.text = getString(if (position == 2) R.string.btn_continue else R.string.btn_next)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun showError(message: String) {
        // Can be called from a background thread. The tag lookup stops a second alert from being
        // shown while one tagged AlertDialog.TAG is still attached.
        runOnUiThread {
            hideProgress()
            val fm = supportFragmentManager
            if (fm.findFragmentByTag(AlertDialog.TAG) == null) {
                AlertDialog.newInstance(
                    2,
                    getString(R.string.title_oops),
                    message,
                    getString(R.string.btn_okay),
                    getString(R.string.btn_cancel)
                ).show(fm, AlertDialog.TAG)
            }
        }
    }
}
