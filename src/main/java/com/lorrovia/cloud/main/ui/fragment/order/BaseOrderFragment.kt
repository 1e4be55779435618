/*
 * Shows one paged list of the user's orders, filtered by the subclass's query map, and handles the
 * actions on each row. initView must run before initData: it builds the adapter and its listener,
 * creates the presenter and registers for events, and initData then sends the query with the
 * current page. Results come back through the OrderListView callbacks, which move pageNo on or
 * update a single row. An enabled SwitchState event reloads from page 1.
 */
package com.lorrovia.cloud.main.ui.fragment.order

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.ColorRes
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import app.model.SwitchState
import app.session.PageUtils
import app.util.DensityUtils
import app.util.EventBusUtil
import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.bean.LiveDetailBean
import com.lorrovia.cloud.main.bean.OrderDetailBean
import com.lorrovia.cloud.main.ui.activity.money.PayConfirmActivity
import com.lorrovia.cloud.main.ui.adapter.OrderAdapter
import com.lorrovia.cloud.main.ui.contract.OrderContract
import com.lorrovia.cloud.main.ui.contract.OrderListView
import com.lorrovia.cloud.main.ui.subject.SubjectSourceDetailActivity
import com.dranorix.lib.ui.base.BasePageFragment
import com.dranorix.lib.ui.base.PresenterHelper
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import org.greenrobot.eventbus.Subscribe

abstract class BaseOrderFragment : BasePageFragment() ,OrderListView{

    /**
     * Page sent with the next request; it is reset to 1 on a top refresh or an enabled
     * SwitchState, and otherwise set from each result by PageUtils.applyPageResult.
     */
    protected var pageNo = 1
    private var mPresenter: OrderContract.P? = null
    protected lateinit var mAdapter : OrderAdapter
    /**
     * Built once, on first use in initData; the same map is reused and only its page entry is
     * rewritten per request.
     */
    private val queryMap: HashMap<String, String> by lazy { buildQueryMap() }

    private val swipeRefreshLayout: SwipyRefreshLayout
        get() = view?.findViewById<View>(ViewIds.swipeRefreshLayout) as SwipyRefreshLayout

    private val orderRecyclerView: RecyclerView
        get() = view?.findViewById<View>(ViewIds.orderRecyclerView) as RecyclerView

    protected override fun getContentView() = ResourceIdsPrimary.fragmentOrderList

    protected override fun initData() {
        queryMap["page"] = pageNo.toString()
        mPresenter!!.loadOrderList(queryMap)
    }

    protected override fun initView() {
        swipeRefreshLayout.setColorSchemeColors(DensityUtils.getColor(ColorRes.colorAccent))
        swipeRefreshLayout.setOnRefreshListener {
            // A pull from the top starts over at page 1; a pull from the bottom keeps pageNo,
            // which the last result moved on, so the next page is loaded.
            if (it == SwipyRefreshLayoutDirection.TOP) {
                pageNo = 1
            }
            initData()
        }

        orderRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        mAdapter = OrderAdapter(mActivity)
        mAdapter.setListener(object : OrderAdapter.OrderActionListener{
            override fun onConfirm(bean: OrderDetailBean,position:Int) {
                // The row position goes with the request so cancelSuccess can update that row
                // without a reload.
                mPresenter?.cancelOrder(bean.order_no,position)
            }

            override fun onCancel(bean: OrderDetailBean,position: Int) {
                // deleteSuccess gets the position back and removes that row.
                mPresenter?.deleteOrder(bean.order_no,position)
            }

            override fun onPay(bean: OrderDetailBean,position: Int) {
                // Course and live orders open payment confirmation with a detail bean copied from
                // the order item and marked not free; subject orders open the source detail; any
                // other type does nothing.
                when(bean.type){
                    "course"-> {
                        val courseDetailBean = CourseDetailBean()
                        courseDetailBean.cover_pic = bean.item.cover_pic
                        courseDetailBean.title = bean.item.title
                        courseDetailBean.price = bean.item.price
                        courseDetailBean.isFree = false
                        PayConfirmActivity.start(
                            mActivity, bean.order_no,
                            courseDetailBean
                        )
                    }

                    "live"->{
                        val liveDetailBean = LiveDetailBean()
                        liveDetailBean.cover_pic = bean.item.cover_pic
                        liveDetailBean.title = bean.item.title
                        liveDetailBean.price = bean.item.price
                        liveDetailBean.isFree = false
                        PayConfirmActivity.start(
                            mActivity, bean.order_no,
                            liveDetailBean
                        )
                    }

                    "subject"-> {
                        SubjectSourceDetailActivity.start(bean.source_id, mActivity)
                    }

                }

            }
        })
        orderRecyclerView.adapter = mAdapter

        mPresenter = OrderContract.P()
        mPresenter!!.attachView(this)
        EventBusUtil.register(this)
    }

    override fun showLoading() {
        swipeRefreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun showOrderList(data: List<OrderDetailBean>) {
        pageNo = PageUtils.applyPageResult(pageNo, mAdapter, data)
        // When the page number comes back as 2 but the first item's id fails isValidId, it steps
        // back to 1 so the next load asks for page 1 again.
        if (pageNo == 2 && !PageUtils.isValidId(data.first().id)) {
            pageNo--
        }
    }

    override fun deleteSuccess(position: Int) {
        mAdapter.removeItem(position)
    }

    override fun cancelSuccess(position: Int) {
        // Only the local item's status changes and that row is redrawn; the list is not fetched
        // again.
        mAdapter.getItems()[position].status = "cancel"
        mAdapter.refreshItem(position)
    }

    @Subscribe
    fun paySuccess(event: SwitchState) {
        // Reloads from page 1; a disabled state is ignored.
        if (event.isEnabled) {
            pageNo = 1
            initData()
        }
    }

    override fun onDestroyView() {
        PresenterHelper.destroyPresenter(mPresenter)
        EventBusUtil.unregister(this)
        super.onDestroyView()
    }

    /**
     * Called once, lazily, when queryMap is first read; subclasses add their status filter to the
     * default page parameters.
     */
    abstract fun buildQueryMap(): HashMap<String, String>
}
