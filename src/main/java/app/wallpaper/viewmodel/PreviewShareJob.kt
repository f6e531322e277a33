/*
 * Shares the previewed wallpaper by saving it into a new share file and then, on the main thread,
 * passing that file to the share call as a JPEG. isSharing stays true while the file is being
 * written.
 */
package app.wallpaper.viewmodel

import android.app.Application
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreviewShareJob(private val viewModel: PreviewViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.isSharing = true

        val context = viewModel.getApplication<Application>()
        val file = viewModel.createShareFile(context)
        val saveResult = viewModel.saveWallpaperFile(context, file)
        if (!saveResult) {
            viewModel.isSharing = false
            return
        }

        // Only the launch happens before the next line, so isSharing drops to false before the
        // share itself runs.
        scope.launch(Dispatchers.Main) {
            PreviewShareCopyJob(viewModel, context, file)()
        }

        viewModel.isSharing = false
    }

    class PreviewShareCopyJob(
        private val viewModel: PreviewViewModel,
        private val application: Application,
        private val file: File
    ) {
        suspend operator fun invoke() {
            viewModel.shareFile(application, file, "image/jpeg")
        }
    }
}
