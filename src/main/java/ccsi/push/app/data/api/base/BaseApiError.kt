/*
 * Error shape with code, description and message, all private and nullable.
 */
package ccsi.push.app.data.api.base

import ccsi.push.app.data.api.dto.JsonData

class BaseApiError : JsonData {

    private var code: Int? = null

    private var description: String? = null

    private var message: String? = null

}
