package app.wallpaper.util

import android.util.Log

object LogHelper {
    /**
     * Every log tag starts with this prefix, so one filter catches all of the app's logs.
     */
    const val PREFIX = "WALL_prettygirl2#"

    // Inline so that the stack lookup in callerTag() runs in the calling frame.
    inline fun logError(text: String) {
        Log.e(PREFIX + callerTag(), text)
    }

    // Simple class name of the frame two levels up the stack.
    inline fun callerTag(): String {
        // Throws if the stack holds fewer than three frames.
        return Throwable().stackTrace[2].className?.substringAfterLast(".") ?: "null"
    }
}
