package ccsi.push.app.retorfit.coroutines.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}

/**
 * One state of a call: its status, the data it carries and, on error, the message.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(data: T?, message: String): Resource<T> = Resource(Status.ERROR, data, message)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
