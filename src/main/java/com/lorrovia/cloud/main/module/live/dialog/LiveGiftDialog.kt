/*
 * Lets the user pick a preset tip amount from a list or type a custom one, choose a payment way,
 * and create an order through the view model. After that, it fetches WeChat or Alipay parameters
 * and hands them to the payment SDK. The fragment shares two pieces of state: selectedItem, which
 * GiftAdapter reads when binding, and mLoadingDialog, which PayOrderCallback and PayResultObserver
 * cancel. The EventBus subscription and the requests created with the "PAY" key live from
 * onViewCreated until onDestroyView.
 */
package com.lorrovia.cloud.main.module.live.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.event.ToggleEvent
import app.pay.bridge.AlipayHelper
import com.lorrovia.cloud.main.R
import app.api.OrderApi
import com.lorrovia.cloud.main.bean.AliPayResultBean
import com.lorrovia.cloud.main.bean.OrderBean
import com.lorrovia.cloud.main.bean.PayWayBean
import com.lorrovia.cloud.main.bean.WxPayResultBean
import com.lorrovia.cloud.main.module.live.LiveGiftViewModel
import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.lorrovia.cloud.module_service.http.BeanObserver
import app.paysdk.wx.WxPayBean
import app.paysdk.wx.WxPayApi
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.lifecycle.DisposableManager
import app.util.DensityUtils
import app.util.EventBusUtil
import app.util.ToastUtils
import com.dranorix.lib.view.recyclerview.DividerItemDecoration
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Reads its arguments: "KEY_DATA" is a double array of preset amounts, "KEY_ID" is the string sent
 * with the order, and "STATUS" is a layout switch.
 */
class LiveGiftDialog : DialogFragment() {
    companion object

    private val mViewModel by lazy {
        ViewModelProvider(this).get(LiveGiftViewModel::class.java)
    }

    /**
     * Built lazily on first access in onViewCreated; the !! throws if "KEY_DATA" was not supplied.
     */
    private val mAdapter by lazy {
        GiftAdapter(
            this,
            requireContext(),
            requireArguments().getDoubleArray("KEY_DATA")!!.toList(),
            R.layout.item_live_pay_price
        ).apply {
            setOnItemClickListener { holder, item, position ->
                selectedItem = position
                // Rebinds every row so the previously selected row hides its marker; change
                // animations are turned off on the RecyclerView, so the rows do not cross-fade.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Every show overwrites this reference, and whichever callback finishes a step cancels it.
     */
    var mLoadingDialog: Dialog? = null

    @SuppressWarnings("all")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If "STATUS" is true, the dialog becomes a full-height panel on the right whose width is
        // the screen width divided by 2.5 (for example, 1080 px gives 432). Otherwise, it becomes
        // a full-width sheet at the bottom using half the screen height (for example, 2340 px
        // gives 1170).
        dialog?.window?.run {
            if (requireArguments().getBoolean("STATUS", false)) {
                setWindowAnimations(R.style.anim_dialog_right)
                this.attributes = this.attributes.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    width =
                        (DensityUtils.getScreenWidth(requireActivity()) / 2.5f).toInt()
                    gravity = Gravity.END
                }
            } else {
                setWindowAnimations(R.style.anim_dialog_up)
                this.attributes = this.attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = DensityUtils.getScreenHeight(requireActivity()) / 2
                    gravity = Gravity.BOTTOM
                }
            }
            setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_live_room_gift, container, false)
    }

    override fun onDestroyView() {
        mLoadingDialog?.cancel()
        EventBusUtil.unregister(this@LiveGiftDialog)
        // Disposes whatever was registered under "PAY", the same key both pay observers below are
        // created with.
        DisposableManager.getInstance().dispose("PAY")
        super.onDestroyView()
    }

    @SuppressWarnings("unused")
    @Keep
    private fun onSubmit(view: View) {
        try {
            // The visible panel decides the source: the preset list at selectedItem, or the parsed
            // custom text.
            val money =
                if (requireView().findViewById<LinearLayout>(R.id.mGiftT).visibility == View.VISIBLE) {
                    mAdapter.items[selectedItem]
                } else {
                    val text =
                        requireView().findViewById<EditText>(R.id.mCustomEt).text.toString()
                    if (text.isEmpty()) {
                        ToastUtils.show("请输入打赏金额")
                        return
                    }
                    text.toDouble()
                }
            // When the user picks a way, the callback shows loading and creates the order.
            // PayOrderCallback then routes to wxPay or aliPay.
            val dialog =
                PayWayDialog(requireActivity(), money.toString()) { it ->
                    mLoadingDialog = DialogHelper.showLoading(requireActivity())
                    mViewModel.sendGift(
                        requireArguments().getString("KEY_ID")!!,
                        money,
                        PayOrderCallback(this@LiveGiftDialog, it)
                    )
                }
            dialog.show()
        } catch (_: Throwable) {
            ToastUtils.show("请输入正确的打赏金额")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatPayResult(event: ToggleEvent) {
        if (event.isEnabled())
            paySuccess()
        else
            payFailed()
        mLoadingDialog?.cancel()
    }

    @SuppressWarnings("all")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.mContentRv)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.addItemDecoration(DividerItemDecoration())
        recyclerView.adapter = mAdapter
        // Attaching a listener makes the panel clickable, so taps on its empty area are consumed
        // by the panel itself.
        requireView().findViewById<LinearLayout>(R.id.mGiftT).setOnClickListener { }
        requireView().findViewById<LinearLayout>(R.id.mCustomT).setOnClickListener { }
        // These two tabs swap panel visibility, which is exactly what onSubmit checks to pick the
        // amount.
        requireView().findViewById<TextView>(R.id.mGiftTv).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.mGiftT).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.mCustomT).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.mCustomTv).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.mGiftT).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.mCustomT).visibility = View.VISIBLE
        }

        requireView().findViewById<TextView>(R.id.mSureTv).setOnClickListener {
            onSubmit(it)
        }

        // Registration happens once the views are wired and is paired with unregister in
        // onDestroyView.
        EventBusUtil.register(this)
    }

    /**
     * Success closes the dialog, while payFailed leaves it open so the user can try again.
     */
    fun paySuccess() {
        ToastUtils.show("赞赏成功")
        dismiss()
    }

    /**
     * Starts at 0, so the first preset is selected before any click.
     */
    var selectedItem: Int = 0

    fun payFailed() {
        ToastUtils.show(getString(R.string.pay_cancel))
        mLoadingDialog?.cancel()
    }

    /**
     * Loading is shown when the request is subscribed. On success, payInfo goes to AlipayHelper,
     * and PayResultObserver reports the outcome back to this dialog.
     */
    fun aliPay(orderBean: OrderBean) {
        HttpClient.getInstance().create(OrderApi::class.java)
            .getAliPayInfo(orderBean.order_no)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BeanObserver<AliPayResultBean>("PAY") {
                override fun onSuccess(bean: AliPayResultBean?) {
                    bean?.run {
                        val activity = requireActivity()
                        AlipayHelper.pay(activity, payInfo, true, PayResultObserver(this@LiveGiftDialog))
                    }
                }

                override fun onComplete() {
                    mLoadingDialog?.cancel()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mLoadingDialog = DialogHelper.showLoading(requireActivity())
                }
            })


    }

    /**
     * onSuccess only hands the server's fields to WxPayApi and cancels loading; this observer does
     * not report the payment outcome. A failed request calls payFailed.
     */
    fun wxPay(orderBean: OrderBean) {
        HttpClient.getInstance().create(OrderApi::class.java)
            .getWxPayInfo(orderBean.order_no)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BeanObserver<WxPayResultBean>("PAY") {
                override fun onSuccess(bean: WxPayResultBean?) {
                    bean?.run {
                        WxPayApi.pay(WxPayBean().apply {
                            appId = "WX_APP_ID_PLACEHOLDER"
                            partnerid = payInfo.partnerid
                            // Backticks are needed because package is a Kotlin keyword.
                            packageName = payInfo.`package`
                            prepayid = payInfo.prepayid
                            timestamp = payInfo.timestamp
                            sign = payInfo.sign
                            nonceStr = payInfo.noncestr
                        })
                        mLoadingDialog?.cancel()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    payFailed()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mLoadingDialog = DialogHelper.showLoading(requireActivity())
                }
            })

    }

}
