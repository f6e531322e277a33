/*
 * Holds the process-wide Repository, built in onCreate. BaseViewModel casts the application to
 * this class to reach it.
 */
package app.wallpaper

import android.app.Application
import app.wallpaper.data.Repository

class WallpaperApplication : Application() {
    lateinit var repository: Repository

    override fun onCreate() {
        super.onCreate()
        repository = Repository(this)
    }
}
