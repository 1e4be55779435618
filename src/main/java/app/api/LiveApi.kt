package app.api

import com.lorrovia.cloud.main.bean.BuyResultBean
import com.lorrovia.cloud.main.bean.CommentBean
import com.lorrovia.cloud.main.bean.GiftContentBean
import com.lorrovia.cloud.main.bean.LiveDetailBean
import com.lorrovia.cloud.main.bean.LiveGiftRespBean
import com.lorrovia.cloud.main.bean.LiveInvitedRankRespBean
import com.lorrovia.cloud.main.bean.LiveNotifyQrCodeBean
import com.lorrovia.cloud.main.bean.LiveQuestionBean
import com.lorrovia.cloud.main.bean.LiveWinningRecordBean
import com.lorrovia.cloud.main.bean.OrderBean
import com.lorrovia.cloud.main.bean.ShareInfoBean
import com.lorrovia.cloud.main.bean.WinningRecordBean
import com.lorrovia.cloud.module_service.http.bean.ResponseBean
import com.lorrovia.cloud.module_service.http.bean.ResponsePageBean2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 直播相关 API（协程版）
 * 提供直播详情、互动、奖励、分享等挂起函数接口
 */
interface LiveApi {
    /**
     * 获取直播分享信息
     * @param sourceId 资源ID
     * @param type 类型，默认为 live
     * @return 服务端生成的分享内容
     */
    @GET("/api/v1/shareInfo")
    suspend fun getShareInfo(@Query("source_id") sourceId: String, @Query("type") type: String = "live"): ResponseBean<ShareInfoBean>

    /**
     * 获取直播问题评论（分页）
     * @param id 直播ID
     * @param queId 问题ID
     * @return 评论分页
     */
    @GET("/api/v1/user/live/{id}/question/{queId}")
    suspend fun getLiveQuestionComments(@Path("id") id: String, @Path("queId") queId: String): ResponsePageBean2<CommentBean>

    /**
     * 获取直播奖励信息
     * @param liveId 直播ID
     * @return 奖励信息
     */
    @JvmSuppressWildcards
    @GET("/api/v1/user/live/{liveId}/reward")
    suspend fun getLiveReward(@Path("liveId") liveId: String, @QueryMap params: Map<String, String>): ResponseBean<LiveGiftRespBean>

    /**
     * 获取直播裂变（邀请）排行信息
     * @param liveId 直播ID
     */
    @JvmSuppressWildcards
    @GET("/api/v1/user/live/{liveId}/fission")
    suspend fun getLiveFission(@Path("liveId") liveId: String, @QueryMap params: Map<String, String>): ResponseBean<LiveInvitedRankRespBean>

    /**
     * 购买直播
     * @param id 直播ID
     * @return 购买结果
     */
    @POST("/api/v1/user/live/buy/{id}")
    suspend fun buyLive(@Path("id") id: String): ResponseBean<BuyResultBean>

    /**
     * 获取礼物配置列表
     */
    @GET("/api/v1/gifts")
    suspend fun getGifts(): ResponseBean<List<GiftContentBean>>

    /**
     * 发送直播提问的回答
     * @param id 直播ID
     * @param queId 问题ID
     * @param params 请求参数
     */
    @JvmSuppressWildcards
    @POST("/api/v1/user/live/{id}/question/{queId}")
    suspend fun postLiveQuestionAnswer(@Path("id") id: String, @Path("queId") queId: String, @Body params: Map<String, String>): ResponseBean<Any>

    /**
     * 获取直播问答列表（分页）
     * @param id 直播ID
     * @param params 过滤与分页参数
     */
    @JvmSuppressWildcards
    @GET("/api/v1/user/live/{id}/question")
    suspend fun getLiveQuestions(@Path("id") id: String, @QueryMap params: Map<String, String>): ResponsePageBean2<LiveQuestionBean>

    /**
     * 获取直播详情
     * @param id 直播ID
     */
    @GET("/api/v1/user/live/{id}")
    suspend fun getLiveDetail(@Path("id") id: String): ResponseBean<LiveDetailBean>

    /**
     * 获取我的邀请（分页）
     * @param liveId 直播ID
     */
    @GET("/api/v1/user/live/{liveId}/invites")
    suspend fun getLiveInvites(@Path("liveId") liveId: String): ResponsePageBean2<WinningRecordBean>

    /**
     * 获取直播中奖记录（分页）
     * @param liveId 直播ID
     */
    @GET("/api/v1/user/live/{liveId}/lottery")
    suspend fun getLiveLotteryRecords(@Path("liveId") liveId: String): ResponsePageBean2<LiveWinningRecordBean>

    /**
     * 发送直播提问
     * @param id 直播ID
     * @param params 问题参数
     */
    @JvmSuppressWildcards
    @POST("/api/v1/user/live/{id}/question")
    suspend fun postLiveQuestion(@Path("id") id: String, @Body params: Map<String, String>): ResponseBean<LiveQuestionBean>

    /**
     * 购买直播奖励（v1）
     * @param liveId 直播ID
     * @param params 下单参数
     */
    @JvmSuppressWildcards
    @POST("/api/v1/user/liveReward/buy/{liveId}")
    suspend fun buyLiveRewardV1(@Path("liveId") liveId: String, @Body params: Map<String, String>): ResponseBean<OrderBean>

    /**
     * 购买直播奖励（v2）
     * @param liveId 直播ID
     * @param params 下单参数
     */
    @JvmSuppressWildcards
    @POST("/api/v2/user/liveReward/buy/{liveId}")
    suspend fun buyLiveRewardV2(@Path("liveId") liveId: String, @Body params: Map<String, String>): ResponseBean<OrderBean>

    /**
     * 获取直播预约二维码
     * @param liveId 直播ID
     */
    @GET("/api/v1/user/live/notify/qrCode/{liveId}")
    suspend fun getLiveNotifyQrCode(@Path("liveId") liveId: String): ResponseBean<LiveNotifyQrCodeBean>
}
