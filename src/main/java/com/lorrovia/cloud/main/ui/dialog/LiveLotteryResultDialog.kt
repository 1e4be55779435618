/*
 * Shows the outcome of a lottery draw to the signed-in user. The winner list arrives as a
 * parcelable list in the arguments, put there by show(). onViewCreated scans that list for the
 * current user's id and picks one of two layouts: a win layout with the award name and a claim
 * button, or a lose layout. The claim button opens LiveLotteryPersonalInfoDialog as a child
 * fragment, so that dialog can close this one after a successful submit.
 */
package com.lorrovia.cloud.main.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import app.session.SessionManager
import app.util.DensityUtils
import com.lorrovia.cloud.main.bean.LotteryBean

class LiveLotteryResultDialog : DialogFragment() {

    /**
     * Read lazily from the arguments set by show(); the !! requires that the dialog was created
     * through show() or given a list under the same key.
     */
    private val mData: ArrayList<LotteryBean> by lazy { requireArguments().getParcelableArrayList<LotteryBean>("KEY_DATA")!! }

    /**
     * True when any entry's userId equals the signed-in user's id, which is read afresh for each
     * entry.
     */
    private fun isGetLottery(): Boolean {
        for (bean in mData) {
            if (bean.userId == SessionManager.getUserInfo()?.id) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the award of the first entry matching the user, or an empty string when none match;
     * onViewCreated calls it only after isGetLottery returned true.
     */
    private fun showAwardName(): String {
        for (bean in mData) {
            if (bean.userId == SessionManager.getUserInfo()?.id) {
                return bean.awardName
            }
        }
        return ""
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Full width, height wrapping the content, centred, on a transparent window background so
        // only the rounded card shows.
        dialog?.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            it.setBackgroundDrawable(ColorDrawable(0))
            it.attributes = layoutParams
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ResourceIdsPrimary.dialog_lottery_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val drawable = GradientDrawable()
        drawable.setColor(Color.WHITE)
        drawable.cornerRadius = DensityUtils.dp2px(5f).toFloat()
        requireView().findViewById<View>(ViewIds.layoutContent).background = drawable
        requireView().findViewById<ImageView>(ViewIds.ivClose).setOnClickListener {
            dismiss()
        }
        // Both branches set the visibility of the name and the submit button explicitly, so the
        // layout's defaults do not decide what shows.
        if (isGetLottery()) {
            requireView().findViewById<View>(ViewIds.tvSubmit).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.tvSubmit).setOnClickListener {
                // Using the child manager makes this dialog the parentFragment of the info dialog,
                // which dismisses it after a successful submit.
                LiveLotteryPersonalInfoDialog.show(childFragmentManager)
            }
            requireView().findViewById<TextView>(ViewIds.tvName).text = showAwardName()
            requireView().findViewById<View>(ViewIds.tvName).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.tvTitle).text = "恭喜您获得"
            requireView().findViewById<ImageView>(ViewIds.ivResult).setImageResource(DrawableRes.lottery_win)
        } else {
            requireView().findViewById<View>(ViewIds.tvName).visibility = View.GONE
            requireView().findViewById<View>(ViewIds.tvSubmit).visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.tvTitle).text = "没有中奖，下次试试"
            requireView().findViewById<ImageView>(ViewIds.ivResult).setImageResource(DrawableRes.lottery_lose)
        }
    }

    companion object {

        fun show(fm: FragmentManager, list: List<LotteryBean>): LiveLotteryResultDialog {
            val dialog = LiveLotteryResultDialog()
            val args = Bundle()
            // Copied into an ArrayList because putParcelableArrayList takes one.
            args.putParcelableArrayList("KEY_DATA", ArrayList(list))
            dialog.arguments = args
            dialog.show(fm, LiveLotteryResultDialog::class.java.name)
            return dialog
        }

    }
}
