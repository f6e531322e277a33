/*
 * Exercises WallpaperSetter.cropAndSetWallpaper on a blank 400x300 image file. It reads back what
 * Robolectric's WallpaperManager shadow stored for the system flag. One case expects a widened,
 * rescaled crop to be set. The other expects an empty crop to be refused and logged.
 */
package app.wallpaper.util

import android.app.WallpaperManager
import android.graphics.RectF
import android.util.Log
import app.wallpaper.app
import app.wallpaper.imageFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class WallpaperSetterTest {
    private val url = imageFile(400, 300).path
    private val wallpapers = shadowOf(WallpaperManager.getInstance(app))

    /**
     * Runs the call on the IO dispatcher and blocks until its Boolean result is back.
     */
    private fun set(crop: RectF) = runBlocking(Dispatchers.IO) {
        WallpaperSetter.cropAndSetWallpaper(app, url, crop, 100, 400, WallpaperManager.FLAG_SYSTEM)
    }

    @Test
    fun setsTheWidenedCropScaledToTheScreenHeight() {
        assertTrue(set(RectF(100f, 50f, 200f, 250f)))
        // The 100x200 crop widens by 100 * 0.2 * (200 / 400) / 2 = 5 on each side: 110x200,
        // then scales to height 400: 220x400.
        val wallpaper = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM)!!
        assertEquals(listOf(220, 400), listOf(wallpaper.width, wallpaper.height))
    }

    @Test
    fun rejectsAnEmptyCropAndLogsItUnderTheAppsTag() {
        // RectF() is the all-zero rectangle, so the crop has no width or height.
        assertFalse(set(RectF()))
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
        val errors = ShadowLog.getLogs().filter { it.type == Log.ERROR }
        // Only the tag's prefix is checked, so whatever follows it may vary.
        assertTrue(errors.any { it.tag.startsWith("WALL_prettygirl2#") })
    }
}
