/*
 * Shows either the service terms or the privacy policy, chosen by the KEY_TYPE int extra, as HTML
 * fetched from HomeApi. The same type value sets the title in initView and picks which response
 * field ProtocolCallback renders.
 */
package com.lorrovia.cloud.main.ui.activity.mine

import android.widget.TextView

import androidx.core.text.HtmlCompat

import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import com.lorrovia.cloud.main.R
import app.api.HomeApi

import com.lorrovia.cloud.main.bean.UserServiceBean
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.lorrovia.cloud.module_service.http.BeanObserver

import io.reactivex.disposables.Disposable

class ProtocolActivity : BaseModuleActivity() {

    /**
     * Read from the intent once, on first use; a missing extra gives 0.
     */
    private val typeLazy = lazy {
        intent.getIntExtra("KEY_TYPE", 0)
    }
    private val type: Int
        get() = typeLazy.value

    override fun initView() {
        // 0 gives the service title; any other value gives the privacy title.
        if (type == 0) {
            initTitleBar(getString(R.string.main_server_protocol))
        } else {
            initTitleBar(getString(R.string.main_private_policy))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_protocol
    }

    override fun initData() {
        HttpClient.getInstance()
            .create(HomeApi::class.java)
            .getAgreement()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(ProtocolCallback(tag))
    }

    inner class ProtocolCallback(tag: String) : BeanObserver<UserServiceBean?>(tag) {

        override fun onSuccess(bean: UserServiceBean?) {
            // A null bean leaves the text view unchanged.
            bean?.let {
                // type 1 shows the privacy policy, anything else the service terms
                val content = if (type == 1) it.privacy else it.service
                // FROM_HTML_MODE_LEGACY turns the HTML string into styled text for the TextView.
                findViewById<TextView>(R.id.tv_content).text =
                    HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }

        override fun onComplete() {
            hideLoading()
        }

        /**
         * The spinner shows from subscription until onComplete hides it.
         */
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            showLoading()
        }
    }
}
