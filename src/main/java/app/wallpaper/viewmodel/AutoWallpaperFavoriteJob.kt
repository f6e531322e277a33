/*
 * Reads every auto-wallpaper row of type 1, marks each of its image ids as selected in the view
 * model, then posts ready.
 */
package app.wallpaper.viewmodel

class AutoWallpaperFavoriteJob(private val viewModel: BaseViewModel) {

    suspend operator fun invoke() {
        val autoWallpapers = viewModel.repository.database.autoWallpaperDao().getByType(1)
        for (autoWallpaper in autoWallpapers) {
            viewModel.selectedItems[autoWallpaper.imageId] = true
        }
        viewModel.ready.postValue(true)
    }
}
