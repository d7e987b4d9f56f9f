/*
 * Shows four child fragments, DialerFragment, ContactsFragment, FavoritesFragment and
 * BlockedFragment, as pages of a view pager linked to a tab layout, with a floating dial button on
 * top. bindView must create the fragments before setTabs builds the pager adapter from them. Tab
 * and pager are synced both ways: swiping a page selects its tab, and selecting a tab moves the
 * pager and shows or hides the dial button. Activity results go to the dialer fragment first, then
 * to the default handling.
 */
package com.hello.callerid.ui.home.fragments.dialer

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.hello.callerid.application.base.ui.BaseFragment
import com.hello.callerid.application.base.ui.BasePagerAdapter
import com.hello.callerid.application.extinsions.setGone
import com.hello.callerid.application.extinsions.setVisible
import com.hello.callerid.application.extinsions.startCall
import com.hello.callerid.databinding.FragmentHomeDialerBinding
import com.hello.callerid.ui.home.fragments.blocked.BlockedFragment
import com.hello.callerid.ui.home.fragments.contacts.ContactsFragment
import com.hello.callerid.ui.home.fragments.favorites.FavoritesFragment

class HomeDialerFragment :
    BaseFragment<FragmentHomeDialerBinding>(FragmentHomeDialerBinding::inflate) {

    /**
     * These four are assigned only in initFragment, so any read before bindView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment1: DialerFragment
    lateinit var fragment2: ContactsFragment
    lateinit var fragment3: FavoritesFragment
    lateinit var fragment4: BlockedFragment

    /**
     * The order here sets each page index, 0 for DialerFragment through 3 for BlockedFragment, and
     * the position check in onTabSelected depends on it.
     */
    private fun fragmentList(): MutableList<Fragment> {
        val list: MutableList<Fragment> = ArrayList()
        list.add(fragment1)
        list.add(fragment2)
        list.add(fragment3)
        list.add(fragment4)
        return list
    }

    private fun initFragment() {
        fragment1 = DialerFragment()
        fragment2 = ContactsFragment()
        fragment3 = FavoritesFragment()
        fragment4 = BlockedFragment()
    }

    private fun setTabs() {
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        // Needs the fragments from initFragment, so setTabs must run after it.
        binding.pager.adapter = BasePagerAdapter(fragmentList(), childFragmentManager)
        // Keeps the selected tab in step with pages changed by swiping.
        binding.pager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.pager.currentItem = tab.position
                // Position 3 is the BlockedFragment page, the only one where the dial button is
                // hidden.
                if (tab.position != 3) {
                    binding.fabDial.setVisible()
                } else {
                    binding.fabDial.setGone()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun bindView(savedInstanceState: Bundle?) {
        initFragment()
        setTabs()
        binding.fabDial.setOnClickListener {
            requireActivity().startCall("")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any exception from the dialer fragment is discarded, so the superclass call below still
        // runs.
        try {
            fragment1.onActivityResult(requestCode, resultCode, data)
        } catch (ignored: Exception) {
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
