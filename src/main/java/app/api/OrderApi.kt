package app.api

import com.lorrovia.cloud.main.bean.AliPayResultBean
import com.lorrovia.cloud.main.bean.OrderDetailBean
import com.lorrovia.cloud.main.bean.WxPayResultBean
import com.lorrovia.cloud.module_service.http.bean.ResponseBean
import com.lorrovia.cloud.module_service.http.bean.ResponsePageBean
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 订单相关 API（RxJava 版）
 * 提供订单查询/删除、支付信息获取等接口定义
 */
interface OrderApi {
    /**
     * 获取微信支付信息
     * @param id 订单ID
     * @param payType 支付类型（默认 wechat_app）
     */
    @GET("/api/v1/user/order/{id}/payment")
    fun getWxPayInfo(@Path("id") id: String, @Query("pay_type") payType: String = "wechat_app"): Observable<ResponseBean<WxPayResultBean>>

    /**
     * 获取支付宝支付信息
     * @param id 订单ID
     * @param payType 支付类型（默认 alipay_app）
     */
    @GET("/api/v1/user/order/{id}/payment")
    fun getAliPayInfo(@Path("id") id: String, @Query("pay_type") payType: String = "alipay_app"): Observable<ResponseBean<AliPayResultBean>>

    /**
     * 获取订单列表（分页）
     * @param params 分页参数
     */
    @JvmSuppressWildcards
    @GET("/api/v1/user/order")
    fun getOrders(@QueryMap params: Map<String, String>?): Observable<ResponsePageBean<List<OrderDetailBean?>?>?>

    /**
     * 获取订单详情
     * @param id 订单ID
     */
    @GET("/api/v1/user/order/{id}/detail")
    fun getOrderDetail(@Path("id") id: String): Observable<ResponseBean<OrderDetailBean?>?>

    /**
     * 删除订单
     * @param id 订单ID
     */
    @DELETE("/api/v1/user/order/{id}")
    fun deleteOrder(@Path("id") id: String): Observable<ResponseBean<Any?>?>

    /**
     * 取消订单
     * @param id 订单ID
     */
    @POST("/api/v1/user/order/{id}/cancel")
    fun cancelOrder(@Path("id") id: String): Observable<ResponseBean<Any?>?>
}
