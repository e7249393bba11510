/*
 * Gives the home screen read-only LiveData for a text and a push token, both starting as
 * placeholder strings; only the token can change.
 */
package ccsi.push.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {

    private val mTextFcmToken = MutableLiveData<String>().apply {
        value = "FCM token comming ..."
    }

    private val mText = MutableLiveData<String>().apply {
        value = "This is home fragment"
    }
    val text: LiveData<String> = mText
    val token: LiveData<String> = mTextFcmToken

    /**
     * Must be called on the main thread; a null token is stored as is.
     */
    fun setToken(token: String?) {
        mTextFcmToken.value = token
    }
}
