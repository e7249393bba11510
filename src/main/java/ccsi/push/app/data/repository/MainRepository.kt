/*
 * Thin pass-through from view models to ApiService: each suspend call returns the service's result
 * unchanged.
 */
package ccsi.push.app.data.repository

import ccsi.push.app.data.api.ApiService
import ccsi.push.app.data.api.BaseApi

class MainRepository(private val apiService: ApiService) {

    suspend fun getOrders() = apiService.getOrdersAsync()

    suspend fun postMobileData(api: BaseApi) = apiService.postMobileAsync(api)
}
