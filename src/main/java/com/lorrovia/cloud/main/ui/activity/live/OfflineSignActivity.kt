/*
 * Collects company, phone and name for an offline sign-up to the item whose id arrives as the
 * KEY_ID extra, and posts them with LiveSignApi.postOfflineSign. The fields are checked in that
 * order, and the first empty one shows its own toast and stops the submit. On success the screen
 * posts an OfflineSignRequest carrying the sent body on the event bus and then finishes.
 */
package com.lorrovia.cloud.main.ui.activity.live

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lorrovia.cloud.main.R
import app.api.LiveSignApi
import com.lorrovia.cloud.main.bean.OfflineSignBean
import app.model.OfflineSignRequest
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.lorrovia.cloud.module_service.http.BeanObserver
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.util.EventBusUtil
import io.reactivex.disposables.Disposable

class OfflineSignActivity : BaseModuleActivity() {

	/**
	 * Read lazily, so a missing extra throws on the !! only when keyId is first used, which is
	 * after all three fields pass validation.
	 */
	private val keyId: String by lazy { intent.getStringExtra("KEY_ID")!! }

	override fun initView() {
		val title = getString(R.string.main_offline_sign_title)
		initTitleBar(title)
		findViewById<TextView>(R.id.tv_submit).setOnClickListener({ v -> onSubmitClick(v) })
		findViewById<EditText>(R.id.et_company).requestFocus()
	}

	override fun initData() {
	}

	override fun getLayoutId(): Int {
		return R.layout.activity_offline_sign
	}

	private fun onSubmitClick(v: View) {
		submit()
	}

	private fun submit() {
		val company = findViewById<EditText>(R.id.et_company).text.toString()
		// TextUtils.isEmpty rejects only zero-length text; input made only of spaces passes all
		// three checks.
		if (TextUtils.isEmpty(company)) {
			showToast(getString(R.string.main_offline_sign_company_empty))
			return
		}
		val phone = findViewById<EditText>(R.id.et_phone).text.toString()
		if (TextUtils.isEmpty(phone)) {
			showToast(getString(R.string.main_offline_sign_phone_empty))
			return
		}
		val name = findViewById<EditText>(R.id.et_name).text.toString()
		if (TextUtils.isEmpty(name)) {
			showToast(getString(R.string.main_offline_sign_name_empty))
			return
		}
		// The constructor takes keyId, name, phone, company, which differs from the order the
		// fields are checked; keep the arguments in this order.
		val body = OfflineSignBean(keyId, name, phone, company)
		HttpClient.getInstance().create(LiveSignApi::class.java)
			.postOfflineSign(body)
			.compose(RxSchedulers.applySchedulers())
			.subscribe(object : BeanObserver<String>(tag) {
				override fun onSuccess(t: String?) {
					this@OfflineSignActivity.showToast(this@OfflineSignActivity.getString(R.string.main_offline_sign_success))
					// Posted before finish, with the same body that was sent, so subscribers
					// receive the submitted values.
					EventBusUtil.post(OfflineSignRequest(true, body))
					this@OfflineSignActivity.finish()
				}

				override fun onComplete() {
					this@OfflineSignActivity.hideLoading()
				}

				override fun onSubscribe(d: Disposable) {
					super.onSubscribe(d)
					this@OfflineSignActivity.showLoading()
				}
			})
	}

}
