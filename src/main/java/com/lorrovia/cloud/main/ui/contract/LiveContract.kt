/*
 * Presenter for the live list. loadLiveTypes fetches labels and prepends a preselected all-types
 * entry. loadLiveList applies the chosen type id to the caller's query map and fetches the
 * matching lives. Each request runs through RxSchedulers.applySchedulers and reports to the view
 * through its own PageObserver.
 */
package com.lorrovia.cloud.main.ui.contract

import android.text.TextUtils
import com.lorrovia.cloud.main.R
import app.api.LiveSignApi
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.util.DensityUtils
import com.lorrovia.cloud.main.bean.LiveDetailBean
import com.lorrovia.cloud.main.bean.LiveLabelBean
import com.lorrovia.cloud.module_service.http.PageObserver
import com.dranorix.lib.ui.base.BasePresenter
import io.reactivex.disposables.Disposable

interface LiveContract {
    class P : BasePresenter<LiveListView?>() {
        fun loadLiveTypes() {
            HttpClient.getInstance().create(LiveSignApi::class.java).getLiveLabels()
                .compose(RxSchedulers.applySchedulers()).subscribe(
                    LiveTypeObserver(this, TAG)
                )
        }

        /**
         * Mutates the caller's map, so a filter set earlier has to be removed: typeId "12" puts
         * type_id=12, while an empty typeId drops type_id and lists every type.
         */
        fun loadLiveList(queryMap: MutableMap<String, String>, typeId: String) {
            if (TextUtils.isEmpty(typeId)) {
                queryMap.remove("type_id")
            } else {
                queryMap.put("type_id", typeId)
            }
            HttpClient.getInstance().create(LiveSignApi::class.java).getLives(queryMap)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(LiveListObserver(this, TAG))
        }

        class LiveTypeObserver(private val presenter: P, tag: String) :
            PageObserver<MutableList<LiveLabelBean>>(tag) {
            /**
             * An empty label list still reaches the view, holding only the all-types entry.
             */
            override fun onSuccess(liveLabelBeans: MutableList<LiveLabelBean>?) {
                if (liveLabelBeans != null) {
                    // Leading, preselected entry with an empty id covers every type
                    val allLabel = LiveLabelBean("", DensityUtils.getString(R.string.all))
                    allLabel.isSelect = true
                    liveLabelBeans.add(0, allLabel)
                    presenter.getView()?.showLiveTypeLabel(liveLabelBeans)
                }
            }
        }

        /**
         * Shows loading on subscribe and hides it on completion; a null list leaves the shown
         * lives unchanged.
         */
        class LiveListObserver(private val presenter: P, tag: String) :
            PageObserver<List<LiveDetailBean>>(tag) {
            override fun onComplete() {
                super.onComplete()
                presenter.getView()?.hideLoading()
            }

            override fun onSubscribe(disposable: Disposable) {
                super.onSubscribe(disposable)
                presenter.getView()?.showLoading()
            }

            override fun onSuccess(liveDetailBeans: List<LiveDetailBean>?) {
                if (liveDetailBeans != null) {
                    presenter.getView()?.showLiveList(liveDetailBeans)
                }
            }
        }
    }
}
