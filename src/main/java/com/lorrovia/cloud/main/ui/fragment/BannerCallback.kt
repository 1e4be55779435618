/*
 * Receives the recommended-lives response for LiveFragment and sets up the fragment's banner from
 * it. A non-empty list shows the banner, styles its dot indicator and starts auto-play through a
 * MainBannerAdapter sized to the screen width; a null or empty list hides the banner.
 */
package com.lorrovia.cloud.main.ui.fragment

import android.view.View
import android.widget.FrameLayout
import app.util.DensityUtils
import com.lorrovia.cloud.main.bean.BannerBean
import com.lorrovia.cloud.main.ui.adapter.MainBannerAdapter
import com.lorrovia.cloud.module_service.http.BeanObserver
import com.dranorix.lib.view.banner.BannerView

class BannerCallback(
    private val owner: LiveFragment,
    tag: String,
) : BeanObserver<List<BannerBean>>(tag) {

    override fun onSuccess(data: List<BannerBean>?) {
        if (data != null && data.isNotEmpty()) {
            // This marks the banner as loaded, so LiveFragment.initBanner stops requesting it,
            // including on later pull-to-refresh.
            owner.isInitBanner = true
            owner.requireView().findViewById<BannerView>(com.lorrovia.cloud.main.R.id.bannerView).visibility = View.VISIBLE
            owner.requireView().findViewById<BannerView>(com.lorrovia.cloud.main.R.id.bannerView).indicateView.setDotSize(-1, -1)
            owner.requireView().findViewById<BannerView>(com.lorrovia.cloud.main.R.id.bannerView).indicateView.setDotPadding(DensityUtils.dp(2f))
            owner.requireView().findViewById<BannerView>(com.lorrovia.cloud.main.R.id.bannerView).indicateView.layoutParams = (owner.requireView().findViewById<BannerView>(com.lorrovia.cloud.main.R.id.bannerView).indicateView.layoutParams as FrameLayout.LayoutParams).apply {
                bottomMargin = DensityUtils.dp(10f)
            }
            owner.requireView().findViewById<BannerView>(com.lorrovia.cloud.main.R.id.bannerView).setAdapterWithAutoPlay(MainBannerAdapter(owner.mActivity, data, DensityUtils.screenWidth(owner.mActivity)), true)
        } else {
            owner.requireView().findViewById<BannerView>(com.lorrovia.cloud.main.R.id.bannerView).visibility = View.GONE
            // Leaving the flag false lets the next top pull-to-refresh request the banner again.
            owner.isInitBanner = false
        }
    }
}
