/*
 * Base activity for screens with a toolbar, an add button and a vertical list. initView gives the
 * status bar and the title bar one container color, routes add-button taps to the subclass's
 * action, and sets up the recycler view with a linear layout manager and an item decoration. Only
 * after that does it call loadItems. Subclasses supply the title, the click action and the
 * loading, and they hold the adapter and itemList declared here.
 */
package com.lorrovia.cloud.main.ui.base

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrovia.cloud.main.R
import app.util.DensityUtils
import app.util.StatusBarUtil
import com.lorrovia.cloud.main.ui.menu.ItemBean
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.lorrovia.cloud.module_service.base.widget.MyItemDecoration
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter

abstract class BaseListWithButtonActivity : BaseModuleActivity() {
    protected lateinit var adapter: BaseRecyclerAdapter<ItemBean>

    protected lateinit var itemList: List<ItemBean>
    protected abstract fun getToolbarTitle(): String
    protected abstract fun onActionButtonClick()
    protected abstract fun loadItems()
    override fun initView() {
        val toolbarColor: Int = DensityUtils.getColor(R.color.bg_container)
        StatusBarUtil.setStatusBarColor(this, toolbarColor)
        initTitleBar(getToolbarTitle())
        getTitleBar()?.setContainerColor(toolbarColor)

        val btAdd: TextView = findViewById<TextView>(R.id.bt_add)
        btAdd.setText(getString(R.string.add))
        btAdd.setOnClickListener { view: View -> onActionButtonClick() }

        val recyclerView: RecyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.addItemDecoration(MyItemDecoration())

        // Called last, so the subclass loads into a list whose layout manager and decoration are
        // already set.
        loadItems()
    }

    override fun getLayoutId(): Int = R.layout.activity_flight_mode
}
