package ccsi.push.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import ccsi.push.app.data.model.ApiBaseResponse
import ccsi.push.app.data.repository.MainRepository
import ccsi.push.app.retorfit.coroutines.utils.Resource

import kotlinx.coroutines.Dispatchers

class ItemViewModel(private val mainRepository: MainRepository) : ViewModel() {
    /*
    The liveData building block serves as a structured concurrency primitive between coroutines
    and LiveData. Emits loading, then the repository result or an error.
     */
    fun getOrders(): LiveData<Resource<ApiBaseResponse>> = liveData(Dispatchers.IO){
        // Loading is emitted first so the UI can show progress before the result.
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = mainRepository.getOrders()))
        }catch (e: Exception){
            // Any exception becomes an error result; a null message falls back to fixed text.
            emit(Resource.error(data = null, message = e.message ?: "Error Occurred!!"))
        }
    }
}
