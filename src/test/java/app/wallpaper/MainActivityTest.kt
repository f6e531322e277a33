/*
 * Checks the category page under two count filters, against rows written straight into the
 * database.
 */
package app.wallpaper

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    // Starts the page and prints what it shows once the counts are in.
    private fun assertScreen(expected: String) {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val text = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!
            .getChildAt(0) as TextView
        // Room's LiveData results arrive through the main looper, so the text is polled until it
        // matches.
        idleUntil { text.text.toString() == expected }
        println(text.text)
        assertEquals(expected, text.text.toString())
    }

    @Test
    fun showsEachCategoryWithTheCountTheFilterAllows() {
        sql(
            "INSERT INTO Category VALUES ('a', 'Animals'), ('c', 'Cities')",
            "INSERT INTO Wallpaper VALUES ('1', 'a', 0, 0, 0, 0), ('2', 'a', 1, 0, 0, 0), " +
                "('3', 'c', 1, 0, 0, 0)"
        )
        // The default filter 0 counts only level 0. Animals has '1' at level 0 and '2' at level 1,
        // giving 1. Cities' only row is at level 1, giving 0.
        assertScreen("Animals: 1\nCities: 0")

        // commit writes synchronously, and assertScreen builds a fresh activity for the next
        // check.
        app.getSharedPreferences("settings", 0).edit().putInt("count_filter", 1).commit()
        assertScreen("Animals: 2\nCities: 1")
    }
}
