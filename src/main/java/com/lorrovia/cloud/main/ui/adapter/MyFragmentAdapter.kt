/*
 * Pages a fixed list of fragments with matching titles. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * keeps every page but the visible one at STARTED.
 */
package com.lorrovia.cloud.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyFragmentAdapter(
    fm: FragmentManager, private val mFragmentList: List<Fragment>, mTitleArr: Array<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var titles: Array<String> = mTitleArr
        private set

    fun indexOfFragment(fragment: Fragment): Int {
        return mFragmentList.indexOf(fragment)
    }

    override fun getCount() = mFragmentList.size

    override fun getItem(position: Int) = mFragmentList[position]

    override fun getPageTitle(position: Int): CharSequence? {
        // titles needs at least as many entries as the fragment list, or this throws for the later
        // pages.
        return titles[position]
    }
}
