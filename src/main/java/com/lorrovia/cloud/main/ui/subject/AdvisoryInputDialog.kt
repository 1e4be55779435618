/*
 * Shows an input dialog where the user types a question and sends it through the
 * SubjectAdvisoryViewModel shared with the parent fragment. The send button starts disabled, and a
 * text watcher enables and highlights it only while the field holds text. Tapping it passes the
 * text to sendQuestion, and the dialog closes itself only when that callback reports true. The
 * input panel gets a white background rounded on its top corners only.
 */
package com.lorrovia.cloud.main.ui.subject

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.resource.ResourceIdsPrimary
import app.util.DensityUtils
import app.util.ToastUtils
import com.lorrovia.cloud.main.databinding.DialogAdvitoryInputBinding
import com.lorrovia.cloud.main.ui.subject.vm.SubjectAdvisoryViewModel
import com.lorrovia.cloud.module_service.ext.fragmentViewBinding
import com.lorrovia.cloud.module_service.ext.setDialogHeight
import com.lorrovia.cloud.module_service.ext.setSingleOnClickListener

class AdvisoryInputDialog : DialogFragment() {

    /**
     * Scoped to the parent fragment, so this dialog and that fragment share one view model
     * instance. requireParentFragment throws if the dialog was not added through a fragment's
     * child fragment manager, and lazy delays that check until the first send.
     */
    private val mVIewModel by lazy {
        ViewModelProvider(requireParentFragment())[SubjectAdvisoryViewModel::class.java]
    }

    private val binding by fragmentViewBinding(DialogAdvitoryInputBinding::class.java)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the dialog's height follow its content instead of a fixed size.
        setDialogHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ResourceIdsPrimary.dialogAdvitoryInput, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvSend.setSingleOnClickListener {
            val content = binding.etContent.text.toString()
            // Guards against an empty send, even though the button is normally disabled while the
            // field is empty.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("内容不能为空")
                return@setSingleOnClickListener
            }
            // Only a true result closes the dialog; on false the dialog and the typed text stay,
            // so the user can retry.
            mVIewModel.sendQuestion(content) {
                if (it) {
                    this.dismiss()
                }
            }
        }
        // Starts disabled because the field starts empty; afterTextChanged keeps both flags in
        // step from then on.
        binding.tvSend.isEnabled = false
        binding.tvSend.isSelected = false

        binding.llInput.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            val radius = DensityUtils.dp(24f).toFloat()
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the two top corners are rounded, by 24dp.
            cornerRadii = floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                0f,
                0f,
                0f,
                0f
            )
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // isNullOrEmpty treats whitespace as content, so typing a single space already
                // enables sending.
                binding.tvSend.isEnabled = !s.isNullOrEmpty()
                binding.tvSend.isSelected = binding.tvSend.isEnabled
            }

        })
    }

}
