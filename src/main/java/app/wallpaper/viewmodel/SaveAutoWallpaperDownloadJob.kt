/*
 * Inserts an auto-wallpaper row of type 2 for one image or, when isRemove is set, deletes that
 * image's type 2 row; new rows pass 0L as their first field.
 */
package app.wallpaper.viewmodel

import app.wallpaper.data.AutoWallpaper

class SaveAutoWallpaperDownloadJob(
    private val viewModel: BaseViewModel,
    private val imageId: String,
    private val isRemove: Boolean
) {

    suspend operator fun invoke() {
        val repository = viewModel.repository
        if (isRemove) {
            repository.database.autoWallpaperDao().delete(2, imageId)
        } else {
            repository.database.autoWallpaperDao()
                .insert(AutoWallpaper(0L, 2, imageId))
        }
    }
}
