/*
 * Reads and writes single values in the private "live_prefs" shared preferences file. Each put
 * saves with apply(), which changes the in-memory value at once and writes to disk in the
 * background.
 */
package utils

import android.content.Context

/** The app's saved settings and counters, in one preferences file. */
object PreferenceUtils {
    private fun prefs(context: Context) = context.getSharedPreferences("live_prefs", Context.MODE_PRIVATE)

    fun putInt(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()

    fun getInt(context: Context, key: String) = prefs(context).getInt(key, 0)

    fun putBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()

    /**
     * An unset key reads as true, so a flag that was never saved counts as on; getInt, by
     * contrast, gives 0 for an unset key.
     */
    fun getBoolean(context: Context, key: String) = prefs(context).getBoolean(key, true)

    fun putString(context: Context, key: String, value: String) = prefs(context).edit().putString(key, value).apply()

    fun getString(context: Context, key: String, defaultValue: String): String? = prefs(context).getString(key, defaultValue)
}
