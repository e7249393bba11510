/*
 * Request envelope posted for mobile registration, wrapping an optional BaseApiData payload.
 */
package ccsi.push.app.data.api

import ccsi.push.app.data.api.base.BaseApiData
import ccsi.push.app.data.api.base.BaseApiError
import ccsi.push.app.data.api.dto.JsonData

data class BaseApi(
    val data: BaseApiData? = null
) : JsonData {

    private var error: BaseApiError? = null

}
