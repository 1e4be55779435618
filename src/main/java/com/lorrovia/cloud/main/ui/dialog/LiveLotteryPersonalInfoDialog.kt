/*
 * Collects a prize winner's name, phone and postal address and submits it through
 * LotteryAddressViewModel. onViewCreated styles the card and the fields. It fills them from the
 * session user's saved address, and lets the address picker put province, city, district and area
 * code into the shared mAddressBean. doOnSubmit validates the text fields, copies them into that
 * same bean, asks for confirmation, then submits it. On success it closes itself and, when its
 * parent fragment is a dialog, that parent too.
 */
package com.lorrovia.cloud.main.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import app.session.SessionManager
import app.util.DensityUtils
import app.util.ToastUtils
import com.lorrovia.cloud.main.bean.AddressParamsBean
import com.lorrovia.cloud.main.ui.LotteryAddressViewModel
import com.lorrovia.cloud.module_service.base.bean.AddressBean
import com.lorrovia.cloud.module_service.base.bean.CityBean
import com.lorrovia.cloud.module_service.base.bean.DistrictBean
import com.lorrovia.cloud.module_service.dialog.AddressPickerDialog
import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.lorrovia.cloud.module_service.ext.setDialogHeight

class LiveLotteryPersonalInfoDialog : DialogFragment() {

    /**
     * Progress dialog shown while the submit request runs; kept in a field so both the result
     * callback and onDestroyView can close it.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Address being edited; starts null and is created or replaced by the user-info observer, the
     * picker callback or doOnSubmit, whichever runs first.
     */
    private var mAddressBean: AddressParamsBean? = null
    /**
     * Scoped to this fragment, so it lives only as long as the dialog does.
     */
    private val mViewModel: LotteryAddressViewModel by lazy {
        ViewModelProvider(this).get(LotteryAddressViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.setDialogHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ResourceIdsPrimary.dialog_lottery_personal_info, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes a loading dialog still open when the view goes away mid-request, so it does not
        // outlive the fragment.
        loadingDialog?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = requireView().findViewById<ConstraintLayout>(ViewIds.clContent)
        val normalBg = GradientDrawable()
        normalBg.setColor(Color.WHITE)
        // only the top corners are rounded
        val radius = DensityUtils.dp2px(20f).toFloat()
        normalBg.cornerRadii = floatArrayOf(
                radius, radius,
                radius, radius,
                0f, 0f, 0f, 0f
        )
        content.background = normalBg

        // This one drawable instance becomes the background of all four input fields.
        val editBg = GradientDrawable()
        editBg.cornerRadius = DensityUtils.dp2px(20f).toFloat()
        editBg.setColor(Color.parseColor("#EEEEEE"))
        requireView().findViewById<EditText>(ViewIds.etName).background = editBg
        requireView().findViewById<EditText>(ViewIds.etPhone).background = editBg
        requireView().findViewById<TextView>(ViewIds.tvAddress).background = editBg
        requireView().findViewById<EditText>(ViewIds.etAddressDetail).background = editBg

        requireView().findViewById<TextView>(ViewIds.tvAddress).setOnClickListener {
            DialogHelper.showAddressDialog(requireActivity(), object : AddressPickerDialog.OnAddressSelectedListener {
                override fun onAddressSelected(province: AddressBean, city: CityBean, county: DistrictBean) {
                    // The picker can be used before the user-info observer has delivered anything,
                    // so the bean is created on demand.
                    if (mAddressBean == null) {
                        mAddressBean = AddressParamsBean()
                    }
                    mAddressBean?.province = province.label
                    mAddressBean?.city = city.label
                    // A county with a non-empty value supplies the area code; otherwise the
                    // district is blanked and the city's value is used, so the label then ends in
                    // a bare dash, e.g. province-city-.
                    if (county != null && !TextUtils.isEmpty(county.value)) {
                        mAddressBean?.distinct = county.label
                        mAddressBean?.area_code = county.value
                    } else {
                        mAddressBean?.distinct = ""
                        mAddressBean?.area_code = city.value
                    }
                    requireView().findViewById<TextView>(ViewIds.tvAddress).text =
                            province.label + "-" + mAddressBean?.city + "-" + mAddressBean?.distinct
                }
            })
        }

        val submitBg = GradientDrawable()
        submitBg.cornerRadius = DensityUtils.dp2px(20f).toFloat()
        submitBg.colors = intArrayOf(Color.parseColor("#F7D9A6"), Color.parseColor("#F6B25D"))
        submitBg.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        requireView().findViewById<TextView>(ViewIds.tvSubmit).background = submitBg
        requireView().findViewById<TextView>(ViewIds.tvSubmit).setOnClickListener {
            doOnSubmit()
        }

        // Each non-null emission overwrites the fields and mAddressBean, replacing any earlier
        // picker choice; a user without a saved address gets an empty bean.
        SessionManager.getUserInfoLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                val address = it.address
                if (address != null) {
                    requireView().findViewById<EditText>(ViewIds.etPhone).setText(address.mobile)
                    requireView().findViewById<EditText>(ViewIds.etName).setText(address.name)
                    requireView().findViewById<TextView>(ViewIds.tvAddress).text =
                            address.province + "-" + address.city + "-" + address.distinct
                    requireView().findViewById<EditText>(ViewIds.etAddressDetail).setText(address.detail)
                    // The saved address object itself becomes the bean that is edited and
                    // submitted here.
                    mAddressBean = address
                } else {
                    mAddressBean = AddressParamsBean()
                }
            }
        }
    }

    /**
     * Checks run in the order phone, name, detail and stop at the first failure with a toast;
     * province, city and area code are not checked and go out as whatever mAddressBean holds.
     */
    private fun doOnSubmit() {
        val phone = requireView().findViewById<EditText>(ViewIds.etPhone).text.toString().trim()
        // Counts characters after trimming, so any 11-character entry passes, while 10 or 12
        // characters are rejected.
        if (phone.length != 11) {
            ToastUtils.show(getString(ResourceIdsSecondary.phone_format_error))
            return
        }
        // Unlike phone and detail, the name is not trimmed, so a name of only spaces passes the
        // empty check.
        val name = requireView().findViewById<EditText>(ViewIds.etName).text.toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入姓名")
            return
        }
        val detail = requireView().findViewById<EditText>(ViewIds.etAddressDetail).text.toString().trim()
        if (TextUtils.isEmpty(detail)) {
            ToastUtils.show("请填写详细地址")
            return
        }
        if (mAddressBean == null) {
            mAddressBean = AddressParamsBean()
        }
        mAddressBean?.mobile = phone
        mAddressBean?.name = name
        mAddressBean?.detail = detail
        // Nothing is sent until the user confirms; the loading dialog opens only inside the
        // confirm callback.
        DialogHelper.showConfirmDialog(requireActivity(), "", "确认填写信息无误？") {
            loadingDialog = DialogHelper.showLoading(requireActivity())
            // mAddressBean is set by now, by the observer, the picker or the submit step above,
            // so the !! does not throw.
            mViewModel.onSubmit(mAddressBean!!) {
                loadingDialog?.cancel()
                // On failure only the loading dialog closes, and the form stays open for another
                // try.
                if (it) {
                    ToastUtils.show("提交成功")
                    dismiss()
                    // LiveLotteryResultDialog opens this dialog through its childFragmentManager,
                    // so parentFragment is that result dialog and gets closed as well.
                    val dialog = parentFragment
                    if (dialog is DialogFragment) {
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    companion object {

        fun show(fm: FragmentManager): LiveLotteryPersonalInfoDialog {
            val dialog = LiveLotteryPersonalInfoDialog()
            // The class name serves as the fragment tag.
            dialog.show(fm, LiveLotteryPersonalInfoDialog::class.java.name)
            return dialog
        }
    }

}
