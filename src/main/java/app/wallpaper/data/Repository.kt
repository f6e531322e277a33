/*
 * Owns the Room database in "wallpaper.db" and the settings wrapper.
 */
package app.wallpaper.data

import android.content.Context
import androidx.room.Room

class Repository(context: Context) {
    val database = Room.databaseBuilder(context, AppDatabase::class.java, "wallpaper.db").build()
    val settings = Settings(context)

    /**
     * Runs the update synchronously. This builder allows no main-thread queries, so call it from a
     * background thread.
     */
    fun setDownloaded(imageId: String, downloaded: Boolean) {
        database.wallpaperDao().updateDownloaded(imageId, downloaded)
    }
}
