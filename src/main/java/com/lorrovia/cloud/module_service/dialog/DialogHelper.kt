/*
 * Builds, shows and returns ready-made dialogs: a confirm prompt, the address picker, a loading
 * indicator and a bottom menu. Each function shows its dialog before returning it, so callers keep
 * the reference only to dismiss or adjust it later.
 */
package com.lorrovia.cloud.module_service.dialog

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrovia.cloud.main.R
import app.util.DialogUtils
import com.lorrovia.cloud.module_service.base.widget.MyItemDecoration

/*
 * Dialog辅助类，统一管理弹窗的创建
 */

object DialogHelper {

    /*
    * 显示确认提醒弹窗
    */
    fun showConfirmDialog(
        activity: Activity,
        title: String,
        content: String,
        onSubmit: () -> Unit
    ): Dialog {
        // Not cancelable, so the back key and outside taps leave it open and only the two buttons
        // close it.
        val dialog = Dialog(activity, R.style.ConfirmDialogStyle).apply {
            setContentView(R.layout.dialog_confirm)
            findViewById<TextView>(R.id.tvTitle).text = title
            findViewById<TextView>(R.id.tvContent).text = content
            findViewById<View>(R.id.tvCancel).setOnClickListener {
                cancel()
            }
            findViewById<View>(R.id.tvSubmit).setOnClickListener {
                // The dialog is cancelled first, and onSubmit runs afterwards.
                cancel()
                onSubmit.invoke()
            }
            setCancelable(false)
        }
        dialog.show()
        // 按比例设置弹窗宽度
        DialogUtils.setWidthRatio(activity, dialog, 0.7f)
        return dialog

    }

    /*
    * 显示地址选择框
    */
    fun showAddressDialog(activity: Activity,listener: AddressPickerDialog.OnAddressSelectedListener?): AddressPickerDialog {
        // show() runs first, which triggers onCreate and loads the data; the listener set
        // afterwards is read only on a confirm click, so this order is harmless.
        val dialog = AddressPickerDialog(activity)
                .apply{
                    show()
                    setOnAddressSelectedListener(listener)
                }
        return dialog
    }


    /*
    * 显示Loading
    * dialog don't cancel on touching
    */
    fun showLoading(activity: Activity): Dialog {
        return showLoadingWithText(activity,null)
    }

    /*
     * 显示Loading 附带文案
     * dialog don't cancel on touching
     */
    fun showLoadingWithText(activity: Activity, text: String?): Dialog {
        val dialog = Dialog(activity, R.style.LoadingDialogStyle).apply {
            setContentView(R.layout.dialog_loading)
            // The text view is changed only for non-empty text; null leaves the layout as
            // declared.
            if (!TextUtils.isEmpty(text)) {
                findViewById<TextView>(R.id.tvText).apply {
                    setText(text)
                    visibility = View.VISIBLE
                }
            }
            // Outside taps do not dismiss it, but cancelable is left at its default, so the back
            // key still can.
            setCanceledOnTouchOutside(false)
        }
        dialog.show()
        return dialog
    }

    /*
     * 显示BottomMenuDialog
     * 底部菜单弹窗
     */
    fun showMenuDialog(
            activity: Activity,
            list: List<MenuDialogBean>,
            onItemClick:(MenuDialogBean,Int) -> Unit
    ): Dialog {
        val dialog = BottomDialog(activity).apply {
            setContentView(R.layout.dialog_menu)
            findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                cancel()
            }
            val recyclerView = findViewById<RecyclerView>(R.id.rvMenu)

            recyclerView.layoutManager = LinearLayoutManager(activity)
            val divider = MyItemDecoration()
            divider.setStartInset(0)
            recyclerView.addItemDecoration(divider)
            val adapter = MenuDialogAdapter(activity, list)
            // The callback runs before the menu cancels itself, so onItemClick gets the clicked
            // bean and its position while the dialog is still showing.
            adapter.setOnItemClickListener { view, itemBean, position ->
                onItemClick.invoke(itemBean,position)
                cancel()
            }
            recyclerView.adapter = adapter
        }
        dialog.show()
        return dialog
    }
}
