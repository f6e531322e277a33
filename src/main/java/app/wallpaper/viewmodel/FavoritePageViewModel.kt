/*
 * Favorite page state, shaped like the download page's: inherited selection and readiness plus a
 * deleteMode flag.
 */
package app.wallpaper.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

class FavoritePageViewModel(application: Application) : BaseViewModel(application) {
    val deleteMode = MutableLiveData<Boolean>()
}
