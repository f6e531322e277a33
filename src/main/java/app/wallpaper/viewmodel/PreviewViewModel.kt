/*
 * Writes the previewed image to a cache file and hands it to a share chooser. saveWallpaperFile
 * loads url through Glide as a bitmap and JPEG-encodes it at quality 90 into the file from
 * createShareFile. shareFile then exposes that file through a FileProvider content URI.
 */
package app.wallpaper.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.wallpaper.util.LogHelper
import com.bumptech.glide.Glide
import java.io.File

class PreviewViewModel(application: Application) : BaseViewModel(application) {
    // The previewed wallpaper's image URL.
    var url: String? = null
    var isSharing = false

    /**
     * The name in the cache folder is fixed, so each share overwrites the previous one's file.
     */
    fun createShareFile(context: Context): File = File(context.cacheDir, "share.jpg")

    // Blocks until Glide finishes loading, so this must run off the main thread.
    fun saveWallpaperFile(context: Context, file: File): Boolean {
        return try {
            val target = Glide.with(context).asBitmap().load(url).submit()
            val bitmap = target.get()
            // The expression's value is compress's Boolean. The Glide target is released only
            // after the stream closes.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                .also { Glide.with(context).clear(target) }
        } catch (e: Exception) {
            LogHelper.logError("saveWallpaperFile - $e")
            false
        }
    }

    fun shareFile(application: Application, file: File, mimeType: String) {
        val uri = FileProvider.getUriForFile(application, "app.wallpaper.fileprovider", file)
        val send = Intent(Intent.ACTION_SEND).setType(mimeType)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser is started from an Application context, not an activity, so it needs
        // FLAG_ACTIVITY_NEW_TASK.
        application.startActivity(
            Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
