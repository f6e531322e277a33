// Stand-in, on the test class path only: Robolectric's WallpaperManager shadow names this API 36
// class, which the SDK 35 android-all jar lacks. Nothing calls it.
package android.app.wallpaper;

/**
 * Empty, unlike the platform class, which is Parcelable.
 */
public class WallpaperDescription {
}
