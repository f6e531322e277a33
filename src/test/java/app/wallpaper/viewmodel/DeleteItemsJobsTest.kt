/*
 * Checks the two delete jobs against three wallpapers that start out favorite and downloaded, with
 * favorite time 5. Each job runs to completion on the IO dispatcher. The main looper is then idled
 * until deleteMode turns false. Rows are read back as compact strings so the whole table is
 * compared at once.
 */
package app.wallpaper.viewmodel

import app.wallpaper.app
import app.wallpaper.idleUntil
import app.wallpaper.sql
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeleteItemsJobsTest {
    @Before
    fun wallpapers() = sql(
        "INSERT INTO Wallpaper VALUES ('1', 'a', 0, 1, 5, 1), ('2', 'a', 0, 1, 5, 1), " +
            "('3', 'a', 0, 1, 5, 1)"
    )

    // Each wallpaper as id, favorite, downloaded and whether its favorite time was stamped.
    private fun rows(): List<String> {
        val cursor = app.repository.database.openHelper.writableDatabase.query(
            "SELECT id || favorite || downloaded || (favoriteTime > 5) FROM Wallpaper ORDER BY id"
        )
        return List(cursor.count) { cursor.moveToNext(); cursor.getString(0) }
    }

    @Test
    fun unfavoritesEverySelectedIdAndEndsDeleteMode() {
        val viewModel = FavoritePageViewModel(app)
        viewModel.deleteMode.value = true
        viewModel.selectedItems.putAll(mapOf("1" to true, "2" to false))
        runBlocking(Dispatchers.IO) { DeleteFavoriteItemsJob(viewModel)() }
        idleUntil { viewModel.deleteMode.value == false }

        // Id 2 was mapped to false, yet it reads "2011" like id 1, so every key counts as selected
        // whatever its value. "3110" shows that the unselected wallpaper 3 is untouched.
        assertEquals(listOf("1011", "2011", "3110"), rows())
        assertEquals(false, viewModel.deleteMode.value)
    }

    @Test
    fun marksEverySelectedIdNotDownloadedAndEndsDeleteModeEvenWhenNoneIsSelected() {
        val viewModel = DownloadedPageViewModel(app)
        for (selected in listOf(mapOf(), mapOf("1" to true, "2" to false))) {
            viewModel.deleteMode.value = true
            viewModel.selectedItems.putAll(selected)
            runBlocking(Dispatchers.IO) { DeleteDownloadedItemsJob(viewModel)() }
            idleUntil { viewModel.deleteMode.value == false }
            assertEquals(false, viewModel.deleteMode.value)
        }
        // Only downloaded changes here: "1100" and "2100" keep favorite 1 and time 5. The empty
        // first pass changes no row.
        assertEquals(listOf("1100", "2100", "3110"), rows())
    }
}
