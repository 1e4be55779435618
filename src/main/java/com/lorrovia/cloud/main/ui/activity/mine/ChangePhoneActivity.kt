/*
 * Changes the user's phone number in two passes through one form with a phone field and a code
 * field. In the first pass the user requests a code for the phone in et_phone and presses next,
 * which only stores that code and resets the form. In the second pass the user enters a new phone
 * and requests its code, and next sends the new phone, the new code and the old code to
 * changePhone. On success the session's phone is updated and a PhoneUpdateEvent is posted.
 */
package com.lorrovia.cloud.main.ui.activity.mine

import android.text.Editable
import android.widget.EditText
import android.widget.TextView
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.util.DensityUtils
import app.util.EventBusUtil
import app.util.RegexUtil
import app.util.StatusBarUtil
import com.lorrovia.cloud.main.R
import app.api.UserApi2
import app.event.PhoneUpdateEvent
import app.session.SessionManager
import com.lorrovia.cloud.main.bean.ChangePhoneParamsBean
import com.lorrovia.cloud.main.bean.PhoneVerifyBean
import com.lorrovia.cloud.main.bean.UserInfoBean
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.lorrovia.cloud.module_service.http.BeanObserver
import com.dranorix.lib.ui.common.SimpleTextWatcher
import com.dranorix.lib.view.custom.CountDownTimerView

class ChangePhoneActivity: BaseModuleActivity() {

  /**
   * Starts false and becomes true after the first press of next; it picks which branch handleNext
   * runs.
   */
  private var oldPhoneVerified = false

  private var oldPhoneCode = ""

  private var newPhoneCode = ""

  private var newPhone = ""

  // The first pass keeps the code for the old phone, the second submits the new phone
  private fun handleNext() {
    if (oldPhoneVerified) {
      newPhoneCode = findViewById<EditText>(R.id.et_code).text.toString()

      // newPhone is not re-read here; it holds the number stored by the last isPhoneInvalid call,
      // made when a code was requested.
      HttpClient.getInstance().create(UserApi2::class.java)
      .changePhone(ChangePhoneParamsBean(newPhone, newPhoneCode, oldPhoneCode)).compose(RxSchedulers.io())
      .subscribe(object : BeanObserver<UserInfoBean>(tag) {

        override fun onSuccess(data: UserInfoBean?) {
          data?.let {
            // Only the phone is copied into the session user, and !! expects a signed-in session.
            SessionManager.getUserInfo()!!.phone = it.phone
            EventBusUtil.post(PhoneUpdateEvent())
            showToast(getString(R.string.main_modify_success))
            finish()
          }

        }

        override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
          super.onSubscribe(d)
          showLoading()
        }

        override fun onComplete() {
          super.onComplete()
          hideLoading()
        }

      })

    } else {
      // The old code is not sent to the server at this step; it is kept and travels with the
      // second request.
      oldPhoneCode = findViewById<EditText>(R.id.et_code).text.toString()
      oldPhoneVerified = true

      // The timer goes back to static text so that a code can be requested for the new number.
      findViewById<CountDownTimerView>(R.id.count_down_view)
          .showStaticText(getString(R.string.main_get_code))
      findViewById<TextView>(R.id.tv_next).text = getString(R.string.main_complete)
      // Next stays disabled until the cleared code field has text again, which the watcher
      // detects.
      findViewById<TextView>(R.id.tv_next).isEnabled = false

      findViewById<EditText>(R.id.et_phone).setText("")
      findViewById<EditText>(R.id.et_code).setText("")

    }
  }

  /**
   * Validates again before requesting the code. The click handler has already validated and
   * started the countdown, so an invalid number never starts the timer.
   */
  private fun sendCode() {
    if (isPhoneInvalid()) {
      return
    }

    HttpClient.getInstance().create(UserApi2::class.java)
    .sendVerificationCode(findViewById<EditText>(R.id.et_phone).text.toString()).compose(RxSchedulers.io())
    .subscribe(object : BeanObserver<PhoneVerifyBean>(tag) {
      override fun onSuccess(data: PhoneVerifyBean?) {
        showToast(getString(R.string.main_send_code_success))
      }

    })
  }

  /**
   * Also stores the field's text in newPhone as a side effect. It returns true and shows a toast
   * when the number fails RegexUtil.isPhoneNumber.
   */
  private fun isPhoneInvalid(): Boolean {
    newPhone = findViewById<EditText>(R.id.et_phone).text.toString()
    val isPhoneValid = RegexUtil.isPhoneNumber(newPhone)
    if (!isPhoneValid) {
      showToast(getString(R.string.main_phone_error))
    }
    return !isPhoneValid
  }

  override fun initView() {
    initTitleBar(getString(R.string.main_change_phone))
    StatusBarUtil.setStatusBarColor(this,
        DensityUtils.getColor(R.color.main_title_bg))
    getTitleBar()?.let {
      it.setContainerColor(DensityUtils.getColor(R.color.main_title_bg))
    }
    findViewById<TextView>(R.id.tv_next).run {
      text = getString(R.string.main_next_step)
      isEnabled = false
      setOnClickListener { handleNext() }
    }
    findViewById<EditText>(R.id.et_code)
        .addTextChangedListener(
        object : SimpleTextWatcher() {
          override fun afterTextChanged(s: Editable) {
            // Next is enabled only while the code field is not empty.
            findViewById<TextView>(R.id.tv_next).isEnabled = s.isNotEmpty()
          }
        })
    findViewById<CountDownTimerView>(R.id.count_down_view).setOnClickListener {
      if (isPhoneInvalid()) return@setOnClickListener
      findViewById<CountDownTimerView>(R.id.count_down_view).startCountDown()
      sendCode()
    }
  }

  override fun onReleased() {
    // Stops the running countdown when the activity is released.
    findViewById<CountDownTimerView>(R.id.count_down_view).cancelTimer()
  }

  override fun initData() {}

  override fun getLayoutId() = R.layout.main_activity_change_phone
}
