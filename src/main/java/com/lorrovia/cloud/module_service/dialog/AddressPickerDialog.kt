/*
 * Presents a bottom sheet with three linked wheels for picking a province, city and district from
 * the bundled area.json asset, and reports the chosen trio to a listener. onCreate binds the views
 * and registers the wheel listeners, and only then calls loadAddressData, which parses the JSON
 * tree and sets every list and selection from the first entries. Turning the province wheel
 * rebuilds the city wheel, and any city change rebuilds the district wheel through
 * updateDistricts, so lists and selections move down the tree together. Confirm passes the current
 * selections to the listener, and both buttons dismiss the dialog.
 */
package com.lorrovia.cloud.module_service.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorrovia.cloud.main.R
import app.util.AssetUtil
import app.util.DensityUtils
import com.lorrovia.cloud.module_service.base.bean.AddressBean
import com.lorrovia.cloud.module_service.base.bean.CityBean
import com.lorrovia.cloud.module_service.base.bean.DistrictBean
import com.dranorix.lib.util.gson.GsonHelper
import com.dranorix.lib.view.custom.wheel.AbstractWheelTextAdapter
import com.dranorix.lib.view.custom.wheel.OnWheelScrollListener
import com.dranorix.lib.view.custom.wheel.WheelView
import com.google.gson.reflect.TypeToken

/**
 * 地址选择器对话框
 */
class AddressPickerDialog(context: Context) : BottomDialog(context), View.OnClickListener  {
    private lateinit var provinceWheel: WheelView
    private lateinit var cityWheel: WheelView
    private lateinit var districtWheel: WheelView

    private lateinit var confirmView: TextView
    private lateinit var cancelView: TextView
    /**
     * Optional; when null, confirming just closes the dialog.
     */
    private var listener: OnAddressSelectedListener? = null


    /**
     * The full parsed tree: each province holds its cities in children, and each city holds its
     * districts.
     */
    private lateinit var provinceList: List<AddressBean>
    /**
     * Always the children of selectedProvince, so a city wheel index maps straight into this list.
     */
    private lateinit var cityList: List<CityBean>
    private lateinit var districtList: List<DistrictBean>

    /**
     * These three selections are what onClick reports; they are lateinit, so loadAddressData must
     * run before a confirm click can read them.
     */
    private lateinit var selectedProvince: AddressBean

    private lateinit var selectedCity: CityBean
    private lateinit var selectedDistrict: DistrictBean


    /*
     * 初始化地址数据
     */
    private fun loadAddressData() {
        // The asset must hold a JSON array of provinces; the TypeToken keeps the generic ArrayList
        // element type for Gson.
        val areaData = AssetUtil.readAsset("area.json", context)
        provinceList = GsonHelper.fromJsonType<ArrayList<AddressBean>>(areaData,object : TypeToken<ArrayList<AddressBean>>() {}.type)
        // first() needs a non-empty province list whose first province has cities, and the next
        // line needs that city to have districts; otherwise NoSuchElementException is thrown
        // before any selection is set.
        cityList =provinceList.first().children
        districtList= cityList.first().children
        provinceWheel.viewAdapter = ProvinceWheelAdapter(context, provinceList, 0)
        cityWheel.viewAdapter = CityWheelAdapter(context, cityList, 0)
        districtWheel.viewAdapter = DistrictWheelAdapter(context,districtList, 0)
        provinceWheel.currentItem = 0
        // Sets the selections to index 0 on each wheel, matching the adapters just created: the
        // first province, its first city and that city's first district.
        selectedProvince = provinceList.first()
        selectedCity = cityList.first()
        selectedDistrict = districtList.first()
    }

    //更新区
    private fun updateDistricts() {
        // Called after selectedCity changes; rebuilds the district wheel from that city's children
        // and resets it to the top.
        districtList = selectedCity.children
        // An empty district list still leaves selectedDistrict initialized with a placeholder
        // bean, so confirming a city with no districts reports three values.
        selectedDistrict = if (districtList.isNotEmpty()) districtList[0] else DistrictBean("","")
        districtWheel.viewAdapter = DistrictWheelAdapter(districtWheel.context, districtList, 0)
        districtWheel.visibleItems = 5
        districtWheel.currentItem = 0
    }

    //设置监听回调
    fun setOnAddressSelectedListener(listener: OnAddressSelectedListener?) {
        this.listener = listener
    }

    override fun onClick(v: View) {
        // Only the confirm view reports; cancel just falls through to dismiss.
        if (v == confirmView) {
            listener?.onAddressSelected(selectedProvince, selectedCity,selectedDistrict)
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_address_picker)

        provinceWheel = findViewById(R.id.wvLeft)
        cityWheel = findViewById(R.id.wvMid)
        districtWheel = findViewById(R.id.wvRight)

        confirmView = findViewById(R.id.tvConfirm)
        cancelView = findViewById(R.id.tvCancel)

        confirmView.setOnClickListener(this)
        cancelView.setOnClickListener(this)

        // On a province change, the wheel index picks the province, its cities replace cityList
        // and the city wheel resets to 0; moving to index 2, for example, selects provinceList[2],
        // its first city and that city's first district. cityList[0] throws if that province has
        // no cities.
        provinceWheel.addChangingListener { wheel, _, _ ->
            selectedProvince = provinceList.get(wheel.currentItem)
            cityList = selectedProvince.children
            selectedCity = cityList[0]
            cityWheel.viewAdapter = CityWheelAdapter(cityWheel.context, cityList, 0)
            cityWheel. visibleItems =  5
            cityWheel. currentItem = 0
            updateDistricts()
        }

        // Indexes the current cityList, which the province listener has already replaced, then
        // cascades down to the districts.
        cityWheel.addChangingListener { wheel, _, _ ->
            selectedCity = cityList.get(wheel.currentItem)
            updateDistricts()
        }
        // The district selection updates only when a scroll finishes, not on every change; with an
        // empty list, the placeholder from updateDistricts is kept.
        districtWheel.addScrollingListener(object : OnWheelScrollListener {
            override fun onScrollingFinished(wheel: WheelView) {
                if (districtList.isNotEmpty()) {
                    selectedDistrict = districtList[wheel.currentItem]
                }
            }
            override fun onScrollingStarted(wheel: WheelView) {}
        })
        // Runs after the findViewById calls, so the lateinit wheels it assigns adapters to are
        // already initialized.
        loadAddressData()
    }

    /**
     * 省份数据Adapter
     */
    private inner class ProvinceWheelAdapter(context: Context, items: List<AddressBean>,currentItem:Int) :
        AbstractWheelTextAdapter(context, R.layout.item_wheel_text, 0,currentItem,16,12) {
        private var items: List<AddressBean> = items
        override fun getItemsCount(): Int {
            return items.size

        }

        /**
         * Restyles every child view: a child whose tag, cast to Int, equals index gets
         * selectedTextSize and the rest get normalTextSize, while all share one text color. A tag
         * that is not an Int throws ClassCastException.
         */
        override fun updateItemStyle(itemsLayout: ViewGroup, index: Int) {
            val count = itemsLayout.childCount
            for (i in 0 until count) {
                var itemText = itemsLayout.getChildAt(i)
                var textView: TextView = itemText.findViewById(R.id.tvText)
                val currentItemTextSize = if (itemText.tag as Int == index) {
                    selectedTextSize
                } else {
                    normalTextSize
                }
                textView.textSize = currentItemTextSize.toFloat()
                textView.setTextColor(DensityUtils.getColor(R.color.wheel_text))
            }
        }

        /**
         * No bounds check, so index must lie within items.
         */
        public override fun getItemText(index: Int): CharSequence {
            return items[index].label
        }
    }
    /**
     * 市数据Adapter
     */
    private inner class CityWheelAdapter(context: Context, items: List<CityBean>,currentItem:Int) :
        AbstractWheelTextAdapter(context, R.layout.item_wheel_text, 0,currentItem,16,12) {
        private var items: List<CityBean> = items
        override fun getItemsCount(): Int {
            return items.size

        }

        /**
         * Same styling rule as the province adapter.
         */
        override fun updateItemStyle(itemsLayout: ViewGroup, index: Int) {
            val count = itemsLayout.childCount
            for (i in 0 until count) {
                var itemText = itemsLayout.getChildAt(i)
                var textView: TextView = itemText.findViewById(R.id.tvText)
                val currentItemTextSize = if (itemText.tag as Int == index) {
                    selectedTextSize
                } else {
                    normalTextSize
                }
                textView.textSize = currentItemTextSize.toFloat()
                textView.setTextColor(DensityUtils.getColor(R.color.wheel_text))
            }
        }
        public override fun getItemText(index: Int): CharSequence {
            return items[index].label
        }
    }
    private inner class DistrictWheelAdapter (context: Context, items: List<DistrictBean>,currentItem :Int) :
        AbstractWheelTextAdapter(context, R.layout.item_wheel_text, 0,currentItem,16,12) {
        private var items: List<DistrictBean> = items
        override fun getItemsCount(): Int {
            return items.size

        }

        /**
         * Same styling rule as the province adapter.
         */
        override fun updateItemStyle(itemsLayout: ViewGroup, index: Int) {
            val count = itemsLayout.childCount
            for (i in 0 until count) {
                var itemText = itemsLayout.getChildAt(i)
                var textView: TextView = itemText.findViewById(R.id.tvText)
                val currentItemTextSize = if (itemText.tag as Int == index) {
                    selectedTextSize
                } else {
                    normalTextSize
                }
                textView.textSize = currentItemTextSize.toFloat()
                textView.setTextColor(DensityUtils.getColor(R.color.wheel_text))
            }
        }
        override fun getItemText(index: Int): CharSequence {
            return items[index].label
        }
    }


    /**
     * 地址选择监听接口
     */
    interface OnAddressSelectedListener {
        /**
         * 地址选择回调
         */
        fun onAddressSelected(
            province: AddressBean,
            city: CityBean,
            district: DistrictBean
        )

    }
}
