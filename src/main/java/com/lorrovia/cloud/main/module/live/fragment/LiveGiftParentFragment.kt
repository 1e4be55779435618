/*
 * Hosts two ranking pages, a gift ranking and LiveBoundsFragment, in a ViewPager2 under a
 * TabLayout. The titles array sets both the page count and the tab labels, TabLayoutMediator
 * builds one custom tab per page, and TabIndicatorListener shows the indicator inside the selected
 * tab's custom view. The mediator is attached in onViewCreated and detached in onDestroyView.
 */
package com.lorrovia.cloud.main.module.live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lorrovia.cloud.main.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * desc   : 该类是打赏、中奖榜单父容器类
 */
class LiveGiftParentFragment : Fragment() {
    /**
     * Kept so onDestroyView can detach it from the tab layout and pager of the view being torn
     * down.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_live_gift_parent, container, false)
    }

    override fun onDestroyView() {
        tabLayoutMediator?.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titles = arrayOf("打赏榜", "中奖榜")

        requireView().findViewById<ViewPager2>(R.id.viewPager).apply {
            // Pages are created under this fragment's child FragmentManager and view lifecycle.
            adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                // Page count follows titles, here 2.
                override fun getItemCount() = titles.size
                // Position 0 is the gift ranking; every other position, here only 1, is
                // LiveBoundsFragment.
                override fun createFragment(position: Int): Fragment =
                    if (position == 0) LiveGiftRankFragment() else LiveBoundsFragment()
            }

            // Swiping between the two pages is allowed as well as tapping tabs.
            isUserInputEnabled = true
        }

        // Toggles the indicator view inside each tab's custom layout as the selection changes.
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(TabIndicatorListener())

        tabLayoutMediator = TabLayoutMediator(
            requireView().findViewById(R.id.tabLayout),
            requireView().findViewById(R.id.viewPager)
        ) { tab, position ->
            tab.setCustomView(R.layout.layout_live_gift_tab)
            // Each tab inflates layout_live_gift_tab and takes its label from titles at the same
            // position.
            tab.customView?.findViewById<TextView>(R.id.tvTabTitle)?.text = titles[position]
        }.apply { attach() }
    }

    /**
     * 标签指示器切换监听器，用于处理标签选中和未选中状态下的视觉指示器的显示或隐藏。
     */
    class TabIndicatorListener : TabLayout.OnTabSelectedListener {
        /**
         * Only tabs whose custom view contains a tabIndicator are affected; null tabs or views are
         * skipped.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<View>(R.id.tabIndicator)?.visibility = View.VISIBLE
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // INVISIBLE keeps the indicator's layout space so the tab keeps its size.
            tab?.customView?.findViewById<View>(R.id.tabIndicator)?.visibility = View.INVISIBLE
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

}
