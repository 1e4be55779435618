/*
 * Single-field text editor opened for a result. It takes an InputPageDataBean from the "DATA"
 * extra and uses it to set the title, hint, input type, initial text and length cap. Confirming
 * returns the edited text as a String under "DATA" with RESULT_OK and closes the screen.
 */
package com.lorrovia.cloud.main.ui.activity.common

import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.resource.ColorRes
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import app.util.DensityUtils
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.dranorix.lib.ui.common.SimpleTextWatcher

class InputActivity : BaseModuleActivity()
{
    private lateinit var mInputPageDataBean: InputPageDataBean

    override fun initView()
    {
        // Throws if the caller did not put the bean under "DATA". The title value must also be
        // non-null for the next line.
        mInputPageDataBean = intent.getParcelableExtra<InputPageDataBean>("DATA")!!

        initTitleBar(mInputPageDataBean.value!!)
        getTitleBar()?.setContainerColor(DensityUtils.getColor(ColorRes.title_bar_background))

        val etInput = findViewById<EditText>(ViewIds.et_content)


        // The bean's default maxLength is Int.MAX_VALUE, so the watcher is attached unless a
        // caller sets zero or less. Without the watcher, the clear icon's visibility is never
        // updated while typing.
        if (mInputPageDataBean.maxLength > 0)
        {
            etInput.addTextChangedListener(object : SimpleTextWatcher()
            {
                override fun afterTextChanged(s: Editable)
                {
                    val inputLen = s.length
                    if (inputLen > mInputPageDataBean.maxLength)
                    {
                        // Deleting inside afterTextChanged fires the watcher again, so each pass
                        // removes one character until the length equals the cap. For example, with
                        // a cap of 10, pasting up to 13 characters runs three trims.
                        s.delete(mInputPageDataBean.maxLength, mInputPageDataBean.maxLength + 1)
                    }
                    findViewById<ImageView>(ViewIds.iv_clear).visibility =
                        if (inputLen > 0) View.VISIBLE else View.INVISIBLE
                }
            })
        }
        etInput.hint = mInputPageDataBean.hint
        etInput.inputType = mInputPageDataBean.inputType
        // This runs after the watcher is attached, so an over-long initial text is trimmed and the
        // clear icon reflects it.
        etInput.setText(mInputPageDataBean.text)
        etInput.requestFocus()

        findViewById<TextView>(ViewIds.tv_confirm).setOnClickListener { onSubmitClick() }
        findViewById<ImageView>(ViewIds.iv_clear).setOnClickListener { onClearClick() }
    }

    override fun initData()
    {
    }

    override fun getLayoutId(): Int = ResourceIdsPrimary.activity_input

    //Listeners-----------------------------------------------------------------------------------
    private fun onSubmitClick()
    {
        submitInput()
    }

    private fun submitInput()
    {
        val result = findViewById<EditText>(ViewIds.et_content).text.toString()
        val intent = Intent()
        intent.putExtra("DATA", result)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onClearClick()
    {
        findViewById<EditText>(ViewIds.et_content).setText("")
    }
}
