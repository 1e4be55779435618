/*
 * Declares the Retrofit calls for phone and Wx login, verification codes, token refresh, account
 * activation, binding or changing a phone, and profile and address updates. The Observable methods
 * send no request until something subscribes, so each caller picks threads and unwraps the
 * ResponseBean itself.
 */
package app.api

import com.lorrovia.cloud.main.bean.AddressParamsBean
import com.lorrovia.cloud.main.bean.ChangePhoneParamsBean
import com.lorrovia.cloud.main.bean.PhoneLoginBean
import com.lorrovia.cloud.main.bean.PhoneVerifyBean
import com.lorrovia.cloud.main.bean.TokenBean
import com.lorrovia.cloud.main.bean.UserInfoBean
import com.lorrovia.cloud.main.bean.WxLoginBean
import com.lorrovia.cloud.module_service.http.bean.ResponseBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Mixes non-suspend methods returning Observable with suspend ones (activateAccount, bindPhone), which
 * need a coroutine.
 */
interface UserApi2 {
    @GET("/api/v1/user")
    fun getUserInfo(): Observable<ResponseBean<UserInfoBean>>

    @POST("/api/v1/verification/{phone}")
    fun sendVerificationCode(@Path("phone") phone: String): Observable<ResponseBean<PhoneVerifyBean>>

    @POST("/api/v1/login/social/wx")
    fun loginWithWx(@Body body: WxLoginBean): Observable<ResponseBean<TokenBean>>

    @POST("/api/v1/login")
    fun loginWithPhone(@Body body: PhoneLoginBean): Observable<ResponseBean<TokenBean>>

    @POST("/api/v1/user/account/activate")
    suspend fun activateAccount(@Body params: Map<String, String>): ResponseBean<Any>

    /**
     * Same endpoint and body as AddressApi.updateAddress, exposed here as an Observable instead of
     * a suspend call.
     */
    @PUT("/api/v1/user/account/address")
    fun updateAddress(@Body params: AddressParamsBean): Observable<ResponseBean<UserInfoBean>>

    @PUT("/api/v1/user/account")
    fun updateUserInfo(@Body userInfo: UserInfoBean): Observable<ResponseBean<UserInfoBean>>

    /**
     * Sends the current TokenBean in the body and receives a TokenBean back.
     */
    @PUT("/api/v1/token")
    fun refreshToken(@Body token: TokenBean): Observable<ResponseBean<TokenBean>>

    /**
     * Takes the same body type as changePhone, but answers with a TokenBean rather than a
     * UserInfoBean.
     */
    @PUT("/api/v1/user/account/bind/phone")
    suspend fun bindPhone(@Body params: ChangePhoneParamsBean): ResponseBean<TokenBean>

    @PUT("/api/v1/user/account/phone")
    fun changePhone(@Body params: ChangePhoneParamsBean): Observable<ResponseBean<UserInfoBean>>
}
