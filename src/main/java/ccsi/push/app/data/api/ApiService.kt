/*
 * Declares the Retrofit endpoints, resolved against RetrofitBuilder's base URL; both are suspend
 * calls returning ApiBaseResponse.
 */
package ccsi.push.app.data.api

import ccsi.push.app.data.model.ApiBaseResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiService {

    @GET("get/orders")
    suspend fun getOrdersAsync(): ApiBaseResponse

    /**
     * Registers the device; Gson serializes the BaseApi body to JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("system/notification/register/mobile")
    suspend fun postMobileAsync(@Body api: BaseApi): ApiBaseResponse
}
