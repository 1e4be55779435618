/*
 * Shows a paged list of the live sessions the user signed up for, loaded from LiveSignApi into a
 * LiveAdapter inside a SwipyRefreshLayout. The result handler writes into mAdapter, so initView
 * must have created it before any load result arrives. Pulling from the top resets page to 1 and
 * reloads. Pulling from the bottom reloads with the current page, and the value returned by
 * PageUtils.applyPageResultWithEmptyView becomes the next page number. The refresh layout's own
 * indicator is the loading spinner: it turns on at subscription and off on completion.
 */
package com.lorrovia.cloud.main.ui.activity.live

import android.view.ViewStub
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrovia.cloud.main.R
import app.api.LiveSignApi
import com.lorrovia.cloud.main.bean.LiveDetailBean
import com.lorrovia.cloud.main.ui.adapter.LiveAdapter
import app.session.PageUtils
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.lorrovia.cloud.module_service.http.PageObserver
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.util.DensityUtils
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import io.reactivex.disposables.Disposable

class MyLiveActivity : BaseModuleActivity() {

	private lateinit var mAdapter: LiveAdapter
	/**
	 * One-based page number sent with the next request; reset to 1 by a top pull and replaced
	 * after each successful load.
	 */
	private var page = 1

	override fun initData() {
		val params = PageUtils.pageParams(page)
		HttpClient.getInstance().create(LiveSignApi::class.java)
		   .getSignUpLives(params)
		   .compose(RxSchedulers.applySchedulers())
		   .subscribe(object : PageObserver<List<LiveDetailBean>>(tag) {

				override fun onSuccess(t: List<LiveDetailBean>?) {
					// Only an empty, non-null first page inflates the empty_tip stub; a null
					// result or an empty later page does not.
					if (page == 1 && t != null && t.isEmpty()) {
						this@MyLiveActivity.findViewById<ViewStub>(R.id.empty_tip)?.inflate()
					}
					// The returned page replaces the current one, so a following bottom pull asks
					// for whatever page PageUtils decided on.
					page = PageUtils.applyPageResultWithEmptyView(page, mAdapter, t, this@MyLiveActivity.findViewById<FrameLayout>(R.id.empty))
				}

				override fun onComplete() {
					this@MyLiveActivity.hideLoading()
				}

				override fun onSubscribe(d: Disposable) {
					super.onSubscribe(d)
					this@MyLiveActivity.showLoading()
				}
			})
	}

	override fun getLayoutId(): Int {
		return R.layout.activity_my_live
	}

	override fun initView() {
		val title = getString(R.string.main_my_live)
		initTitleBar(title)
		val swipeRefresh = findViewById<SwipyRefreshLayout>(R.id.swipe_refresh)
		swipeRefresh.setColorSchemeColors(DensityUtils.getColor(R.color.main_theme))
		swipeRefresh.setOnRefreshListener({ direction -> onRefresh(direction) })
		val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
		val lm = LinearLayoutManager(this)
		recyclerView.setLayoutManager(lm)
		mAdapter = LiveAdapter(this, ArrayList())
		recyclerView.setAdapter(mAdapter)
	}

	private fun onRefresh(direction: SwipyRefreshLayoutDirection) {
		// Only a top pull starts over; a bottom pull keeps page, so the request continues from
		// where the last result left off.
		if (direction === SwipyRefreshLayoutDirection.TOP) {
			page = 1
		}
		initData()
	}

	/**
	 * Overridden so the spinner shown at subscription is the same indicator the pull gesture
	 * started, and hiding it on completion ends the gesture.
	 */
	override fun showLoading() {
		findViewById<SwipyRefreshLayout>(R.id.swipe_refresh).setRefreshing(true)
	}

	override fun hideLoading() {
		findViewById<SwipyRefreshLayout>(R.id.swipe_refresh).setRefreshing(false)
	}

}
