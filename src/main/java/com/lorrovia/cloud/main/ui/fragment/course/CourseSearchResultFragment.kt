/*
 * Shows a paged list of courses matching a search term or a course type passed in arguments, and
 * lets the user narrow it through a three-item menu bar for sort order, course type and filters.
 * Every control writes into one shared query object, resets the page counter where needed and asks
 * the presenter for a list. The presenter answers through showQueryList, which replaces or appends
 * rows and advances the page. Each menu item opens its own popup into a shared container, opening
 * one closes the others, and a menu item's tag records whether its popup is open. Popups are
 * inflated on first use and reused afterwards.
 */
package com.lorrovia.cloud.main.ui.fragment.course

import android.view.View
import android.view.ViewStub
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.bean.CourseMenuBean
import com.lorrovia.cloud.main.bean.CourseQueryParamsBean
import com.lorrovia.cloud.main.bean.CourseTypeBean
import com.lorrovia.cloud.main.bean.ShareInfoBean
import com.lorrovia.cloud.main.common.CourseSortOrder
import com.lorrovia.cloud.main.ui.adapter.CourseAdapter
import com.lorrovia.cloud.main.ui.contract.CourseDetailContract
import com.lorrovia.cloud.main.ui.contract.CourseDetailView
import com.lorrovia.cloud.main.ui.menu.ItemBean
import com.dranorix.lib.ui.base.BaseMvpFragment
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder
import app.util.DensityUtils
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection

class CourseSearchResultFragment : BaseMvpFragment<CourseDetailContract.P>(), CourseDetailView {

    /**
     * Indexes into the menu list built by initMenu, whose order is sort, type, filter; these
     * values must stay in step with that order.
     */
    private val itemPosType = 1
    private val itemPosFilter = 2
    private var itemPosSort = 0
    /**
     * Label of the selected type. The type menu item shows it when its popup closes, and the type
     * popup highlights the entry whose name equals it.
     */
    private lateinit var courseType: String
    private lateinit var mMenuAdapter: BaseRecyclerAdapter<ItemBean>
    /**
     * Text of the selected sort option. The sort popup highlights the option whose text equals it,
     * and a pick equal to it sends no new query.
     */
    private lateinit var sortText: String
    /**
     * Popup views are null until first opened, then kept and re-added to the container on each
     * later open.
     */
    private var typePopView: View? = null
    private var sortPopView: View? = null
    private var filterPopView: View? = null

    /**
     * Stays null until the presenter delivers the types, and until then the type menu item does
     * nothing when clicked.
     */
    private var mCourseTypeList: List<CourseTypeBean>? = null
    /**
     * Single query state shared by the type, sort and filter controls and the refresh listener;
     * each query sends its current contents.
     */
    private val paramsBean = CourseQueryParamsBean()
    private lateinit var mContentAdapter: CourseAdapter
    /**
     * Page to request next. showQueryList increments it after each result, so once the first page
     * arrives it is 2 and a bottom pull asks for page 2.
     */
    private var currentPage = 1

    override fun getPresenterClass(): Class<CourseDetailContract.P> =
        CourseDetailContract.P::class.java

    override fun getContentView() = R.layout.main_fragment_course_search_result

    /**
     * Reads the search input, fetches the first page of 20 and loads the course types. A
     * CourseTypeBean argument sets the type filter and the type menu label, while a String becomes
     * the title filter. Index 1 is the type item, and mMenuAdapter must already be built by
     * initMenu or the lateinit access throws.
     */
    override fun initData() {
        arguments?.let {
            it.get("KEY_DATA")?.let { data ->
                when (data) {
                    is CourseTypeBean -> {
                        paramsBean.setTypeId(data.id)
                        courseType = data.name!!
                        mMenuAdapter.items[1].apply {
                            text = data.name!!
                        }
                        mMenuAdapter.refreshItem(1)
                    }
                    is String -> {
                        paramsBean.setTitle(data)
                    }
                }
            }
        }
        paramsBean.setLimit("20")
        paramsBean.setPage(currentPage.toString())
        mPresenter.queryCourseList(paramsBean)
        mPresenter.loadCourseTypes()
    }

    override fun initView() {
        view!!.findViewById<SwipyRefreshLayout>(R.id.refreshLayout).apply {
            setColorSchemeColors(DensityUtils.getColor(R.color.main_refresh_color))
            // Pulling from the top starts again at the first page, pulling from the bottom loads the next one
            setOnRefreshListener { direction ->
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    currentPage = 1
                }
                // A bottom pull reuses currentPage, which already points one past the last loaded
                // page.
                paramsBean.setPage(currentPage.toString())
                mPresenter.queryCourseList(paramsBean)
            }
        }
        // initMenu must run before anything touches mMenuAdapter.
        initMenu()

        view!!.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(mActivity)
            val list = arrayListOf<CourseDetailBean>()
            // Starts empty; showQueryList fills it.
            mContentAdapter = CourseAdapter(mActivity, list)
            adapter = mContentAdapter
        }
    }

    /**
     * Each closing helper clears its item's open flag, redraws that menu cell and detaches the
     * popup. They are also called for popups that are not open, which is how opening one popup
     * closes the others.
     */
    private fun removeFilterView() {
        mMenuAdapter.items[itemPosFilter].tag = false
        mMenuAdapter.refreshItem(itemPosFilter)
        view!!.findViewById<FrameLayout>(R.id.flPopContainer).removeView(filterPopView)
    }

    private fun removeSortView() {
        mMenuAdapter.items[itemPosSort].tag = false
        mMenuAdapter.refreshItem(itemPosSort)
        view!!.findViewById<FrameLayout>(R.id.flPopContainer).removeView(sortPopView)
    }

    /**
     * Also puts the chosen type label back on the menu item.
     */
    private fun removeTypeView() {
        mMenuAdapter.items[itemPosType].apply {
            tag = false
            text = courseType
        }
        mMenuAdapter.refreshItem(itemPosType)
        view!!.findViewById<FrameLayout>(R.id.flPopContainer).removeView(typePopView)
    }

    /**
     * Builds the three menu items in the order the position fields assume, each starting closed,
     * and records the initial sort and type labels from their texts. Each item's click goes to its
     * own callback.
     */
    private fun initMenu() {
        val item1 = ItemBean(getString(R.string.main_sort_time), 0) { showSortView(it) }
            .apply { tag = false }
        sortText = item1.text
        val item2 = ItemBean(getString(R.string.main_all), 0) { showTypeView(it) }
            .apply { tag = false }
        courseType = item2.text
        val item3 = ItemBean(getString(R.string.main_filter), 0) { showFilterView(it) }
            .apply { tag = false }
        val list = arrayListOf(item1, item2, item3)
        mMenuAdapter = object : BaseRecyclerAdapter<ItemBean>(
            mActivity, list, R.layout.main_item_course_menu
        ) {
            override fun bindItem(holder: BaseViewHolder, itemBean: ItemBean, i: Int) {
                holder.findView<TextView>(R.id.tvMenu)?.apply {
                    text = itemBean.text
                    // The cast relies on every item's tag being a Boolean, which all three are
                    // given here and which the show and remove methods keep.
                    isSelected = itemBean.tag as Boolean
                }
            }
        }.apply {
            setOnItemClickListener { _, itemBean, _ ->
                itemBean.onItemClick(itemBean)
            }
        }
        view!!.findViewById<RecyclerView>(R.id.rvMenu).apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // One column per item, so the three items sit in a single row.
            layoutManager = GridLayoutManager(mActivity, list.size)
            adapter = mMenuAdapter
        }
    }

    /**
     * Caches the filter popup's views. It is stored as the popup's tag and read back by
     * setFilterViewParams and showFilterView.
     */
    inner class Holder {
        lateinit var tvFree: TextView
        lateinit var tvData: TextView
        lateinit var tvTry: TextView
        lateinit var tvToll: TextView
        lateinit var tvReset: TextView
        lateinit var tvSubmit: TextView
        lateinit var llContent: LinearLayout
    }

    /**
     * Redraws the filter popup from paramsBean. getIsFree is three-valued: true selects free,
     * false selects paid, and null selects neither.
     */
    private fun setFilterViewParams() {
        val holder = filterPopView!!.tag as Holder
        when (paramsBean.getIsFree()) {
            true -> {
                holder.tvFree.isSelected = true
                holder.tvToll.isSelected = false
            }
            false -> {
                holder.tvFree.isSelected = false
                holder.tvToll.isSelected = true
            }
            else -> {
                holder.tvFree.isSelected = false
                holder.tvToll.isSelected = false
            }
        }
        holder.tvTry.isSelected = paramsBean.getTrySee()
        holder.tvData.isSelected = paramsBean.getHasData()
    }

    /**
     * Toggles the filter popup. On first open it inflates and wires the views. Each option writes
     * to paramsBean at once, but no query is sent until submit, so closing by tapping outside
     * leaves the choices in place for the next query.
     */
    private fun showFilterView(item3: ItemBean) {
        if (item3.tag == true) {
            removeFilterView()
            return
        }
        item3.tag = true
        mMenuAdapter.refreshItem(itemPosFilter)
        if (filterPopView == null) {
            filterPopView = View.inflate(mActivity, R.layout.main_pop_course_filter, null)
            filterPopView?.setOnClickListener {
                removeFilterView()
            }
            filterPopView?.apply {
                val holder = Holder()
                holder.tvReset = findViewById<TextView>(R.id.tvReset).apply {
                    setOnClickListener {
                        paramsBean.reset()
                        setFilterViewParams()
                    }
                }
                holder.tvSubmit = findViewById<TextView>(R.id.tvSubmit).apply {
                    setOnClickListener {
                        removeFilterView()
                        // Filters change the result set, so loading starts again from the first
                        // page.
                        currentPage = 1
                        paramsBean.setPage(currentPage.toString())
                        mPresenter.queryCourseList(paramsBean)
                    }
                }
                holder.tvTry = findViewById<TextView>(R.id.tvTry).apply {
                    setOnClickListener {
                        isSelected = !isSelected
                        paramsBean.setTrySee(isSelected)
                    }
                }
                holder.tvData = findViewById<TextView>(R.id.tvData).apply {
                    setOnClickListener {
                        isSelected = !isSelected
                        paramsBean.setHasData(isSelected)
                    }
                }
                // Free and paid exclude each other; neither selected means no price filter
                holder.tvFree = findViewById<TextView>(R.id.tvFree).apply {
                    setOnClickListener {
                        holder.tvToll.isSelected = false
                        isSelected = !isSelected
                        paramsBean.setIsFree(if (isSelected) true else null)
                    }
                }
                holder.tvToll = findViewById<TextView>(R.id.tvToll).apply {
                    setOnClickListener {
                        holder.tvFree.isSelected = false
                        isSelected = !isSelected
                        paramsBean.setIsFree(if (isSelected) false else null)
                    }
                }
                // Swallows clicks so that only the area outside the content closes the popup
                holder.llContent = findViewById<LinearLayout>(R.id.llContent).apply {
                    setOnClickListener { }
                }
                tag = holder
            }
        }
        // Closes the other two popups, then syncs the option states to paramsBean before showing,
        // since the parameters may have changed since the last open.
        removeTypeView()
        removeSortView()
        setFilterViewParams()
        val holder = filterPopView!!.tag as Holder
        holder.llContent.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.main_pop_in))
        view!!.findViewById<FrameLayout>(R.id.flPopContainer).addView(filterPopView)
    }

    /**
     * Toggles the sort popup. Options are string resource ids from CourseSortOrder.sortOptions,
     * shown as text and matched against sortText.
     */
    private fun showSortView(item1: ItemBean) {
        if (item1.tag == true) {
            removeSortView()
            return
        }
        item1.tag = true
        mMenuAdapter.refreshItem(itemPosSort)
        if (sortPopView == null) {
            sortPopView = View.inflate(mActivity, R.layout.main_pop_course_sort, null)
            sortPopView!!.setOnClickListener {
                removeSortView()
            }
            sortPopView!!.findViewById<RecyclerView>(R.id.recyclerView).apply {
                layoutManager = LinearLayoutManager(mActivity)
                adapter = object : BaseRecyclerAdapter<Int>(
                    mActivity, CourseSortOrder.sortOptions, R.layout.main_item_course_sort
                ) {
                    override fun bindItem(holder: BaseViewHolder, item: Int, i: Int) {
                        holder.findView<TextView>(R.id.tvName).apply {
                            text = DensityUtils.getString(item)
                            isSelected = sortText == text
                        }
                    }
                }.apply {
                    setOnItemClickListener { _, itemBean, _ ->
                        item1.tag = false
                        val str = DensityUtils.getString(itemBean)
                        // Choosing the current order only closes the popup. A new one updates the
                        // menu label, restarts at page 1 and sends the sort key.
                        if (str != sortText) {
                            sortText = str
                            item1.apply {
                                text = str
                            }
                            currentPage = 1
                            paramsBean.setPage(1.toString()).setSort(CourseSortOrder.toSortKey(itemBean))
                            mPresenter.queryCourseList(paramsBean)
                        }
                        mMenuAdapter.refreshItem(itemPosSort)
                        removeSortView()
                    }
                }
            }
        }
        removeTypeView()
        removeFilterView()
        val recyclerView = sortPopView!!.findViewById<RecyclerView>(R.id.recyclerView)
        // Rebinds so the highlight follows sortText as it is now.
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.startAnimation(
            AnimationUtils.loadAnimation(
                mActivity, R.anim.main_pop_in
            )
        )
        view!!.findViewById<FrameLayout>(R.id.flPopContainer).addView(sortPopView)
    }

    /**
     * Toggles the type popup, which shows the types in three columns.
     */
    private fun showTypeView(item2: ItemBean) {
        if (item2.tag == true) {
            removeTypeView()
            return
        }
        // The type popup only opens once the course types have been loaded
        mCourseTypeList?.let {
            item2.tag = true
            mMenuAdapter.refreshItem(itemPosType)
            if (typePopView == null) {
                typePopView = View.inflate(mActivity, R.layout.main_pop_course_type, null)
                typePopView?.setOnClickListener {
                    removeTypeView()
                }
                typePopView?.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
                    layoutManager = GridLayoutManager(mActivity, 3)
                    adapter = object : BaseRecyclerAdapter<CourseTypeBean>(
                        mActivity, mCourseTypeList, R.layout.main_item_course_type
                    ) {
                        override fun bindItem(
                            holder: BaseViewHolder, itemBean: CourseTypeBean, i: Int
                        ) {
                            holder.findView<TextView>(R.id.tvName).apply {
                                text = itemBean.name
                                isSelected = itemBean.name == courseType
                            }
                        }
                    }.apply {
                        setOnItemClickListener { _, bean, _ ->
                            courseType = bean.name!!
                            paramsBean.setTypeId(bean.id)
                            currentPage = 1
                            paramsBean.setPage(currentPage.toString())
                            mPresenter.queryCourseList(paramsBean)
                            removeTypeView()
                        }
                    }
                }
            }
            removeSortView()
            removeFilterView()
            val recyclerView = typePopView!!.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.adapter?.notifyDataSetChanged()
            recyclerView.startAnimation(
                AnimationUtils.loadAnimation(
                    mActivity, R.anim.main_pop_in
                )
            )
            view!!.findViewById<FrameLayout>(R.id.flPopContainer).addView(typePopView)
        }
    }

    /**
     * These overrides only forward to the inherited implementation.
     */
    override fun addFavoriteSuccess() {
        super.addFavoriteSuccess()
    }

    override fun buySuccess() {
        super.buySuccess()
    }

    override fun cancelFavoriteSuccess() {
        super.cancelFavoriteSuccess()
    }

    override fun getCourseDetailError() {
        super.getCourseDetailError()
    }

    /**
     * Once this runs, the type menu item can open its popup.
     */
    override fun getCourseTypeSuccess(data: MutableList<CourseTypeBean>) {
        mCourseTypeList = data
    }

    override fun showCourseMenu(bean: CourseMenuBean) {
        super.showCourseMenu(bean)
    }

    /**
     * Stops the refresh indicator started by showLoading or by a pull.
     */
    override fun hideLoading() {
        view!!.findViewById<SwipyRefreshLayout>(R.id.refreshLayout).isRefreshing = false
    }

    override fun showCourseDetail(bean: CourseDetailBean) {
        super.showCourseDetail(bean)
    }

    /**
     * Shows the error layout, inflating its stub the first time; flError is looked up only after
     * that inflation.
     */
    override fun showErrorView() {
        view?.apply {
            // The stub is only found until it has been inflated once
            if (findViewById<View>(R.id.vsError) != null) {
                findViewById<ViewStub>(R.id.vsError).inflate()
            }
        }
        view!!.findViewById<FrameLayout>(R.id.flError).visibility = View.VISIBLE
    }

    override fun showLoading() {
        view!!.findViewById<SwipyRefreshLayout>(R.id.refreshLayout).isRefreshing = true
    }

    /**
     * Hides the error layout only once the stub has been inflated. Page 1 replaces the rows and
     * shows the empty text when nothing came back, while later pages append or show a toast when
     * empty. currentPage advances on every result, empty ones included.
     */
    override fun showQueryList(queryList: List<CourseDetailBean>) {
        if (view?.findViewById<View>(R.id.vsError) == null) {
            view!!.findViewById<FrameLayout>(R.id.flError).visibility = View.GONE
        }
        if (currentPage == 1) {
            view!!.findViewById<TextView>(R.id.tvEmpty).visibility =
                if (queryList.isEmpty()) View.VISIBLE else View.INVISIBLE
            mContentAdapter.setItems(queryList)
        } else {
            if (queryList.isEmpty()) {
                showToast(DensityUtils.getString(R.string.main_no_more_data))
            } else {
                mContentAdapter.addItems(queryList)
            }
        }
        currentPage++
    }

    override fun showShareDialog(bean: ShareInfoBean) {
        super.showShareDialog(bean)
    }

    override fun toPay(string: String) {
        super.toPay(string)
    }
}
