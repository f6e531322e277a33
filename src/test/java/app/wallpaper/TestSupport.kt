/*
 * Helpers shared by the Robolectric tests: the app under test, raw SQL against its Room database,
 * a main-looper wait and a blank image file.
 */
package app.wallpaper

import android.graphics.Bitmap
import android.os.Looper
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

val app get() = RuntimeEnvironment.getApplication() as WallpaperApplication

/**
 * Goes past the DAOs, through Room's open helper.
 */
fun sql(vararg statements: String) =
    statements.forEach { app.repository.database.openHelper.writableDatabase.execSQL(it) }

// Runs the main looper until the check holds or 5 s pass, as work posted from other threads lands.
fun idleUntil(check: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!check() && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/**
 * The path is always the same, so each call overwrites the previous image. The PNG is fully
 * transparent at the given size.
 */
fun imageFile(width: Int, height: Int): File = File(app.filesDir, "image.png").apply {
    outputStream().use {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }
}
