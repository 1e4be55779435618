/*
 * Search entry screen with a saved history of past queries. The history is a JSON array of strings
 * stored under "SP_QUERY_HISTORY" in SpUtil, loaded once in initData into searchHistory and drawn
 * as tappable tags in a FlowLayout. An editor action in the search box, or a tap on a tag, runs
 * performSearch. performSearch adds a new key, saves the list, opens CourseSearchResultActivity
 * with the key under "KEY_DATA" and redraws the tags. This screen stays on the back stack, and
 * onRestart refocuses the box and reopens the keyboard on return.
 */
package com.lorrovia.cloud.main.ui.activity.course

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resource.ColorRes
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import app.util.DensityUtils
import app.util.KeyboardUtils
import app.util.SpUtil
import app.util.StatusBarUtil
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.dranorix.lib.util.gson.GsonHelper
import com.dranorix.lib.view.custom.FlowLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CourseSearchActivity : BaseModuleActivity()
{
    /**
     * Null until the history is loaded or the first search runs. Clearing the history empties this
     * list in place rather than replacing it.
     */
    private var searchHistory: MutableList<String>? = null


    override fun getLayoutId(): Int = ResourceIdsPrimary.activity_course_search

    override fun initView()
    {
        StatusBarUtil.setStatusBarLightMode(window, true)
        StatusBarUtil.setStatusBarColor(this, DensityUtils.getColor(ColorRes.status_bar_background))

        findViewById<FlowLayout>(ViewIds.flow_history).apply {
            setHorizontalSpacing(DensityUtils.dp2px(10.0f))
            setVerticalSpacing(DensityUtils.dp2px(10.0f))
            setMaxLine(10)
        }

        findViewById<TextView>(ViewIds.tv_clear_history).setOnClickListener { onClearHistoryClick() }
        findViewById<TextView>(ViewIds.tv_cancel).setOnClickListener { onBackClick() }

        findViewById<EditText>(ViewIds.et_search).setOnEditorActionListener { textView, i, keyEvent ->
            onEditorAction(textView, i, keyEvent)
        }
        findViewById<EditText>(ViewIds.et_search).requestFocus()
    }

    override fun initData()
    {
        val historyStr = SpUtil.get("SP_QUERY_HISTORY", "") as String

        // With nothing stored, the history block stays hidden and searchHistory stays null.
        if (TextUtils.isEmpty(historyStr))
        {
            findViewById<ConstraintLayout>(ViewIds.cl_history).visibility = View.INVISIBLE
        } else
        {
            searchHistory = Gson().fromJson(
                historyStr,
                object : TypeToken<MutableList<String>>()
                {}.type
            )

            showHistory(searchHistory!!)
        }
    }

    //@Override----------------------------------------------------
    override fun onPause()
    {
        KeyboardUtils.hideKeyboard(this, findViewById<EditText>(ViewIds.et_search))
        super.onPause()
    }

    override fun onRestart()
    {
        super.onRestart()
        findViewById<EditText>(ViewIds.et_search).requestFocus()
        KeyboardUtils.showKeyboard(this, findViewById<EditText>(ViewIds.et_search))
    }

    //Logics---------------------------------------------
    private fun performSearch(queryKey: String)
    {
        if (searchHistory == null)
        {
            searchHistory = ArrayList()
        }
        // Keeps entries unique and in first-search order. Repeating a query neither moves it nor
        // rewrites the stored JSON.
        if (!searchHistory!!.contains(queryKey))
        {
            searchHistory!!.add(queryKey)
            SpUtil.put("SP_QUERY_HISTORY", GsonHelper.toJson2(searchHistory))
        }

        KeyboardUtils.hideKeyboard(this, findViewById<EditText>(ViewIds.et_search))
        val intent = Intent(applicationContext, CourseSearchResultActivity::class.java)
        intent.putExtra("KEY_DATA", queryKey)
        startActivity(intent)

        // Redraws after the result screen starts, so the new tag is there when the user comes
        // back.
        showHistory(searchHistory!!)
    }

    /** Fills the tags and shows the block that holds them (and the clear control). */
    private fun showHistory(data: List<String>)
    {
        findViewById<ConstraintLayout>(ViewIds.cl_history).visibility = View.VISIBLE
        findViewById<FlowLayout>(ViewIds.flow_history).removeAllViews()

        // The tags are inflated with no parent, so these params set their size and margins. The
        // same object is shared by every tag.
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        params.marginStart = DensityUtils.dp2px(2.0f)
        params.marginEnd = DensityUtils.dp2px(5.0f)
        params.topMargin = DensityUtils.dp2px(10.0f)

        val itemLayoutId = ResourceIdsPrimary.item_search_history
        for (queryKey in data)
        {
            val tv = layoutInflater.inflate(itemLayoutId, null) as TextView
            tv.maxLines = 1
            tv.text = queryKey
            tv.setOnClickListener { onHistoryTagClick(tv) }
            findViewById<FlowLayout>(ViewIds.flow_history).addView(tv, params)
        }
    }

    //Listeners--------------------------------------
    private fun onBackClick()
    {
        finish()
    }

    /**
     * Any action id triggers a search, and returning true marks the action as handled.
     */
    private fun onEditorAction(textView: TextView, action: Int, keyEvent: KeyEvent?): Boolean
    {
        val searchKey = findViewById<EditText>(ViewIds.et_search).text.toString()
        performSearch(searchKey.trim())
        return true
    }

    private fun onHistoryTagClick(tv: TextView)
    {
        val searchKey = tv.text.toString()
        performSearch(searchKey.trim())
    }

    private fun onClearHistoryClick()
    {
        // Stores an empty string rather than an empty JSON array; initData treats that as no
        // history on the next launch.
        SpUtil.put("SP_QUERY_HISTORY", "")
        searchHistory?.clear()
        findViewById<ConstraintLayout>(ViewIds.cl_history).visibility = View.INVISIBLE
        findViewById<FlowLayout>(ViewIds.flow_history).removeAllViews()
    }
}
