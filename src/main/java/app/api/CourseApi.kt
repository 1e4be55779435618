package app.api

import com.lorrovia.cloud.main.bean.BuyResultBean
import com.lorrovia.cloud.main.bean.CommentBean
import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.bean.CourseTypeBean
import com.lorrovia.cloud.main.bean.MyCommentBean
import com.lorrovia.cloud.main.bean.ShareInfoBean
import com.lorrovia.cloud.module_service.http.bean.ResponseBean
import com.lorrovia.cloud.module_service.http.bean.ResponsePageBean
import app.network.client.HttpClient
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 课程相关 API
 * 提供课程列表、分类、详情、购买、收藏、评论等接口定义
 */
interface CourseApi {

    /**
     * 课程数据地址构建器
     * 从当前 HTTP 配置中获取 baseUrl，并拼接课程资源路径
     */
    companion object {
        /**
         * 构建课程数据地址
         * @param courseId 课程ID
         * @param dataId 资源ID
         * @return 完整URL（基于当前 baseUrl）
         */
        fun buildDataUrl(courseId: String, dataId: String): String {
            // The base URL is read on every call, so a base URL changed on HttpClient applies at
            // once. The path has no leading slash, so the base URL must end with "/". For example,
            // base "<base>/", courseId "12" and dataId "7" give
            // "<base>/api/v1/user/course/12/data/7". Unlike Retrofit's "/api/..." paths, which
            // resolve from the host root, this keeps any path segment inside the base URL. The ids
            // are concatenated raw, without the encoding Retrofit applies to @Path values.
            return HttpClient.getInstance().getBaseUrl() + "api/v1/user/course/" + courseId + "/data/" + dataId
        }
    }

    /**
     * 获取课程评论（分页）
     * @param id 课程ID
     * @param params 分页等查询参数
     */
    @GET("/api/v1/user/course/{id}/comment/all")
    fun getCourseComments(@Path("id") id: String, @QueryMap params: Map<String, String>): Observable<ResponsePageBean<List<CommentBean>>>

    /**
     * 获取课程列表（分页）
     * @param params 分页与排序、塞选等请求参数
     */
    @GET("/api/v1/user/course")
    fun getCourseList(@QueryMap params: Map<String, String>): Observable<ResponsePageBean<List<CourseDetailBean>>>

    /**
     * 获取我的评论
     * @param id 课程ID
     * @return 评论信息
     */
    @GET("/api/v1/user/course/{id}/comment")
    fun getMyComment(@Path("id") id: String): Observable<ResponseBean<MyCommentBean>>

    /**
     * 获取课程类型/分类
     */
    @GET("/api/v1/user/courseType")
    fun getCourseTypes(): Observable<ResponsePageBean<MutableList<CourseTypeBean>>>

    /**
     * 购买课程
     * @param id 课程ID
     * @return 购买结果
     */
    @POST("/api/v1/user/course/buy/{id}")
    fun buyCourse(@Path("id") id: String): Observable<ResponseBean<BuyResultBean>>

    /**
     * 获取课程详情
     * @param courseId 课程ID
     * @return 课程详情
     */
    @GET("/api/v1/user/course/{courseId}")
    fun getCourseDetail(@Path("courseId") courseId: String): Observable<ResponseBean<CourseDetailBean>>

    /**
     * 获取课程分享信息
     * @param sourceId 资源ID
     * @param type 类型（course/live等），默认为 course
     */
    @GET("/api/v1/shareInfo")
    fun getShareInfo(@Query("source_id") sourceId: String, @Query("type") type: String = "course"): Observable<ResponseBean<ShareInfoBean>>

    /**
     * 分页获取收藏课程
     * @param params 分页与过滤参数
     */
    @GET("/api/v1/user/favorites")
    fun getFavoriteCourses(@QueryMap params: Map<String, String>): Observable<ResponsePageBean<List<CourseDetailBean>>>

    /**
     * 发表课程评论
     * @param id 课程ID
     * @param comment 评论体
     */
    @POST("/api/v1/user/course/{id}/comment")
    fun postComment(@Path("id") id: String, @Body comment: CommentBean): Observable<ResponseBean<CommentBean>>

    /**
     * 添加课程收藏
     * @param id 课程ID
     */
    @POST("/api/v1/user/favorite/{id}")
    fun addFavorite(@Path("id") id: String): Observable<ResponseBean<Any>>

    /**
     * 取消课程收藏
     * @param id 课程ID
     */
    @DELETE("/api/v1/user/favorite/{id}")
    fun removeFavorite(@Path("id") id: String): Observable<ResponseBean<Any>>
}
