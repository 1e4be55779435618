/*
 * Lets the user attach a phone number to the account. One button requests a verification code for
 * the typed number and starts a countdown. The other submits the number and code to
 * BindPhoneViewModel.bindPhone. A loading indicator wraps the bind request and is hidden by either
 * callback, and on success the activity finishes.
 */
package com.lorrovia.cloud.main.ui.subject

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import app.util.DensityUtils
import app.util.RegexUtil
import app.util.StringUtils
import app.util.ToastUtils
import com.lorrovia.cloud.main.databinding.ActivityBindPhoneBinding
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.lorrovia.cloud.module_service.ext.setSingleOnClickListener

class BindPhoneActivity : BaseModuleActivity() {

    private val viewModel by lazy { ViewModelProvider(this)[BindPhoneViewModel::class.java] }
    private lateinit var binding: ActivityBindPhoneBinding

    override fun getLayoutId() = ResourceIdsPrimary.activityBindPhone

    override fun initView() {
        initTitleBar(getString(ResourceIdsSecondary.mainBindPhone))
        // Binds to the root view found by id, so the layout from getLayoutId must already be the
        // content view when initView runs.
        binding = ActivityBindPhoneBinding.bind(findViewById(ViewIds.rootView))
        binding.cdVerifyCode.setSingleOnClickListener {
            val account = binding.etPhone.text.toString()
            if (TextUtils.isEmpty(account)) {
                showToast(
                    StringUtils.format(
                        ResourceIdsSecondary.emptyInputFormat,
                        DensityUtils.getString(ResourceIdsSecondary.phoneNumberName)
                    )
                )
                return@setSingleOnClickListener
            }

            // Empty input is checked first, so the user gets the empty-field message rather than
            // the invalid-format one.
            if (!RegexUtil.isPhoneNumber(account)) {
                showToast(DensityUtils.getString(ResourceIdsSecondary.invalidPhoneNumber))
                return@setSingleOnClickListener
            }
            viewModel.sendVerifyCode(account)
            // The countdown starts as soon as the request is sent, without waiting for the
            // server's answer.
            binding.cdVerifyCode.startCountDown()
            binding.etVerifyCode.requestFocus()
        }
        binding.tvBind.setSingleOnClickListener {
            val phone = binding.etPhone.text.toString()
            val code = binding.etVerifyCode.text.toString()
            // This check is lighter than the one on the code-request path: the number only needs a
            // length of 11 and the code only needs to be non-empty. A 7-digit number, for example,
            // shows the format toast and sends no request.
            if (phone.length == 11 && code.isNotEmpty()) {
                showLoading()
                viewModel.bindPhone(phone, code, {
                    ToastUtils.show("绑定成功")
                    hideLoading()
                    finish()
                }, {
                    hideLoading()
                })
            } else {
                ToastUtils.show("请检查验证码或者手机号码格式")
            }
        }
    }

    override fun initData() {

    }
}
