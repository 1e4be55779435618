/*
 * Confirms and pays for a chosen set of courses in a subject. The subject detail travels in this
 * screen's intent under "KEY_DATA", and the price display and pay() both reread it from there, so
 * the selection screen's result and the refresh event replace that extra and then recompute the
 * price. Tapping pay sends the selected, not yet bought course ids to the buy endpoint; when
 * payment is needed, the order number is kept and the adapter's selected index starts the WeChat
 * or Alipay flow. SDK success then polls the order detail until it reads "paid", which shows the
 * success dialog and sets paySuccess for onStop and the back result. Every Rx request carries
 * requestTag so onDestroy can dispose them together.
 */
package com.lorrovia.cloud.main.ui.subject

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.AliPayResultBean
import com.lorrovia.cloud.main.bean.OrderDetailBean
import com.lorrovia.cloud.main.bean.PayOrderInfoBean
import com.lorrovia.cloud.main.bean.WxPayResultBean
import com.lorrovia.cloud.main.databinding.ActivitySubjectPayBinding
import com.lorrovia.cloud.main.ui.activity.mine.about.AboutDetailActivity
import com.lorrovia.cloud.main.ui.subject.bean.BuySubjectBean
import com.lorrovia.cloud.main.ui.subject.bean.SubjectDetailBean
import com.lorrovia.cloud.module_service.base.widget.MyItemDecoration
import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.lorrovia.cloud.module_service.ext.activityViewBinding
import com.lorrovia.cloud.module_service.ext.setSingleOnClickListener
import com.lorrovia.cloud.module_service.http.BeanObserver
import com.lorrovia.cloud.module_service.http.toResult
import app.paysdk.wx.WxPayBean
import app.api.OrderApi
import app.api.SubjectApi
import app.model.SwitchState
import app.event.ToggleEvent
import app.pay.bridge.AlipayHelper
import app.share.alipay.PayResult
import app.paysdk.wx.WxPayApi
import app.session.TextFormatter
import app.network.client.HttpClient
import app.network.client.ServiceLocator
import app.network.rx.RxSchedulers
import app.lifecycle.DisposableManager
import app.util.EventBusUtil
import app.util.ToastUtils
import app.util.DensityUtils
import app.util.ImageUtil
import app.util.DialogUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubjectPayConfirmActivity : AppCompatActivity() {

    private val binding by activityViewBinding(ActivitySubjectPayBinding::class.java)

    private lateinit var mPayAdapter: SubjectPayWayAdapter

    /**
     * Counts order-status checks that came back unpaid; handlePayResult stops asking once it
     * reaches maxRetryCount.
     */
    private var retryCount = 0
    /**
     * Set only inside showPaySuccessDialog; onStop and setResultData read it.
     */
    private var paySuccess = false
    /**
     * Holds the order returned with the WeChat or Alipay pay info.
     */
    private var order: PayOrderInfoBean? = null
    private var loadingDialog: Dialog? = null
    /**
     * Stays empty until buySubject answers that payment is needed; both pay-info requests and the
     * status poll send it.
     */
    private var orderNo = ""
    /**
     * Built from this instance's hash, so every BeanObserver started here shares one tag that
     * DisposableManager can dispose in onDestroy.
     */
    private val requestTag: String by lazy { this.hashCode().toString() }
    private val maxRetryCount = 3

    /**
     * 处理支付支付结果
     *
     * @param toastString
     */
    private fun handlePayResult(toastString: String) {
        // With maxRetryCount 3, status requests go out at retryCount 0, 1 and 2, each unpaid
        // answer waiting 800 ms before the next; after the third unpaid answer the count is 3 and
        // showPayFailed runs.
        if (retryCount < maxRetryCount) {
            // The SDK's success is checked against the order: "paid" shows success, else ask again.
            HttpClient.getInstance().create(OrderApi::class.java).getOrderDetail(orderNo).compose(RxSchedulers.ioToMain())
                .subscribe(object : BeanObserver<OrderDetailBean>(requestTag) {
                    override fun onSuccess(bean: OrderDetailBean?) {
                        // A null bean also has no "paid" status, so it is retried like an unpaid
                        // order.
                        if (bean?.status == "paid") showPaySuccessDialog()
                        else lifecycleScope.launch { delay(800); retryCount++; handlePayResult(toastString) }
                    }
                })
        } else {
            showPayFailed()
        }
    }

    /**
     * 更新价格
     *
     */
    private fun updatePriceDisplay() {
        // The price comes from the intent extra, so it always reflects whichever selection last
        // replaced KEY_DATA.
        val bean = intent!!.getParcelableExtra<SubjectDetailBean>("KEY_DATA")!!
        var totalPrice = 0
        var isAll = true
        // Prices are in cents. Selected, unbought courses of 1990 and 2990 give totalPrice 4980;
        // selected courses already bought add nothing.
        bean.courseList?.forEach {
            it.course.forEach {
                // Any unselected course, bought or not, makes the selection partial.
                if (!it.isSelect) {
                    isAll = false
                } else {
                    if (it.hasBuy) {
                        it.price
                    } else {
                        totalPrice += it.price
                    }
                }
            }
        }
        // The summed course prices never show more than the whole subject's price.
        if (totalPrice > bean.price) {
            totalPrice = bean.price
        }
        binding.tvSelectClassContent.text = if (isAll) "全选" else "部分选择"
        // A full selection shows the subject price even if some courses are already bought, e.g.
        // 9900 shows "￥99.0"; a partial 4980 shows "￥49.8".
        if (isAll) {
            binding.tvBottomPrice.text = "￥${bean.price / 100.0F}"
        } else {
            binding.tvBottomPrice.text = "￥${totalPrice / 100.0F}"
        }
    }

    /**
     * 初始化View
     *
     */
    private fun initView() {
        binding.ivBack.setSingleOnClickListener { onBackPressed() }
        binding.tvTag.background = GradientDrawable().apply {
            setColor(Color.parseColor("#4EBC27"))
            cornerRadius = DensityUtils.dp(5f).toFloat()
        }

        // recyclerView分割线
        val decoration = MyItemDecoration().apply {
            setDrawLastDivider(true)
        }
        binding.rvPayWay.addItemDecoration(decoration)
        // pay() treats the adapter's selected index 0 as WeChat and 1 as Alipay.
        mPayAdapter = SubjectPayWayAdapter(this)
        binding.rvPayWay.adapter = mPayAdapter
        // 直播推送
        binding.ivNotifyMe.setOnClickListener { toggleSelected(it) }

        // 支付
        binding.pay.setSingleOnClickListener {
            // Without the agreement ticked no request is made and no loading dialog opens.
            if (!binding.cbProtocol.isChecked) {
                ToastUtils.show("请阅读并勾选专题课程购买协议")
                return@setSingleOnClickListener
            }
            pay()
        }
        // 课程章节
        binding.tvSelectClassContent.setSingleOnClickListener {
            val detailBean = intent!!.getParcelableExtra<SubjectDetailBean>("KEY_DATA")!!
            // Edits come back either through onActivityResult with request code 50 or through the
            // SubjectDetailProvider event.
            SubjectCourseSelectActivity.start(this@SubjectPayConfirmActivity, detailBean)
        }
        // ClickableSpan_点击text的一部分文字响应事件
        val checkBox = binding.cbProtocol
        val spannableStringBuilder = SpannableStringBuilder("我已经阅读并知晓")
        spannableStringBuilder.append("《专题课程购买协议》")
        // Offset 8 is the length of the prefix "我已经阅读并知晓", so the colour and the click target
        // cover exactly the bracketed agreement title.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(DensityUtils.getColor(R.color.main_theme)),
            8,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val aboutTypeDetail =
                    AboutDetailActivity.createIntent(4, "专题课程购买协议")
                this@SubjectPayConfirmActivity.startActivity(aboutTypeDetail)
            }
        }, 8, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        checkBox.text = spannableStringBuilder
        // ClickableSpan only gets taps when the TextView has a LinkMovementMethod.
        binding.cbProtocol.movementMethod = LinkMovementMethod()

        // 更新价格显示
        updatePriceDisplay()
    }

    /**
     * 关闭页面时返回结果
     */
    override fun finish() {
        // Returns the current intent, which carries KEY_DATA and, once showPaySuccessDialog has
        // run, RESULT true.
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    /**
     * 设置返回结果
     */
    private fun setResultData() {
        // A fresh Intent, so only RESULT is carried here, not the subject data.
        val intent = Intent()
        // paySuccess travels under "RESULT", the key the detail screen reads.
        intent.putExtra("RESULT", paySuccess)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * 界面销毁
     */
    override fun onDestroy() {
        //反注册EventBus
        EventBusUtil.unregister(this)
        // Cancels any order, pay-info or status request still running under this screen's tag.
        DisposableManager.getInstance().dispose(requestTag)
        super.onDestroy()
    }

    /**
     * 支付成功后通知刷新
     */
    override fun onStop() {
        super.onStop()
        // Posts SwitchState(true) each time the screen stops after a successful payment, including
        // when the success dialog finishes it.
        if (paySuccess) {
            EventBusUtil.post(SwitchState(true))
        }
    }

    /**
     * 课程选择返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed result with data from request code 50 replaces the subject data.
        if (requestCode == 50 && resultCode == Activity.RESULT_OK && data != null) {
            // 更新列表，1、更新数据
            val detailBean = data.getParcelableExtra<Parcelable>("KEY_DATA")
            // Overwriting the extra means later pay() and price reads see the returned selection.
            intent!!.putExtra("KEY_DATA", detailBean)
            // 更新显示价格
            updatePriceDisplay()
        }
    }

    /**
     * 监听返回，自定义其他逻辑
     */
    override fun onBackPressed() {
        // Sets the RESULT-only result before the default back handling closes the screen.
        setResultData()
        super.onBackPressed()
    }

    /**
     * 界面创建
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        //初始化沉浸式
        ImmersionBar.with(this).transparentStatusBar().statusBarView(binding.status).statusBarDarkFont(true)
            .init()
        // initView runs before bindData, so the EventBus subscribers are only registered after the
        // views are set up.
        initView()
        bindData()
    }

    /**
     * 绑定数据
     *
     */
    private fun bindData() {
        val parcelableExtra = intent!!.getParcelableExtra<SubjectDetailBean>("KEY_DATA")!!
        // 加载图片
        ImageUtil.loadUrlWithPlaceholder(binding.ivImage, parcelableExtra.image, R.drawable.main_placeholder)
        binding.tvName.text = parcelableExtra.title
        binding.tvPrice.text = "￥" + TextFormatter.formatPriceWithUnit(parcelableExtra.price)
        // 已完结
        binding.groupClass.visibility = if (parcelableExtra.isFinish()) View.VISIBLE else View.GONE
        //注册EventBus
        EventBusUtil.register(this)
    }

    /**
     * 微信支付结果
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatPayResult(event: ToggleEvent) {
        // The event's enabled flag is read as the WeChat SDK outcome; on success the order status
        // is still polled before success is shown.
        val wxResult = event.isEnabled()
        if (wxResult) {
            handlePayResult(getString(R.string.main_pay_wechat))
        } else {
            ToastUtils.show(getString(R.string.main_pay_fail))
        }
        hideLoading()
    }

    /**
     * 更新数据
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSelect(event: SubjectDetailProvider) {
        // Same refresh path as onActivityResult, driven by an event instead of a result.
        intent!!.putExtra("KEY_DATA", event.getSubjectDetail())
        updatePriceDisplay()
    }

    /**
     * 购买专题课程
     * kotlin协程
     */
    private fun pay() {
        showLoading("")
        // Work runs on the IO dispatcher; every toast, dialog and loading change switches to Main
        // through withContext or the success dialog's own launch.
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                // 当前专题详情数据
                val detailBean = intent!!.getParcelableExtra<SubjectDetailBean>("KEY_DATA") ?: return@launch
                // 选中的课程
                val selectIds = ArrayList<String>()
                // Example: three selected courses, one already bought, send two ids with buyAll
                // true; deselecting any course makes buyAll false, the same rule as isAll in
                // updatePriceDisplay.
                var buyAll = true
                detailBean.courseList?.forEach {
                    it.course.forEach {
                        if (it.isSelect && !it.hasBuy) {
                            selectIds.add(it.id)
                        }
                        if (!it.isSelect) {
                            buyAll = false
                        }
                    }
                }
                // Nothing unbought is selected, so no order is created and the loading dialog is
                // closed.
                if (selectIds.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.show("请选择要购买的课程")
                        hideLoading()
                    }
                    return@launch
                }
                // 进行支付
                val subjectApi = ServiceLocator.get(SubjectApi::class.java)
                val buyBean = BuySubjectBean()
                buyBean.selectIds = selectIds
                buyBean.buyAll = buyAll
                // The bell toggle from initView decides the live notification flag.
                buyBean.liveNotify = binding.ivNotifyMe.isSelected
                // 网络请求
                val result = subjectApi.buySubject(detailBean.id, buyBean).toResult()
                // 成功
                if (result.hasData()) {
                    val data = result.data!!
                    // 无需支付
                    if (!data.need_pay) {
                        withContext(Dispatchers.Main) { showPaySuccessDialog() }
                    } else {
                        orderNo = data.order_no
                        // orderNo is set first because both pay flows and the later status poll
                        // read it.
                        when (mPayAdapter.getSelectedIndex()) {
                            0 -> payWithWechat()
                            1 -> payWithAlipay()
                        }
                    }
                }
                // 失败
                if (result.hasError()) {
                    val error = result.error!!
                    withContext(Dispatchers.Main) {
                        ToastUtils.show(error.message)
                        hideLoading()
                    }
                }
            }
        }
    }

    /**
     * 显示加载弹窗
     *
     * @param msg
     */
    private fun showLoading(msg: String) {
        // Only the latest dialog is kept; hideLoading cancels that one.
        loadingDialog = DialogHelper.showLoadingWithText(this, msg)
    }

    /**
     * 隐藏加载
     */
    private fun hideLoading() {
        loadingDialog?.cancel()
    }

    /**
     * 微信支付
     *
     */
    private fun payWithWechat() {
        val apiService = HttpClient.getInstance().create(OrderApi::class.java)
        apiService.getWxPayInfo(orderNo).compose(RxSchedulers.ioToMain()).subscribe(object : BeanObserver<WxPayResultBean>(requestTag) {

            override fun onSuccess(item: WxPayResultBean?) {
                // Server pay fields are copied into the SDK bean; the outcome arrives later as a
                // ToggleEvent in wechatPayResult.
                item?.let {
                    val wxPayBean = WxPayBean()
                    wxPayBean.appId = "YOUR_WECHAT_APP_ID"
                    wxPayBean.partnerid = item.payInfo.partnerid
                    wxPayBean.packageName = item.payInfo.`package`
                    wxPayBean.prepayid = item.payInfo.prepayid
                    wxPayBean.timestamp = item.payInfo.timestamp
                    wxPayBean.sign = item.payInfo.sign
                    wxPayBean.nonceStr = item.payInfo.noncestr
                    order = item.order
                    // 调用支付授权
                    WxPayApi.pay(wxPayBean)
                    hideLoading()
                }
            }

            // A failed pay-info request toasts the failure and closes the loading dialog.
            override fun onError(e: Throwable) {
                super.onError(e)
                showPayFailed()
            }
        })
    }

    /**
     * 支付宝支付
     *
     */
    private fun payWithAlipay() {
        val apiService = HttpClient.getInstance().create(OrderApi::class.java)
        apiService.getAliPayInfo(orderNo).compose(RxSchedulers.ioToMain()).subscribe(object : BeanObserver<AliPayResultBean>(requestTag) {

            override fun onSuccess(item: AliPayResultBean?) {
                item?.let {
                    order = item.order
                    // The SDK outcome comes back through this Observer; success goes to
                    // onAliPaySuccess and status polling, anything else to showPayFailed.
                    AlipayHelper.pay(
                        this@SubjectPayConfirmActivity,
                        item.payInfo,
                        true,
                        object : Observer<PayResult> {
                            override fun onSubscribe(d: Disposable) {

                            }

                            override fun onNext(t: PayResult) {
                                if (t.isSuccess()) {
                                    onAliPaySuccess()
                                } else {
                                    showPayFailed()
                                }
                            }

                            override fun onError(e: Throwable) {
                                showPayFailed()
                            }

                            override fun onComplete() {
                                hideLoading()
                            }
                        })
                }
            }

            // Closes the loading dialog once the pay-info request completes.
            override fun onComplete() {
                hideLoading()
            }
        })
    }

    /**
     * 支付宝支付成功
     *
     */
    private fun onAliPaySuccess() {
        handlePayResult(getString(R.string.main_pay_ali))
    }

    /**
     * 支付失败
     *
     */
    private fun showPayFailed() {
        ToastUtils.show(getString(R.string.main_pay_fail))
        hideLoading()
    }

    /**
     * 显示支付成功的弹窗
     *
     */
    private fun showPaySuccessDialog() {
        // Marks the intent so finish() hands RESULT true back to the caller.
        intent.putExtra("RESULT", true)
        // Launched on Main because the caller may be the IO coroutine in pay() or a main-thread
        // callback.
        lifecycleScope.launch(Dispatchers.Main) {
            hideLoading()
            paySuccess = true
            val dialog = Dialog(this@SubjectPayConfirmActivity, R.style.main_dialog_style)
            dialog.setContentView(R.layout.main_dialog_pay_success)
            val tvButton = dialog.findViewById<View>(R.id.tvButton)
            tvButton.setOnClickListener {
                dialog.cancel()
                finish()
            }
            val vBg = dialog.findViewById<View>(R.id.vBg)
            tvButton.background = GradientDrawable().apply {
                cornerRadius = DensityUtils.dp(18f).toFloat()
                setColor(DensityUtils.getColor(R.color.main_theme))
            }
            vBg.background = GradientDrawable().apply {
                cornerRadius = DensityUtils.dp(24f).toFloat()
                setColor(Color.WHITE)
            }
            // Not cancelable, so the button is the only way out, and it also finishes the screen.
            dialog.setCancelable(false)
            dialog.show()
            // Width is set after show(), to 80% of the screen through DialogUtils.
            DialogUtils.setWidthRatio(this@SubjectPayConfirmActivity, dialog, 0.8f)
        }
    }

    /**
     * 切换选中状态
     *
     * @param view
     */
    private fun toggleSelected(view: View) {
        // Flips the view's selected state on each tap.
        view.isSelected = !view.isSelected
    }

    companion object {

        /**
         * 启动Activity
         *
         * @param activity 调用该activity的Activity
         * @param orderInfoBean 参数
         */
        fun start(activity: Activity, orderInfoBean: SubjectDetailBean) {
            val intent = Intent(activity, SubjectPayConfirmActivity::class.java)
            // Every course is marked selected before launch, so the screen opens with a full
            // selection and the full subject price; this changes the caller's bean itself.
            orderInfoBean.courseList?.forEach {
                it.course.forEach {
                    it.isSelect = true
                }
            }
            intent.putExtra("KEY_DATA", orderInfoBean)
            // The caller receives this screen's result under request code 32.
            activity.startActivityForResult(intent, 32)
        }
    }
}
