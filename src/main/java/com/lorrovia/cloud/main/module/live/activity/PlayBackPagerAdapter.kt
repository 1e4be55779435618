/*
 * Feeds a ViewPager2 from two lateinit lists that must be set before paging, or access throws;
 * titles sets the page count and fragments must cover it.
 */
package com.lorrovia.cloud.main.module.live.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PlayBackPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    lateinit var titles: List<String>
    lateinit var fragments: List<Fragment>

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int = titles.size
}
