/*
 * Runs PreviewShareJob on a PreviewViewModel and inspects the activity start that the shadow
 * application records. A loadable image must arrive as a JPEG chooser through the app's
 * FileProvider. A missing one must start nothing.
 */
package app.wallpaper.viewmodel

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.wallpaper.app
import app.wallpaper.idleUntil
import app.wallpaper.imageFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreviewShareJobTest {
    private fun share(url: String): Intent? {
        val viewModel = PreviewViewModel(app)
        viewModel.url = url
        // The job takes a coroutine scope and is given the view model's own.
        runBlocking(Dispatchers.IO) { PreviewShareJob(viewModel)(viewModel.viewModelScope) }
        // When nothing is started, this waits the full 5 s of idleUntil before returning null.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // isSharing must be false again after the share, whether or not it succeeded.
        assertFalse(viewModel.isSharing)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun sharesTheImageAsAJpegThroughTheFileProvider() {
        val chooser = share(imageFile(40, 30).path)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://app.wallpaper.fileprovider", "${uri.scheme}://${uri.authority}")

        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        app.contentResolver.openInputStream(uri)
            .use { BitmapFactory.decodeStream(it, null, options) }
        // A 40x30 PNG goes in. Because saveWallpaperFile encodes JPEG, the shared file decodes as
        // image/jpeg at the same size.
        assertEquals("image/jpeg 40x30", options.run { "$outMimeType ${outWidth}x$outHeight" })
    }

    @Test
    fun sharesNothingWhenTheImageCannotBeLoaded() {
        assertNull(share("/no/such/image.png"))
    }
}
