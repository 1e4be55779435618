/*
 * A bottom sheet that lists payment methods through PayWayAdapter and shows the amount to pay. The
 * pay button hands the item at the adapter's selected position to cb and then cancels. mPayAdapter
 * is created in onCreate, the same place the pay click is wired, so onPayClick can only run after
 * it exists.
 */
package com.lorrovia.cloud.main.module.live.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import com.lorrovia.cloud.main.bean.PayWayBean
import com.lorrovia.cloud.main.ui.adapter.PayWayAdapter
import com.lorrovia.cloud.module_service.base.widget.MyItemDecoration
import com.lorrovia.cloud.module_service.dialog.BottomDialog

class PayWayDialog(
    context: Context,
    private val money: String,
    private val cb: (PayWayBean) -> Unit
) : BottomDialog(context) {
    private lateinit var mPayAdapter: PayWayAdapter
    private fun onPayClick(view: View) {
        // The selected position is used directly as an index into items, so it must lie within the
        // list's range.
        val payMethod = mPayAdapter.getSelectedPosition()
        cb.invoke(mPayAdapter.items[payMethod])
        cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIdsPrimary.dialogPayWay)
        findViewById<RecyclerView>(ViewIds.rvPayWay).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(MyItemDecoration().apply {
                setDrawLastDivider(true)
            })
            mPayAdapter = PayWayAdapter(context)
            adapter = mPayAdapter
        }
        // money is shown as given after the currency sign, for example "9.90" becomes "￥ 9.90".
        findViewById<TextView>(ViewIds.tvPayMoney).text = "￥ $money"
        findViewById<TextView>(ViewIds.tvPay).setOnClickListener(::onPayClick)
    }

}
