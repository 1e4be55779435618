package app.api

import com.lorrovia.cloud.main.bean.CustomServerBean
import com.lorrovia.cloud.main.bean.HomeDataBean
import com.lorrovia.cloud.main.bean.InterestLabelBean
import com.lorrovia.cloud.module_service.http.bean.ResponseBean
import kotlinx.coroutines.Deferred
import retrofit2.http.GET

/**
 * 首页及通用功能 API（协程版）
 */
interface HomeDataApi {
    /**
     * 获取用户兴趣标签/类目
     */
    @GET("/api/v1/user/interest")
    fun getInterestLabels(): Deferred<ResponseBean<List<InterestLabelBean>?>>

    /**
     * 获取客服信息
     */
    @GET("/api/v1/kf")
    suspend fun getCustomServer(): ResponseBean<CustomServerBean?>

    /**
     * 获取首页聚合数据
     */
    @GET("/api/v1/user/recomm")
    suspend fun getHomeData(): ResponseBean<HomeDataBean?>
}
