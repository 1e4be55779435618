package app.api

import com.lorrovia.cloud.main.bean.LiveDetailBean
import com.lorrovia.cloud.main.bean.LiveLabelBean
import com.lorrovia.cloud.main.bean.OfflineSignBean
import com.lorrovia.cloud.module_service.http.bean.ResponseBean
import com.lorrovia.cloud.module_service.http.bean.ResponsePageBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 直播报名/签到相关 API
 * 包含报名列表、线下签到、直播类型与分页列表接口定义
 */
interface LiveSignApi {
    /**
     * 获取报名直播列表（分页）
     * @param params 分页与过滤参数
     */
    @GET("/api/v1/user/live/sign/up")
    fun getSignUpLives(@QueryMap params: Map<String, String>): Observable<ResponsePageBean<List<LiveDetailBean>>>

    /**
     * 线下签到
     * @param offlineSign 线下签到请求体
     */
    @POST("/api/v1/user/live/offline/sign")
    fun postOfflineSign(@Body offlineSign: OfflineSignBean?): Observable<ResponseBean<String>>

    /**
     * 获取直播类型列表
     */
    @GET("/api/v1/user/liveType")
    fun getLiveLabels(): Observable<ResponsePageBean<MutableList<LiveLabelBean>>>

    /**
     * 获取直播列表（分页）
     * @param params 分页与过滤参数
     */
    @GET("/api/v1/user/live")
    fun getLives(@QueryMap params: Map<String, String>): Observable<ResponsePageBean<List<LiveDetailBean>>>
}
