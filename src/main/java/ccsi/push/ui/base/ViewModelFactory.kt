/*
 * Builds ItemViewModel and PinViewModel around this factory's one MainRepository, which by default
 * uses RetrofitBuilder.apiService.
 */
package ccsi.push.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ccsi.push.app.data.api.RetrofitBuilder
import ccsi.push.app.data.repository.MainRepository
import ccsi.push.ui.home.viewmodel.ItemViewModel
import ccsi.push.ui.pin.viewmodel.PinViewModel

/**
 * Gives the view models that call the backend their repository.
 */
class ViewModelFactory(
    private val mainRepository: MainRepository = MainRepository(RetrofitBuilder.apiService)
) : ViewModelProvider.Factory {

    /**
     * The cast holds because each branch builds exactly the class asked for; any other class
     * throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        ItemViewModel::class.java -> ItemViewModel(mainRepository)
        PinViewModel::class.java -> PinViewModel(mainRepository)
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    } as T
}
