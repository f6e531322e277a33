/*
 * Wallpaper table with one row per image id, holding its category, level, and favorite and
 * download state. Its DAO counts and updates rows.
 */
package app.wallpaper.data

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query

@Entity
data class Wallpaper(
    @PrimaryKey val id: String,
    val categoryId: String,
    val level: Int,
    val favorite: Boolean,
    val favoriteTime: Long,
    val downloaded: Boolean
)

/**
 * With filter 0, a category holding levels 0 and 1 counts 1. With filter 1 it counts 2.
 */
@Dao
interface WallpaperDao {
    // Counts only the wallpapers whose level the filter allows.
    @Query("SELECT COUNT(*) FROM Wallpaper WHERE categoryId = :categoryId AND level <= :filter")
    fun countByCategory(categoryId: String, filter: Int): Int

    @Query("UPDATE Wallpaper SET favorite = :favorite, favoriteTime = :time WHERE id = :imageId")
    fun updateFavorite(imageId: String, favorite: Boolean, time: Long)

    @Query("UPDATE Wallpaper SET downloaded = :downloaded WHERE id = :imageId")
    fun updateDownloaded(imageId: String, downloaded: Boolean)
}
