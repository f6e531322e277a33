/*
 * Clears the downloaded flag on every selected image, then posts false to leave delete mode.
 */
package app.wallpaper.viewmodel

class DeleteDownloadedItemsJob(private val viewModel: DownloadedPageViewModel) {

    suspend operator fun invoke() {
        for (imageId in viewModel.selectedItems.keys) {
            viewModel.repository.setDownloaded(imageId, false)
        }
        viewModel.deleteMode.postValue(false)
    }
}
