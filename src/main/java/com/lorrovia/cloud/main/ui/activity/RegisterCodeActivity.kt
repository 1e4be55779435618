/*
 * A screen where the user submits a registration code to activate their account. Submit passes a
 * non-empty code to RegisterCodeViewModel and shows a loading dialog. On success it returns
 * RESULT_OK and closes. Cancel and back both post LoginStateEvent(false) and return
 * RESULT_CANCELED. The copy button places a fixed text on the clipboard.
 */
package com.lorrovia.cloud.main.ui.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.event.LoginStateEvent
import com.lorrovia.cloud.main.R
import app.util.EventBusUtil
import app.util.ToastUtils
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity2

class RegisterCodeActivity : BaseModuleActivity2() {

    /**
     * Created on first use through ViewModelProvider(this), so the same instance survives
     * configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(RegisterCodeViewModel::class.java)
    }

    private fun onCancelClick(v: View) {
        // Cancel is routed through onBackPressed, so it posts the same failed-login event.
        onBackPressed()
    }

    private fun onCopyClick(v: View) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "示例客服"))
        ToastUtils.show("添加到剪贴板成功")
    }

    private fun onSubmitClick(v: View) {
        val code = findViewById<EditText>(R.id.et_code).text.toString()
        // Only a fully empty code is rejected, so a whitespace-only code is still sent.
        if (code.isEmpty()) {
            ToastUtils.show("验证码不能为空")
            return
        }
        showLoading3()
        viewModel.activeAccount(code) { b ->
            dismissLoading()
            if (b) {
                // The result is set before finish so that the caller receives RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
                ToastUtils.show("验证成功")
            }
        }
    }

    override fun onBackPressed() {
        // leaving without a valid code reports a failed login
        EventBusUtil.post(LoginStateEvent(false))
        // super.onBackPressed is not called, so finish alone closes the screen.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_code)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this::onCancelClick)
        findViewById<TextView>(R.id.tv_copy).setOnClickListener(this::onCopyClick)
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this::onSubmitClick)
    }
}
