/*
 * Shows a dialog listing the invitation records of one subject. onCreate reads the subject id from
 * the arguments and asks the nested ViewModel to load. The ViewModel fetches the records on the IO
 * dispatcher and posts them into a RespLiveData. onViewCreated observes that data, fills the
 * adapter and toggles the empty view. onActivityCreated sizes the window either as a right-hand
 * panel or as a bottom sheet, depending on the STATUS argument.
 */
package com.lorrovia.cloud.main.ui.subject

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
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorrovia.cloud.main.R
import app.api.SubjectApi
import app.network.client.ServiceLocator
import app.util.DensityUtils
import com.lorrovia.cloud.main.bean.WinningRecordBean
import com.lorrovia.cloud.module_service.ext.launchOnIo
import com.lorrovia.cloud.module_service.http.RespLiveData
import com.lorrovia.cloud.module_service.http.bean.BasePagerBean
import com.lorrovia.cloud.module_service.http.toResult
import com.dranorix.lib.view.recyclerview.DividerItemDecoration

class MyInvitorDialog : DialogFragment() {

    companion object {

        /**
         * The argument keys set here must match the keys read in onCreate and onActivityCreated.
         * status defaults to false, which gives the bottom sheet.
         */
        fun newInstance(subjectId: String, status: Boolean = false): MyInvitorDialog {
            return MyInvitorDialog().apply {
                arguments = Bundle().apply {
                    putString("KEY_ID", subjectId)
                    putBoolean("STATUS", status)
                }
            }
        }
    }

    /**
     * The ViewModel is scoped to this fragment, so the load started in onCreate delivers its
     * result to whichever view is current when the data arrives.
     */
    private val mViewModel by lazy { ViewModelProvider(this)[MyInvitedViewModel::class.java] }

    /**
     * The adapter is lazy because requireContext only works once the fragment is attached.
     */
    private val mAdapter by lazy {
        InvitorAdapter(requireContext(), arrayListOf(), R.layout.main_item_my_invitor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.main_dialog_my_invitor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rv_invitor).run {
            addItemDecoration(DividerItemDecoration())
            adapter = mAdapter
        }
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            this.dismiss()
        }

        // The observer is bound to the view lifecycle. A failed result leaves the items unchanged,
        // but the empty view is still recomputed, so a failed first load shows the empty state.
        mViewModel.invitedList.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                mAdapter.setItems(it.data)
            }
            view.findViewById<FrameLayout>(R.id.fl_empty)
                .visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.run {
            // STATUS: show as a full-height panel on the end side instead of a bottom sheet
            val status = requireArguments().getBoolean("STATUS")
            if (status) {
                setWindowAnimations(R.style.RightDialogAnim)  //添加动画
                val lp = attributes
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                // The panel width is screen width divided by 2.5; for example, 1080 px becomes 432
                // px.
                lp.width = (DensityUtils.getScreenWidth(requireActivity()) / 2.5f).toInt()
                lp.gravity = Gravity.END
                attributes = lp
            } else {
                setWindowAnimations(R.style.BottomDialogAnim)  //添加动画
                val lp = attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                // The sheet height is half the screen; for example, 1920 px becomes 960 px.
                lp.height = DensityUtils.getScreenHeight(requireActivity()) / 2
                lp.gravity = Gravity.BOTTOM
                attributes = lp
            }
            // The window's own background is replaced with a transparent one, so only the inflated
            // layout is drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing KEY_ID falls back to an empty string, which is still sent to the API.
        val id = requireArguments().getString("KEY_ID", "")
        mViewModel.loadInvitedList(id)
    }

    class MyInvitedViewModel : ViewModel() {

        val invitedList by lazy { RespLiveData<List<WinningRecordBean>>() }

        fun loadInvitedList(id: String) {
            launchOnIo(block = {
                val api = ServiceLocator.get(SubjectApi::class.java)
                api.getSubjectInvites(id).toResult().run {
                    if (hasData()) {
                        // The list is taken from the paged wrapper's data field. hasData and
                        // hasError are checked separately, so each one can post on its own.
                        invitedList.postSuccess((data as BasePagerBean<*>).data as List<WinningRecordBean>)
                    }
                    if (hasError()) {
                        invitedList.postFailure(error!!)
                    }
                }
            })
        }
    }


}
