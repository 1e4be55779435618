package app.api

import com.lorrovia.cloud.main.bean.AboutInfoBean
import com.lorrovia.cloud.main.bean.CourseDetailBean
import com.lorrovia.cloud.main.bean.CourseMenuBean
import com.lorrovia.cloud.main.bean.CourseScheduleBean
import com.lorrovia.cloud.main.bean.LastSectionBean
import com.lorrovia.cloud.main.bean.LiveDetailBean
import com.lorrovia.cloud.main.bean.TokenBean
import com.lorrovia.cloud.main.bean.VideoPlayTimeBean
import com.lorrovia.cloud.main.bean.VideoProgressReqBean
import com.lorrovia.cloud.module_service.http.bean.ResponseBean
import com.lorrovia.cloud.module_service.http.bean.ResponsePageBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 用户相关 API
 * 提供课程进度、视频播放时长等协程接口
 */
interface UserApi {
    /**
     * 获取课程表数据（分页）
     * @param params 查询参数（分页等）
     */
    @JvmSuppressWildcards
    @GET("/api/v1/user/courseTable")
    suspend fun getCourseSchedule(@QueryMap params: Map<String, String>): ResponsePageBean<List<CourseScheduleBean>>

    /**
     * 获取课程详情
     * @param courseId 课程ID
     */
    @GET("/api/v1/user/course/{courseId}")
    suspend fun getCourseDetail(@Path("courseId") courseId: String): ResponseBean<CourseDetailBean>

    /**
     * 获取机构开设课程
     * @param id 机构ID
     * @param params 分页等查询参数
     */
    @JvmSuppressWildcards
    @GET("/api/v1/user/agency/{id}/course")
    suspend fun getAgencyCourses(@Path("id") id: String, @QueryMap params: Map<String, String>): ResponsePageBean<List<CourseDetailBean>>

    /**
     * 关注机构（携带参数）
     * @param id 机构ID
     * @param params 请求参数
     */
    @PUT("/api/v1/user/agency/{id}/follow")
    suspend fun followAgencyWithParams(@Path("id") id: String, @Body params: Map<String, String>): ResponseBean<Any>

    /**
     * 刷新 token
     * @param params 刷新参数
     */
    @PUT("/api/v1/token")
    suspend fun refreshToken(@Body params: HashMap<String, String>): ResponseBean<TokenBean>

    /**
     * 上报视频播放进度
     * @param body 播放进度上报体
     */
    @POST("/api/v1/user/videoPlayTime")
    suspend fun postVideoPlayTime(@Body body: VideoProgressReqBean): ResponseBean<Any>

    /**
     * 获取协议与关于信息
     */
    @GET("/api/v1/agreement")
    suspend fun getAgreement(): ResponseBean<AboutInfoBean>

    /**
     * 获取课程下载信息（离线课程）
     * @param courseId 课程ID
     */
    @GET("/api/v1/user/course/downloadInfo/{courseId}")
    suspend fun getCourseDownloadInfo(@Path("courseId") courseId: String): ResponseBean<CourseMenuBean>

    /**
     * 关注机构
     * @param id 机构ID
     */
    @PUT("/api/v1/user/agency/{id}/follow")
    suspend fun followAgency(@Path("id") id: String): ResponseBean<Any>

    /**
     * 获取直播列表
     * @param params 分页与过滤参数
     */
    @JvmSuppressWildcards
    @GET("/api/v1/user/live")
    suspend fun getLiveList(@QueryMap params: Map<String, String>): ResponsePageBean<List<LiveDetailBean>>

    /**
     * 获取科目维度的视频播放时长信息
     * @param subjectId 科目ID
     * @param fileId 文件ID
     */
    @GET("/api/v1/user/videoPlayTime")
    suspend fun getVideoPlayTimeBySubject(@Query("subject_id") subjectId: String, @Query("file_id") fileId: String): ResponseBean<VideoPlayTimeBean>

    /**
     * 获取课程维度的视频播放时长信息
     * @param courseId 课程ID
     * @param fileId 文件ID
     */
    @GET("/api/v1/user/videoPlayTime")
    suspend fun getVideoPlayTimeByCourse(@Query("course_id") courseId: String, @Query("file_id") fileId: String): ResponseBean<VideoPlayTimeBean>

    /**
     * 获取最新学习的课节信息
     */
    @GET("/api/v1/user/latestSection")
    suspend fun getLatestSection(): ResponseBean<LastSectionBean>

    /**
     * 记录课程日志
     * @param courseId 课程ID
     * @param sectionId 课节ID
     */
    @POST("/api/v1/user/course/log/{courseId}/{sectionId}")
    suspend fun postCourseLog(@Path("courseId") courseId: String, @Path("sectionId") sectionId: String): ResponseBean<Any>

    /**
     * 取关机构
     * @param id 机构ID
     */
    @PUT("/api/v1/user/agency/{id}/unFollow")
    suspend fun unfollowAgency(@Path("id") id: String): ResponseBean<Any>
}
