/*
 * Lets the user pick which courses of a subject to buy, shows a running count and price summary,
 * and returns the edited SubjectDetailBean to the caller. start launches the screen for a result
 * with request code 50, passing the bean under "KEY_DATA". The courses' isSelect flags are the
 * shared state: adapter item clicks and the select-all button change them, and each change is
 * followed by updateSummary. Submit puts the same mutated bean back and finishes with RESULT_OK,
 * while back finishes without setting a result.
 */
package com.lorrovia.cloud.main.ui.subject

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AppCompatActivity
import app.resource.ColorRes
import app.util.DensityUtils
import app.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.lorrovia.cloud.main.databinding.ActivitySubjectPaySelectCourseBinding
import com.lorrovia.cloud.main.ui.subject.adapter.SubjectPayCourseMenuAdapter
import com.lorrovia.cloud.main.ui.subject.bean.SubjectChapterBean
import com.lorrovia.cloud.main.ui.subject.bean.SubjectCourseBean
import com.lorrovia.cloud.main.ui.subject.bean.SubjectDetailBean
import com.lorrovia.cloud.module_service.ext.activityViewBinding
import com.lorrovia.cloud.module_service.ext.setSingleOnClickListener

class SubjectCourseSelectActivity : AppCompatActivity(){

    private val bindingDelegate:ActivitySubjectPaySelectCourseBinding by activityViewBinding(
        ActivitySubjectPaySelectCourseBinding::class.java
    )

    /**
     * Every item click recomputes the footer from the isSelect flags as the adapter's click leaves
     * them.
     */
    private val menuAdapter:SubjectPayCourseMenuAdapter by lazy {
        SubjectPayCourseMenuAdapter(this).apply {
            setOnItemClick {
                updateSummary()
            }
        }
    }

    private val detailBean:SubjectDetailBean by lazy {
        intent.getParcelableExtra<SubjectDetailBean>("KEY_DATA")!!
    }

    companion object{
        fun start(activity: Activity,orderInfoBean:SubjectDetailBean){
            val intent = Intent(activity,SubjectCourseSelectActivity::class.java)
            intent.putExtra("KEY_DATA",orderInfoBean)
            activity.startActivityForResult(intent,50)
        }
    }

    /**
     * Unlike the list screen, every chapter opens at once. The two lists stay index-aligned for
     * setData.
     */
    private fun bindCourses(){
        val dataList = mutableListOf<List<SubjectCourseBean>>()
        val groupList = mutableListOf<SubjectChapterBean>()

        detailBean.courseList?.forEach {
            groupList.add(it)
            dataList.add(it.course)
        }
        menuAdapter.setData(groupList,dataList)
        if(detailBean.courseList.isNullOrEmpty().not()){
            menuAdapter.expandAll()
        }

    }

    /**
     * A course counts toward totalCount if it is selected or already bought, but only selected,
     * unbought courses add to realPrice. One course that is neither clears isSelectAll, which
     * stays true when there are no courses at all.
     */
    private fun updateSummary(){

        var totalCount = 0
        var isSelectAll = true

        var realPrice = 0

        detailBean.courseList?.forEach {
            it.course.forEach {
                if(it.isSelect or it.hasBuy){
                    totalCount++
                    if(it.isSelect && !it.hasBuy){
                        realPrice += it.price
                    }

                }else{
                    isSelectAll = false
                }
                val price = it.price
            }
        }

        // Amounts are shown as the stored integer divided by 100 as a Float, so 12900 displays as
        // 129.0.
        val originPrice = detailBean.price
        val selectCount = "已选($totalCount)  累计:￥"
        // When every course is covered, the footer shows the whole-subject price. A discount line
        // appears only when the picked courses sum to more: realPrice 15000 against originPrice
        // 12900 shows 已优惠￥21.0.
        if(isSelectAll){
            val sb = SpannableStringBuilder(selectCount)
            sb.append((originPrice/100.0f).toString())
            sb.setSpan(ForegroundColorSpan(DensityUtils.getColor(ColorRes.priceHighlight)),selectCount.length,sb.length,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            bindingDelegate.tvSelectCount.text = sb

            val discount = realPrice - originPrice
            if(discount>0){
                val text = SpannableString("已优惠￥${(discount/100.0f)}")
                // Start index 3 is the ￥ sign after the three-character label, so the sign and the
                // amount get the highlight colour.
                text.setSpan(ForegroundColorSpan(DensityUtils.getColor(ColorRes.priceHighlight)),3,text.length,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                bindingDelegate.tvDiscount.text = text

            }else{
                bindingDelegate.tvDiscount.text = ""
            }


        }else{


            // A partial pick that already costs more than the full subject is shown at
            // originPrice, with the difference as the discount and a toast suggesting the full
            // set.
            if(realPrice > originPrice){
                val sb = SpannableStringBuilder(selectCount)
                sb.append((originPrice/100.0f).toString())
                sb.setSpan(ForegroundColorSpan(DensityUtils.getColor(ColorRes.priceHighlight)),selectCount.length,sb.length,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                bindingDelegate.tvSelectCount.text = sb

                val discount =  realPrice - originPrice
                val text = SpannableString("已优惠￥${discount/100.0f}")
                text.setSpan(ForegroundColorSpan(DensityUtils.getColor(ColorRes.priceHighlight)),3,text.length,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                bindingDelegate.tvDiscount.text = text


                ToastUtils.show("您所勾选的课时价格已超整套课程价格，整套购买更优惠哦！")
            }else{
                // Otherwise the footer shows only the sum of the selected, unbought courses, with
                // no discount.
                val sb = SpannableStringBuilder(selectCount)
                sb.append((realPrice/100.0f).toString())
                sb.setSpan(ForegroundColorSpan(DensityUtils.getColor(ColorRes.priceHighlight)),selectCount.length,sb.length,Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                bindingDelegate.tvSelectCount.text = sb
                bindingDelegate.tvDiscount.text = ""
            }
        }
        // Keeps the select-all icon in step with selections made one at a time in the list.
        bindingDelegate.ivSelectAll.isSelected = isSelectAll


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(bindingDelegate.root)

        ImmersionBar.with(this)
            .transparentBar()
            .statusBarView(bindingDelegate.status)
            .statusBarDarkFont(true)
            .init()

        bindingDelegate.ivBack.setOnClickListener {
           finish()
        }


        // Runs before the adapter is attached to the RecyclerView; this first access creates the
        // lazy adapter and fills it.
        bindCourses()

        bindingDelegate.rvContent.adapter = menuAdapter


        // The icon is flipped first, so its new state is the value written into every course,
        // bought ones included. The rows are redrawn before the summary is recomputed.
        bindingDelegate.ivSelectAll.setSingleOnClickListener { v ->
            v.isSelected = v.isSelected.not()
            detailBean.courseList?.forEach {
                it.course.forEach {
                    it.isSelect = v.isSelected
                }
            }
            menuAdapter.notifyDataSetChanged()
            updateSummary()
        }

        bindingDelegate.tvSubmit.apply {
            background = GradientDrawable().apply {
                setColor(DensityUtils.getColor(ColorRes.submitBackground))
                cornerRadius = DensityUtils.dp2px(16f).toFloat()
            }

            setSingleOnClickListener {
                // Sends back this activity's own intent, now carrying the bean with the user's
                // isSelect choices.
                intent.putExtra("KEY_DATA",detailBean)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        }


        updateSummary()
    }
}
