/*
 * Shows the signed-in user's profile as four list rows (avatar, nickname, phone, address), lets
 * the user edit them, and saves the result to the server. initView builds the rows and registers
 * for events, then initData fills each row's tag and the pending userInfo copy from
 * SessionManager. Edits come back through onActivityResult (avatar, nickname) and event-bus
 * handlers (phone, address). Each handler updates a row at a fixed index and the matching userInfo
 * field. Saving sends userInfo, stores the returned user in SessionManager and closes the page.
 */
package com.lorrovia.cloud.main.ui.activity.mine

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.UserApi2
import app.event.AddressUpdateEvent
import app.event.PhoneUpdateEvent
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.resource.ColorRes
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import app.session.PageUtils
import app.session.SessionManager
import app.util.DensityUtils
import app.util.EventBusUtil
import app.util.StatusBarUtil
import app.image.GlideImageEngine
import com.lorrovia.cloud.main.bean.UserInfoBean
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.lorrovia.cloud.main.ui.activity.common.InputPageDataBean
import com.lorrovia.cloud.main.ui.menu.ItemBean
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.lorrovia.cloud.module_service.base.widget.MyItemDecoration
import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.lorrovia.cloud.module_service.dialog.MenuDialogBean
import com.lorrovia.cloud.module_service.http.BeanObserver
import com.dranorix.lib.view.recyclerview.BaseMultiLayoutRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用户信息详情页。
 */
class UserInfoActivity : BaseModuleActivity() {
    /**
     * Request code for the nickname input page. onActivityResult tests 188 and 909 first, so this
     * value must differ from both picker codes.
     */
    private val nickNameRequestCode = 100
    private lateinit var mItemList:MutableList<ItemBean>
    private lateinit var mAdapter:BaseMultiLayoutRecyclerAdapter<ItemBean>
    /**
     * Pending copy of the profile that saveUserInfo sends. It starts empty, initData copies the
     * session values into it, and every edit writes into it.
     */
    private val userInfo: UserInfoBean = UserInfoBean()

    /**
     * The second ItemBean argument is the layout index that getItemType returns: 0 picks the
     * avatar layout and 1 picks the text layout. The nickname row opens the input page with its
     * current tag as the text (or "" when the tag is null) and the row title as the value.
     */
    private fun initMenuItems() {val avatarInfo:String = getString(ResourceIdsSecondary.mainPortrait);val avatarItem:ItemBean = ItemBean(avatarInfo,0) {showAvatarPicker()};val nickNameInfo:String = getString(ResourceIdsSecondary.mainNickName);val nickNameItem:ItemBean = ItemBean(nickNameInfo,1) {item ->val inputDt:InputPageDataBean = InputPageDataBean();val nickNameInput:String = if (item.tag != null) item.tag.toString() else ""
            inputDt.text = nickNameInput;inputDt.value = item.text;val nickNameHint:String = getString(ResourceIdsSecondary.nickNameInputHint);inputDt.hint = nickNameHint;ActivityNavigator.startInputForResult(this@UserInfoActivity,inputDt,nickNameRequestCode)};val phoneInfo:String = getString(ResourceIdsSecondary.mainPhone);val phoneItem:ItemBean = ItemBean(phoneInfo,1) {val intent:Intent = Intent(this@UserInfoActivity.applicationContext,ChangePhoneActivity::class.java);this@UserInfoActivity.startActivity(intent)};val addressInfo:String = getString(ResourceIdsSecondary.mainExpressAddress);val addressItem:ItemBean = ItemBean(addressInfo,1) {val intent:Intent = Intent(this@UserInfoActivity.applicationContext,AddressInfoActivity::class.java);this@UserInfoActivity.startActivity(intent)}
        // Row order is fixed because other methods address rows by index: 0 avatar, 1 nickname, 2
        // phone, 3 address.
        mItemList = mutableListOf<ItemBean>(avatarItem,nickNameItem,phoneItem,addressItem)
        // The avatar layout loads the tag as an image path or URL and falls back to the default
        // avatar. Text rows set the value view only when the tag is non-null.
        val layoutArr:IntArray = intArrayOf(ResourceIdsPrimary.itemUserInfoAvatar, ResourceIdsPrimary.itemUserInfoText);val adapter = object:BaseMultiLayoutRecyclerAdapter<ItemBean>(this , mItemList, layoutArr) {override fun bindLayoutItem(holder:BaseViewHolder, itemBean:ItemBean, position:Int, layoutIndex:Int){holder.setText(ViewIds.tvTitle, itemBean.text);if (layoutIndex == 0){holder.setImageUrl(ViewIds.ivAvatar,itemBean.tag.toString(),DrawableRes.defaultAvatar)}else{if (itemBean.tag != null){holder.setText(ViewIds.tvValue, itemBean.tag.toString())}}}override fun getItemType(position:Int, item:ItemBean):Int{return item.iconId}}
        // A click runs the lambda stored in the clicked item, so each row's action is defined in
        // initMenuItems.
        adapter.setOnItemClickListener{_, item, _ -> item.onItemClick(item)}
        mAdapter = adapter
        val recyclerview:RecyclerView = findViewById(ViewIds.rvUserInfo);recyclerview.layoutManager = LinearLayoutManager(this);recyclerview.addItemDecoration(MyItemDecoration());recyclerview.adapter = mAdapter;}

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing nickname stops the save with a
     * toast. The request runs on IO and reports on the main thread.
     */
    private fun saveUserInfo() {if (TextUtils.isEmpty(userInfo.nickName)){val nickHint:String = getString(ResourceIdsSecondary.nickNameEmptyTip);this.showToast(nickHint);return}
        val userApi:UserApi2 = HttpClient.getInstance().create(UserApi2::class.java)
        val ob = userApi.updateUserInfo(userInfo).compose(RxSchedulers.ioToMain());
        val callback:SaveUserInfoCallback = SaveUserInfoCallback(tag);
        ob.subscribe(callback)
    }

    /**
     * The menu entries' own callbacks do nothing. The dialog's index callback picks the action:
     * index 0 opens the camera with request code 909, and any other index opens the gallery with
     * 188. Both allow one compressed image.
     */
    private fun showAvatarPicker() {val dialogBeans:MutableList<MenuDialogBean> = mutableListOf<MenuDialogBean>();val takePhoto:String = getString(ResourceIdsSecondary.mainTakePicture);val takeColor:Int = ColorRes.menuItemText;
        val takePt:Int = DensityUtils.getColor(takeColor);
        val takeItem:MenuDialogBean = MenuDialogBean(takePhoto, takePt){};
        dialogBeans.add(takeItem);val pickPhoto:String = getString(ResourceIdsSecondary.mainChooseFromGallery);val pickColor:Int = ColorRes.menuItemText;
        val pickPt:Int = DensityUtils.getColor(pickColor);
        val pickItem:MenuDialogBean = MenuDialogBean(pickPhoto, pickPt){};
        dialogBeans.add(pickItem);
        DialogHelper.showMenuDialog(this, dialogBeans){_, index -> if (index == 0){val mode:Boolean = true;PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).compress(mode).loadImageEngine(GlideImageEngine.getInstance()).maxSelectNum(1).forResult(909)}else{val ms:Boolean = true;PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).compress(ms).loadImageEngine(GlideImageEngine.getInstance()).maxSelectNum(1).forResult(188)}}}

    /**
     * A successful upload only replaces userInfo.avatar. The server profile changes later, when
     * saveUserInfo sends it.
     */
    private fun uploadAvatar(avatarFile:String) {
        PageUtils.uploadFileAsync(avatarFile, UploadAvatarCallback(tag))
    }

    /**
     * initMenuItems must run here, before initData, because initData writes into the lateinit
     * mItemList and mAdapter. Event-bus registration is undone in onReleased.
     */
    override fun initView() {val title:String = getString(ResourceIdsSecondary.mainPersonInfo);initTitleBar(title);val titleColor:Int = ColorRes.titleBarBackground;
        val titleP:Int = DensityUtils.getColor(titleColor);
        getTitleBar()?.setContainerColor(titleP);
        StatusBarUtil.setStatusBarColor(this, titleP);this.initMenuItems();val saveView:TextView = findViewById(ViewIds.tvSave);saveView.setOnClickListener{ saveUserInfo() };EventBusUtil.register(this)
    }

    /**
     * Deletes the picture selector's cached image files, including any compressed avatar copies,
     * and unregisters from the event bus.
     */
    override fun onReleased() {val picture:Int = PictureMimeType.ofImage();PictureFileUtils.deleteCacheDirFile(this, picture);EventBusUtil.unregister(this)
    }

    /**
     * -1 is Activity.RESULT_OK, so canceled results and results without data go straight to super.
     * For picker results the compressed path is used when present. Each selected image (at most
     * one) updates the row 0 preview and starts an upload. The nickname result reads the "DATA"
     * extra into row 1 and userInfo.
     */
    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {if (resultCode != -1){super.onActivityResult(requestCode,resultCode,data);return};if (data == null){super.onActivityResult(requestCode,resultCode,data);return};if (requestCode != 188 && requestCode != 909){if (requestCode == nickNameRequestCode){val nickName:String? = data.getStringExtra("DATA");mItemList[1].tag = nickName;mAdapter.refreshItem(1);userInfo.nickName = nickName}}else{val result:MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data);result.forEach(){if (it.isCompressed){it.compressPath}else{it.path}.let{avatarFile -> mItemList[0].tag = avatarFile;mAdapter.refreshItem(0);this.uploadAvatar(avatarFile)}}}
        super.onActivityResult(requestCode,resultCode,data)
    }

    override fun getLayoutId():Int {return ResourceIdsPrimary.activityUserInfo
    }

    /**
     * With no session user, the rows keep null tags and userInfo stays empty. The address is shown
     * as province, city and distinct joined by hyphens, for example "A-B-C".
     */
    override fun initData() {val userValues:UserInfoBean? = SessionManager.getUserInfo();if (userValues != null){mItemList[0].tag = userValues.avatar;mItemList[1].tag = userValues.nickName;mItemList[2].tag = userValues.phone;userValues.address?.let{mItemList[3].tag = "${it.province}-${it.city}-${it.distinct}"}
            mAdapter.notifyDataSetChanged();userInfo.address = userValues.address;userInfo.phone = userValues.phone;userInfo.nickName = userValues.nickName;userInfo.avatar = userValues.avatar}
        }

    /**
     * Reads the new address from SessionManager rather than from the event, and throws if there is
     * no session user. userInfo.address is set even when null, but row 3 is refreshed only for a
     * non-null address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAddress(bean:AddressUpdateEvent) {val user:UserInfoBean = SessionManager.getUserInfo()!!;val address = user.address;userInfo.address = address
        if (address != null) {
            val content:String = "${address.province}-${address.city}-${address.distinct}";mItemList[3].tag = content;mAdapter.refreshItem(3)
        }
    }

    /**
     * Reads the phone from SessionManager, not the event, and throws if there is no session user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePhone(bean:PhoneUpdateEvent) {mItemList[2].tag = SessionManager.getUserInfo()!!.phone;userInfo.phone = SessionManager.getUserInfo()!!.phone;mAdapter.refreshItem(2)
    }

    /**
     * Shows a loading message when the upload subscribes and hides it on completion. On success,
     * stores the returned string as the pending avatar.
     */
    inner class UploadAvatarCallback(tag:String) : BeanObserver<String>(tag) {override fun onSubscribe(d:Disposable) {
            super.onSubscribe(d);val tipContent:String = getString(ResourceIdsSecondary.uploadingTip);this@UserInfoActivity.showLoadingWithMessage(tipContent)
        }

        /**
         * Throws if the upload reports success with a null result.
         */
        override fun onSuccess(result:String?) {val userValues:UserInfoBean = userInfo;userValues.avatar = result!!
        }

        override fun onComplete() {this@UserInfoActivity.hideLoading()
        }
    }

    /**
     * On success, replaces the session user with the server's returned user, shows a toast and
     * closes the page, so updated values apply to later reads of SessionManager.
     */
    inner class SaveUserInfoCallback(tag:String) : BeanObserver<UserInfoBean>(tag) {override fun onSubscribe(d:Disposable) {super.onSubscribe(d);this@UserInfoActivity.showLoading()
        }

        override fun onSuccess(result:UserInfoBean?) {SessionManager.setUserInfo(result);val updateInfo:String = getString(ResourceIdsSecondary.saveSuccessTip);this@UserInfoActivity.showToast(updateInfo);this@UserInfoActivity.finish()
        }

        override fun onComplete() {super.onComplete();this@UserInfoActivity.hideLoading()
        }
    }
}
