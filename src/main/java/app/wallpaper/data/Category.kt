/*
 * Category table keyed by a string id. Its DAO returns LiveData, which Room reruns and re-emits
 * whenever the Category table changes.
 */
package app.wallpaper.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query

@Entity
data class Category(@PrimaryKey val id: String, val name: String)

@Dao
interface CategoryDao {
    @Query("SELECT * FROM Category")
    fun loadAll(): LiveData<List<Category>>
}
