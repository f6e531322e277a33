/*
 * Reads the user's wallpaper level limit from the "settings" preferences file, giving 0 when the
 * key was never written.
 */
package app.wallpaper.data

import android.content.Context

class Settings(context: Context) {
    private val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    // The highest wallpaper level the user allows.
    fun countFilter(): Int = preferences.getInt("count_filter", 0)
}
