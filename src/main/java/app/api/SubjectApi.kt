/*
 * Declares the Retrofit suspend calls for one subject: detail, purchase, focus, answers with
 * likes, invites, fission data, share info and a log report. Every call must run inside a
 * coroutine. All of them except getShareInfo put the subject id in the path; getShareInfo sends it
 * as the source_id query. Single results come in ResponseBean and lists in ResponsePageBean2.
 */
package app.api

import com.lorrovia.cloud.main.bean.BuyResultBean
import com.lorrovia.cloud.main.bean.ShareInfoBean
import com.lorrovia.cloud.main.bean.SubjectFissionRespBean
import com.lorrovia.cloud.main.bean.WinningRecordBean
import com.lorrovia.cloud.main.ui.subject.bean.BuySubjectBean
import com.lorrovia.cloud.main.ui.subject.bean.SubjectAnswerBean
import com.lorrovia.cloud.main.ui.subject.bean.SubjectDetailBean
import com.lorrovia.cloud.module_service.http.bean.ResponseBean
import com.lorrovia.cloud.module_service.http.bean.ResponsePageBean2
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SubjectApi {
    @GET("/api/v1/shareInfo")
    suspend fun getShareInfo(@Query("source_id") subjectId: String, @Query("type") type: String = "subject"): ResponseBean<ShareInfoBean>

    /**
     * Both ids go into the path and no body is sent; the result is typed only as
     * ResponseBean<Any>.
     */
    @POST("/api/v1/user/subject/log/{subjectId}/{classId}")
    suspend fun reportSubjectLog(@Path("subjectId") subjectId: String, @Path("classId") classId: String): ResponseBean<Any>

    @GET("/api/v1/user/subject/{subjectId}/fission")
    suspend fun getSubjectFission(@Path("subjectId") subjectId: String): ResponseBean<SubjectFissionRespBean>

    @POST("/api/v1/user/subject/{subjectId}/qa/{qid}/unlike")
    suspend fun unlikeQa(@Path("subjectId") subjectId: String, @Path("qid") qid: String): ResponseBean<Any>

    @GET("/api/v1/user/subject/{subjectId}/invites")
    suspend fun getSubjectInvites(@Path("subjectId") subjectId: String): ResponsePageBean2<WinningRecordBean>

    /**
     * Every map entry becomes a query parameter; for example, PageUtils.pageParams(2) adds page=2
     * and limit=20.
     */
    @GET("/api/v1/user/subject/{id}/qa")
    suspend fun getSubjectAnswers(@Path("id") subjectId: String, @QueryMap params: Map<String, String>): ResponsePageBean2<SubjectAnswerBean>

    /**
     * Shares its path with focusSubject; the HTTP method alone picks removing the focus (DELETE)
     * or adding it (POST).
     */
    @DELETE("/api/v1/user/subject/{subjectId}/focus")
    suspend fun cancelFocus(@Path("subjectId") subjectId: String): ResponseBean<Any>

    @POST("/api/v1/user/subject/{subjectId}/focus")
    suspend fun focusSubject(@Path("subjectId") subjectId: String): ResponseBean<Any>

    @POST("/api/v1/user/subject/{id}/qa")
    suspend fun postAnswer(@Path("id") subjectId: String, @Body params: Map<String, String>): ResponseBean<Any>

    @POST("/api/v1/user/subject/{subjectId}/qa/{qid}/like")
    suspend fun likeQa(@Path("subjectId") subjectId: String, @Path("qid") qid: String): ResponseBean<Any>

    @POST("/api/v1/user/subject/buy/{id}")
    suspend fun buySubject(@Path("id") subjectId: String, @Body params: BuySubjectBean): ResponseBean<BuyResultBean>

    @GET("/api/v1/user/subject/{id}")
    suspend fun getSubjectDetail(@Path("id") subjectId: String): ResponseBean<SubjectDetailBean>
}
