/*
 * Pager adapter that serves the fragments from a caller-supplied list by position. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed state.
 */
package com.hello.callerid.application.base.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class BasePagerAdapter(
    private val fragments: MutableList<Fragment>,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Returns the same instance from the list, which the state adapter requests when it needs a
     * fragment for that position.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }

    override fun getPageTitle(position: Int): CharSequence {
        // The page title is the fragment's toString output.
        return fragments[position].toString()
    }

    /**
     * Empties the shared list, so getCount returns 0 after this, but the pager sees the change
     * only after notifyDataSetChanged.
     */
    fun clear() {
        fragments.clear()
    }

}
