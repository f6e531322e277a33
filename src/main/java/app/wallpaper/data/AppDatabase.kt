/*
 * Room database over the three entity tables, with one DAO accessor for each. Room checks the
 * stored schema when it opens, so changing an entity needs a higher version.
 */
package app.wallpaper.data

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [Category::class, Wallpaper::class, AutoWallpaper::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun categoryDao(): CategoryDao
    abstract fun wallpaperDao(): WallpaperDao
    abstract fun autoWallpaperDao(): AutoWallpaperDao
}
