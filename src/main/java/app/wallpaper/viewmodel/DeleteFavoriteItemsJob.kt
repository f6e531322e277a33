/*
 * Unmarks every selected image as a favorite, stamping each update with the current time, then
 * posts false to leave delete mode.
 */
package app.wallpaper.viewmodel

class DeleteFavoriteItemsJob(private val viewModel: FavoritePageViewModel) {

    suspend operator fun invoke() {
        for (imageId in viewModel.selectedItems.keys) {
            viewModel.repository
                .database.wallpaperDao()
                .updateFavorite(imageId, false, System.currentTimeMillis())
        }
        viewModel.deleteMode.postValue(false)
    }
}
