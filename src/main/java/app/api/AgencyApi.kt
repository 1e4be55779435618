package app.api

import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.bean.OrgDetailBean
import com.lorrovia.cloud.module_service.http.bean.ResponseBean
import com.lorrovia.cloud.module_service.http.bean.ResponsePageBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * 机构相关 API（RxJava 版）
 * 提供机构详情、课程列表、关注/取关等接口定义
 */
interface AgencyApi {
    /**
     * 取关机构
     * @param id 机构ID
     */
    @PUT("/api/v1/user/agency/{id}/unFollow")
    fun unfollowAgency(@Path("id") id: String): Observable<ResponseBean<Any?>>

    /**
     * 关注机构
     * @param id 机构ID
     */
    @PUT("/api/v1/user/agency/{id}/follow")
    fun followAgency(@Path("id") id: String): Observable<ResponseBean<Any?>>

    /**
     * 获取已关注的机构列表（分页）
     * @param params 分页参数
     */
    @JvmSuppressWildcards
    @GET("/api/v1/user/agency/follow/list")
    fun getFollowedAgencies(@QueryMap params: Map<String, String>?): Observable<ResponsePageBean<List<OrgDetailBean>>>

    /**
     * 获取机构开设课程（分页）
     * @param id 机构ID
     * @param params 分页参数
     */
    @GET("/api/v1/user/agency/{id}/course")
    fun getAgencyCourses(@Path("id") id: String, @QueryMap params: Map<String, String>?): Observable<ResponsePageBean<MutableList<CourseDetailBean>>>

    /**
     * 获取机构详情
     * @param id 机构ID
     */
    @GET("/api/v1/user/agency/{id}")
    fun getAgencyDetail(@Path("id") id: String): Observable<ResponseBean<OrgDetailBean>>
}
