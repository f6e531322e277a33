/*
 * Download page state: the inherited selection and readiness, plus a deleteMode flag that is null
 * until first set.
 */
package app.wallpaper.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

class DownloadedPageViewModel(application: Application) : BaseViewModel(application) {
    val deleteMode = MutableLiveData<Boolean>()
}
