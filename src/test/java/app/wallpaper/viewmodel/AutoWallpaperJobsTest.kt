/*
 * Saves auto-wallpaper choices through the three save jobs, then runs the three load jobs. It
 * checks that each view model's selection holds only its own kind's saved ids, each marked true,
 * and that each view model is ready. Jobs are invoked as functions inside runBlocking on the IO
 * dispatcher.
 */
package app.wallpaper.viewmodel

import app.wallpaper.app
import app.wallpaper.idleUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutoWallpaperJobsTest {
    @Test
    fun savedChoicesArePreselectedByTypeAndRemovedOnesAreNot() {
        val favorites = FavoritePageViewModel(app)
        val downloads = DownloadedPageViewModel(app)
        val categories = CategoryPageViewModel(app)
        runBlocking(Dispatchers.IO) {
            SaveAutoWallpaperFavoriteJob(favorites, "f1", false)()
            SaveAutoWallpaperFavoriteJob(favorites, "f2", false)()
            SaveAutoWallpaperDownloadJob(downloads, "d1", false)()
            SaveAutoWallpaperDownloadJob(downloads, "d2", false)()
            SaveAutoWallpaperCategoriesJob(categories, "c1", false)()
            // A true last argument removes a saved choice, so d2 is expected to be absent.
            SaveAutoWallpaperDownloadJob(downloads, "d2", true)()

            AutoWallpaperFavoriteJob(favorites)()
            AutoWallpaperDownloadJob(downloads)()
            AutoWallpaperCategoriesJob(categories)()
        }
        // The ready flags land on the main looper, so the looper is run until the last job's flag
        // shows.
        idleUntil { categories.ready.value == true }

        assertEquals(mapOf("f1" to true, "f2" to true), favorites.selectedItems)
        assertEquals(mapOf("d1" to true), downloads.selectedItems)
        assertEquals(mapOf("c1" to true), categories.selectedItems)
        for (viewModel in listOf(favorites, downloads, categories)) {
            assertEquals(true, viewModel.ready.value)
        }
    }
}
