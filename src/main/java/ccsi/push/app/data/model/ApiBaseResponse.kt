/*
 * Response envelope both ApiService calls return: error, status and result list.
 */
package ccsi.push.app.data.model

import ccsi.push.app.data.model.base.BaseResponse

data class ApiBaseResponse(

    val error: BaseResponse,

    val status: BaseResponse,

    val result: List<BaseData>
)
