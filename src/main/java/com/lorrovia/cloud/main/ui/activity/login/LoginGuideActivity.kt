/*
 * Login entry screen where both actions require the agreement checkbox to be ticked. The login
 * button saves LOGIN_PROTOCOL, opens PhoneVerifyActivity and closes itself. The agree button saves
 * the same flag and asks the presenter for a ticket. The activity registers on the event bus in
 * initView and unregisters in onReleased, and while registered wxLoginResult receives ResultEvent
 * values. onActivityResult sends the outcomes of the two request codes to the presenter, the
 * session or onPayClick. The agreement text gets two theme-colored, clickable spans.
 */
package com.lorrovia.cloud.main.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.lorrovia.cloud.main.ui.contract.ActionView
import com.lorrovia.cloud.main.ui.contract.LoginContract
import app.session.SessionManager
import com.lorrovia.cloud.module_service.base.base.BaseModuleMvpActivity
import app.event.ResultEvent
import app.util.DensityUtils
import app.util.EventBusUtil
import app.util.SpUtil
import app.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginGuideActivity : BaseModuleMvpActivity<LoginContract.P>(), ActionView {
	/**
	 * Request codes that onActivityResult compares to decide how a returned result is handled.
	 */
	private val wxRequestCode = 100
	private val phoneRequestCode = 200

	override fun getPresenterClass(): Class<LoginContract.P>? {
		return LoginContract.P::class.java
	}

	override fun getLayoutId(): Int = R.layout.activity_login_guide

	override fun initView() {
		findViewById<TextView>(R.id.tv_close).setOnClickListener { v -> onCloseClick(v) }
		findViewById<TextView>(R.id.tv_login).setOnClickListener { v -> onLoginClick(v) }
		findViewById<TextView>(R.id.tv_agree1).setOnClickListener { v -> onAgreeClick(v) }
		EventBusUtil.register(this)

		val fullString = getString(R.string.main_login_agreement)
		val builder = SpannableString(fullString)
		// Each link is the text between a pair of 《 》 brackets
		var str1 = fullString.indexOf("《")
		var str2 = fullString.indexOf("》")
		var color = ForegroundColorSpan(DensityUtils.getColor(R.color.main_theme))
		// The span ends at str2 + 1 so the closing bracket is included; for "A《B》C《D》" the first
		// span is [1,4) and the second is [5,8). A string without the brackets gives -1 indices,
		// and setSpan rejects them.
		builder.setSpan(color, str1, str2 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
		builder.setSpan(object : ClickableSpan() {
			override fun onClick(widget: View) {
				ActivityNavigator.startServerProtocol(this@LoginGuideActivity)
			}
		}, str1, str2 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

		// Searching from one past the previous brackets finds the second pair rather than the
		// first again.
		str1 = fullString.indexOf("《", str1 + 1)
		str2 = fullString.indexOf("》", str2 + 1)
		color = ForegroundColorSpan(DensityUtils.getColor(R.color.main_theme))
		builder.setSpan(color, str1, str2 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
		builder.setSpan(object : ClickableSpan() {
			override fun onClick(widget: View) {
				ActivityNavigator.startPrivacyPolicy(this@LoginGuideActivity)
			}
		}, str1, str2 + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
		val agreementView = findViewById<TextView>(R.id.tv_agreement)
		agreementView.text = builder
		// Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
		agreementView.movementMethod = LinkMovementMethod()
	}

	override fun initData() {

	}

	private fun onAgreeClick(v: View) {
		// The flag is stored before the ticket request, so the preference is already set when the
		// presenter's flow continues.
		if (checkAgreement() && findViewById<CheckBox>(R.id.cb_agreement).isChecked) {
			SpUtil.put("LOGIN_PROTOCOL", true)
			presenter.requestTicket()
		}
	}

	private fun checkAgreement(): Boolean {
		val isChecked: Boolean
		// An unchecked box shows the agreement toast and returns false, which stops both callers
		// before anything is saved.
		isChecked = if (!findViewById<CheckBox>(R.id.cb_agreement).isChecked) {
			ToastUtils.show("请先阅读并同意用户服务协议和隐私政策")
			false
		} else {
			true
		}
		return isChecked
	}

	private fun onCloseClick(v: View) {
		finish()
	}

	private fun onLoginClick(v: View) {
		if (checkAgreement() && findViewById<CheckBox>(R.id.cb_agreement).isChecked) {
			SpUtil.put("LOGIN_PROTOCOL", true)

			// 进入手机登录页面
			val intent = Intent(applicationContext, PhoneVerifyActivity::class.java)
			startActivity(intent)
			finish()
		}
	}

	/**
	 * Called through ActionView; here it shows the login-success toast and closes the screen.
	 */
	override fun onPayClick() {
		showToast(getString(R.string.main_login_success))
		finish()
	}

	override fun onCancelClick() {

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun wxLoginResult(event: ResultEvent) {
		// A successful event hands its result code to the presenter; a failure hides loading,
		// because no presenter call will end it.
		if (event.isSuccess()) {
			presenter.loginWithWx(event.getResultCode())
		} else {
			hideLoading()
			showToast(getString(R.string.main_wx_login_failed))
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// A phone result of RESULT_OK loads the user info; any other result clears the stored
		// token.
		if (requestCode == phoneRequestCode) {
			if (resultCode == Activity.RESULT_OK) {
				presenter?.loadUserInfo()
			} else {
				SessionManager.clearToken()
			}
		} else if (requestCode == wxRequestCode) {
			// On any result other than RESULT_OK, the user info is cleared and the failure goes
			// through wxLoginResult so the same hide-loading and toast apply.
			if (resultCode == Activity.RESULT_OK) {
				onPayClick()
			} else {
				SessionManager.setUserInfo(null)
				wxLoginResult(ResultEvent(false))
			}
		}
	}

	override fun onReleased() {
		// Pairs with the register call in initView; without it the bus would keep a reference to
		// the finished activity.
		EventBusUtil.unregister(this)
	}
}
