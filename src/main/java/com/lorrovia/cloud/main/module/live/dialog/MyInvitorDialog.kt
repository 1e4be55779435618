/*
 * A dialog fragment that loads records for a live id from MyInvitedViewModel and lists them,
 * docked either as a right-hand panel or as a bottom sheet. newInstance stores the id and a layout
 * flag in the arguments. onCreate starts the request, and onViewCreated attaches
 * WinningRecordAdapter and observes winningRecords to fill the list and toggle the empty
 * placeholder. onActivityCreated then sizes and positions the window from the flag.
 */
package com.lorrovia.cloud.main.module.live.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorrovia.cloud.main.R
import app.util.DensityUtils
import com.dranorix.lib.view.recyclerview.DividerItemDecoration

class MyInvitorDialog : DialogFragment() {

    companion object {
        /**
         * The "KEY_ID" and "STATUS" keys must match the reads in onCreate and onActivityCreated;
         * leaving status at false gives the bottom-sheet layout.
         */
        fun newInstance(liveId: String, status: Boolean = false): MyInvitorDialog {
            val dialog = MyInvitorDialog()
            val args = Bundle()
            args.putString("KEY_ID", liveId)
            args.putBoolean("STATUS", status)
            dialog.arguments = args
            return dialog
        }
    }

    private val mViewModel by lazy {
        ViewModelProvider(this).get(MyInvitedViewModel::class.java)
    }

    private val mAdapter by lazy {
        // Lazy because requireContext() needs an attached fragment; it is first touched in
        // onViewCreated.
        WinningRecordAdapter(requireContext(), arrayListOf(), R.layout.main_item_my_invitor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.main_dialog_my_invitor, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is made in onCreate rather than onViewCreated, so it is not repeated each
        // time only the view is recreated.
        val liveId = requireArguments().getString("KEY_ID", "")
        mViewModel.getInvitedList(liveId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rvList).apply {
            addItemDecoration(DividerItemDecoration())
            adapter = mAdapter
        }

        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // never touches a dead view.
        mViewModel.winningRecords.observe(viewLifecycleOwner, {
            // A failed result leaves the previous items in place.
            if (it.isSuccess) {
                mAdapter.setItems(it.data)
            }
            // This runs on failure too, so a failed first load still shows the empty placeholder.
            requireView().findViewById<FrameLayout>(R.id.flEmpty).isVisible = mAdapter.itemCount == 0
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window

        // The window is null when the fragment has no dialog, and then sizing is skipped.
        if (window != null) {
            val status = requireArguments().getBoolean("STATUS")
            if (status) {
                window.setWindowAnimations(R.style.RightDialogAnimation)
                val lp = window.attributes
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                // The side panel is 1/2.5 of the screen width: on a 1080 px wide screen that is
                // 432 px, at full height.
                lp.width = (DensityUtils.getScreenWidth(requireActivity()) / 2.5f).toInt()
                lp.gravity = Gravity.END
                window.attributes = lp
            } else {
                window.setWindowAnimations(R.style.BottomDialogAnimation)
                val lp = window.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                // The bottom sheet spans the full width and half the screen height, e.g. 960 px on
                // a 1920 px tall screen.
                lp.height = DensityUtils.getScreenHeight(requireActivity()) / 2
                lp.gravity = Gravity.BOTTOM
                window.attributes = lp
            }
            //去除view旁边的边角
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
