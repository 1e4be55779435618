/*
 * Builds page/limit query maps, checks string ids, applies a page of server results to a list
 * adapter and uploads single files as multipart. applyPageResult returns the page number to
 * request next, so callers keep that value and pass it back with the following response. The two
 * upload methods build the same request: one subscribes a caller's observer, and the other returns
 * the Observable without subscribing.
 */
package app.session

import android.text.TextUtils
import android.view.View
import app.api.HomeApi
import app.network.client.HttpClient
import app.network.rx.RxSchedulers
import app.resource.ResourceIdsSecondary
import app.util.DensityUtils
import app.util.ToastUtils
import com.lorrovia.cloud.module_service.http.bean.ResponseBean
import io.reactivex.Observable
import io.reactivex.Observer

/**
 * 分页列表页公共工具方法。
 */
object PageUtils {

    /**
     * 默认分页参数（第 1 页 + 标准 size）。
     */
    fun defaultPageParams(): HashMap<String, String> {
        // Gives the same map as pageParams(1).
        return hashMapOf("page" to "1", "limit" to "20")
    }

    /**
     * 通用分页参数（每页 20 条）。
     */
    fun pageParams(page: Int): HashMap<String, String> {
        return hashMapOf("page" to page.toString(), "limit" to "20")
    }

    /**
     * 指定每页条数的分页参数。
     */
    fun pageParamsWithLimit(page: Int, size: Int): HashMap<String, String> {
        return hashMapOf("page" to page.toString(), "limit" to size.toString())
    }

    /**
     * String id 是否合法（非空且非“0”）。
     */
    fun isValidId(id: String?): Boolean {
        // "0", null and "" fail, while "12" and even " " pass, since TextUtils.isEmpty only checks
        // for null or zero length.
        return !TextUtils.isEmpty(id) && id != "0"
    }

    /**
     * 把分页结果应用到 RecyclerView Adapter。
     *
     * 语义：page==1 走 setItems；page>1 走 addItems；page==1 且返回为空时页码不变；
     * page>1 且返回为空时提示没有更多数据。
     *
     * @param page 当前页码
     * @param adapter 列表 Adapter
     * @param data 服务端数据（可空，为空时页码不变）
     * @return 下次请求的页码
     */
    fun <T> applyPageResult(
        page: Int,
        adapter: com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter<T>,
        data: List<T>?
    ): Int {
        // Worked cases: page 1 with items returns 2; page 1 with an empty list returns 1 after the
        // -- and ++; page 3 with an empty list shows the toast and still returns 4; null data
        // returns the page unchanged.
        var cur = page
        if (data != null) {
            if (cur == 1) {
                if (data.isNullOrEmpty()) {
                    cur--
                } else {
                    adapter.setItems(data)
                }
            } else {
                if (data.isNullOrEmpty()) {
                    ToastUtils.showToast(DensityUtils.getString(ResourceIdsSecondary.noMoreData))
                } else {
                    adapter.addItems(data)
                }
            }
            cur++
        }
        return cur
    }

    /**
     * 含空视图容器的版本：首屏有数据时隐藏 emptyContainer。
     */
    fun <T> applyPageResultWithEmptyView(
        page: Int,
        adapter: com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter<T>,
        data: List<T>?,
        emptyContainer: android.widget.FrameLayout?
    ): Int {
        // Same page arithmetic as applyPageResult. An empty first page never shows emptyContainer.
        if (page == 1 && !data.isNullOrEmpty()) emptyContainer?.visibility = View.GONE
        return applyPageResult(page, adapter, data)
    }

    /**
     * 文件上传（回调版本）。
     */
    fun uploadFileAsync(path: String, observer: Observer<ResponseBean<String>>) {
        // The single path is wrapped in a list and sent as the multipart part "file"; the
        // RxSchedulers.io() transformer is applied before the observer subscribes.
        val files = arrayListOf(path)
        val parts = HttpClient.createMultipartParts("file", files)
        HttpClient.getInstance().create(HomeApi::class.java)
            .uploadFiles(parts)
            .compose(RxSchedulers.io())
            .subscribe(observer)
    }

    /**
     * 统一的文件上传（multipart + HomeApi.uploadFiles）。
     */
    fun uploadFile(path: String): Observable<ResponseBean<String>> {
        val files = arrayListOf(path)
        val parts = HttpClient.createMultipartParts("file", files)
        // Unlike uploadFileAsync, no scheduler transformer is applied and nothing subscribes here;
        // the request starts when the caller subscribes.
        return HttpClient.getInstance().create(HomeApi::class.java).uploadFiles(parts)
    }
}
