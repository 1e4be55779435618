/*
 * Sends a gift to a live session from a single-tab gift pager. A gift whose formatted amount is
 * "0.00" is sent straight through SendGiftViewModel. Any other gift first opens PayWayDialog, and
 * the chosen way is handed to SendGiftPayOrderCallback. aliPay and wxPay fetch pay parameters from
 * OrderApi and pass them to the Alipay or WeChat SDK. Results come back through
 * SendGiftPayResultObserver or an EventBus ToggleEvent and end in paySuccess, which dismisses, or
 * payFailed, which shows a toast. mLoadingDialog is shared across these steps, and onDestroyView
 * tears down the event subscription, the loading dialog and the "PAY" requests.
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
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.event.ToggleEvent
import app.pay.bridge.AlipayHelper
import com.lorrovia.cloud.main.R
import app.api.OrderApi
import com.lorrovia.cloud.main.bean.AliPayResultBean
import com.lorrovia.cloud.main.bean.OrderBean
import com.lorrovia.cloud.main.bean.WxPayResultBean
import app.session.SessionManager
import app.session.TextFormatter
import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.lorrovia.cloud.module_service.ext.fragmentArgumentDelegate
import com.lorrovia.cloud.module_service.http.BeanObserver
import app.paysdk.wx.WxPayBean
import app.paysdk.wx.WxPayApi
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.lifecycle.DisposableManager
import app.util.EventBusUtil
import app.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description: 赠送礼物
 */
class SendGiftDialog : DialogFragment() {

    companion object {
        /**
         * liveId is assigned before show() commits the transaction, so it is already set when the
         * view is built and submissions run.
         */
        fun show(liveId: String, fm: FragmentManager): SendGiftDialog {
            val dialog = SendGiftDialog()
            dialog.liveId = liveId
            dialog.show(fm, SendGiftDialog::class.java.name)
            return dialog
        }
    }

    private var liveId by fragmentArgumentDelegate<String>()
    private val mVieWModel by lazy { ViewModelProvider(this).get(SendGiftViewModel::class.java) }
    /**
     * Created with the fragment rather than the view, so it outlives view recreation; its gift
     * list is replaced as a whole on each emission.
     */
    private val mAdapter = GiftViewPagerAdapter(arrayListOf())
    /**
     * Each showLoading call overwrites this reference, so later cancel calls only close the most
     * recent loading dialog.
     */
    var mLoadingDialog: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.main_dialog_send_gift, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so wechatPayResult only receives events
        // while the view exists.
        EventBusUtil.register(this)

        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.addTab(tabLayout.newTab().setText("礼物"))
        val viewPage2 = requireView().findViewById<ViewPager2>(R.id.viewPager)
        viewPage2.adapter = mAdapter

        mVieWModel.giftListLiveData.observe(viewLifecycleOwner, {
            mAdapter.gifts = it.toMutableList()
            mAdapter.notifyDataSetChanged()
        })

        requireView().findViewById<TextView>(R.id.tvSend).setOnClickListener {
            // Nothing happens if the login check fails or no gift is selected.
            if (SessionManager.ensureLogin(requireActivity())) {
                val gift = mAdapter.getSelectedGift()
                if (gift != null) {
                    onSubmit(it, gift.giftId, TextFormatter.formatMoney(gift.amount))
                }
            }
        }
        mVieWModel.getGiftContentList()
    }

    @Keep
    private fun onSubmit(view: View, giftId: String, amount: String) {
        // Throwables from opening the payment dialog are caught and dropped here.
        try {
            // If the free send throws, control falls through to the payment path below.
            try {
                // An exact string match: a formatted amount of "0.00" skips payment, while e.g.
                // "6.00" opens PayWayDialog with that text.
                if (amount == "0.00") {
                    // Both callback arguments are ignored; any completion dismisses the dialog.
                    mVieWModel.sendGift(liveId, giftId) { _, _ -> paySuccess() }
                    return
                }
            } catch (ignore: Throwable) {
            }
            // The lambda receives the chosen pay way. A loading dialog is shown before the order
            // request, and the callback gets this fragment to report back.
            PayWayDialog(requireActivity(), amount) {
                mLoadingDialog = DialogHelper.showLoading(requireActivity())
                mVieWModel.sendGift(liveId, giftId, SendGiftPayOrderCallback(this, it))
            }.show()
        } catch (ignore: Throwable) {
        }
    }

    //赠送成功
    fun paySuccess() {
        // State-loss-tolerant dismissal, so it still works if state was saved while the payment
        // app was in front.
        dismissAllowingStateLoss()
    }

    internal fun payFailed() {
        ToastUtils.show(getString(R.string.pay_failed))
        mLoadingDialog?.cancel()
    }

    fun aliPay(orderResultBean: OrderBean) {
        val repository = HttpClient.getInstance().create(OrderApi::class.java)
        // The pay info is looked up by the order number of the order just created.
        val observable = repository.getAliPayInfo(orderResultBean.order_no)
        observable.compose(RxSchedulers.applySchedulers())
            .subscribe(object : BeanObserver<AliPayResultBean>("PAY") {
                override fun onSuccess(bean: AliPayResultBean?) {
                    if (bean != null) {
                        // The SDK outcome goes to SendGiftPayResultObserver; a null bean starts no
                        // payment.
                        AlipayHelper.pay(requireActivity(),
                            bean.payInfo, true, SendGiftPayResultObserver(this@SendGiftDialog))
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Subscribing opens a fresh loading dialog, replacing the reference set in
                    // onSubmit.
                    mLoadingDialog = DialogHelper.showLoading(requireActivity())
                }

                // Only completion is overridden here, so error handling stays with BeanObserver.
                override fun onComplete() {
                    mLoadingDialog?.cancel()
                }
            })
    }

    fun wxPay(orderResultBean: OrderBean) {
        val api = HttpClient.getInstance().create(OrderApi::class.java)
        api.getWxPayInfo(orderResultBean.order_no)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BeanObserver<WxPayResultBean>("PAY") {
                override fun onSuccess(bean: WxPayResultBean?) {
                    if (bean !== null) {
                        val wxBean = WxPayBean()
                        wxBean.appId = "your_wechat_app_id"
                        wxBean.partnerid = bean.payInfo.partnerid
                        wxBean.packageName = bean.payInfo.`package`
                        wxBean.prepayid = bean.payInfo.prepayid
                        wxBean.timestamp = bean.payInfo.timestamp
                        wxBean.sign = bean.payInfo.sign
                        wxBean.nonceStr = bean.payInfo.noncestr
                        // The WeChat result arrives later as a ToggleEvent in wechatPayResult; the
                        // spinner closes as soon as the SDK call is made.
                        WxPayApi.pay(wxBean)
                        mLoadingDialog?.cancel()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failure to fetch the WeChat pay info shows the failure toast and closes
                    // the loading dialog.
                    payFailed()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    mLoadingDialog = DialogHelper.showLoading(requireActivity())
                }
            })
    }

    /**
     * Delivered on the main thread, so dismissing and showing a toast are done on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatPayResult(event: ToggleEvent) {
        // An enabled event means success; anything else is reported as a failure.
        if (event.isEnabled()) {
            paySuccess()
        } else {
            payFailed()
        }
        mLoadingDialog?.cancel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialogAnimation)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            // The window wraps its content height at full width, pinned to the bottom.
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            //去除view旁边的边角
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The attributes are assigned back to the window so the changed width, height and
            // gravity take effect.
            window.attributes = lp
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtil.unregister(this)
        mLoadingDialog?.cancel()
        // This cancels the pay-info requests still running under the "PAY" tag, so their callbacks
        // do not run after the view is gone.
        DisposableManager.getInstance().cancel("PAY")
    }
}
