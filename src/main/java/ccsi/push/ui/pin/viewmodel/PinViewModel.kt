/*
 * Keeps the notification the user picked and the PIN typed on screen as LiveData for the UI to
 * observe, and sends mobile data through the repository. postMobileData returns a LiveData stream
 * that first emits a loading Resource, then either success with the repository result or error
 * with a message. For HTTP failures the error also carries the server's error body parsed into
 * ApiBaseResponse. Posting needs a repository; with the default null one, the dereference throws
 * inside the try and ends as an error state.
 */
package ccsi.push.ui.pin.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import ccsi.push.app.data.api.BaseApi
import ccsi.push.app.data.model.ApiBaseResponse
import ccsi.push.app.data.repository.MainRepository
import ccsi.push.app.retorfit.coroutines.utils.Resource
import ccsi.push.cons.NotificationInfo
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException
import timber.log.Timber

class PinViewModel(private val mainRepository: MainRepository? = null): ViewModel() {

    private val notification =  MutableLiveData<NotificationInfo>()
    /**
     * Public and writable; pinCode exposes the same object read-only.
     */
    val mPinText = MutableLiveData<String>()

    val newNotification: LiveData<NotificationInfo>
        get() = notification

    /**
     * Uses setValue, so this and setPinCode must run on the main thread.
     */
    fun selectNotification(item: NotificationInfo) {
        notification.value = item
        Timber.d("item: %s", item)
        Timber.d("notification: %s", notification.value)
    }

    fun setPinCode(pinCode: String?) {
        mPinText.value = pinCode
    }

    val pinCode: LiveData<String>
        get() = mPinText

    /**
     * Each call builds a new LiveData whose block starts on the IO dispatcher once it gets an
     * active observer, so every call makes its own request.
     */
    fun postMobileData(apiData: BaseApi) = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(mainRepository!!.postMobileData(apiData)))
        } catch (exception: Exception) {
            // Exceptions without a message get this fixed text.
            val message = exception.message ?: "Error Occurred!!"
            if (exception is HttpException) {
                val gson = Gson()

                // The server returns its error details as JSON in the error body; a missing or
                // non-JSON body gives none
                val errorJson = try {
                    gson.fromJson(
                        exception.response()?.errorBody()?.string(),
                        ApiBaseResponse::class.java
                    )
                } catch (parseException: JsonParseException) {
                    null
                }
                Timber.d("errorJson: %s", errorJson)

                emit(Resource.error(errorJson, message))
            } else {
                // Failures other than HTTP errors, such as connection problems, have no body to
                // parse.
                emit(Resource.error(null,message))
            }
        }
    }
}
