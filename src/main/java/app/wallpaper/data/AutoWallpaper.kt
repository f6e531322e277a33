/*
 * Stores saved auto-wallpaper choices as rows keyed by an integer type and an image id, with a DAO
 * to list, add and remove them.
 */
package app.wallpaper.data

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query

// A saved auto-wallpaper choice; type 1 favorites, 2 downloads, 3 categories.
@Entity
data class AutoWallpaper(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val type: Int,
    val imageId: String
)

@Dao
interface AutoWallpaperDao {
    @Query("SELECT * FROM AutoWallpaper WHERE type = :type")
    fun getByType(type: Int): List<AutoWallpaper>

    @Insert
    fun insert(autoWallpaper: AutoWallpaper)

    /**
     * Removes every matching row, duplicates included, since nothing keeps a type and imageId pair
     * unique.
     */
    @Query("DELETE FROM AutoWallpaper WHERE type = :type AND imageId = :imageId")
    fun delete(type: Int, imageId: String)
}
