/*
 * Base for the page view models. It reaches the Repository through WallpaperApplication and keeps
 * a per-instance map of picked image ids, plus a readiness flag that stays null until first set.
 */
package app.wallpaper.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.wallpaper.WallpaperApplication

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val repository = (application as WallpaperApplication).repository

    // Image ids the user has picked, and whether the saved choices have been loaded.
    val selectedItems = HashMap<String, Boolean>()
    val ready = MutableLiveData<Boolean>()
}
