/*
 * Lists each stored category as a "name: count" line in one TextView. The line is rebuilt when
 * either CategoryPageViewModel's category list or its count map changes. The shared lambda ignores
 * the emitted value and reads both current values, so the full list shows whichever arrives first.
 */
package app.wallpaper

import android.os.Bundle
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.wallpaper.viewmodel.CategoryPageViewModel

// The category page: each stored category with its wallpaper count.
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        setContentView(text)
        val viewModel = ViewModelProvider(this)[CategoryPageViewModel::class.java]
        // Until counts arrive, or when a category id has no entry, its line ends after the colon,
        // e.g. "Animals: ". With no categories the text is empty.
        val show = { _: Any ->
            val counts = viewModel.categoryItemCount.value
            text.text = viewModel.categories.value.orEmpty()
                .joinToString("\n") { "${it.name}: ${counts?.get(it.id) ?: ""}" }
        }
        viewModel.categories.observe(this, show)
        viewModel.categoryItemCount.observe(this, show)
    }
}
