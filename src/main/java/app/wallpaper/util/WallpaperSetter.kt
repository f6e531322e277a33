/*
 * Downloads an image through Glide, crops it to a bound widened sideways, scales it to the screen
 * height, re-encodes it as JPEG and hands the bytes to WallpaperManager. The steps run in order
 * inside one try, so any failure along the way yields false rather than an exception.
 */
package app.wallpaper.util

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.Log
import com.bumptech.glide.Glide
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

object WallpaperSetter {
    fun cropAndSetWallpaper(
        context: Context,
        url: String,
        cropBound: RectF,
        screenWidth: Int,
        screenHeight: Int,
        whichWallpaper: Int
    ): Boolean {
        return try {
            // A zero or negative crop would give an empty bitmap, so this return leaves the whole
            // function with false before anything is loaded.
            if (cropBound.width() <= 0 || cropBound.height() <= 0) {
                LogHelper.logError("setWallpaper - crop has bad values for full size image")
                return false
            }

            val futureTarget = Glide.with(context)
                .asBitmap()
                .load(url)
                .submit()
            // get() blocks the calling thread until Glide has loaded the full-size bitmap.
            val bitmap = futureTarget.get()

            val cropRect = Rect().also {
                // roundOut grows the float bound to the smallest integer Rect that encloses it.
                cropBound.roundOut(it)
            }

            // Widen the crop on each side by a share of the output width, scaled to source pixels.
            val cropWidth = (screenWidth * 0.20000005f * (cropBound.height() / screenHeight) / 2.0f).toInt()

            cropRect.apply {
                // The widened crop is clamped to the bitmap on every side.
                left = Math.max(left - cropWidth, 0)
                right = Math.min(right + cropWidth, bitmap.width)
                top = Math.max(top, 0)
                bottom = Math.min(bottom, bitmap.height)
            }

            val croppedBitmap = Bitmap.createBitmap(
                bitmap,
                cropRect.left,
                cropRect.top,
                cropRect.width(),
                cropRect.height(),
                null,
                true
            )

            // Keeps the crop's aspect ratio at the screen height: a 900 by 2000 crop on a
            // 2400-high screen becomes 1080 wide.
            val scaledWidth = cropRect.width() * screenHeight / cropRect.height()
            val scaledBitmap = Bitmap.createScaledBitmap(
                croppedBitmap,
                scaledWidth,
                screenHeight,
                true
            )

            val bos = ByteArrayOutputStream(2048)
            val compressed = scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos)
            // The JPEG holds the image now, so the loaded bitmap goes back to Glide.
            Glide.with(context).clear(futureTarget)
            // If compression fails, no wallpaper is set and the false result is returned below.
            if (compressed) {
                val data = bos.toByteArray()

                // From API 24 the call can target whichWallpaper and allow backup; older devices
                // use the plain overload, which ignores whichWallpaper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    WallpaperManager.getInstance(context)
                        .setStream(ByteArrayInputStream(data), null, true, whichWallpaper)
                } else {
                    WallpaperManager.getInstance(context)
                        .setStream(ByteArrayInputStream(data))
                }
            }

            compressed
        } catch (e: Exception) {
            Log.e(LogHelper.PREFIX + LogHelper.callerTag(), "setWallpaper", e)
            false
        }
    }
}
