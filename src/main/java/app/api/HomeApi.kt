package app.api

import com.lorrovia.cloud.main.bean.BannerBean
import com.lorrovia.cloud.main.bean.HomeModuleBean
import com.lorrovia.cloud.main.bean.InterestParamsBean
import com.lorrovia.cloud.main.bean.InterestTypeBean
import com.lorrovia.cloud.main.bean.SuggestionParamsBean
import com.lorrovia.cloud.main.bean.UserServiceBean
import com.lorrovia.cloud.module_service.http.bean.ResponseBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming

/**
 * 首页及通用功能 API（RxJava 版）
 * 提供首页推荐、模块数据、协议、意见反馈、文件上传、偏好设置等接口定义
 */
interface HomeApi {
    /**
     * 提交意见反馈
     * @param suggestion 意见反馈参数
     */
    @POST("/api/v1/user/feeback")
    fun postFeedback(@Body suggestion: SuggestionParamsBean?): Observable<ResponseBean<Any>>

    /**
     * 获取推荐直播（Banner）
     */
    @GET("/api/v1/user/recomm/live")
    fun getRecommendLives(): Observable<ResponseBean<List<BannerBean>>>

    /**
     * 获取首页模块推荐数据
     * @param id 模块ID
     */
    @GET("/api/v1/user/recomm/{id}")
    fun getHomeModule(@Path("id") id: String?): Observable<ResponseBean<HomeModuleBean>>

    /**
     * 上传文件（可批量）
     * @param files 多部分文件请求体列表
     */
    @Multipart
    @POST("/api/v1/upload/full")
    @Streaming
    fun uploadFiles(@Part files: MutableList<MultipartBody.Part?>?): Observable<ResponseBean<String>>

    /**
     * 提交用户偏好/兴趣选择
     * @param interest 偏好提交参数
     */
    @POST("/api/v1/user/interest")
    fun postInterest(@Body interest: InterestParamsBean?): Observable<ResponseBean<List<InterestTypeBean>?>>

    /**
     * 获取协议与用户服务信息
     */
    @GET("/api/v1/agreement")
    fun getAgreement(): Observable<ResponseBean<UserServiceBean?>>
}
