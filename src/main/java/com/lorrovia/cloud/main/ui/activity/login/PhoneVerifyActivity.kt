/*
 * Phone verification screen that works in two modes chosen by the KEY_TYPE extra: 0 for login and
 * 1 for binding. Binding mode changes the title and hides the cancel and start controls. Sending a
 * code validates the phone number, asks the presenter to send it and starts the countdown view.
 * Verifying needs a non-empty code, but only login mode goes on to call presenter.loginWithPhone.
 * Each input's underline color and clear button follow whether the input holds text. onPayClick
 * returns RESULT_OK, and ResultEvents received over the event bus lead to presenter.loginWithWx.
 */
package com.lorrovia.cloud.main.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.ui.contract.ActionView
import com.lorrovia.cloud.main.ui.contract.LoginContract
import app.session.SessionManager
import com.lorrovia.cloud.module_service.base.base.BaseModuleMvpActivity
import app.event.ResultEvent
import com.dranorix.lib.ui.common.SimpleTextWatcher
import app.util.DensityUtils
import app.util.EventBusUtil
import app.util.RegexUtil
import app.util.StringUtils
import com.dranorix.lib.view.custom.CountDownTimerView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhoneVerifyActivity : BaseModuleMvpActivity<LoginContract.P>(), ActionView {

	/**
	 * 0 means login and 1 means bind; any other value gets the login title and unhidden views, but
	 * verifying does nothing, success shows no toast and back keeps the user info.
	 */
	private var verifyType = 0
	private val loginRequestCode = 100

	override fun getPresenterClass(): Class<LoginContract.P>? {
		return LoginContract.P::class.java
	}

	override fun getLayoutId(): Int {
		return R.layout.activity_phone_verify
	}


	override fun initData() {
		verifyType = intent.getIntExtra("KEY_TYPE", 0)
		val title = findViewById<TextView>(R.id.tv_tip_login)
		// The extra defaults to 0, so starting the screen without KEY_TYPE puts it in login mode.
		title.text = getString(if ((verifyType == 1)) R.string.main_verify_title_bind else R.string.main_verify_title_login)

		if (verifyType == 1) hideViews()
	}

	private fun hideViews() {
		// INVISIBLE rather than GONE keeps the hidden views' space, so the rest of the layout does
		// not shift in bind mode.
		findViewById<TextView>(R.id.tv_cancel).visibility = View.INVISIBLE
		findViewById<TextView>(R.id.tv_start).visibility = View.INVISIBLE
		findViewById<ImageView>(R.id.iv_start).visibility = View.INVISIBLE
		findViewById<View>(R.id.view_close).visibility = View.INVISIBLE
	}

	override fun initView() {
		findViewById<TextView>(R.id.tv_cancel).setOnClickListener { v -> onBackClick(v) }
		findViewById<TextView>(R.id.tv_verify_code).setOnClickListener { v -> onVerifyClick(v) }
		findViewById<EditText>(R.id.et_phone).addTextChangedListener(object : SimpleTextWatcher() {
			override fun afterTextChanged(s: Editable) {
				// Non-empty input gets the theme underline and a visible clear control; empty
				// input goes back to the line color and hides the control.
				if (s.isNotEmpty()) {
					findViewById<View>(R.id.view_phone).setBackgroundColor(DensityUtils.getColor(R.color.main_theme))
					findViewById<TextView>(R.id.tv_remove_phone).visibility = View.VISIBLE
				} else {
					findViewById<View>(R.id.view_phone).setBackgroundColor(DensityUtils.getColor(R.color.main_line))
					findViewById<TextView>(R.id.tv_remove_phone).visibility = View.INVISIBLE
				}
			}
		})

		findViewById<EditText>(R.id.et_verify).addTextChangedListener(object : SimpleTextWatcher() {
			override fun afterTextChanged(s: Editable) {
				if (s.isNotEmpty()) {
					findViewById<View>(R.id.view_verify).setBackgroundColor(DensityUtils.getColor(R.color.main_theme))
					findViewById<TextView>(R.id.tv_remove_verify).visibility = View.VISIBLE
				} else {
					findViewById<View>(R.id.view_verify).setBackgroundColor(DensityUtils.getColor(R.color.main_line))
					findViewById<TextView>(R.id.tv_remove_verify).visibility = View.INVISIBLE
				}
			}
		})

		// Handlers that read verifyType do so at click time, so they see the value set in
		// initData.
		findViewById<CountDownTimerView>(R.id.count_down).setOnClickListener { v -> onSendCodeClick(v) }
		findViewById<ImageView>(R.id.iv_start).setOnClickListener { v -> onStartClick(v) }

		EventBusUtil.register(this)
	}

	private fun onStartClick(v: View) {
		presenter.requestTicket()
	}

	/**
	 * The toast appears only in login mode, but both modes report RESULT_OK to whatever started
	 * this screen for a result.
	 */
	override fun onPayClick() {
		if (verifyType == 0) {
			showToast(getString(R.string.main_login_success))
		}
		setResult(Activity.RESULT_OK)
		finish()
	}

	/**
	 * Cancelling only shows a toast; the screen stays open.
	 */
	override fun onCancelClick() {
		showToast(DensityUtils.getString(R.string.main_login_cancelled))
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun wxLoginFailed(event: ResultEvent) {
		// A successful event hands its result code to the presenter; a failure hides loading,
		// because no presenter call will end it.
		if (event.isSuccess()) {
			presenter.loginWithWx(event.getResultCode())
		} else {
			hideLoading()
			showToast(getString(R.string.main_wx_login_failed))
		}
	}

	override fun onBackPressed() {
		// Leaving with back in login mode clears the user info before the default back handling
		// closes the screen.
		if (verifyType == 0) {
			SessionManager.setUserInfo(null)
		}
		super.onBackPressed()
	}

	override fun onReleased() {
		super.onReleased()
		// Stops the countdown so it does not keep running after the screen is released; the
		// unregister pairs with register in initView.
		findViewById<CountDownTimerView>(R.id.count_down).cancelTimer()
		EventBusUtil.unregister(this)
	}

	private fun onBackClick(v: View) {
		finish()
	}

	private fun onVerifyClick(v: View) {
		val code = findViewById<EditText>(R.id.et_verify).text.toString()
		// An empty code stops here; in bind mode even a filled-in code leads to no call below.
		if (TextUtils.isEmpty(code)) {
			showToast(getString(R.string.main_verify_code_empty))
			return
		}
		if (verifyType == 0) {
			presenter.loginWithPhone(code)
		}
	}

	private fun onSendCodeClick(v: View) {
		val phone = findViewById<EditText>(R.id.et_phone).text.toString()
		// An empty number gets a message built from main_input_format and the phone-number label;
		// an invalid number gets its own message.
		if (TextUtils.isEmpty(phone)) {
			showToast(StringUtils.format(R.string.main_input_format, DensityUtils.getString(R.string.main_phone_number)))
			return
		}

		if (!RegexUtil.isPhoneNumber(phone)) {
			showToast(DensityUtils.getString(R.string.main_phone_invalid))
			return
		}
		// The countdown starts only after both checks pass and the send request is made, and focus
		// then moves to the code field.
		presenter.sendVerifyCode(phone)
		findViewById<CountDownTimerView>(R.id.count_down).startCountDown()
		findViewById<EditText>(R.id.et_verify).requestFocus()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == loginRequestCode) {
			// RESULT_OK loads the user info; any other result clears the stored token.
			if (resultCode == Activity.RESULT_OK) {
				presenter?.loadUserInfo()
			} else {
				SessionManager.clearToken()
			}
		}
	}
}
