package ccsi.push.app.data.model.base

/**
 * The error and status blocks of a response: a code and its message.
 */
data class BaseResponse(

    val code: Int,

    val message: String
)
