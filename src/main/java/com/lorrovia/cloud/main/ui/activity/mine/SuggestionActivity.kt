/*
 * Runs a feedback screen where the user writes text, attaches up to three pictures from the
 * gallery and submits. Pictures appear in a five-column grid whose items hold the file path in tag
 * with icon id 0, while a single add tile with a nonzero icon sits after them until the limit is
 * reached. selectedPaths and mItemList are prepended together, so a picture's grid position
 * matches its index in selectedPaths. On submit, every picture is uploaded through merged
 * observables, the returned URLs are collected into uploadedUrls, and once all have arrived the
 * text and URLs are posted.
 */
package com.lorrovia.cloud.main.ui.activity.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.image.GlideImageEngine
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.util.DensityUtils
import app.util.PhotoViewHelper
import app.resource.ColorRes
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import app.api.HomeApi
import app.session.PageUtils

import com.lorrovia.cloud.main.bean.SuggestionParamsBean
import com.lorrovia.cloud.main.ui.menu.ItemBean
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.lorrovia.cloud.module_service.http.BeanObserver
import com.lorrovia.cloud.module_service.http.bean.ResponseBean
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 意见反馈
 */
class SuggestionActivity : BaseModuleActivity() {
    /**
     * Grid data: picture items first, then the add tile while fewer than three pictures are
     * chosen; onActivityResult edits it directly and then notifies the adapter.
     */
    private lateinit var mItemList: ArrayList<ItemBean>
    private lateinit var mAdapter: BaseRecyclerAdapter<ItemBean>
    private lateinit var addPicItemBean: ItemBean

    private val selectedPaths = arrayListOf<String>()
    /**
     * Filled by SubmitUploadCallback, cleared before each upload round and read by postSuggestion
     * as the picture list to send.
     */
    private val uploadedUrls: ArrayList<String> by lazy { arrayListOf() }
    private val maxPicCount: Int = 3

    override fun getLayoutId(): Int {
        return ResourceIdsPrimary.activity_suggestion
    }

    override fun initView() {
        val title = getString(ResourceIdsSecondary.main_suggestion)
        initTitleBar(title)
        getTitleBar()?.setContainerColor(DensityUtils.toColor(ColorRes.title_bar_container))
        val rv = findViewById<RecyclerView>(ViewIds.rv_picture)

        // A nonzero icon id is what marks this as the add tile in bindItem; picture items are
        // built with 0.
        addPicItemBean = ItemBean("", DrawableRes.icon_add_pic) { }
        mItemList = arrayListOf(addPicItemBean)

        mAdapter =
            object : BaseRecyclerAdapter<ItemBean>(this, mItemList, ResourceIdsPrimary.item_suggestion_picture) {
                override fun bindItem(holder: BaseViewHolder, itemBean: ItemBean, position: Int) {
                    if (itemBean.iconId != 0) {
                        holder.setVisibility(ViewIds.iv_delete, View.INVISIBLE)
                        holder.findView<ImageView>(ViewIds.iv_picture).setImageResource(itemBean.iconId)
                        // Holders are recycled, so a holder that last showed a picture would keep
                        // its delete listener; a no-op replaces it.
                        holder.setOnClickListener(ViewIds.iv_delete) { }
                        holder.itemView.setOnClickListener { pickPictures() }
                    } else {
                        val path = itemBean.tag as String
                        holder.setImageFile(ViewIds.iv_picture, File(path), DrawableRes.default_picture)
                        // adapterPosition doubles as the index into selectedPaths, which holds
                        // because picture items come before the add tile in the same order.
                        holder.itemView.setOnClickListener { previewPicture(holder.adapterPosition) }
                        holder.setVisibility(ViewIds.iv_delete, View.VISIBLE)
                        holder.setOnClickListener(ViewIds.iv_delete) { // 移除
                            val pathTemp = itemBean.tag as String
                            selectedPaths.remove(pathTemp)
                            mAdapter.removeItem(holder.adapterPosition)
                            // Example: with three pictures the tile is gone; deleting one leaves
                            // 2, which equals 3 - 1, so the tile is appended at the end. Below
                            // that count the tile is already present and is not added twice.
                            if (selectedPaths.size == maxPicCount - 1) {
                                mAdapter.addItem(addPicItemBean)
                            }
                        }
                    }
                }
            }

        rv.layoutManager = GridLayoutManager(this, 5)
        rv.adapter = mAdapter

        val submitTV = findViewById<TextView>(ViewIds.tv_submit)
        submitTV.setOnClickListener { submitOrUpload() }
    }

    private fun pickPictures() {
        if (selectedPaths.size >= maxPicCount) {
            showToast(getString(ResourceIdsSecondary.suggestion_picture_limit))
            return
        }
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideImageEngine.getInstance()).compress(true)
            .maxSelectNum(maxPicCount - selectedPaths.size).forResult(188)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { // 图片选择结果回调
        if (requestCode == 188) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                selectList.forEach {
                    val picPath = if (it.isCompressed) it.compressPath else it.path
                    // Each pick is inserted at index 0 in both selectedPaths and mItemList, which
                    // keeps the two lists aligned, although it reverses the order within a batch.
                    selectedPaths.add(0, picPath)
                    val itemBean = ItemBean("", 0){}
                    itemBean.tag=picPath
                    mItemList.add(0, itemBean) // 信息反馈条目
                    // Reaching the limit adds a picture and removes the add tile in one step, so
                    // the whole grid is refreshed instead of signalling a single insert.
                    if (selectedPaths.size >= maxPicCount) {
                        mItemList.remove(addPicItemBean)
                        mAdapter.notifyDataSetChanged()
                    } else {
                        mAdapter.notifyItemInserted(0)
                    }

                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun previewPicture(position: Int) {
        PhotoViewHelper.startPhotoView(this, selectedPaths, position)
    }

    private fun submitOrUpload() {
        val et = findViewById<EditText>(ViewIds.et_suggestion)
        val text = et.text.toString()
        if (text.isEmpty()) {
            showToast(getString(ResourceIdsSecondary.suggestion_content_empty))
            return
        }
        // Without pictures, no upload runs and the text is posted at once.
        if (selectedPaths.isEmpty()) { // 直接提交信息
            postSuggestion(text)
            return
        }
        val observables: MutableList<Observable<ResponseBean<String>>> = mutableListOf()
        for (picPath in selectedPaths) {
            observables.add(PageUtils.uploadFile(picPath))
        }
        uploadedUrls.clear()
        showLoading() //显示等待条
        // Merged uploads may report in the order they finish, so uploadedUrls need not follow
        // selectedPaths order.
        Observable.merge(observables).subscribeOn(Schedulers.io()).subscribe(SubmitUploadCallback(this, text, tag))
    }

    /**
     * Collects one URL per finished upload and triggers the post after the last one; a failure
     * hides the loading bar and nothing is posted.
     */
    internal class SubmitUploadCallback(private val activity: SuggestionActivity, private val text: String, tag: String) : BeanObserver<String>(tag) {
        override fun onSuccess(result2: String?) {
            activity.uploadedUrls.add(result2!!)
            // Example: with three selected paths, the post happens on the third successful URL,
            // and earlier ones only append.
            if (activity.uploadedUrls.size == activity.selectedPaths.size) {
                // 信息和图片均已经全部上传完毕，执行提交操作
                activity.postSuggestion(text)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            activity.runOnUiThread { activity.hideLoading() }
        }
    }

    private fun postSuggestion(text: String) {
        // With pictures, this runs only after uploadedUrls holds one URL per selected path.
        val suggestionBean = SuggestionParamsBean(text, uploadedUrls)
        HttpClient.getInstance().create(HomeApi::class.java).postFeedback(suggestionBean).compose(RxSchedulers.applySchedulers()).subscribe(SubmitSuggestionCallback(this, tag))
    }

    internal class SubmitSuggestionCallback(private val activity: SuggestionActivity, tag: String) : BeanObserver<Any>(tag) {
        override fun onSuccess(result: Any?) {
            activity.showToast(activity.getString(ResourceIdsSecondary.suggestion_submit_success))
            activity.finish()
        }

        /**
         * Hides the loading bar shown before the uploads once the post finishes; a successful
         * response has already closed the screen.
         */
        override fun onComplete() {
            activity.hideLoading()
        }
    }

    override fun initData() {}
}
