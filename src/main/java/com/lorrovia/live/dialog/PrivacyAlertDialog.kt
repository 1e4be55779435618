/*
 * A non-cancelable dialog fragment that asks the user to accept the privacy terms. Declining
 * finishes the host activity. Accepting stores false under the PRIVACY key, initializes Bugly,
 * opens HomeActivity and finishes the host. The tip text gets two clickable spans, found by
 * searching the tip for the privacy and service protocol titles, and each opens its page through
 * ActivityNavigator.
 */
package com.lorrovia.live.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lorrovia.cloud.main.ui.activity.HomeActivity
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.lorrovia.live.R
import com.lorrovia.live.ViewIds
import com.lorrovia.live.b.BuglyConfig
import app.util.DensityUtils
import app.util.SpUtil

class PrivacyAlertDialog : DialogFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back presses and outside touches can no longer dismiss the dialog, so only the two
        // buttons close it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.app_dialog_privacy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background lets the inflated layout show without the default dialog
        // frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        requireView().findViewById<TextView>(ViewIds.disagreeButton).setOnClickListener {
            requireActivity().finish()
        }

        requireView().findViewById<TextView>(ViewIds.agreeButton).setOnClickListener {
            SpUtil.put("PRIVACY", false)
            // Crash reporting starts only after consent and uses the application context rather
            // than the activity.
            BuglyConfig.init(requireContext().applicationContext)
            requireActivity().startActivity(
                Intent(
                    requireContext(),
                    HomeActivity::class.java
                )
            )
            // Finishing after starting HomeActivity removes the host from the back stack.
            requireActivity().finish()
        }
        val tvText = getString(R.string.app_privacy)
        val vip = getString(R.string.app_server_protocal)
        val alertTip = getString(R.string.app_alert_tip)

        val mSpannedString = SpannableStringBuilder(alertTip)
        mSpannedString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ActivityNavigator.startPrivacyPolicy(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.bgColor = Color.TRANSPARENT
                ds.color = DensityUtils.getColor(R.color.theme_color)
                ds.isUnderlineText = false
                ds.linkColor = Color.TRANSPARENT
            }
        }, alertTip.indexOf(tvText), alertTip.indexOf(tvText) + tvText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        mSpannedString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ActivityNavigator.startServerProtocol(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.bgColor = Color.TRANSPARENT
                ds.color = DensityUtils.getColor(R.color.theme_color)
                ds.isUnderlineText = false
                ds.linkColor = Color.TRANSPARENT
            }
        }, alertTip.indexOf(vip), alertTip.indexOf(vip) + vip.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        requireView().findViewById<TextView>(ViewIds.tipText).text = mSpannedString
        // LinkMovementMethod routes taps to the ClickableSpans; without it the spans show but do
        // nothing.
        requireView().findViewById<TextView>(ViewIds.tipText).movementMethod = LinkMovementMethod.getInstance()
    }
}
