/*
 * Counts the wallpapers in each given category under the repository's current count filter. The
 * full id-to-count map is then posted to categoryItemCount in one update, so observers never see a
 * half-filled map.
 */
package app.wallpaper.viewmodel

import app.wallpaper.data.Category
import java.util.HashMap

class CategoryItemCountJob(
    private val categories: List<Category>,
    private val viewModel: CategoryPageViewModel
) {

    suspend operator fun invoke() {
        val result = HashMap<String, Int>()
        categories.forEach { category ->
            val repository = viewModel.repository
            result[category.id] = repository.database.wallpaperDao()
                .countByCategory(category.id, repository.settings.countFilter())
        }
        viewModel.categoryItemCount.postValue(result)
    }
}
