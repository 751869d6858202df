package utils

import android.content.Context

/** The app's saved settings (one SharedPreferences file). Switches are on until set otherwise. */
object PreferenceUtils {
    private fun prefs(context: Context) =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun putBoolean(context: Context, key: String, value: Boolean) =
        prefs(context).edit().putBoolean(key, value).apply()

    fun getBoolean(context: Context, key: String) = prefs(context).getBoolean(key, true)

    fun putString(context: Context, key: String, value: String) =
        prefs(context).edit().putString(key, value).apply()

    fun getString(context: Context, key: String, default: String) = prefs(context).getString(key, default)
}
