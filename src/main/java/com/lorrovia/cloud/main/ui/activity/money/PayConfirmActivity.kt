/*
 * Runs the checkout screen for one course or live item: it shows the item, lets the user choose
 * WeChat or Alipay, then checks the order's status until the server reports it paid. start()
 * passes the order number and the item as a Parcelable, and initData binds the item and registers
 * with EventBus. A pay click fetches payment parameters from OrderApi and passes them to the
 * matching SDK. The Alipay result comes back through an Observer, and the WeChat result comes back
 * as a ToggleEvent. Both success paths lead to pollPayStatus, which opens the success dialog. That
 * sets resultPending, which is returned to the caller and posted as SwitchState in onStop.
 */
package com.lorrovia.cloud.main.ui.activity.money

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.OrderApi
import app.event.ToggleEvent
import app.model.SwitchState
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.pay.bridge.AlipayHelper
import app.share.alipay.PayResult
import app.paysdk.wx.WxPayApi
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ResourceIdsTertiary
import app.resource.ViewIds
import app.session.TextFormatter
import app.util.DensityUtils
import app.util.DialogUtils
import app.util.EventBusUtil
import app.util.ImageUtil
import app.util.StringUtils
import app.util.ToastUtils
import com.lorrovia.cloud.main.bean.AliPayResultBean
import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.bean.LiveDetailBean
import com.lorrovia.cloud.main.bean.OrderDetailBean
import com.lorrovia.cloud.main.bean.PayOrderInfoBean
import com.lorrovia.cloud.main.bean.WxPayResultBean
import com.lorrovia.cloud.main.ui.adapter.PayWayAdapter
import com.lorrovia.cloud.main.ui.menu.ItemBean
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.lorrovia.cloud.module_service.base.widget.MyItemDecoration
import com.lorrovia.cloud.module_service.http.BeanObserver
import app.paysdk.wx.WxPayBean
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayConfirmActivity : BaseModuleActivity() {

    private var orderNo: String = ""
    /**
     * Price text with its unit, filled by initData. It stays empty if the incoming Parcelable is
     * neither bean type, and the success dialog shows it as the amount paid.
     */
    private var amountText: String = ""

    private var courseDataBean: CourseDetailBean? = null
    private var liveDataBean: LiveDetailBean? = null
    /**
     * Order data from the pay-info response. It is stored for both payment methods but never read
     * in this class.
     */
    private var payOrderInfo: PayOrderInfoBean? = null

    /**
     * Runs the delayed retries of pollPayStatus on the main thread; onReleased clears its queue so
     * no retry fires after release.
     */
    private val handler = Handler()

    private lateinit var payAdapter: PayWayAdapter

    /**
     * Counts the unpaid status replies in this activity instance; pollPayStatus gives up once the
     * count reaches maxPayAttempts.
     */
    private var payAttempts = 0
    private val maxPayAttempts = 3
    /**
     * Becomes true only in showPaySuccessDialog and is never set back, so it records that the
     * order was confirmed paid.
     */
    private var resultPending = false

    override fun getLayoutId(): Int {
        return ResourceIdsPrimary.activity_pay_confirm
    }

    override fun initView() {
        val titleStr = getString(ResourceIdsSecondary.main_pay_confirm)
        initTitleBar(titleStr)

        val recyclerView = findViewById<RecyclerView>(ViewIds.rvPayWay)
        recyclerView.layoutManager = LinearLayoutManager(this)
        val itemDecoration = MyItemDecoration()
        itemDecoration.setDrawLastDivider(true)
        recyclerView.addItemDecoration(itemDecoration)
        payAdapter = PayWayAdapter(this)
        recyclerView.adapter = payAdapter

        findViewById<TextView>(ViewIds.tvPay).setOnClickListener { onPayButtonClick() }

    }

    /**
     * Undoes the two pieces of lifetime state: the EventBus registration made in initData and any
     * pending status retry.
     */
    override fun onReleased() {
        EventBusUtil.unregister(this)
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Sets the result before the default back handling closes the screen, so the caller also gets
     * the paid flag on back. super may call finish, which sets the same result again.
     */
    override fun onBackPressed() {
        setActivityResult()
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        // After payment is confirmed, each stop posts SwitchState(true).
        if (resultPending) {
            EventBusUtil.post(SwitchState(true))
        }
    }

    override fun initData() {
        // Throws if the extra is missing; start() always sets it, to an empty string if the order
        // number is null.
        orderNo = intent.getStringExtra("order_no")!!
        val extras = intent.getParcelableExtra<Parcelable>("order_info")
        // The same "order_info" key carries either bean type, and the runtime type decides which
        // binder and label are used. Any other type binds nothing.
        when (extras) {
            is LiveDetailBean -> {
                liveDataBean = extras
                amountText = TextFormatter.formatPriceWithUnit(extras.price)
                bindLiveDetail(liveDataBean!!)
            }

            is CourseDetailBean -> {
                courseDataBean = extras
                amountText = TextFormatter.formatPriceWithUnit(extras.price)
                bindCourseDetail(courseDataBean!!)
            }
        }
        // Registered after binding, so WeChat results can reach wechatPayResult only once the
        // screen is filled.
        EventBusUtil.register(this)
    }

    /**
     * Receives the WeChat SDK result on the main thread. It hides the spinner that
     * requestWechatPayment may have left showing, then either starts status polling or shows the
     * failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatPayResult(event: ToggleEvent) {
        hideLoading()
        if (event.isSuccess) {
            val wechatLabel = getString(ResourceIdsSecondary.main_pay_wechat)
            pollPayStatus(wechatLabel)
        } else {
            showToast(getString(ResourceIdsSecondary.main_pay_fail))
        }
    }

    private fun onPayButtonClick() {
        // Position 0 is WeChat and 1 is Alipay in PayWayAdapter's list; any other position does
        // nothing.
        when (payAdapter.getSelectedPosition()) {
            0 -> requestWechatPayment()

            1 -> requestAliPayment()
        }
    }

    /**
     * Called only after the Alipay SDK reports success; the label names the payment method in the
     * success dialog.
     */
    private fun payWithAli() {
        val aliLabel = getString(ResourceIdsSecondary.main_pay_ali)
        pollPayStatus(aliLabel)
    }

    private fun requestAliPayment() {
        val orderService = HttpClient.getInstance().create(OrderApi::class.java)
        // Fetches the signed Alipay order string for this order number on IO and delivers the
        // result on the main thread; the spinner shows on subscribe and hides on completion.
        orderService.getAliPayInfo(orderNo).compose(RxSchedulers.ioToMain())
            .subscribe(object : BeanObserver<AliPayResultBean>(tag) {

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    showLoading()
                }

                override fun onComplete() {
                    hideLoading()
                }

                override fun onSuccess(bean: AliPayResultBean?) {
                    // A null bean ends the flow silently, with no toast.
                    bean?.let {
                        payOrderInfo = it.order
                        AlipayHelper.pay(
                            this@PayConfirmActivity,
                            it.payInfo,
                            true,
                            object : Observer<PayResult> {

                                override fun onSubscribe(disposable: Disposable) {}

                                override fun onNext(t: PayResult) {
                                    // A successful SDK result still goes to the server check, so
                                    // the dialog appears only when the order's own status says
                                    // paid.
                                    if (t.isSuccess) payWithAli() else notifyPayFailure()
                                }

                                // The status poll hides its own checking indicator.
                                override fun onComplete() {}

                                override fun onError(e: Throwable) = notifyPayFailure()
                            })
                    }
                }

            })
    }

    private fun requestWechatPayment() {
        val orderService = HttpClient.getInstance().create(OrderApi::class.java)
        // Fetches the WeChat prepay parameters, copies them into a WxPayBean and calls
        // WxPayApi.pay; the outcome comes back later as a ToggleEvent.
        orderService.getWxPayInfo(orderNo).compose(RxSchedulers.ioToMain())
            .subscribe(object : BeanObserver<WxPayResultBean>(tag) {

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    showLoading()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    notifyPayFailure()
                }

                override fun onSuccess(bean: WxPayResultBean?) {
                    bean?.let {
                        val wxPayBean = WxPayBean().apply {
                            appId = "YOUR_WX_APP_ID"
                            // These fields are copied one to one from the server's payInfo;
                            // packageName takes the field escaped with backticks because package
                            // is a Kotlin keyword.
                            partnerid = it.payInfo.partnerid
                            packageName = it.payInfo.`package`
                            prepayid = it.payInfo.prepayid
                            timestamp = it.payInfo.timestamp
                            sign = it.payInfo.sign
                            nonceStr = it.payInfo.noncestr
                        }
                        payOrderInfo = it.order
                        WxPayApi.pay(wxPayBean)
                        // The spinner is hidden once the SDK is called, not when the payment
                        // finishes.
                        hideLoading()
                    }
                }

            })
    }

    // Queries the order status, retrying after a short delay until it is paid or attempts run out.
    private fun pollPayStatus(payWay: String) {
        // With maxPayAttempts 3 and a fresh counter, three queries run: the counter goes 0→1→2→3
        // after each unpaid reply, and the fourth call stops here with the failure toast.
        if (payAttempts >= maxPayAttempts) {
            notifyPayFailure()
            return
        }

        val orderService = HttpClient.getInstance().create(OrderApi::class.java)
        orderService.getOrderDetail(orderNo).compose(RxSchedulers.ioToMain())
            .subscribe(object : BeanObserver<OrderDetailBean>(tag) {

                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    showLoadingWithMessage(getString(ResourceIdsSecondary.main_pay_checking))
                }

                override fun onSuccess(orderDetail: OrderDetailBean?) {
                    // Only the exact string "paid" counts as success; a null detail or any other
                    // status schedules a retry.
                    if (orderDetail?.status == "paid") {
                        showPaySuccessDialog(orderDetail, payWay)
                    } else {
                        // The counter is raised inside the delayed task, so it only counts replies
                        // that actually came back unpaid, each about 800 ms apart.
                        handler.postDelayed({
                            payAttempts++
                            pollPayStatus(payWay)
                        }, 800)
                    }
                }

                override fun onComplete() {
                    hideLoading()
                }
            })
    }

    /**
     * Shared failure path for SDK errors, request errors and exhausted retries; it also clears any
     * loading indicator still showing.
     */
    private fun notifyPayFailure() {
        showToast(getString(ResourceIdsSecondary.main_pay_fail))
        hideLoading()
    }

    /**
     * Setting the result inside finish covers every way the screen closes, including the dialog's
     * confirm button.
     */
    override fun finish() {
        setActivityResult()
        super.finish()
    }

    private fun setActivityResult() {
        // The result reuses the "order_info" key, but here it holds a Boolean paid flag, not the
        // Parcelable that was passed in.
        val resultIntent = Intent().apply {
            putExtra("order_info", resultPending)
        }
        setResult(Activity.RESULT_OK, resultIntent)
    }

    private fun bindCourseDetail(data: CourseDetailBean) {
        ImageUtil.loadUrlWithPlaceholder(
            findViewById<ImageView>(ViewIds.ivCover),
            data.cover_pic,
            DrawableRes.ic_placeholder
        )
        findViewById<TextView>(ViewIds.tvTitle).text = data.title
        TextFormatter.bindAmountText(
            data.isFree,
            data.price,
            findViewById<TextView>(ViewIds.tvPrise)
        )
        findViewById<TextView>(ViewIds.tvType).text = getString(ResourceIdsSecondary.main_type_course)
        // Price is divided by 100.0 before formatting; for example, a price of 1990 becomes 19.9
        // in the price format.
        findViewById<TextView>(ViewIds.tvPayPrice).text =
            StringUtils.format(ResourceIdsSecondary.main_price_format, data.price / 100.0)
    }

    private fun bindLiveDetail(data: LiveDetailBean) {
        ImageUtil.loadUrlWithPlaceholder(
            findViewById<ImageView>(ViewIds.ivCover),
            data.cover_pic,
            DrawableRes.ic_placeholder
        )
        findViewById<TextView>(ViewIds.tvTitle).text = data.title
        TextFormatter.bindAmountText(
            data.isFree,
            data.price,
            findViewById<TextView>(ViewIds.tvPrise)
        )
        findViewById<TextView>(ViewIds.tvType).text = getString(ResourceIdsSecondary.main_type_live)
        findViewById<TextView>(ViewIds.tvPayPrice).text =
            StringUtils.format(ResourceIdsSecondary.main_price_format, data.price / 100.0)
    }

    /**
     * Marks the payment as confirmed before building the dialog, so the flag is already set when
     * the dialog closes the screen.
     */
    private fun showPaySuccessDialog(detail: OrderDetailBean, payWay: String) {
        resultPending = true

        val payDialog = Dialog(this, ResourceIdsTertiary.CommonDialog)
        payDialog.setContentView(ResourceIdsPrimary.dialog_pay_success)

        val dialogRecycler = payDialog.findViewById<RecyclerView>(ViewIds.rvPayDetail)
        dialogRecycler.layoutManager = LinearLayoutManager(this)

        val detailData = mutableListOf<ItemBean>()
        DensityUtils.getString(ResourceIdsSecondary.main_shop_name)
            .let {
                ItemBean(it, 0) {}.apply {
                    // Throws if the order detail has no name.
                    subtitle = detail.name!!
                    detailData.add(this)
                }
            }
        DensityUtils.getString(ResourceIdsSecondary.main_pay_count)
            .let {
                ItemBean(it, 0) {}.apply {
                    subtitle = amountText
                    detailData.add(this)
                }
            }
        DensityUtils.getString(ResourceIdsSecondary.main_shop_order)
            .let {
                ItemBean(it, 0) {}.apply {
                    subtitle = detail.order_no
                    detailData.add(this)
                }
            }

        DensityUtils.getString(ResourceIdsSecondary.main_shop_pay_way)
            .let {
                ItemBean(it, 0) {}.apply {
                    subtitle = payWay
                    detailData.add(this)
                }
            }

        // Each row shows an ItemBean's text as the label and its subtitle as the value, in the
        // order added above: shop name, amount, order number, pay method.
        val dialogAdapter =
            object : BaseRecyclerAdapter<ItemBean>(
                this,
                detailData,
                ResourceIdsPrimary.item_pay_detail
            ) {
                override fun bindItem(holder: BaseViewHolder, item: ItemBean, position: Int) {
                    holder.setText(ViewIds.tvLabel, item.text)
                    holder.setText(ViewIds.tvValue, item.subtitle)
                }
            }
        dialogRecycler.adapter = dialogAdapter

        // Confirming is the only way out of the dialog because it is not cancelable, and
        // confirming also finishes the activity, which returns the paid flag.
        payDialog.findViewById<View>(ViewIds.btnConfirm).setOnClickListener {
            payDialog.cancel()
            finish()
        }

        payDialog.setCancelable(false)
        payDialog.show()
        // The width ratio is applied after show().
        DialogUtils.setWidthRatio(this, payDialog, 0.8f)
    }

    companion object {

        /**
         * Refuses to open when the order number is null or empty and shows a toast instead.
         * Otherwise it starts the screen for a result with request code 32, which the calling
         * activity must match to read the paid flag.
         */
        fun start(activity: Activity, orderNo: String?, orderInfoBean: Parcelable) {
            if (TextUtils.isEmpty(orderNo)) {
                ToastUtils.show("生成订单失败，请重试")
                return
            }
            Intent(activity, PayConfirmActivity::class.java).apply {
                putExtra("order_no", orderNo ?: "")
                putExtra("order_info", orderInfoBean)
                activity.startActivityForResult(this, 32)
            }
        }
    }
}
