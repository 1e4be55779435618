/*
 * Declares one Retrofit suspend call that PUTs an AddressParamsBean body and returns the updated
 * UserInfoBean wrapped in ResponseBean.
 */
package app.api

import com.lorrovia.cloud.main.bean.AddressParamsBean
import com.lorrovia.cloud.main.bean.UserInfoBean
import com.lorrovia.cloud.module_service.http.bean.ResponseBean
import retrofit2.http.Body
import retrofit2.http.PUT

interface AddressApi {
    @PUT("/api/v1/user/account/address")
    suspend fun updateAddress(@Body params: AddressParamsBean): ResponseBean<UserInfoBean>
}
