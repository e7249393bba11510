/*
 * Registration payload: an optional PIN plus required device and Firebase token details,
 * serialized to JSON.
 */
package ccsi.push.app.data.api.base

import ccsi.push.app.data.api.dto.JsonData
import ccsi.push.app.data.api.dto.`in`.DeviceInfo
import ccsi.push.app.data.api.dto.`in`.FirebaseInfo

data class BaseApiData(

    var pin: String? = null,

    var mobile: DeviceInfo,

    var firebase: FirebaseInfo
) : JsonData
