/*
 * Exposes the categories loaded from the database along with a count of items per category. Each
 * time the category list changes, the mediator republishes the list at once and starts a recount
 * on the IO dispatcher within viewModelScope. As a result, categoryItemCount arrives later than
 * the list it belongs to, and the recount stops if the view model is cleared.
 */
package app.wallpaper.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.wallpaper.data.Category
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryPageViewModel(application: Application) : BaseViewModel(application) {
    val categories: LiveData<List<Category>>
    val categoryItemCount: MutableLiveData<HashMap<String, Int>> = MutableLiveData()

    init {
        val categoriesLiveData: LiveData<List<Category>> =
            repository.database.categoryDao().loadAll()
        categories = MediatorLiveData<List<Category>>().apply {
            addSource(categoriesLiveData) { list ->
                viewModelScope.launch(Dispatchers.IO) {
                    CategoryItemCountJob(list, this@CategoryPageViewModel)()
                }
                value = list
            }
        }
    }
}
