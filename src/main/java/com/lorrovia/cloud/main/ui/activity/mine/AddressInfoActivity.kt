/*
 * Lets the signed-in user edit a shipping address shown as four rows: receiver name, phone, region
 * and detail. Rows 0, 1 and 3 open a text input page for a result, and onActivityResult writes the
 * returned text into mAddressBean and into that row's tag. Row 2 opens an address picker dialog
 * that sets province, city, distinct and area_code directly. initData writes tags into itemList
 * rows 0 to 3, so it needs the list that loadItems builds. The action button checks that all four
 * fields are filled, sends the bean to updateAddress, and on success stores the returned user info
 * and posts an AddressUpdateEvent.
 */
package com.lorrovia.cloud.main.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.util.EventBusUtil
import app.util.RegexUtil
import com.lorrovia.cloud.main.R
import app.api.UserApi2
import app.event.AddressUpdateEvent
import app.session.SessionManager
import com.lorrovia.cloud.main.bean.AddressParamsBean
import com.lorrovia.cloud.main.bean.UserInfoBean
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.lorrovia.cloud.main.ui.activity.common.InputPageDataBean
import com.lorrovia.cloud.main.ui.base.BaseListWithButtonActivity
import com.lorrovia.cloud.main.ui.menu.ItemBean
import com.lorrovia.cloud.module_service.base.bean.AddressBean
import com.lorrovia.cloud.module_service.base.bean.CityBean
import com.lorrovia.cloud.module_service.base.bean.DistrictBean
import com.lorrovia.cloud.module_service.dialog.AddressPickerDialog
import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.lorrovia.cloud.module_service.http.BeanObserver
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class AddressInfoActivity: BaseListWithButtonActivity() {

  /**
   * Filled in initData from copy() of the session address, or as a new bean when there is none,
   * then updated as each row is edited.
   */
  private lateinit var mAddressBean: AddressParamsBean

  /**
   * Each request code equals the index of the row it edits: 0 is the name, 1 the phone and 3 the
   * detail. Row 2 uses a dialog and has no code.
   */
  private val mobileRequestCode = 1

  private var nameRequestCode = 0

  private val detailRequestCode = 3

  /**
   * The checks run in order (mobile, name, area_code, detail), and only the first empty field
   * shows its toast before returning.
   */
  override fun onActionButtonClick() {

    if (TextUtils.isEmpty(mAddressBean.mobile)) {
      showToast(getString(R.string.main_phone_error))
      return
    }

    if (TextUtils.isEmpty(mAddressBean.name)) {
      showToast(getString(R.string.main_receiver_empty))
      return
    }

    if (TextUtils.isEmpty(mAddressBean.area_code)) {
      showToast(getString(R.string.main_address_empty))
      return
    }

    if (TextUtils.isEmpty(mAddressBean.detail)) {
      showToast(getString(R.string.main_address_detail_empty))
      return
    }

    // The loading view is shown on subscribe and hidden on complete, around a request run through
    // the RxSchedulers.io transformer.
    HttpClient.getInstance().create(UserApi2::class.java)
    .updateAddress(mAddressBean)
    .compose(RxSchedulers.io())
    .subscribe(object : BeanObserver<UserInfoBean>(tag) {
      override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
        super.onSubscribe(d)
        showLoading()
      }

      override fun onComplete() {
        super.onComplete()
        hideLoading()
      }

      override fun onSuccess(data: UserInfoBean?) {
        // A null body leaves the page open and changes nothing.
        data?.let {
          SessionManager.setUserInfo(it)
          EventBusUtil.post(AddressUpdateEvent())
          showToast(getString(R.string.main_modify_success))
          finish()
        }

      }
    })



  }

  override fun getToolbarTitle(): String =  getString(R.string.main_complete_address)

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    if (resultCode == Activity.RESULT_OK && intent != null) {
      // Expects the input page to return its text under the "DATA" extra.
      val result = intent.getStringExtra("DATA")!!

      if (requestCode == mobileRequestCode) {

        // A bad number returns before the bean or the row is touched, so the row keeps its earlier
        // value.
        if (!RegexUtil.isPhoneNumber(result)) {
          showToast(getString(R.string.main_phone_error))
          return
        }
        mAddressBean.mobile = result
      } else if (requestCode == detailRequestCode) {
        mAddressBean.detail = result
      } else if (requestCode == nameRequestCode) {
        mAddressBean.name = result
      }

      // Request codes double as the positions of the edited items
      itemList[requestCode].tag = result
      // Only the edited row is redrawn, so its tv_value shows the new tag.
      adapter.refreshItem(requestCode)


    }
    // super is reached for every result, including cancelled ones and those with no intent.
    super.onActivityResult(requestCode, resultCode, intent)
  }

  override fun initData() {
    // Needs a non-null session user. An existing address seeds the row tags; for example, province
    // A, city B and distinct C show "A-B-C" in row 2.
    mAddressBean = if (SessionManager.getUserInfo()!!.address != null) {
      SessionManager.getUserInfo()!!.address!!.copy().also {
        itemList[0].tag = it.name
        itemList[1].tag = it.mobile
        itemList[2].tag = "${it.province}-${it.city}-${it.distinct}"
        itemList[3].tag = it.detail
      }
    } else {
      AddressParamsBean()
    }


  }

  override fun loadItems(){


    // Each row's click lambda gets its own ItemBean, and its subtitle serves as the hint both in
    // the list and on the input page.
    itemList = listOf(
        ItemBean(getString(R.string.main_receiver),
            0, {
          ActivityNavigator.startInputForResult(
              this@AddressInfoActivity,InputPageDataBean().apply {
                // The row's current tag pre-fills the input page, and a null tag becomes an empty
                // string.
                text = it.tag?.toString() ?: ""
                value = it.text
                hint = it.subtitle
              }, nameRequestCode)
        }).apply {
          subtitle = getString(R.string.main_hint_nick_receiver)
        },
        ItemBean(getString(R.string.main_phone),
            0, {
          ActivityNavigator.startInputForResult(
              this@AddressInfoActivity,InputPageDataBean().apply {
            text = it.tag?.toString() ?: ""
            value = it.text
            hint = it.subtitle
            inputType = 3
            maxLength = 11
          }, mobileRequestCode)
        }).apply {
          subtitle = getString(R.string.main_hint_phone)
        },
        ItemBean(getString(R.string.main_address),
            0, {
          DialogHelper.showAddressDialog(this,
                object : AddressPickerDialog.OnAddressSelectedListener {
                  override fun onAddressSelected(province: AddressBean, cityEntity: CityBean,
                      districtEntity: DistrictBean) {
                    mAddressBean.province = province.label
                    mAddressBean.city = cityEntity.label
                    // A district with a non-empty value supplies area_code. Otherwise the city's
                    // value is used and distinct is cleared, so province P and city C show "P-C-".
                    if (districtEntity != null && !TextUtils.isEmpty(
                          districtEntity.value)) {
                      mAddressBean.distinct = districtEntity.label
                      mAddressBean.area_code = districtEntity.value
                    }else{
                      mAddressBean.distinct = ""
                      mAddressBean.area_code = cityEntity.value
                    }

                    itemList[2].tag =
                        "${province.label}-${mAddressBean.city}-${mAddressBean.distinct}"
                    adapter.refreshItem(2)
                  }

                })
        }).apply {
          subtitle = getString(R.string.main_hint_address)
        },
        ItemBean(getString(R.string.main_address_detail),
            0, {
          ActivityNavigator.startInputForResult(
              this@AddressInfoActivity,InputPageDataBean().apply {
                text = it.tag?.toString() ?: ""
                value = it.text
                hint = it.subtitle
              }, detailRequestCode)
        }).apply {
          subtitle = getString(R.string.main_hint_address_detail)
        }

    )

    adapter =  object :
        BaseRecyclerAdapter<ItemBean>(this, itemList, R.layout.main_item_input_info) {

      override fun bindItem(holder: BaseViewHolder, itemBean: ItemBean, position: Int) {

          // An untagged row shows empty text, so the subtitle appears as the hint.
          holder.findView<TextView>(R.id.tv_value).apply {
            text = if (itemBean.tag == null) {
              ""
            } else {
              itemBean.tag.toString()
            }
            hint =  itemBean.subtitle
          }

        holder.setText(R.id.tv_title, itemBean.text)

      }

    }.also {
      // A click calls the lambda stored in the clicked ItemBean, passing that bean back in.
      it.setOnItemClickListener { _, itemBean, _ -> itemBean.onItemClick(itemBean) }
    }
    findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
  }

}
